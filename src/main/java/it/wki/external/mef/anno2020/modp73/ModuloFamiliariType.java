package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Familiari_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Familiari_Type", propOrder = { "coniuge", "primoFiglio", "familiari" })
@XmlSeeAlso({
    PrimoModuloFamiliariType.class
})
public class ModuloFamiliariType {

	// The subclass listed in XmlSeeAlso is made known to the JAXB context through this class, so
	// it can be bound wherever this type appears.
	@XmlElement(name = "Coniuge")
	protected DatiConiugeType coniuge;
	// PrimoFiglio is a single optional element, while Familiari repeats. Both share the fields
	// inherited from DatiFamiliareType.
	@XmlElement(name = "PrimoFiglio")
	protected PrimoFiglio primoFiglio;
	// Repeated element bound as a live list without a setter.
	@XmlElement(name = "Familiari")
	protected List<Familiari> familiari;

	/**
	 * Gets the value of the coniuge property.
	 * 
	 * @return possible object is {@link DatiConiugeType }
	 * 
	 */
	public DatiConiugeType getConiuge() {
		return coniuge;
	}

	/**
	 * Sets the value of the coniuge property.
	 * 
	 * @param value
	 *            allowed object is {@link DatiConiugeType }
	 * 
	 */
	public void setConiuge(DatiConiugeType value) {
		// Setting null drops the Coniuge element from the next marshal. The schema allows it to be
		// absent.
		this.coniuge = value;
	}

	/**
	 * Gets the value of the primoFiglio property.
	 * 
	 * @return possible object is {@link PrimoFiglio }
	 * 
	 */
	public PrimoFiglio getPrimoFiglio() {
		// Null means the PrimoFiglio element was absent, and nothing is written for it on output.
		return primoFiglio;
	}

	/**
	 * Sets the value of the primoFiglio property.
	 * 
	 * @param value
	 *            allowed object is {@link PrimoFiglio }
	 * 
	 */
	public void setPrimoFiglio(PrimoFiglio value) {
		this.primoFiglio = value;
	}

	/**
	 * Gets the value of the familiari property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the familiari property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFamiliari().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Familiari }
	 * 
	 * 
	 */
	public List<Familiari> getFamiliari() {
		// Lazy creation means the getter never returns null; an empty list produces no Familiari
		// elements on output.
		if (familiari == null) {
			// The list is created on first access. An instance that never calls this getter holds
			// null, which marshals the same as an empty list.
			familiari = new ArrayList<Familiari>();
		}
		return this.familiari;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "tipo" })
	public static class Familiari extends DatiFamiliareType {

		// Tipo is appended after the inherited elements of DatiFamiliareType in the XML sequence.
		@XmlElement(name = "Tipo")
		protected String tipo;

		/**
		 * Gets the value of the tipo property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTipo() {
			// This returns null when the optional Tipo element was absent.
			return tipo;
		}

		/**
		 * Sets the value of the tipo property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTipo(String value) {
			this.tipo = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "tipo" })
	public static class PrimoFiglio extends DatiFamiliareType {

		// The two nested classes are declared separately. A change to Tipo here does not carry
		// over to Familiari.
		@XmlElement(name = "Tipo")
		protected String tipo;

		/**
		 * Gets the value of the tipo property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTipo() {
			return tipo;
		}

		/**
		 * Sets the value of the tipo property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTipo(String value) {
			this.tipo = value;
		}

	}

}
