/*
 * Computes column 2 of a row as 25% of column 1 and writes it into the declaration. The difference
 * between column 2 and column 3 is then passed to SezioneImpostaDebitoCredito, which liquidates it
 * into the debit or credit column. With suspended advances, two extra things happen: column 3 is
 * checked against column 4, and the debit and credit columns move one place right.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Riga per la tassa etica.
 * <p>
 * Colonna 2 = 25% della colonna 1; la differenza tra colonna 2 e colonna 3
 * determina l'imposta a debito o a credito.
 * </p>
 */
public class RigaTassaEtica extends Riga {

    /**
     * When true, the debit and credit columns are 5 and 6 instead of 4 and 5.
     */
    boolean presenza_acconti_sospesi;
    String riga;

    public RigaTassaEtica(ContenutoDocumento doc, String quadro, int riga) {
        this(doc, quadro, riga, false);
    }

    public RigaTassaEtica(ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi) {
        super(doc, quadro, riga);
        // Uses nRiga, set by the superclass, formatted to width 3.
        this.riga = Util.formNum(3, nRiga);
        this.presenza_acconti_sospesi = presenza_acconti_sospesi;
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Riga#liquidaComponente()
     */
    protected void liquidaComponente() {
        String codice = quadro + riga + "002" + "00000001";
        // Rounded to the nearest unit: a column 1 of 1001 gives 250.25, stored as 250.
        long calcolato = Math.round(D(quadro + riga + "001" + "00000001") * .25);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
        String codice_debito = quadro + riga + "004" + "00000001";
        String codice_credito = quadro + riga + "005" + "00000001";
        if (presenza_acconti_sospesi) {
            codice = quadro + riga + "003" + "00000001";
            // Column 3 must be at least column 4, otherwise 1408 at BLOCCANTE_NO_BP level.
            if (L(codice) < L(quadro + riga + "004" + "00000001")) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1408", codice, S(codice));
            }
            codice_debito = quadro + riga + "005" + "00000001";
            codice_credito = quadro + riga + "006" + "00000001";
        }
        // Read back from the declaration, so it uses column 2 as stored after inserisciCampo. It
        // is not taken from the local result.
        calcolato = L(quadro + riga + "002" + "00000001") - L(quadro + riga + "003" + "00000001");
        // A positive difference is handled by the section as debit and a negative one as credit,
        // in the columns chosen above.
        Sezione sez = new SezioneImpostaDebitoCredito(doc, quadro, codice_debito, codice_credito, calcolato);
        sez.liquida();
    }
}
