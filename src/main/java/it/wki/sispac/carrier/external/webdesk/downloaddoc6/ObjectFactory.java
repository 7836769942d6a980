package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.wki.sispac.carrier.external.webdesk.downloaddoc6
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups. Factory methods for
 * each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This global Credential element lives in the datacontract namespace, while the per-operation
     * Credential fields use the WSDownloadDoc6 namespace.
     */
    private final static QName _Credential_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Credential");
    private final static QName _UnsignedLong_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedLong");
    private final static QName _FiltroClienteFiscale_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "FiltroClienteFiscale");
    private final static QName _UnsignedByte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedByte");
    private final static QName _Intestatario_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "Intestatario");
    private final static QName _UnsignedShort_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedShort");
    private final static QName _Duration_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "duration");
    private final static QName _CustomerType_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomerType");
    private final static QName _Long_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "long");
    private final static QName _Float_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "float");
    private final static QName _AggiornaStatoResult_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "AggiornaStatoResult");
    private final static QName _WebSuiteWSFault_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "WebSuiteWSFault");
    private final static QName _CustomersFilter2_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomersFilter2");
    private final static QName _DateTime_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "dateTime");
    private final static QName _AnyType_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "anyType");
    private final static QName _String_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "string");
    private final static QName _ArrayOfStatoFornitura_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfStatoFornitura");
    private final static QName _UnsignedInt_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedInt");
    private final static QName _Char_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "char");
    private final static QName _Short_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "short");
    private final static QName _Guid_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "guid");
    private final static QName _Banca_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "Banca");
    private final static QName _Decimal_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "decimal");
    private final static QName _Boolean_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "boolean");
    private final static QName _ArrayOfDocumentoExt4_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "ArrayOfDocumentoExt4");
    private final static QName _DocumentoExt4_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "DocumentoExt4");
    private final static QName _Base64Binary_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "base64Binary");
    private final static QName _FiltroClienteCodice_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "FiltroClienteCodice");
    private final static QName _DocumentBlock_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "DocumentBlock");
    private final static QName _Int_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "int");
    private final static QName _ArrayOfAggiornaStatoResult_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfAggiornaStatoResult");
    private final static QName _AnyURI_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "anyURI");
    private final static QName _StatoFornitura_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "StatoFornitura");
    private final static QName _ArrayOfint_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfint");
    private final static QName _Byte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "byte");
    private final static QName _Double_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "double");
    private final static QName _QName_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "QName");
    /**
     * This QName has the same local name as _DocumentoExt4Commento_QNAME but a different
     * namespace. The two are separate elements and cannot be swapped.
     */
    private final static QName _StatoFornituraCommento_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Commento");
    /**
     * This element is declared "studio", but its value type is Credential, not String. It is
     * shared by the GetDocInfo and AggiornaStato scopes.
     */
    private final static QName _GetDocInfoStudio_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "studio");
    private final static QName _WebSuiteWSFaultMessage_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Message");
    private final static QName _WebSuiteWSFaultCodeError_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodeError");
    private final static QName _CredentialLogin_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Login");
    private final static QName _CredentialPassword_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Password");
    private final static QName _CredentialStudio_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Studio");
    private final static QName _DocumentoExt4FileName_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "FileName");
    private final static QName _DocumentoExt4CodiceMnemonicoCliente_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "CodiceMnemonicoCliente");
    private final static QName _DocumentoExt4Commento_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "Commento");
    private final static QName _DocumentoExt4ApplicativoSorgente_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "ApplicativoSorgente");
    private final static QName _DocumentoExt4DataDa_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "DataDa");
    private final static QName _DocumentoExt4RifBancario_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "RifBancario");
    private final static QName _DocumentoExt4CodiceAteco_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "CodiceAteco");
    private final static QName _DocumentoExt4CodiceDocumento_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "CodiceDocumento");
    private final static QName _DocumentoExt4DataA_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "DataA");
    private final static QName _DocumentoExt4CodiceFiscaleCliente_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "CodiceFiscaleCliente");
    private final static QName _AggiornaStatoStati_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "stati");
    private final static QName _FiltroClienteCodiceCodiceMnemonico_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceMnemonico");
    private final static QName _CustomersFilter2SelezionaPerCodice_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "SelezionaPerCodice");
    private final static QName _CustomersFilter2CodiceMnemAttivita_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceMnemAttivita");
    private final static QName _CustomersFilter2CodiceAteco_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceAteco");
    private final static QName _CustomersFilter2SelezionaPerDatiFiscali_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "SelezionaPerDatiFiscali");
    private final static QName _CustomersFilter2TipoPersonaAttivita_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "TipoPersonaAttivita");
    private final static QName _GetUrlDocumentoResponseGetUrlDocumentoResult_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "GetUrlDocumentoResult");
    /**
     * This is the Credential element in the operation namespace, which differs from
     * _Credential_QNAME's datacontract namespace. Several request scopes reuse this one constant.
     */
    private final static QName _GetUrlDocumentoCredential_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "Credential");
    private final static QName _GetListaDocResponseGetListaDocResult_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "GetListaDocResult");
    private final static QName _BancaIBAN_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "IBAN");
    private final static QName _BancaDescrizioneBanca_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "DescrizioneBanca");
    private final static QName _FiltroClienteFiscalePartitaIva_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "PartitaIva");
    private final static QName _FiltroClienteFiscaleCodiceFiscale_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceFiscale");
    private final static QName _GetDocInfoResponseGetDocInfoResult_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "GetDocInfoResult");
    private final static QName _GetListaDocAdempimenti_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "adempimenti");
    private final static QName _GetListaDocVerificaStati_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "verificaStati");
    private final static QName _GetListaDocCustomerFilter_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "CustomerFilter");
    private final static QName _DocumentBlockContent_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", "Content");
    private final static QName _GetDocumentoDataBlockResponseGetDocumentoDataBlockResult_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "GetDocumentoDataBlockResult");
    private final static QName _ConfermaDownloadAnnullaAcquisizione_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "AnnullaAcquisizione");
    private final static QName _AggiornaStatoResponseAggiornaStatoResult_QNAME = new QName("http://wki.weboffice.eu/WSDownloadDoc6/01", "AggiornaStatoResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: it.wki.sispac.carrier.external.webdesk.downloaddoc6
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetDocumentoDataBlockResponse }
     * 
     */
    public GetDocumentoDataBlockResponse createGetDocumentoDataBlockResponse() {
        // Each no-argument factory returns a new, empty instance, so no state is shared between
        // callers.
        return new GetDocumentoDataBlockResponse();
    }

    /**
     * Create an instance of {@link DocumentBlock }
     * 
     */
    public DocumentBlock createDocumentBlock() {
        return new DocumentBlock();
    }

    /**
     * Create an instance of {@link GetUrlDocumento }
     * 
     */
    public GetUrlDocumento createGetUrlDocumento() {
        return new GetUrlDocumento();
    }

    /**
     * Create an instance of {@link Credential }
     * 
     */
    public Credential createCredential() {
        return new Credential();
    }

    /**
     * Create an instance of {@link GetUrlDocumentoResponse }
     * 
     */
    public GetUrlDocumentoResponse createGetUrlDocumentoResponse() {
        return new GetUrlDocumentoResponse();
    }

    /**
     * Create an instance of {@link ConfermaDownloadResponse }
     * 
     */
    public ConfermaDownloadResponse createConfermaDownloadResponse() {
        return new ConfermaDownloadResponse();
    }

    /**
     * Create an instance of {@link GetListaDocResponse }
     * 
     */
    public GetListaDocResponse createGetListaDocResponse() {
        return new GetListaDocResponse();
    }

    /**
     * Create an instance of {@link ArrayOfDocumentoExt4 }
     * 
     */
    public ArrayOfDocumentoExt4 createArrayOfDocumentoExt4() {
        return new ArrayOfDocumentoExt4();
    }

    /**
     * Create an instance of {@link GetDocumentoDataBlock }
     * 
     */
    public GetDocumentoDataBlock createGetDocumentoDataBlock() {
        return new GetDocumentoDataBlock();
    }

    /**
     * Create an instance of {@link GetBufferSize }
     * 
     */
    public GetBufferSize createGetBufferSize() {
        return new GetBufferSize();
    }

    /**
     * Create an instance of {@link ConfermaDownload }
     * 
     */
    public ConfermaDownload createConfermaDownload() {
        return new ConfermaDownload();
    }

    /**
     * Create an instance of {@link GetBufferSizeResponse }
     * 
     */
    public GetBufferSizeResponse createGetBufferSizeResponse() {
        return new GetBufferSizeResponse();
    }

    /**
     * Create an instance of {@link GetDocInfoResponse }
     * 
     */
    public GetDocInfoResponse createGetDocInfoResponse() {
        return new GetDocInfoResponse();
    }

    /**
     * Create an instance of {@link DocumentoExt4 }
     * 
     */
    public DocumentoExt4 createDocumentoExt4() {
        return new DocumentoExt4();
    }

    /**
     * Create an instance of {@link AggiornaStato }
     * 
     */
    public AggiornaStato createAggiornaStato() {
        return new AggiornaStato();
    }

    /**
     * Create an instance of {@link ArrayOfStatoFornitura }
     * 
     */
    public ArrayOfStatoFornitura createArrayOfStatoFornitura() {
        return new ArrayOfStatoFornitura();
    }

    /**
     * Create an instance of {@link AggiornaStatoResponse }
     * 
     */
    public AggiornaStatoResponse createAggiornaStatoResponse() {
        return new AggiornaStatoResponse();
    }

    /**
     * Create an instance of {@link ArrayOfAggiornaStatoResult }
     * 
     */
    public ArrayOfAggiornaStatoResult createArrayOfAggiornaStatoResult() {
        return new ArrayOfAggiornaStatoResult();
    }

    /**
     * Create an instance of {@link GetListaDoc }
     * 
     */
    public GetListaDoc createGetListaDoc() {
        return new GetListaDoc();
    }

    /**
     * Create an instance of {@link CustomersFilter2 }
     * 
     */
    public CustomersFilter2 createCustomersFilter2() {
        return new CustomersFilter2();
    }

    /**
     * Create an instance of {@link ArrayOfint }
     * 
     */
    public ArrayOfint createArrayOfint() {
        return new ArrayOfint();
    }

    /**
     * Create an instance of {@link GetDocInfo }
     * 
     */
    public GetDocInfo createGetDocInfo() {
        return new GetDocInfo();
    }

    /**
     * Create an instance of {@link FiltroClienteFiscale }
     * 
     */
    public FiltroClienteFiscale createFiltroClienteFiscale() {
        return new FiltroClienteFiscale();
    }

    /**
     * Create an instance of {@link FiltroClienteCodice }
     * 
     */
    public FiltroClienteCodice createFiltroClienteCodice() {
        return new FiltroClienteCodice();
    }

    /**
     * Create an instance of {@link AggiornaStatoResult }
     * 
     */
    public AggiornaStatoResult createAggiornaStatoResult() {
        return new AggiornaStatoResult();
    }

    /**
     * Create an instance of {@link WebSuiteWSFault }
     * 
     */
    public WebSuiteWSFault createWebSuiteWSFault() {
        return new WebSuiteWSFault();
    }

    /**
     * Create an instance of {@link StatoFornitura }
     * 
     */
    public StatoFornitura createStatoFornitura() {
        return new StatoFornitura();
    }

    /**
     * Create an instance of {@link Banca }
     * 
     */
    public Banca createBanca() {
        return new Banca();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Credential")
    public JAXBElement<Credential> createCredential(Credential value) {
        // Global elements pass a null scope, so they match anywhere in the document. The scoped
        // factories further down pass their owning class instead.
        return new JAXBElement<Credential>(_Credential_QNAME, Credential.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedLong")
    public JAXBElement<BigInteger> createUnsignedLong(BigInteger value) {
        // An unsignedLong needs BigInteger because its maximum of 18446744073709551615 is beyond
        // Long's range.
        return new JAXBElement<BigInteger>(_UnsignedLong_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FiltroClienteFiscale")
    public JAXBElement<FiltroClienteFiscale> createFiltroClienteFiscale(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(_FiltroClienteFiscale_QNAME, FiltroClienteFiscale.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedByte")
    public JAXBElement<Short> createUnsignedByte(Short value) {
        // Java's byte is signed, so an unsignedByte value needs the wider Short. For example, 200
        // fits in a Short but would wrap to -56 as a byte.
        return new JAXBElement<Short>(_UnsignedByte_QNAME, Short.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Intestatario }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "Intestatario")
    public JAXBElement<Intestatario> createIntestatario(Intestatario value) {
        return new JAXBElement<Intestatario>(_Intestatario_QNAME, Intestatario.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedShort")
    public JAXBElement<Integer> createUnsignedShort(Integer value) {
        // An unsignedShort needs Integer because its range of 0 to 65535 exceeds Short's maximum
        // of 32767.
        return new JAXBElement<Integer>(_UnsignedShort_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Duration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "duration")
    public JAXBElement<Duration> createDuration(Duration value) {
        return new JAXBElement<Duration>(_Duration_QNAME, Duration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomerType")
    public JAXBElement<CustomerType> createCustomerType(CustomerType value) {
        return new JAXBElement<CustomerType>(_CustomerType_QNAME, CustomerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "long")
    public JAXBElement<Long> createLong(Long value) {
        return new JAXBElement<Long>(_Long_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "float")
    public JAXBElement<Float> createFloat(Float value) {
        return new JAXBElement<Float>(_Float_QNAME, Float.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AggiornaStatoResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AggiornaStatoResult")
    public JAXBElement<AggiornaStatoResult> createAggiornaStatoResult(AggiornaStatoResult value) {
        return new JAXBElement<AggiornaStatoResult>(_AggiornaStatoResult_QNAME, AggiornaStatoResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WebSuiteWSFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "WebSuiteWSFault")
    public JAXBElement<WebSuiteWSFault> createWebSuiteWSFault(WebSuiteWSFault value) {
        return new JAXBElement<WebSuiteWSFault>(_WebSuiteWSFault_QNAME, WebSuiteWSFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomersFilter2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomersFilter2")
    public JAXBElement<CustomersFilter2> createCustomersFilter2(CustomersFilter2 value) {
        return new JAXBElement<CustomersFilter2>(_CustomersFilter2_QNAME, CustomersFilter2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "dateTime")
    public JAXBElement<XMLGregorianCalendar> createDateTime(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DateTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyType")
    public JAXBElement<Object> createAnyType(Object value) {
        return new JAXBElement<Object>(_AnyType_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "string")
    public JAXBElement<String> createString(String value) {
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfStatoFornitura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfStatoFornitura")
    public JAXBElement<ArrayOfStatoFornitura> createArrayOfStatoFornitura(ArrayOfStatoFornitura value) {
        return new JAXBElement<ArrayOfStatoFornitura>(_ArrayOfStatoFornitura_QNAME, ArrayOfStatoFornitura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedInt")
    public JAXBElement<Long> createUnsignedInt(Long value) {
        // An unsignedInt needs Long because its maximum of 4294967295 exceeds Integer's maximum.
        return new JAXBElement<Long>(_UnsignedInt_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "char")
    public JAXBElement<Integer> createChar(Integer value) {
        // The serialization "char" element carries an Integer, not a Java char.
        return new JAXBElement<Integer>(_Char_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "short")
    public JAXBElement<Short> createShort(Short value) {
        return new JAXBElement<Short>(_Short_QNAME, Short.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "guid")
    public JAXBElement<String> createGuid(String value) {
        // A guid is carried as an unvalidated String.
        return new JAXBElement<String>(_Guid_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Banca }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "Banca")
    public JAXBElement<Banca> createBanca(Banca value) {
        return new JAXBElement<Banca>(_Banca_QNAME, Banca.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "decimal")
    public JAXBElement<BigDecimal> createDecimal(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Decimal_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDocumentoExt4 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "ArrayOfDocumentoExt4")
    public JAXBElement<ArrayOfDocumentoExt4> createArrayOfDocumentoExt4(ArrayOfDocumentoExt4 value) {
        return new JAXBElement<ArrayOfDocumentoExt4>(_ArrayOfDocumentoExt4_QNAME, ArrayOfDocumentoExt4.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentoExt4 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "DocumentoExt4")
    public JAXBElement<DocumentoExt4> createDocumentoExt4(DocumentoExt4 value) {
        return new JAXBElement<DocumentoExt4>(_DocumentoExt4_QNAME, DocumentoExt4 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "base64Binary")
    public JAXBElement<byte[]> createBase64Binary(byte[] value) {
        // The cast is a no-op on a value already typed byte[]. JAXB writes the array as base64
        // text.
        return new JAXBElement<byte[]>(_Base64Binary_QNAME, byte[].class, null, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FiltroClienteCodice")
    public JAXBElement<FiltroClienteCodice> createFiltroClienteCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(_FiltroClienteCodice_QNAME, FiltroClienteCodice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "DocumentBlock")
    public JAXBElement<DocumentBlock> createDocumentBlock(DocumentBlock value) {
        return new JAXBElement<DocumentBlock>(_DocumentBlock_QNAME, DocumentBlock.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "int")
    public JAXBElement<Integer> createInt(Integer value) {
        return new JAXBElement<Integer>(_Int_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfAggiornaStatoResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfAggiornaStatoResult")
    public JAXBElement<ArrayOfAggiornaStatoResult> createArrayOfAggiornaStatoResult(ArrayOfAggiornaStatoResult value) {
        return new JAXBElement<ArrayOfAggiornaStatoResult>(_ArrayOfAggiornaStatoResult_QNAME, ArrayOfAggiornaStatoResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyURI")
    public JAXBElement<String> createAnyURI(String value) {
        return new JAXBElement<String>(_AnyURI_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatoFornitura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "StatoFornitura")
    public JAXBElement<StatoFornitura> createStatoFornitura(StatoFornitura value) {
        return new JAXBElement<StatoFornitura>(_StatoFornitura_QNAME, StatoFornitura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOfint")
    public JAXBElement<ArrayOfint> createArrayOfint(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_ArrayOfint_QNAME, ArrayOfint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Byte }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "byte")
    public JAXBElement<Byte> createByte(Byte value) {
        return new JAXBElement<Byte>(_Byte_QNAME, Byte.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "double")
    public JAXBElement<Double> createDouble(Double value) {
        return new JAXBElement<Double>(_Double_QNAME, Double.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QName }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "QName")
    public JAXBElement<QName> createQName(QName value) {
        return new JAXBElement<QName>(_QName_QNAME, QName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Commento", scope = StatoFornitura.class)
    public JAXBElement<String> createStatoFornituraCommento(String value) {
        // The scope restricts this Commento declaration to values inside StatoFornitura.
        return new JAXBElement<String>(_StatoFornituraCommento_QNAME, String.class, StatoFornitura.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "studio", scope = GetDocInfo.class)
    public JAXBElement<Credential> createGetDocInfoStudio(Credential value) {
        return new JAXBElement<Credential>(_GetDocInfoStudio_QNAME, Credential.class, GetDocInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Message", scope = WebSuiteWSFault.class)
    public JAXBElement<String> createWebSuiteWSFaultMessage(String value) {
        return new JAXBElement<String>(_WebSuiteWSFaultMessage_QNAME, String.class, WebSuiteWSFault.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodeError", scope = WebSuiteWSFault.class)
    public JAXBElement<String> createWebSuiteWSFaultCodeError(String value) {
        return new JAXBElement<String>(_WebSuiteWSFaultCodeError_QNAME, String.class, WebSuiteWSFault.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Login", scope = Credential.class)
    public JAXBElement<String> createCredentialLogin(String value) {
        return new JAXBElement<String>(_CredentialLogin_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Password", scope = Credential.class)
    public JAXBElement<String> createCredentialPassword(String value) {
        return new JAXBElement<String>(_CredentialPassword_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Studio", scope = Credential.class)
    public JAXBElement<String> createCredentialStudio(String value) {
        return new JAXBElement<String>(_CredentialStudio_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "FileName", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4FileName(String value) {
        return new JAXBElement<String>(_DocumentoExt4FileName_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "CodiceMnemonicoCliente", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4CodiceMnemonicoCliente(String value) {
        return new JAXBElement<String>(_DocumentoExt4CodiceMnemonicoCliente_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "Commento", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4Commento(String value) {
        return new JAXBElement<String>(_DocumentoExt4Commento_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "ApplicativoSorgente", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4ApplicativoSorgente(String value) {
        return new JAXBElement<String>(_DocumentoExt4ApplicativoSorgente_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "DataDa", scope = DocumentoExt4 .class)
    public JAXBElement<XMLGregorianCalendar> createDocumentoExt4DataDa(XMLGregorianCalendar value) {
        // DataDa and DataA are separate elements. This factory does not check their order.
        return new JAXBElement<XMLGregorianCalendar>(_DocumentoExt4DataDa_QNAME, XMLGregorianCalendar.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Banca }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "RifBancario", scope = DocumentoExt4 .class)
    public JAXBElement<Banca> createDocumentoExt4RifBancario(Banca value) {
        return new JAXBElement<Banca>(_DocumentoExt4RifBancario_QNAME, Banca.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "CodiceAteco", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4CodiceAteco(String value) {
        return new JAXBElement<String>(_DocumentoExt4CodiceAteco_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "CodiceDocumento", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4CodiceDocumento(String value) {
        return new JAXBElement<String>(_DocumentoExt4CodiceDocumento_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "DataA", scope = DocumentoExt4 .class)
    public JAXBElement<XMLGregorianCalendar> createDocumentoExt4DataA(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DocumentoExt4DataA_QNAME, XMLGregorianCalendar.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "CodiceFiscaleCliente", scope = DocumentoExt4 .class)
    public JAXBElement<String> createDocumentoExt4CodiceFiscaleCliente(String value) {
        return new JAXBElement<String>(_DocumentoExt4CodiceFiscaleCliente_QNAME, String.class, DocumentoExt4 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfStatoFornitura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "stati", scope = AggiornaStato.class)
    public JAXBElement<ArrayOfStatoFornitura> createAggiornaStatoStati(ArrayOfStatoFornitura value) {
        return new JAXBElement<ArrayOfStatoFornitura>(_AggiornaStatoStati_QNAME, ArrayOfStatoFornitura.class, AggiornaStato.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "studio", scope = AggiornaStato.class)
    public JAXBElement<Credential> createAggiornaStatoStudio(Credential value) {
        // This reuses the "studio" QName declared for GetDocInfo; only the scope class differs, so
        // both wrappers write the same element name and namespace.
        return new JAXBElement<Credential>(_GetDocInfoStudio_QNAME, Credential.class, AggiornaStato.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemonico", scope = FiltroClienteCodice.class)
    public JAXBElement<String> createFiltroClienteCodiceCodiceMnemonico(String value) {
        return new JAXBElement<String>(_FiltroClienteCodiceCodiceMnemonico_QNAME, String.class, FiltroClienteCodice.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerCodice", scope = CustomersFilter2 .class)
    public JAXBElement<FiltroClienteCodice> createCustomersFilter2SelezionaPerCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(_CustomersFilter2SelezionaPerCodice_QNAME, FiltroClienteCodice.class, CustomersFilter2 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemAttivita", scope = CustomersFilter2 .class)
    public JAXBElement<String> createCustomersFilter2CodiceMnemAttivita(String value) {
        return new JAXBElement<String>(_CustomersFilter2CodiceMnemAttivita_QNAME, String.class, CustomersFilter2 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceAteco", scope = CustomersFilter2 .class)
    public JAXBElement<String> createCustomersFilter2CodiceAteco(String value) {
        return new JAXBElement<String>(_CustomersFilter2CodiceAteco_QNAME, String.class, CustomersFilter2 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerDatiFiscali", scope = CustomersFilter2 .class)
    public JAXBElement<FiltroClienteFiscale> createCustomersFilter2SelezionaPerDatiFiscali(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(_CustomersFilter2SelezionaPerDatiFiscali_QNAME, FiltroClienteFiscale.class, CustomersFilter2 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "TipoPersonaAttivita", scope = CustomersFilter2 .class)
    public JAXBElement<Integer> createCustomersFilter2TipoPersonaAttivita(Integer value) {
        // TipoPersonaAttivita is carried as an Integer, and a null value is kept as it is.
        return new JAXBElement<Integer>(_CustomersFilter2TipoPersonaAttivita_QNAME, Integer.class, CustomersFilter2 .class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "GetUrlDocumentoResult", scope = GetUrlDocumentoResponse.class)
    public JAXBElement<String> createGetUrlDocumentoResponseGetUrlDocumentoResult(String value) {
        return new JAXBElement<String>(_GetUrlDocumentoResponseGetUrlDocumentoResult_QNAME, String.class, GetUrlDocumentoResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "Credential", scope = GetUrlDocumento.class)
    public JAXBElement<Credential> createGetUrlDocumentoCredential(Credential value) {
        return new JAXBElement<Credential>(_GetUrlDocumentoCredential_QNAME, Credential.class, GetUrlDocumento.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDocumentoExt4 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "GetListaDocResult", scope = GetListaDocResponse.class)
    public JAXBElement<ArrayOfDocumentoExt4> createGetListaDocResponseGetListaDocResult(ArrayOfDocumentoExt4 value) {
        return new JAXBElement<ArrayOfDocumentoExt4>(_GetListaDocResponseGetListaDocResult_QNAME, ArrayOfDocumentoExt4.class, GetListaDocResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "IBAN", scope = Banca.class)
    public JAXBElement<String> createBancaIBAN(String value) {
        return new JAXBElement<String>(_BancaIBAN_QNAME, String.class, Banca.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "DescrizioneBanca", scope = Banca.class)
    public JAXBElement<String> createBancaDescrizioneBanca(String value) {
        return new JAXBElement<String>(_BancaDescrizioneBanca_QNAME, String.class, Banca.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = FiltroClienteFiscale.class)
    public JAXBElement<String> createFiltroClienteFiscalePartitaIva(String value) {
        return new JAXBElement<String>(_FiltroClienteFiscalePartitaIva_QNAME, String.class, FiltroClienteFiscale.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = FiltroClienteFiscale.class)
    public JAXBElement<String> createFiltroClienteFiscaleCodiceFiscale(String value) {
        return new JAXBElement<String>(_FiltroClienteFiscaleCodiceFiscale_QNAME, String.class, FiltroClienteFiscale.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentoExt4 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "GetDocInfoResult", scope = GetDocInfoResponse.class)
    public JAXBElement<DocumentoExt4> createGetDocInfoResponseGetDocInfoResult(DocumentoExt4 value) {
        return new JAXBElement<DocumentoExt4>(_GetDocInfoResponseGetDocInfoResult_QNAME, DocumentoExt4 .class, GetDocInfoResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "Credential", scope = GetDocumentoDataBlock.class)
    public JAXBElement<Credential> createGetDocumentoDataBlockCredential(Credential value) {
        // This shares the "Credential" QName in the WSDownloadDoc6 namespace with GetUrlDocumento,
        // GetListaDoc and ConfermaDownload. Changing that constant renames the credential element
        // in all four requests.
        return new JAXBElement<Credential>(_GetUrlDocumentoCredential_QNAME, Credential.class, GetDocumentoDataBlock.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "adempimenti", scope = GetListaDoc.class)
    public JAXBElement<ArrayOfint> createGetListaDocAdempimenti(ArrayOfint value) {
        // Both adempimenti and verificaStati use ArrayOfint but have distinct QNames, so the two
        // lists stay separate.
        return new JAXBElement<ArrayOfint>(_GetListaDocAdempimenti_QNAME, ArrayOfint.class, GetListaDoc.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "verificaStati", scope = GetListaDoc.class)
    public JAXBElement<ArrayOfint> createGetListaDocVerificaStati(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_GetListaDocVerificaStati_QNAME, ArrayOfint.class, GetListaDoc.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomersFilter2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "CustomerFilter", scope = GetListaDoc.class)
    public JAXBElement<CustomersFilter2> createGetListaDocCustomerFilter(CustomersFilter2 value) {
        return new JAXBElement<CustomersFilter2>(_GetListaDocCustomerFilter_QNAME, CustomersFilter2 .class, GetListaDoc.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "Credential", scope = GetListaDoc.class)
    public JAXBElement<Credential> createGetListaDocCredential(Credential value) {
        // This uses the same shared QName as the other operation-level Credential elements. The
        // GetListaDoc scope is what lets JAXB resolve it to this request.
        return new JAXBElement<Credential>(_GetUrlDocumentoCredential_QNAME, Credential.class, GetListaDoc.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc", name = "Content", scope = DocumentBlock.class)
    public JAXBElement<byte[]> createDocumentBlockContent(byte[] value) {
        // The block content is raw bytes, carried in the document as base64 under the
        // DocumentBlock scope.
        return new JAXBElement<byte[]>(_DocumentBlockContent_QNAME, byte[].class, DocumentBlock.class, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "GetDocumentoDataBlockResult", scope = GetDocumentoDataBlockResponse.class)
    public JAXBElement<DocumentBlock> createGetDocumentoDataBlockResponseGetDocumentoDataBlockResult(DocumentBlock value) {
        return new JAXBElement<DocumentBlock>(_GetDocumentoDataBlockResponseGetDocumentoDataBlockResult_QNAME, DocumentBlock.class, GetDocumentoDataBlockResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "AnnullaAcquisizione", scope = ConfermaDownload.class)
    public JAXBElement<Boolean> createConfermaDownloadAnnullaAcquisizione(Boolean value) {
        // A Boolean wrapper lets AnnullaAcquisizione be sent as an explicit element or be absent,
        // which a primitive boolean could not express.
        return new JAXBElement<Boolean>(_ConfermaDownloadAnnullaAcquisizione_QNAME, Boolean.class, ConfermaDownload.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "Credential", scope = ConfermaDownload.class)
    public JAXBElement<Credential> createConfermaDownloadCredential(Credential value) {
        // This uses the shared operation-level Credential QName again, scoped to ConfermaDownload.
        return new JAXBElement<Credential>(_GetUrlDocumentoCredential_QNAME, Credential.class, ConfermaDownload.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfAggiornaStatoResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", name = "AggiornaStatoResult", scope = AggiornaStatoResponse.class)
    public JAXBElement<ArrayOfAggiornaStatoResult> createAggiornaStatoResponseAggiornaStatoResult(ArrayOfAggiornaStatoResult value) {
        return new JAXBElement<ArrayOfAggiornaStatoResult>(_AggiornaStatoResponseAggiornaStatoResult_QNAME, ArrayOfAggiornaStatoResult.class, AggiornaStatoResponse.class, value);
    }

}
