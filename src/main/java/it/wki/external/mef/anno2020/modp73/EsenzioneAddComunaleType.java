/*
 * Holds two optional SoglieEsenzioneType blocks, with SogliaEsenzioneSaldo written before
 * SogliaEsenzioneAcconto.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esenzione_Add_Comunale_Type", propOrder = {
    "sogliaEsenzioneSaldo",
    "sogliaEsenzioneAcconto"
})
public class EsenzioneAddComunaleType {

    // Both fields share one type but are independent references; assigning the same object to both
    // makes JAXB write its content under both elements.
    @XmlElement(name = "SogliaEsenzioneSaldo")
    protected SoglieEsenzioneType sogliaEsenzioneSaldo;
    @XmlElement(name = "SogliaEsenzioneAcconto")
    protected SoglieEsenzioneType sogliaEsenzioneAcconto;

    public SoglieEsenzioneType getSogliaEsenzioneSaldo() {
        return sogliaEsenzioneSaldo;
    }

    public void setSogliaEsenzioneSaldo(SoglieEsenzioneType value) {
        this.sogliaEsenzioneSaldo = value;
    }

    public SoglieEsenzioneType getSogliaEsenzioneAcconto() {
        return sogliaEsenzioneAcconto;
    }

    public void setSogliaEsenzioneAcconto(SoglieEsenzioneType value) {
        this.sogliaEsenzioneAcconto = value;
    }

}
