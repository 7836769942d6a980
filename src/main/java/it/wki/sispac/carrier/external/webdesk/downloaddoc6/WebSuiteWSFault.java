/*
 * Holds the detail of a SOAP fault from the download service as two optional strings, which JAXB
 * maps straight from the fields.
 */
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault detail payload of the download service; both code and message are optional and may be
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebSuiteWSFault", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "codeError", "message" })
public class WebSuiteWSFault {

    // Wrapping the element reference in JAXBElement lets a null field (element absent) differ from
    // an element that is present but nil. The JAXBElement's own name decides which element is
    // written.
    @XmlElementRef(name = "CodeError", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codeError;
    @XmlElementRef(name = "Message", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> message;

    // Returns null when the fault carried no CodeError. A wrapper that is present still holds a
    // null value when the element came as nil, so check both before calling getValue.
    public JAXBElement<String> getCodeError() {
        return codeError;
    }

    public void setCodeError(JAXBElement<String> value) {
        this.codeError = value;
    }

    public JAXBElement<String> getMessage() {
        return message;
    }

    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

}
