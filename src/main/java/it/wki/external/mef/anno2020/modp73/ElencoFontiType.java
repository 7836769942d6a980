/*
 * Wraps a required, repeatable list of Fonte elements and nothing else.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElencoFontiType", propOrder = {
    "fonte"
})
public class ElencoFontiType {

    @XmlElement(name = "Fonte", required = true)
    protected List<FonteType> fonte;

    // Creates the list lazily and returns the live instance; with no setter, callers fill it via
    // add, and an empty list writes no Fonte element.
    public List<FonteType> getFonte() {
        if (fonte == null) {
            fonte = new ArrayList<FonteType>();
        }
        return this.fonte;
    }

}
