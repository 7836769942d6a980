package it.wki.sispac.carrier.external.webdesk.publisher04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSPublisherService04 service. Only the operations the Carrier calls are declared; the
 * credential and the customer filter are the ones WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01", name = "IWSPublisherService04")
@XmlSeeAlso({
    // The WSService04 factory is listed because Credential, CustomersFilter and the fault detail
    // live in that package. Uploading runs in order: getBufferSize, then getRequestId for the id,
    // then uploadFile once per segment, then publishAtCustomer for that id. With a size of 32768 a
    // 100000-byte document needs four segments, at offsets 0, 32768, 65536 and 98304, the last
    // holding 1696 bytes. creationControl is a primitive, so it is always sent.
    ObjectFactory.class,
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSPublisherService04 {

    /**
     * The size of the segments uploadFile takes.
     */
    @WebMethod(operationName = "GetBufferSize", action = "http://wki.weboffice.eu/WSPublisherService04/01/IWSPublisherService04/GetBufferSize")
    @WebResult(name = "GetBufferSizeResult", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
    public int getBufferSize();

    /**
     * Opens the upload of a document and returns the id of the request the segments are sent to.
     */
    @WebMethod(operationName = "GetRequestId", action = "http://wki.weboffice.eu/WSPublisherService04/01/IWSPublisherService04/GetRequestId")
    @WebResult(name = "GetRequestIdResult", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
    public String getRequestId(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        Credential credential,
        @WebParam(name = "request", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        UploadRequest03 request)
        throws IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Writes one segment of the document at its offset.
     */
    @WebMethod(operationName = "UploadFile", action = "http://wki.weboffice.eu/WSPublisherService04/01/IWSPublisherService04/UploadFile")
    @WebResult(name = "UploadFileResult", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
    public String uploadFile(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        Credential credential,
        @WebParam(name = "data", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        UploadData data)
        throws IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Publishes the uploaded document of the request at the customer the filter selects.
     */
    @WebMethod(operationName = "PublishAtCustomer", action = "http://wki.weboffice.eu/WSPublisherService04/01/IWSPublisherService04/PublishAtCustomer")
    public void publishAtCustomer(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        Credential credential,
        @WebParam(name = "requestId", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        String requestId,
        @WebParam(name = "customerFilter", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        CustomersFilter customerFilter,
        @WebParam(name = "creationControl", targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01")
        boolean creationControl)
        throws IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage
    ;

}
