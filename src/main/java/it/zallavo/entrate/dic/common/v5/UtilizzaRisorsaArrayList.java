package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.ResourceLoaderArrayList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Utilizza una risorsa fisica di descrizioni di vettori di errori
 */
public class UtilizzaRisorsaArrayList 
{
	/**
	 * Rappresenta la risorsa
	 */
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	/**
	 * Rappresenta la risorsa
	 */
	private class RisorsaDescrizioni extends ResourceLoaderArrayList
	{
		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni()
		{
			super(new ArrayList<String>());
		}
	}
	
	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa 
	 * (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res")
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaArrayList(String nomeRisorsa)
	{	
		try 
		{
			// The load happens once here; on failure the error is only logged, so the object stays
			// usable but empty and every lookup finds nothing.
			risorsa.load(nomeRisorsa+".res"); 
		} 
		catch (IOException e) 
		{
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa + "con la classe UtilizzaRisorsa", e);
		}
		catch (RuntimeException er)
		{
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa" + nomeRisorsa, er);			
		}
	}

	/**
	 * Metodo per verificare se il codice esiste nella risorsa
	 * @param codice
	 * @return boolean
	 */
	public boolean esisteCodice(String codice)
	{
		// Membership test delegated to the loader's list.
		return risorsa.existValue(codice);
	}
	
	/**
	 * @return Iterator<String>
	 */
	public Iterator<String> keys()
	{
		return risorsa.elements();
	}

	/**
	 * @return String
	 */
	public String element(int pos)
	{
		// Positional access into the list filled by load; a position outside 0..size()-1 is not
		// guarded here.
		return risorsa.get(pos);
	}

	/**
	 * @return int
	 */
	public int size()
	{
		return risorsa.size();
	}
}
