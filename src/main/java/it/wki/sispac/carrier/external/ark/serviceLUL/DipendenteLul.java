/*
 * Holds an employee record as a JAXB bean bound by field to the DipendenteLul XML type. The
 * propOrder list fixes the order in which the nineteen elements are written. The getters and
 * setters only read and write the fields, with no checks. A DocumentLulWS carries one instance in
 * its Dipendente element.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DipendenteLul complex type.
 * The employee a book document is about.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteLul", propOrder = {
    "matricola",
    "codice",
    "codiceFiscale",
    "partitaIVA",
    "cognome",
    "nome",
    "sesso",
    "dataNa",
    "localitaNascita",
    "provNascita",
    "indirizzoSede",
    "numCivicoSede",
    "localitaSede",
    "provSede",
    "capSede",
    "telefono",
    "fax",
    "email",
    "qualifica"
})
public class DipendenteLul {

    // Field access means JAXB reads and writes these fields directly and never calls the
    // accessors. Each String left null is omitted when marshalling, and reads back as null when
    // its element is absent from an incoming message.
    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "Cognome")
    protected String cognome;
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Sesso")
    protected String sesso;
    // The schema type makes JAXB write this as xs:dateTime, including whatever time and zone
    // fields the calendar has set. A null value omits the element.
    @XmlElement(name = "DataNa")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNa;
    @XmlElement(name = "LocalitaNascita")
    protected String localitaNascita;
    @XmlElement(name = "ProvNascita")
    protected String provNascita;
    @XmlElement(name = "IndirizzoSede")
    protected String indirizzoSede;
    // NumCivicoSede, CapSede and the other code-like values are strings, so leading zeros and
    // non-digit characters pass through unchanged in both directions.
    @XmlElement(name = "NumCivicoSede")
    protected String numCivicoSede;
    @XmlElement(name = "LocalitaSede")
    protected String localitaSede;
    @XmlElement(name = "ProvSede")
    protected String provSede;
    @XmlElement(name = "CapSede")
    protected String capSede;
    @XmlElement(name = "Telefono")
    protected String telefono;
    @XmlElement(name = "Fax")
    protected String fax;
    @XmlElement(name = "Email")
    protected String email;
    // This Qualifica is independent of the Qualifica element of DocumentLulWS. Neither class
    // copies one into the other.
    @XmlElement(name = "Qualifica")
    protected String qualifica;

    // Each accessor returns or stores the field exactly as given, with no trimming, validation or
    // defaulting.
    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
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

    public XMLGregorianCalendar getDataNa() {
        return dataNa;
    }

    // Stores the caller's calendar object itself, so mutating that object afterwards changes what
    // this record marshals.
    public void setDataNa(XMLGregorianCalendar value) {
        this.dataNa = value;
    }

    public String getLocalitaNascita() {
        return localitaNascita;
    }

    public void setLocalitaNascita(String value) {
        this.localitaNascita = value;
    }

    public String getProvNascita() {
        return provNascita;
    }

    public void setProvNascita(String value) {
        this.provNascita = value;
    }

    public String getIndirizzoSede() {
        return indirizzoSede;
    }

    public void setIndirizzoSede(String value) {
        this.indirizzoSede = value;
    }

    public String getNumCivicoSede() {
        return numCivicoSede;
    }

    public void setNumCivicoSede(String value) {
        this.numCivicoSede = value;
    }

    public String getLocalitaSede() {
        return localitaSede;
    }

    public void setLocalitaSede(String value) {
        this.localitaSede = value;
    }

    public String getProvSede() {
        return provSede;
    }

    public void setProvSede(String value) {
        this.provSede = value;
    }

    public String getCapSede() {
        return capSede;
    }

    public void setCapSede(String value) {
        this.capSede = value;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String value) {
        this.telefono = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getQualifica() {
        return qualifica;
    }

    public void setQualifica(String value) {
        this.qualifica = value;
    }
}
