/*
 * Binds an sms-sending request as child elements in fixed order: local-file, control-file, a
 * console environment, a credential, then any number of sms entries. Repeated sms elements collect
 * into one list, and no element is required.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendSmsType", propOrder = {"localFile", "controlFile", "environment", "credential", "sms"})
public class SendSmsType {

    @XmlElement(name = "local-file")
    protected String localFile;
    @XmlElement(name = "control-file")
    protected String controlFile;
    @XmlElement(name = "environment")
    protected ConsoleEnvironmentType environment;
    @XmlElement(name = "credential")
    protected ConsoleCredentialType credential;
    @XmlElement(name = "sms")
    protected List<SmsType> sms;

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

    public ConsoleEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(ConsoleEnvironmentType value) {
        this.environment = value;
    }

    public ConsoleCredentialType getCredential() {
        return credential;
    }

    public void setCredential(ConsoleCredentialType value) {
        this.credential = value;
    }

    // Creates the list lazily so it is never null, and returns the live list, not a copy. Callers
    // add SmsType items to it because there is no setter. With no sms elements in the input the
    // list is simply empty.
    public List<SmsType> getSms() {
        if (sms == null) {
            sms = new ArrayList<SmsType>();
        }
        return this.sms;
    }
}
