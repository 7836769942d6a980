package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.AppendChunk;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfDocsWS;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfInt;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfIntSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfStatusDoc;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfString;
import it.wki.sispac.carrier.external.arkon.v4r2.CentroCostoWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.CreateAzienda;
import it.wki.sispac.carrier.external.arkon.v4r2.DeleteDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.DittaWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.DocsWS;
import it.wki.sispac.carrier.external.arkon.v4r2.FilialeWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.GetAuthenticationTicket;
import it.wki.sispac.carrier.external.arkon.v4r2.GetAuthenticationTicketResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.GetFileTempName;
import it.wki.sispac.carrier.external.arkon.v4r2.GetFileTempNameResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.GetUrlWS;
import it.wki.sispac.carrier.external.arkon.v4r2.GetUrlWSResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.LogWriteErrorMsg;
import it.wki.sispac.carrier.external.arkon.v4r2.LogWriteErrorMsgResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.LogWriteInfoMsg;
import it.wki.sispac.carrier.external.arkon.v4r2.LogWriteInfoMsgResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.Operatore;
import it.wki.sispac.carrier.external.arkon.v4r2.Persona;
import it.wki.sispac.carrier.external.arkon.v4r2.ReadDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.ReadDocumentoResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraAllegato;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraAllegatoResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraCedolino;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraCedolinoResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.RegistraDocumentoResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.RicercaClassificazioniResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.RicercaDocumenti;
import it.wki.sispac.carrier.external.arkon.v4r2.RicercaDocumentiResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.Rivenditore;
import it.wki.sispac.carrier.external.arkon.v4r2.StatisticheArkON;
import it.wki.sispac.carrier.external.arkon.v4r2.StatisticheArkONResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.StatisticheLicenza;
import it.wki.sispac.carrier.external.arkon.v4r2.StatisticheLicenzaResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.StatusDoc;
import it.wki.sispac.carrier.external.arkon.v4r2.StatusDocumentiResponse;
import it.wki.sispac.carrier.external.arkon.v4r2.StoricizzaDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.Studio;
import it.wki.sispac.carrier.external.arkon.v4r2.WriteWarningMsg;
import it.wki.sispac.carrier.external.arkon.v4r2.WriteWarningMsgResponse;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the it.wki.sispac.carrier.external.arkon.v4 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.wki.sispac.carrier.external.arkon.v4
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StatisticheLicenzaResponse }
     * 
     */
    public StatisticheLicenzaResponse createStatisticheLicenzaResponse() {
        // Each create method only calls the no-argument constructor and sets nothing, so every
        // field starts at its Java default: null for objects, false or zero for primitives.
        return new StatisticheLicenzaResponse();
    }

    /**
     * Create an instance of {@link InfoLicenzaWS }
     * 
     */
    public InfoLicenzaWS createInfoLicenzaWS() {
        // The XmlRegistry annotation lets JAXB find every type of this package through this class,
        // so a new bound type needs a create method here or it may not be known to the context.
        return new InfoLicenzaWS();
    }

    /**
     * Create an instance of {@link RegistraDocumentoResponse }
     * 
     */
    public RegistraDocumentoResponse createRegistraDocumentoResponse() {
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
     * Create an instance of {@link FilialeWS }
     * 
     */
    public FilialeWSSchema2 createFilialeWS() {
        return new FilialeWSSchema2();
    }

    /**
     * Create an instance of {@link DeleteDocumento }
     * 
     */
    public DeleteDocumento createDeleteDocumento() {
        return new DeleteDocumento();
    }

    /**
     * Create an instance of {@link GetFileTempNameResponse }
     * 
     */
    public GetFileTempNameResponse createGetFileTempNameResponse() {
        return new GetFileTempNameResponse();
    }

    /**
     * Create an instance of {@link StatusDocumenti }
     * 
     */
    public StatusDocumenti createStatusDocumenti() {
        return new StatusDocumenti();
    }

    /**
     * Create an instance of {@link ArrayOfInt }
     * 
     */
    public ArrayOfInt createArrayOfInt() {
        // ArrayOfInt and ArrayOfInt2 are separate types, and each needs its own factory method.
        return new ArrayOfInt();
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
        // RispostaWS is also instantiated as a concrete base, not only through its subclasses.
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
     * Create an instance of {@link ArrayOfWKIMisureDelServizio }
     * 
     */
    public ArrayOfWKIMisureDelServizio createArrayOfWKIMisureDelServizio() {
        return new ArrayOfWKIMisureDelServizio();
    }

    /**
     * Create an instance of {@link RegistraCedolino }
     * 
     */
    public RegistraCedolino createRegistraCedolino() {
        return new RegistraCedolino();
    }

    /**
     * Create an instance of {@link CedolinoWS }
     * 
     */
    public CedolinoWS createCedolinoWS() {
        return new CedolinoWS();
    }

    /**
     * Create an instance of {@link DittaWS }
     * 
     */
    public DittaWSSchema2 createDittaWS() {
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
     * Create an instance of {@link LogWriteErrorMsgResponse }
     * 
     */
    public LogWriteErrorMsgResponse createLogWriteErrorMsgResponse() {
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
     * Create an instance of {@link StoricizzaDocumenti }
     * 
     */
    public StoricizzaDocumenti createStoricizzaDocumenti() {
        return new StoricizzaDocumenti();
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
     * Create an instance of {@link DeStoricizzaDocumenti }
     * 
     */
    public DeStoricizzaDocumenti createDeStoricizzaDocumenti() {
        return new DeStoricizzaDocumenti();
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
     * Create an instance of {@link InfoTerzi }
     * 
     */
    public InfoTerzi createInfoTerzi() {
        return new InfoTerzi();
    }

    /**
     * Create an instance of {@link BaseEntity }
     * 
     */
    public BaseEntity createBaseEntity() {
        // BaseEntity is created directly as well as through subclasses such as InfoTerzi.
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
     * Create an instance of {@link CentroCostoWS }
     * 
     */
    public CentroCostoWSSchema2 createCentroCostoWS() {
        return new CentroCostoWSSchema2();
    }

    /**
     * Create an instance of {@link ArrayOfInt2 }
     * 
     */
    public ArrayOfIntSchema2 createArrayOfInt2() {
        return new ArrayOfIntSchema2();
    }

    /**
     * Create an instance of {@link RispostaWS2 }
     * 
     */
    public RispostaWS2 createRispostaWS2() {
        // RispostaWS2 is a type of its own alongside RispostaWS, not an alias of it.
        return new RispostaWS2();
    }

}
