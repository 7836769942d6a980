/*
 * Binds one request parameter as a key attribute plus text content, e.g. <request-parameter
 * key="a">1</request-parameter> gives key "a" and value "1".
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HttpParameterType", propOrder = {"value"})
public class HttpParameterType {

    // required marks the attribute mandatory in a generated schema; unmarshalling without one may
    // still leave key null.
    @XmlAttribute(name = "key", required = true)
    protected String key;
    @XmlValue
    protected String value;

    public String getKey() { return key; }
    public void setKey(String value) { this.key = value; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
