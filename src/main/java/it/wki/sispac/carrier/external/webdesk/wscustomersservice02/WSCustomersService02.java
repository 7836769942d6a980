package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSCustomersService02 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSCustomersService02", targetNamespace = "http://tempuri.org/")
public class WSCustomersService02 extends Service {

	/**
	 * The WSDL is read from wsdlLocation at construction, so the URL must be reachable then.
	 */
	public WSCustomersService02(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Same as above, with the given features passed to the Service.
	 */
	public WSCustomersService02(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSCustomersService02
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSCustomersService021")
	public IWSCustomersService02 getBasicHttpBindingIWSCustomersService021() {
		// The port QName must name a port in the given WSDL, or getPort throws
		// WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSCustomersService021"), IWSCustomersService02.class);
	}

}
