package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.ws.BindingProvider;

public abstract class AbstractServiceFactory {
	
	private static final Logger log = Logger.getLogger(AbstractServiceFactory.class.getName());
	
	/**
	 * Setta il timeout di default per il binding del servizio passato come parametro.
	 * @param bp il binding del servizio
	 */
	protected final void applyDefaultTimeout(BindingProvider bp) {
		// Default connect and request timeout is 10000 ms.
		final int pTimeout = 10000;
		this.applyTimeouts(bp, pTimeout, pTimeout);
	}
	
	/**
	 * Setta il timeout specificato dal parametro per il binding del servizio passato come parametro.
	 * @param bp il binding del servizio
	 * @param timeout il timeout di connessione e di richiesta
	 */
	protected final void applyTimeout(BindingProvider bp, int timeout) {
		this.applyTimeouts(bp, timeout, timeout);
	}
	
	/**
	 * Setta i timeout specificati dai parametri per il binding del servizio passato come parametro.
	 * @param bp il binding del servizio
	 * @param ctimeout il timeout di connessione
	 * @param ptimeout il timeout di richiesta
	 */
	private void applyTimeouts(BindingProvider bp, int ctimeout, int ptimeout) {
		// Both the standalone RI keys and the JDK-internal keys are set, so the timeout works
		// whichever JAX-WS runtime is active.
		if (bp != null) {
			bp.getRequestContext().put("com.sun.xml.ws.connect.timeout", 	ctimeout);
			bp.getRequestContext().put("com.sun.xml.ws.request.timeout", 	ptimeout);
			bp.getRequestContext().put("com.sun.xml.internal.ws.connect.timeout", 	ctimeout);
			bp.getRequestContext().put("com.sun.xml.internal.ws.request.timeout", 	ptimeout);
		}
		// Runs even when bp is null. It changes the JVM-wide connect and read defaults, so the
		// last port configured sets them for every HttpURLConnection in the process.
		setGlobalTimeout( Integer.valueOf( ctimeout));
	}
	
	/**
	 * Modifica l'endpoint del servizio standard del binding all'URL specificato.
	 * @param bp Il binding del servizio di cui impostare l'endpoint
	 * @param url L'endpoint del servizio da impostare
	 */
	public static void setEndpoint(BindingProvider bp, URL url) {
		if (bp != null) {
			// Throws NullPointerException if url is null.
			bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url.toString());	
		}
	}
	
	/**
	 * Imposta a livello globale utilizzando la JVM il timeout di lettura e accesso.
	 * @param requestedTimeout il timeout da impostare, o null per quello di default
	 */
	protected static void setGlobalTimeout(Integer requestedTimeout) {
		final int defaultTimeout = 10000;
		Integer timeout;
		// A null timeout falls back to 10000 ms.
		if (requestedTimeout == null) {
			timeout = new Integer(defaultTimeout);
		} else {
			timeout = new Integer(requestedTimeout);
		}
		System.setProperty("sun.net.client.defaultConnectTimeout", timeout.toString());
		System.setProperty("sun.net.client.defaultReadTimeout", timeout.toString());
	}
	
	/**
	 * Restituisce l'URL parsificando la specifica passata come parametro e gestendo le relative eccezioni.
	 * @param spec La specifica di indirizzo da parsificare
	 * @return L'URL corrispondente
	 */
	protected static URL toUrl(String spec) {
		// Returns null instead of throwing when the spec is malformed. The only trace is the
		// logged warning.
		URL url = null;
		try {
			url = new URL(spec);
		} catch (MalformedURLException e) {
			log.warning(e.getMessage());
		}
		return url;
	}
}
