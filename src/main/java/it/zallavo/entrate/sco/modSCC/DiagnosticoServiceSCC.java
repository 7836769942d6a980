package it.zallavo.entrate.sco.modSCC;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;

/**
 * Sottoclasse di DiagnosticoService che sostituisce i primi tre caratteri del codice fornitura con "SCC".
 */
public class DiagnosticoServiceSCC extends DiagnosticoService {

	@Override
	protected void initContenuto(String spazioUtente, String codFor, String tipoFor, String referenceMessaggio, String versione, String data, Trace trace) {
		// Only the first three characters are replaced, e.g. "SCE13" becomes "SCC13". codFor must
		// be non-null and at least three characters long, or substring fails.
		super.initContenuto(spazioUtente, "SCC" + codFor.substring(3), tipoFor, referenceMessaggio, versione, data, trace);
	}


}
