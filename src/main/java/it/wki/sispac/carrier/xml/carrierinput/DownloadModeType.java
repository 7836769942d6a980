/*
 * JAXB binding for how a download is fetched: optional http, ftp and sftp children, in that order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All three transports can be present or absent at once; this class does not enforce that exactly
 * one is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadModeType", propOrder = {"http", "ftp", "sftp"})
public class DownloadModeType {

    @XmlElement(name = "http")
    protected HttpType http;
    @XmlElement(name = "ftp")
    protected FtpType ftp;
    @XmlElement(name = "sftp")
    protected SftpType sftp;

    public HttpType getHttp() { return http; }
    public void setHttp(HttpType value) { this.http = value; }
    public FtpType getFtp() { return ftp; }
    public void setFtp(FtpType value) { this.ftp = value; }
    public SftpType getSftp() { return sftp; }
    public void setSftp(SftpType value) { this.sftp = value; }
}
