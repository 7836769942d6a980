/*
 * JAX-WS interface with one wrapped operation that sends a DatiInput inside a ricevutaPdf element
 * and reads a DatiOutput from ricevutaPdfResponse.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.pdf;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Ricevuta PDF di un invio di dati di spesa sanitaria 730.
 */
@WebService(name = "RicevutaPdf730", targetNamespace = "http://ricevutapdf.p730.sanita.talvalix.it/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface RicevutaPdf730 {

    // Declares no checked fault, so any SOAP fault reaches the caller as an unchecked exception
    // rather than a typed one.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ricevutaPdf", targetNamespace = "http://ricevutapdf.p730.sanita.talvalix.it/")
    @ResponseWrapper(localName = "ricevutaPdfResponse", targetNamespace = "http://ricevutapdf.p730.sanita.talvalix.it/")
    public DatiOutput ricevutaPdf(
        @WebParam(name = "datiInputRichiesta", targetNamespace = "")
        DatiInput datiInputRichiesta);

}
