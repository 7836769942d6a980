/*
 * Adds an optional ImportoSpese text element to the RedditiRitenuteType mapping. The inherited
 * ImportoRedditi and ImportoRitenute elements are written before it.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Spese_Type", propOrder = {
    "importoSpese"
})
public class RedditiRitenuteSpeseType
    extends RedditiRitenuteType {

    // Stored as raw text; nothing here parses it into a number.
    @XmlElement(name = "ImportoSpese")
    protected String importoSpese;

    public String getImportoSpese() {
        return importoSpese;
    }

    public void setImportoSpese(String value) {
        this.importoSpese = value;
    }

}
