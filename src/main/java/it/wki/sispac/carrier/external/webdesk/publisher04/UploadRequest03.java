/*
 * Describes a document before any of its bytes are sent. Callers fill it through the setters and
 * pass it to IWSPublisherService04.getRequestId, which opens the upload that later UploadData
 * segments refer to. Anno and Size are plain boxed values with no nil form; every other member is
 * a JAXBElement wrapper that can also carry an explicit xsi:nil. JAXB reads the fields directly
 * and writes the elements strictly in propOrder, where the cost-centre and branch elements come
 * after SottoModelloId rather than in alphabetical place.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the UploadRequest03 complex type: the file, its size and MD5 hash, and the year,
 * description, group, model and submodel of the document to publish, with the branch and cost
 * centres of the payroll company when there is one. The optional elements are wrapped, so a null
 * JAXBElement leaves them out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadRequest03", propOrder = { "anno", "contentType", "descrizione", "destinationFileName", "gruppoId", "md5Hash",
    "modelloDescrizione", "modelloId", "size", "sottoModelloDescrizione", "sottoModelloId", "centriDiCosto", "codiceFiliale",
    "descrizioneFiliale" })
public class UploadRequest03 {

    // Short holds values up to 32767, enough for a four-digit year; null leaves Anno out.
    @XmlElement(name = "Anno")
    protected Short anno;
    @XmlElementRef(name = "ContentType", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> contentType;
    // This Descrizione belongs to the document and is distinct from the cost-centre Descrizione in
    // UpdCentroDiCosto, although both use the same element name.
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    @XmlElementRef(name = "DestinationFileName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> destinationFileName;
    @XmlElementRef(name = "GruppoId", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> gruppoId;
    // Md5Hash is sent exactly as the caller supplies it; nothing in this class computes it or
    // checks it against the uploaded bytes.
    @XmlElementRef(name = "Md5Hash", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> md5Hash;
    @XmlElementRef(name = "ModelloDescrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> modelloDescrizione;
    @XmlElementRef(name = "ModelloId", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> modelloId;
    // Integer, so a size above 2147483647 bytes cannot be expressed; null omits the element.
    @XmlElement(name = "Size")
    protected Integer size;
    @XmlElementRef(name = "SottoModelloDescrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> sottoModelloDescrizione;
    @XmlElementRef(name = "SottoModelloId", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> sottoModelloId;
    // Wrapped twice: the JAXBElement decides whether CentriDiCosto appears at all, and the
    // ArrayOfUpdCentroDiCosto inside it holds the entries, so an empty list still sends an empty
    // CentriDiCosto element.
    @XmlElementRef(name = "CentriDiCosto", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfUpdCentroDiCosto> centriDiCosto;
    // Branch code and description are separate optional elements; nothing ties them together, so
    // either one can be sent without the other.
    @XmlElementRef(name = "CodiceFiliale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiliale;
    @XmlElementRef(name = "DescrizioneFiliale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizioneFiliale;

    public Short getAnno() {
        return anno;
    }

    // The setters store the argument with no checks or copies; null clears the element.
    public void setAnno(Short value) {
        this.anno = value;
    }

    public JAXBElement<String> getContentType() {
        return contentType;
    }

    // ContentType travels as free text; this class does not compare it with the file.
    public void setContentType(JAXBElement<String> value) {
        this.contentType = value;
    }

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    public JAXBElement<String> getDestinationFileName() {
        return destinationFileName;
    }

    // DestinationFileName is sent as given; no path or character checks happen here.
    public void setDestinationFileName(JAXBElement<String> value) {
        this.destinationFileName = value;
    }

    public JAXBElement<String> getGruppoId() {
        return gruppoId;
    }

    public void setGruppoId(JAXBElement<String> value) {
        this.gruppoId = value;
    }

    public JAXBElement<String> getMd5Hash() {
        return md5Hash;
    }

    public void setMd5Hash(JAXBElement<String> value) {
        this.md5Hash = value;
    }

    public JAXBElement<String> getModelloDescrizione() {
        return modelloDescrizione;
    }

    public void setModelloDescrizione(JAXBElement<String> value) {
        this.modelloDescrizione = value;
    }

    public JAXBElement<String> getModelloId() {
        return modelloId;
    }

    public void setModelloId(JAXBElement<String> value) {
        this.modelloId = value;
    }

    // Returns whatever was set; this class never derives the size from the file.
    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }

    public JAXBElement<String> getSottoModelloDescrizione() {
        return sottoModelloDescrizione;
    }

    public void setSottoModelloDescrizione(JAXBElement<String> value) {
        this.sottoModelloDescrizione = value;
    }

    public JAXBElement<String> getSottoModelloId() {
        return sottoModelloId;
    }

    public void setSottoModelloId(JAXBElement<String> value) {
        this.sottoModelloId = value;
    }

    // Returns the stored wrapper itself, so entries added to its list after setCentriDiCosto still
    // reach the next marshalled request.
    public JAXBElement<ArrayOfUpdCentroDiCosto> getCentriDiCosto() {
        return centriDiCosto;
    }

    // Pass a JAXBElement whose value is an ArrayOfUpdCentroDiCosto filled through
    // getUpdCentroDiCosto; null omits CentriDiCosto entirely.
    public void setCentriDiCosto(JAXBElement<ArrayOfUpdCentroDiCosto> value) {
        this.centriDiCosto = value;
    }

    public JAXBElement<String> getCodiceFiliale() {
        return codiceFiliale;
    }

    public void setCodiceFiliale(JAXBElement<String> value) {
        this.codiceFiliale = value;
    }

    public JAXBElement<String> getDescrizioneFiliale() {
        return descrizioneFiliale;
    }

    public void setDescrizioneFiliale(JAXBElement<String> value) {
        this.descrizioneFiliale = value;
    }
}
