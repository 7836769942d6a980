/*
 * Holds one request's session state: the identifier and output path are read from the CarrierInput
 * on each call, while the request time, command and proxy are fixed at construction.
 */
package it.wki.sispac.carrier.session;

import it.wki.sispac.carrier.command.CommandCreationException;
import it.wki.sispac.carrier.command.CommandFactory;
import it.wki.sispac.carrier.command.CarrierCommand;
import it.wki.sispac.carrier.net.ProxySettings;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Memorizza le informazioni per una sessione di una richiesta
 */
public final class CarrierSessionImpl implements CarrierSession {
	private CarrierInput carrierInput = null;
	private Calendar requestDate = null;
	private CarrierCommand command = null;
	private ProxySettings proxy;
	
	public CarrierSessionImpl(CarrierInput input, ProxySettings proxy) throws CommandCreationException {		
		this.carrierInput = input;
		// The request date is the session's creation time, in the default time zone and locale.
		requestDate = new GregorianCalendar();
		CommandFactory.getInstance();
		// The factory gets this session before the proxy is set, so getProxy returns null during
		// command creation; a CommandCreationException escapes and no session is built.
		command = CommandFactory.createCommand(this, input);
		this.proxy = proxy;
	}

	@Override
	public final CarrierCommand getCommand() {				
		return command;
	}

	@Override
	public final String getIdentifier() {
		return carrierInput.getIdentifier();
	}

	@Override
	public final Calendar getRequestDate() {
		return requestDate;
	}

	@Override
	public final String getOutputFilePath() {
		return carrierInput.getOutputFile();
	}

	@Override
	public final ProxySettings getProxy() {
		return proxy;
	}
	
}
