package it.wki.sispac.carrier.external.cerved.wsservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Cadastral survey service: books a survey for a person or a company and reports the state of a
 * booking, with the report once it is ready.
 */
@WebService(name = "VisureCatastaliWS", targetNamespace = "http://www.wki.it/2013/03/viscat")
@XmlSeeAlso({ ObjectFactory.class })
public interface VisureCatastaliWS {

    // Books the survey only. The report comes later from richiediStato, using the idRichiesta
    // returned here. parametri is a plain string whose format the service defines.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public CatVisuraOut richiediVisura(
        @WebParam(name = "credential", targetNamespace = "") Credential credential,
        @WebParam(name = "idPratica", targetNamespace = "") String idPratica,
        @WebParam(name = "riferimento", targetNamespace = "") String riferimento,
        @WebParam(name = "email", targetNamespace = "") String email,
        @WebParam(name = "parametri", targetNamespace = "") String parametri,
        @WebParam(name = "tipoRichiesta", targetNamespace = "") String tipoRichiesta);

    // Reports the current state. While it is PRENOTATA or IN_LAVORAZIONE no report is attached
    // yet, so the call has to be repeated later.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public CatStatoOut richiediStato(
        @WebParam(name = "credential", targetNamespace = "") Credential credential,
        @WebParam(name = "idRichiesta", targetNamespace = "") String idRichiesta);

}
