/*
 * Root of the ElencoStudiDiSettore document: repeated soggetto elements, each a SoggettoType
 * carrying its own list of campiStudiDiSettore entries.
 */
package it.wki.external.webdesk.studisettore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "soggetto"
})
@XmlRootElement(name = "ElencoStudiDiSettore")
public class ElencoStudiDiSettore {

    @XmlElement(name = "soggetto")
    protected List<SoggettoType> soggetto;

    // Lazy, live list; it is empty rather than null when no soggetto element is present.
    public List<SoggettoType> getSoggetto() {
        if (soggetto == null) {
            soggetto = new ArrayList<SoggettoType>();
        }
        return this.soggetto;
    }

}
