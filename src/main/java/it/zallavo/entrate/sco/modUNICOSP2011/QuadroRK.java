/*
 * Walks every module up to getNumMaxMod. For each of rows 1 to 13 that the declaration contains,
 * it reports code 1016 for each of columns 1, 2, 8 and 10 whose field is absent.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Checks only that columns 1, 2, 8 and 10 are present in rows 1 to 13 of each module; nothing is
 * computed.
 */
public class QuadroRK extends Quadro {


    protected void liquidaComponente() {

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            // Module numbers are zero-padded to eight digits, so module 1 becomes 00000001, the
            // suffix of every field key.
            String modulo = Util.formNum(8, indmod);


            for (int indRiga = 1; indRiga < 14; indRiga++) {

                String rigaCorrente = Util.formNum(3,indRiga);

                // Rows missing from this module are skipped entirely, so no diagnostic arises for
                // them.
                if (!doc.dich.esisteQuadroRigaModello(quadro,rigaCorrente,modulo)) {
                    continue;
                }

                // Keys join section, row, column and module; for row 1 of module 1 this gives
                // RK00100100000001.
                String codice = quadro + rigaCorrente + "001" + modulo;
                // Column 1 raises a CONFERMA diagnostic, while the other columns use level 4.
                if (!doc.esisteCampo(codice)) {
                    DIA(Costanti.CONFERMA, "1016", codice, "","");
                }
                codice = quadro + rigaCorrente + "002" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(4, "1016", codice, "","");
                }
                codice = quadro + rigaCorrente + "008" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(4, "1016", codice,"","");
                }
                codice = quadro + rigaCorrente + "010" + modulo;
                if (!doc.esisteCampo(codice)) {
                    DIA(4, "1016", codice, "","");
                }
            }
        }
    }

    public QuadroRK(ContenutoDocumento doc, String quadroDaLiquidare) {

        super(doc, "RK", quadroDaLiquidare);
    }
}
