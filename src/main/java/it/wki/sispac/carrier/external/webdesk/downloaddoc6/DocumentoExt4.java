package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per DocumentoExt4 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentoExt4", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", propOrder = {
    "applicativoSorgente",
    "codiceAteco",
    "codiceDocumento",
    "codiceFiscaleCliente",
    "codiceMnemonicoCliente",
    "commento",
    "dataA",
    "dataDa",
    "dataInserimento",
    "fileName",
    "guidDocumento",
    "idCliente",
    "nDocumentiAcquisibili",
    "nDocumentiCaricati",
    "rifBancario",
    "size",
    "state",
    "tipoCliente",
    "tipoDocumento",
    "tipoIntestatario"
})
public class DocumentoExt4 {

    // Wrapped in JAXBElement so that an absent element (field null) differs from an element
    // present but marked nil (a wrapper whose value is null). The element name and namespace must
    // match a declaration registered with the JAXB context, or marshalling fails.
    @XmlElementRef(name = "ApplicativoSorgente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> applicativoSorgente;
    @XmlElementRef(name = "CodiceAteco", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceAteco;
    @XmlElementRef(name = "CodiceDocumento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceDocumento;
    @XmlElementRef(name = "CodiceFiscaleCliente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscaleCliente;
    @XmlElementRef(name = "CodiceMnemonicoCliente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMnemonicoCliente;
    @XmlElementRef(name = "Commento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> commento;
    // The end date of the range, carried as an optional, nillable JAXBElement like the string
    // fields. Unwrap it with getValue(), which may itself return null.
    @XmlElementRef(name = "DataA", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<XMLGregorianCalendar> dataA;
    // The start date, paired with dataA. Both are optional, so neither end of the range can be
    // assumed present.
    @XmlElementRef(name = "DataDa", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<XMLGregorianCalendar> dataDa;
    // A plain element with no wrapper or namespace, so it inherits the type's namespace. Null here
    // means the element is left out entirely when marshalling; nil cannot be expressed.
    @XmlElement(name = "DataInserimento")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInserimento;
    @XmlElementRef(name = "FileName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<String> fileName;
    // Plain String. Null omits the element. An empty string is sent as an empty element, which is
    // not the same as leaving it out.
    @XmlElement(name = "GuidDocumento")
    protected String guidDocumento;
    @XmlElement(name = "IdCliente")
    protected String idCliente;
    // Integer rather than int, so a missing element reads back as null. Callers must check for
    // null before unboxing, or they get a NullPointerException.
    @XmlElement(name = "NDocumentiAcquisibili")
    protected Integer nDocumentiAcquisibili;
    @XmlElement(name = "NDocumentiCaricati")
    protected Integer nDocumentiCaricati;
    // Carries a nested complex type inside a JAXBElement. The reference declaration must bind this
    // name to the Banca type.
    @XmlElementRef(name = "RifBancario", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", type = JAXBElement.class, required = false)
    protected JAXBElement<Banca> rifBancario;
    // Boxed Integer. Read it only after checking for null, since the element may be missing in a
    // response.
    @XmlElement(name = "Size")
    protected Integer size;
    @XmlElement(name = "State")
    protected Integer state;
    // An enum bound to the XML string form of its constants. An unknown value in a response
    // unmarshals to null rather than failing.
    @XmlElement(name = "TipoCliente")
    @XmlSchemaType(name = "string")
    protected CustomerType tipoCliente;
    @XmlElement(name = "TipoDocumento")
    protected Integer tipoDocumento;
    // Same enum binding rule as tipoCliente: a string value with no matching constant reads back
    // as null.
    @XmlElement(name = "TipoIntestatario")
    @XmlSchemaType(name = "string")
    protected Intestatario tipoIntestatario;

    /**
     * Recupera il valore della proprietà applicativoSorgente.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getApplicativoSorgente() {
        return applicativoSorgente;
    }

    /**
     * Imposta il valore della proprietà applicativoSorgente.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setApplicativoSorgente(JAXBElement<String> value) {
        this.applicativoSorgente = value;
    }

    /**
     * Recupera il valore della proprietà codiceAteco.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceAteco() {
        return codiceAteco;
    }

    /**
     * Imposta il valore della proprietà codiceAteco.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceAteco(JAXBElement<String> value) {
        this.codiceAteco = value;
    }

    /**
     * Recupera il valore della proprietà codiceDocumento.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceDocumento() {
        return codiceDocumento;
    }

    /**
     * Imposta il valore della proprietà codiceDocumento.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceDocumento(JAXBElement<String> value) {
        this.codiceDocumento = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleCliente.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceFiscaleCliente() {
        return codiceFiscaleCliente;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleCliente.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceFiscaleCliente(JAXBElement<String> value) {
        this.codiceFiscaleCliente = value;
    }

    /**
     * Recupera il valore della proprietà codiceMnemonicoCliente.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceMnemonicoCliente() {
        return codiceMnemonicoCliente;
    }

    /**
     * Imposta il valore della proprietà codiceMnemonicoCliente.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceMnemonicoCliente(JAXBElement<String> value) {
        this.codiceMnemonicoCliente = value;
    }

    /**
     * Recupera il valore della proprietà commento.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCommento() {
        return commento;
    }

    /**
     * Imposta il valore della proprietà commento.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCommento(JAXBElement<String> value) {
        this.commento = value;
    }

    /**
     * Recupera il valore della proprietà dataA.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getDataA() {
        return dataA;
    }

    /**
     * Imposta il valore della proprietà dataA.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setDataA(JAXBElement<XMLGregorianCalendar> value) {
        this.dataA = value;
    }

    /**
     * Recupera il valore della proprietà dataDa.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getDataDa() {
        return dataDa;
    }

    /**
     * Imposta il valore della proprietà dataDa.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setDataDa(JAXBElement<XMLGregorianCalendar> value) {
        this.dataDa = value;
    }

    /**
     * Recupera il valore della proprietà dataInserimento.
     * 
     * @return possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInserimento() {
        return dataInserimento;
    }

    /**
     * Imposta il valore della proprietà dataInserimento.
     * 
     * @param value allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInserimento(XMLGregorianCalendar value) {
        this.dataInserimento = value;
    }

    /**
     * Recupera il valore della proprietà fileName.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFileName() {
        return fileName;
    }

    /**
     * Imposta il valore della proprietà fileName.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFileName(JAXBElement<String> value) {
        this.fileName = value;
    }

    /**
     * Recupera il valore della proprietà guidDocumento.
     * 
     * @return possible object is
     *     {@link String }
     *     
     */
    public String getGuidDocumento() {
        return guidDocumento;
    }

    /**
     * Imposta il valore della proprietà guidDocumento.
     * 
     * @param value allowed object is
     *     {@link String }
     *     
     */
    public void setGuidDocumento(String value) {
        this.guidDocumento = value;
    }

    /**
     * Recupera il valore della proprietà idCliente.
     * 
     * @return possible object is
     *     {@link String }
     *     
     */
    public String getIdCliente() {
        return idCliente;
    }

    /**
     * Imposta il valore della proprietà idCliente.
     * 
     * @param value allowed object is
     *     {@link String }
     *     
     */
    public void setIdCliente(String value) {
        this.idCliente = value;
    }

    /**
     * Recupera il valore della proprietà nDocumentiAcquisibili.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNDocumentiAcquisibili() {
        return nDocumentiAcquisibili;
    }

    /**
     * Imposta il valore della proprietà nDocumentiAcquisibili.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setNDocumentiAcquisibili(Integer value) {
        this.nDocumentiAcquisibili = value;
    }

    /**
     * Recupera il valore della proprietà nDocumentiCaricati.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNDocumentiCaricati() {
        return nDocumentiCaricati;
    }

    /**
     * Imposta il valore della proprietà nDocumentiCaricati.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setNDocumentiCaricati(Integer value) {
        this.nDocumentiCaricati = value;
    }

    /**
     * Recupera il valore della proprietà rifBancario.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link Banca }{@code >}
     *     
     */
    public JAXBElement<Banca> getRifBancario() {
        return rifBancario;
    }

    /**
     * Imposta il valore della proprietà rifBancario.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link Banca }{@code >}
     *     
     */
    public void setRifBancario(JAXBElement<Banca> value) {
        this.rifBancario = value;
    }

    /**
     * Recupera il valore della proprietà size.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSize() {
        return size;
    }

    /**
     * Imposta il valore della proprietà size.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setSize(Integer value) {
        this.size = value;
    }

    /**
     * Recupera il valore della proprietà state.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getState() {
        return state;
    }

    /**
     * Imposta il valore della proprietà state.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setState(Integer value) {
        this.state = value;
    }

    /**
     * Recupera il valore della proprietà tipoCliente.
     * 
     * @return possible object is
     *     {@link CustomerType }
     *     
     */
    public CustomerType getTipoCliente() {
        return tipoCliente;
    }

    /**
     * Imposta il valore della proprietà tipoCliente.
     * 
     * @param value allowed object is
     *     {@link CustomerType }
     *     
     */
    public void setTipoCliente(CustomerType value) {
        this.tipoCliente = value;
    }

    /**
     * Recupera il valore della proprietà tipoDocumento.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTipoDocumento() {
        return tipoDocumento;
    }

    /**
     * Imposta il valore della proprietà tipoDocumento.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setTipoDocumento(Integer value) {
        this.tipoDocumento = value;
    }

    /**
     * Recupera il valore della proprietà tipoIntestatario.
     * 
     * @return possible object is
     *     {@link Intestatario }
     *     
     */
    public Intestatario getTipoIntestatario() {
        return tipoIntestatario;
    }

    /**
     * Imposta il valore della proprietà tipoIntestatario.
     * 
     * @param value allowed object is
     *     {@link Intestatario }
     *     
     */
    public void setTipoIntestatario(Intestatario value) {
        this.tipoIntestatario = value;
    }

}
