package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Totale componenti da indicare in IK
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Totale_Componenti_IK_Type", propOrder = {
    "totale"
})
public class TotaleComponentiIKType {

    /**
     * Totale IK delle  società partecipanti alla trasparenza fiscale di cui all’art. 115 del TUIR (mod. IK)
     *
     */
    @XmlElement(name = "Totale")
    protected String totale;

    // The total is held as text, so no number format is checked on the way in or out.
    public String getTotale() {
        return totale;
    }

    public void setTotale(String totale) {
        this.totale = totale;
    }

}
