/*
 * Creates ports for the CarrierNotify web service. getNotifyPort builds the service from the WSDL
 * URL of the chosen CarrierNotifyEndpoint, applies the inherited default timeout, then hands the
 * same URL to setEndpoint. applyTimeoutIfSet lets callers replace the timeout afterwards with a
 * positive value.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.bpservlet.CarrierNotify;
import it.wki.sispac.carrier.external.bpservlet.CarrierNotifyImplService;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * CarrierNotifyClient. Client del WS CarrierNotify.
 */
public class CarrierNotifyClient extends AbstractServiceFactory {

	static final Logger logger = Logger.getLogger(CarrierNotifyClient.class.getName());
	private static CarrierNotifyClient instance = null;

	/** Ottiene un esemplare singleton della classe */
	public static CarrierNotifyClient getInstance() {

		if (instance == null) {
			instance = new CarrierNotifyClient();
		}
		return instance;
	}

	/** Ottiene il riferimento al WSUrl */
	public final CarrierNotify getNotifyPort(CarrierNotifyEndpoint endPoint) throws CommandFailure {

		// getWsdlUrl returns null for a malformed address, and that null is passed on here as the
		// WSDL location.
		final CarrierNotifyImplService cniService = new CarrierNotifyImplService(endPoint.getWsdlUrl(),
				new QName("http://webservice.bpoint.wki.it/", "CarrierNotifyImplService"));
		final CarrierNotify port = cniService.getCarrierNotifyImplPort();
		final BindingProvider bp = (BindingProvider) port;

		applyDefaultTimeout(bp);
		setEndpoint(bp, endPoint.getWsdlUrl());
		return port;
	}

	public final void applyTimeoutIfSet(Object port, Integer timeout) {

		if (timeout == null) {
			return;
		}

		final int t = timeout.intValue();
		// Zero, negative and null timeouts are ignored, so only a positive value changes the port.
		if (t > 0) {
			applyTimeout((BindingProvider) port, t);
		}
	}
}
