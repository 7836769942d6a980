package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfIntSchema2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for CedolinoWS complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="CedolinoWS">
 *   &lt;complexContent>
 *     &lt;extension base="RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="DescrGruppo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DescrModello" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DescrSottoModello" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PartitaIvaDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceFiscaleDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EmailDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UpdateDoc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CognomeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NomeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SessoDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DatanaDipendente" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="ProvnaDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LocnaDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IndirSedeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LocSedeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumcivSedeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProvSedeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CapSedeDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TelDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FaxDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataInizioValiditaValAE" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="DataFineValiditaAE" type="{http://www.w3.org/2001/XMLSchema}dateTime" nillable="true"/>
 *         &lt;element name="IdCodiceAE" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CodiceAE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Pubblicato" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Storicizzato" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="DataUltimaModifica" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataPubblicazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataStoricizzazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataCreazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="ElencoVersioni" type="ArrayOfInt2" minOccurs="0"/>
 *         &lt;element name="Matricola" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Qualifica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AnnoPratica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroPratica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceDipendente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataDocumento" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="Anno" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Argomento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Versione" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IdAnagraficaDocumento" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IdSede" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IdStudio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IdGruppo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IdModello" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IdSottoModello" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="File" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="FileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContentType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TempServerFileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedolinoWS", namespace = "http://arkm.wki.it/arkws/1/0/0/", propOrder = {
		"descrGruppo",
		"descrModello",
		"descrSottoModello",
		"partitaIvaDipendente",
		"codiceFiscaleDipendente",
		"emailDipendente",
		"updateDoc",
		"cognomeDipendente",
		"nomeDipendente",
		"sessoDipendente",
		"datanaDipendente",
		"provnaDipendente",
		"locnaDipendente",
		"indirSedeDipendente",
		"locSedeDipendente",
		"numcivSedeDipendente",
		"provSedeDipendente",
		"capSedeDipendente",
		"telDipendente",
		"faxDipendente",
		"dataInizioValiditaValAE",
		"dataFineValiditaAE",
		"idCodiceAE",
		"codiceAE",
		"pubblicato",
		"storicizzato",
		"dataUltimaModifica",
		"dataPubblicazione",
		"dataStoricizzazione",
		"dataCreazione",
		"elencoVersioni",
		"matricola",
		"qualifica",
		"annoPratica",
		"numeroPratica",
		"codiceDipendente",
		"dataDocumento",
		"anno",
		"numeroDocumento",
		"argomento",
		"versione",
		"idAnagraficaDocumento",
		"idSede",
		"idStudio",
		"idGruppo",
		"idModello",
		"idSottoModello",
		"descrizione",
		"file",
		"fileName",
		"contentType",
		"tempServerFileName"
})
public class CedolinoWS extends RispostaWS2 {

