/*
 * Untyped list behind the profile service's Cookies element, with one anyType element for each
 * entry. It is typed Object because the schema leaves the type of the entries open.
 */
package it.wki.sispac.carrier.external.ipsoasite;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAnyType", namespace = "http://wki.it/profile/", propOrder = {"anyType"})
public class ArrayOfAnyType {

    // Because the element is nillable, a null entry is written as a nil element.
    @XmlElement(name = "anyType", namespace = "http://wki.it/profile/", nillable = true)
    protected List<Object> anyType;

    public List<Object> getAnyType() {
        if (anyType == null) {
            anyType = new ArrayList<Object>();
        }
        return this.anyType;
    }
}
