package it.zallavo.entrate.sfe.modRedditi2020.compilazione;

import it.zallavo.entrate.dic.common.v4.TraceOld;

/**
 * Implementa i trattamenti sds.
 */
public class TraceSDS extends TraceOld {
	
	/**
	 * @see it.zallavo.entrate.sco.common.v3.TraceOld#TraceOld(java.lang.String)
	 * @param nomeFile
	 */
	public TraceSDS(final String nomeFile) {
		// Opens the diagnostic trace at the given path; the caller flushes and closes it.
		super(nomeFile);
	}
}
