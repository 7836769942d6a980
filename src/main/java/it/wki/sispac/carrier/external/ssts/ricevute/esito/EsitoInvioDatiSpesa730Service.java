/*
 * Service subclass built from a caller-supplied WSDL URL and service name that returns
 * EsitoInvioDatiSpesa730 proxies.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client del servizio EsitoInvioDatiSpesa730Service; il WSDL e l'indirizzo li da' chi lo crea.
 */
@WebServiceClient(name = "EsitoInvioDatiSpesa730Service", targetNamespace = "http://esitoinvio.p730.sanita.talvalix.it/")
public class EsitoInvioDatiSpesa730Service extends Service {

    public EsitoInvioDatiSpesa730Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "EsitoInvioDatiSpesa730Port")
    public EsitoInvioDatiSpesa730 getEsitoInvioDatiSpesa730Port() {
        // The port QName is built anew on each call. The loaded WSDL must contain a port with this
        // name, or getPort throws.
        return super.getPort(new QName("http://esitoinvio.p730.sanita.talvalix.it/", "EsitoInvioDatiSpesa730Port"), EsitoInvioDatiSpesa730.class);
    }

}
