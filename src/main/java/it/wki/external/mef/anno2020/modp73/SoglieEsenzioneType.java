/*
 * Carries an exemption section with a threshold value and a total-exemption marker, both kept as
 * optional text and written in that order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soglie_Esenzione_Type", propOrder = {
    "sogliaEsenzione",
    "esenzioneTotale"
})
public class SoglieEsenzioneType {

    @XmlElement(name = "SogliaEsenzione")
    protected String sogliaEsenzione;
    // Stored as a String rather than a Byte like the marker fields elsewhere in this package, so
    // any text is accepted here unchanged.
    @XmlElement(name = "EsenzioneTotale")
    protected String esenzioneTotale;

    public String getSogliaEsenzione() {
        return sogliaEsenzione;
    }

    public void setSogliaEsenzione(String value) {
        this.sogliaEsenzione = value;
    }

    public String getEsenzioneTotale() {
        return esenzioneTotale;
    }

    public void setEsenzioneTotale(String value) {
        this.esenzioneTotale = value;
    }

}
