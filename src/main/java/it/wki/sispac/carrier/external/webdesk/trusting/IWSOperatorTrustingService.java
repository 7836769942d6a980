package it.wki.sispac.carrier.external.webdesk.trusting;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSOperatorTrustingService service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSOperatorTrustingService/01", name = "IWSOperatorTrustingService")
@XmlSeeAlso({
    // ObjectFactory is listed so that JAXB learns the element declarations behind the JAXBElement
    // properties of Credential and TrustedOperator.
    ObjectFactory.class
})
public interface IWSOperatorTrustingService {

    /**
     * Lists the operators of the office the credential signs in to.
     */
    @WebMethod(operationName = "GetOfficeOperators", action = "http://wki.weboffice.eu/WSOperatorTrustingService/01/IWSOperatorTrustingService/GetOfficeOperators")
    @WebResult(name = "GetOfficeOperatorsResult", targetNamespace = "http://wki.weboffice.eu/WSOperatorTrustingService/01")
    public ArrayOfTrustedOperator getOfficeOperators(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSOperatorTrustingService/01")
        Credential credential);

}
