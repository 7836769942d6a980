package it.wki.sispac.carrier.external.webdesk.invoiceone;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSInvoiceOne service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSInvoiceOne", targetNamespace = "http://tempuri.org/")
public class WSInvoiceOne extends Service {

	public WSInvoiceOne(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSInvoiceOne(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSInvoiceOne
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSInvoiceOne1")
	public IWSInvoiceOne getBasicHttpBindingIWSInvoiceOne1() {
		// The QName must name a port of the service in the WSDL passed to the constructor;
		// otherwise getPort throws WebServiceException instead of returning a proxy.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSInvoiceOne1"), IWSInvoiceOne.class);
	}

}
