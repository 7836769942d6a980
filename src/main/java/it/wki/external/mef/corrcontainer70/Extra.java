/*
 * Root Extra element in the wki corrispettivi namespace, holding a repeated Dettaglio list of
 * ExtraType entries.
 */
package it.wki.external.mef.corrcontainer70;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dettaglio"
})
@XmlRootElement(name = "Extra", namespace = "http://wki/corrispettivi/v1.0")
public class Extra {

    @XmlElement(name = "Dettaglio", required = true)
    protected List<ExtraType> dettaglio;

    // Creates the list on the first call and returns the live list, never a copy or null. There is
    // no setter, so callers add entries to it directly.
    public List<ExtraType> getDettaglio() {
        if (dettaglio == null) {
            dettaglio = new ArrayList<ExtraType>();
        }
        return this.dettaglio;
    }

}
