/*
 * Binds the MSSQL connection block used as the ms-sql output of MigrationType. Host, port,
 * database, login and password are each a required string element and are marshalled in that fixed
 * order, as propOrder sets it.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MSSQL", propOrder = {"host", "port", "database", "login", "password"})
public class MSSQL {

    @XmlElement(name = "host", required = true)
    protected String host;
    // Port is kept as text, unlike the Integer port of LdapAuthenticationType, so any conversion
    // or range check falls to the code that reads it.
    @XmlElement(name = "port", required = true)
    protected String port;
    @XmlElement(name = "database", required = true)
    protected String database;
    @XmlElement(name = "login", required = true)
    protected String login;
    @XmlElement(name = "password", required = true)
    protected String password;

    // The one-line accessors only read or replace the fields; they do no validation or conversion.
    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public String getPort() { return port; }
    public void setPort(String value) { this.port = value; }
    public String getDatabase() { return database; }
    public void setDatabase(String value) { this.database = value; }
    public String getLogin() { return login; }
    public void setLogin(String value) { this.login = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value; }
}
