/*
 * Holds the SFTP connection settings read from the carrier input XML: host, optional port, login,
 * password, remote path, timeout and a list of trusted hosts. JAXB fills the protected fields
 * directly, since access is by field, and the elements must come in the propOrder sequence.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SftpType", propOrder = {"host", "port", "login", "password", "path", "timeout", "knowHosts"})
public class SftpType {

    // The required flag only affects the generated schema; plain unmarshalling leaves host null
    // when the element is missing.
    @XmlElement(name = "host", required = true)
    protected String host;
    // Port and timeout are Integer, so an absent element stays null rather than becoming 0.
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
    // Bound to the element know-hosts, which wraps zero or more trusted-host entries.
    @XmlElement(name = "know-hosts")
    protected KnowHosts knowHosts;

    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public Integer getPort() { return port; }
    public void setPort(Integer value) { this.port = value; }
    public String getLogin() { return login; }
    public void setLogin(String value) { this.login = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value; }
    public String getPath() { return path; }
    public void setPath(String value) { this.path = value; }
    public Integer getTimeout() { return timeout; }
    public void setTimeout(Integer value) { this.timeout = value; }
    public KnowHosts getKnowHosts() { return knowHosts; }
    public void setKnowHosts(KnowHosts value) { this.knowHosts = value; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"trustedHost"})
    public static class KnowHosts {

        @XmlElement(name = "trusted-host")
        protected List<String> trustedHost;

        // Creates the list on the first call and returns the live list, so callers add entries to
        // it; there is no setter.
        public List<String> getTrustedHost() {
            if (trustedHost == null) { trustedHost = new ArrayList<String>(); }
            return this.trustedHost;
        }
    }
}
