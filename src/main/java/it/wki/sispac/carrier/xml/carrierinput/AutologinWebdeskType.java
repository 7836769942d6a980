/*
 * Binds a Webdesk autologin request: environment, studio, login and password, followed by any
 * number of webdesk parameters.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike most input types here, this one has a fixed propOrder. Marshalling writes the elements,
 * and the derived schema expects them, with the four required values before the webdesk-parameter
 * list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutologinWebdeskType", propOrder = {
    "environment",
    "studio",
    "login",
    "password",
    "webdeskParameter"
})
public class AutologinWebdeskType {

    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected String studio;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    @XmlElement(name = "webdesk-parameter")
    protected List<WebdeskParameterType> webdeskParameter;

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

    // A lazily created live list with no setter; callers add parameters to it. An input with no
    // parameters yields an empty list.
    public List<WebdeskParameterType> getWebdeskParameter() {
        if (webdeskParameter == null) {
            webdeskParameter = new ArrayList<WebdeskParameterType>();
        }
        return this.webdeskParameter;
    }

}
