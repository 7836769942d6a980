/*
 * Carries the SMTP server settings of the input XML: host, port, login, password, encryption and
 * timeout. The empty propOrder lets the six child elements appear in any order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmtpType", propOrder = {})
public class SmtpType {

    @XmlElement(name = "host")
    protected String host;
    @XmlElement(name = "port")
    protected Integer port;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "password")
    protected String password;
    // The encryption value is kept as free text; nothing here checks it against a fixed set of
    // values.
    @XmlElement(name = "encryption")
    protected String encryption;
    // Unlike port, timeout is a primitive int, so a missing timeout element leaves it at 0 and
    // getTimeout can never return null.
    @XmlElement(name = "timeout")
    protected int timeout;

    public String getHost() {
        return host;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer value) {
        this.port = value;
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

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String value) {
        this.encryption = value;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

}
