/*
 * A JAX-WS service endpoint interface for the SOAP operations of a remote document archive:
 * logging, authentication, document search, read, delete and historicizing, chunked content
 * transfer, registration of documents, attachments and payslips, company creation, license
 * statistics and classification lookup. A client gets a proxy from the JAX-WS runtime for this
 * interface, and each method call is turned into a SOAP request whose body is built from the named
 * request wrapper class and whose reply is read through the response wrapper class. Most
 * operations take a String ticket as their first argument. getAuthenticationTicket takes a user
 * id, password and language and returns a TicketWS. getStatistiche and getStatisticheDWH pass a
 * user name and a byte-array password instead of a ticket. Parameter and result types come both
 * from this package and from the v4r2 package imported above.
 */
package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfInt;
import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.DittaWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.FilialeWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.ModoRicercaClassificazioni;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ArkServiceV4Soap", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
@XmlSeeAlso({
    // @XmlSeeAlso makes JAXB add ObjectFactory, and the classes it refers to, to the binding
    // context built for this interface. Types not reached directly from the method signatures,
    // such as the request and response wrapper classes named in the annotations, can then be
    // marshalled and unmarshalled.
    ObjectFactory.class
})
public interface ArkServiceV4Soap {


    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetUrlWS", action = "http://arkm.wki.it/arkws/3/0/0/GetUrlWS")
    @WebResult(name = "GetUrlWSResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetUrlWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetUrlWS")
    @ResponseWrapper(localName = "GetUrlWSResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetUrlWSResponse")
    public String getUrlWS();

