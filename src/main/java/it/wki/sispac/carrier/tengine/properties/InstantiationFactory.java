/*
 * Creates the factory for a dictionary entry; every entry is parsed as an FMFactory.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

public class InstantiationFactory {
	
	public static ObjectFactoryInterface getFactory(String key, String object) throws CommandFailure {
		return new FMFactory(key, object);
	}

}
