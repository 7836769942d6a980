/*
 * Reflective engine for data type familiari under coordinator identifier FAMILIARI: openAnalizer
 * collects the source elements, readNextElement wraps each in FamiliareWrapper to obtain a
 * FamiliareType, and the factory batches these into ElencoFamiliari collections.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.familiari.ElencoFamiliari;
import it.wki.external.webdesk.familiari.FamiliareType;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.familiare.FamiliareWrapper;

public class PJEngineFamiliari extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "FAMILIARI";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Must stay declared here: invokeMethod scans getDeclaredMethods, which excludes inherited
		// methods, so dropping this delegate breaks export.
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
		// No cast here: the raw element goes straight to FamiliareWrapper.
		FamiliareWrapper wrapper = new FamiliareWrapper(objIn);
		return wrapper.getFamiliareType();
	}
	
	@Override
	public Object createCollection() {
        it.wki.external.webdesk.familiari.ObjectFactory factory = 
        		new it.wki.external.webdesk.familiari.ObjectFactory();
        return factory.createElencoFamiliari();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
		((ElencoFamiliari)objCollection).getFamiliare().add((FamiliareType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // Also called by importData with the parsed tree root, which must be an ElencoFamiliari.
        return ((ElencoFamiliari)objCollection).getFamiliare();
	}    
}
