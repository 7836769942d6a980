/*
 * Diagnostic service that rewrites the supply code before handing it to the inherited content
 * setup.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;

public class DiagnosticoServiceIRA20 extends DiagnosticoService {

	@Override
	protected String initContenuto(final String spazioUtente, final String codFor, final String tipoFor, final String referenceMessaggio, final String _versione, final String data,
			final Trace d) {
		// Keeps everything after the third character and prefixes IRA, so XYZ20 becomes IRA20.
		// codFor must have at least three characters or substring throws.
		return super.initContenuto(spazioUtente, "IRA" + codFor.substring(3), tipoFor, referenceMessaggio, _versione, data, d);
	}

}
