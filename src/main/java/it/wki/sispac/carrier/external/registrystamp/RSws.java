/*
 * JAX-WS client service for the stamp endpoint, built from a WSDL location and service name, that
 * hands out RSwsSoap proxies.
 */
package it.wki.sispac.carrier.external.registrystamp;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "RSws", targetNamespace = "http://microsoft.com/webservices")
public class RSws extends Service {

    private static final QName RSWSSOAP_QNAME = new QName("http://microsoft.com/webservices", "RSwsSoap");

    public RSws(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The port name must match a port in the WSDL given to the constructor, or getPort fails.
     */
    @WebEndpoint(name = "RSwsSoap")
    public RSwsSoap getRSwsSoap() {
        return super.getPort(RSWSSOAP_QNAME, RSwsSoap.class);
    }
}
