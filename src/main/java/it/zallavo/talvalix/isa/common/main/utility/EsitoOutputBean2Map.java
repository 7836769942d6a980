/*
 * Turns an outcome bean into a map from variable code to value, taking the variables generated by
 * EstrattoreDatiTracciatoIvioTelematico.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.EstrattoreDatiTracciatoIvioTelematico;

import java.util.HashMap;
import java.util.Map;

/**
 * I dati dell'esito come mappa: codice telematico, valore, nell'ordine del tracciato.
 */
public class EsitoOutputBean2Map {

	public Map<String, Object> estraiDatiEsito(EsitoOutputBean esitoOutputBean) {
		Map<String, Object> out = new HashMap<String, Object>();
		for (VariabileOutputBean variabile : new EstrattoreDatiTracciatoIvioTelematico(esitoOutputBean).genera()) {
			// When two variables share a code, the later one overwrites the earlier, so the map
			// has one entry per distinct code.
			out.put(variabile.getCodice(), variabile.getValore());
		}
		return out;
	}
}