    /**
     * 
     * @param msg
     */
    @WebMethod(operationName = "LogWriteErrorMsg", action = "http://arkm.wki.it/arkws/3/0/0/LogWriteErrorMsg")
    @RequestWrapper(localName = "LogWriteErrorMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.LogWriteErrorMsg")
    @ResponseWrapper(localName = "LogWriteErrorMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.LogWriteErrorMsgResponse")
    public void logWriteErrorMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * 
     * @param msg
     */
    @WebMethod(operationName = "LogWriteInfoMsg", action = "http://arkm.wki.it/arkws/3/0/0/LogWriteInfoMsg")
    @RequestWrapper(localName = "LogWriteInfoMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.LogWriteInfoMsg")
    @ResponseWrapper(localName = "LogWriteInfoMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.LogWriteInfoMsgResponse")
    public void logWriteInfoMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * 
     * @param msg
     */
    @WebMethod(operationName = "WriteWarningMsg", action = "http://arkm.wki.it/arkws/3/0/0/WriteWarningMsg")
    @RequestWrapper(localName = "WriteWarningMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.WriteWarningMsg")
    @ResponseWrapper(localName = "WriteWarningMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.WriteWarningMsgResponse")
    public void writeWarningMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * 
     * @param password
     * @param userId
     * @param language
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.TicketWS
     */
    @WebMethod(operationName = "GetAuthenticationTicket", action = "http://arkm.wki.it/arkws/3/0/0/GetAuthenticationTicket")
    @WebResult(name = "GetAuthenticationTicketResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetAuthenticationTicket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetAuthenticationTicket")
    @ResponseWrapper(localName = "GetAuthenticationTicketResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetAuthenticationTicketResponse")
    public TicketWS getAuthenticationTicket(
        @WebParam(name = "userId", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String userId,
        @WebParam(name = "password", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String password,
        @WebParam(name = "language", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String language);

    /**
     * 
     * @param ticket
     * @param maxRighe
     * @param ricercaDocumentoWS
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RicercaDocResultWS
     */
    @WebMethod(operationName = "RicercaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/RicercaDocumenti")
    @WebResult(name = "RicercaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RicercaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RicercaDocumenti")
    @ResponseWrapper(localName = "RicercaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RicercaDocumentiResponse")
    public RicercaDocResultWS ricercaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ricercaDocumentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        RicercaDocumentoWS ricercaDocumentoWS,
        @WebParam(name = "MaxRighe", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int maxRighe);

    /**
     * 
     * @param ticket
     * @param docIn
     * @param file
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.DocumentInfoWS
     */
    @WebMethod(operationName = "ReadDocumento", action = "http://arkm.wki.it/arkws/3/0/0/ReadDocumento")
    @WebResult(name = "ReadDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "ReadDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.ReadDocumento")
    @ResponseWrapper(localName = "ReadDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.ReadDocumentoResponse")
    public DocumentInfoWS readDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "docInWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        DocumentInfoWS docIn,
        @WebParam(name = "file", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean file);

    /**
     * 
     * @param ticket
     * @param idAnagraficaDocumento
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "DeleteDocumento", action = "http://arkm.wki.it/arkws/3/0/0/DeleteDocumento")
    @WebResult(name = "DeleteDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeleteDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeleteDocumento")
    @ResponseWrapper(localName = "DeleteDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeleteDocumentoResponse")
    public RispostaWS deleteDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "IdAnagraficaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idAnagraficaDocumento);

    /**
     * 
     * @param ticket
     * @param arrIdAnag
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "DeleteDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/DeleteDocumenti")
    @WebResult(name = "DeleteDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeleteDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeleteDocumenti")
    @ResponseWrapper(localName = "DeleteDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeleteDocumentiResponse")
    public RispostaWS deleteDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);

    /**
     * 
     * @param ticket
     * @param idAnagraficaDocumento
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "StoricizzaDocumento", action = "http://arkm.wki.it/arkws/3/0/0/StoricizzaDocumento")
    @WebResult(name = "StoricizzaDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StoricizzaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StoricizzaDocumento")
    @ResponseWrapper(localName = "StoricizzaDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StoricizzaDocumentoResponse")
    public RispostaWS storicizzaDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "IdAnagraficaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idAnagraficaDocumento);

    /**
     * 
     * @param ticket
     * @param arrIdAnag
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "StoricizzaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/StoricizzaDocumenti")
    @WebResult(name = "StoricizzaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StoricizzaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StoricizzaDocumenti")
    @ResponseWrapper(localName = "StoricizzaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StoricizzaDocumentiResponse")
    public RispostaWS storicizzaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);

    /**
     * 
     * @param ticket
     * @param arrIdAnag
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "DeStoricizzaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/DeStoricizzaDocumenti")
    @WebResult(name = "DeStoricizzaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeStoricizzaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeStoricizzaDocumenti")
    @ResponseWrapper(localName = "DeStoricizzaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.DeStoricizzaDocumentiResponse")
    public RispostaWS deStoricizzaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetFileTempName", action = "http://arkm.wki.it/arkws/3/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetFileTempName", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetFileTempName")
    @ResponseWrapper(localName = "GetFileTempNameResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetFileTempNameResponse")
    public String getFileTempName();

    /**
     * 
     * @param bufferSize
     * @param offset
     * @param buffer
     * @param tempFileServer
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "AppendChunk", action = "http://arkm.wki.it/arkws/3/0/0/AppendChunk")
    @WebResult(name = "AppendChunkResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "AppendChunk", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.AppendChunk")
    @ResponseWrapper(localName = "AppendChunkResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.AppendChunkResponse")
    public RispostaWS appendChunk(
        @WebParam(name = "tempFileServer", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String tempFileServer,
        @WebParam(name = "buffer", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        byte[] buffer,
        @WebParam(name = "Offset", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        long offset,
        @WebParam(name = "bufferSize", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int bufferSize);

    /**
     * 
     * @param pubblica
     * @param storicizza
     * @param filiale
     * @param documento
     * @param ticket
     * @param invioIC
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.DocumentResultWS
     */
    @WebMethod(operationName = "RegistraDocumento", action = "http://arkm.wki.it/arkws/3/0/0/RegistraDocumento")
    @WebResult(name = "RegistraDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RegistraDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraDocumento")
    @ResponseWrapper(localName = "RegistraDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraDocumentoResponse")
    public DocumentResultWS registraDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "documentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        DocumentInfoWS documento,
        @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        FilialeWSSchema2 filiale,
        @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean storicizza,
        @WebParam(name = "InvioIC", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean invioIC);

    /**
     * 
     * @param pubblica
     * @param storicizza
     * @param filiale
     * @param documento
     * @param ticket
     * @param idAnagraficaDocumentoRoot
     * @param invioIC
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.DocumentResultWS
     */
    @WebMethod(operationName = "RegistraAllegato", action = "http://arkm.wki.it/arkws/3/0/0/RegistraAllegato")
    @WebResult(name = "RegistraAllegatoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RegistraAllegato", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraAllegato")
    @ResponseWrapper(localName = "RegistraAllegatoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraAllegatoResponse")
    public DocumentResultWS registraAllegato(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "idAnagraficaDocumentoRoot", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idAnagraficaDocumentoRoot,
        @WebParam(name = "documentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        DocumentInfoWS documento,
        @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        FilialeWSSchema2 filiale,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean storicizza,
        @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean pubblica,
        @WebParam(name = "InvioIC", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean invioIC);

    /**
     * 
     * @param ticket
     * @param pubblica
     * @param storicizza
     * @param cedolino
     * @param centricostoWS
     * @param filiale
     * @param dittaWS
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.DocumentResultWS
     */
    @WebMethod(operationName = "RegistraCedolino", action = "http://arkm.wki.it/arkws/3/0/0/RegistraCedolino")
    @WebResult(name = "RegistraCedolinoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RegistraCedolino", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraCedolino")
    @ResponseWrapper(localName = "RegistraCedolinoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RegistraCedolinoResponse")
    public DocumentResultWS registraCedolino(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "cedolinoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        CedolinoWS cedolino,
        @WebParam(name = "dittaWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        DittaWSSchema2 dittaWS,
        @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        FilialeWSSchema2 filiale,
        @WebParam(name = "centricostoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfCentroCostoWS centricostoWS,
        @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean storicizza);

    /**
     * 
     * @param azienda
     * @param operatoreWS
     * @param ticket
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.RispostaWS
     */
    @WebMethod(operationName = "CreateAzienda", action = "http://arkm.wki.it/arkws/3/0/0/CreateAzienda")
    @WebResult(name = "CreateAziendaResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "CreateAzienda", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.CreateAzienda")
    @ResponseWrapper(localName = "CreateAziendaResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.CreateAziendaResponse")
    public RispostaWS createAzienda(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "azienda", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        AziendaWS azienda,
        @WebParam(name = "operatoreWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        OperatoreWS operatoreWS);

    /**
     * 
     * @param ticket
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.InfoLicenzaWS
     */
    @WebMethod(operationName = "StatisticheLicenza", action = "http://arkm.wki.it/arkws/3/0/0/StatisticheLicenza")
    @WebResult(name = "StatisticheLicenzaResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StatisticheLicenza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatisticheLicenza")
    @ResponseWrapper(localName = "StatisticheLicenzaResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatisticheLicenzaResponse")
    public InfoLicenzaWS statisticheLicenza(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket);

    /**
     * 
     * @param anno
     * @param ticket
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.InfoLicenzaArkON
     */
    @WebMethod(operationName = "StatisticheArkON", action = "http://arkm.wki.it/arkws/3/0/0/StatisticheArkON")
    @WebResult(name = "StatisticheArkONResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StatisticheArkON", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatisticheArkON")
    @ResponseWrapper(localName = "StatisticheArkONResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatisticheArkONResponse")
    public InfoLicenzaArkON statisticheArkON(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int anno);

    /**
     * 
     * @param ticket
     * @param arrIdAnag
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.StatusDocResultWS
     */
    @WebMethod(operationName = "StatusDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/StatusDocumenti")
    @WebResult(name = "StatusDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StatusDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatusDocumenti")
    @ResponseWrapper(localName = "StatusDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.StatusDocumentiResponse")
    public StatusDocResultWS statusDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);

    /**
     * 
     * @param ticket
     * @param classeDocumentoIn
     * @param completa
     * @param tipoRicerca
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.ArrayOfClasseDocumento
     */
    @WebMethod(operationName = "RicercaClassificazioni", action = "http://arkm.wki.it/arkws/3/0/0/RicercaClassificazioni")
    @WebResult(name = "RicercaClassificazioniResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RicercaClassificazioni", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RicercaClassificazioni")
    @ResponseWrapper(localName = "RicercaClassificazioniResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.RicercaClassificazioniResponse")
    public ArrayOfClasseDocumento ricercaClassificazioni(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ClasseDocumentoIn", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ClasseDocumento classeDocumentoIn,
        @WebParam(name = "completa", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean completa,
        @WebParam(name = "tipoRicerca", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ModoRicercaClassificazioni tipoRicerca);

    /**
     * 
     * @param codiceCliente
     * @param mese
     * @param idStudio
     * @param userSD
     * @param passwordSD
     * @param anno
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.ArrayOfWKIMisureDelServizio
     */
    @WebMethod(operationName = "GetStatistiche", action = "http://arkm.wki.it/arkws/3/0/0/GetStatistiche")
    @WebResult(name = "GetStatisticheResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetStatistiche", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetStatistiche")
    @ResponseWrapper(localName = "GetStatisticheResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetStatisticheResponse")
    public ArrayOfWKIMisureDelServizio getStatistiche(
        @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String userSD,
        @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        byte[] passwordSD,
        @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idStudio,
        @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String codiceCliente,
        @WebParam(name = "mese", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int mese,
        @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int anno);

    /**
     * 
     * @param codiceCliente
     * @param idStudio
     * @param userSD
     * @param passwordSD
     * @param anno
     * @return
     *     returns it.wki.sispac.carrier.external.arkon.v4.ArrayOfWKIMisureDelServizio
     */
    @WebMethod(operationName = "GetStatisticheDWH", action = "http://arkm.wki.it/arkws/3/0/0/GetStatisticheDWH")
    @WebResult(name = "GetStatisticheDWHResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetStatisticheDWH", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetStatisticheDWH")
    @ResponseWrapper(localName = "GetStatisticheDWHResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4.GetStatisticheDWHResponse")
    public ArrayOfWKIMisureDelServizio getStatisticheDWH(
        @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String userSD,
        @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        byte[] passwordSD,
        @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idStudio,
        @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String codiceCliente,
        @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int anno);

}
