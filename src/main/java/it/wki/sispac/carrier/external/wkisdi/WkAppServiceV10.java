/*
 * JAX-WS Service subclass for WkAppService_v1_0. Callers supply the WSDL location and service
 * name, then obtain the typed SOAP port from it.
 */
package it.wki.sispac.carrier.external.wkisdi;

import java.net.URL;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Servizio WkAppService_v1_0; l'indirizzo della porta lo imposta chi la chiede (WkAppServiceClient).
 */
@WebServiceClient(name = "WkAppService_v1_0", targetNamespace = "http://fattel.wolterskluweritalia.it/")
public class WkAppServiceV10 extends Service {

    /**
     * The port name must match the port declared in the WSDL, or getPort cannot resolve the
     * endpoint.
     */
    private final static QName WKAPPSERVICEV10SOAP_QNAME = new QName("http://fattel.wolterskluweritalia.it/", "WkAppService_v1_0Soap");

    /**
     * Both arguments come from the caller, so no WSDL location is fixed in this class.
     */
    public WkAppServiceV10(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "WkAppService_v1_0Soap")
    public WkAppServiceV10Soap getWkAppServiceV10Soap() {
        // Each call asks the Service for a new typed proxy.
        return super.getPort(WKAPPSERVICEV10SOAP_QNAME, WkAppServiceV10Soap.class);
    }
}
