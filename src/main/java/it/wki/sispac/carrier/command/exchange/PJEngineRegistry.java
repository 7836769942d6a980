/*
 * Reflective engine for data type registry, identified as REGISTRY: each source element is wrapped
 * by RegistryWrapper into a RegistryType, and the factory batches these into RegistryList
 * collections.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.mef.registry.ObjectFactory;
import it.wki.external.mef.registry.RegistryList;
import it.wki.external.mef.registry.RegistryType;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;

public class PJEngineRegistry extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "REGISTRY";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Kept declared because invokeMethod resolves names through getDeclaredMethods, which
		// skips inherited methods.
		super.openAnalizer(objIn);
	}
	 
	@Override
	public Object readNextElement() {
		return super.readNextElement();
	}
	
	@Override
	public Boolean isLastElement()
	{
		return super.isLastElement();
	}
	
	@Override
	public String getEngineModuleName() {
		return COORDINATOR_IDENTIFIER;
	}

	//
	// Metodi astratti implementati
	//
	@Override
	public Object convertObject(Object objIn) {
		// The element goes to RegistryWrapper untyped, so no cast happens here;
		// addCollectionObject later casts the result to RegistryType.
		RegistryWrapper registryWrapper = new RegistryWrapper(objIn);
        return registryWrapper.getRegistry();
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        return factory.createRegistryList();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
        ((RegistryList)objCollection).getRegistry().add((RegistryType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // Import calls this with the parsed tree root, which must be a RegistryList.
        return ((RegistryList)objCollection).getRegistry();
	}
}
