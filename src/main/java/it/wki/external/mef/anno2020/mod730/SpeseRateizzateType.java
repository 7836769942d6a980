/*
 * Binds one Spese_Rateizzate_Type entry as a Codice and Importo pair, marshalled in that order.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // Codice is optional while Importo is required, and the amount stays a String, so no numeric
    // parsing or formatting happens here.
    @XmlElement(name = "Codice")
    protected String codice;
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
