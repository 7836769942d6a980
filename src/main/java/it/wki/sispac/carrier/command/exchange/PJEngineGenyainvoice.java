/*
 * Reflective engine for data type genyainvoice, identified as GENYAINVOICE; it builds CompanyList
 * collections of CompanyExtraInfoType entries for the PJ coordinator.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.genyainvoice.CompanyExtraInfoType;
import it.wki.external.webdesk.genyainvoice.CompanyList;
import it.wki.external.webdesk.genyainvoice.ObjectFactory;
import it.wki.sispac.carrier.command.CommandFailure;

public class PJEngineGenyainvoice extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "GENYAINVOICE";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Present only as a declared delegate: invokeMethod looks up getDeclaredMethods, which
		// lists no inherited methods.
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
        return null;
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        // exportData calls this once at the start and again after each written batch, so every
        // batch starts empty.
        return factory.createCompanyList();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
		((CompanyList)objCollection).getCompany().add((CompanyExtraInfoType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // importData passes the parsed tree root, which must be a CompanyList.
        return ((CompanyList)objCollection).getCompany();
	}
}
