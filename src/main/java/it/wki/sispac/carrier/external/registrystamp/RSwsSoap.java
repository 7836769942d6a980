package it.wki.sispac.carrier.external.registrystamp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * RSws: registra le marcature (operazioni tracciate) ricevute; l'intestazione SOAP porta le
 * credenziali. Restituisce null se tutto e' registrato, altrimenti il motivo del rifiuto.
 */
@WebService(name = "RSwsSoap", targetNamespace = "http://microsoft.com/webservices")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    ObjectFactory.class
})
public interface RSwsSoap {

    // Bare style: Stamps is the whole SOAP body element, and SOAPAuthHeader goes as a SOAP header,
    // not in the body. Its action URI must match the one the server expects for Stamp.
    @WebMethod(operationName = "Stamp", action = "http://microsoft.com/webservices/Stamp")
    @WebResult(name = "StampResult", targetNamespace = "http://microsoft.com/webservices", partName = "StampResult")
    public String stamp(
        @WebParam(name = "Stamps", targetNamespace = "http://microsoft.com/webservices", partName = "Stamps")
        ArrayOfRegistryStampElement stamps,
        @WebParam(name = "SOAPAuthHeader", targetNamespace = "http://microsoft.com/webservices", header = true, partName = "SOAPAuthHeader")
        SOAPAuthHeader soapAuthHeader);

}
