package it.wki.sispac.carrier.external.webdesk.trusting;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSOperatorTrustingService service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSOperatorTrustingService", targetNamespace = "http://tempuri.org/")
public class WSOperatorTrustingService extends Service {

	/**
	 * There is no default WSDL location, so the caller must supply both the URL and the service
	 * QName.
	 */
	public WSOperatorTrustingService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSOperatorTrustingService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSOperatorTrustingService
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSOperatorTrustingService1")
	public IWSOperatorTrustingService getBasicHttpBindingIWSOperatorTrustingService1() {
		// The port name must match the port declared in the WSDL at wsdlLocation, or getPort
		// throws a WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSOperatorTrustingService1"), IWSOperatorTrustingService.class);
	}

}
