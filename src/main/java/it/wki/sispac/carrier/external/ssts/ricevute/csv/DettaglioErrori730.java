/*
 * JAX-WS interface with one wrapped operation that sends a DatiInput inside a dettaglioErrori
 * element and reads a DatiOutput from dettaglioErroriResponse.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.csv;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dettaglio degli errori (CSV) di un invio di dati di spesa sanitaria 730.
 */
@WebService(name = "DettaglioErrori730", targetNamespace = "http://dettaglioerrori.p730.sanita.talvalix.it/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface DettaglioErrori730 {

    // No checked fault is declared here, unlike EsitoInvioDatiSpesa730.esitoInvii, so a SOAP fault
    // from this service reaches the caller as an unchecked exception.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "dettaglioErrori", targetNamespace = "http://dettaglioerrori.p730.sanita.talvalix.it/")
    @ResponseWrapper(localName = "dettaglioErroriResponse", targetNamespace = "http://dettaglioerrori.p730.sanita.talvalix.it/")
    public DatiOutput dettaglioErrori(
        @WebParam(name = "datiInputRichiesta", targetNamespace = "")
        DatiInput datiInputRichiesta);

}
