package it.wki.sispac.carrier.external.hrgt;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the HRGT export service; HrgtClient builds it with the WSDL location and service name
 * it reads, then asks for the HTTPS port.
 */
@WebServiceClient(name = "get_Z_HR_GT_EXPORT_IT01_WS_RFC_OutService", targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
public class GetZHRGTEXPORTIT01WSRFCOutService
    extends Service
{

    /**
     * There is no default WSDL. The service QName must name a service in the given WSDL, or the
     * JAX-WS runtime throws WebServiceException.
     */
    public GetZHRGTEXPORTIT01WSRFCOutService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns GetZHRGTEXPORTIT01WSRFCOut
     */
    @WebEndpoint(name = "HTTPS_Port")
    public GetZHRGTEXPORTIT01WSRFCOut getHTTPSPort() {
        // This port name must match a port of that service in the WSDL.
        return super.getPort(new QName("urn:schott.com:pi:c_hr_gt_interfaces:it", "HTTPS_Port"), GetZHRGTEXPORTIT01WSRFCOut.class);
    }

}
