package it.zallavo.entrate.dic.common.v4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mantiene l'insieme dei dati nell'ordine in cui vengono inseriti nella lista.
 */
public class UtilizzaRisorsaLinked extends UtilizzaRisorsaSorted {
	
	/**
	 * Only the map implementation changes; parsing is inherited, so entries keep resource file
	 * order.
	 */
	public UtilizzaRisorsaLinked(String nomeRisorsa) {
		super(nomeRisorsa);
	}
	
	@Override
	protected Map<String, String> getMapImplementation() {
		return new LinkedHashMap<String, String>();
	}

}
