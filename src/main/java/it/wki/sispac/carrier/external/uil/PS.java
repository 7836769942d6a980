/*
 * Service subclass built from a caller-supplied WSDL URL and service name. getPSSoap returns a
 * PSSoap proxy for the port named by PSSOAP_QNAME, which must exist in that WSDL.
 */
package it.wki.sispac.carrier.external.uil;

import java.net.URL;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "PS", targetNamespace = "http://tempuri.org/")
public class PS extends Service {

    private static final QName PSSOAP_QNAME = new QName("http://tempuri.org/", "PSSoap");

    public PS(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "PSSoap")
    public PSSoap getPSSoap() {
        return super.getPort(PSSOAP_QNAME, PSSoap.class);
    }
}
