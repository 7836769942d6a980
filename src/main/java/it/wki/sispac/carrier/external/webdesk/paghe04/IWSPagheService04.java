package it.wki.sispac.carrier.external.webdesk.paghe04;

import it.wki.sispac.carrier.external.webdesk.publisher04.UploadData;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadRequest03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSPagheService04 service. Only the operations the Carrier calls are declared; the
 * upload request and segment are the ones of WSPublisherService04, the credential and the
 * customer filters the ones of WSService04.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01", name = "IWSPagheService04")
@XmlSeeAlso({
    // Publishing runs in this order: dimensioneBufferTrasmissione gives the segment size,
    // richiediPublicazione opens the request and returns its id, caricaDocumento sends each
    // segment under that id, and pubblicaDocumentoConCreazioneCustomerEmployee publishes the
    // request. For a 150000-byte document and a size of 65536 there are three segments, at offsets
    // 0, 65536 and 131072, the last holding 18928 bytes; every segment carries Size 150000.
    ObjectFactory.class
})
public interface IWSPagheService04 {

    /**
     * The size of the segments caricaDocumento takes.
     */
    @WebMethod(operationName = "DimensioneBufferTrasmissione", action = "http://wki.weboffice.eu/WSPagheService04/01/IWSPagheService04/DimensioneBufferTrasmissione")
    @WebResult(name = "DimensioneBufferTrasmissioneResult", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
    public int dimensioneBufferTrasmissione();

    /**
     * Opens the upload of a document and returns the id of the request the segments are sent to.
     */
    @WebMethod(operationName = "RichiediPublicazione", action = "http://wki.weboffice.eu/WSPagheService04/01/IWSPagheService04/RichiediPublicazione")
    @WebResult(name = "RichiediPublicazioneResult", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
    public String richiediPublicazione(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Credential credential,
        @WebParam(name = "request", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        UploadRequest03 request)
        throws IWSPagheService04RichiediPublicazioneWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Writes one segment of the document at its offset.
     */
    @WebMethod(operationName = "CaricaDocumento", action = "http://wki.weboffice.eu/WSPagheService04/01/IWSPagheService04/CaricaDocumento")
    @WebResult(name = "CaricaDocumentoResult", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
    public String caricaDocumento(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Credential credential,
        @WebParam(name = "data", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        UploadData data)
        throws IWSPagheService04CaricaDocumentoWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Publishes the uploaded document of the request to the employee of the customer that the
     * identification selects, creating the customer's employee when asked.
     */
    @WebMethod(operationName = "PubblicaDocumentoConCreazioneCustomerEmployee", action = "http://wki.weboffice.eu/WSPagheService04/01/IWSPagheService04/PubblicaDocumentoConCreazioneCustomerEmployee")
    public void pubblicaDocumentoConCreazioneCustomerEmployee(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Credential credential,
        @WebParam(name = "requestId", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        String requestId,
        @WebParam(name = "visibile", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Boolean visibile,
        @WebParam(name = "identifica", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        IdentificaPerPubblicazione identifica,
        @WebParam(name = "creaDipendente", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Boolean creaDipendente,
        @WebParam(name = "inviaNotifica", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        Boolean inviaNotifica,
        @WebParam(name = "testoNotifica", targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01")
        String testoNotifica)
        throws IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage
    ;

}
