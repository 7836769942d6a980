package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.wki.sispac.carrier.external.arkon.v4r2
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: it.wki.sispac.carrier.external.arkon.v4r2
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetUtilizzoTipologiaResponse }
     * 
     */
    public GetUtilizzoTipologiaResponse createGetUtilizzoTipologiaResponse() {
        // Each factory method returns a new, empty instance with the defaults from the type's
        // field declarations. Nothing is cached or shared between calls.
        return new GetUtilizzoTipologiaResponse();
    }

    /**
     * Create an instance of {@link RegistraDocumentoResponse }
     * 
     */
    public RegistraDocumentoResponse createRegistraDocumentoResponse() {
        // JAXB finds this registry through the @XmlRegistry annotation, so every bound type in the
        // package has to keep a create method here.
        return new RegistraDocumentoResponse();
    }

    /**
     * Create an instance of {@link DocumentResultWS }
     * 
     */
    public DocumentResultWS createDocumentResultWS() {
        return new DocumentResultWS();
    }

    /**
     * Create an instance of {@link GetUrlWSResponse }
     * 
     */
    public GetUrlWSResponse createGetUrlWSResponse() {
        return new GetUrlWSResponse();
    }

    /**
     * Create an instance of {@link RegistraDocumento }
     * 
     */
    public RegistraDocumento createRegistraDocumento() {
        return new RegistraDocumento();
    }

    /**
     * Create an instance of {@link DocumentInfoWS }
     * 
     */
    public DocumentInfoWS createDocumentInfoWS() {
        return new DocumentInfoWS();
    }

    /**
     * Create an instance of {@link FilialeWSSchema2 }
     * 
     */
    public FilialeWSSchema2 createFilialeWSSchema2() {
        // The Schema2 suffix keeps this type separate from a same-named type in a second schema
        // namespace; the two are not interchangeable.
        return new FilialeWSSchema2();
    }

    /**
     * Create an instance of {@link GetFileTempNameResponse }
     * 
     */
    public GetFileTempNameResponse createGetFileTempNameResponse() {
        return new GetFileTempNameResponse();
    }

    /**
     * Create an instance of {@link DeStoricizzaDocumentiResponse }
     * 
     */
    public DeStoricizzaDocumentiResponse createDeStoricizzaDocumentiResponse() {
        return new DeStoricizzaDocumentiResponse();
    }

    /**
     * Create an instance of {@link RispostaWS }
     * 
     */
    public RispostaWS createRispostaWS() {
        return new RispostaWS();
    }

    /**
     * Create an instance of {@link GetStatisticheDWH }
     * 
     */
    public GetStatisticheDWH createGetStatisticheDWH() {
        return new GetStatisticheDWH();
    }

    /**
     * Create an instance of {@link RicercaDocumenti }
     * 
     */
    public RicercaDocumenti createRicercaDocumenti() {
        return new RicercaDocumenti();
    }

    /**
     * Create an instance of {@link RicercaDocumentoWS }
     * 
     */
    public RicercaDocumentoWS createRicercaDocumentoWS() {
        return new RicercaDocumentoWS();
    }

    /**
     * Create an instance of {@link ReadDocumento }
     * 
     */
    public ReadDocumento createReadDocumento() {
        return new ReadDocumento();
    }

    /**
     * Create an instance of {@link CreateAzienda }
     * 
     */
    public CreateAzienda createCreateAzienda() {
        return new CreateAzienda();
    }

    /**
     * Create an instance of {@link AziendaWS }
     * 
     */
    public AziendaWS createAziendaWS() {
        return new AziendaWS();
    }

    /**
     * Create an instance of {@link OperatoreWS }
     * 
     */
    public OperatoreWS createOperatoreWS() {
        return new OperatoreWS();
    }

    /**
     * Create an instance of {@link CreateAziendaResponse }
     * 
     */
    public CreateAziendaResponse createCreateAziendaResponse() {
        return new CreateAziendaResponse();
    }

    /**
     * Create an instance of {@link LogWriteErrorMsgResponse }
     * 
     */
    public LogWriteErrorMsgResponse createLogWriteErrorMsgResponse() {
        // The response type has no content, so the object it returns carries nothing beyond its
        // own presence.
        return new LogWriteErrorMsgResponse();
    }

    /**
     * Create an instance of {@link StatusDocumentiResponse }
     * 
     */
    public StatusDocumentiResponse createStatusDocumentiResponse() {
        return new StatusDocumentiResponse();
    }

    /**
     * Create an instance of {@link StatusDocResultWS }
     * 
     */
    public StatusDocResultWS createStatusDocResultWS() {
        return new StatusDocResultWS();
    }

    /**
     * Create an instance of {@link RicercaClassificazioniResponse }
     * 
     */
    public RicercaClassificazioniResponse createRicercaClassificazioniResponse() {
        return new RicercaClassificazioniResponse();
    }

    /**
     * Create an instance of {@link ArrayOfClasseDocumento }
     * 
     */
    public ArrayOfClasseDocumento createArrayOfClasseDocumento() {
        return new ArrayOfClasseDocumento();
    }

    /**
     * Create an instance of {@link RegistraCedolinoResponse }
     * 
     */
    public RegistraCedolinoResponse createRegistraCedolinoResponse() {
        return new RegistraCedolinoResponse();
    }

    /**
     * Create an instance of {@link RicercaClassificazioni }
     * 
     */
    public RicercaClassificazioni createRicercaClassificazioni() {
        return new RicercaClassificazioni();
    }

    /**
     * Create an instance of {@link ClasseDocumento }
     * 
     */
    public ClasseDocumento createClasseDocumento() {
        return new ClasseDocumento();
    }

    /**
     * Create an instance of {@link RegistraAllegatoResponse }
     * 
     */
    public RegistraAllegatoResponse createRegistraAllegatoResponse() {
        return new RegistraAllegatoResponse();
    }

    /**
     * Create an instance of {@link AppendChunkResponse }
     * 
     */
    public AppendChunkResponse createAppendChunkResponse() {
        return new AppendChunkResponse();
    }

    /**
     * Create an instance of {@link WriteWarningMsg }
     * 
     */
    public WriteWarningMsg createWriteWarningMsg() {
        return new WriteWarningMsg();
    }

    /**
     * Create an instance of {@link DeStoricizzaDocumenti }
     * 
     */
    public DeStoricizzaDocumenti createDeStoricizzaDocumenti() {
        return new DeStoricizzaDocumenti();
    }

    /**
     * Create an instance of {@link ArrayOfInt }
     * 
     */
    public ArrayOfInt createArrayOfInt() {
        return new ArrayOfInt();
    }

    /**
     * Create an instance of {@link RegistraAllegato }
     * 
     */
    public RegistraAllegato createRegistraAllegato() {
        return new RegistraAllegato();
    }

    /**
     * Create an instance of {@link DeleteDocumentiResponse }
     * 
     */
    public DeleteDocumentiResponse createDeleteDocumentiResponse() {
        return new DeleteDocumentiResponse();
    }

    /**
     * Create an instance of {@link StoricizzaDocumentiResponse }
     * 
     */
    public StoricizzaDocumentiResponse createStoricizzaDocumentiResponse() {
        return new StoricizzaDocumentiResponse();
    }

    /**
     * Create an instance of {@link GetDocumentiAziendaAnno }
     * 
     */
    public GetDocumentiAziendaAnno createGetDocumentiAziendaAnno() {
        return new GetDocumentiAziendaAnno();
    }

    /**
     * Create an instance of {@link WKIGetDocumentiRequest }
     * 
     */
    public WKIGetDocumentiRequest createWKIGetDocumentiRequest() {
        return new WKIGetDocumentiRequest();
    }

    /**
     * Create an instance of {@link LogWriteInfoMsg }
     * 
     */
    public LogWriteInfoMsg createLogWriteInfoMsg() {
        return new LogWriteInfoMsg();
    }

    /**
     * Create an instance of {@link WriteWarningMsgResponse }
     * 
     */
    public WriteWarningMsgResponse createWriteWarningMsgResponse() {
        return new WriteWarningMsgResponse();
    }

    /**
     * Create an instance of {@link AppendChunk }
     * 
     */
    public AppendChunk createAppendChunk() {
        return new AppendChunk();
    }

    /**
     * Create an instance of {@link StatisticheLicenzaResponse }
     * 
     */
    public StatisticheLicenzaResponse createStatisticheLicenzaResponse() {
        return new StatisticheLicenzaResponse();
    }

    /**
     * Create an instance of {@link InfoLicenzaWS }
     * 
     */
    public InfoLicenzaWS createInfoLicenzaWS() {
        return new InfoLicenzaWS();
    }

    /**
     * Create an instance of {@link GetUtilizzoTipologiaResponse.GetUtilizzoTipologiaResult }
     * 
     */
    public GetUtilizzoTipologiaResponse.GetUtilizzoTipologiaResult createGetUtilizzoTipologiaResponseGetUtilizzoTipologiaResult() {
        // The nested result class is created through its outer class name; renaming either one
        // also renames this method.
        return new GetUtilizzoTipologiaResponse.GetUtilizzoTipologiaResult();
    }

    /**
     * Create an instance of {@link DeleteDocumento }
     * 
     */
    public DeleteDocumento createDeleteDocumento() {
        return new DeleteDocumento();
    }

    /**
     * Create an instance of {@link StatusDocumenti }
     * 
     */
    public StatusDocumenti createStatusDocumenti() {
        return new StatusDocumenti();
    }

    /**
     * Create an instance of {@link LogWriteInfoMsgResponse }
     * 
     */
    public LogWriteInfoMsgResponse createLogWriteInfoMsgResponse() {
        return new LogWriteInfoMsgResponse();
    }

    /**
     * Create an instance of {@link DeleteDocumenti }
     * 
     */
    public DeleteDocumenti createDeleteDocumenti() {
        return new DeleteDocumenti();
    }

    /**
     * Create an instance of {@link RicercaDocumentiResponse }
     * 
     */
    public RicercaDocumentiResponse createRicercaDocumentiResponse() {
        return new RicercaDocumentiResponse();
    }

    /**
     * Create an instance of {@link RicercaDocResultWS }
     * 
     */
    public RicercaDocResultWS createRicercaDocResultWS() {
        return new RicercaDocResultWS();
    }

    /**
     * Create an instance of {@link GetStatisticheDWHWKIResponse }
     * 
     */
    public GetStatisticheDWHWKIResponse createGetStatisticheDWHWKIResponse() {
        return new GetStatisticheDWHWKIResponse();
    }

    /**
     * Create an instance of {@link ArrayOfWKIMisureDelServizio }
     * 
     */
    public ArrayOfWKIMisureDelServizio createArrayOfWKIMisureDelServizio() {
        return new ArrayOfWKIMisureDelServizio();
    }

    /**
     * Create an instance of {@link StatisticheArkONResponse }
     * 
     */
    public StatisticheArkONResponse createStatisticheArkONResponse() {
        return new StatisticheArkONResponse();
    }

    /**
     * Create an instance of {@link InfoLicenzaArkON }
     * 
     */
    public InfoLicenzaArkON createInfoLicenzaArkON() {
        return new InfoLicenzaArkON();
    }

    /**
     * Create an instance of {@link GetUtilizzoTipologia }
     * 
     */
    public GetUtilizzoTipologia createGetUtilizzoTipologia() {
        return new GetUtilizzoTipologia();
    }

    /**
     * Create an instance of {@link StoricizzaDocumentoResponse }
     * 
     */
    public StoricizzaDocumentoResponse createStoricizzaDocumentoResponse() {
        return new StoricizzaDocumentoResponse();
    }

    /**
     * Create an instance of {@link DeleteDocumentoResponse }
     * 
     */
    public DeleteDocumentoResponse createDeleteDocumentoResponse() {
        return new DeleteDocumentoResponse();
    }

    /**
     * Create an instance of {@link GetStatisticheDWHResponse }
     * 
     */
    public GetStatisticheDWHResponse createGetStatisticheDWHResponse() {
        return new GetStatisticheDWHResponse();
    }

    /**
     * Create an instance of {@link RegistraCedolino }
     * 
     */
    public RegistraCedolino createRegistraCedolino() {
        return new RegistraCedolino();
    }

    /**
     * Create an instance of {@link CedolinoWSSchema2 }
     * 
     */
    public CedolinoWSSchema2 createCedolinoWSSchema2() {
        return new CedolinoWSSchema2();
    }

    /**
     * Create an instance of {@link DittaWSSchema2 }
     * 
     */
    public DittaWSSchema2 createDittaWSSchema2() {
        return new DittaWSSchema2();
    }

    /**
     * Create an instance of {@link ArrayOfCentroCostoWS }
     * 
     */
    public ArrayOfCentroCostoWS createArrayOfCentroCostoWS() {
        return new ArrayOfCentroCostoWS();
    }

    /**
     * Create an instance of {@link StatisticheArkON }
     * 
     */
    public StatisticheArkON createStatisticheArkON() {
        return new StatisticheArkON();
    }

    /**
     * Create an instance of {@link ReadDocumentoResponse }
     * 
     */
    public ReadDocumentoResponse createReadDocumentoResponse() {
        return new ReadDocumentoResponse();
    }

    /**
     * Create an instance of {@link GetStatisticheResponse }
     * 
     */
    public GetStatisticheResponse createGetStatisticheResponse() {
        return new GetStatisticheResponse();
    }

    /**
     * Create an instance of {@link StoricizzaDocumento }
     * 
     */
    public StoricizzaDocumento createStoricizzaDocumento() {
        return new StoricizzaDocumento();
    }

    /**
     * Create an instance of {@link StatisticheLicenza }
     * 
     */
    public StatisticheLicenza createStatisticheLicenza() {
        return new StatisticheLicenza();
    }

    /**
     * Create an instance of {@link LogWriteErrorMsg }
     * 
     */
    public LogWriteErrorMsg createLogWriteErrorMsg() {
        return new LogWriteErrorMsg();
    }

    /**
     * Create an instance of {@link GetStatistiche }
     * 
     */
    public GetStatistiche createGetStatistiche() {
        return new GetStatistiche();
    }

    /**
     * Create an instance of {@link GetDocumentiAziendaAnnoResponse }
     * 
     */
    public GetDocumentiAziendaAnnoResponse createGetDocumentiAziendaAnnoResponse() {
        return new GetDocumentiAziendaAnnoResponse();
    }

    /**
     * Create an instance of {@link WKIGetDocumentiResponse }
     * 
     */
    public WKIGetDocumentiResponse createWKIGetDocumentiResponse() {
        return new WKIGetDocumentiResponse();
    }

    /**
     * Create an instance of {@link StoricizzaDocumenti }
     * 
     */
    public StoricizzaDocumenti createStoricizzaDocumenti() {
        return new StoricizzaDocumenti();
    }

    /**
     * Create an instance of {@link GetUrlWS }
     * 
     */
    public GetUrlWS createGetUrlWS() {
        return new GetUrlWS();
    }

    /**
     * Create an instance of {@link GetFileTempName }
     * 
     */
    public GetFileTempName createGetFileTempName() {
        return new GetFileTempName();
    }

    /**
     * Create an instance of {@link GetStatisticheDWHWKI }
     * 
     */
    public GetStatisticheDWHWKI createGetStatisticheDWHWKI() {
        return new GetStatisticheDWHWKI();
    }

    /**
     * Create an instance of {@link GetAuthenticationTicketResponse }
     * 
     */
    public GetAuthenticationTicketResponse createGetAuthenticationTicketResponse() {
        return new GetAuthenticationTicketResponse();
    }

    /**
     * Create an instance of {@link TicketWS }
     * 
     */
    public TicketWS createTicketWS() {
        return new TicketWS();
    }

    /**
     * Create an instance of {@link GetAuthenticationTicket }
     * 
     */
    public GetAuthenticationTicket createGetAuthenticationTicket() {
        return new GetAuthenticationTicket();
    }

    /**
     * Create an instance of {@link Persona }
     * 
     */
    public Persona createPersona() {
        return new Persona();
    }

    /**
     * Create an instance of {@link Rivenditore }
     * 
     */
    public Rivenditore createRivenditore() {
        return new Rivenditore();
    }

    /**
     * Create an instance of {@link StatusDoc }
     * 
     */
    public StatusDoc createStatusDoc() {
        // StatusDoc is a separate type from the StatoDoc enum used by InfoTerzi; despite the
        // similar names, the two must not be confused.
        return new StatusDoc();
    }

    /**
     * Create an instance of {@link Studio }
     * 
     */
    public Studio createStudio() {
        return new Studio();
    }

    /**
     * Create an instance of {@link Anagrafica }
     * 
     */
    public Anagrafica createAnagrafica() {
        return new Anagrafica();
    }

    /**
     * Create an instance of {@link ArrayOfStatusDoc }
     * 
     */
    public ArrayOfStatusDoc createArrayOfStatusDoc() {
        return new ArrayOfStatusDoc();
    }

    /**
     * Create an instance of {@link ArrayOfDocsWS }
     * 
     */
    public ArrayOfDocsWS createArrayOfDocsWS() {
        return new ArrayOfDocsWS();
    }

    /**
     * Create an instance of {@link ArrayOfWKIDocumentoMetadati }
     * 
     */
    public ArrayOfWKIDocumentoMetadati createArrayOfWKIDocumentoMetadati() {
        return new ArrayOfWKIDocumentoMetadati();
    }

    /**
     * Create an instance of {@link InfoTerzi }
     * 
     */
    public InfoTerzi createInfoTerzi() {
        // The new InfoTerzi has null dates and null StatoDocumento. StatoDocumento is required, so
        // callers must set it before marshalling.
        return new InfoTerzi();
    }

    /**
     * Create an instance of {@link BaseEntity }
     * 
     */
    public BaseEntity createBaseEntity() {
        // BaseEntity can be created on its own here as well as being the superclass of types such
        // as InfoTerzi and Operatore.
        return new BaseEntity();
    }

    /**
     * Create an instance of {@link DocsWS }
     * 
     */
    public DocsWS createDocsWS() {
        return new DocsWS();
    }

    /**
     * Create an instance of {@link Operatore }
     * 
     */
    public Operatore createOperatore() {
        return new Operatore();
    }

    /**
     * Create an instance of {@link WKIDocumentoMetadati }
     * 
     */
    public WKIDocumentoMetadati createWKIDocumentoMetadati() {
        return new WKIDocumentoMetadati();
    }

    /**
     * Create an instance of {@link WKIMisureDelServizio }
     * 
     */
    public WKIMisureDelServizio createWKIMisureDelServizio() {
        return new WKIMisureDelServizio();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link CentroCostoWSSchema2 }
     * 
     */
    public CentroCostoWSSchema2 createCentroCostoWSSchema2() {
        // This is the Schema2 variant, kept distinct from the centre list built by
        // createArrayOfCentroCostoWS.
        return new CentroCostoWSSchema2();
    }

    /**
     * Create an instance of {@link ArrayOfIntSchema2 }
     * 
     */
    public ArrayOfIntSchema2 createArrayOfIntSchema2() {
        // This is the Schema2 variant of ArrayOfInt; the two come from different namespaces and do
        // not substitute for each other.
        return new ArrayOfIntSchema2();
    }

    /**
     * Create an instance of {@link RispostaWSSchema2 }
     * 
     */
    public RispostaWSSchema2 createRispostaWSSchema2() {
        // This is the Schema2 variant of RispostaWS; it is not the base class that OperatoreWS
        // extends.
        return new RispostaWSSchema2();
    }

}
