package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ticket", "cedolinoWS", "dittaWS", "filialeWS", "centricostoWS", "pubblica", "storicizza" })
@XmlRootElement(name = "RegistraCedolino")
public class RegistraCedolino {

	// Element names equal the field names, including the lowercase centricostoWS. The order
	// follows propOrder, so pubblica is written before storicizza here.
	protected String ticket;
	protected CedolinoWSSchema2 cedolinoWS;
	protected DittaWSSchema2 dittaWS;
	protected FilialeWSSchema2 filialeWS;
	// The list wrapper may be null, in which case no centricostoWS element is sent.
	protected ArrayOfCentroCostoWS centricostoWS;
	// Primitive flags are always serialised and default to false.
	protected boolean pubblica;
	protected boolean storicizza;

	/**
	 * Recupera il valore della proprietà ticket.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTicket() {
		return ticket;
	}

	/**
	 * Imposta il valore della proprietà ticket.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTicket(String value) {
		this.ticket = value;
	}

	/**
	 * Recupera il valore della proprietà cedolinoWS.
	 * 
	 * @return possible object is {@link CedolinoWSSchema2 }
	 * 
	 */
	public CedolinoWSSchema2 getCedolinoWS() {
		return cedolinoWS;
	}

	/**
	 * Imposta il valore della proprietà cedolinoWS.
	 * 
	 * @param value
	 *            allowed object is {@link CedolinoWSSchema2 }
	 * 
	 */
	public void setCedolinoWS(CedolinoWSSchema2 value) {
		this.cedolinoWS = value;
	}

	/**
	 * Recupera il valore della proprietà dittaWS.
	 * 
	 * @return possible object is {@link DittaWSSchema2 }
	 * 
	 */
	public DittaWSSchema2 getDittaWS() {
		return dittaWS;
	}

	/**
	 * Imposta il valore della proprietà dittaWS.
	 * 
	 * @param value
	 *            allowed object is {@link DittaWSSchema2 }
	 * 
	 */
	public void setDittaWS(DittaWSSchema2 value) {
		this.dittaWS = value;
	}

	/**
	 * Recupera il valore della proprietà filialeWS.
	 * 
	 * @return possible object is {@link FilialeWSSchema2 }
	 * 
	 */
	public FilialeWSSchema2 getFilialeWS() {
		return filialeWS;
	}

	/**
	 * Imposta il valore della proprietà filialeWS.
	 * 
	 * @param value
	 *            allowed object is {@link FilialeWSSchema2 }
	 * 
	 */
	public void setFilialeWS(FilialeWSSchema2 value) {
		this.filialeWS = value;
	}

	/**
	 * Recupera il valore della proprietà centricostoWS.
	 * 
	 * @return possible object is {@link ArrayOfCentroCostoWS }
	 * 
	 */
	public ArrayOfCentroCostoWS getCentricostoWS() {
		return centricostoWS;
	}

	/**
	 * Imposta il valore della proprietà centricostoWS.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfCentroCostoWS }
	 * 
	 */
	public void setCentricostoWS(ArrayOfCentroCostoWS value) {
		this.centricostoWS = value;
	}

	/**
	 * Recupera il valore della proprietà pubblica.
	 * 
	 */
	public boolean isPubblica() {
		return pubblica;
	}

	/**
	 * Imposta il valore della proprietà pubblica.
	 * 
	 */
	public void setPubblica(boolean value) {
		this.pubblica = value;
	}

	/**
	 * Recupera il valore della proprietà storicizza.
	 * 
	 */
	public boolean isStoricizza() {
		return storicizza;
	}

	/**
	 * Imposta il valore della proprietà storicizza.
	 * 
	 */
	public void setStoricizza(boolean value) {
		this.storicizza = value;
	}

}
