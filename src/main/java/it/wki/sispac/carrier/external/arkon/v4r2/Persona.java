package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Persona complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Persona", propOrder = { "nome", "cognome", "codiceFiscale", "indir", "cap", "loc", "prov", "telUfficio", "telMobile",
		"telAbitazione", "eMailUfficio", "eMailPrivata" })
public class Persona extends BaseEntity {

	// Each field maps to a capitalised XML element name, so renaming a Java field leaves the wire
	// format unchanged, but changing the name attribute breaks it.
	@XmlElement(name = "Nome")
	protected String nome;
	// Elements are written in the propOrder sequence declared on the class, not in field order, so
	// reordering fields has no effect on output.
	@XmlElement(name = "Cognome")
	protected String cognome;
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;
	@XmlElement(name = "Indir")
	protected String indir;
	// The element is CAP while the accessors are getCAP and setCAP. Keep this mapping aligned with
	// the schema when regenerating.
	@XmlElement(name = "CAP")
	protected String cap;
	@XmlElement(name = "Loc")
	protected String loc;
	@XmlElement(name = "Prov")
	protected String prov;
	@XmlElement(name = "TelUfficio")
	protected String telUfficio;
	@XmlElement(name = "TelMobile")
	protected String telMobile;
	@XmlElement(name = "TelAbitazione")
	protected String telAbitazione;
	// The element name starts with EMail and the accessor with getEMail, while the field starts
	// with lowercase e. JAXB binds by field, so the field name must stay listed in propOrder
	// exactly as written.
	@XmlElement(name = "EMailUfficio")
	protected String eMailUfficio;
	// Any of these strings may be null. JAXB omits a null element instead of writing an empty one.
	@XmlElement(name = "EMailPrivata")
	protected String eMailPrivata;

	/**
	 * Recupera il valore della proprietà nome.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Imposta il valore della proprietà nome.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Recupera il valore della proprietà cognome.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCognome() {
		return cognome;
	}

	/**
	 * Imposta il valore della proprietà cognome.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCognome(String value) {
		this.cognome = value;
	}

	/**
	 * Recupera il valore della proprietà codiceFiscale.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * Imposta il valore della proprietà codiceFiscale.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	/**
	 * Recupera il valore della proprietà indir.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIndir() {
		return indir;
	}

	/**
	 * Imposta il valore della proprietà indir.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIndir(String value) {
		this.indir = value;
	}

	/**
	 * Recupera il valore della proprietà cap.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCAP() {
		return cap;
	}

	/**
	 * Imposta il valore della proprietà cap.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCAP(String value) {
		this.cap = value;
	}

	/**
	 * Recupera il valore della proprietà loc.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLoc() {
		return loc;
	}

	/**
	 * Imposta il valore della proprietà loc.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLoc(String value) {
		this.loc = value;
	}

	/**
	 * Recupera il valore della proprietà prov.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProv() {
		return prov;
	}

	/**
	 * Imposta il valore della proprietà prov.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProv(String value) {
		this.prov = value;
	}

	/**
	 * Recupera il valore della proprietà telUfficio.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTelUfficio() {
		return telUfficio;
	}

	/**
	 * Imposta il valore della proprietà telUfficio.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTelUfficio(String value) {
		this.telUfficio = value;
	}

	/**
	 * Recupera il valore della proprietà telMobile.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTelMobile() {
		return telMobile;
	}

	/**
	 * Imposta il valore della proprietà telMobile.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTelMobile(String value) {
		this.telMobile = value;
	}

	/**
	 * Recupera il valore della proprietà telAbitazione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTelAbitazione() {
		return telAbitazione;
	}

	/**
	 * Imposta il valore della proprietà telAbitazione.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTelAbitazione(String value) {
		this.telAbitazione = value;
	}

	/**
	 * Recupera il valore della proprietà eMailUfficio.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEMailUfficio() {
		return eMailUfficio;
	}

	/**
	 * Imposta il valore della proprietà eMailUfficio.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEMailUfficio(String value) {
		this.eMailUfficio = value;
	}

	/**
	 * Recupera il valore della proprietà eMailPrivata.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEMailPrivata() {
		return eMailPrivata;
	}

	/**
	 * Imposta il valore della proprietà eMailPrivata.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEMailPrivata(String value) {
		this.eMailPrivata = value;
	}

}
