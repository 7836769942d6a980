/*
 * Sets up the inherited CoerenzaFlagsConferma logic for this model with field B8, the numbers 160
 * and 162, and three groups of B field keys.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CoerenzaFlagsConfermaUNI extends CoerenzaFlagsConferma {

    public CoerenzaFlagsConfermaUNI(Trace d, ContenutoDocumento doc, String quadro) {
        super(d, doc, quadro, "B8", 160, 162, new String[]{"B9", "B12", "B14"}, new String[]{"B11"},
                new String[]{"B15", "B16"});
    }

}
