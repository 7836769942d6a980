package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Fabbricato_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Fabbricato_Type", propOrder = { "fabbricatoOrd", "fabbricatoAgev" })
public class ModuloFabbricatoType {

	// A repeated element, so it is bound as a list with no setter; the list is the only way to add
	// entries.
	@XmlElement(name = "FabbricatoOrd")
	protected List<FabbricatoOrdType> fabbricatoOrd;
	@XmlElement(name = "FabbricatoAgev")
	protected FabbricatoAgevType fabbricatoAgev;

	/**
	 * Gets the value of the fabbricatoOrd property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the fabbricatoOrd property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFabbricatoOrd().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FabbricatoOrdType }
	 * 
	 * 
	 */
	public List<FabbricatoOrdType> getFabbricatoOrd() {
		// Created lazily so callers never get null; an absent element and an empty list read the
		// same, and marshalling an empty list writes no FabbricatoOrd element.
		if (fabbricatoOrd == null) {
			fabbricatoOrd = new ArrayList<FabbricatoOrdType>();
		}
		return this.fabbricatoOrd;
	}

	/**
	 * Gets the value of the fabbricatoAgev property.
	 * 
	 * @return possible object is {@link FabbricatoAgevType }
	 * 
	 */
	public FabbricatoAgevType getFabbricatoAgev() {
		// Single optional element, unlike FabbricatoOrd; null when absent.
		return fabbricatoAgev;
	}

	/**
	 * Sets the value of the fabbricatoAgev property.
	 * 
	 * @param value
	 *            allowed object is {@link FabbricatoAgevType }
	 * 
	 */
	public void setFabbricatoAgev(FabbricatoAgevType value) {
		this.fabbricatoAgev = value;
	}

}
