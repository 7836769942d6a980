package it.wki.sispac.carrier.external.ark.service63;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the ArkService web service (service63 version). The WSDL location and the service name are given
 * by the caller (ArkServiceClient); the port binds ArkServiceSoap.
 */
@WebServiceClient(name = "ArkService", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
public class ArkService
    extends Service
{

    /**
     * No default WSDL is built in. The caller supplies both the WSDL URL and the service QName,
     * and that QName must be found in that WSDL.
     */
    public ArkService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns ArkServiceSoap
     */
    @WebEndpoint(name = "ArkServiceSoap")
    public ArkServiceSoap getArkServiceSoap() {
        // The port QName must match the port name declared in the WSDL, or getPort fails.
        return super.getPort(new QName("http://arkm.wki.it/arkws/1/0/0/", "ArkServiceSoap"), ArkServiceSoap.class);
    }

}
