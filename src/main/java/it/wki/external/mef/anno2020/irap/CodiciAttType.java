/*
 * Binds a repeating XML element through JAXB: a list of CodiceAttivita entries, each a Sezione and
 * Valore pair held as strings, written one element per entry in list order.
 */
package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Codici_Att_Type", propOrder = {
        "codiceAttivita"
})
public class CodiciAttType {

    @XmlElement(name = "CodiceAttivita", required = true)
    protected List<CodiciAttType.CodiceAttivita> codiceAttivita;

    // Creates the list on first call and returns the live list rather than a copy, so callers add
    // entries through it in place of a setter; repeated calls return the same list.
    public List<CodiciAttType.CodiceAttivita> getCodiceAttivita() {
        if (codiceAttivita == null) {
            codiceAttivita = new ArrayList<>();
        }
        return this.codiceAttivita;
    }
    // name = "" makes this an anonymous type nested inside each CodiceAttivita element rather than
    // a named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "sezione",
            "valore"
    })
    public static class CodiceAttivita {

        @XmlElement(name = "Sezione")
        protected String sezione;
        @XmlElement(name = "Valore")
        protected String valore;

        public String getSezione() {
            return sezione;
        }

        public void setSezione(String value) {
            this.sezione = value;
        }

        public String getValore() {
            return valore;
        }

        public void setValore(String value) {
            this.valore = value;
        }

    }

}
