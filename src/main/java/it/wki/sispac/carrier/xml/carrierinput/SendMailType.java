/*
 * Binds a mail-sending request whose local-file, control-file, smtp block and repeated mail
 * entries may appear in any order, unlike the ordered fax, sms, lol and rol requests. It also
 * takes a read-receipt attribute on the request element itself.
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
@XmlType(name = "SendMailType", propOrder = {})
public class SendMailType {

    @XmlElement(name = "local-file")
    protected String localFile;
    @XmlElement(name = "control-file")
    protected String controlFile;
    @XmlElement(name = "smtp")
    protected SmtpType smtp;
    @XmlElement(name = "mail")
    protected List<MailType> mail;
    // A Boolean attribute that is null when omitted. isReadReceipt returns the wrapper, so
    // unboxing it unchecked throws NullPointerException.
    @XmlAttribute(name = "read-receipt")
    protected Boolean readReceipt;

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }

    public String getControlFile() {
        return controlFile;
    }

    public void setControlFile(String value) {
        this.controlFile = value;
    }

    public SmtpType getSmtp() {
        return smtp;
    }

    public void setSmtp(SmtpType value) {
        this.smtp = value;
    }

    // Never null and live: callers add MailType entries to the returned list, since no setter
    // exists.
    public List<MailType> getMail() {
        if (mail == null) {
            mail = new ArrayList<MailType>();
        }
        return this.mail;
    }

    public Boolean isReadReceipt() {
        return readReceipt;
    }

    public void setReadReceipt(Boolean value) {
        this.readReceipt = value;
    }

}
