package it.wki.sispac.carrier.external.webdesk.giornaliera;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSGiornalieraWeb02 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSGiornalieraWeb02", targetNamespace = "http://tempuri.org/")
public class WSGiornalieraWeb02 extends Service {

	public WSGiornalieraWeb02(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSGiornalieraWeb02(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSGiornalieraWeb02
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSGiornalieraWeb021")
	public IWSGiornalieraWeb02 getBasicHttpBindingIWSGiornalieraWeb021() {
		// The port QName must name a port of the WSDL given to the constructor, in the tempuri.org
		// namespace, or getPort throws WebServiceException. Each call returns a new proxy.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSGiornalieraWeb021"), IWSGiornalieraWeb02.class);
	}

}
