/*
 * JAXB wrapper for repeated Onere elements; getOnere gives back the backing list, not a copy.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfOnere complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOnere", propOrder = { "onere" })
public class ArrayOfOnere {

    @XmlElement(name = "Onere", nillable = true)
    protected List<Onere> onere;

    public List<Onere> getOnere() {
        // The list is made on the first call, so callers can iterate over it or add to it without
        // a null check.
        if (onere == null) {
            onere = new ArrayList<Onere>();
        }
        return this.onere;
    }
}
