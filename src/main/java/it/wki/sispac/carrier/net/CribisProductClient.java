package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.cribis.duproductv2.DUProductV2;
import it.wki.sispac.carrier.external.cribis.duproductv2.DUProductV2ServiceLocator;

import java.util.logging.Logger;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

/**
 * Factory for Cribis Product service.
 * 
 */
public class CribisProductClient extends AbstractServiceFactory {

	static final Logger logger = Logger.getLogger(CribisProductClient.class
			.getName());

	private static CribisProductClient instance = null;

	/**
	 * @return the singleton, initialising it if required.
	 */
	public static CribisProductClient getInstance() {
		if (instance == null) {
			instance = new CribisProductClient();
		}
		return instance;
	}

	/**
	 * @return a port for the product service.
	 * @throws CommandFailure
	 */
	public static DUProductV2 getProductPort(CribisEnvironment environment)
			throws CommandFailure {
		// The timeout is fixed at 10000 ms for every product port.
		DUProductV2ServiceLocator locator;
		try {
			locator = new DUProductV2ServiceLocator();
			DUProductV2 port = locator
					.getDUProductV2(environment.getProductUrl());
			applyTimeout(port, 10000);
			return port;
		} catch (ServiceException e) {
			e.printStackTrace();
			// A locator failure becomes a CommandFailure with code 500 after the stack trace is
			// printed.
			throw new CommandFailure(500, e.getMessage());
		}
	}

	/**
	 * Set connection timeout for a specific port.
	 * 
	 * Timeout is expressed in milliseconds.
	 * 
	 * @param portStub
	 * @param timeout
	 */
	public static void applyTimeout(Object portStub, Integer timeout) {
		if (timeout == null) {
			return;
		}
		if (timeout.intValue() >0 ) {
			((Stub) portStub)._setProperty("axis.connection.timeout", timeout);
		}
	}
}
