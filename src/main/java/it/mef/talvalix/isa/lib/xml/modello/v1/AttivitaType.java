/*
 * JAXB binding for a required, repeatable ateco element. It is read and filled only through one
 * list that is created on demand.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attivitaType", propOrder = { "ateco" })
public class AttivitaType {

    @XmlElement(required = true)
    protected List<AtecoType> ateco;

    // Creates the list on first call and returns the live list, not a copy. With no setter,
    // callers add entries by changing the returned list.
    public List<AtecoType> getAteco() {
        if (ateco == null) {
            ateco = new ArrayList<AtecoType>();
        }
        return this.ateco;
    }

}
