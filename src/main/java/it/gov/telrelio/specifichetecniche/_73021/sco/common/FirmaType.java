package it.gov.telrelio.specifichetecniche._73021.sco.common;

import it.gov.telrelio.specifichetecniche._73021.sco.sce.Scelta2PerMilleAssCultType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Firma_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Type", propOrder = { "firma", "codiceFiscale" })
@XmlSeeAlso({ Scelta2PerMilleAssCultType.class })
public class FirmaType {

	// Firma is a nullable Byte, so leaving it null omits the element on marshal. It is distinct
	// from a present zero.
	@XmlElement(name = "Firma")
	protected Byte firma;
	// CodiceFiscale is not marked required, so a null value is marshalled as an absent element
	// rather than as an empty one.
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;

	/**
	 * Gets the value of the firma property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Byte }
	 *     
	 */
	public Byte getFirma() {
		// Returns null when the element was absent. Unboxing it to byte then throws
		// NullPointerException.
		return firma;
	}

	/**
	 * Sets the value of the firma property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Byte }
	 *     
	 */
	public void setFirma(Byte value) {
		// A Byte accepts only -128 to 127. Null removes Firma from the output.
		this.firma = value;
	}

	/**
	 * Gets the value of the codiceFiscale property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCodiceFiscale() {
		// Scelta2PerMilleAssCultType is listed in @XmlSeeAlso, so a JAXB context built from this
		// class knows that type too.
		return codiceFiscale;
	}

	/**
	 * Sets the value of the codiceFiscale property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

}
