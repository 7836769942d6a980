/*
 * JAXB binding for a command that sends invoice state updates to Webdesk. It holds the environment
 * and authentication, a required bills wrapper with one bill element per invoice, an optional
 * pj-result and an optional timeout attribute. The Bills-to-Bill nesting mirrors the XML, where a
 * bills element contains repeated bill elements. Bills has no setter for its list, so entries are
 * added through getBill, both by the unmarshaller and by code that builds a command.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskUpdateInvoiceOneType", propOrder = {
    "environment",
    "authentication",
    "bills",
    "pjResult"
})
public class WebdeskUpdateInvoiceOneType {

    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected WebdeskAuthenticationType authentication;
    // The bills wrapper is marked required, but the list inside it can still be empty.
    @XmlElement(required = true)
    protected WebdeskUpdateInvoiceOneType.Bills bills;
    @XmlElement(name = "pj-result")
    protected String pjResult;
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

    public WebdeskUpdateInvoiceOneType.Bills getBills() {
        return bills;
    }

    public void setBills(WebdeskUpdateInvoiceOneType.Bills value) {
        this.bills = value;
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

    // Wrapper type for the bills element; its schema type is anonymous (name ""), so it exists
    // only nested here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bill"
    })
    public static class Bills {

        // No @XmlElement, so each entry is read and written as a bill element, named after the
        // field.
        protected List<WebdeskUpdateInvoiceOneType.Bills.Bill> bill;

        // Lazy creation: the first call stores a new ArrayList, so the getter never returns null
        // and bills added through it are the ones marshalled.
        public List<WebdeskUpdateInvoiceOneType.Bills.Bill> getBill() {
            if (bill == null) {
                bill = new ArrayList<WebdeskUpdateInvoiceOneType.Bills.Bill>();
            }
            return this.bill;
        }

        /**
         * One invoice: its id, the exchange system's status code and message, and its new state.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "guid",
            "sidStatusCode",
            "sidStatusMessage",
            "state"
        })
        public static class Bill {

            // guid is the only required child of a bill; the status code, message and state stay
            // null when absent.
            @XmlElement(required = true)
            protected String guid;
            // Code and message are both kept as strings; nothing in this class ties one to the
            // other.
            @XmlElement(name = "sid-status-code")
            protected String sidStatusCode;
            @XmlElement(name = "sid-status-message")
            protected String sidStatusMessage;
            // No @XmlElement, so the element name is state, taken from the field.
            protected String state;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String value) {
                this.guid = value;
            }

            public String getSidStatusCode() {
                return sidStatusCode;
            }

            public void setSidStatusCode(String value) {
                this.sidStatusCode = value;
            }

            public String getSidStatusMessage() {
                return sidStatusMessage;
            }

            public void setSidStatusMessage(String value) {
                this.sidStatusMessage = value;
            }

            public String getState() {
                return state;
            }

            public void setState(String value) {
                this.state = value;
            }

        }

    }

}
