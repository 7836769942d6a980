/*
 * Declares the SOAP operations and their XML binding. A proxy for this interface comes from
 * SdITrasmissioneFileService.getSdITrasmissioneFilePort().
 */
package it.wki.sispac.carrier.external.sdicoop;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Trasmissione dei file al sistema di interscambio: trasmetti invia un file e ne riceve
 * l'identificativo, esito chiede lo stato del file con quell'identificativo.
 */
@WebService(name = "SdITrasmissioneFile", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB include the listed class when it builds the context for this
    // interface.
    ObjectFactory.class
})
public interface SdITrasmissioneFile {

    // With BARE parameter style each bean is itself the body element, FileSdI for the request and
    // RispostaSdIFile for the reply, with no operation wrapper around it. The action value is sent
    // as the SOAPAction.
    @WebMethod(operationName = "Trasmetti", action = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0/Trasmetti")
    @WebResult(name = "RispostaSdIFile", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", partName = "parametersOut")
    public RispostaFileType trasmetti(
        @WebParam(name = "FileSdI", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", partName = "parametersIn")
        FileType parametersIn);

    // Also bare: the EsitoType is sent as the Esito element and the reply arrives as
    // RispostaEsito. No checked fault is declared, so a SOAP fault surfaces as a runtime
    // exception.
    @WebMethod(operationName = "Esito", action = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0/Esito")
    @WebResult(name = "RispostaEsito", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", partName = "parametersOut")
    public RispostaEsitoType esito(
        @WebParam(name = "Esito", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", partName = "parametersIn")
        EsitoType parametersIn);

}
