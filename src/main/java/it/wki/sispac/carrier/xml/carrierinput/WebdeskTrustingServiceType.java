/*
 * JAXB binding for a Webdesk trusting-service command: the required environment and authentication
 * block, an optional pj-result string and an optional timeout attribute. It has the same element
 * order and the same authentication and pj-result elements as WebdeskUpdateInvoiceOneType, which
 * adds a list of bills.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskTrustingServiceType", propOrder = {
    "environment",
    "authentication",
    "pjResult"
})
public class WebdeskTrustingServiceType {

    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected WebdeskAuthenticationType authentication;
    // Optional; null when pj-result is absent.
    @XmlElement(name = "pj-result")
    protected String pjResult;
    // Integer rather than int, so an absent attribute reads as null and callers choose the
    // default.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

    public WebdeskAuthenticationType getAuthentication() {
        return authentication;
    }

    public void setAuthentication(WebdeskAuthenticationType value) {
        this.authentication = value;
    }

    public String getPjResult() {
        return pjResult;
    }

    public void setPjResult(String value) {
        this.pjResult = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
