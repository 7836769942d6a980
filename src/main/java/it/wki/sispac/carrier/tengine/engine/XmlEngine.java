package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.properties.Configuration;

import java.io.OutputStream;

/**
 * The Interface XmlEngine.
 */
public interface XmlEngine
{

	/**
	 * Initialize.
	 *
	 * @param os the os
	 * @throws CommandFailure the command failure
	 */
	public void initialize(final OutputStream os) throws CommandFailure;
	
	/**
	 * Sets the value.
	 *
	 * @param printJob the print job
	 * @throws CommandFailure the command failure
	 */
	public void setValue(final PrintJob printJob) throws CommandFailure;

	/**
	 * Finalize xml.
	 *
	 * @throws CommandFailure the command failure
	 */
	public void finalizeXml() throws CommandFailure;

	/**
	 * Gets the configuration info.
	 *
	 * @return the configuration info
	 */
	public Configuration getConfigurationInfo();

				
	
}
