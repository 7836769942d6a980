package it.wki.sispac.carrier.external.webdesk.publisher04;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSPublisherService04 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSPublisherService04", targetNamespace = "http://tempuri.org/")
public class WSPublisherService04 extends Service {

	/**
	 * There is no default WSDL location, so the caller must supply both the URL and the service
	 * QName. A wrong QName makes construction fail, not the later calls.
	 */
	public WSPublisherService04(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSPublisherService04(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSPublisherService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSPublisherService041")
	public IWSPublisherService04 getBasicHttpBindingIWSPublisherService041() {
		// The port name must match the port declared in the WSDL at wsdlLocation, or getPort
		// throws a WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSPublisherService041"), IWSPublisherService04.class);
	}

}
