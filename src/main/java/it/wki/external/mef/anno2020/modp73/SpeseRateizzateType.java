/*
 * Maps a two-element XML type to fields through JAXB, with Codice written before Importo; values
 * are kept as text, and the accessors only read and store them.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Rateizzate_Type", propOrder = {
    "codice",
    "importo"
})
public class SpeseRateizzateType {

    @XmlElement(name = "Codice")
    protected String codice;
    // Importo is the required element; Codice may be missing, leaving that field null.
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}
