/*
 * JAXB binding for T_AVATLIST, with each VAT element unmarshalled into one TVAT list entry.
 */
package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_AVATLIST", propOrder = {
    "vat"
})
public class TAVATLIST {

    @XmlElement(name = "VAT")
    protected List<TVAT> vat;

    // Returns the live list and creates it empty on first call; with no setter, callers fill it by
    // adding to this list.
    public List<TVAT> getVAT() {
        if (vat == null) {
            vat = new ArrayList<TVAT>();
        }
        return this.vat;
    }

}
