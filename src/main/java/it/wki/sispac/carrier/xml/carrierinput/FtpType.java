/*
 * Carries FTP connection settings: a required host, optional login, password, path and file-type
 * strings, and an optional timeout.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the sequence: marshalling writes host, login, password, path, file-type, timeout
 * in that order, and a schema generated from it expects the same.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FtpType", propOrder = {"host", "login", "password", "path", "fileType", "timeout"})
public class FtpType {

    // The only element marked required, in the schema sense; unmarshalling without a schema can
    // still leave it null.
    @XmlElement(name = "host", required = true)
    protected String host;
    @XmlElement(name = "login")
    protected String login;
    @XmlElement(name = "password")
    protected String password;
    @XmlElement(name = "path")
    protected String path;
    @XmlElement(name = "file-type")
    protected String fileType;
    // Integer, so an absent timeout is null rather than 0 and must be checked before unboxing.
    @XmlElement(name = "timeout")
    protected Integer timeout;

    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public String getLogin() { return login; }
    public void setLogin(String value) { this.login = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value; }
    public String getPath() { return path; }
    public void setPath(String value) { this.path = value; }
    public String getFileType() { return fileType; }
    public void setFileType(String value) { this.fileType = value; }
    public Integer getTimeout() { return timeout; }
    public void setTimeout(Integer value) { this.timeout = value; }
}
