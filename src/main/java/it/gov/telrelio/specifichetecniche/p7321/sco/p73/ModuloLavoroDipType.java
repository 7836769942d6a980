package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Lavoro_Dip_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Lavoro_Dip_Type", propOrder = { "lavoroDipendente", "premiRisultato", "altriRedditiAssLavDip" })
public class ModuloLavoroDipType {

	// Two of the three elements repeat and are bound as lists without setters; PremiRisultato is a
	// single optional element between them, as fixed by propOrder.
	@XmlElement(name = "LavoroDipendente")
	protected List<LavoroDipendenteType> lavoroDipendente;
	@XmlElement(name = "PremiRisultato")
	protected PremiRisultatoModuloType premiRisultato;
	@XmlElement(name = "AltriRedditiAssLavDip")
	protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;

	/**
	 * Gets the value of the lavoroDipendente property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the lavoroDipendente property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLavoroDipendente().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LavoroDipendenteType }
	 * 
	 * 
	 */
	public List<LavoroDipendenteType> getLavoroDipendente() {
		// Lazy creation keeps the getter from returning null; mutations of the returned list are
		// what get marshalled.
		if (lavoroDipendente == null) {
			lavoroDipendente = new ArrayList<LavoroDipendenteType>();
		}
		return this.lavoroDipendente;
	}

	/**
	 * Gets the value of the premiRisultato property.
	 * 
	 * @return possible object is {@link PremiRisultatoModuloType }
	 * 
	 */
	public PremiRisultatoModuloType getPremiRisultato() {
		return premiRisultato;
	}

	/**
	 * Sets the value of the premiRisultato property.
	 * 
	 * @param value
	 *            allowed object is {@link PremiRisultatoModuloType }
	 * 
	 */
	public void setPremiRisultato(PremiRisultatoModuloType value) {
		this.premiRisultato = value;
	}

	/**
	 * Gets the value of the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAltriRedditiAssLavDip().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AltriRedditiAssLavType }
	 * 
	 * 
	 */
	public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
		// Same lazy pattern; an absent element and an empty list cannot be told apart after
		// reading.
		if (altriRedditiAssLavDip == null) {
			altriRedditiAssLavDip = new ArrayList<AltriRedditiAssLavType>();
		}
		return this.altriRedditiAssLavDip;
	}

}
