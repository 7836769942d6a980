/*
 * Contract for carrier commands: a command name plus an execute2 step that may throw
 * CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;

public interface CarrierCommand {
	
	/**
	 * Ottiene il nome del comando.
	 */
	public String getCommandName();
	
	public void execute2() throws CarrierException, IOException, CommandFailure;
	
}
