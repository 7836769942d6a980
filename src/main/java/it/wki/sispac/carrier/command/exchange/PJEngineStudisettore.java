/*
 * Reflective engine for data type studisettore, identified as STUDISETTORE; elements are exported
 * unchanged as SoggettoType entries of an ElencoStudiDiSettore.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.studisettore.ElencoStudiDiSettore;
import it.wki.external.webdesk.studisettore.ObjectFactory;
import it.wki.external.webdesk.studisettore.SoggettoType;
import it.wki.sispac.carrier.command.CommandFailure;

public class PJEngineStudisettore extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "STUDISETTORE";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Delegate kept declared since invokeMethod only searches this class's own declared
		// methods.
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
        // No conversion: addCollectionObject casts each element to SoggettoType, so a different
        // type throws ClassCastException, reported as CommandFailure 500.
        return objIn;
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        // A fresh empty root starts each exported batch.
        return factory.createElencoStudiDiSettore();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
		((ElencoStudiDiSettore)objCollection).getSoggetto().add((SoggettoType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // importData passes the parsed ElencoStudiDiSettore root here.
        return ((ElencoStudiDiSettore)objCollection).getSoggetto();
	}    
}
