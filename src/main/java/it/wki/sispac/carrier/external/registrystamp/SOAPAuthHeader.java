/*
 * Credentials sent as the SOAP header of each RSwsSoap.stamp call. The root-element annotation
 * lets JAXB marshal this bean on its own as the header block, with Username before Password.
 */
package it.wki.sispac.carrier.external.registrystamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "SOAPAuthHeader")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SOAPAuthHeader", propOrder = {
    "username",
    "password"
})
public class SOAPAuthHeader {

    // Neither field is nillable, so a null value omits its element.
    @XmlElement(name = "Username")
    protected String username;
    @XmlElement(name = "Password")
    protected String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
