/*
 * Binds a console autologin request: environment, login and password, an optional where value and
 * any number of additional parameters, in any order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutologinCommanagerType", propOrder = {})
public class AutologinCommanagerType {
    @XmlElement(required = true)
    protected ConsoleEnvironmentType environment;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // With no @XmlElement, this binds to an element named where and stays null when that element
    // is absent.
    protected String where;
    @XmlElement(name = "additional-parameter")
    protected List<AdditionalParameterType> additionalParameter;

    public ConsoleEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(ConsoleEnvironmentType value) {
        this.environment = value;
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

    public String getWhere() {
        return where;
    }

    public void setWhere(String value) {
        this.where = value;
    }

    // The list is created lazily and returned live, so an input with no additional-parameter
    // elements gives an empty list. Each element becomes one entry in document order, duplicate
    // keys included.
    public List<AdditionalParameterType> getAdditionalParameter() {
        if (additionalParameter == null) {
            additionalParameter = new ArrayList<AdditionalParameterType>();
        }
        return this.additionalParameter;
    }

}
