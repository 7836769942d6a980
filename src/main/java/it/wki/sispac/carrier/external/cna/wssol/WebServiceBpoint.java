/*
 * JAX-WS Service subclass that hands out a proxy for the WebServiceBpointSoap port. The caller
 * supplies both the WSDL location and the service QName.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "WebServiceBpoint", targetNamespace = "http://tempuri.org/")
public class WebServiceBpoint extends Service {

    /**
     * Port name passed to getPort; it has to match a port declared in the WSDL, otherwise JAX-WS
     * cannot build the proxy.
     */
    private static final QName WEBSERVICEBPOINTSOAP_QNAME = new QName("http://tempuri.org/", "WebServiceBpointSoap");

    public WebServiceBpoint(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "WebServiceBpointSoap")
    public WebServiceBpointSoap getWebServiceBpointSoap() {
        // Each call asks the Service for a proxy through getPort.
        return super.getPort(WEBSERVICEBPOINTSOAP_QNAME, WebServiceBpointSoap.class);
    }
}
