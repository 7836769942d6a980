package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.commanager.ConsoleWS;
import it.wki.sispac.carrier.external.commanager.ConsoleWS2;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * ConsoleClient. Client del WS Console.
 */
public class ConsoleClient {

	static final Logger logger = Logger.getLogger(ConsoleClient.class.getName());
	private static ConsoleClient instance = null;

	/** Non create mai istanze della classe */
	private ConsoleClient() {

	}

	/** Ottiene un esemplare singleton della classe */
	public static ConsoleClient getInstance() {

		// Lazy creation without synchronization; the only public method is static, so the instance
		// is not needed to use it.
		if (instance == null) {
			instance = new ConsoleClient();
		}
		return instance;
	}

	/** Ottiene il riferimento al WS ConsoleWS */
	public static ConsoleWS2 getConsoleService(ConsoleEnvironment environment) {

		// The port is built from the environment URL, with no separate endpoint override.
		ConsoleWS consoleWS = new ConsoleWS(environment.getUrl(), new QName("http://www.wki.it/2009/03/console", "ConsoleWS"));
		ConsoleWS2 consoleWS2 = consoleWS.getConsoleWS2Port();
		BindingProvider bp = (BindingProvider) consoleWS2;
		// These are JAX-WS RI keys in milliseconds: a 10-second connect timeout and a 10-second
		// request timeout.
		bp.getRequestContext().put("com.sun.xml.ws.connect.timeout", 10000);
		bp.getRequestContext().put("com.sun.xml.ws.request.timeout", 10000);
		return consoleWS2;
	}
}
