/*
 * Root element ElencoFamiliari, holding a list of familiare entries of type FamiliareType.
 */
package it.wki.external.webdesk.familiari;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "familiare"
})
@XmlRootElement(name = "ElencoFamiliari")
public class ElencoFamiliari {

    @XmlElement(name = "familiare")
    protected List<FamiliareType> familiare;

    // Never returns null: the list is created on first access and returned itself, so entries
    // added to it are marshalled.
    public List<FamiliareType> getFamiliare() {
        if (familiare == null) {
            familiare = new ArrayList<FamiliareType>();
        }
        return this.familiare;
    }

}
