package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SftpType", propOrder = {})
public class SftpType {

    @XmlElement(name = "host")
    protected String host;
    @XmlElement(name = "port")
    protected Integer port;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "password")
    protected String password;
    @XmlElement(name = "path")
    protected String path;
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "know-hosts")
    protected KnowHostsType knowHosts;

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

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public KnowHostsType getKnowHosts() {
        return knowHosts;
    }

    public void setKnowHosts(KnowHostsType value) {
        this.knowHosts = value;
    }

}
