package it.zallavo.entrate.dic.common.v5;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Utilizza una risorsa fisica di valori r preservando l'ordine di inserimento
 */
public class UtilizzaRisorsaLinked extends UtilizzaRisorsaSorted
{
	/**
	 * Crea UtilizzaRisorsa valorizzando il nome della risorsa (trattasi di nome base, il nome fisico e':nomeRisorsa + ".res").
	 * 
	 * @param nomeRisorsa
	 */
	public UtilizzaRisorsaLinked(String nomeRisorsa)
	{
		// The parent constructor calls getMapImplementation, so the override is in effect while
		// loading.
		super(nomeRisorsa);
	}
	
	@Override
	protected Map<String, String> getMapImplementation()
	{
		// Preserves file order of codes instead of the Hashtable used by the parent.
		return new LinkedHashMap<String, String>();
	}
}
