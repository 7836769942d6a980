/*
 * Binds one error entry made of two text elements, Codice and Descrizione, read and written
 * through the fields.
 */
package it.wki.external.xml.sdiciva.message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErroreType", propOrder = {
    "codice",
    "descrizione"
})
public class ErroreType {

    // The element names begin with a capital letter while the fields do not. The name attribute
    // sets the XML spelling, and matching is case-sensitive.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Descrizione")
    protected String descrizione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

}
