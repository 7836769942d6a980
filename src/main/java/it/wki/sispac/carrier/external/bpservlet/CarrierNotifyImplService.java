/*
 * JAX-WS client service that hands out CarrierNotify proxies. Its only constructor needs the WSDL
 * location and service QName. getCarrierNotifyImplPort asks the base Service for the port named by
 * the fixed QName.
 */
package it.wki.sispac.carrier.external.bpservlet;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "CarrierNotifyImplService", targetNamespace = "http://webservice.bpoint.wki.it/")
public class CarrierNotifyImplService extends Service {

    private static final QName CARRIERNOTIFYIMPLPORT_QNAME = new QName("http://webservice.bpoint.wki.it/", "CarrierNotifyImplPort");

    public CarrierNotifyImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "CarrierNotifyImplPort")
    public CarrierNotify getCarrierNotifyImplPort() {
        return super.getPort(CARRIERNOTIFYIMPLPORT_QNAME, CarrierNotify.class);
    }
}
