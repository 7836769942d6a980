/*
 * Binds an element whose whole text content becomes a single string; JAXB fills the field
 * directly, and the getter and setter serve only Java callers.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostProcessingType", propOrder = {"value"})
public class PostProcessingType {

    @XmlValue
    protected String value;

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
