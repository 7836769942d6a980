package it.wki.sispac.carrier.external.webdesk.wscustomersservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSCustomersService service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSCustomersService", targetNamespace = "http://tempuri.org/")
public class WSCustomersService extends Service {

	/**
	 * The WSDL is read from wsdlLocation when the Service is built, so that URL must be reachable
	 * at construction.
	 */
	public WSCustomersService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Same as above, with the given features passed to the Service.
	 */
	public WSCustomersService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSCustomersService
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSCustomersService1")
	public IWSCustomersService getBasicHttpBindingIWSCustomersService1() {
		// The port QName must name a port in the given WSDL, or getPort throws
		// WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSCustomersService1"), IWSCustomersService.class);
	}

}
