package it.wki.sispac.carrier.external.webdesk.fiscale;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSDichiarazioniFiscaliService service. Only the operations the Carrier calls are
 * declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01", name = "IWSDichiarazioniFiscaliService")
@XmlSeeAlso({
    ObjectFactory.class,
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSDichiarazioniFiscaliService {

    /**
     * The id, file name and size of the attachment with the given code.
     */
    @WebMethod(operationName = "InformazioniAllegato", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/InformazioniAllegato")
    @WebResult(name = "InformazioniAllegatoResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public OneriInfoAllegato informazioniAllegato(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "codiceAllegato", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String codiceAllegato)
        throws IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * The bytes of the attachment with the given id.
     */
    @WebMethod(operationName = "ScaricaAllegato", action = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01/IWSDichiarazioniFiscaliService/ScaricaAllegato")
    @WebResult(name = "ScaricaAllegatoResult", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
    public byte[] scaricaAllegato(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        Credential credential,
        @WebParam(name = "idAllegato", targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01")
        String idAllegato)
        throws IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage
    ;

}
