/*
 * Name and value pair of one cookie from the profile service, bound by JAXB as the elements Name
 * and then Value in the profile namespace.
 */
package it.wki.sispac.carrier.external.ipsoasite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cookie", namespace = "http://wki.it/profile/", propOrder = {"name", "value"})
public class Cookie {

    // Both strings pass through unchanged, and an absent element leaves its field null.
    @XmlElement(name = "Name", namespace = "http://wki.it/profile/")
    protected String name;
    @XmlElement(name = "Value", namespace = "http://wki.it/profile/")
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
