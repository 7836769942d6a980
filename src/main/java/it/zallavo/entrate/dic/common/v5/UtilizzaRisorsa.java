/*
 * Loads a resource file (the given name plus ".res") into a ResourceLoader subclass backed by a
 * Hashtable. It answers lookups by code: descriptions as strings, indices as integers, plus the
 * key enumeration and the underlying map.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/*******************************************************************
****
****    Classe  : UtilizzaRisorsa
****    Description : serve per accedere a dei dati inseriti 
                            nella risorsa

**
********************************************************************/
@SuppressWarnings("rawtypes")
public class UtilizzaRisorsa {


   	private class RisorsaDescrizioni extends ResourceLoader {
		public RisorsaDescrizioni() {
		   super (new Hashtable());
	   	}
	
   	private static final long serialVersionUID = 6711624707191644035L;

	/**
	 * Values are kept as the raw strings read from the file; getDescrizione and getIndice cast
	 * them back.
	 */
	@Override
	protected String createValue (String value) {
     return value;
	}

   	public String getDescrizione (String codErrore) {
   	    String retDescrizione = (String) getValue (codErrore);
   	    // A code with no entry gives "" rather than null.
   	    return retDescrizione == null ? "" : retDescrizione;
   	}
   	
   	public int getIndice (String codErrore) {
   	    String retDescrizione = (String) getValue (codErrore);
   	    // A code with no entry gives 0; a value that is present but not numeric makes parseInt
   	    // throw NumberFormatException.
   	    return retDescrizione == null ? 0 : Integer.parseInt (retDescrizione);
   	}   	
	}

	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	
	/**
	 * I/O and runtime failures while loading are logged and not rethrown, so the constructor does
	 * not fail on them.
	 */
	public UtilizzaRisorsa (String nomeRisorsa) {
	   try {
	      risorsa.load (nomeRisorsa+".res");
	   } catch (IOException e) {
	      LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa + "con la classe UtilizzaRisorsa", e);
	   } catch (RuntimeException e) {
		   LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa, nome risorsa: " + nomeRisorsa, e);
	   }    
	}
	
	
	/* cerca dal file delle risorsa
	   la descrizione che corrisponde al codice sulla chiave
	*/
	public String getDescrizione (String codice){
		return risorsa.getDescrizione(codice);
	}
	
	public int getIndice (String codice){
		return risorsa.getIndice (codice);
	}
	
	/**
	 * True only for a non-blank description, so a code mapped to spaces counts as absent.
	 */
	public boolean esisteCodice (String codice){
		return risorsa.getDescrizione(codice).trim().length() != 0;
	}

	public Enumeration<?> keys() {
		return risorsa.keys();
	}

	public Map<?, ?> getMap() {
		return risorsa.getMapData();
	}
}
