/*
 * Maps two optional amount elements held as plain strings. It also serves as the base of
 * RedditiRitenuteSpeseType.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Type", propOrder = {
    "importoRedditi",
    "importoRitenute"
})
@XmlSeeAlso({
    RedditiRitenuteSpeseType.class
})
public class RedditiRitenuteType {

    // Null when the element is absent. An empty element gives an empty string.
    @XmlElement(name = "ImportoRedditi")
    protected String importoRedditi;
    @XmlElement(name = "ImportoRitenute")
    protected String importoRitenute;

    public String getImportoRedditi() {
        return importoRedditi;
    }

    public void setImportoRedditi(String value) {
        this.importoRedditi = value;
    }

    public String getImportoRitenute() {
        return importoRitenute;
    }

    public void setImportoRitenute(String value) {
        this.importoRitenute = value;
    }

}
