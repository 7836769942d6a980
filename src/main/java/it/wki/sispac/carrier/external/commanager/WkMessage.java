/*
 * JAXB base bean for a console message. WkMessageFAX, WkMessageLOL and WkMessageROL extend it and
 * write their own elements after these. propOrder fixes the element order from uuId to
 * mailReceipt. Sender and on-behalf parties are single Contact values, while recipients are a
 * list.
 */
package it.wki.sispac.carrier.external.commanager;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields shared by every message the console service sends; uuId is the transaction it was requested under.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkMessage", namespace = "http://ws.commanager.wki.it/", propOrder = {"uuId", "login", "swName", "swLicense", "customTag", "sendAfter", "behalf", "from", "to", "subject", "mailReceipt"})
public class WkMessage {

    protected String uuId;
    protected String login;
    protected String swName;
    protected String swLicense;
    protected String customTag;
    // Written in the calendar's own lexical form, timezone included when one is set; a null value
    // leaves the element out.
    protected XMLGregorianCalendar sendAfter;
    protected Contact behalf;
    protected Contact from;
    // No setter: JAXB fills the field directly, and callers add recipients through the live list
    // that getTo returns.
    protected List<Contact> to;
    protected String subject;
    // Primitive boolean, so it is false unless set and is always written.
    protected boolean mailReceipt;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String value) {
        this.uuId = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getSwName() {
        return swName;
    }

    public void setSwName(String value) {
        this.swName = value;
    }

    public String getSwLicense() {
        return swLicense;
    }

    public void setSwLicense(String value) {
        this.swLicense = value;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String value) {
        this.customTag = value;
    }

    public XMLGregorianCalendar getSendAfter() {
        return sendAfter;
    }

    public void setSendAfter(XMLGregorianCalendar value) {
        this.sendAfter = value;
    }

    public Contact getBehalf() {
        return behalf;
    }

    public void setBehalf(Contact value) {
        this.behalf = value;
    }

    public Contact getFrom() {
        return from;
    }

    public void setFrom(Contact value) {
        this.from = value;
    }

    // Creates the list on first use, so it never returns null. The list returned is the field
    // itself: two getTo().add calls on a new message put two to elements in the request.
    public List<Contact> getTo() {
        if (to == null) {
            to = new ArrayList<Contact>();
        }
        return this.to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public boolean isMailReceipt() {
        return mailReceipt;
    }

    public void setMailReceipt(boolean value) {
        this.mailReceipt = value;
    }
}
