/*
 * Binds one giorno element of MensileDipendenteType; JAXB reads and writes its three fields
 * directly.
 */
package it.wki.external.webdesk.giornaliera;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A day of an employee's monthly attendance sheet: the day of the month, its reason code and hours.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GiornoType", propOrder = {
    "giorno",
    "causale",
    "ore"
})
public class GiornoType {

    // This is an Integer, so the element text is parsed as a whole number, and a missing element
    // leaves null.
    @XmlElement(name = "giorno")
    protected Integer giorno;
    @XmlElement(name = "causale")
    protected String causale;
    // ore stays a String, so JAXB does no numeric parsing. Its text, separator included, passes
    // through unchanged.
    @XmlElement(name = "ore")
    protected String ore;

    public Integer getGiorno() {
        return giorno;
    }

    public void setGiorno(Integer value) {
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
