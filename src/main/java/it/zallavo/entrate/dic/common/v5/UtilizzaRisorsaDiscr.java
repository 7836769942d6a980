package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Utilizza una risorsa fisica di valori r raggruppati in base a dei discriminanti: "discriminante;codice"
 */
public class UtilizzaRisorsaDiscr
{
	/**
	 * Rappresenta la risorsa
	 */
	private HashMap<String, LinkedHashMap<String, String>> risorse;
	private boolean valid = true;

	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res").
	 * 
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaDiscr(String nomeRisorsa)
	{
		this(nomeRisorsa, false);
	}

	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res").
	 * 
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaDiscr(String nomeRisorsa, boolean allowEmptyValue)
	{
		risorse = new HashMap<String, LinkedHashMap<String, String>>();
		// A null or blank name marks the object invalid with no maps loaded, and no exception is
		// thrown.
		if (nomeRisorsa == null || nomeRisorsa.trim().equals(""))
		{
			valid = false;
			return;
		}
		String line ="";
		int lineNum=0;
		try 
		{  
			String key;			
			String descrizione;
			
			UtilizzaRisorsa risorsaRef = null;
			String risorsaRefName = null;
			
				// A missing file gives a null stream; the resulting NullPointerException is caught
				// as a RuntimeException and marks the object invalid.
				InputStream fileStream = ResourceLoader.class.getResourceAsStream(nomeRisorsa+".res");
			    
				BufferedReader br = new BufferedReader(new InputStreamReader(fileStream));
				line = br.readLine();
				while(line != null) 
				{

					lineNum++;
					if (!line.startsWith("#") && !line.trim().equals("") && !line.startsWith("//"))
					{
						// A non-comment line without "=" aborts loading and marks it invalid;
						// entries read before that line stay in the map.
						if (line.indexOf("=")==-1)
						{
							valid = false;
							return;
						}

						// split drops trailing empty strings, so "a;b=" yields a one-element array
						// and index 1 throws, caught below as an empty description. Text after a
						// second "=" is lost.
						key = line.split("=")[0];
						descrizione = "";
						try
						{
							descrizione = line.split("=")[1];
						}
						catch (Exception e)
						{
							descrizione = "";
						}
						
						if (key.indexOf(";")== -1)
						{
							valid = false;
							return;
						}
						
						// The key must be "discriminante;codice"; e.g. "IT;01=Roma" files "Roma"
						// under code "01" in group "IT".
						String  discriminante= key.split(";")[0];
						String  subKey = key.split(";")[1];
						
						// A value ending in ".res" names another resource whose description for
						// subKey is used instead; that resource is reloaded only when the name
						// changes from the previous line.
						if (isRisorsaRef(descrizione))
						{
							if (risorsaRefName == null || !risorsaRefName.equals(normalizzaResourceName(descrizione)) || risorsaRef == null)
							{
								if (descrizione != null  && descrizione.trim().length()>0)
								{
									risorsaRefName = normalizzaResourceName(descrizione);
									risorsaRef = new UtilizzaRisorsa(risorsaRefName);
								}
							}
							descrizione = risorsaRef.getDescrizione(subKey);
						}
						
						// Unless empty values are allowed, a blank or missing description falls
						// back to the code itself.
						if ((descrizione == null || descrizione.trim().length() == 0) && !allowEmptyValue)
							descrizione = subKey;
						
						LinkedHashMap<String, String> values = risorse.get(discriminante);
						if (values == null)
						{
							values = new LinkedHashMap<String, String>();
							risorse.put(discriminante, values);
						}
						// Duplicate codes in one group overwrite; the group keeps the position of
						// first insertion.
						values.put(subKey, descrizione); 
						
						line = br.readLine();
				
						
					}
					else line = br.readLine();
				}

		} 
		catch (IOException e) 
		{
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa + "con la classe UtilizzaRisorsa (riga "+lineNum+": "+line+")", e);
			valid = false;
		}
		catch (RuntimeException er)
		{
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa" + nomeRisorsa + " (riga "+lineNum+": "+line+")", er);			
			valid = false;
		}
	}

	/**
	 * Rimuove l'estensione ".res" dal nome della risorsa
	 * @param risorsaRefName
	 * @return String
	 */
	private String normalizzaResourceName(String risorsaRefName)
	{
		return risorsaRefName.replace(".res", "");
	}

	private boolean isRisorsaRef(String descrizione)
	{
		return descrizione != null && descrizione.endsWith(".res");
	}

	/**
	 * Metodo per ottenere i valori della risorsa associati al discriminante
	 * 
	 * @param discriminante
	 * @return LinkedHashMap<String, String>
	 */
	public LinkedHashMap<String, String> getValori(String discriminante)
	{
		return risorse.get(discriminante);
	}
	
	/**
	 * Metodo per ottenere i discriminanti della risorsa
	 * 
	 * @return Set<String>
	 */
	public Set<String> getDescrizioni()
	{
		return risorse.keySet();
	}

	/**
	 * Metodo per ottenere la descrizione dalla risorsa
	 * 
	 * @param codice
	 * @param discriminante
	 * @return String
	 */
	public String getDescrizione(String codice, String discriminante)
	{
		LinkedHashMap<String, String> res = risorse.get(discriminante);
		if (res == null)
			return "";
		// Returns "" for an unknown group but null for an unknown code within a known group.
		return res.get(codice);
	}

	/**
	 * Metodo per verificare se il codice esiste nella risorsa
	 * 
	 * @param codice
	 * @param discriminante
	 * @return boolean
	 */
	public boolean esisteCodice(String codice, String discriminante)
	{
		String value = getDescrizione(codice, discriminante);
		if (value == null)
			value = "";
		return value.trim().length() != 0;
	}

	public boolean isValid()
	{
		return valid;
	}
}
