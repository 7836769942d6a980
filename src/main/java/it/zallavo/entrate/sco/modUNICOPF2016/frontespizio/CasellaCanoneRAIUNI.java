/*
 * Sets up the inherited CasellaCanoneRAI logic for this model with frontespizio field B69 and the
 * number 41.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CasellaCanoneRAIUNI extends CasellaCanoneRAI {
    public CasellaCanoneRAIUNI(Trace d, ContenutoDocumento doc) {
        // B69
        super(d, doc, "B69", 41);
    }
}
