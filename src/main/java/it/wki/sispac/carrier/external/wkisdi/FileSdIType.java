/*
 * JAXB binding pairing a file name with the file's bytes.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileSdIType", propOrder = {
    "nomeFile",
    "file"
})
public class FileSdIType {

    @XmlElement(name = "NomeFile")
    protected String nomeFile;
    // JAXB maps byte[] to xs:base64Binary, so the bytes travel base64-encoded and arrive already
    // decoded here.
    @XmlElement(name = "File")
    protected byte[] file;

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    // Returns the stored array itself, so changes to it alter this object.
    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] value) {
        this.file = value;
    }
}
