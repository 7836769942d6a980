package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Altri_Redditi_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Altri_Redditi_Type", propOrder = { "redditiDiCapitale", "redditiTassazioneSeparata" })
public class ModuloAltriRedditiType {

	// Both elements are optional here, so either field may stay null after unmarshalling; callers
	// must check before descending into them.
	@XmlElement(name = "RedditiDiCapitale")
	protected RedditiCapitaleType redditiDiCapitale;
	// Written after RedditiDiCapitale because propOrder fixes that sequence in the output.
	@XmlElement(name = "RedditiTassazioneSeparata")
	protected RedditiTassazioneSeparataType redditiTassazioneSeparata;

	/**
	 * Gets the value of the redditiDiCapitale property.
	 * 
	 * @return possible object is {@link RedditiCapitaleType }
	 * 
	 */
	public RedditiCapitaleType getRedditiDiCapitale() {
		return redditiDiCapitale;
	}

	/**
	 * Sets the value of the redditiDiCapitale property.
	 * 
	 * @param value
	 *            allowed object is {@link RedditiCapitaleType }
	 * 
	 */
	public void setRedditiDiCapitale(RedditiCapitaleType value) {
		this.redditiDiCapitale = value;
	}

	/**
	 * Gets the value of the redditiTassazioneSeparata property.
	 * 
	 * @return possible object is {@link RedditiTassazioneSeparataType }
	 * 
	 */
	public RedditiTassazioneSeparataType getRedditiTassazioneSeparata() {
		return redditiTassazioneSeparata;
	}

	/**
	 * Sets the value of the redditiTassazioneSeparata property.
	 * 
	 * @param value
	 *            allowed object is {@link RedditiTassazioneSeparataType }
	 * 
	 */
	public void setRedditiTassazioneSeparata(RedditiTassazioneSeparataType value) {
		this.redditiTassazioneSeparata = value;
	}

}
