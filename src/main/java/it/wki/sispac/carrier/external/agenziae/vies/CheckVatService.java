/*
 * JAX-WS client for the VIES check service: built from a WSDL location and service name, it
 * returns a CheckVatPortType proxy for checkVatPort.
 */
package it.wki.sispac.carrier.external.agenziae.vies;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "checkVatService", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat")
public class CheckVatService extends Service {

    /**
     * getPort looks the port up under this qualified name.
     */
    private static final QName CHECKVATPORT_QNAME = new QName("urn:ec.europa.eu:taxud:vies:services:checkVat", "checkVatPort");

    public CheckVatService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "checkVatPort")
    public CheckVatPortType getCheckVatPort() {
        return super.getPort(CHECKVATPORT_QNAME, CheckVatPortType.class);
    }
}
