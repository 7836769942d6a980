/*
 * Carries one segment of a document to IWSPublisherService04.uploadFile, with the request id taken
 * from an earlier getRequestId call. JAXB marshals the fields directly, in the order Content,
 * Offset, RequestId, Size.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the UploadData complex type: one segment of the document of a request, the
 * offset it goes at and the size of the whole document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadData", propOrder = { "content", "offset", "requestId", "size" })
public class UploadData {

    // JAXB writes the byte array as base64 text; the wrapper lets Content be left out when the
    // field is null.
    @XmlElementRef(name = "Content", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> content;
    // Offset and Size are Integer, so neither can express a position or length above
    // Integer.MAX_VALUE, 2147483647 bytes; null omits the element.
    @XmlElement(name = "Offset")
    protected Integer offset;
    @XmlElement(name = "RequestId")
    protected String requestId;
    @XmlElement(name = "Size")
    protected Integer size;

    public JAXBElement<byte[]> getContent() {
        return content;
    }

    public void setContent(JAXBElement<byte[]> value) {
        this.content = value;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer value) {
        this.offset = value;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }
}
