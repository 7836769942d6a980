/*
 * Reflective engine for data type familiaripaghe, identified to the coordinator as FAMILIARIPAGHE.
 * After openAnalizer, each readNextElement call casts the element to InfoNucleoDipendente02 and
 * converts it through FamiliariPagheConverter into an EmployeeHouseholdType, which
 * addCollectionObject appends to an EmployeeHouseholdList built by createCollection.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdList;
import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdType;
import it.wki.external.webdesk.familiaripaghe.ObjectFactory;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.familiare.FamiliariPagheConverter;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;

public class PJEngineFamiliaripaghe extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "FAMILIARIPAGHE";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Declared delegate needed because invokeMethod only searches methods declared by this
		// class; the inherited version alone would not be found.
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
        // An element of another type throws ClassCastException, which invokeMethod wraps as
        // CommandFailure 500.
        FamiliariPagheConverter converter = new FamiliariPagheConverter((InfoNucleoDipendente02)objIn);
        return converter.convert();
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        return factory.createEmployeeHouseholdList();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
        ((EmployeeHouseholdList)objCollection).getEmployeeHousehold().add((EmployeeHouseholdType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // importData passes the parsed tree root here.
        return ((EmployeeHouseholdList)objCollection).getEmployeeHousehold();
	}    
}
