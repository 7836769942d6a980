/*
 * Holds a postal address, used for the Sede and StabileOrganizzazione elements of
 * AltriDatiIdentificativiType. Every part is a string, so postal code, province and country values
 * are carried as text without format checks. JAXB maps the fields directly, and propOrder fixes
 * the element order from street through to country.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Indirizzo della sede o della stabile organizzazione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Indirizzo_Type", propOrder = {
    "indirizzo",
    "numeroCivico",
    "cap",
    "comune",
    "provincia",
    "nazione"
})
public class IndirizzoType {

    @XmlElement(name = "Indirizzo", required = true)
    protected String indirizzo;
    // Optional, like Provincia; a null value leaves the element out of the output.
    @XmlElement(name = "NumeroCivico")
    protected String numeroCivico;
    // The XML element is named CAP while the Java field is cap. Renaming the field would not
    // change the element name, which comes from this annotation.
    @XmlElement(name = "CAP", required = true)
    protected String cap;
    @XmlElement(name = "Comune", required = true)
    protected String comune;
    @XmlElement(name = "Provincia")
    protected String provincia;
    @XmlElement(name = "Nazione", required = true)
    protected String nazione;

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String value) {
        this.indirizzo = value;
    }

    public String getNumeroCivico() {
        return numeroCivico;
    }

    public void setNumeroCivico(String value) {
        this.numeroCivico = value;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String value) {
        this.cap = value;
    }

    public String getComune() {
        return comune;
    }

    public void setComune(String value) {
        this.comune = value;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String value) {
        this.provincia = value;
    }

    public String getNazione() {
        return nazione;
    }

    public void setNazione(String value) {
        this.nazione = value;
    }
}
