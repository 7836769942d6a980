/*
 * Binds a code and an amount, both marked required, to a bean whose plain accessors accept any
 * value, null included.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

    // Marking both required makes the generated schema demand each element, but a setter given
    // null still makes that element disappear on output.
    @XmlElement(name = "Codice", required = true)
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
