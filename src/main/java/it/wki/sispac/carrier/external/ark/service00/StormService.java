package it.wki.sispac.carrier.external.ark.service00;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the StormService web service (service00 version). The WSDL location and the service name are given
 * by the caller (ArkServiceClient); the port binds StormServiceSoap.
 */
@WebServiceClient(name = "StormService", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
public class StormService
    extends Service
{

    /**
     * The caller supplies the WSDL location and service QName; a QName not declared in that WSDL
     * makes construction fail.
     */
    public StormService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns StormServiceSoap
     */
    @WebEndpoint(name = "StormServiceSoap")
    public StormServiceSoap getStormServiceSoap() {
        // The port QName has to match the WSDL's namespace and port name, or no StormServiceSoap
        // proxy can be bound.
        return super.getPort(new QName("http://storm.wki.it/stormws/1/0/0/", "StormServiceSoap"), StormServiceSoap.class);
    }

}
