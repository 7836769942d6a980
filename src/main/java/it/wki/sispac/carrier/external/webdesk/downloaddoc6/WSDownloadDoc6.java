package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSDownloadDoc6 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSDownloadDoc6", targetNamespace = "http://tempuri.org/")
public class WSDownloadDoc6 extends Service {

	public WSDownloadDoc6(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSDownloadDoc6(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSDownloadDoc6
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSDownloadDoc61")
	public IWSDownloadDoc6 getBasicHttpBindingIWSDownloadDoc61() {
		// The port QName must match a port in the WSDL given to the constructor, or getPort throws
		// WebServiceException. The port name ends in 1, as in the WSDL binding.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSDownloadDoc61"), IWSDownloadDoc6.class);
	}

}
