/*
 * JAX-WS port interface for the CosmoNET_v2 service. attivaProtSW and statusLicenza2 return their
 * answer as a String read from the response element. statusLicenza3 and logon3CAC return void and
 * hand results back through Holder arguments. The call fills the OUT holders, while the INOUT
 * holders, trademarkId and cac, are sent and then overwritten by the reply. No operation declares
 * a checked fault, so a service failure reaches the caller as an unchecked web-service exception.
 */
package it.wki.sispac.carrier.external.cosmonetv2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;

/**
 * CosmoNET v2: attivazione della protezione software (partita IVA e istante di produzione),
 * stato della licenza (per chiave, o per chiave e dati, con il file di licenza) e accesso con il
 * codice CAC; i rifiuti tornano come codice di stato o in errorMessage.
 */
@WebService(name = "CosmoNET_v2Soap", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Makes JAXB aware of this package's ObjectFactory when binding the request and response
    // elements.
    ObjectFactory.class
})
public interface CosmoNETV2Soap {

    // Returns the text of AttivaProtSWResult; the census list travels as a nested ArrayOfCensus
    // element next to the key, VAT number and production instant.
    @WebMethod(operationName = "AttivaProtSW", action = "http://tempuri.org/AttivaProtSW")
    @WebResult(name = "AttivaProtSWResult", targetNamespace = "http://tempuri.org/")
    public String attivaProtSW(
        @WebParam(name = "licenseKeyValue", targetNamespace = "http://tempuri.org/")
        String licenseKeyValue,
        @WebParam(name = "piva", targetNamespace = "http://tempuri.org/")
        String piva,
        @WebParam(name = "licenseKeyData", targetNamespace = "http://tempuri.org/")
        String licenseKeyData,
        @WebParam(name = "istanteProduzione", targetNamespace = "http://tempuri.org/")
        String istanteProduzione,
        @WebParam(name = "census", targetNamespace = "http://tempuri.org/")
        ArrayOfCensus census);

    // Needs only the license key and VAT number, and returns the answer as the text of
    // StatusLicenza2Result.
    @WebMethod(operationName = "StatusLicenza2", action = "http://tempuri.org/StatusLicenza2")
    @WebResult(name = "StatusLicenza2Result", targetNamespace = "http://tempuri.org/")
    public String statusLicenza2(
        @WebParam(name = "licenseKeyValue", targetNamespace = "http://tempuri.org/")
        String licenseKeyValue,
        @WebParam(name = "piva", targetNamespace = "http://tempuri.org/")
        String piva);

    // Takes only the key and key data, with no product or trademark id; the license bytes and any
    // rejection text come back in the two OUT holders.
    @WebMethod(operationName = "StatusLicenza3", action = "http://tempuri.org/StatusLicenza3")
    public void statusLicenza3(
        @WebParam(name = "licenseKeyValue", targetNamespace = "http://tempuri.org/")
        String licenseKeyValue,
        @WebParam(name = "licenseKeyData", targetNamespace = "http://tempuri.org/")
        String licenseKeyData,
        @WebParam(name = "responseLicense", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<byte[]> responseLicense,
        @WebParam(name = "errorMessage", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> errorMessage);

    // Shaped like a logon with a product id, but it also exchanges a CAC code: the value in cac is
    // sent and then replaced by the one the service returns.
    @WebMethod(operationName = "Logon3CAC", action = "http://tempuri.org/Logon3CAC")
    public void logon3CAC(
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
        @WebParam(name = "cac", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.INOUT)
        Holder<String> cac,
        @WebParam(name = "errorMessage", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> errorMessage);

}
