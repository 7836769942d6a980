package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Fabbicati_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fabbicati_Type", propOrder = {
    "residuoFabbricati",
    "canoniLocazioneNonPercepiti"
})
public class CreditiImpostaFabbicatiType {

    // Nested complex element; null leaves the whole ResiduoFabbricati block out of the output.
    @XmlElement(name = "ResiduoFabbricati")
    protected ResiduoFabbricatiType residuoFabbricati;
    @XmlElement(name = "CanoniLocazioneNonPercepiti")
    protected String canoniLocazioneNonPercepiti;

    /**
     * Recupera il valore della proprietà residuoFabbricati.
     *
     * @return possible object is
     *     {@link ResiduoFabbricatiType }
     *
     */
    public ResiduoFabbricatiType getResiduoFabbricati() {
        // Returns the stored instance itself, so changes made to it show up in this object.
        return residuoFabbricati;
    }

    /**
     * Imposta il valore della proprietà residuoFabbricati.
     *
     * @param value allowed object is
     *     {@link ResiduoFabbricatiType }
     *
     */
    public void setResiduoFabbricati(ResiduoFabbricatiType value) {
        this.residuoFabbricati = value;
    }

    /**
     * Recupera il valore della proprietà canoniLocazioneNonPercepiti.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCanoniLocazioneNonPercepiti() {
        return canoniLocazioneNonPercepiti;
    }

    /**
     * Imposta il valore della proprietà canoniLocazioneNonPercepiti.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCanoniLocazioneNonPercepiti(String value) {
        // Stored unvalidated as text.
        this.canoniLocazioneNonPercepiti = value;
    }

}
