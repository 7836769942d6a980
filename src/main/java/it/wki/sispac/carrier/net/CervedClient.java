package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.cerved.wsservice.VisureCatastaliWS;
import it.wki.sispac.carrier.external.cerved.wsservice.VisureCatastaliWS_Service;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * CervedClient. Centralizza l'istanziamento del WS esposto da Cerved.
 */
public class CervedClient extends AbstractServiceFactory {

	static final Logger logger = Logger.getLogger(CervedClient.class.getName());

	/** Instanza singleton di questa classe */
	private static CervedClient instance = null;

	/** Costruttore privato */
	private CervedClient() {

	}

	/** Ottiene una copia della singleton concreta */
	public static CervedClient getInstance() {
		if (instance == null) {
			instance = new CervedClient();
		}

		return instance;
	}

	/** Ottiene il riferimento al WS VisureCatastaliWS */
	public final VisureCatastaliWS getVisureService(CervedEndpoint endPoint) {

		// The WSDL URL fixes the address; no endpoint override is applied, so the address declared
		// in the WSDL is used.
		VisureCatastaliWS_Service service = new VisureCatastaliWS_Service(endPoint.getWsdlUrl(), new QName(
				"http://www.wki.it/2013/03/viscat", "VisureCatastaliWS"));
		VisureCatastaliWS port = service.getVisureCatastaliWSPort();
		// Only the default timeout is set here; callers may narrow it with applyTimeoutIfSet.
		applyDefaultTimeout((BindingProvider) port);

		return port;
	}

	/**
	 * A null or non-positive timeout leaves the port unchanged.
	 */
	public final void applyTimeoutIfSet(Object port, Integer timeout) {

		if (timeout == null) {
			return;
		}

		final int t = timeout.intValue();
		if (t > 0) {
			applyTimeout((BindingProvider) port, t);
		}
	}
}
