/*
 * Declares the SOAP operations of the document download web service as a JAX-WS endpoint
 * interface. The runtime builds a proxy that implements it, and each call works the same way: it
 * marshals the arguments into the named request wrapper bean, sends it with the given action, and
 * unwraps the named result element from the response wrapper. Every operation except getBufferSize
 * carries a Credential, and most identify a document by a GUIDDocumento string. A SOAP fault
 * carrying WebSuiteWSFault reaches the caller as that operation's own checked exception type.
 */
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IWSDownloadDoc6", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
@XmlSeeAlso({
    // Listing ObjectFactory adds its element factories to the JAXB context, so wrapper fields
    // typed as JAXBElement can be marshalled and unmarshalled, such as the optional Credential in
    // GetUrlDocumento.
    ObjectFactory.class
})
public interface IWSDownloadDoc6 {

    // The className strings in RequestWrapper and ResponseWrapper are loaded by name at runtime,
    // so renaming or moving a wrapper class without updating them here breaks the call.
    // GetListaDoc sends both integer lists as ArrayOfint beans alongside the customer filter and
    // returns the whole list in one ArrayOfDocumentoExt4.
    @WebMethod(operationName = "GetListaDoc", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/GetListaDoc")
    @WebResult(name = "GetListaDocResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "GetListaDoc", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetListaDoc")
    @ResponseWrapper(localName = "GetListaDocResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetListaDocResponse")
    public ArrayOfDocumentoExt4 getListaDoc(
        @WebParam(name = "Credential", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential credential,
        @WebParam(name = "CustomerFilter", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        CustomersFilter2 customerFilter,
        @WebParam(name = "verificaStati", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        ArrayOfint verificaStati,
        @WebParam(name = "adempimenti", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        ArrayOfint adempimenti)
        throws IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage
    ;

    // Begin and End are passed through unchanged as boxed Integers; nothing here checks their
    // range or order, so any bounds check belongs to the caller or the service.
    @WebMethod(operationName = "GetDocumentoDataBlock", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/GetDocumentoDataBlock")
    @WebResult(name = "GetDocumentoDataBlockResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "GetDocumentoDataBlock", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetDocumentoDataBlock")
    @ResponseWrapper(localName = "GetDocumentoDataBlockResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetDocumentoDataBlockResponse")
    public DocumentBlock getDocumentoDataBlock(
        @WebParam(name = "Credential", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential credential,
        @WebParam(name = "GUIDDocumento", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        String guidDocumento,
        @WebParam(name = "Begin", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Integer begin,
        @WebParam(name = "End", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Integer end)
        throws IWSDownloadDoc6GetDocumentoDataBlockWebSuiteWSFaultFaultFaultMessage
    ;

    // Returns the text of the GetUrlDocumentoResult element, which GetUrlDocumentoResponse holds
    // as an optional JAXBElement, so the unwrapped String may be null when that element is absent.
    @WebMethod(operationName = "GetUrlDocumento", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/GetUrlDocumento")
    @WebResult(name = "GetUrlDocumentoResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "GetUrlDocumento", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetUrlDocumento")
    @ResponseWrapper(localName = "GetUrlDocumentoResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetUrlDocumentoResponse")
    public String getUrlDocumento(
        @WebParam(name = "Credential", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential credential,
        @WebParam(name = "GUIDDocumento", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        String guidDocumento)
        throws IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage
    ;

    // There is no @WebResult and the return is void, but without @Oneway this is still
    // request-response: the call waits for ConfermaDownloadResponse and can raise its own fault.
    // AnnullaAcquisizione is a boxed Boolean sent as given.
    @WebMethod(operationName = "ConfermaDownload", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/ConfermaDownload")
    @RequestWrapper(localName = "ConfermaDownload", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.ConfermaDownload")
    @ResponseWrapper(localName = "ConfermaDownloadResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.ConfermaDownloadResponse")
    public void confermaDownload(
        @WebParam(name = "Credential", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential credential,
        @WebParam(name = "GUIDDocumento", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        String guidDocumento,
        @WebParam(name = "AnnullaAcquisizione", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Boolean annullaAcquisizione)
        throws IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage
    ;

    // Takes no arguments, not even a Credential, and returns a boxed Integer.
    @WebMethod(operationName = "GetBufferSize", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/GetBufferSize")
    @WebResult(name = "GetBufferSizeResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "GetBufferSize", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetBufferSize")
    @ResponseWrapper(localName = "GetBufferSizeResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetBufferSizeResponse")
    public Integer getBufferSize()
        throws IWSDownloadDoc6GetBufferSizeWebSuiteWSFaultFaultFaultMessage
    ;

    // The credential travels under the element name studio rather than Credential, because the
    // wire name comes from WebParam and not from the Java parameter; renaming the Java parameter
    // changes nothing on the wire, but changing the WebParam name does. One call sends the whole
    // ArrayOfStatoFornitura batch, each entry carrying a GuidDocumento, a State and an optional
    // Commento, and gets back an ArrayOfAggiornaStatoResult.
    @WebMethod(operationName = "AggiornaStato", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/AggiornaStato")
    @WebResult(name = "AggiornaStatoResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "AggiornaStato", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.AggiornaStato")
    @ResponseWrapper(localName = "AggiornaStatoResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.AggiornaStatoResponse")
    public ArrayOfAggiornaStatoResult aggiornaStato(
        @WebParam(name = "studio", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential studio,
        @WebParam(name = "stati", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        ArrayOfStatoFornitura stati)
        throws IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage
    ;

    // Like aggiornaStato, this operation names its credential element studio, and it returns a
    // single DocumentoExt4 for one GUIDDocumento.
    @WebMethod(operationName = "GetDocInfo", action = "http://wki.weboffice.eu/WSDownloadDoc6/01/IWSDownloadDoc6/GetDocInfo")
    @WebResult(name = "GetDocInfoResult", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
    @RequestWrapper(localName = "GetDocInfo", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetDocInfo")
    @ResponseWrapper(localName = "GetDocInfoResponse", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", className = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.GetDocInfoResponse")
    public DocumentoExt4 getDocInfo(
        @WebParam(name = "studio", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        Credential studio,
        @WebParam(name = "GUIDDocumento", targetNamespace = "http://wki.weboffice.eu/WSDownloadDoc6/01")
        String guidDocumento)
        throws IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage
    ;

}
