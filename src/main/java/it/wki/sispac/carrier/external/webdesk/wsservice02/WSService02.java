package it.wki.sispac.carrier.external.webdesk.wsservice02;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSService02 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSService02", targetNamespace = "http://tempuri.org/")
public class WSService02 extends Service {

	/**
	 * The WSDL is read from wsdlLocation at construction, so the URL must be reachable then.
	 */
	public WSService02(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Same as above, with the given features passed to the Service.
	 */
	public WSService02(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSService02
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService021")
	public IWSService02 getBasicHttpBindingIWSService021() {
		// getPort throws WebServiceException if the WSDL has no port with this name.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService021"), IWSService02.class);
	}

}
