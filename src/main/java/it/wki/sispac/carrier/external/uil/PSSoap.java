package it.wki.sispac.carrier.external.uil;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SEI of the UIL subject service (ASMX, document/literal wrapped). Only the operation the Carrier
 * calls is declared.
 */
@WebService(name = "PSSoap", targetNamespace = "http://tempuri.org/")
public interface PSSoap {

    /**
     * Returns the subject registered under the tax code, or null when there is none. The UIL code
     * is the one derived from the tax code (UilFactory.computeUilCode).
     */
    @WebMethod(operationName = "GetInfos", action = "http://tempuri.org/GetInfos")
    @WebResult(name = "GetInfosResult", targetNamespace = "http://tempuri.org/")
    public Soggetto getInfos(
        @WebParam(name = "codiceFiscale", targetNamespace = "http://tempuri.org/") String codiceFiscale,
        @WebParam(name = "codiceUil", targetNamespace = "http://tempuri.org/") String codiceUil);
}
