/*
 * JAXB binding for a message to send. It holds identification and licensing strings, an optional
 * on-behalf contact, a sender, any number of recipients, a subject, one attachment string and a
 * mail-receipt flag. Recipients are a list filled through getTo, since there is no setTo. No
 * element is marked required, so every field can be null after unmarshalling, and propOrder fixes
 * the element order when marshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WkMessageType", propOrder = {"idCode", "behalf", "login", "swName", "swLicense", "customTag", "sendAfter", "from", "to", "subject", "attachment", "mailReceipt"})
public class WkMessageType {

    @XmlElement(name = "id-code")
    protected String idCode;
    // behalf and from are single contacts, while to repeats; all three use ContactType.
    @XmlElement(name = "behalf")
    protected ContactType behalf;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "sw-name")
    protected String swName;
    @XmlElement(name = "sw-license")
    protected String swLicense;
    @XmlElement(name = "custom-tag")
    protected String customTag;
    // Kept as the raw send-after text; no date or time parsing happens in this class.
    @XmlElement(name = "send-after")
    protected String sendAfter;
    @XmlElement(name = "from")
    protected ContactType from;
    // Each to element becomes one entry; a message without recipients gives an empty list through
    // getTo, never null.
    @XmlElement(name = "to")
    protected List<ContactType> to;
    @XmlElement(name = "subject")
    protected String subject;
    // A single string, not a list, so a message holds at most one attachment element.
    @XmlElement(name = "attachment")
    protected String attachment;
    @XmlElement(name = "mail-receipt")
    protected Boolean mailReceipt;

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String value) {
        this.idCode = value;
    }

    public ContactType getBehalf() {
        return behalf;
    }

    public void setBehalf(ContactType value) {
        this.behalf = value;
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

    public String getSendAfter() {
        return sendAfter;
    }

    public void setSendAfter(String value) {
        this.sendAfter = value;
    }

    public ContactType getFrom() {
        return from;
    }

    public void setFrom(ContactType value) {
        this.from = value;
    }

    // Creates and stores the list on first call, so entries added to the returned list are the
    // ones marshalled.
    public List<ContactType> getTo() {
        if (to == null) {
            to = new ArrayList<ContactType>();
        }
        return this.to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String value) {
        this.attachment = value;
    }

    // Returns the wrapper Boolean, so null means the mail-receipt element was absent; unboxing it
    // into a boolean then throws NullPointerException.
    public Boolean isMailReceipt() {
        return mailReceipt;
    }

    public void setMailReceipt(Boolean value) {
        this.mailReceipt = value;
    }
}
