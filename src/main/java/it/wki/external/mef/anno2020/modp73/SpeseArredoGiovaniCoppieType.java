/*
 * Records a furniture expense entry as an under-35 marker followed by an amount kept as text.
 */
package it.wki.external.mef.anno2020.modp73;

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

    // Boxed Byte, so null means the element is absent rather than zero. Unboxing a null value into
    // a primitive byte throws NullPointerException.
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
