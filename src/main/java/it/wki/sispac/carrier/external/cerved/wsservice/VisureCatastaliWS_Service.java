/*
 * Builds JAX-WS proxies for VisureCatastaliWS from a caller-supplied WSDL location and service
 * name. There is no other constructor, so a WSDL URL is always required.
 */
package it.wki.sispac.carrier.external.cerved.wsservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the cadastral survey service, built on the WSDL it is given.
 */
@WebServiceClient(name = "VisureCatastaliWS", targetNamespace = "http://www.wki.it/2013/03/viscat")
public class VisureCatastaliWS_Service extends Service {

    private final static QName VISURECATASTALIWSPORT_QNAME = new QName("http://www.wki.it/2013/03/viscat", "VisureCatastaliWSPort");

    public VisureCatastaliWS_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "VisureCatastaliWSPort")
    public VisureCatastaliWS getVisureCatastaliWSPort() {
        // This QName must match a port declared in the given WSDL, otherwise getPort throws a
        // WebServiceException.
        return super.getPort(VISURECATASTALIWSPORT_QNAME, VisureCatastaliWS.class);
    }

}
