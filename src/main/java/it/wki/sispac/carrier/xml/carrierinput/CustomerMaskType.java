/*
 * JAXB binding for a customer mask login: login, pwd and key-code child elements, in that fixed
 * order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerMaskType", propOrder = {
    "login",
    "pwd",
    "keyCode"
})
public class CustomerMaskType {

    // Without @XmlElement, login and pwd bind to elements named exactly login and pwd, taken from
    // the field names, so renaming these fields changes the XML.
    protected String login;
    protected String pwd;
    @XmlElement(name = "key-code")
    protected String keyCode;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String value) {
        this.keyCode = value;
    }
}
