/*
 * Parses a ".res" resource of "discriminant;code=description" lines into one code-to-description
 * map per discriminant, all held in risorse. A description ending in ".res" is replaced by the
 * description that code has in the named resource, read through UtilizzaRisorsa. All parsing
 * happens in the constructor, and any failure only sets valid to false, so callers should check
 * isValid before trusting the lookups.
 */
package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class UtilizzaRisorsaDiscr {


	/**
	 * Keyed by discriminant; each inner LinkedHashMap keeps codes in file order, and a repeated
	 * code keeps its first position but takes the last description.
	 */
	private HashMap<String, LinkedHashMap<String, String>> risorse = new HashMap<String, LinkedHashMap<String,String>>();
	private boolean valid = true;
	
	public UtilizzaRisorsaDiscr(String nomeRisorsa) {
		this(nomeRisorsa, false);
	}
	
	/**
	 * With allowEmptyValue false, an empty or blank description is replaced by the code itself.
	 */
	public UtilizzaRisorsaDiscr(String nomeRisorsa, boolean allowEmptyValue) {
		
		if (nomeRisorsa == null || nomeRisorsa.trim().equals("")) {
			valid = false;
			return;
		}
		
		String line = "";
		int lineNum = 0;
		try {
			UtilizzaRisorsa risorsaRef = null;
			String risorsaRefName = null;
			InputStream fileStream = ResourceLoader.class.getResourceAsStream(nomeRisorsa+".res");
			BufferedReader br = new BufferedReader(new InputStreamReader(fileStream));

			
			line = br.readLine();
			while(line != null){
				lineNum++;
				// ignoro riga se è un commento o è vuota!
				if(line.startsWith("#") || line.trim().equals("") || line.startsWith("//")){
					line = br.readLine();
					continue;
				}
				
				// A line without '=' stops parsing: valid becomes false, entries already read stay
				// in risorse and the remaining lines are skipped.
				if(line.indexOf("=") == -1){
					valid = false;
					return;
				}
				
				// split("=") cuts at every '=', so "D1;C7=A=B" keeps only "A"; for "D1;C7=" the
				// trailing empty piece is dropped, index 1 is missing and the catch leaves "".
				String key = line.split("=")[0];
				String descrizione = "";
				try{
					descrizione = line.split("=")[1];
				}catch(Exception e){
					descrizione = "";
				}
				
				
				if(key.indexOf(";") == -1){
					valid = false;
					return;
				}

				// For key "D1;C7;X" the discriminant is "D1" and the code "C7"; anything after a
				// second ';' is ignored.
				String discriminante = key.split(";")[0];
				String subKey = key.split(";")[1];
				
				
				
				// The referenced resource is kept across lines and reloaded only when a line names
				// a different file.
				if (isRisorsaRef(descrizione)) {
					
					// se è cambiato file oppure la risorsa non è inizializzata
					if ((risorsaRefName == null ||
							!risorsaRefName.equals(normalizzaResourceName(descrizione)) ||
							risorsaRef == null) &&
							descrizione != null && descrizione.trim().length() > 0) {
						
						risorsaRefName = normalizzaResourceName(descrizione);
						risorsaRef = new UtilizzaRisorsa(risorsaRefName);
					}
					// The referenced resource is searched by code alone, without the discriminant.
					descrizione = risorsaRef.getDescrizione(subKey);
				}
				
				if ((descrizione == null || descrizione.trim().length() == 0) &&
						!allowEmptyValue) {
					descrizione = subKey;
				}

				
				LinkedHashMap<String, String> values = risorse.get(discriminante);
				
				if(values == null){
					values = new LinkedHashMap<String, String>();
					risorse.put(discriminante, values);
				}
				
				values.put(subKey, descrizione);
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
	
	public LinkedHashMap<String, String> getValori(String discriminante){
		return risorse.get(discriminante);
	}
	
	public Set<String> getDescrizioni(){
		return risorse.keySet();
	}
	
	/**
	 * Returns "" when the discriminant is unknown, but null when the discriminant exists and the
	 * code does not.
	 */
	public String getDescrizione(String codice, String discriminante) {
		LinkedHashMap<String, String> res = risorse.get(discriminante);
		
		if(res == null){
			return "";
		}
		
		return res.get(codice);
	}
	
	/**
	 * Null, empty and blank descriptions all count as absent.
	 */
	public boolean esisteCodice(String codice, String discriminante) {
		String value = getDescrizione(codice, discriminante);
		if (value == null) {
			value = "";
		}
		return value.trim().length() != 0;
	}
	
	public boolean isValid() {
		return valid;
	}

}
