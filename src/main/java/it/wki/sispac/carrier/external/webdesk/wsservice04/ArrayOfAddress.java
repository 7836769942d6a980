/*
 * JAXB binding for an element that wraps a sequence of Address entries. The getter returns the
 * live list, so callers fill the message by adding to that list.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfAddress complex type: a list of Address items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAddress", propOrder = {
    "address"
})
public class ArrayOfAddress {

    @XmlElement(name = "Address", nillable = true)
    protected List<Address> address;

    public List<Address> getAddress() {
        // Created on first access, so a message with no Address children still gives an empty list
        // and the getter never returns null.
        if (address == null) {
            address = new ArrayList<Address>();
        }
        return this.address;
    }

}
