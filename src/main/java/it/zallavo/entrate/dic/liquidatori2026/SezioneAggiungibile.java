/*
 * Decides once, while the section is built, whether it is addable, and stores the answer in the
 * inherited isAggiungibile. A section qualifies if it is flagged mandatory, or if any row from
 * primaRiga to ultimaRiga that is not in the skip list exists in the declaration for this module.
 * The three shorter constructors delegate to the full one, defaulting to not mandatory and a skip
 * list of {0}.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

// Condizioni di aggiungibilita: sezione obbligatoria oppure presenza, nella
// sezione, di almeno una riga esistente che non sia tra le righe da saltare

public class SezioneAggiungibile extends Sezione {

    int[] righe_da_saltare;

    public SezioneAggiungibile(Trace trace, ContenutoDocumento doc, String quadro,
                               long numMod, int primaRiga, int ultimaRiga) {
        this(trace, doc, quadro, numMod, primaRiga, ultimaRiga, false);
    }

    public SezioneAggiungibile(Trace trace, ContenutoDocumento doc, String quadro,
                               long numMod, int primaRiga, int ultimaRiga,
                               boolean sezione_obbligatoria) {

        // The default list holds only 0, so row 0 is the only row treated as skipped.
        this(trace, doc, quadro, numMod, primaRiga, ultimaRiga, sezione_obbligatoria, new int[] { 0 });
    }

    public SezioneAggiungibile(Trace trace, ContenutoDocumento doc, String quadro, long numMod,
                               int primaRiga, int ultimaRiga, int[] righe_da_saltare) {

        this(trace, doc, quadro, numMod, primaRiga, ultimaRiga, false, righe_da_saltare);
    }

    public SezioneAggiungibile(Trace trace, ContenutoDocumento doc, String quadro, long numMod,
                               int primaRiga, int ultimaRiga, boolean sezione_obbligatoria,
                               int[] righe_da_saltare) {

        super(trace, doc, quadro, numMod, primaRiga, ultimaRiga);
        this.righe_da_saltare = righe_da_saltare;

        String modulo = Util.formNum(8, numMod);

        // A mandatory section starts as true, so the loop condition stops before checking any row;
        // otherwise the loop stops at the first used row.
        isAggiungibile = sezione_obbligatoria;

        // La sezione è aggiungibile se c'e almeno una riga utilizzata
        for (int indriga = primaRiga; indriga <= ultimaRiga && !isAggiungibile; indriga++) {
            if (!rigaDaSaltare(indriga) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo)) {
                isAggiungibile = true;
            }
        }
    }


    /**
     * Linear scan of the skip list; righe_da_saltare must not be null, and duplicate entries are
     * harmless.
     */
    private boolean rigaDaSaltare(int r) {
        for (int i = 0; i < righe_da_saltare.length; i++)
            if (righe_da_saltare[i] == r)
                return true;
        return false;
    }
}
