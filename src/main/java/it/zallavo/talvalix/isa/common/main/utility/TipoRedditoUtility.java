/*
 * Reads the income type from the calculation engine's output map and returns it only when it
 * equals IMPRESA or AUTONOMO; in every other case it throws UtilityException.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.beans.constants.TipoIndicatoriConstants;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;

import java.util.Map;

/**
 * Tipo reddito (1 impresa, 2 lavoro autonomo) letto dall'output del motore di calcolo.
 */
public class TipoRedditoUtility implements TipoIndicatoriConstants {

	public static Integer estraiTipoRedditoDaOutputMotoreCalcolo(Map<String, Object> datiOutputCalcolo) throws UtilityException {
		// The raw value is read here so that both error messages can show it as found.
		Object valore = datiOutputCalcolo.get(keyTipoReddito);
		Integer tipoReddito = null;
		try {
			tipoReddito = (Integer) BeanUtility.getCampoDaMappa(keyTipoReddito, Integer.class, datiOutputCalcolo);
		} catch (NumberFormatException e) {
			throw new UtilityException("Tipo reddito non numerico nell'output del calcolo: " + valore, e);
		}
		// A null result equals neither constant, so it is rejected together with any other value.
		if (!IMPRESA.equals(tipoReddito) && !AUTONOMO.equals(tipoReddito)) {
			throw new UtilityException("Tipo reddito " + keyTipoReddito + " assente o non valido nell'output del calcolo: " + valore);
		}
		return tipoReddito;
	}
}
