/*
 * Serves the reflective calls of ExchangeDataPJFactory, which loads PJEngine plus the data type
 * with its first letter upper-cased, so data type anagraficadip picks this class. On export
 * openAnalizer runs first, then readNextElement turns each InfoAnagraficaDipendente into a
 * RegistryEmployeeType, which the factory gathers into RegistryEmployees made by createCollection.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.anagraficadipendente.ObjectFactory;
import it.wki.external.webdesk.anagraficadipendente.RegistryEmployeeType;
import it.wki.external.webdesk.anagraficadipendente.RegistryEmployees;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.anagrafica.AnagraficaDipConverter;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;

public class PJEngineAnagraficadip extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "ANAGRAFICADIP";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Delegates only so the method is declared here: invokeMethod searches getDeclaredMethods,
		// which omits inherited ones, so removing these overrides makes the reflective call fail.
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
        AnagraficaDipConverter converter = new AnagraficaDipConverter((InfoAnagraficaDipendente)objIn);
        return converter.convert();
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        return factory.createRegistryEmployees();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
        ((RegistryEmployees)objCollection).getRegistryEmployee().add((RegistryEmployeeType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // On import the parsed tree root arrives here; any other root type throws
        // ClassCastException, reported as CommandFailure 500.
        return ((RegistryEmployees)objCollection).getRegistryEmployee();
	}    
}
