/*
 * Holds one person's record as exchanged in XML with the UIL service. JAXB binds each protected
 * String field to the element named in its @XmlElement, writes them in the order propOrder lists,
 * and places them in the namespace set by the package's @XmlSchema. The getters and setters read
 * and write those fields with no checks or conversion, so dates, codes and the postcode travel
 * exactly as received or given.
 */
package it.wki.sispac.carrier.external.uil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Soggetto registrato presso il servizio UIL: dati anagrafici, documento d'identita', residenza,
 * recapiti ed esito dell'iscrizione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetto", propOrder = {
    "cognome",
    "nome",
    "dataNascita",
    "comuneNascita",
    "provinciaNascita",
    "nazione",
    "statoCivile",
    "cittadinanza",
    "diTipo",
    "diRilasciato",
    "diNumero",
    "diDataScadenza",
    "comuneResidenza",
    "prResidenza",
    "indirizzoResidenza",
    "numeroCivicoResidenza",
    "capResidenza",
    "telefono",
    "cell",
    "eMail",
    "erroreSiatel",
    "altroCF",
    "categoria",
    "dataIscrizione"
})
public class Soggetto {

    // With field access, JAXB reads and writes these fields directly and does not call the
    // accessors. The annotation's name, not the Java name, becomes the XML element, so renaming a
    // field leaves the wire format unchanged, but renaming the annotation changes it.
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Nome")
    protected String nome;
    // Kept as a String: no date type or format is applied here, so the value passes through
    // exactly as the other side sends it.
    @XmlElement(name = "DataNascita")
    protected String dataNascita;
    @XmlElement(name = "ComuneNascita")
    protected String comuneNascita;
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;
    @XmlElement(name = "Nazione")
    protected String nazione;
    @XmlElement(name = "StatoCivile")
    protected String statoCivile;
    @XmlElement(name = "Cittadinanza")
    protected String cittadinanza;
    // The field diTipo maps to the element DITipo and to getDITipo/setDITipo. The propOrder entry
    // must use the field name; a mismatch makes JAXB reject the class when the context is built.
    @XmlElement(name = "DITipo")
    protected String diTipo;
    @XmlElement(name = "DIRilasciato")
    protected String diRilasciato;
    @XmlElement(name = "DINumero")
    protected String diNumero;
    @XmlElement(name = "DIDataScadenza")
    protected String diDataScadenza;
    @XmlElement(name = "ComuneResidenza")
    protected String comuneResidenza;
    @XmlElement(name = "PrResidenza")
    protected String prResidenza;
    @XmlElement(name = "IndirizzoResidenza")
    protected String indirizzoResidenza;
    @XmlElement(name = "NumeroCivicoResidenza")
    protected String numeroCivicoResidenza;
    @XmlElement(name = "CapResidenza")
    protected String capResidenza;
    @XmlElement(name = "Telefono")
    protected String telefono;
    @XmlElement(name = "Cell")
    protected String cell;
    // The field eMail maps to the element EMail and to getEMail/setEMail. None of these elements
    // is nillable or required, so a null field is left out of the marshalled XML rather than
    // written as empty.
    @XmlElement(name = "EMail")
    protected String eMail;
    // ErroreSiatel, AltroCF, Categoria and DataIscrizione come after the personal and contact data
    // in propOrder. Adding a field means adding its name to propOrder as well, because a non-empty
    // propOrder must list every bound field.
    @XmlElement(name = "ErroreSiatel")
    protected String erroreSiatel;
    @XmlElement(name = "AltroCF")
    protected String altroCF;
    @XmlElement(name = "Categoria")
    protected String categoria;
    // Like the birth date, this is a plain String that is never parsed here.
    @XmlElement(name = "DataIscrizione")
    protected String dataIscrizione;

    // The accessors only return or store the field; JAXB bypasses them because access is by field.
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

    public String getDataNascita() {
        return dataNascita;
    }

    public void setDataNascita(String value) {
        this.dataNascita = value;
    }

    public String getComuneNascita() {
        return comuneNascita;
    }

    public void setComuneNascita(String value) {
        this.comuneNascita = value;
    }

    public String getProvinciaNascita() {
        return provinciaNascita;
    }

    public void setProvinciaNascita(String value) {
        this.provinciaNascita = value;
    }

    public String getNazione() {
        return nazione;
    }

    public void setNazione(String value) {
        this.nazione = value;
    }

    public String getStatoCivile() {
        return statoCivile;
    }

    public void setStatoCivile(String value) {
        this.statoCivile = value;
    }

    public String getCittadinanza() {
        return cittadinanza;
    }

    public void setCittadinanza(String value) {
        this.cittadinanza = value;
    }

    public String getDITipo() {
        return diTipo;
    }

    public void setDITipo(String value) {
        this.diTipo = value;
    }

    public String getDIRilasciato() {
        return diRilasciato;
    }

    public void setDIRilasciato(String value) {
        this.diRilasciato = value;
    }

    public String getDINumero() {
        return diNumero;
    }

    public void setDINumero(String value) {
        this.diNumero = value;
    }

    public String getDIDataScadenza() {
        return diDataScadenza;
    }

    public void setDIDataScadenza(String value) {
        this.diDataScadenza = value;
    }

    public String getComuneResidenza() {
        return comuneResidenza;
    }

    public void setComuneResidenza(String value) {
        this.comuneResidenza = value;
    }

    public String getPrResidenza() {
        return prResidenza;
    }

    public void setPrResidenza(String value) {
        this.prResidenza = value;
    }

    public String getIndirizzoResidenza() {
        return indirizzoResidenza;
    }

    public void setIndirizzoResidenza(String value) {
        this.indirizzoResidenza = value;
    }

    public String getNumeroCivicoResidenza() {
        return numeroCivicoResidenza;
    }

    public void setNumeroCivicoResidenza(String value) {
        this.numeroCivicoResidenza = value;
    }

    public String getCapResidenza() {
        return capResidenza;
    }

    public void setCapResidenza(String value) {
        this.capResidenza = value;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String value) {
        this.telefono = value;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String value) {
        this.cell = value;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String value) {
        this.eMail = value;
    }

    public String getErroreSiatel() {
        return erroreSiatel;
    }

    public void setErroreSiatel(String value) {
        this.erroreSiatel = value;
    }

    public String getAltroCF() {
        return altroCF;
    }

    public void setAltroCF(String value) {
        this.altroCF = value;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String value) {
        this.categoria = value;
    }

    public String getDataIscrizione() {
        return dataIscrizione;
    }

    public void setDataIscrizione(String value) {
        this.dataIscrizione = value;
    }
}
