/*
 * Pairs two threshold blocks of the same type, SogliaEsenzioneSaldo and SogliaEsenzioneAcconto,
 * bound to XML by field access. Both are optional, and they are written in the order set by
 * propOrder.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

    // Both fields share one type, so the same handling code serves both thresholds. A null field
    // means the element was absent.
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
