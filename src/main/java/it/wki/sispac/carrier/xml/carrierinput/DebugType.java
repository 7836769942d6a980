/*
 * JAXB binding for the debug-file element: its text content is the value, and its level attribute
 * is kept as free text.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DebugType", propOrder = {"value"})
public class DebugType {

    @XmlAttribute(name = "level")
    protected String level;
    // @XmlValue maps the element's text body here, so this type can have no child elements.
    @XmlValue
    protected String value;

    public String getLevel() { return level; }
    public void setLevel(String value) { this.level = value; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
