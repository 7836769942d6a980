package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSDichiarazioniFiscaliService service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSDichiarazioniFiscaliService", targetNamespace = "http://tempuri.org/")
public class WSDichiarazioniFiscaliService extends Service {

	/**
	 * No WSDL location is built in. The caller supplies it, together with a service QName that
	 * must name a service in that WSDL, or construction fails.
	 */
	public WSDichiarazioniFiscaliService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSDichiarazioniFiscaliService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSDichiarazioniFiscaliService
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSDichiarazioniFiscaliService1")
	public IWSDichiarazioniFiscaliService getBasicHttpBindingIWSDichiarazioniFiscaliService1() {
		// The port QName is fixed in the tempuri.org namespace; if the given WSDL names the port
		// differently, getPort throws WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSDichiarazioniFiscaliService1"), IWSDichiarazioniFiscaliService.class);
	}

}
