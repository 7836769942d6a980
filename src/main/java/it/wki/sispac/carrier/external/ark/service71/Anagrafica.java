/*
 * Binds the Anagrafica schema type by field: each element maps straight to its field, so the
 * accessor names (getIDStudio, getCAP, getEMail) have no effect on the XML, and only the
 * @XmlElement names and propOrder do. Twenty of its 26 fields are Strings with no format checks
 * here, so codes and numbers keep leading zeros and any text the caller gives. The rest are two
 * dateTime calendars, the EnumApplicativoOrigine1 and EnumAnagrafiche fields bound as strings, one
 * boolean and one int; the boolean and int are always written.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for Anagrafica complex type.
 * A subject of a document: client, holder or other subject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Anagrafica", propOrder = {
    "idStudio",
    "idSede",
    "codice",
    "denominazione",
    "partitaIVA",
    "codiceFiscale",
    "indir",
    "loc",
    "cap",
    "prov",
    "tel",
    "fax",
    "eMail",
    "cognome",
    "nome",
    "sesso",
    "dataNa",
    "locNascita",
    "pvNascita",
    "numCivico",
    "applicativoOrigine",
    "tipoAnagrafica",
    "intermediario",
    "dataImpegno",
    "numeroAlboCaaf",
    "tipoImpegno"
})
public class Anagrafica {

    // These element names are IDStudio and IDSede with a capital D; XML matching is
    // case-sensitive, so an IdStudio element would not bind to these fields.
    @XmlElement(name = "IDStudio")
    protected String idStudio;
    @XmlElement(name = "IDSede")
    protected String idSede;
    @XmlElement(name = "Codice")
    protected String codice;
    // Denominazione and the separate Cognome and Nome fields are independent; nothing here derives
    // one from the others.
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    // PartitaIVA and CodiceFiscale are kept as Strings, so letters and leading zeros survive;
    // neither length nor format is checked here.
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "Indir")
    protected String indir;
    @XmlElement(name = "Loc")
    protected String loc;
    // CAP is a String, so a value such as 00100 keeps its leading zeros, which an int field would
    // drop.
    @XmlElement(name = "CAP")
    protected String cap;
    @XmlElement(name = "Prov")
    protected String prov;
    @XmlElement(name = "Tel")
    protected String tel;
    @XmlElement(name = "Fax")
    protected String fax;
    // The field eMail and the accessors getEMail and setEMail all bind to the element EMail; the
    // lowercase field name has no effect on the XML.
    @XmlElement(name = "EMail")
    protected String eMail;
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Sesso")
    protected String sesso;
    // Bound as xs:dateTime, so any time and timezone set on the calendar are written along with
    // the date; null omits the element.
    @XmlElement(name = "DataNa")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNa;
    @XmlElement(name = "LocNascita")
    protected String locNascita;
    @XmlElement(name = "PvNascita")
    protected String pvNascita;
    @XmlElement(name = "NumCivico")
    protected String numCivico;
    // Both fields are written as strings (xs:string), and null leaves the element out.
    @XmlElement(name = "ApplicativoOrigine")
    @XmlSchemaType(name = "string")
    protected EnumApplicativoOrigine1 applicativoOrigine;
    @XmlElement(name = "TipoAnagrafica")
    @XmlSchemaType(name = "string")
    protected EnumAnagrafiche tipoAnagrafica;
    // A primitive boolean, always written; a missing Intermediario element reads as false.
    @XmlElement(name = "Intermediario")
    protected boolean intermediario;
    @XmlElement(name = "DataImpegno")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataImpegno;
    @XmlElement(name = "NumeroAlboCaaf")
    protected String numeroAlboCaaf;
    // A primitive int, always written and 0 by default, so an unset TipoImpegno cannot be told
    // apart from 0.
    @XmlElement(name = "TipoImpegno")
    protected int tipoImpegno;

    // Getter names follow the element casing (IDStudio, CAP, EMail) rather than the field names;
    // JAXB ignores them under field access, so renaming changes nothing in the XML but breaks Java
    // callers.
    public String getIDStudio() {
        return idStudio;
    }

    public void setIDStudio(String value) {
        this.idStudio = value;
    }

    public String getIDSede() {
        return idSede;
    }

    public void setIDSede(String value) {
        this.idSede = value;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public String getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getIndir() {
        return indir;
    }

    public void setIndir(String value) {
        this.indir = value;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String value) {
        this.loc = value;
    }

    public String getCAP() {
        return cap;
    }

    public void setCAP(String value) {
        this.cap = value;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String value) {
        this.prov = value;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String value) {
        this.tel = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String value) {
        this.eMail = value;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String value) {
        this.cognome = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getSesso() {
        return sesso;
    }

    public void setSesso(String value) {
        this.sesso = value;
    }

    // Returns the stored calendar itself, so changing it changes this object's date.
    public XMLGregorianCalendar getDataNa() {
        return dataNa;
    }

    public void setDataNa(XMLGregorianCalendar value) {
        this.dataNa = value;
    }

    public String getLocNascita() {
        return locNascita;
    }

    public void setLocNascita(String value) {
        this.locNascita = value;
    }

    public String getPvNascita() {
        return pvNascita;
    }

    public void setPvNascita(String value) {
        this.pvNascita = value;
    }

    public String getNumCivico() {
        return numCivico;
    }

    public void setNumCivico(String value) {
        this.numCivico = value;
    }

    // Null when no ApplicativoOrigine element was read.
    public EnumApplicativoOrigine1 getApplicativoOrigine() {
        return applicativoOrigine;
    }

    public void setApplicativoOrigine(EnumApplicativoOrigine1 value) {
        this.applicativoOrigine = value;
    }

    public EnumAnagrafiche getTipoAnagrafica() {
        return tipoAnagrafica;
    }

    public void setTipoAnagrafica(EnumAnagrafiche value) {
        this.tipoAnagrafica = value;
    }

    public boolean isIntermediario() {
        return intermediario;
    }

    public void setIntermediario(boolean value) {
        this.intermediario = value;
    }

    public XMLGregorianCalendar getDataImpegno() {
        return dataImpegno;
    }

    public void setDataImpegno(XMLGregorianCalendar value) {
        this.dataImpegno = value;
    }

    public String getNumeroAlboCaaf() {
        return numeroAlboCaaf;
    }

    public void setNumeroAlboCaaf(String value) {
        this.numeroAlboCaaf = value;
    }

    public int getTipoImpegno() {
        return tipoImpegno;
    }

    // Any int is accepted; no range is enforced here.
    public void setTipoImpegno(int value) {
        this.tipoImpegno = value;
    }
}
