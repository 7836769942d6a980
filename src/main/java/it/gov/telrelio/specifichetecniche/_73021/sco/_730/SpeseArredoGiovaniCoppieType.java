/*
 * Carries two values for one XML element: a small integer flag read as a Byte and an amount kept
 * as raw text, both null when absent.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Giovani_Coppie_Type", propOrder = {
    "meno35Anni",
    "importo"
})
public class SpeseArredoGiovaniCoppieType {

    @XmlElement(name = "Meno35Anni")
    protected Byte meno35Anni;
    @XmlElement(name = "Importo")
    protected String importo;

    
    public Byte getMeno35Anni() {
        return meno35Anni;
    }

    public void setMeno35Anni(Byte value) {
        this.meno35Anni = value;
    }

    
    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}
