/*
 * Checks each RO row from 1 to 8 that is present in any module. For every such row, column A02 is
 * required, and at least one of columns 007 and 008 must be filled. Each missing entry raises a
 * CONFERMA diagnostic with code 1016.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRO extends Quadro {

    protected void liquidaComponente() {
        for (int mm = 1; mm <= getNumMaxMod(); mm++) {
            String nMod = Util.formNum(8, mm);
            // Only rows 1 through 8 are visited; the bound 9 is excluded.
            for (int rr = 1; rr < 9; rr++) {
                String nRiga = Util.formNum(3, rr);
                if (doc.dich.esisteQuadroRigaModello(("RO" + nRiga + nMod))) {

                    if (doc.dich.esisteCampo(("RO" + nRiga + "A02" + nMod)) == false) {
                        DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "A02" + nMod, "", "");
                    }
                    // One 1016 is raised against column 007 only when both 007 and 008 are
                    // missing.
                    if (doc.dich.esisteCampo(("RO" + nRiga + "007" + nMod)) == false
                    && doc.dich.esisteCampo(("RO" + nRiga + "008" + nMod)) == false) {
                        DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "", "");
                    }
                }
            }
        }
    }

    public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RO", quadroDaLiquidare);
    }

}
