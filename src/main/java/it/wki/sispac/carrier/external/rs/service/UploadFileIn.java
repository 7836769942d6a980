/*
 * Request bean of RSWS1.uploadFile. It holds the file bytes together with the ticketId, a length,
 * an upload id and an MD5 hash string, all filled in by the caller.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadFileIn")
public class UploadFileIn {

    @XmlElement(name = "ticketId")
    protected String ticketId;
    /**
     * JAXB writes the byte array as base64 text in the file element.
     */
    @XmlElement(name = "file")
    protected byte[] file;
    /**
     * Boxed Long, so a null length omits the element; nothing here checks it against file.length.
     */
    @XmlElement(name = "fileLength")
    protected Long fileLength;
    @XmlElement(name = "fileUploadId")
    protected String fileUploadId;
    @XmlElement(name = "MD5Hash")
    protected String md5Hash;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String value) {
        this.ticketId = value;
    }

    public byte[] getFile() {
        return file;
    }

    /**
     * Stores the caller's array itself, so changing that array before the call changes what is
     * sent.
     */
    public void setFile(byte[] value) {
        this.file = value;
    }

    public Long getFileLength() {
        return fileLength;
    }

    public void setFileLength(Long value) {
        this.fileLength = value;
    }

    public String getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(String value) {
        this.fileUploadId = value;
    }

    public String getMD5Hash() {
        return md5Hash;
    }

    public void setMD5Hash(String value) {
        this.md5Hash = value;
    }

}
