/*
 * Wraps the single required basic-authentication child, which holds the credentials object.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Autenticazione HTTP verso un servizio. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HttpAuthentication", propOrder = {"basicAuthentication"})
public class HttpAuthentication {

    // Marked required for the schema only; without schema validation an omitted element leaves
    // this null.
    @XmlElement(name = "basic-authentication", required = true)
    protected BasicAuthentication basicAuthentication;

    public BasicAuthentication getBasicAuthentication() {
        return basicAuthentication;
    }

    public void setBasicAuthentication(BasicAuthentication value) {
        this.basicAuthentication = value;
    }
}
