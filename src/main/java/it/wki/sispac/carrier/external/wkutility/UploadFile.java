/*
 * JAXB root element UploadFile carrying a uuid and a byte buffer; propOrder writes uuid first even
 * though buffer is declared first.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UploadFile")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uuid", "buffer"
})
public class UploadFile {

    // JAXB writes a byte[] element as base64Binary text, so the bytes travel Base64-encoded inside
    // the XML.
    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected byte[] buffer;
    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected String uuid;

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] value) {
        this.buffer = value;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

}
