package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.ResourceLoaderLight;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Utilizza una risorsa fisica di descrizioni di vettori di errori
 */
public class UtilizzaRisorsaLinkedHashSet 
{
	/**
	 * Rappresenta la risorsa
	 */
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	/**
	 * Rappresenta la risorsa
	 */
	private class RisorsaDescrizioni extends ResourceLoaderLight
	{
		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni()
		{
			// LinkedHashSet drops duplicate lines and keeps first-seen order, which element relies
			// on.
			super(new LinkedHashSet<String>());
		}
	}
	
	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa 
	 * (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res")
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaLinkedHashSet(String nomeRisorsa)
	{	
		try 
		{
			// Failures are only logged, leaving an empty set, so esisteCodice is false and element
			// returns null for every input.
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
		// The set has no index, so this walks the elements in insertion order; cost grows with
		// pos, and null is returned when pos is outside the set.
		Iterator<String> x = risorsa.elements();
		int i = 0;
		while(x.hasNext())
		{
			String s = x.next();
			if(i == pos)
				return s;
			i++;
		}
		return null;
	}

	/**
	 * @return int
	 */
	public int size()
	{
		return risorsa.size();
	}
}
