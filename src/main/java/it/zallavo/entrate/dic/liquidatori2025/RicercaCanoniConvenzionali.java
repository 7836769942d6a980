package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * For every existing row in primaRiga..ultimaRiga of every module that meets condizione, at least
 * one row in the canon range must refer back to it. Otherwise an anomaly is raised with the
 * severity given by rc.
 */
public class RicercaCanoniConvenzionali extends Sezione {

    // variabili d'istanza
    private int primaRigaCanoni;
    private int ultimaRigaCanoni;
    protected String miaRiga;
    protected String mioModello;
    private int rc;

    /**
     * costruisce un controllo di ricerca dei canoni convenzionali
     * nel quadro in esame tra la prima e l'ultima riga
     * @param trace oggetto contenente la logica di estrazione dei campi previsti dal
     * trace e le informazioni su di esso
     * @param quadro quadro in esame
     * @param doc documento che sto esaminando
     * @param numMaxMod numero di moduli massimi della sezione analizzata
     * @param primaRiga primo codice di riga da considerare
     * @param ultimaRiga ultimo codice di riga da considerare
     * @param primaRigaCanoni primo codice di riga dedicato ai canoni convenzionali
     * @param ultimaRigaCanoni ultimo codice di riga dedicato ai canoni convenzionali
     * @param rc codice di creazione dell'anomalia in caso di esito negativo della ricerca
     */
    public RicercaCanoniConvenzionali(Trace trace, ContenutoDocumento doc, String quadro,
                                      long numMaxMod, int primaRiga, int ultimaRiga, int primaRigaCanoni,
                                      int ultimaRigaCanoni, int rc) {
        super(trace,doc,quadro,numMaxMod,primaRiga,ultimaRiga);

        this.primaRigaCanoni = primaRigaCanoni;
        this.ultimaRigaCanoni = ultimaRigaCanoni;
        this.rc = rc;
    }

    /** logica di liquidazione dell'oggetto. */
    @Override
    protected void liquidaComponente() {

        // con questi due cicli innestati vado a scorrere tutte le righe nelle
        // quali può esserci l'anomalia
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            // trasformo l'indice che sto considerando in un
            // elemento di tipo stringa per comporre i codici a scorrere
            mioModello = Util.formNum(8, indmod);

            // Keys are quadro + 3-digit row + 8-digit module, so row 5 of module 1 is
            // quadro+"005"+"00000001". Box codes are inserted between row and module.
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                miaRiga = Util.formNum(3, indriga);

                // verifico che la stringa generata sia presente nella dichiarazione
                if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
                    // This hook runs before condizione so that subclasses can prepare state. It
                    // does nothing here.
                    trattamentiParticolari();

                    // Because of short-circuit evaluation, the search runs only for rows that meet
                    // the condition.
                    if (condizione() && !ricerca(indriga, indmod))
                        DIA(rc, "1664", quadro + miaRiga +
                                "002" + mioModello, "");
                }
            }
        }
    }

    protected void trattamentiParticolari() {}

    /**
     * Subclasses may override this to select rows by other criteria.
     */
    protected boolean condizione() {
        // la casella 002 della riga deve valere 14
        return D(quadro + miaRiga + "002" + mioModello) == 14;
    }

    protected boolean ricerca(int nRiga, int nModulo) {
        String modello;
        String riga;

        // All modules are scanned, not only the current one, because box 002 of a canon row names
        // the module it refers to.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modello = Util.formNum(8, indmod);

            for (int indriga = primaRigaCanoni; indriga <= ultimaRigaCanoni; indriga++) {
                riga = Util.formNum(3, indriga);

                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
                    // la casella 001 deve riferire la riga cercata e la casella 002 il modulo
                    if ((D(quadro + riga + "001" + modello) == nRiga ||
                            S(quadro + riga + "001" + modello).equals(quadro + Util.formNum(3, nRiga))) &&
                            (D(quadro + riga + "002" + modello) == nModulo)
                    )
                        return true;
                }
            }
        }
        // This is reached when no canon row matches, including when none of the canon rows exist.
        return false;
    }
}
