/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package model;

import java.util.Map;

public class ChiavePosizioneBuilder {

	/** The key fields of the position: CHICFDIC (fiscal code), CHICOMOD (ISA code), CHIANNOM (year). */
	public ChiavePosizione getChiavePosizione(Map<String, String> campi) {
		return new ChiavePosizione(campi.get("CHICFDIC"), campi.get("CHICOMOD"), campi.get("CHIANNOM"));
	}
}
