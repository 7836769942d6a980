/*
 * JAXB binding for the schott connector credentials: a username and a password, both required
 * child elements written in that order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeDataSchottType", propOrder = {"username", "password"})
public class ExchangeDataSchottType {

    @XmlElement(name = "username", required = true)
    protected String username;
    // Held as a plain string, exactly as read from the XML.
    @XmlElement(name = "password", required = true)
    protected String password;

    public String getUsername() { return username; }
    public void setUsername(String value) { this.username = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value; }
}
