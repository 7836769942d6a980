/*
 * Service subclass built from a caller-supplied WSDL URL and service name; its getter returns a
 * RicevutaPdf730 proxy.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.pdf;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client del servizio ricevutePdf; il WSDL e l'indirizzo li da' chi lo crea.
 */
@WebServiceClient(name = "ricevutePdf", targetNamespace = "http://ricevutapdf.p730.sanita.talvalix.it/")
public class RicevutePdf extends Service {

    public RicevutePdf(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "RicevutaPdf730Port")
    public RicevutaPdf730 getRicevutaPdf730Port() {
        // The port QName must exist in the loaded WSDL, or getPort throws.
        return super.getPort(new QName("http://ricevutapdf.p730.sanita.talvalix.it/", "RicevutaPdf730Port"), RicevutaPdf730.class);
    }

}
