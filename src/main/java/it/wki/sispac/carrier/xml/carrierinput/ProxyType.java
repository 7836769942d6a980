/*
 * Holds proxy settings read from six child elements that must appear in the listed order: type,
 * host, port, username, password, domain. JAXB reads and writes the fields directly, and none is
 * marked required, so any string may be null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProxyType", propOrder = {"type", "host", "port", "username", "password", "domain"})
public class ProxyType {

    @XmlElement(name = "type")
    protected String type;
    @XmlElement(name = "host")
    protected String host;
    // A primitive int, so a missing port element leaves 0 and callers cannot tell an absent port
    // from an explicit zero.
    @XmlElement(name = "port")
    protected int port;
    @XmlElement(name = "username")
    protected String username;
    @XmlElement(name = "password")
    protected String password;
    @XmlElement(name = "domain")
    protected String domain;

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public int getPort() { return port; }
    public void setPort(int value) { this.port = value; }
    public String getUsername() { return username; }
    public void setUsername(String value) { this.username = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value; }
    public String getDomain() { return domain; }
    public void setDomain(String value) { this.domain = value; }
}
