/*
 * Root JAXB binding for a carrier-msg-receipt document: a type string, an optional suggestion
 * title, any number of suggestion lines and any number of receipts. The empty propOrder maps to an
 * unordered schema group, so the children of the root and of each receipt may come in any order.
 * SuggestionTitle and Receipt expose only getters, so their values are set by unmarshalling
 * through field access. The two lists are built lazily and filled through their getters.
 */
package it.wki.sispac.carrier.xml.carriermsgreceipt;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The carrier-msg-receipt document that ReceiptXmlWriter writes: the message type, an optional
 * suggestion and one receipt per message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "carrier-msg-receipt")
public class CarrierMsgReceipt {

    @XmlElement(name = "type")
    protected String type;
    @XmlElement(name = "suggestion-title")
    protected SuggestionTitle suggestionTitle;
    // Each suggestion element adds one string; nothing ties the number of lines to
    // suggestion-title.
    @XmlElement(name = "suggestion")
    protected List<String> suggestion;
    @XmlElement(name = "receipt")
    protected List<CarrierMsgReceipt.Receipt> receipt;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public SuggestionTitle getSuggestionTitle() {
        return suggestionTitle;
    }

    public void setSuggestionTitle(SuggestionTitle value) {
        this.suggestionTitle = value;
    }

    public List<String> getSuggestion() {
        if (suggestion == null) {
            suggestion = new ArrayList<String>();
        }
        return this.suggestion;
    }

    // Lazy like getSuggestion: never null, and receipts added to the returned list are the ones
    // marshalled.
    public List<CarrierMsgReceipt.Receipt> getReceipt() {
        if (receipt == null) {
            receipt = new ArrayList<CarrierMsgReceipt.Receipt>();
        }
        return this.receipt;
    }

    // A text element with a timeout attribute: @XmlValue takes the element's text, and the
    // attribute stays null when absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class SuggestionTitle {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "timeout")
        protected Integer timeout;

        public String getValue() {
            return value;
        }

        public Integer getTimeout() {
            return timeout;
        }
    }

    // A single receipt. Its empty propOrder lets its children appear in any order, and each
    // missing child leaves its field null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Receipt {

        @XmlElement(name = "remote-id")
        protected String remoteId;
        // The following fields have no @XmlElement, so each element takes the field's own name.
        protected String date;
        protected String from;
        protected String to;
        protected String subject;
        protected String status;
        protected String description;
        // The price is text as received; no numeric parsing or currency handling is done here.
        protected String price;

        public String getRemoteId() {
            return remoteId;
        }

        public String getDate() {
            return date;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getSubject() {
            return subject;
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }
    }
}
