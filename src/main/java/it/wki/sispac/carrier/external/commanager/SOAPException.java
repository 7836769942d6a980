/*
 * JAXB bean for the SOAPException fault detail, holding only a message string;
 * SOAPException_Exception carries it. It is not a Throwable and has no relation to
 * javax.xml.soap.SOAPException despite the shared name.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SOAPException", namespace = "http://ws.commanager.wki.it/", propOrder = {"message"})
public class SOAPException {

    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
