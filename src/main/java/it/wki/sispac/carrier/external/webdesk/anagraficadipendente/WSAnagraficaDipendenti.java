package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSAnagraficaDipendenti service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSAnagraficaDipendenti", targetNamespace = "http://tempuri.org/")
public class WSAnagraficaDipendenti extends Service {

	public WSAnagraficaDipendenti(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSAnagraficaDipendenti(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSAnagraficaDipendenti
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSAnagraficaDipendenti1")
	public IWSAnagraficaDipendenti getBasicHttpBindingIWSAnagraficaDipendenti1() {
		// The port QName must match a port in the WSDL given to the constructor, or getPort throws
		// WebServiceException. The port name ends in 1, as in the WSDL binding.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSAnagraficaDipendenti1"), IWSAnagraficaDipendenti.class);
	}

}
