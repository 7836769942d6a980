/*
 * JAX-WS port interface for the two CosmoNET logon operations. Both return void and hand their
 * results back through Holder arguments. The caller fills trademarkId before the call and reads it
 * again afterwards, because it is INOUT. The call sets errorMessage and, for logon3,
 * responseLicense, since they are OUT only.
 */
package it.wki.sispac.carrier.external.cosmonet;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;

/**
 * CosmoNET: accesso con la chiave di licenza del prodotto. logon3 restituisce il file di licenza,
 * logon4 invia i dati di censimento; entrambi possono aggiornare il trademark id e restituiscono
 * in errorMessage il motivo del rifiuto.
 */
@WebService(name = "CosmoNETSoap", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Registers this package's ObjectFactory with JAXB, so its element factories are known when
    // calls are marshalled.
    ObjectFactory.class
})
public interface CosmoNETSoap {

    // The action string is sent as the SOAPAction header and has to match the operation the
    // service expects.
    @WebMethod(operationName = "Logon3", action = "http://tempuri.org/Logon3")
    public void logon3(
        @WebParam(name = "trademarkId", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<String> trademarkId,
        @WebParam(name = "licenseKeyValue", targetNamespace = "http://tempuri.org/")
        String licenseKeyValue,
        @WebParam(name = "licenseKeyData", targetNamespace = "http://tempuri.org/")
        String licenseKeyData,
        @WebParam(name = "idProdotto", targetNamespace = "http://tempuri.org/")
        String idProdotto,
        @WebParam(name = "responseLicense", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<byte[]> responseLicense,
        @WebParam(name = "errorMessage", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> errorMessage);

    // Takes the same key and product arguments as logon3, but sends census data instead of
    // receiving a license, so only trademarkId and errorMessage come back.
    @WebMethod(operationName = "Logon4", action = "http://tempuri.org/Logon4")
    public void logon4(
        @WebParam(name = "trademarkId", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<String> trademarkId,
        @WebParam(name = "licenseKeyValue", targetNamespace = "http://tempuri.org/")
        String licenseKeyValue,
        @WebParam(name = "licenseKeyData", targetNamespace = "http://tempuri.org/")
        String licenseKeyData,
        @WebParam(name = "idProdotto", targetNamespace = "http://tempuri.org/")
        String idProdotto,
        @WebParam(name = "census", targetNamespace = "http://tempuri.org/")
        ArrayOfCensus census,
        @WebParam(name = "errorMessage", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> errorMessage);

}
