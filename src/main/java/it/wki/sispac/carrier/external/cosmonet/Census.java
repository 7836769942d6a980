/*
 * JAXB bean for one census entry: a Field element and a Value element in the tempuri namespace,
 * marshalled in that order. ArrayOfCensus collects these for the CosmoNET calls.
 */
package it.wki.sispac.carrier.external.cosmonet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un dato di censimento: nome del campo e valore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Census", namespace = "http://tempuri.org/", propOrder = {
    "field",
    "value"
})
public class Census {

    // Both elements are optional on the wire, so a field left null is omitted from the XML rather
    // than sent empty.
    @XmlElement(name = "Field", namespace = "http://tempuri.org/")
    protected String field;
    @XmlElement(name = "Value", namespace = "http://tempuri.org/")
    protected String value;

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
