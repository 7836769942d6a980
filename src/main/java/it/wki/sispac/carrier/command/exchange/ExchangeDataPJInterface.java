package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CommandFailure;

/**
 * The contract the PJ factory calls through reflection. The method names here must match the
 * factory constants.
 */
public interface ExchangeDataPJInterface
{
	// Analizza la struttura dati legata al modulo in entrata e ne cerca il dettaglio 
	void openAnalizer(Object objIn) throws CommandFailure;
	/**
	 * Returns null when the elements are exhausted, and the caller relies on this to stop.
	 */
	Object readNextElement();
	
	String getEngineModuleName();
	
	/**
	 * Turns one source element into the type that addCollectionObject expects.
	 */
	Object convertObject(Object objIn);
	Object createCollection();
	Object getArrayList(Object objCollection);
	void addCollectionObject(Object objCollection, Object objToAdd);
}
