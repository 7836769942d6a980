package it.wki.sispac.carrier.external.commanager.autologin;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the console's SSO service; the WSDL location is given by the caller.
 */
@WebServiceClient(name = "SSO", targetNamespace = "http://www.wki.it/2010/12/sso")
public class SSO
    extends Service
{

    /**
     * serviceName must name a service in the WSDL at wsdlLocation, or the Service constructor
     * throws.
     */
    public SSO(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SSOWS1Port")
    public SSOWS1 getSSOWS1Port() {
        // The port name is fixed here and must match the one in that WSDL.
        return super.getPort(new QName("http://www.wki.it/2010/12/sso", "SSOWS1Port"), SSOWS1.class);
    }

}
