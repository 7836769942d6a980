package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkutility.WKUtility;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.HandlerResolver;

/**
 * Classe di abilitazione per i servizi della WKUtility.
 *
 */
public class WKUtilityFactory extends AbstractServiceFactory {

	/**
	 * Lazy singleton with no synchronization.
	 */
	private static WKUtilityFactory instance = null;

	/** Logger per la classe WKUtilityFactory. */
	static final Logger log = Logger.getLogger(WKUtilityFactory.class.getName());

	private WKUtilityFactory() {
		// Hidden constructor
	}

	/**
	 * Restituisce l'istanza singola della classe modificatore.
	 */
	public static WKUtilityFactory getInstance() {
		if (instance == null) {
			instance = new WKUtilityFactory();
		}
		return instance;
	}

	/**
	 * @param env l'ambiente del servizio
	 * @return il binding per l'ambiente passato come parametro
	 * @throws CommandFailure in caso di errore nella creazione del binding
	 */
	public final WKUtilitySoap getWkUtilitySoap(WKUtilityEnvironment env) throws CommandFailure {
		WKUtility service = new WKUtility(
				WKUtilityFactory.class.getClassLoader().getResource("wsdl/WKUtility.wsdl"), 
				new QName("http://wsutility.wk.it/1/0/0", "WKUtility"));
		WKUtilitySoap wkSoap;

		// Every port built here gets a handler chain with one SoapHandler.
		HandlerResolver resolver = new WKUtilityHandlerResolver(this);

		// The resolver must be set before getWKUtilitySoap12, because ports created earlier do not
		// pick it up.
		service.setHandlerResolver(resolver);
		// This uses the SOAP 1.2 port.
		wkSoap = service.getWKUtilitySoap12();
		final URL url = env.getUrl();
		BindingProvider bp = (BindingProvider) wkSoap;
		// Throws NullPointerException if the environment URL failed to parse. Note that the
		// endpoint is set to the "?wsdl" address.
		bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url.toString());
		this.applyDefaultTimeout(bp);
		return wkSoap;
	}

	/**
	 * A null, zero or negative timeout leaves the default. A non-port object throws
	 * ClassCastException.
	 */
	public final void applyTimeout(Object service, Integer timeout) {
		if (timeout == null) {
			return;
		}

		if (timeout <= 0) {
			// do not apply any timeout
			return;
		}

		this.applyTimeout((BindingProvider)service, timeout.intValue());
	}
}
