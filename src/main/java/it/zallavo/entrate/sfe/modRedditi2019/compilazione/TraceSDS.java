/*
 * Adds nothing to TraceOld beyond a constructor that forwards the file name.
 */
package it.zallavo.entrate.sfe.modRedditi2019.compilazione;

import it.zallavo.entrate.dic.common.v4.TraceOld;

public class TraceSDS extends TraceOld{
    public TraceSDS(final String nomeFile) {
        super(nomeFile);
    }
}
