package it.wki.sispac.carrier.external.webdesk.studisettore03;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSStudiSettore03 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSStudiSettore03", targetNamespace = "http://tempuri.org/")
public class WSStudiSettore03 extends Service {

	/**
	 * There is no default WSDL location, so the caller must supply both the URL and the service
	 * QName.
	 */
	public WSStudiSettore03(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSStudiSettore03(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSStudiSettore03
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSStudiSettore031")
	public IWSStudiSettore03 getBasicHttpBindingIWSStudiSettore031() {
		// The port name must match the port declared in the WSDL at wsdlLocation, or getPort
		// throws a WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSStudiSettore031"), IWSStudiSettore03.class);
	}

}