	// The field names in propOrder must match these Java field names exactly, because FIELD access
	// binds the fields rather than the getters. Renaming a field without updating propOrder makes
	// the JAXB context fail to build, and reordering changes the element sequence the schema
	// expects.
	@XmlElement(name = "DescrGruppo")
	protected String descrGruppo;
	@XmlElement(name = "DescrModello")
	protected String descrModello;
	@XmlElement(name = "DescrSottoModello")
	protected String descrSottoModello;
	@XmlElement(name = "PartitaIvaDipendente")
	protected String partitaIvaDipendente;
	@XmlElement(name = "CodiceFiscaleDipendente")
	protected String codiceFiscaleDipendente;
	@XmlElement(name = "EmailDipendente")
	protected String emailDipendente;
	@XmlElement(name = "UpdateDoc")
	protected String updateDoc;
	@XmlElement(name = "CognomeDipendente")
	protected String cognomeDipendente;
	@XmlElement(name = "NomeDipendente")
	protected String nomeDipendente;
	@XmlElement(name = "SessoDipendente")
	protected String sessoDipendente;
	// Required but not nillable, so null cannot be sent as xsi:nil. Without schema validation, a
	// null here makes the marshaller omit the element, which yields a message the sequence does
	// not allow.
	@XmlElement(name = "DatanaDipendente", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar datanaDipendente;
	@XmlElement(name = "ProvnaDipendente")
	protected String provnaDipendente;
	@XmlElement(name = "LocnaDipendente")
	protected String locnaDipendente;
	@XmlElement(name = "IndirSedeDipendente")
	protected String indirSedeDipendente;
	@XmlElement(name = "LocSedeDipendente")
	protected String locSedeDipendente;
	@XmlElement(name = "NumcivSedeDipendente")
	protected String numcivSedeDipendente;
	@XmlElement(name = "ProvSedeDipendente")
	protected String provSedeDipendente;
	@XmlElement(name = "CapSedeDipendente")
	protected String capSedeDipendente;
	@XmlElement(name = "TelDipendente")
	protected String telDipendente;
	@XmlElement(name = "FaxDipendente")
	protected String faxDipendente;
	// Required and nillable, so this element is always written. When the field is null it is
	// emitted empty with xsi:nil="true", and a nil element read back also gives null.
	@XmlElement(name = "DataInizioValiditaValAE", required = true, nillable = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataInizioValiditaValAE;
	// Same rule as the start date above: the element is always present, and null maps to
	// xsi:nil="true" in both directions.
	@XmlElement(name = "DataFineValiditaAE", required = true, nillable = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataFineValiditaAE;
	// A primitive int cannot hold null. If the element is absent on input, the field stays 0, so
	// an absent value cannot be told apart from an explicit zero.
	@XmlElement(name = "IdCodiceAE")
	protected int idCodiceAE;
	@XmlElement(name = "CodiceAE")
	protected String codiceAE;
	// Primitive boolean: an absent element leaves false, and marshalling always writes this
	// element.
	@XmlElement(name = "Pubblicato")
	protected boolean pubblicato;
	@XmlElement(name = "Storicizzato")
	protected boolean storicizzato;
	// The four dates from here down are required and non-nillable, like the birth date: a null is
	// omitted on output rather than sent as nil.
	@XmlElement(name = "DataUltimaModifica", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataUltimaModifica;
	@XmlElement(name = "DataPubblicazione", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataPubblicazione;
	@XmlElement(name = "DataStoricizzazione", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataStoricizzazione;
	@XmlElement(name = "DataCreazione", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataCreazione;
	// Optional wrapper for a list of ints. Null means the element is absent, which is not the same
	// as a wrapper with no entries.
	@XmlElement(name = "ElencoVersioni")
	protected ArrayOfIntSchema2 elencoVersioni;
	@XmlElement(name = "Matricola")
	protected String matricola;
	@XmlElement(name = "Qualifica")
	protected String qualifica;
	@XmlElement(name = "AnnoPratica")
	protected String annoPratica;
	@XmlElement(name = "NumeroPratica")
	protected String numeroPratica;
	@XmlElement(name = "CodiceDipendente")
	protected String codiceDipendente;
	// Required dateTime; the null handling is the same as for the other non-nillable required
	// dates.
	@XmlElement(name = "DataDocumento", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataDocumento;
	// Primitive int, so a missing element reads as 0, the same as the version and document-id ints
	// below.
	@XmlElement(name = "Anno")
	protected int anno;
	@XmlElement(name = "NumeroDocumento")
	protected String numeroDocumento;
	@XmlElement(name = "Argomento")
	protected String argomento;
	@XmlElement(name = "Versione")
	protected int versione;
	@XmlElement(name = "IdAnagraficaDocumento")
	protected int idAnagraficaDocumento;
	@XmlElement(name = "IdSede")
	protected String idSede;
	@XmlElement(name = "IdStudio")
	protected String idStudio;
	@XmlElement(name = "IdGruppo")
	protected String idGruppo;
	@XmlElement(name = "IdModello")
	protected String idModello;
	@XmlElement(name = "IdSottoModello")
	protected String idSottoModello;
	@XmlElement(name = "Descrizione")
	protected String descrizione;
	// Bound as xs:base64Binary: the bytes are Base64-encoded on output and decoded on input, so
	// the whole file content is held in memory inside this object.
	@XmlElement(name = "File")
	protected byte[] file;
	@XmlElement(name = "FileName")
	protected String fileName;
	@XmlElement(name = "ContentType")
	protected String contentType;
	@XmlElement(name = "TempServerFileName")
	protected String tempServerFileName;

	/**
	 * Gets the value of the descrGruppo property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDescrGruppo() {
		// Returns the stored reference, not a copy; callers share the same instance.
		return descrGruppo;
	}

	/**
	 * Sets the value of the descrGruppo property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setDescrGruppo(String value) {
		this.descrGruppo = value;
	}

	/**
	 * Gets the value of the descrModello property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDescrModello() {
		return descrModello;
	}

	/**
	 * Sets the value of the descrModello property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setDescrModello(String value) {
		this.descrModello = value;
	}

	/**
	 * Gets the value of the descrSottoModello property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDescrSottoModello() {
		return descrSottoModello;
	}

	/**
	 * Sets the value of the descrSottoModello property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setDescrSottoModello(String value) {
		this.descrSottoModello = value;
	}

	/**
	 * Gets the value of the partitaIvaDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getPartitaIvaDipendente() {
		return partitaIvaDipendente;
	}

	/**
	 * Sets the value of the partitaIvaDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setPartitaIvaDipendente(String value) {
		this.partitaIvaDipendente = value;
	}

	/**
	 * Gets the value of the codiceFiscaleDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCodiceFiscaleDipendente() {
		return codiceFiscaleDipendente;
	}

	/**
	 * Sets the value of the codiceFiscaleDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setCodiceFiscaleDipendente(String value) {
		this.codiceFiscaleDipendente = value;
	}

	/**
	 * Gets the value of the emailDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getEmailDipendente() {
		return emailDipendente;
	}

	/**
	 * Sets the value of the emailDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setEmailDipendente(String value) {
		this.emailDipendente = value;
	}

	/**
	 * Gets the value of the updateDoc property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getUpdateDoc() {
		return updateDoc;
	}

	/**
	 * Sets the value of the updateDoc property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setUpdateDoc(String value) {
		this.updateDoc = value;
	}

	/**
	 * Gets the value of the cognomeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCognomeDipendente() {
		return cognomeDipendente;
	}

	/**
	 * Sets the value of the cognomeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setCognomeDipendente(String value) {
		this.cognomeDipendente = value;
	}

	/**
	 * Gets the value of the nomeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getNomeDipendente() {
		return nomeDipendente;
	}

	/**
	 * Sets the value of the nomeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setNomeDipendente(String value) {
		this.nomeDipendente = value;
	}

	/**
	 * Gets the value of the sessoDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getSessoDipendente() {
		return sessoDipendente;
	}

	/**
	 * Sets the value of the sessoDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setSessoDipendente(String value) {
		this.sessoDipendente = value;
	}

	/**
	 * Gets the value of the datanaDipendente property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDatanaDipendente() {
		// XMLGregorianCalendar is mutable and this returns the stored instance, so changing the
		// result changes this object.
		return datanaDipendente;
	}

	/**
	 * Sets the value of the datanaDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDatanaDipendente(XMLGregorianCalendar value) {
		// Stores the given reference, not a copy. Later changes made by the caller to the calendar
		// show up in this object.
		this.datanaDipendente = value;
	}

	/**
	 * Gets the value of the provnaDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getProvnaDipendente() {
		return provnaDipendente;
	}

	/**
	 * Sets the value of the provnaDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setProvnaDipendente(String value) {
		this.provnaDipendente = value;
	}

	/**
	 * Gets the value of the locnaDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getLocnaDipendente() {
		return locnaDipendente;
	}

	/**
	 * Sets the value of the locnaDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setLocnaDipendente(String value) {
		this.locnaDipendente = value;
	}

	/**
	 * Gets the value of the indirSedeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIndirSedeDipendente() {
		return indirSedeDipendente;
	}

	/**
	 * Sets the value of the indirSedeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIndirSedeDipendente(String value) {
		this.indirSedeDipendente = value;
	}

	/**
	 * Gets the value of the locSedeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getLocSedeDipendente() {
		return locSedeDipendente;
	}

	/**
	 * Sets the value of the locSedeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setLocSedeDipendente(String value) {
		this.locSedeDipendente = value;
	}

	/**
	 * Gets the value of the numcivSedeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getNumcivSedeDipendente() {
		return numcivSedeDipendente;
	}

	/**
	 * Sets the value of the numcivSedeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setNumcivSedeDipendente(String value) {
		this.numcivSedeDipendente = value;
	}

	/**
	 * Gets the value of the provSedeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getProvSedeDipendente() {
		return provSedeDipendente;
	}

	/**
	 * Sets the value of the provSedeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setProvSedeDipendente(String value) {
		this.provSedeDipendente = value;
	}

	/**
	 * Gets the value of the capSedeDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCapSedeDipendente() {
		return capSedeDipendente;
	}

	/**
	 * Sets the value of the capSedeDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setCapSedeDipendente(String value) {
		this.capSedeDipendente = value;
	}

	/**
	 * Gets the value of the telDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getTelDipendente() {
		return telDipendente;
	}

	/**
	 * Sets the value of the telDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setTelDipendente(String value) {
		this.telDipendente = value;
	}

	/**
	 * Gets the value of the faxDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getFaxDipendente() {
		return faxDipendente;
	}

	/**
	 * Sets the value of the faxDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setFaxDipendente(String value) {
		this.faxDipendente = value;
	}

	/**
	 * Gets the value of the dataInizioValiditaValAE property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataInizioValiditaValAE() {
		// Null here means the element is sent or was received as xsi:nil, not that it was omitted.
		return dataInizioValiditaValAE;
	}

	/**
	 * Sets the value of the dataInizioValiditaValAE property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataInizioValiditaValAE(XMLGregorianCalendar value) {
		this.dataInizioValiditaValAE = value;
	}

	/**
	 * Gets the value of the dataFineValiditaAE property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataFineValiditaAE() {
		return dataFineValiditaAE;
	}

	/**
	 * Sets the value of the dataFineValiditaAE property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataFineValiditaAE(XMLGregorianCalendar value) {
		// Passing null makes the element marshal as xsi:nil="true" rather than drop it.
		this.dataFineValiditaAE = value;
	}

	/**
	 * Gets the value of the idCodiceAE property.
	 * 
	 */
	public int getIdCodiceAE() {
		// A result of 0 can mean either that the element was absent or that it held 0.
		return idCodiceAE;
	}

	/**
	 * Sets the value of the idCodiceAE property.
	 * 
	 */
	public void setIdCodiceAE(int value) {
		this.idCodiceAE = value;
	}

	/**
	 * Gets the value of the codiceAE property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCodiceAE() {
		return codiceAE;
	}

	/**
	 * Sets the value of the codiceAE property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setCodiceAE(String value) {
		this.codiceAE = value;
	}

	/**
	 * Gets the value of the pubblicato property.
	 * 
	 */
	public boolean isPubblicato() {
		// A result of false can also come from an absent element.
		return pubblicato;
	}

	/**
	 * Sets the value of the pubblicato property.
	 * 
	 */
	public void setPubblicato(boolean value) {
		this.pubblicato = value;
	}

	/**
	 * Gets the value of the storicizzato property.
	 * 
	 */
	public boolean isStoricizzato() {
		return storicizzato;
	}

	/**
	 * Sets the value of the storicizzato property.
	 * 
	 */
	public void setStoricizzato(boolean value) {
		this.storicizzato = value;
	}

	/**
	 * Gets the value of the dataUltimaModifica property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataUltimaModifica() {
		return dataUltimaModifica;
	}

	/**
	 * Sets the value of the dataUltimaModifica property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataUltimaModifica(XMLGregorianCalendar value) {
		this.dataUltimaModifica = value;
	}

	/**
	 * Gets the value of the dataPubblicazione property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataPubblicazione() {
		return dataPubblicazione;
	}

	/**
	 * Sets the value of the dataPubblicazione property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataPubblicazione(XMLGregorianCalendar value) {
		this.dataPubblicazione = value;
	}

	/**
	 * Gets the value of the dataStoricizzazione property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataStoricizzazione() {
		return dataStoricizzazione;
	}

	/**
	 * Sets the value of the dataStoricizzazione property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataStoricizzazione(XMLGregorianCalendar value) {
		this.dataStoricizzazione = value;
	}

	/**
	 * Gets the value of the dataCreazione property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataCreazione() {
		return dataCreazione;
	}

	/**
	 * Sets the value of the dataCreazione property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataCreazione(XMLGregorianCalendar value) {
		this.dataCreazione = value;
	}

	/**
	 * Gets the value of the elencoVersioni property.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfInt2 }
	 * 
	 */
	public ArrayOfIntSchema2 getElencoVersioni() {
		// Null means the element was absent.
		return elencoVersioni;
	}

	/**
	 * Sets the value of the elencoVersioni property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link ArrayOfInt2 }
	 * 
	 */
	public void setElencoVersioni(ArrayOfIntSchema2 value) {
		this.elencoVersioni = value;
	}

	/**
	 * Gets the value of the matricola property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getMatricola() {
		return matricola;
	}

	/**
	 * Sets the value of the matricola property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setMatricola(String value) {
		this.matricola = value;
	}

	/**
	 * Gets the value of the qualifica property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getQualifica() {
		return qualifica;
	}

	/**
	 * Sets the value of the qualifica property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setQualifica(String value) {
		this.qualifica = value;
	}

	/**
	 * Gets the value of the annoPratica property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getAnnoPratica() {
		return annoPratica;
	}

	/**
	 * Sets the value of the annoPratica property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setAnnoPratica(String value) {
		this.annoPratica = value;
	}

	/**
	 * Gets the value of the numeroPratica property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getNumeroPratica() {
		return numeroPratica;
	}

	/**
	 * Sets the value of the numeroPratica property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setNumeroPratica(String value) {
		this.numeroPratica = value;
	}

	/**
	 * Gets the value of the codiceDipendente property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCodiceDipendente() {
		return codiceDipendente;
	}

	/**
	 * Sets the value of the codiceDipendente property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setCodiceDipendente(String value) {
		this.codiceDipendente = value;
	}

	/**
	 * Gets the value of the dataDocumento property.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataDocumento() {
		return dataDocumento;
	}

	/**
	 * Sets the value of the dataDocumento property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataDocumento(XMLGregorianCalendar value) {
		this.dataDocumento = value;
	}

	/**
	 * Gets the value of the anno property.
	 * 
	 */
	public int getAnno() {
		// A result of 0 can mean the element was absent.
		return anno;
	}

	/**
	 * Sets the value of the anno property.
	 * 
	 */
	public void setAnno(int value) {
		this.anno = value;
	}

	/**
	 * Gets the value of the numeroDocumento property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	/**
	 * Sets the value of the numeroDocumento property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setNumeroDocumento(String value) {
		this.numeroDocumento = value;
	}

	/**
	 * Gets the value of the argomento property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getArgomento() {
		return argomento;
	}

	/**
	 * Sets the value of the argomento property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setArgomento(String value) {
		this.argomento = value;
	}

	/**
	 * Gets the value of the versione property.
	 * 
	 */
	public int getVersione() {
		// A result of 0 can mean the element was absent.
		return versione;
	}

	/**
	 * Sets the value of the versione property.
	 * 
	 */
	public void setVersione(int value) {
		this.versione = value;
	}

	/**
	 * Gets the value of the idAnagraficaDocumento property.
	 * 
	 */
	public int getIdAnagraficaDocumento() {
		return idAnagraficaDocumento;
	}

	/**
	 * Sets the value of the idAnagraficaDocumento property.
	 * 
	 */
	public void setIdAnagraficaDocumento(int value) {
		this.idAnagraficaDocumento = value;
	}

	/**
	 * Gets the value of the idSede property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIdSede() {
		return idSede;
	}

	/**
	 * Sets the value of the idSede property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIdSede(String value) {
		this.idSede = value;
	}

	/**
	 * Gets the value of the idStudio property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIdStudio() {
		return idStudio;
	}

	/**
	 * Sets the value of the idStudio property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIdStudio(String value) {
		this.idStudio = value;
	}

	/**
	 * Gets the value of the idGruppo property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIdGruppo() {
		return idGruppo;
	}

	/**
	 * Sets the value of the idGruppo property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIdGruppo(String value) {
		this.idGruppo = value;
	}

	/**
	 * Gets the value of the idModello property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIdModello() {
		return idModello;
	}

	/**
	 * Sets the value of the idModello property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIdModello(String value) {
		this.idModello = value;
	}

	/**
	 * Gets the value of the idSottoModello property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIdSottoModello() {
		return idSottoModello;
	}

	/**
	 * Sets the value of the idSottoModello property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setIdSottoModello(String value) {
		this.idSottoModello = value;
	}

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Gets the value of the file property.
	 * 
	 * @return possible object is
	 *         byte[]
	 */
	public byte[] getFile() {
		// Returns the array held by this object, so writing into it changes this object's content.
		return file;
	}

	/**
	 * Sets the value of the file property.
	 * 
	 * @param value
	 *              allowed object is
	 *              byte[]
	 */
	public void setFile(byte[] value) {
		// Keeps the caller's array. Changes the caller makes to it afterwards change what is
		// marshalled.
		this.file = value;
	}

	/**
	 * Gets the value of the fileName property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the value of the fileName property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * Gets the value of the contentType property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Sets the value of the contentType property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setContentType(String value) {
		this.contentType = value;
	}

	/**
	 * Gets the value of the tempServerFileName property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getTempServerFileName() {
		return tempServerFileName;
	}

	/**
	 * Sets the value of the tempServerFileName property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setTempServerFileName(String value) {
		this.tempServerFileName = value;
	}
}
