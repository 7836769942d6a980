/*
 * Checks that a row's target column, for one module, is at least the sum of a column range plus
 * any extra column suffixes. If it is smaller, it raises a diagnostic with severity rc. Unlike the
 * equality variant, nothing is written back. The shorter constructors default the range to
 * 1..colonna-1 and rc to 14.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

//
// Questa logica controlla che il valore del codice 'colonna' sia maggiore o uguale alla somma
// delle colonne indicate
public class MaggioreSommaColonne extends Riga {

    private int colonna;
    private int primaColonna;
    private int rc;
    private int ultimaColonna;
    private String[] colonneAggiuntive = null;

    public MaggioreSommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna) {
        // With colonna 3 the range is columns 1 and 2.
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, 14);
    }

    public MaggioreSommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc) {
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
    }

    public MaggioreSommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc, String... colonneAggiuntive) {
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
        // The extra strings replace the three-digit column segment in the code. They are set after
        // this() because the delegated constructor does not take them.
        this.colonneAggiuntive = colonneAggiuntive;
    }

    public MaggioreSommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int primaColonna, int ultimaColonna) {
        this(trace, doc, quadro, nRiga, nMod, colonna, primaColonna, ultimaColonna, 14);
    }


    public MaggioreSommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int primaColonna, int ultimaColonna, int rc) {
        super(trace, doc, quadro, nRiga, nMod);
        this.colonna = colonna;
        this.primaColonna = primaColonna;
        this.ultimaColonna = ultimaColonna;
        this.rc = rc;
    }
    // -------------------
    @Override
    protected void liquidaComponente() {
        long calcolato = 0;
        int appoggio = ultimaColonna;
        // The error code is "140" followed by ultimaColonna capped at 5: ultimaColonna 3 gives
        // 1403, and 8 or 12 give 1405.
        if (appoggio > 5) {
            appoggio = 5;
        }
        String codiceErrore = "140" + appoggio;
        String codice = quadro + Util.formNum (3, nRiga) + Util.formNum (3, colonna) + Util.formNum(8, nMod);
        // An empty range, where primaColonna is greater than ultimaColonna, leaves only the extra
        // columns in the sum.
        for (int indcol = primaColonna; indcol <= ultimaColonna; indcol++) {
            calcolato += L(quadro + Util.formNum (3, nRiga) + Util.formNum (3, indcol) + Util.formNum(8, nMod));
        }

        if (colonneAggiuntive != null){
            for(String colonnaAggiuntiva : colonneAggiuntive){
                calcolato += L(quadro + Util.formNum (3, nRiga) + colonnaAggiuntiva + Util.formNum(8, nMod));
            }
        }

        // Equal values pass. On failure DIA receives the target code, its current value from S and
        // the computed sum.
        if (L(codice) < calcolato) {
            DIA(rc, codiceErrore, codice, S(codice), calcolato);
        }
    }
}
