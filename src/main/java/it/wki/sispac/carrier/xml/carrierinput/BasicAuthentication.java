/*
 * Both values are stored as read, with no decoding or check during binding. Either one left out of
 * the XML stays null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Credenziali HTTP Basic (login e password cifrate). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicAuthentication", propOrder = {"login", "password"})
public class BasicAuthentication {

    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;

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
}
