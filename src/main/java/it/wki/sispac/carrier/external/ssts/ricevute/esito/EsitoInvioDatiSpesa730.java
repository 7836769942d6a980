/*
 * JAX-WS interface with one wrapped operation, esitoInvii, which takes a DatiInput and returns a
 * DatiOutput whose list holds DettaglioEsito entries.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Esito degli invii dei dati di spesa sanitaria 730.
 */
@WebService(name = "EsitoInvioDatiSpesa730", targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface EsitoInvioDatiSpesa730 {

    // Declares ExceptionException, so a SOAP fault matching the Exception fault element reaches
    // the caller as that checked exception, with its detail in getFaultInfo(). Other faults still
    // surface unchecked.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "esitoInvii", targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
    @ResponseWrapper(localName = "esitoInviiResponse", targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
    public DatiOutput esitoInvii(
        @WebParam(name = "datiInputRichiesta", targetNamespace = "")
        DatiInput datiInputRichiesta)
        throws ExceptionException;

}
