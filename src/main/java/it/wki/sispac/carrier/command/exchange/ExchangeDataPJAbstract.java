package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CommandFailure;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Shared walking logic for PJ connectors. Subclasses supply the typed collection and the
 * per-element conversion.
 */
public abstract class ExchangeDataPJAbstract implements ExchangeDataPJInterface
{
    // Costanti per la gestione del recupero del parametro tipizzato (List) nell'istanza della classe dello scenario interessato.
	private static final String LIST_CLASS_TYPE = "java.util.List";
	/**
	 * A field named elementData is accepted even when its type is not java.util.List.
	 */
	private static final String ELEMENT_DATA_NAME = "elementData";
	
    // Oggetto List puntato dalla struttura java dei dati nel campo tipizzato.
	private Object objectCollection = null; 
	
    // Indice di scorrimento della collezione di oggetti List 
	private int objectCollectionIndex = 0;
	
	/*
	 * Gli oggetti dati contenuti dentro all'elemento in analisi, in questa versione possono essere gauranriti essere:
	 * - oggetti direttamente import(abili) da un tipo di collezione implementata dalla interfaccia List
	 * - array dinamico istanziato in un oggetto di collezione.
	 * 
	 * Questo metodo normalizza l'oggetto collezione puntata dalla classe istanziata, per riportare ogni oggetto all'interno di un ArrayList java comune.  
	 */	
	private Object convertToDynamicArray(Object arrayObject) {
		// Non-array values are returned as they are, so the new collection is used only when the
		// field holds an array or null.
		Object returnObject = createCollection();
		
		if (arrayObject == null)
			return returnObject;
		
		// Controlla se sta manipolando un array statico (Object[])
		if (arrayObject.getClass().isArray()) {
			// Null array slots are skipped. For example {a, null, b} gives a collection of 2
			// elements.
			Object[] tmpArray = (Object[])arrayObject;
			for (int i=0; i<tmpArray.length; i++)
				if (tmpArray[i] != null )
	    			((ArrayList)getArrayList(returnObject)).add(tmpArray[i]);
			
			return returnObject;
		}
		
		return arrayObject;
	}
	
	/*
	 * Si occupa di analizzare lo specifico oggetto della classe tipata legata allo scenario da importare
	 * e identifica i dati da tirare fuori e metterli a disposizione dell'engine. 
	 */
	@Override
	public void openAnalizer(Object classObject) throws CommandFailure {
		// Resetta l'indice di ricerca
		objectCollectionIndex = 0;
		
		// Recupera tutti i campi legati alla classe specifica
		Field[] fields = classObject.getClass().getDeclaredFields();
		
		// A class with no declared fields leaves objectCollection as it was before the call, and
		// only the index is reset.
		if (fields.length > 0) {
			/* 
			 *  Identifica il campo che contiene l'elenco o la lista di elementi
			 *  con questa struttura java.
			 *  Si fida unicamente che ci sia un campo che corrisponda al tipo di oggetto List
			 *  oppure che si chiami <<elementData>>
			 */
            Boolean datagridNotFound = true;
			for (Field fi : fields) {
				// The type check is exact on "java.util.List", so a field declared as ArrayList or
				// Collection matches only if it is named elementData.
				if (fi.getType().getName().toString().equalsIgnoreCase(LIST_CLASS_TYPE) || 
						fi.getName().equals(ELEMENT_DATA_NAME)) {
					fi.setAccessible(true);  //Comincia a metterlo a disposizione
					try {
						// Controlla che il tipo di oggetto List contenga e considera anche il tipo di dato array per sicurezza
						this.objectCollection = convertToDynamicArray(fi.get(classObject));
					} catch (IllegalArgumentException e) {
						throw new CommandFailure(500L, "Errore durante la fase di casting dell'elenco oggetti da analizzare.");
					} catch (IllegalAccessException e) {
						throw new CommandFailure(500L, "Errore di accesso alla fase di casting dell'elenco oggetti da analizzare.");
					}

					datagridNotFound = false;
					// Only the first matching field is used, in getDeclaredFields order.
					break; // Al primo match interrompe la ricerca sugli altri campi
				}
			}

			// Se non trova alcun campo in analisi di collection tipica, quindi si assume che ci sia un solo oggetto e lo aggiunge al fine del processo
			if (datagridNotFound) {
				// With no list field, the object itself becomes a single-element collection.
				this.objectCollection = this.createCollection();
				this.addCollectionObject(this.objectCollection, classObject);
			}
		}
	}
	
	/*
	 * Restituisce l'oggetto elemento attuale e ritorna tutti gli altri man mano... 
	 */
	@Override
	public Object readNextElement() {
		// Se non e' stata inizializzata, o non e' stata trovata alcuna lista in analisi torna sempre null
		if (this.objectCollection == null) 
			return null;

		// The index moves only when an element is returned, and each element is converted while it
		// is read.
		if (this.objectCollectionIndex < ((ArrayList) getArrayList(this.objectCollection)).size())
			return convertObject(((ArrayList) getArrayList(this.objectCollection)).get(this.objectCollectionIndex++));
		else
			return null;
	}
	
	/* 
	 * Controlla se l'indice di ricerca ha raggiunto la fine della collezione...
	 */
	public Boolean isLastElement()
	{
		// Unlike readNextElement, this has no null guard on objectCollection.
		if (this.objectCollectionIndex < ((ArrayList) getArrayList(this.objectCollection)).size())
			return false;
		else
			return true;
	}
	
	//
	// Metodi astratti da implementare nelle sottoclassi
	@Override
	public abstract Object convertObject(Object objIn);
	@Override
	public abstract Object createCollection();
	@Override
	public abstract Object getArrayList(Object objCollection);
	@Override
	public abstract void addCollectionObject(Object objCollection, Object objToAdd);
	@Override
	public abstract String getEngineModuleName();
}
