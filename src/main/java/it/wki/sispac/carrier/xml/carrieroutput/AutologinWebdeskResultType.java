/*
 * Holds one login-url string bound directly on the field; the element is a declared sequence
 * member marked required for schema purposes, though the setter itself still accepts null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of autologin-webdesk: the address that opens Webdesk signed in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutologinWebdeskResultType", propOrder = {
    "loginUrl"
})
public class AutologinWebdeskResultType {

    @XmlElement(name = "login-url", required = true)
    protected String loginUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String value) {
        this.loginUrl = value;
    }

}
