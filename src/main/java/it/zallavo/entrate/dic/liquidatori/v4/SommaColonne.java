/*
 * Computes, for one row and module of a form section, the sum of a range of columns plus any extra
 * column suffixes. It writes that sum into the target column and then runs the equality check with
 * severity rc. Every constructor chains to the nine-argument one. The shorter forms default the
 * range to 1..colonna-1 and rc to 14.
 */
package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// ---------------------
//
// Questa componente liquida nella colonna il totale delle colonne indicate e ne controlla l'uguaglianza
//
public class SommaColonne extends Riga {

    private int colonna;
    private int primaColonna;
    private int ultimaColonna;
    private int rc;
    private String[] colonneAggiuntive = null;

    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna) {
        // The default range covers every column before the target: colonna 4 sums columns 1, 2 and
        // 3, with severity 14.
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, 14);
    }

    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc) {
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
    }

    /**
     * Each extra column string is appended in place of the three-digit column segment, so it must
     * already be in that form. The delegated constructor does not take these strings, so they are
     * assigned after this().
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc, String... colonneAggiuntive) {
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
        this.colonneAggiuntive = colonneAggiuntive;
    }

    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int primaColonna, int ultimaColonna) {
        this(trace, doc, quadro, nRiga, nMod, colonna, primaColonna, ultimaColonna, 14);
    }

    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod,
                        int colonna, int primaColonna, int ultimaColonna, int rc) {
        super(trace, doc, quadro, nRiga, nMod);
        this.colonna = colonna;
        this.primaColonna = primaColonna;
        this.ultimaColonna = ultimaColonna;
        this.rc = rc;
    }

    // -- COMPORTAMENTI --
    // -------------------
    @Override
    protected void liquidaComponente() {
        long calcolato = 0;
        String codice = quadro + Util.formNum (3, nRiga) + Util.formNum (3, colonna) + Util.formNum(8, nMod);
        // When primaColonna exceeds ultimaColonna, for example colonna 1 giving range 1..0, the
        // loop adds nothing and only the extra columns count.
        for (int indcol = primaColonna; indcol <= ultimaColonna; indcol++) {
            calcolato += L(quadro + Util.formNum (3, nRiga) + Util.formNum (3, indcol) + Util.formNum(8, nMod));
        }
        if (colonneAggiuntive != null){
            for(String colonnaAggiuntiva : colonneAggiuntive){
                calcolato += L(quadro + Util.formNum (3, nRiga) + colonnaAggiuntiva + Util.formNum(8, nMod));
            }
        }

        // The sum is stored under the target code before controllaUguaglianza receives that same
        // code, the sum and rc.
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, rc);
    }

}
