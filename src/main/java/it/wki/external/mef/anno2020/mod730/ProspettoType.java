package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The XmlSeeAlso entries make the JAXB context know the two nested subclasses, so instances of
 * them marshal with their own binding. The propOrder fixes the order of the four sections.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Type", propOrder = { "riepilogoRedditi", "impostaLorda", "detrazioniCrediti",
		"impostaNetta" })
@XmlSeeAlso({ PrimoModuloPLType.Prospetto.class, PrimoModuloPLType.ProspettoRideterminato.class })
public class ProspettoType {

	// All four sections are optional. A null field is left out of the output instead of being
	// written as an empty element.
	@XmlElement(name = "RiepilogoRedditi")
	protected RiepilogoRedditiType riepilogoRedditi;
	@XmlElement(name = "ImpostaLorda")
	protected ImpostaLordaType impostaLorda;
	@XmlElement(name = "DetrazioniCrediti")
	protected DetrazioneCreditiType detrazioniCrediti;
	@XmlElement(name = "ImpostaNetta")
	protected ImpostaNettaType impostaNetta;

	// Explicit no-arg constructor. JAXB needs it to instantiate this type and its subclasses while
	// unmarshalling.
	public ProspettoType() {
		super();
	}

	/**
	 * Gets the value of the riepilogoRedditi property.
	 * 
	 * @return possible object is {@link RiepilogoRedditiType }
	 * 
	 */
	public RiepilogoRedditiType getRiepilogoRedditi() {
		return riepilogoRedditi;
	}

	/**
	 * Sets the value of the riepilogoRedditi property.
	 * 
	 * @param value allowed object is {@link RiepilogoRedditiType }
	 * 
	 */
	public void setRiepilogoRedditi(RiepilogoRedditiType value) {

		this.riepilogoRedditi = value;

	}

	/**
	 * Gets the value of the impostaLorda property.
	 * 
	 * @return possible object is {@link ImpostaLordaType }
	 * 
	 */
	public ImpostaLordaType getImpostaLorda() {
		return impostaLorda;
	}

	/**
	 * Sets the value of the impostaLorda property.
	 * 
	 * @param value allowed object is {@link ImpostaLordaType }
	 * 
	 */
	public void setImpostaLorda(ImpostaLordaType value) {

		this.impostaLorda = value;

	}

	/**
	 * Gets the value of the detrazioniCrediti property.
	 * 
	 * @return possible object is {@link DetrazioneCreditiType }
	 * 
	 */
	public DetrazioneCreditiType getDetrazioniCrediti() {
		return detrazioniCrediti;
	}

	/**
	 * Sets the value of the detrazioniCrediti property.
	 * 
	 * @param value allowed object is {@link DetrazioneCreditiType }
	 * 
	 */
	public void setDetrazioniCrediti(DetrazioneCreditiType value) {

		this.detrazioniCrediti = value;

	}

	/**
	 * Gets the value of the impostaNetta property.
	 * 
	 * @return possible object is {@link ImpostaNettaType }
	 * 
	 */
	public ImpostaNettaType getImpostaNetta() {
		return impostaNetta;
	}

	/**
	 * Sets the value of the impostaNetta property.
	 * 
	 * @param value allowed object is {@link ImpostaNettaType }
	 * 
	 */
	public void setImpostaNetta(ImpostaNettaType value) {

		this.impostaNetta = value;

	}

}
