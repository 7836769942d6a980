/*
 * Root of the ElencoOneri document: a container of repeated onere elements, each an OnereType.
 */
package it.wki.external.webdesk.oneri;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "onere"
})
@XmlRootElement(name = "ElencoOneri")
public class ElencoOneri {

    @XmlElement(name = "onere")
    protected List<OnereType> onere;

    // Lazy, live list; an empty list marshals to a root element with no onere children.
    public List<OnereType> getOnere() {
        if (onere == null) {
            onere = new ArrayList<OnereType>();
        }
        return this.onere;
    }

}
