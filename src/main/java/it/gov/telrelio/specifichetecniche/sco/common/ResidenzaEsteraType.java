package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Residenza_Estera_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Estera_Type", propOrder = { "codiceStatoEstero", "statoFederato", "localitaEstero", "indirizzoEstero" })
public class ResidenzaEsteraType {

	// CodiceStatoEstero and IndirizzoEstero are required, while StatoFederato and LocalitaEstero
	// may be null and are then omitted. The output order is fixed by propOrder.
	@XmlElement(name = "CodiceStatoEstero", required = true)
	protected String codiceStatoEstero;
	@XmlElement(name = "StatoFederato")
	protected String statoFederato;
	@XmlElement(name = "LocalitaEstero")
	protected String localitaEstero;
	@XmlElement(name = "IndirizzoEstero", required = true)
	protected String indirizzoEstero;

	/**
	 * Gets the value of the codiceStatoEstero property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCodiceStatoEstero() {
		return codiceStatoEstero;
	}

	/**
	 * Sets the value of the codiceStatoEstero property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCodiceStatoEstero(String value) {
		this.codiceStatoEstero = value;
	}

	/**
	 * Gets the value of the statoFederato property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatoFederato() {
		return statoFederato;
	}

	/**
	 * Sets the value of the statoFederato property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatoFederato(String value) {
		this.statoFederato = value;
	}

	/**
	 * Gets the value of the localitaEstero property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLocalitaEstero() {
		return localitaEstero;
	}

	/**
	 * Sets the value of the localitaEstero property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLocalitaEstero(String value) {
		this.localitaEstero = value;
	}

	/**
	 * Gets the value of the indirizzoEstero property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIndirizzoEstero() {
		return indirizzoEstero;
	}

	/**
	 * Sets the value of the indirizzoEstero property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIndirizzoEstero(String value) {
		this.indirizzoEstero = value;
	}

}
