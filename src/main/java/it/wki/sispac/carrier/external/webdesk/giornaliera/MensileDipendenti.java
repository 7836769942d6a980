/*
 * JAXB bean for one employee record, holding CodiceFiscale, DataAssunzione and Matricola as plain
 * strings. With FIELD access, JAXB reads and writes the fields directly, so the getters and
 * setters do not affect marshalling. propOrder fixes the element order in the XML.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MensileDipendenti complex type: an employee of the company to set up before the sheet is imported.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MensileDipendenti", propOrder = { "codiceFiscale", "dataAssunzione", "matricola" })
public class MensileDipendenti {

    // A null value leaves the element out of the XML, because these elements are not nillable.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // The date is kept as free text, so nothing here checks its format; the string set is written
    // unchanged.
    @XmlElement(name = "DataAssunzione")
    protected String dataAssunzione;
    // Also just a string, with no check on length or content.
    @XmlElement(name = "Matricola")
    protected String matricola;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getDataAssunzione() {
        return dataAssunzione;
    }

    public void setDataAssunzione(String value) {
        this.dataAssunzione = value;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }
}
