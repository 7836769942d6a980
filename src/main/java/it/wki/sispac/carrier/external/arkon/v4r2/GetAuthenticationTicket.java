/*
 * Request body for obtaining an authentication ticket: a root element of anonymous type whose
 * three string children are written in propOrder order.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of GetAuthenticationTicket: user, password and language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userId",
    "password",
    "language"
})
@XmlRootElement(name = "GetAuthenticationTicket")
public class GetAuthenticationTicket {

    // Without @XmlElement, each element takes its field name (userId, password, language), so
    // renaming a field changes the element sent. Null values are omitted.
    protected String userId;
    protected String password;
    protected String language;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

}
