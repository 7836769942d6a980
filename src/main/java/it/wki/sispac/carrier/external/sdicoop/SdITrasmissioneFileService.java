/*
 * JAX-WS Service subclass whose constructor takes the WSDL location and service name from the
 * caller, and whose getter returns a typed proxy for the SdITrasmissioneFile_port port.
 */
package it.wki.sispac.carrier.external.sdicoop;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "SdITrasmissioneFile_service", targetNamespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0")
public class SdITrasmissioneFileService extends Service {

    private final static QName SDITRASMISSIONEFILEPORT_QNAME = new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "SdITrasmissioneFile_port");

    public SdITrasmissioneFileService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SdITrasmissioneFile_port")
    public SdITrasmissioneFile getSdITrasmissioneFilePort() {
        // getPort looks the port up by the fixed QName in the loaded WSDL. If the caller's WSDL
        // has no port with that name, the call fails with a WebServiceException.
        return super.getPort(SDITRASMISSIONEFILEPORT_QNAME, SdITrasmissioneFile.class);
    }

}
