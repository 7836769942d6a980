/*
 * JAX-WS service client for CosmoNET, built from a WSDL location and service name supplied by the
 * caller; getCosmoNETSoap returns a proxy bound to the CosmoNETSoap port.
 */
package it.wki.sispac.carrier.external.cosmonet;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "CosmoNET", targetNamespace = "http://tempuri.org/")
public class CosmoNET extends Service {

    /**
     * Port name, qualified in the same namespace as the service.
     */
    private final static QName COSMONETSOAP_QNAME = new QName("http://tempuri.org/", "CosmoNETSoap");

    public CosmoNET(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "CosmoNETSoap")
    public CosmoNETSoap getCosmoNETSoap() {
        return super.getPort(COSMONETSOAP_QNAME, CosmoNETSoap.class);
    }

}
