/*
 * Reflective engine for data type cessazionedip, registered with the coordinator as CESSAZIONEDOP;
 * elements pass through unchanged and are read from EmployeesTermination.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.cessazione.EmployeesTermination;
import it.wki.sispac.carrier.command.CommandFailure;

public class PJEngineCessazionedip extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "CESSAZIONEDOP";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Kept as a declared delegate because invokeMethod only finds methods declared in this
		// class, not inherited ones.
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
        // Identity conversion: readNextElement returns each stored element as it is.
        return objIn;
	}
	
	@Override
	public Object createCollection() {
        // Null perche' l'oggetto che arriva e' gia' quello di exchange
		return null;
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // Import hands the parsed tree root here; it must be an EmployeesTermination or the cast
        // fails.
        return ((EmployeesTermination)objCollection).getEmployeeTermination();
	}    
}
