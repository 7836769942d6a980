/*
 * Creates SOAP ports for the ActiveContentManager web service and picks the WSDL location by a
 * version string. getAcmService substitutes the version into a URL template, parses it with
 * parseUrl, builds the service from that remote WSDL and sets fixed connect and request timeouts
 * on the port. One lazily created instance is held in a static field.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.acm.ActiveContentManager;
import it.wki.sispac.carrier.external.acm.ActiveContentManagerSoap;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class ActiveContentClient {

	private static final Logger logger = Logger.getLogger(ActiveContentClient.class.getName());

	private static ActiveContentClient instance = null;

	private static URL parseUrl(String url) {
		URL u = null;
		try {
			u = new URL(url);
		} catch (MalformedURLException e) {
			// A malformed URL is only logged, so parseUrl returns null instead of throwing.
			logger.warning(e.getMessage());
		}
		return u;
	}

	/** Costruttore privato */
	private ActiveContentClient() {
	}

	/** Ottiene una copia della singleton concreta */
	public static ActiveContentClient getInstance() {
		if (instance == null) {
			instance = new ActiveContentClient();
		}

		return instance;
	}

	/** Ottiene il riferimento al WS ActiveContentManager per la versione indicata */
	public final ActiveContentManagerSoap getAcmService(String version) {
		String wsdlUrl = "https://acm.example/acm/%v/activecontentmanager.asmx?WSDL";
		String serviceVersion = version;
		// When isBlank accepts the version, it falls back to v0.1, so the %v path segment becomes
		// v0.1.
		if (CarrierUtils.isBlank(serviceVersion)) {
			serviceVersion = "v0.1";
		}

		wsdlUrl = wsdlUrl.replace("%v", serviceVersion);
		URL acmUrl = parseUrl(wsdlUrl);
		QName qName = new QName("http://microsoft.com/webservices/", "ActiveContentManager");
		ActiveContentManager ws = new ActiveContentManager(acmUrl, qName);

		ActiveContentManagerSoap service = ws.getActiveContentManagerSoap();
		BindingProvider bp = (BindingProvider) service;
		// These JAX-WS RI properties are in milliseconds, so 10000 sets a 10-second limit for
		// connecting and for each request.
		bp.getRequestContext().put("com.sun.xml.ws.connect.timeout", 10000);
		bp.getRequestContext().put("com.sun.xml.ws.request.timeout", 10000);

		return service;
	}

}
