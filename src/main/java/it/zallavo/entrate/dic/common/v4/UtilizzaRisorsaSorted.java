/*
 * Parses a UTF-8 ".res" resource of "code=description" lines into one map whose type comes from
 * getMapImplementation. A description ending in ".res" is replaced by the description the same
 * code has in that other resource, loaded as a further UtilizzaRisorsaSorted. Parsing runs
 * entirely in the constructor and failures only set valid to false, so callers should check
 * isValid.
 */
package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Mantiene l'insieme dei dati della risorsa in una mappa, la cui implementazione
 * puo' essere ridefinita dalle sottoclassi tramite getMapImplementation.
 */
public class UtilizzaRisorsaSorted implements IRisorsa {
	
	/**
	 * Filled by the overridable getMapImplementation before any subclass constructor body runs, so
	 * an override must not rely on subclass fields.
	 */
	private  Map<String, String> risorse = getMapImplementation();
	private boolean valid = true;

	public UtilizzaRisorsaSorted(String nomeRisorsa) {
		this(nomeRisorsa, false);
	}

	/**
	 * The default Hashtable gives no defined order of codes; UtilizzaRisorsaLinked returns a
	 * LinkedHashMap to keep file order.
	 */
	protected Map<String, String> getMapImplementation(){
		return new Hashtable<String, String>();
	}
	
	public UtilizzaRisorsaSorted(String nomeRisorsa, boolean allowEmptyValue) {
	
		if (nomeRisorsa == null || nomeRisorsa.trim().equals("")) {
			valid = false;
			return;
		}
		
		String line = "";
		int lineNum = 0;
		try {
			UtilizzaRisorsaSorted risorsaRef = null;
			String risorsaRefName = null;
			InputStream fileStream = ResourceLoader.class.getResourceAsStream(nomeRisorsa+".res");
			BufferedReader br = new BufferedReader(new InputStreamReader(fileStream, "UTF-8"));

			line = br.readLine();
			while(line != null){
				lineNum++;
				
				// ignoro riga se è un commento o è vuota!
				if(line.startsWith("#") || line.trim().equals("") || line.startsWith("//")){
					line = br.readLine();
					continue;
				}
				
				// A line without '=' ends parsing with valid false, keeping entries already read.
				if(line.indexOf("=") == -1){
					valid = false;
					return;
				}
				
				// For "A=B=C" the code is "A" and the description "B"; for "A=" the array has one
				// element and the description stays "".
				String key = line.split("=")[0];
				String descrizione = "";
				try{
					descrizione = line.split("=")[1];
				}catch(Exception e){
					descrizione = "";
				}
				
				// The referenced resource is cached across lines and rebuilt only when the file
				// name changes.
				if (isRisorsaRef(descrizione)) {
					
					// se è cambiato file oppure la risorsa non è inizializzata
					if ((risorsaRefName == null ||
							!risorsaRefName.equals(normalizzaResourceName(descrizione)) ||
							risorsaRef == null) &&
							descrizione != null && descrizione.trim().length() > 0) {
						
						risorsaRefName = normalizzaResourceName(descrizione);
						// The nested instance is built with allowEmptyValue false and looked up by
						// the whole code; a missing code yields null, which the next step replaces
						// with the code unless empty values are allowed.
						risorsaRef = new UtilizzaRisorsaSorted(risorsaRefName);
					}
					descrizione = risorsaRef.getDescrizione(key);
				}
				
				if ((descrizione == null || descrizione.trim().length() == 0) &&
						!allowEmptyValue) {
					descrizione = key;
				}
				
				// A repeated code overwrites the earlier description.
				risorse.put(key, descrizione);
				line = br.readLine();
			}
		} catch (IOException e) {
			//Esco con un messaggio
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa
						+ "con la classe UtilizzaRisorsa (riga "+lineNum+": "+line+")", e);
			valid = false;
		} catch (RuntimeException e) {
			//Esco con un messaggio
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa"
						+ nomeRisorsa + " (riga "+lineNum+": "+line+")", e);
			valid = false;
		}
		return;
    }

	private String normalizzaResourceName(String risorsaRefName) {
		return risorsaRefName.replace(".res", "");
	}

	private boolean isRisorsaRef(String descrizione) {
		return (descrizione != null && descrizione.endsWith(".res"));
	}
	
	/**
	 * Both views are backed by risorse, so changes made through them alter the loaded data.
	 */
	@Override
	public Set<String> getCodici(){
		return risorse.keySet();
	}
	
	@Override
	public Collection<String> getDescrizioni(){
		return risorse.values();
	}
	
	@Override
	public String getDescrizione(String codice) {
		return risorse.get(codice);
	}
	
	/**
	 * False for unknown codes and for blank descriptions.
	 */
	public boolean esisteCodice(String codice) {
		String value = getDescrizione(codice);
		return value != null && value.trim().length() != 0;
	}
	
	public boolean isValid() {
		return valid;
	}

	
	
}
