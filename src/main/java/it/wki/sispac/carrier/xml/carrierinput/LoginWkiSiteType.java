/*
 * Binds the XML type LoginWkiSiteType: a login and password pair, two ssckey strings, a required
 * opera element, a second pair bound to login-fisco and password-fisco, a wki-ticket string and a
 * force-link-login flag. Every field is plain state set by JAXB or by the setters; only the flag
 * getter adds logic, turning a missing value into false.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginWkiSiteType", propOrder = {})
public class LoginWkiSiteType {
    // With no @XmlElement, field access binds login and password to child elements named exactly
    // after the fields.
    protected String login;
    protected String password;
    @XmlElement(name = "ssckey-ao")
    protected String ssckeyAo;
    @XmlElement(name = "ssckey-fi")
    protected String ssckeyFi;
    // Marked required, which shapes the schema only; plain unmarshalling does not enforce it, so
    // callers should not assume getOpera is non-null.
    @XmlElement(required = true)
    protected String opera;
    @XmlElement(name = "login-fisco")
    protected String loginFisco;
    @XmlElement(name = "password-fisco")
    protected String passwordFisco;
    @XmlElement(name = "wki-ticket")
    protected String wkiTicket;
    // defaultValue only applies when the element is present but empty; an absent element leaves
    // the Boolean null, which isForceLinkLogin maps to false.
    @XmlElement(name = "force-link-login", defaultValue = "false")
    protected Boolean forceLinkLogin;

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

    public String getSsckeyAo() {
        return ssckeyAo;
    }

    public void setSsckeyAo(String value) {
        this.ssckeyAo = value;
    }

    public String getSsckeyFi() {
        return ssckeyFi;
    }

    public void setSsckeyFi(String value) {
        this.ssckeyFi = value;
    }

    public String getOpera() {
        return opera;
    }

    public void setOpera(String value) {
        this.opera = value;
    }

    public String getLoginFisco() {
        return loginFisco;
    }

    public void setLoginFisco(String value) {
        this.loginFisco = value;
    }

    public String getPasswordFisco() {
        return passwordFisco;
    }

    public void setPasswordFisco(String value) {
        this.passwordFisco = value;
    }

    public String getWkiTicket() {
        return wkiTicket;
    }

    public void setWkiTicket(String value) {
        this.wkiTicket = value;
    }

    // Null-guarded unboxing: null, as when the element is absent, gives false, TRUE gives true and
    // FALSE gives false, so callers never hit a NullPointerException here.
    public boolean isForceLinkLogin() {
        if (forceLinkLogin == null) {
            return false;
        }
        return forceLinkLogin;
    }

    public void setForceLinkLogin(Boolean value) {
        this.forceLinkLogin = value;
    }

}
