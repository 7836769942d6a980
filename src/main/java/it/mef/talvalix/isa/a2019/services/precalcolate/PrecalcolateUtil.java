package it.mef.talvalix.isa.a2019.services.precalcolate;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Campi precalcolati del modello ISA nei dati di una posizione.
 */
public class PrecalcolateUtil {

	/**
	 * Salva i valori precalcolati presenti nei dati, con la chiave (id) che avranno dopo il cambio
	 * chiavi, e completa quelli assenti con i valori di default.
	 */
	public static Map<String, Object> predisponiPrecalcolateConSalvataggio(ModelloIsa modelloIsa, Map<String, Object> dati,
			Map<String, String> mappingCodiceId) {
		// Filled before aggiornaAssenzaVariabile runs, so the defaults it adds are never among the
		// saved values.
		Map<String, Object> salvataggio = new HashMap<String, Object>();
		for (String codice : modelloIsa.getPrecalcolateSpecifiche().getMappaCampi().keySet()) {
			if (dati.get(codice) != null) {
				// A code without a mapping keeps its own code as key.
				String id = mappingCodiceId != null && mappingCodiceId.containsKey(codice) ? mappingCodiceId.get(codice) : codice;
				salvataggio.put(id, dati.get(codice));
			}
		}
		aggiornaAssenzaVariabile(modelloIsa, dati);
		return salvataggio;
	}

	/**
	 * Rimette nei dati i valori precalcolati salvati, sopra quelli usati per il calcolo.
	 */
	public static void ripristinaSalvataggioPrecalcolate(Map<String, Object> salvataggio, Map<String, Object> dati) {
		// Saved values overwrite anything already in dati under the same key.
		dati.putAll(salvataggio);
	}

	/**
	 * Un campo precalcolato non valorizzato vale zero se numerico, altrimenti resta vuoto (come per
	 * i campi del modello).
	 */
	public static void aggiornaAssenzaVariabile(ModelloIsa modelloIsa, Map<String, Object> dati) {
		for (Map.Entry<String, Model> campo : modelloIsa.getPrecalcolateSpecifiche().getMappaCampi().entrySet()) {
			// An absent key and a key mapped to null are treated alike.
			if (dati.get(campo.getKey()) == null) {
				Model model = campo.getValue();
				boolean numerico = model != null && model.getFormato() != null
						&& TipoFormato.N.equals(model.getFormato().getTipoFormato());
				// Non-numeric fields get an explicit null, so the key is present afterwards.
				dati.put(campo.getKey(), numerico ? BigDecimal.ZERO : null);
			}
		}
	}
}
