package it.wki.sispac.carrier.external.webdesk.paghe04;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSPagheService04 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSPagheService04", targetNamespace = "http://tempuri.org/")
public class WSPagheService04 extends Service {

	public WSPagheService04(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSPagheService04(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSPagheService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSPagheService041")
	public IWSPagheService04 getBasicHttpBindingIWSPagheService041() {
		// The port QName must match a port of the service in the WSDL given at construction, or
		// getPort throws WebServiceException; its namespace is tempuri, not the operations' one.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSPagheService041"), IWSPagheService04.class);
	}

}
