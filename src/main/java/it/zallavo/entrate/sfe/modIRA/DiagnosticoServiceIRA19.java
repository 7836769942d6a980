/*
 * Rewrites the supply code as "IRA" followed by everything after its first three characters, then
 * delegates. For example "XYZ19" becomes "IRA19". A code shorter than three characters makes
 * substring throw.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;

public class DiagnosticoServiceIRA19 extends DiagnosticoService {
	
	@Override
	protected String initContenuto(String spazioUtente, String codFor, String tipoFor, String referenceMessaggio, 
			String versione, String data, Trace trace) {
		
		return super.initContenuto(spazioUtente, "IRA" + codFor.substring(3), 
				tipoFor, referenceMessaggio, versione, data, trace);
	}

}
