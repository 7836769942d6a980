/*
 * Binds a Crediti_Imposta_Fabbicati_Type node to a nested ResiduoFabbricatiType followed by a
 * CanoniLocazioneNonPercepiti string, both optional.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fabbicati_Type", propOrder = {
    "residuoFabbricati",
    "canoniLocazioneNonPercepiti"
})
public class CreditiImpostaFabbicatiType {

    // The setter stores the reference it is given, so changes made through getResiduoFabbricati
    // afterwards appear in later marshalling, and null omits the element.
    @XmlElement(name = "ResiduoFabbricati")
    protected ResiduoFabbricatiType residuoFabbricati;
    @XmlElement(name = "CanoniLocazioneNonPercepiti")
    protected String canoniLocazioneNonPercepiti;

    public ResiduoFabbricatiType getResiduoFabbricati() {
        return residuoFabbricati;
    }

    public void setResiduoFabbricati(ResiduoFabbricatiType value) {
        this.residuoFabbricati = value;
    }

    public String getCanoniLocazioneNonPercepiti() {
        return canoniLocazioneNonPercepiti;
    }

    public void setCanoniLocazioneNonPercepiti(String value) {
        this.canoniLocazioneNonPercepiti = value;
    }

}
