/*
 * Builds a PosizioniBean from a declaration's field map and saves it through
 * PosizioniService.saveDaInterattivo. A failing save does not propagate: it becomes one
 * ElaborazioneResult keyed by ChiaveIsaSvc.creaChiave. The returned list is therefore empty on
 * success and holds exactly one message otherwise.
 */
package it.mef.talvalix.isa.a2019.services.memorizza;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.result.IsaResult;
import it.mef.talvalix.isa.a2019.lib.util.JsonUtil;
import it.mef.talvalix.isa.a2019.services.PosizioniService;
import it.mef.talvalix.isa.a2019.services.calcolo.ElaborazioneResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Memorizza come posizione una dichiarazione letta da un file telematico: i dati vanno in json,
 * la posizione si salva come dall'interattivo (con il calcolo del suo esito). Restituisce i
 * messaggi dei salvataggi non riusciti.
 */
public class MemorizzaUtil {

	public List<IsaResult> memorizza(PosizioniService service, ModelloIsa modelloIsa, String modelloDichiarazione, String anno,
			Map<String, Object> dati) {
		List<IsaResult> risultati = new ArrayList<IsaResult>();
		PosizioniBean posizione = new PosizioniBean();
		posizione.setAnnoRif(anno);
		// The casts and every step up to the json conversion run outside the try, so a non-String
		// value here, or any failure before the save, propagates instead of becoming a result.
		posizione.setCodiceAttivita((String) dati.get(CodiceCampo.Y0100101.name()));
		posizione.setCodiceFiscale((String) dati.get(CodiceCampo.CHICFDIC.name()));
		posizione.setCodiceIsa(modelloIsa.getCodiceModello());
		posizione.setTipoReddito(new ModelloDichiarazione(modelloDichiarazione).getTipoReddito().getStringaCodificata());
		posizione.setDataModifica(new Date());
		// The whole map is stored, not only the fields copied above, and getBytes without a
		// charset encodes it in the platform default charset.
		posizione.setJsonPosizione(JsonUtil.objToJson(dati).getBytes());
		try {
			service.saveDaInterattivo(posizione);
		} catch (Exception e) {
			// Only the exception message reaches the result; the stack trace is dropped.
			risultati.add(new ElaborazioneResult(
					ChiaveIsaSvc.creaChiave(modelloDichiarazione, anno, modelloIsa.getCodiceModello(), dati),
					"Posizione non memorizzata: " + e.getMessage()));
		}
		return risultati;
	}
}
