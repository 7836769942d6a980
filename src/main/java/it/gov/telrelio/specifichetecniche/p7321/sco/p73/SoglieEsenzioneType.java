/*
 * Binds two optional text elements, SogliaEsenzione and EsenzioneTotale, through JAXB field
 * access. Each accessor just reads or replaces one String.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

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

    // Both values stay as raw text, so any comparison or arithmetic must parse them first. Either
    // one may be null when its element is missing.
    @XmlElement(name = "SogliaEsenzione")
    protected String sogliaEsenzione;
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
