/*
 * Reflective engine for data type oneri, identified as ONERI. After openAnalizer, each
 * readNextElement call turns an Onere into an OnereType through OneriConverter, using three lookup
 * tables held in the shared CollectionInfos singleton, and the factory appends the results to
 * ElencoOneri batches.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.oneri.ElencoOneri;
import it.wki.external.webdesk.oneri.ObjectFactory;
import it.wki.external.webdesk.oneri.OnereType;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.oneri.OneriConverter;
import it.wki.sispac.carrier.external.webdesk.fiscale.Onere;

public class PJEngineOneri extends ExchangeDataPJAbstract
{
	// L'identificativo dell'EngineXMLhandler specifico della gestione..
    private static final String COORDINATOR_IDENTIFIER = "ONERI";
    
	//
	// Metodi implementati
	//
	@Override
	public void openAnalizer(Object objIn) throws CommandFailure {
		// Declared delegate required by invokeMethod, which searches only this class's declared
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
        // The tables are read when each element is converted, so CollectionInfos must already hold
        // them by the time export reads elements.
        OneriConverter converter = new OneriConverter((Onere)objIn);
        // Inietta i valori decodificati dopo l'analisi dei record..
        converter.setCodiceMnemonico(
        		CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_ONERI_CODICE_MNEMONICO"));
        
        converter.setTipoSoggetto(
        		CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_ONERI_TIPO_SOGGETTO"));
        
        converter.setCodiceInterno(
        		CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_ONERI_CODICE_INTERNO"));
        
        // build runs last, after all three setters, so the converter sees every table.
        return converter.build();
	}
	
	@Override
	public Object createCollection() {
        ObjectFactory factory = new ObjectFactory();
        return factory.createElencoOneri();
	}
	
	@Override
	public void addCollectionObject(Object objCollection, Object objToAdd) {
        ((ElencoOneri)objCollection).getOnere().add((OnereType)objToAdd);
	}
	
	@Override
	public Object getArrayList(Object objCollection) {
        // importData passes the parsed ElencoOneri root here.
        return ((ElencoOneri)objCollection).getOnere();
	}    
}
