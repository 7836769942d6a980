/*
 * Read-only view of one carrier request: its identifier, request time, command to run, output file
 * path and proxy settings.
 */
package it.wki.sispac.carrier.session;

import it.wki.sispac.carrier.command.CarrierCommand;
import it.wki.sispac.carrier.net.ProxySettings;

import java.util.Calendar;

public interface CarrierSession {
	public String getIdentifier();
	public Calendar getRequestDate();
	public CarrierCommand getCommand();
	public String getOutputFilePath();
	public ProxySettings getProxy();
}
