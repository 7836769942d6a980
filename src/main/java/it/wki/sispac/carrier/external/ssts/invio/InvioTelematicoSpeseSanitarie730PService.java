/*
 * Service subclass that is built from a caller-supplied WSDL URL and service name and hands out
 * typed proxies for InvioTelematicoSS730PMtom.
 */
package it.wki.sispac.carrier.external.ssts.invio;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client del servizio InvioTelematicoSpeseSanitarie730pService; il WSDL e l'indirizzo li da' chi lo crea.
 */
@WebServiceClient(name = "InvioTelematicoSpeseSanitarie730pService", targetNamespace = "http://ejb.invioTelematicoSS730p.sanita.zallavo.it/")
public class InvioTelematicoSpeseSanitarie730PService extends Service {

    public InvioTelematicoSpeseSanitarie730PService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "InvioTelematicoSS730pMtomPort")
    public InvioTelematicoSS730PMtom getInvioTelematicoSS730PMtomPort() {
        // The port QName is built on each call rather than kept in a constant. It must match a
        // port in the supplied WSDL for getPort to succeed.
        return super.getPort(new QName("http://ejb.invioTelematicoSS730p.sanita.zallavo.it/", "InvioTelematicoSS730pMtomPort"), InvioTelematicoSS730PMtom.class);
    }

}
