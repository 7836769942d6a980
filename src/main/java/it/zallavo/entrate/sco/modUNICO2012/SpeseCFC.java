/*
 * For every module, checks that the amount at the configured row and column of this section does
 * not exceed the amount in the same module of the codiceSpeseCFC field. When it does, diagnostic
 * 5516 is raised with both values.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class SpeseCFC extends Riga {
    private int colonna;
    private String codiceSpeseCFC;

    public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nColonna, String codiceSpeseCFC) {
        super(d, doc, quadro, nRiga);
        colonna = nColonna;
        this.codiceSpeseCFC = codiceSpeseCFC;
    }

    protected void liquidaComponente() {
        String codice;
        long calcolato = 0;

        for (int indMod = 1; indMod <= nMod; indMod++) {
            // The code is built from indMod, so each pass of the loop reads its own
            // module.
            codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, indMod);
            // codiceSpeseCFC supplies the prefix and the eight-digit module number completes it.
            // Zero or negative amounts are never flagged, whatever the comparison value.
            calcolato = L(codiceSpeseCFC + Util.formNum(8, indMod));
            if (L(codice) > 0 && L(codice) > calcolato)
                DIA(d.getInf().CONFERMA, "5516", codice, S(codice), calcolato);
        }
    }
}
