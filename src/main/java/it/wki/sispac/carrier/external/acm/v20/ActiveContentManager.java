/*
 * JAX-WS client for ActiveContentManager 2.0: built from a WSDL location and service name, it
 * returns a typed proxy for the v20 SOAP port.
 */
package it.wki.sispac.carrier.external.acm.v20;

import java.net.URL;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ActiveContentManager", targetNamespace = "http://microsoft.com/webservices/")
public class ActiveContentManager extends Service {

    /**
     * Same service and port names as the earlier client; only the proxy interface returned
     * differs.
     */
    private static final QName ACTIVECONTENTMANAGERSOAP_QNAME = new QName("http://microsoft.com/webservices/", "ActiveContentManagerSoap");

    public ActiveContentManager(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ActiveContentManagerSoap")
    public ActiveContentManagerSoap getActiveContentManagerSoap() {
        return super.getPort(ACTIVECONTENTMANAGERSOAP_QNAME, ActiveContentManagerSoap.class);
    }
}
