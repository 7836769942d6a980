/*
 * Holds the repeatable DatiZfu entries of one section as a list of DatiZfuType for XML binding.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Zone_Franche_Urbane_Type", propOrder = {
    "datiZfu"
})
public class ZoneFrancheUrbaneType {

    @XmlElement(name = "DatiZfu", required = true)
    protected List<DatiZfuType> datiZfu;

    // Creates the list lazily and returns it live; callers add entries through it, since there is
    // no setter. required = true only shapes the schema, so the list may be empty here.
    public List<DatiZfuType> getDatiZfu() {
        if (datiZfu == null) {
            datiZfu = new ArrayList<DatiZfuType>();
        }
        return this.datiZfu;
    }

}
