/*
 * JAXB wrapper that marshals a list of Census entries as repeated Census elements; it is the
 * census argument of attivaProtSW.
 */
package it.wki.sispac.carrier.external.cosmonetv2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCensus", namespace = "http://tempuri.org/", propOrder = {
    "census"
})
public class ArrayOfCensus {

    @XmlElement(name = "Census", namespace = "http://tempuri.org/", nillable = true)
    protected List<Census> census;

    // Builds the list on first access and returns the live list, so entries are added to it in
    // place; there is no setter.
    public List<Census> getCensus() {
        if (census == null) {
            census = new ArrayList<Census>();
        }
        return this.census;
    }

}
