/*
 * Root of the WebDesk document. Its repeated azienda elements open the tree AziendaType, then
 * MensileAziendaType and MensileDipendenteType, then DipendenteType and GiornoType.
 */
package it.wki.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "azienda"
})
@XmlRootElement(name = "WebDesk")
public class WebDesk {

    @XmlElement(name = "azienda")
    protected List<AziendaType> azienda;

    // Lazy, live list with no setter; add the azienda entries to it before marshalling.
    public List<AziendaType> getAzienda() {
        if (azienda == null) {
            azienda = new ArrayList<AziendaType>();
        }
        return this.azienda;
    }

}
