/*
 * Contract for configured object factories: a key, a type tag, a way to create an instance, and
 * the element class it stands for.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

public interface ObjectFactoryInterface {
	
	public String getKey();
	
	public InitializationType getInitializationType();
	
	@SuppressWarnings("rawtypes")
	public Object createInstance() throws CommandFailure;
	
	@SuppressWarnings("rawtypes")
	public Class getElementClass();

}
