package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tempFileServer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="buffer" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="Offset" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="bufferSize" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tempFileServer",
    "buffer",
    "offset",
    "bufferSize"
})
@XmlRootElement(name = "AppendChunk")
public class AppendChunk {

    // Names a file on the server side; each chunk targets that file by this value.
    protected String tempFileServer;
    // Sent as base64Binary, so the encoded payload is about a third larger than the byte count;
    // 3000 bytes become 4000 characters.
    protected byte[] buffer;
    // Uppercase element name "Offset" must be kept; the other three fields bind by field name in
    // lowercase.
    @XmlElement(name = "Offset")
    protected long offset;
    // Kept separately from buffer.length and never checked against it in this class; callers keep
    // the two consistent.
    protected int bufferSize;

    /**
     * Recupera il valore della proprietà tempFileServer.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTempFileServer() {
        return tempFileServer;
    }

    /**
     * Imposta il valore della proprietà tempFileServer.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTempFileServer(String value) {
        this.tempFileServer = value;
    }

    /**
     * Recupera il valore della proprietà buffer.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getBuffer() {
        // Returns the stored array itself, not a copy, so later changes by the caller show up in
        // what is sent.
        return buffer;
    }

    /**
     * Imposta il valore della proprietà buffer.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setBuffer(byte[] value) {
        this.buffer = value;
    }

    /**
     * Recupera il valore della proprietà offset.
     * 
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Imposta il valore della proprietà offset.
     * 
     */
    public void setOffset(long value) {
        this.offset = value;
    }

    /**
     * Recupera il valore della proprietà bufferSize.
     * 
     */
    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Imposta il valore della proprietà bufferSize.
     * 
     */
    public void setBufferSize(int value) {
        this.bufferSize = value;
    }

}
