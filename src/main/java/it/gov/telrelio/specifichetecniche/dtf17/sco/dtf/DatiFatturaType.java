/*
 * Root content of a submission: an optional header, then DTE for issued invoices, DTR for received
 * invoices or ANN for a cancellation, plus a versione attribute. JAXB reads the fields directly
 * and writes the children in the order header, DTE, DTR, ANN.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati delle fatture emesse (DTE) o ricevute (DTR), o annullamento di un invio (ANN).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFattura_Type", propOrder = {
    "datiFatturaHeader",
    "dte",
    "dtr",
    "ann"
})
public class DatiFatturaType {

    @XmlElement(name = "DatiFatturaHeader")
    protected DatiFatturaHeaderType datiFatturaHeader;
    // The class accepts any combination of DTE, DTR and ANN; the code that builds the object
    // decides which of them are set.
    @XmlElement(name = "DTE")
    protected DTEType dte;
    @XmlElement(name = "DTR")
    protected DTRType dtr;
    @XmlElement(name = "ANN")
    protected ANNType ann;
    // Written as an XML attribute of this element, not as a child. It is marked required for the
    // schema, yet it stays null until set.
    @XmlAttribute(name = "versione", required = true)
    protected String versione;

    public DatiFatturaHeaderType getDatiFatturaHeader() {
        return datiFatturaHeader;
    }

    public void setDatiFatturaHeader(DatiFatturaHeaderType value) {
        this.datiFatturaHeader = value;
    }

    public DTEType getDte() {
        return dte;
    }

    public void setDte(DTEType value) {
        this.dte = value;
    }

    public DTRType getDtr() {
        return dtr;
    }

    public void setDtr(DTRType value) {
        this.dtr = value;
    }

    public ANNType getAnn() {
        return ann;
    }

    public void setAnn(ANNType value) {
        this.ann = value;
    }

    public String getVersione() {
        return versione;
    }

    public void setVersione(String value) {
        this.versione = value;
    }
}
