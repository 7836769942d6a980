/*
 * JAXB binding for a result holding a name, an address and a valid flag, all optional and accepted
 * in any order because propOrder is empty.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AEViesResultType", propOrder = {})
public class AEViesResultType {

    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "address")
    protected String address;
    @XmlElement(name = "valid")
    protected Boolean valid;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    // Returns the Boolean wrapper: null means the valid element was absent, which is distinct from
    // false.
    public Boolean isValid() {
        return valid;
    }

    public void setValid(Boolean value) {
        this.valid = value;
    }

}
