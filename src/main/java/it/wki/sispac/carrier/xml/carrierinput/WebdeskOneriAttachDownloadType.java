/*
 * JAXB binding for a request to download attachments from Webdesk. It carries the environment,
 * studio credentials as three separate elements, the folder to download into, and the attachment
 * codes wrapped in an onere-attach element. The nested OnereAttach type holds the repeated
 * attach-code elements. Its list is created lazily, so both the unmarshaller and code that builds
 * a request add codes through the same getter.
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
@XmlType(name = "WebdeskOneriAttachDownloadType", propOrder = {
    "environment",
    "studio",
    "login",
    "password",
    "downloadFolder",
    "onereAttach"
})
public class WebdeskOneriAttachDownloadType {

    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected String studio;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // download-folder is required; the class keeps it as a plain string with no path checks.
    @XmlElement(name = "download-folder", required = true)
    protected String downloadFolder;
    // A wrapper element; the codes themselves are the repeated attach-code children inside it.
    @XmlElement(name = "onere-attach", required = true)
    protected WebdeskOneriAttachDownloadType.OnereAttach onereAttach;
    // Optional attribute, null when absent.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

    public String getStudio() {
        return studio;
    }

    public void setStudio(String value) {
        this.studio = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getDownloadFolder() {
        return downloadFolder;
    }

    public void setDownloadFolder(String value) {
        this.downloadFolder = value;
    }

    public WebdeskOneriAttachDownloadType.OnereAttach getOnereAttach() {
        return onereAttach;
    }

    public void setOnereAttach(WebdeskOneriAttachDownloadType.OnereAttach value) {
        this.onereAttach = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    /**
     * The codes of the attachments to download.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "attachCode"
    })
    public static class OnereAttach {

        // There is no setter: JAXB adds each attach-code element to this list on unmarshalling,
        // and code that builds a request adds codes through getAttachCode.
        @XmlElement(name = "attach-code")
        protected List<String> attachCode;

        // Creates the list on first call and stores it back in the field, so the method never
        // returns null. An onere-attach with no codes yields an empty, modifiable list.
        public List<String> getAttachCode() {
            if (attachCode == null) {
                attachCode = new ArrayList<String>();
            }
            return this.attachCode;
        }

    }

}
