/*
 * Carries the identity, birth data, office address and contacts of one party as a JAXB bean for
 * the SoggettoFatturanteWS element of a SOAP request. Access is by field, so JAXB reads and writes
 * the seventeen fields directly and ignores the getters and setters; logic added to a setter would
 * not run when a response is unmarshalled. Elements are written in the propOrder sequence, which
 * lists the Java field names, while the XML names come from each @XmlElement.
 */
package it.wki.sispac.carrier.external.ark.service62;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SoggettoFatturanteWS complex type.
 * The invoicing party of an invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoggettoFatturanteWS", propOrder = {
    "codice",
    "codfisc",
    "partitaIva",
    "cognome",
    "nome",
    "denominazione",
    "sesso",
    "dataNa",
    "localitaNascita",
    "provNascita",
    "indirizzoSede",
    "numCivicoSede",
    "localitaSede",
    "capSede",
    "telefono",
    "fax",
    "email"
})
public class SoggettoFatturanteWS {

    // The element names start with a capital letter while the fields do not; a null String field
    // is left out of the XML, not sent empty, because none of these elements is declared nillable.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Codfisc")
    protected String codfisc;
    @XmlElement(name = "PartitaIva")
    protected String partitaIva;
    @XmlElement(name = "Cognome")
    protected String cognome;
    // Cognome, Nome and Denominazione are independent fields; nothing here requires any of them or
    // stops all three being set.
    @XmlElement(name = "Nome")
    protected String nome;
    @XmlElement(name = "Denominazione")
    protected String denominazione;
    @XmlElement(name = "Sesso")
    protected String sesso;
    // The schema type makes JAXB write the calendar as an xs:dateTime: a value of year 1980, month
    // 5, day 1, time 00:00:00 with no timezone is written as 1980-05-01T00:00:00, and a set
    // timezone appends its offset.
    @XmlElement(name = "DataNa")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNa;
    @XmlElement(name = "LocalitaNascita")
    protected String localitaNascita;
    @XmlElement(name = "ProvNascita")
    protected String provNascita;
    @XmlElement(name = "IndirizzoSede")
    protected String indirizzoSede;
    // The house number is a String, so it is sent exactly as given, with no numeric parsing.
    @XmlElement(name = "NumCivicoSede")
    protected String numCivicoSede;
    @XmlElement(name = "LocalitaSede")
    protected String localitaSede;
    // The postal code is a String as well, which keeps leading zeros, as in 00100, that an int
    // would drop.
    @XmlElement(name = "CapSede")
    protected String capSede;
    @XmlElement(name = "Telefono")
    protected String telefono;
    @XmlElement(name = "Fax")
    protected String fax;
    @XmlElement(name = "Email")
    protected String email;

    // Accessors only read and write the field; JAXB does not call them.
    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getCodfisc() {
        return codfisc;
    }

    public void setCodfisc(String value) {
        this.codfisc = value;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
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

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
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

}
