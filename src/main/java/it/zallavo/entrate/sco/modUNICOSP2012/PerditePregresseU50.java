package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Accorpamento di vari controlli su perdite pregresse.
 * N.B.: e' una sottoclasse di Sezione e non di Quadro: per chiamarla e istanziarla ho 
 * bisogno di dargli anche l'informazione "circoscritta" del quadro di chiamata.
 */
public class PerditePregresseU50 extends Sezione {

    /**
     * The calcolato argument is not kept; the capacity is passed again to
     * controllaPerditePregresse.
     */
    public PerditePregresseU50(Trace d, ContenutoDocumento doc, String quadro, long calcolato) {
        super(d, doc, quadro);
    }

    /**
     * Controlla la sezione delle perdite pregresse compensabili con l'imponibile, limitandosi
     * alle limitazioni di capienza.
     *
     * @param perdite_limitate codice dell'importo soggetto a piu' limitazioni
     * @param perdite_piene    codice dell'importo soggetto solo alla capienza
     * @param calcolato        imponibile, da usare come capienza
     * @param reddito_minimo   reddito minimo da escludere dalla capienza
     */
    public void controllaPerditePregresse(String perdite_limitate, String perdite_piene, long calcolato, long reddito_minimo) {
        String codice;
        double limiteA;
        double limiteB;
        double limite;
        // The ordinary share of the taxable amount usable against limited losses; B66 equal to 3
        // raises it to the full amount.
        double percentuale = 0.8d;      // Valore ordinario


        if (I("B66") == 3)
            percentuale = 1d;

//      LIMITE RIGA - Perdite limitate
        limiteA = calcolato - reddito_minimo;
        // Rounded to whole units, e.g. calcolato 1001 at 0.8 gives 800.8, which rounds to 801.
        limiteB = Math.round(((double) calcolato) * percentuale);

//      Consentiti solo positivi nei due vasi a seguire
        if (limiteA <= 0) {
            limiteA = 0;
        }

        if (limiteB <= 0) {
            limiteB = 0;
        }

        // The limited losses may use neither more than the taxable amount above the minimum income
        // nor more than the percentage share. For example, calcolato 1000 with minimum 300 gives
        // min(700, 800) = 700.
        limite = Math.min(limiteA, limiteB);

        codice = perdite_limitate;
        if (L(codice) > limite)
            DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);

//      LIMITE RIGA - Perdite intere
//      ATTENZIONE: le perdite intere dipendono pure dalle limitate!!!

        codice = perdite_piene;
        // The full losses take only what the limited losses declared (not the allowed amount) left
        // over. With 1000, 300 and 500 limited, the room is 200.
        limite = calcolato - reddito_minimo - L(perdite_limitate);
        if (limite <= 0)
            limite = 0;

        // When there is no room at all, any full loss gets its own message 4476 instead of the
        // generic excess 4191.
        if (L(codice) > 0 && limite == 0)
            DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);

        else if (L(codice) > limite)
            DIA(((InfUnico) d.getInf()).CONFERMA, "4191", codice, S(codice), limite);
    }

	/*
	 * Controlli sulla seziona ACE
	 * Molto semplici: sulla riga di interesse cerca intanto che almeno ci sia
	 * qualche possibilita' di valorizzarla (in base a imponibile) e poi controlla
	 * che non vada oltre l'imponibile stesso.
	 */

    public void controllaACE(long reddito_imponibile, String ACE) {

        String codice;
        double calcolato;

        codice = ACE;

        // A negative taxable amount counts as zero, so any positive ACE then raises 4176.
        if (reddito_imponibile < 0) reddito_imponibile = 0;

        if (L(ACE) > 0 && reddito_imponibile == 0)
            DIA(((InfUnico) d.getInf()).CONFERMA, "4176", codice, S(codice));

        // ACE is also capped by the RS amount RS04500700000001, so the lower of the two bounds
        // applies.
        calcolato = Math.min(reddito_imponibile, L("RS04500700000001"));
        if (L(ACE) > calcolato)
            DIA(((InfUnico) d.getInf()).CONFERMA, "4147", codice, S(codice));

    }
}
