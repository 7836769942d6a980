/*
 * JAX-WS service endpoint interface for the hub's two SOAP operations. The annotations fix the
 * operation names, SOAP actions and element names on the wire, so they must match the WSDL.
 * @XmlSeeAlso adds the package ObjectFactory to the JAXB context used by the proxy. Every byte[]
 * parameter or field is sent as base64. The hub's reply codes come back in the result objects, not
 * as exceptions.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Porta SOAP dell'hub WKI-SdI: invio di una fattura e scarico degli esiti di piu' fatture. Ogni
 * chiamata porta il token di autenticazione, il prodotto e la licenza.
 */
@WebService(name = "WkAppService_v1_0Soap", targetNamespace = "http://fattel.wolterskluweritalia.it/")
@XmlSeeAlso({ ObjectFactory.class })
public interface WkAppServiceV10Soap {

    // Sends one invoice file, identified by the product-side id idFatturaProd. The reply gives a
    // RetCode plus the ProgressivoFile and NomeFile the hub assigned.
    @WebMethod(operationName = "InviaFattura", action = "http://fattel.wolterskluweritalia.it/InviaFattura")
    @WebResult(name = "InviaFatturaResult", targetNamespace = "http://fattel.wolterskluweritalia.it/")
    public InviaFatturaResult inviaFattura(
        @WebParam(name = "authToken", targetNamespace = "http://fattel.wolterskluweritalia.it/") byte[] authToken,
        @WebParam(name = "prodotto", targetNamespace = "http://fattel.wolterskluweritalia.it/") String prodotto,
        @WebParam(name = "licenza", targetNamespace = "http://fattel.wolterskluweritalia.it/") String licenza,
        @WebParam(name = "idFatturaProd", targetNamespace = "http://fattel.wolterskluweritalia.it/") String idFatturaProd,
        @WebParam(name = "file", targetNamespace = "http://fattel.wolterskluweritalia.it/") byte[] file);

    // Takes two id lists, each wrapped in ArrayOfString. The reply carries an overall RetCode and,
    // in EsitiFatture, a list of per-invoice results that getEsitiFattureLength counts.
    @WebMethod(operationName = "ScaricaEsitiFatture", action = "http://fattel.wolterskluweritalia.it/ScaricaEsitiFatture")
    @WebResult(name = "ScaricaEsitiFattureResult", targetNamespace = "http://fattel.wolterskluweritalia.it/")
    public ScaricaEsitiFattureResult scaricaEsitiFatture(
        @WebParam(name = "authToken", targetNamespace = "http://fattel.wolterskluweritalia.it/") byte[] authToken,
        @WebParam(name = "prodotto", targetNamespace = "http://fattel.wolterskluweritalia.it/") String prodotto,
        @WebParam(name = "licenza", targetNamespace = "http://fattel.wolterskluweritalia.it/") String licenza,
        @WebParam(name = "idFattureProd", targetNamespace = "http://fattel.wolterskluweritalia.it/") ArrayOfString idFattureProd,
        @WebParam(name = "idFattureHubSdI", targetNamespace = "http://fattel.wolterskluweritalia.it/") ArrayOfString idFattureHubSdI);
}
