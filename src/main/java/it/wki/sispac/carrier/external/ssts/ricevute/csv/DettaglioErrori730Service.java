/*
 * Service subclass built from a caller-supplied WSDL URL and service name; its single getter
 * returns a DettaglioErrori730 proxy.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.csv;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client del servizio DettaglioErrori730Service; il WSDL e l'indirizzo li da' chi lo crea.
 */
@WebServiceClient(name = "DettaglioErrori730Service", targetNamespace = "http://dettaglioerrori.p730.sanita.talvalix.it/")
public class DettaglioErrori730Service extends Service {

    public DettaglioErrori730Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "DettaglioErrori730Port")
    public DettaglioErrori730 getDettaglioErrori730Port() {
        // A new QName is built on each call, and it must name a port of the loaded WSDL for
        // getPort to return a proxy.
        return super.getPort(new QName("http://dettaglioerrori.p730.sanita.talvalix.it/", "DettaglioErrori730Port"), DettaglioErrori730.class);
    }

}
