/*
 * Checks the RK section only for the presence of required columns: for every module, and for rows
 * 1 to 13 present in the declaration, columns 1, 2, 8 and 10 must exist, and each missing one
 * raises diagnostic 1016. No totals are computed or written.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Implementa quadro RK
 */
public class QuadroRK extends Quadro {


    @Override
    protected void liquidaComponente() {

        String modulo;
        String rigaCorrente;
        String codice;

//      Ciclo modelli
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            // Rows run from 1 to 13; unlike QuadroRH, the presence test takes section, row and
            // module as separate arguments.
            for (int indRiga = 1; indRiga < 14; indRiga++) {
//              Indice della riga come stringa a tre caratteri
                rigaCorrente = Util.formNum(3, indRiga);
//              Carico solo le righe effettivamente inserite nei dict
                if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo)) {
//                  colonna 1
                    codice = quadro + rigaCorrente + "001" + modulo;
                    // Column 1 is reported at the InfUnico CONFERMA level, while columns 2, 8 and
                    // 10 pass the level 4 as a literal.
                    if (!doc.esisteCampo(codice))
                        DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
//                  colonna 2
                    codice = quadro + rigaCorrente + "002" + modulo;
                    if (!doc.esisteCampo(codice))
                        DIA(4, "1016", codice, "", "");
//                  colonna 8
                    codice = quadro + rigaCorrente + "008" + modulo;
                    if (!doc.esisteCampo(codice))
                        DIA(4, "1016", codice, "", "");
//                  colonna 10
                    codice = quadro + rigaCorrente + "010" + modulo;
                    if (!doc.esisteCampo(codice))
                        DIA(4, "1016", codice, "", "");

                }
            }
        }
    }

    /**
     * Fixes the section code to RK and hands quadroDaLiquidare on to Quadro.
     */
    public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RK", quadroDaLiquidare);
    }
}
