/*
 * Subclasses TraceOld without new behaviour; its constructor only forwards the file name.
 */
package it.zallavo.entrate.sfe.modUNICO2016.compilazione;

import it.zallavo.entrate.dic.common.v4.TraceOld;

public class TraceSDS extends TraceOld {

	public TraceSDS(String nomeFile) {
		super(nomeFile);
	}

}
