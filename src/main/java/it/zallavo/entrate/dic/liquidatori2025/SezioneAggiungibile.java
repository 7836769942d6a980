/*
 * Decides at construction whether a section of one quadro module counts as aggiungibile. It does
 * when marked obligatory, or when any row from col_da to col_a exists in that module, leaving out
 * the rows to skip. The shorter constructors default to not obligatory and to skipping row 0.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneAggiungibile extends Sezione {

    /**
     * Row numbers left out of the existence search; the default {0} matters only for ranges
     * starting at 0 or below.
     */
    int[] righe_da_saltare;

    public SezioneAggiungibile(Trace t, ContenutoDocumento c, String q, long nm,
                               int col_da, int col_a,
                               boolean sezione_obbligatoria) {
        this(t, c, q, nm, col_da, col_a, sezione_obbligatoria, new int[]{0});
    }

    public SezioneAggiungibile(Trace t, ContenutoDocumento c, String q, long nm,
                               int col_da, int col_a,
                               boolean sezione_obbligatoria,
                               int[] righe_da_saltare) {
        super(t, c, q, nm, col_da, col_a);
        this.righe_da_saltare = righe_da_saltare;
        String modulo = Util.formNum(8, nm);
        isAggiungibile = sezione_obbligatoria; // Sezioni obbligatorie
        // The loop stops once isAggiungibile is true, so an obligatory section checks no rows.
        for (int r = col_da; r <= col_a && !isAggiungibile; r++) {
            if (!rigaDaSaltare(r)) {
                if (c.dich.esisteQuadroRigaModello(q, Util.formNum(3, r), modulo)) isAggiungibile = true;
            }
        }
    }

    public SezioneAggiungibile(Trace t, ContenutoDocumento c, String q, long nm,
                               int col_da, int col_a) {
        this(t, c, q, nm, col_da, col_a, false);
    }

    public SezioneAggiungibile(Trace t, ContenutoDocumento c, String q, long nm,
                               int col_da, int col_a, int[] righe_da_saltare) {
        this(t, c, q, nm, col_da, col_a, false, righe_da_saltare);
    }

    /**
     * Linear scan; duplicate entries change nothing.
     */
    private boolean rigaDaSaltare(int r) {
        for (int i = 0; i < righe_da_saltare.length; i++) {
            if (righe_da_saltare[i] == r) return true;
        }
        return false;
    }
}
