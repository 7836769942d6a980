/*
 * Binds the autologin-commanager result, a single optional login-url element read and written
 * straight through the field; the getter and setter add no logic, and a missing element leaves
 * null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutologinCommanagerResultType", propOrder = {})
public class AutologinCommanagerResultType {
    @XmlElement(name = "login-url")
    protected String loginUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String value) {
        this.loginUrl = value;
    }

}
