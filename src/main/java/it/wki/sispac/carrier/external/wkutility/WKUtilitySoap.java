/*
 * Declares the remote operations that a WKUtility proxy exposes. getGuid sends user, pwd and
 * fileType and returns the GetGuidResult string. uploadFile sends a uuid with a byte buffer, and
 * convert2Pdf sends a uuid; both return nothing. Each operation is wrapped in request and response
 * elements named by its annotations and has its own SOAP action, and the runtime marshals these
 * wrappers through JAXB.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace must match the portType in the WSDL for getPort to bind this interface to
 * the WKUtilitySoap and WKUtilitySoap12 ports.
 */
@WebService(name = "WKUtilitySoap", targetNamespace = "http://wsutility.wk.it/1/0/0")
@XmlSeeAlso({
    // Pulls the factory's classes into the JAXB context, so the wrapper types named in
    // RequestWrapper and ResponseWrapper are known when marshalling.
    ObjectFactory.class
})
public interface WKUtilitySoap {


    /**
     * 
     * @param user
     * @param pwd
     * @param fileType
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetGuid", action = "http://wsutility.wk.it/1/0/0/GetGuid")
    @WebResult(name = "GetGuidResult", targetNamespace = "http://wsutility.wk.it/1/0/0")
    @RequestWrapper(localName = "GetGuid", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.GetGuid")
    @ResponseWrapper(localName = "GetGuidResponse", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.GetGuidResponse")
    public String getGuid(
        @WebParam(name = "user", targetNamespace = "http://wsutility.wk.it/1/0/0")
        String user,
        @WebParam(name = "pwd", targetNamespace = "http://wsutility.wk.it/1/0/0")
        String pwd,
        @WebParam(name = "fileType", targetNamespace = "http://wsutility.wk.it/1/0/0")
        String fileType);

    /**
     * 
     * @param uuid
     */
    @WebMethod(operationName = "Convert2Pdf", action = "http://wsutility.wk.it/1/0/0/Convert2Pdf")
    @RequestWrapper(localName = "Convert2Pdf", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.Convert2Pdf")
    @ResponseWrapper(localName = "Convert2PdfResponse", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.Convert2PdfResponse")
    public void convert2Pdf(
        @WebParam(name = "uuid", targetNamespace = "http://wsutility.wk.it/1/0/0")
        String uuid);

    /**
     * 
     * @param uuid
     * @param buffer
     */
    @WebMethod(operationName = "UploadFile", action = "http://wsutility.wk.it/1/0/0/UploadFile")
    @RequestWrapper(localName = "UploadFile", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.UploadFile")
    @ResponseWrapper(localName = "UploadFileResponse", targetNamespace = "http://wsutility.wk.it/1/0/0", className = "it.wki.sispac.carrier.external.wkutility.UploadFileResponse")
    public void uploadFile(
        @WebParam(name = "uuid", targetNamespace = "http://wsutility.wk.it/1/0/0")
        String uuid,
        @WebParam(name = "buffer", targetNamespace = "http://wsutility.wk.it/1/0/0")
        byte[] buffer);

}
