package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client of the WSFamiliariPaghe02 service; the WSDL location and the service QName are given by the
 * caller (the Webdesk environment's URL).
 */
@WebServiceClient(name = "WSFamiliariPaghe02", targetNamespace = "http://tempuri.org/")
public class WSFamiliariPaghe02 extends Service {

	/**
	 * JAX-WS reads the WSDL at wsdlLocation when this is constructed, so an unreachable URL fails
	 * here and not on the first call.
	 */
	public WSFamiliariPaghe02(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSFamiliariPaghe02(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * @return returns IWSFamiliariPaghe02
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSFamiliariPaghe021")
	public IWSFamiliariPaghe02 getBasicHttpBindingIWSFamiliariPaghe021() {
		// The port QName must match a port in that WSDL, or getPort throws. The address used is
		// the one in the WSDL unless it is overridden through BindingProvider on the proxy.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSFamiliariPaghe021"), IWSFamiliariPaghe02.class);
	}

}
