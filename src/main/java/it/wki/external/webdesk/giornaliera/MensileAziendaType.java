/*
 * Binds mensileAzienda as a repeated causale text element collected into a list of strings.
 */
package it.wki.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MensileAziendaType", propOrder = {
    "causale"
})
public class MensileAziendaType {

    @XmlElement(name = "causale")
    protected List<String> causale;

    // Lazy, live list; each causale element becomes one entry, in document order.
    public List<String> getCausale() {
        if (causale == null) {
            causale = new ArrayList<String>();
        }
        return this.causale;
    }

}
