/*
 * Binds a Codice element and an Importo element as Strings. JAXB reads and writes the fields
 * directly, and the accessors do no checks.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Rateizzate_Anni_Precedenti_Type", propOrder = {
    "codice",
    "importo"
})
public class SpeseRateizzateAnniPrecedentiType {

    @XmlElement(name = "Codice")
    protected String codice;
    // Importo is the only element marked required, yet nothing here stops it from being null when
    // it is set from code.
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
