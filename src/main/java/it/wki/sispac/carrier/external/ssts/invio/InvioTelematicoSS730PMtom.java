/*
 * JAX-WS interface with one wrapped SOAP operation. The seven arguments become children of an
 * inviaFileMtom element, and the reply is read from inviaFileMtomResponse as a RicevutaInvio.
 * Proxies come from InvioTelematicoSpeseSanitarie730PService.
 */
package it.wki.sispac.carrier.external.ssts.invio;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Invio telematico del file (zip) dei dati di spesa sanitaria 730.
 */
@WebService(name = "InvioTelematicoSS730pMtom", targetNamespace = "http://ejb.invioTelematicoSS730p.sanita.zallavo.it/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface InvioTelematicoSS730PMtom {

    // Parameters use an empty namespace, so they are unqualified elements. The documento byte
    // array maps to base64Binary and travels as an attachment only when MTOM is enabled on the
    // proxy; otherwise it is sent inline.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "inviaFileMtom", targetNamespace = "http://ejb.invioTelematicoSS730p.sanita.zallavo.it/")
    @ResponseWrapper(localName = "inviaFileMtomResponse", targetNamespace = "http://ejb.invioTelematicoSS730p.sanita.zallavo.it/")
    public RicevutaInvio inviaFileMtom(
        @WebParam(name = "nomeFileAllegato", targetNamespace = "")
        String nomeFileAllegato,
        @WebParam(name = "pincodeInvianteCifrato", targetNamespace = "")
        String pincodeInvianteCifrato,
        @WebParam(name = "datiProprietario", targetNamespace = "")
        Proprietario datiProprietario,
        @WebParam(name = "opzionale1", targetNamespace = "")
        String opzionale1,
        @WebParam(name = "opzionale2", targetNamespace = "")
        String opzionale2,
        @WebParam(name = "opzionale3", targetNamespace = "")
        String opzionale3,
        @WebParam(name = "documento", targetNamespace = "")
        byte[] documento);

}
