package it.wki.sispac.carrier.external.ark.serviceLUL;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the ArkServiceLul web service (serviceLUL version). The WSDL location and the service name are given
 * by the caller (ArkServiceClient); the port binds ArkServiceLulSoap.
 */
@WebServiceClient(name = "ArkServiceLul", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
public class ArkServiceLul
    extends Service
{

    /**
     * There is no no-argument constructor, so the WSDL location and service QName always come from
     * the caller.
     */
    public ArkServiceLul(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns ArkServiceLulSoap
     */
    @WebEndpoint(name = "ArkServiceLulSoap")
    public ArkServiceLulSoap getArkServiceLulSoap() {
        // The port QName must match the port name in the WSDL, in the 2/0/0 namespace, or getPort
        // cannot bind the interface.
        return super.getPort(new QName("http://arkm.wki.it/arkws/2/0/0/", "ArkServiceLulSoap"), ArkServiceLulSoap.class);
    }

}
