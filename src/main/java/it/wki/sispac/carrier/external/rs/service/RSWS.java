/*
 * JAX-WS client service for the document endpoint, built from a WSDL location and service name,
 * that hands out RSWS1 port proxies.
 */
package it.wki.sispac.carrier.external.rs.service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "RSWS", targetNamespace = "http://rs.wki.it/")
public class RSWS extends Service {

    private static final QName RSWS1PORT_QNAME = new QName("http://rs.wki.it/", "RSWS1Port");

    public RSWS(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * getPort looks up RSWS1Port in the given WSDL, and a mismatch there makes the call fail.
     */
    @WebEndpoint(name = "RSWS1Port")
    public RSWS1 getRSWS1Port() {
        return super.getPort(RSWS1PORT_QNAME, RSWS1.class);
    }
}
