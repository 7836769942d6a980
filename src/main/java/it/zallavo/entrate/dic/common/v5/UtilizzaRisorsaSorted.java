package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Utilizza una risorsa fisica di valori codice=descrizione
 */
public class UtilizzaRisorsaSorted implements IRisorsa
{
	/**
	 * Rappresenta la risorsa
	 */
	private Map<String, String> risorse;
	private boolean valid = true;

	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res").
	 * 
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaSorted(String nomeRisorsa)
	{
		this(nomeRisorsa, false);
	}
	
	protected Map<String, String> getMapImplementation()
	{
		return new Hashtable<String, String>();
	}

	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res").
	 * 
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaSorted(String nomeRisorsa, boolean allowEmptyValue)
	{
		// The map is created through an overridable method called from the constructor, so
		// subclasses must not depend on their own fields being initialised inside it.
		risorse = getMapImplementation();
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
			
			UtilizzaRisorsaSorted risorsaRef = null;
			String risorsaRefName = null;
			
				InputStream fileStream = ResourceLoader.class.getResourceAsStream(nomeRisorsa+".res");
			    
				// The file is decoded as UTF-8 regardless of platform default.
				BufferedReader br = new BufferedReader(new InputStreamReader(fileStream,"UTF-8"));
				line = br.readLine();
				while(line != null) 
				{

					lineNum++;
					if (!line.startsWith("#") && !line.trim().equals("") && !line.startsWith("//"))
					{
						if (line.indexOf("=")==-1)
						{
							valid = false;
							return;
						}

						// split drops trailing empty strings, so "K=" throws on index 1 and is
						// caught as an empty description; text after a second "=" is discarded.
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
						
						// A value ending in ".res" is replaced by the description that the named
						// resource gives for the same key; that resource is reloaded only when its
						// name differs from the last one used.
						if (isRisorsaRef(descrizione))
						{
							if (risorsaRefName == null || !risorsaRefName.equals(normalizzaResourceName(descrizione)) || risorsaRef == null)
							{
								if (descrizione != null  && descrizione.trim().length()>0)
								{
									risorsaRefName = normalizzaResourceName(descrizione);
									risorsaRef = new UtilizzaRisorsaSorted(risorsaRefName);
								}
							}
							descrizione = risorsaRef.getDescrizione(key);
						}
						
						// A Hashtable rejects null values, so a referenced resource missing the
						// key would fail here if empty values were allowed; otherwise the key
						// itself becomes the description.
						if ((descrizione == null || descrizione.trim().length() == 0) && !allowEmptyValue)
							descrizione = key;
						
						// A later duplicate key overwrites the earlier value.
						risorse.put(key, descrizione); 
						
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
	 * Metodo per ottenere i codici della risorsa
	 * 
	 * @return Set<String>
	 */
	@Override
    public Set<String> getCodici() {
        return risorse.keySet();
    }

	/**
	 * Metodo per ottenere le descrizioni della risorsa
	 * 
	 * @return Collection<String>
	 */
	@Override
    public Collection<String> getDescrizioni()
	{
		return risorse.values();
	}

	/**
	 * Metodo per ottenere la descrizione dalla risorsa
	 * 
	 * @param codice
	 * @return String
	 */
	@Override
    public String getDescrizione(String codice)
	{
		
		return risorse.get(codice);
	}

	/**
	 * Metodo per verificare se il codice esiste nella risorsa
	 * 
	 * @param codice
	 * @return boolean
	 */
	public boolean esisteCodice(String codice)
	{
		String descrizione = getDescrizione(codice);
		// A code is present only with a non-blank description.
		return descrizione != null && descrizione.trim().length() != 0;
	}

	public boolean isValid()
	{
		return valid;
	}

}
