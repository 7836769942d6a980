package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.bdf.resources.ResourceLoader;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Utilizza una risorsa fisica di descrizioni di vettori di errori
 */
@SuppressWarnings("rawtypes")
public class UtilizzaRisorsaComuniProvince
{
	/**
	 * Rappresenta la risorsa
	 */
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	/**
	 * Rappresenta la risorsa
	 */
	private class RisorsaDescrizioni extends ResourceLoader
	{
		private static final long serialVersionUID = 6711624707191644035L;

		@SuppressWarnings("unchecked")
		public RisorsaDescrizioni()
		{
			super(new Hashtable());
		}
		
		@Override
		protected String createValue(String valore)
		{
			// Values are stored as the raw string read from the file, with no conversion.
			return valore;
		}
		
		/**
		 * Metodo per ottenere la descrizione dalla risorsa
		 * @param codErrore
		 * @return String
		 */
		public String getDescrizione(String codErrore)
		{
			// Keys that are missing yield null here, which the next line turns into an empty
			// string so callers never receive null.
			String retDescrizione = (String) this.getValue(codErrore);
			return retDescrizione == null?"":retDescrizione;
		}

		/**
		 * Metodo per ottenere un indice dalla risorsa
		 * @param codErrore
		 * @return int
		 */
		public int getIndice(String codErrore)
		{
			String retDescrizione = (String) this.getValue(codErrore);
			// A missing code gives index 0, so 0 cannot be told apart from an absent code; a
			// non-numeric value throws NumberFormatException.
			return retDescrizione == null?0:Integer.parseInt(retDescrizione);
		}
	}
	
	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa 
	 * (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res")
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaComuniProvince(String nomeRisorsa)
	{	
		try 
		{
			// Load errors are logged and swallowed, leaving an empty table; getDescrizione then
			// returns "" and getIndice returns 0 for every code.
			risorsa.load(nomeRisorsa+".res"); 
		} 
		catch (IOException e) 
		{
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa + "con la classe UtilizzaRisorsa", e);
		}
		catch (RuntimeException er)
		{
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa, nome risorsa: " + nomeRisorsa, er);
		}
	}

	/**
	 * Metodo per ottenere la descrizione dalla risorsa
	 * @param codice
	 * @return String
	 */
	public String getDescrizione(String codice)
	{
		return risorsa.getDescrizione(codice);
	}
	
	/**
	 * Metodo per ottenere un indice dalla risorsa
	 * @param codice
	 * @return int
	 */
	public int getIndice(String codice)
	{
		return risorsa.getIndice(codice);
	}

	
	/**
	 * Metodo per verificare se il codice esiste nella risorsa
	 * @param codice
	 * @return boolean
	 */
	public boolean esisteCodice(String codice)
	{
		// A code counts as present only if its description is non-blank, so a key mapped to spaces
		// reads as absent.
		return risorsa.getDescrizione(codice).trim().length() != 0;
	}
	
	/**
	 * @return Enumeration
	 */
	public Enumeration<?> keys()
	{
		return risorsa.keys();
	}

	/**
	 * @return Map
	 */
	public Map<?, ?> getMap()
	{
		return risorsa.getMapData();
	}

}
