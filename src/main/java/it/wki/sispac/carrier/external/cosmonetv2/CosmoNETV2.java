/*
 * JAX-WS service client for CosmoNET_v2, constructed from a caller-supplied WSDL location and
 * service name; getCosmoNETV2Soap returns a proxy bound to the CosmoNET_v2Soap port.
 */
package it.wki.sispac.carrier.external.cosmonetv2;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "CosmoNET_v2", targetNamespace = "http://tempuri.org/")
public class CosmoNETV2 extends Service {

    /**
     * Port name in the service's own namespace; it differs from the service name by the Soap
     * suffix.
     */
    private final static QName COSMONETV2SOAP_QNAME = new QName("http://tempuri.org/", "CosmoNET_v2Soap");

    public CosmoNETV2(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "CosmoNET_v2Soap")
    public CosmoNETV2Soap getCosmoNETV2Soap() {
        return super.getPort(COSMONETV2SOAP_QNAME, CosmoNETV2Soap.class);
    }

}
