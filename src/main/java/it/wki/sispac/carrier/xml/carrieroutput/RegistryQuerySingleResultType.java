/*
 * One registry query outcome: id is an XML attribute of the result element, while code and
 * description are child elements in any order. code is a primitive long, so a missing code reads
 * 0; id and description stay null when absent.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQuerySingleResultType", propOrder = {})
public class RegistryQuerySingleResultType {
    @XmlAttribute(name = "id")
    protected String id;
    @XmlElement(name = "code")
    protected long code;
    @XmlElement(name = "description")
    protected String description;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
