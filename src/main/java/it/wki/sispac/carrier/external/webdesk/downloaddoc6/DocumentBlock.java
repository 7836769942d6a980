package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Parte del contenuto di un intero file.<br/>
 * Per l'acquisizione dei file di cui e' prevista la suddivisione in parti e'
 * necessario accedere una ad una alle sezioni descritte da TDDocumentBlock. Una
 * sezione contiene una parte dei byte che costituiscono il file intero.<br/>
 * L'ordine di presentazione e' necessariamente sequenziale, partendo dalla
 * prima sezione fino all'ultima.<br/>
 * La concatenazione dei vari TDDocumentBlock.Content, fedele all'ordine (ossia
 * prima l'inizio, poi l'a parte centrale, e infine la fine), costituisce il file
 * originale
 * 
 * <p>
 * Classe Java per DocumentBlock complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="DocumentBlock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChunkSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc}Content" minOccurs="0"/>
 *         &lt;element name="Size" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentBlock", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", propOrder = {
        "chunkSize", "content", "size" })
public class DocumentBlock {

    // Plain Integer: null when the element is absent; never unbox it without a check.
    @XmlElement(name = "ChunkSize")
    protected Integer chunkSize;
    // Content is wrapped to tell an absent block from a nil one; the bytes travel as base64 in the
    // XML.
    @XmlElementRef(name = "Content", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> content;
    // Size is a separate Integer from chunkSize; nothing here checks that it matches the content's
    // length.
    @XmlElement(name = "Size")
    protected Integer size;

    /**
     * Recupera il valore della proprielta' chunkSize.
     * 
     * @return possible object is {@link Integer }
     *         
     */
    public Integer getChunkSize() {
        return chunkSize;
    }

    /**
     * Imposta il valore della proprieta' chunkSize.
     * 
     * @param value
     *            allowed object is {@link Integer }
     *            
     */
    public void setChunkSize(Integer value) {
        this.chunkSize = value;
    }

    /**
     * Recupera il valore della proprieta' content.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link byte[]}{@code >}
     *         
     */
    public JAXBElement<byte[]> getContent() {
        // The returned array is held directly; changing it changes the block's content.
        return content;
    }

    /**
     * Imposta il valore della proprieta' content.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link byte[]}{@code >}
     *            
     */
    public void setContent(JAXBElement<byte[]> value) {
        // Blocks must be joined in the order received to rebuild the file, so no block may be
        // dropped or reordered.
        this.content = value;
    }

    /**
     * Recupera il valore della proprieta' size.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSize() {
        // Null when the Size element was absent in the response.
        return size;
    }

    /**
     * Imposta il valore della proprieta' size.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSize(Integer value) {
        this.size = value;
    }
}
