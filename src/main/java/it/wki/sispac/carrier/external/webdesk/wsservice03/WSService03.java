package it.wki.sispac.carrier.external.webdesk.wsservice03;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSService03 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSService03", targetNamespace = "http://tempuri.org/")
public class WSService03 extends Service {

	/**
	 * The WSDL is read from wsdlLocation at construction, so the URL must be reachable then.
	 */
	public WSService03(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Same as above, with the given features passed to the Service.
	 */
	public WSService03(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSService03
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService031")
	public IWSService03 getBasicHttpBindingIWSService031() {
		// IWSService03 declares no operations, so the port has nothing to call. getPort still
		// fails if the WSDL lacks this port.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService031"), IWSService03.class);
	}

}
