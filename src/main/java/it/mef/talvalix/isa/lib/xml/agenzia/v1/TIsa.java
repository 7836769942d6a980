package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for TIsa complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIsa", propOrder = { "datiDettaglio", "modello", "controlli", "calcolo", "archivi" })
public class TIsa {

	// Only datiDettaglio is a required child; modello, controlli, calcolo and archivi may be
	// absent and then are null.
	@XmlElement(required = true)
	protected TDatiDettaglio datiDettaglio;
	protected TModello modello;
	protected TControlli controlli;
	protected TCalcolo calcolo;
	protected TArchivi archivi;
	// versioneModello, idLavorazione and dataCreazioneXML are required attributes, while the other
	// three version attributes are optional.
	@XmlAttribute(name = "versioneModello", required = true)
	protected String versioneModello;
	@XmlAttribute(name = "idLavorazione", required = true)
	protected String idLavorazione;
	@XmlAttribute(name = "versioneCalcolo")
	protected String versioneCalcolo;
	@XmlAttribute(name = "versioneDatiEsterni")
	protected String versioneDatiEsterni;
	@XmlAttribute(name = "versioneDatiTerritoriali")
	protected String versioneDatiTerritoriali;
	// The dateTime schema type means the value is written in xsd:dateTime lexical form, with the
	// time zone only if one is set on the calendar.
	@XmlAttribute(name = "dataCreazioneXML", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataCreazioneXML;

	/**
	 * Gets the value of the datiDettaglio property.
	 * 
	 * @return possible object is {@link TDatiDettaglio }
	 * 
	 */
	public TDatiDettaglio getDatiDettaglio() {
		return datiDettaglio;
	}

	/**
	 * Sets the value of the datiDettaglio property.
	 * 
	 * @param value
	 *            allowed object is {@link TDatiDettaglio }
	 * 
	 */
	public void setDatiDettaglio(TDatiDettaglio value) {
		this.datiDettaglio = value;
	}

	/**
	 * Gets the value of the modello property.
	 * 
	 * @return possible object is {@link TModello }
	 * 
	 */
	public TModello getModello() {
		return modello;
	}

	/**
	 * Sets the value of the modello property.
	 * 
	 * @param value
	 *            allowed object is {@link TModello }
	 * 
	 */
	public void setModello(TModello value) {
		this.modello = value;
	}

	/**
	 * Gets the value of the controlli property.
	 * 
	 * @return possible object is {@link TControlli }
	 * 
	 */
	public TControlli getControlli() {
		return controlli;
	}

	/**
	 * Sets the value of the controlli property.
	 * 
	 * @param value
	 *            allowed object is {@link TControlli }
	 * 
	 */
	public void setControlli(TControlli value) {
		this.controlli = value;
	}

	/**
	 * Gets the value of the calcolo property.
	 * 
	 * @return possible object is {@link TCalcolo }
	 * 
	 */
	public TCalcolo getCalcolo() {
		return calcolo;
	}

	/**
	 * Sets the value of the calcolo property.
	 * 
	 * @param value
	 *            allowed object is {@link TCalcolo }
	 * 
	 */
	public void setCalcolo(TCalcolo value) {
		this.calcolo = value;
	}

	/**
	 * Gets the value of the archivi property.
	 * 
	 * @return possible object is {@link TArchivi }
	 * 
	 */
	public TArchivi getArchivi() {
		return archivi;
	}

	/**
	 * Sets the value of the archivi property.
	 * 
	 * @param value
	 *            allowed object is {@link TArchivi }
	 * 
	 */
	public void setArchivi(TArchivi value) {
		this.archivi = value;
	}

	/**
	 * Gets the value of the versioneModello property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersioneModello() {
		return versioneModello;
	}

	/**
	 * Sets the value of the versioneModello property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersioneModello(String value) {
		this.versioneModello = value;
	}

	/**
	 * Gets the value of the idLavorazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIdLavorazione() {
		return idLavorazione;
	}

	/**
	 * Sets the value of the idLavorazione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIdLavorazione(String value) {
		this.idLavorazione = value;
	}

	/**
	 * Gets the value of the versioneCalcolo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersioneCalcolo() {
		return versioneCalcolo;
	}

	/**
	 * Sets the value of the versioneCalcolo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersioneCalcolo(String value) {
		this.versioneCalcolo = value;
	}

	/**
	 * Gets the value of the versioneDatiEsterni property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersioneDatiEsterni() {
		return versioneDatiEsterni;
	}

	/**
	 * Sets the value of the versioneDatiEsterni property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersioneDatiEsterni(String value) {
		this.versioneDatiEsterni = value;
	}

	/**
	 * Gets the value of the versioneDatiTerritoriali property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersioneDatiTerritoriali() {
		return versioneDatiTerritoriali;
	}

	/**
	 * Sets the value of the versioneDatiTerritoriali property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersioneDatiTerritoriali(String value) {
		this.versioneDatiTerritoriali = value;
	}

	/**
	 * Gets the value of the dataCreazioneXML property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataCreazioneXML() {
		return dataCreazioneXML;
	}

	/**
	 * Sets the value of the dataCreazioneXML property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataCreazioneXML(XMLGregorianCalendar value) {
		this.dataCreazioneXML = value;
	}

}
