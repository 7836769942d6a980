/*
 * Response bean of RSWS1.getFileUploadId. Its one field holds the upload id that UploadFileIn and
 * Document also carry.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFileTempNameOut")
public class GetFileTempNameOut {

    /**
     * Null when the reply has no fileUploadId element.
     */
    @XmlElement(name = "fileUploadId")
    protected String fileUploadId;

    public String getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(String value) {
        this.fileUploadId = value;
    }

}
