/*
 * JAXB binding for a block of connection settings, host and port among them, in which every
 * element is an optional string that stays null when absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XdbcType", propOrder = {"host", "port", "login", "trademark", "operator", "profile", "multiConf"})
public class XdbcType {

    @XmlElement(name = "host")
    protected String host;
    // The port is kept as text; nothing here checks that it is numeric, so callers that convert it
    // must handle a non-number or null.
    @XmlElement(name = "port")
    protected String port;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "trademark")
    protected String trademark;
    @XmlElement(name = "operator")
    protected String operator;
    @XmlElement(name = "profile")
    protected String profile;
    // The element name is multi-conf, with a hyphen, unlike the field name.
    @XmlElement(name = "multi-conf")
    protected String multiConf;

    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public String getPort() { return port; }
    public void setPort(String value) { this.port = value; }
    public String getLogin() { return login; }
    public void setLogin(String value) { this.login = value; }
    public String getTrademark() { return trademark; }
    public void setTrademark(String value) { this.trademark = value; }
    public String getOperator() { return operator; }
    public void setOperator(String value) { this.operator = value; }
    public String getProfile() { return profile; }
    public void setProfile(String value) { this.profile = value; }
    public String getMultiConf() { return multiConf; }
    public void setMultiConf(String value) { this.multiConf = value; }
}
