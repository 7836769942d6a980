package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Imposte_Rimborsate_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposte_Rimborsate_Type", propOrder = { "tipoReddito", "tassazioneSeparata" })
public class ImposteRimborsateType {

	// TipoReddito is marked required, so the schema expects it; the setter does not enforce this
	// and a null value is simply left out of the XML on marshalling.
	@XmlElement(name = "TipoReddito", required = true)
	protected String tipoReddito;
	// TassazioneSeparata is optional: null means the element is absent, and propOrder keeps it
	// after TipoReddito.
	@XmlElement(name = "TassazioneSeparata")
	protected TassazioneSeparataType tassazioneSeparata;

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoReddito(String value) {
		this.tipoReddito = value;
	}

	/**
	 * Gets the value of the tassazioneSeparata property.
	 * 
	 * @return possible object is {@link TassazioneSeparataType }
	 * 
	 */
	public TassazioneSeparataType getTassazioneSeparata() {
		return tassazioneSeparata;
	}

	/**
	 * Sets the value of the tassazioneSeparata property.
	 * 
	 * @param value
	 *            allowed object is {@link TassazioneSeparataType }
	 * 
	 */
	public void setTassazioneSeparata(TassazioneSeparataType value) {
		this.tassazioneSeparata = value;
	}

}
