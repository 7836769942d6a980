package it.wki.sispac.carrier.external.webdesk.giornaliera.ggw;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the GGGiorno02 complex type: a day of the sheet: the day of the month, its reason code and hours.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GGGiorno02", propOrder = { "giorno", "causale", "ore" })
public class GGGiorno02 {

    // Primitive, so an absent Giorno reads as 0 and a 0 value is always written. The two cannot be
    // told apart.
    @XmlElement(name = "Giorno")
    protected int giorno;
    @XmlElement(name = "Causale")
    protected String causale;
    // Hours travel as a String, and nothing here parses or formats them.
    @XmlElement(name = "Ore")
    protected String ore;

    public int getGiorno() {
        return giorno;
    }

    public void setGiorno(int value) {
        this.giorno = value;
    }

    public String getCausale() {
        return causale;
    }

    public void setCausale(String value) {
        this.causale = value;
    }

    public String getOre() {
        return ore;
    }

    public void setOre(String value) {
        this.ore = value;
    }
}
