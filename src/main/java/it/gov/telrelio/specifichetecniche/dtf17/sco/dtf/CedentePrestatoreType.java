/*
 * Identifies a party by its fiscal identifiers and optional descriptive data. DTEType uses it for
 * the sending supplier, and DTRType uses the same type for the receiving customer. JAXB maps the
 * fields directly and writes IdentificativiFiscali before AltriDatiIdentificativi.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Soggetto che trasmette: identificativi fiscali e altri dati.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedentePrestatore_Type", propOrder = {
    "identificativiFiscali",
    "altriDatiIdentificativi"
})
public class CedentePrestatoreType {

    // Marked required for the schema, but nothing here stops it from being null.
    @XmlElement(name = "IdentificativiFiscali", required = true)
    protected IdentificativiFiscaliType identificativiFiscali;
    @XmlElement(name = "AltriDatiIdentificativi")
    protected AltriDatiIdentificativiType altriDatiIdentificativi;

    public IdentificativiFiscaliType getIdentificativiFiscali() {
        return identificativiFiscali;
    }

    public void setIdentificativiFiscali(IdentificativiFiscaliType value) {
        this.identificativiFiscali = value;
    }

    public AltriDatiIdentificativiType getAltriDatiIdentificativi() {
        return altriDatiIdentificativi;
    }

    public void setAltriDatiIdentificativi(AltriDatiIdentificativiType value) {
        this.altriDatiIdentificativi = value;
    }
}
