package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.ExchangeDataCommand;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.tengine.engine.Coordinator;

/**
 * Connector for PJ files. It resolves to "PJEngine" + data type, for example PJEngineOneri.
 */
public class ExchangeDataPJFactory extends ExchangeDataDynClass
{
    //
	// Contenuti del blocco
    //
	// Costanti del modulo 
    private static final String PREFIX_CLASS_NAME = "PJEngine";
    
    // Le constanti per chiamare il metodo dell'oggetto PJ
    private static final String OBJECT_CREATE_COLLECTION = "createCollection";
    /**
     * These names must match the connector methods exactly, because invokeMethod looks them up by
     * name.
     */
    private static final String OBJECT_ADD_TO_COLLECTION = "addCollectionObject";
    private static final String OBJECT_GET_ENGINE        = "getEngineModuleName";
    private static final String OBJECT_OPEN_ANALIZER     = "openAnalizer";
    private static final String OBJECT_READ_ELEMENT      = "readNextElement";
    private static final String OBJECT_IS_LAST_ELEMENT   = "isLastElement";    
    /**
     * importData calls this method directly on the tree built from the file.
     */
    private static final String OBJECT_GET_ARRAYLIST     = "getArrayList";
    
    // Numero di record allo scadere del quale i dati del PJ vengono scritti su file.
	private static final int N_RECORD_CYCLE = 100;
	
    
    /**
     * An empty pjType leaves the class name as prefix + data type.
     */
    public ExchangeDataPJFactory() throws CommandFailure {
    	super(PREFIX_CLASS_NAME, "");
    }
	
	//
	// metodi importazioni PJ
	//
	public Object importData() throws CommandFailure {
        // The PJ file named by the current command is parsed into an object tree.
        Coordinator pjCoordinator = new Coordinator(null);
        Object classInstance = pjCoordinator.retrieveDomTree(getPJFileName());
	       
        try {
			// Returns the connector's element list for the parsed tree.
			return invokeMethod(OBJECT_GET_ARRAYLIST, classInstance);
		} catch (ClassNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (NoSuchMethodException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	
    //
	// metodi esportazione PJ
	//
	/* 
	 * Si occupa di fare tutto ma tutto il processo di esportazione su scritture di file PJ compatibili.
	 * il 'dataObj' legato al modulo importato e decodificato, quindi dal puntamento si riconoscue la classe tipizzata per quel dato.
	 * Fatto cio', attraverso le chiamate dinamiche, seguira' il funzionamente standard.
	 * 
	 * Ritorna il numero di record elaborati soddisfatti.
	 */
	public int exportData(Object dataCollection) throws CommandFailure {
		// Counts the elements read, including the first one.
		int recIndex = 0;
		
		try {			
			// Prima di tutto, integra l'oggetto con un proprio parser di scrittura dei dati...
			invokeMethod(OBJECT_OPEN_ANALIZER, dataCollection);
			
			// Ricava l'engine per la chiamata dinamica all'engine specifico
            PJCoordinator pjCoordinator = new PJCoordinator(null, (String)invokeMethod(OBJECT_GET_ENGINE));
            
            // Prepara l'oggetto collection di contenimento del PJ
            Object collectionForExport = invokeMethod(OBJECT_CREATE_COLLECTION);
            
            // Prepara il puntatore al singolo dato estratto dalla collection
            Object singleForExport = null;
            
            // A null element ends the export, so a connector whose convertObject returns null
            // writes nothing.
            while ((singleForExport = invokeMethod(OBJECT_READ_ELEMENT)) != null) {
            	recIndex++;
            	invokeMethod(OBJECT_ADD_TO_COLLECTION, collectionForExport, singleForExport);
            	
            	// The first record is written alone through the two-argument convertFromObject.
            	// Later batches use the overload with extra flags.
            	if (recIndex == 1) {
                	PJXmlHandler.resetListXmlItems();
            		pjCoordinator.convertFromObject(collectionForExport, getPJFileName());
            		
            		// Prepara un'altra collezione di oggetti per poter scrivere il primo scrupolo di record in accumulazione (con la precedente ancora aperta)
            		collectionForExport = invokeMethod(OBJECT_CREATE_COLLECTION);
            		// Skips the batch check so record 1 is not written a second time.
            		continue;
            	}
            	
            	// Batches are flushed every 100 records or at the end. For example, 250 records
            	// give writes of 1, then up to record 100, 200 and 250: 99, 100 and 50 records.
            	if (recIndex%ExchangeDataPJFactory.N_RECORD_CYCLE == 0 || (Boolean)invokeMethod(OBJECT_IS_LAST_ELEMENT)) {
                	// Scrive il PJ con 100 record ed inizia a riceve il prossimo pezzo da scrivere
                	PJXmlHandler.resetListXmlItems();
            		// Later batches call convertFromObject with the flags true, false.
            		pjCoordinator.convertFromObject(collectionForExport, getPJFileName(), true, false);
            		
            		// Prepara un'altra collezione di oggetti per poter scrivere scrupolo di record in accumulazione 
            		collectionForExport = invokeMethod(OBJECT_CREATE_COLLECTION);
            	}
            }
		} catch (ClassNotFoundException e) {
			// Connector lookup failures are reported as a command failure.
			throw new CommandFailure(500L, e.getMessage());
		} catch (NoSuchMethodException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
        
        // Number of elements read and added to the export collections.
        return recIndex;
	}
	
	/*
	 * Nome del file PJ letto dal comando corrente.
	 */
	private String getPJFileName()
	{
		// Read from the command singleton each time it is called.
		return ExchangeDataCommand.getExchangeData2().getPjFile();
	}
}
