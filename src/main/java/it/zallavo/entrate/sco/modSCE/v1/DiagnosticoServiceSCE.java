package it.zallavo.entrate.sco.modSCE.v1;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;

/** 
 * Classe che gestisce l'inizializzazione specifica di SCE: il codice fornitore
 * viene passato con i primi tre caratteri sostituiti da "SCE".
 */
public class DiagnosticoServiceSCE extends DiagnosticoService {
	@Override
	protected void initContenuto(String spazioUtente, String codFor, String tipoFor, String referenceMessaggio, String versione, String data, Trace trace) {
		// codFor must be non-null and at least three characters long, or substring throws; e.g.
		// "ABC123" becomes "SCE123", with the length kept the same.
		super.initContenuto(spazioUtente, "SCE"+ codFor.substring(3), tipoFor, referenceMessaggio, versione, data, trace); 
	}

}
