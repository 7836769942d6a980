/*
 * Root PagatoElettronico element in the wki namespace, with a list of per-account
 * electronic-payment details. It parallels PagatoContanti1, and TotaliType holds it beside a
 * decimal element of the same local name.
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
@XmlRootElement(name = "PagatoElettronico", namespace = "http://wki/corrispettivi/v1.0")
public class PagatoElettronico1 {

    @XmlElement(name = "Dettaglio", required = true)
    protected List<PagatoElettronicoType> dettaglio;

    // Returns the live list, creating it on first use. There is no setter, so entries are added to
    // the returned list.
    public List<PagatoElettronicoType> getDettaglio() {
        if (dettaglio == null) {
            dettaglio = new ArrayList<PagatoElettronicoType>();
        }
        return this.dettaglio;
    }

}
