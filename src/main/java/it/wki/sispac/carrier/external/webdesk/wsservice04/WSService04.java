/*
 * Builds JAX-WS port proxies for the IWSService04 interface. A static block parses the built-in
 * WSDL URL once and keeps either the URL or the wrapped parse error. The no-URL constructors go
 * through __getWsdlLocation, which throws that error, while constructors given a URL skip it. Each
 * port getter names one of two endpoints by QName and may add WebServiceFeature settings.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WSService04", targetNamespace = "http://tempuri.org/", wsdlLocation = "https://ws.sample-office.example/Services/WSService04.svc?wsdl")
public class WSService04 extends Service {

	/**
	 * Set once in the static block; exactly one of this and WSSERVICE04_EXCEPTION is non-null.
	 */
	private final static URL WSSERVICE04_WSDL_LOCATION;
	private final static WebServiceException WSSERVICE04_EXCEPTION;
	private final static QName WSSERVICE04_QNAME = new QName("http://tempuri.org/", "WSService04");

	static {
		// Locals let both final fields be assigned exactly once, whether parsing succeeds or
		// fails.
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("https://ws.sample-office.example/Services/WSService04.svc?wsdl");
		} catch (MalformedURLException ex) {
			e = new WebServiceException(ex);
		}
		WSSERVICE04_WSDL_LOCATION = url;
		WSSERVICE04_EXCEPTION = e;
	}

	/**
	 * Fails with the stored WebServiceException if the built-in URL could not be parsed.
	 */
	public WSService04() {
		super(__getWsdlLocation(), WSSERVICE04_QNAME);
	}

	public WSService04(WebServiceFeature... features) {
		super(__getWsdlLocation(), WSSERVICE04_QNAME, features);
	}

	/**
	 * The given URL replaces the built-in one, so a stored parse error is never thrown here.
	 */
	public WSService04(URL wsdlLocation) {
		super(wsdlLocation, WSSERVICE04_QNAME);
	}

	public WSService04(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, WSSERVICE04_QNAME, features);
	}

	public WSService04(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public WSService04(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns IWSService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService04")
	public IWSService04 getBasicHttpBindingIWSService04() {
		// The QName must name a port in the loaded WSDL; otherwise getPort throws
		// WebServiceException.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService04"), IWSService04.class);
	}

	/**
	 * 
	 * @param features A list of
	 *                 {@link javax.xml.ws.WebServiceFeature}
	 *                 to configure on the proxy. Supported features not in the
	 *                 <code>features</code> parameter will have their default
	 *                 values.
	 * @return returns IWSService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService04")
	public IWSService04 getBasicHttpBindingIWSService04(WebServiceFeature... features) {
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService04"), IWSService04.class,
				features);
	}

	/**
	 * 
	 * @return returns IWSService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService041")
	public IWSService04 getBasicHttpBindingIWSService041() {
		// Same interface as the other getters, bound to the second endpoint name.
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService041"), IWSService04.class);
	}

	/**
	 * 
	 * @param features A list of
	 *                 {@link javax.xml.ws.WebServiceFeature}
	 *                 to configure on the proxy. Supported features not in the
	 *                 <code>features</code> parameter will have their default
	 *                 values.
	 * @return returns IWSService04
	 */
	@WebEndpoint(name = "BasicHttpBinding_IWSService041")
	public IWSService04 getBasicHttpBindingIWSService041(WebServiceFeature... features) {
		return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IWSService041"), IWSService04.class,
				features);
	}

	/**
	 * Throwing here rather than in the static block keeps class loading from failing when the URL
	 * is malformed.
	 */
	private static URL __getWsdlLocation() {
		if (WSSERVICE04_EXCEPTION != null) {
			throw WSSERVICE04_EXCEPTION;
		}
		return WSSERVICE04_WSDL_LOCATION;
	}

}
