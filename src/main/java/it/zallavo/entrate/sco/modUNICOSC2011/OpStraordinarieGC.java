/*
 * Checks the extraordinary-operation rows of a quadro, for each module, for every row in the range
 * that exists in the declaration. Columns 1 and 2 must be non-zero, otherwise "1016" is raised at
 * blocking level. Column 2 must also hold a date between Inf.DATA_INIZIO and Inf.DATA_FINE,
 * otherwise "5476" is raised.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinarieGC extends Sezione {

    public OpStraordinarieGC(ContenutoDocumento doc, String quadro, int primaRigaOperazioni, int ultimaRigaOperazioni) {
        super(doc, quadro, primaRigaOperazioni, ultimaRigaOperazioni);
    }

    @Override
    protected void liquidaComponente() {

        //Dati di controllo e riconciliazione delle operazioni straordinarie
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String modello = Util.formNum(8, m);
            for (int r = primaRiga; r <= ultimaRiga; r++) {
                String riga = Util.formNum(3, r);
                // Rows absent for a module are skipped, so missing rows produce no diagnostics.
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    for (int c = 1; c <= 2; c++) {
                        String colonna = Util.formNum(3, c);
                        // For quadro "GC", row 5, column 2, module 1 the code is "GC" +
                        // Util.formNum(3, 5) + Util.formNum(3, 2) + Util.formNum(8, 1).
                        String codice = quadro + riga + colonna + modello;
                        if (L(codice) == 0) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "", "");
                        }
                        // Both checks run on column 2, so a zero there can raise "1016" and "5476"
                        // together.
                        if (c == 2 && !Util.isData1compresatraData2eData3(S(codice), Inf.DATA_INIZIO, Inf.DATA_FINE)) {
                            DIA(16, "5476", codice, S(codice), "");
                        }
                    }
                }
            }
        }
    }
}
