/*
 * JAXB binding pairing a customer's code with its CustomerType. The code uses an element reference
 * so that an absent element and a present-but-nil element stay distinguishable.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MnemonicCode complex type: the mnemonic code of a customer and its kind of subject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MnemonicCode", propOrder = {
    "code",
    "customerType"
})
public class MnemonicCode {

    // A null field means the Code element was absent. A JAXBElement whose value is nil means the
    // element was present but empty, so setCode needs a JAXBElement built with this name and
    // namespace.
    @XmlElementRef(name = "Code", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> code;
    // Plain element: it is null when the response omits CustomerType.
    @XmlElement(name = "CustomerType")
    protected CustomerType customerType;

    public JAXBElement<String> getCode() {
        return code;
    }

    public void setCode(JAXBElement<String> value) {
        this.code = value;
    }

    public CustomerType getCustomerType() {
        return customerType;
    }

    public void setCustomerType(CustomerType value) {
        this.customerType = value;
    }

}
