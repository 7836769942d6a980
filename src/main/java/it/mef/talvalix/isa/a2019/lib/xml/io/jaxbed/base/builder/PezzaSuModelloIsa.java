/*
 * Provides a hook that receives the complete code-to-model map; pezza leaves it unchanged.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

import java.util.Map;

public class PezzaSuModelloIsa {

	void pezza(Map<String, Model> mappaTuttiModel) {
		// Nessuna correzione applicata alla mappa.
	}
	
	private void put(Map<String, Model> mappa, String keySrc, String keyDest) {
		Model model = mappa.get(keySrc);
		mappa.put(keyDest, model);
	}
}
