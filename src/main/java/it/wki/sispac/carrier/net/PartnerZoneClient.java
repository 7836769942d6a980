package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.partnerzone.query.WebValidator;
import it.wki.sispac.carrier.external.partnerzone.query.WebValidatorServiceLocator;
import it.wki.sispac.carrier.external.partnerzone.ticket.CreateTicket;
import it.wki.sispac.carrier.external.partnerzone.ticket.CreateTicketServiceLocator;

import java.util.logging.Logger;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

/**
 * Factory for PartnerZone services.
 * 
 */
public class PartnerZoneClient extends AbstractServiceFactory {

	static final Logger logger = Logger.getLogger(PartnerZoneClient.class
			.getName());

	private static PartnerZoneClient instance = null;

	/**
	 * @return the singleton, initialising it if required.
	 */
	public static PartnerZoneClient getInstance() {
		if (instance == null) {
			instance = new PartnerZoneClient();
		}
		return instance;
	}

	/**
	 * @return a port for the PartnerZone ticket system.
	 * @throws CommandFailure
	 */
	public static CreateTicket getTicketPort(PartnerZoneEnvironment environment)
			throws CommandFailure {
		CreateTicketServiceLocator locator;
		try {
			locator = new CreateTicketServiceLocator();
			CreateTicket port = locator.getDomino(environment.getTicketUrl());
			applyTimeout(port, 10000);
			return port;
		} catch (ServiceException e) {
			e.printStackTrace();
			throw new CommandFailure(500, e.getMessage());
		}
	}

	/**
	 * @return a port for the PartnerZone validator.
	 * @throws CommandFailure
	 */
	public static WebValidator getValidatorPort(
			PartnerZoneEnvironment environment) throws CommandFailure {
		WebValidatorServiceLocator locator;
		try {
			locator = new WebValidatorServiceLocator();
			WebValidator port = locator.getDomino(environment
					.getValidatorUrl());
			applyTimeout(port, 10000);
			return port;
		} catch (ServiceException e) {
			e.printStackTrace();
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
		// Auto-unboxing is safe here because null has already been handled.
		if (timeout > 0) {
			((Stub) portStub)._setProperty("axis.connection.timeout", timeout);
		}
	}

}
