/*
 * JAX-WS Service subclass giving a proxy for the ConsoleWS2 port. The caller passes in the WSDL
 * URL and the service QName.
 */
package it.wki.sispac.carrier.external.commanager;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Console service client; the WSDL location comes from the chosen ConsoleEnvironment.
 */
@WebServiceClient(name = "ConsoleWS", targetNamespace = "http://www.wki.it/2009/03/console")
public class ConsoleWS extends Service {

    public ConsoleWS(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ConsoleWS2Port")
    public ConsoleWS2 getConsoleWS2Port() {
        // Builds the port QName on each call. It uses the service's namespace, not the one the
        // ConsoleWS2 operations are declared under, and the local name has to match the WSDL port.
        return super.getPort(new QName("http://www.wki.it/2009/03/console", "ConsoleWS2Port"), ConsoleWS2.class);
    }
}
