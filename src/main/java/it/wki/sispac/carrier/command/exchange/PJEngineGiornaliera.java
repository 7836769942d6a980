/*
 * Reflective engine for data type giornaliera, identified as GIORNALIERA: elements are exported
 * unchanged as AziendaType entries of a WebDesk root.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.giornaliera.AziendaType;
import it.wki.external.webdesk.giornaliera.ObjectFactory;
import it.wki.external.webdesk.giornaliera.WebDesk;
import it.wki.sispac.carrier.command.CommandFailure;

public class PJEngineGiornaliera extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "GIORNALIERA";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Overrides that only call super exist because invokeMethod finds only methods declared in
		// this class, not inherited ones.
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
        // Pass-through: addCollectionObject later casts the element to AziendaType, so source
        // elements must already be of that type.
        return objIn;
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        return factory.createWebDesk();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
        ((WebDesk)objCollection).getAzienda().add((AziendaType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // Import reads the Azienda list from the parsed WebDesk root.
        return ((WebDesk)objCollection).getAzienda();
	}
}
