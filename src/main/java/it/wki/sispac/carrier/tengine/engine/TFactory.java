package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.implementation.XmlEngineStreaming;

/**
 * The Class TFactory.
 */
public class TFactory 
{
	
	/**
	 * Gets the engine.
	 *
	 * @param widgetKey the widget key
	 * @return the engine
	 * @throws CommandFailure the command failure
	 */
	public static XmlEngine getEngine(final String widgetKey) throws CommandFailure
	{
		XmlEngineStreaming p = null;
		
		// Every adempimento key gets the streaming engine; the key is only passed to its
		// constructor.
		p = new XmlEngineStreaming(widgetKey);

		return p;
	}

	
	
}
