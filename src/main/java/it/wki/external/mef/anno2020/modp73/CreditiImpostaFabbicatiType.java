/*
 * Binds a Crediti_Imposta_Fabbicati_Type element made of one nested ResiduoFabbricatiType object
 * and one text value. The nested object is not created here: its getter returns null until one is
 * set or unmarshalled, and after that returns the same instance, so edits to it reach the output.
 */
package it.wki.external.mef.anno2020.modp73;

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
