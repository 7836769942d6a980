/*
 * Binds three required elements, studio, login and password, in that order, each mapped to a field
 * of the same name.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The studio, login and password a Webdesk command signs in with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskAuthenticationType", propOrder = {
    "studio",
    "login",
    "password"
})
public class WebdeskAuthenticationType {

    // The required flag applies only to the generated schema; unmarshalling without it leaves a
    // missing value null, so callers cannot assume all three are set.
    @XmlElement(required = true)
    protected String studio;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;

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

}
