package it.wki.sispac.carrier.external.ark.service71;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the ArkServiceV3 web service (service71 version). The WSDL location and the service name are given
 * by the caller (ArkServiceClient); the port binds ArkServiceV3Soap.
 */
@WebServiceClient(name = "ArkServiceV3", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
public class ArkServiceV3
    extends Service
{

    /**
     * The caller supplies the WSDL URL and the service QName; nothing is defaulted here.
     */
    public ArkServiceV3(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns ArkServiceV3Soap
     */
    @WebEndpoint(name = "ArkServiceV3Soap")
    public ArkServiceV3Soap getArkServiceV3Soap() {
        // The port QName is in the 3/0/0 namespace and must match the WSDL port name.
        return super.getPort(new QName("http://arkm.wki.it/arkws/3/0/0/", "ArkServiceV3Soap"), ArkServiceV3Soap.class);
    }

}
