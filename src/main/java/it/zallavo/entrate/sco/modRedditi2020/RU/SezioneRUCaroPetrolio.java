/*
 * Checks a credit section laid out in fixed RU rows 21 to 28, where columns 1 and 2 carry separate
 * amounts and row numbers do not depend on primaRiga. liquidaComponente checks the received amount
 * in row 22 column 2, then (outside UPF) bounds the transferred amounts in row 26, bounds the
 * refund in row 27, and finally computes and stores the residual in row 28 column 2.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCaroPetrolio extends SezioneRUConCodiceCredito {

    public SezioneRUCaroPetrolio(
            Hashtable<String, String> codiciRic,
            Hashtable<String, String> codiciSezioniPresenti,
            int confermaRC,
            Trace d,
            ContenutoDocumento doc,
            String quadro,
            long numMaxMod,
            int primaRiga,
            int ultimaRiga,
            String tipoMod,
            String codiceCredito) {
        super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
    }

    @Override
    protected void liquidaComponente() {
        // The received check targets row 22 column 2 with message code 3818, using the section's
        // CODICE_CREDITO through the inherited overload.
        String codiceCampo = getCodice(22, 2);
        long valore_campo = L(codiceCampo);
        controllaCIRicevuto(valore_campo, codiceCampo, "3818");
        // CONTROLLI E LIQUIDAZIONE CAMPI
        if (!this.isModelloUPF())
            liquidaCITrasferito();
        liquidaCIRimborso();
        liquidaCIResiduo();
    }

    private void liquidaCIResiduo() {
        String codice = "";
        long calcolato = 0;

        int colonna = 2;
        //calcolato = somma('22-23-25')-somma('24-26')
        calcolato = somma(new int[]{22, 23, 25}, colonna, quadro, "00000001") - somma(new int[]{24, 26}, colonna, quadro, "00000001");

        codice = getCodice(28, colonna);
        calcolato = Math.max(0, calcolato);
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // The field is read back after insertion and compared once more with calcolato.
        long valore_campo = L(codice);
        valoreUgualeRispettoAlControllo(valore_campo, calcolato, codice);
    }

    /**
     * Bounds the refund in row 27 column 1 by max(0, rows 21 + 25 minus rows 24 + 26) of column 1.
     * Equality with the bound is allowed.
     */
    private void liquidaCIRimborso() {
        int colonna = 1;
        long controllo = 0;

        // Calcolo controllo
        controllo = Math.max(0, somma(new int[]{21, 25}, colonna, quadro, "00000001") - somma(new int[]{24, 26}, colonna, quadro, "00000001"));

        // Calcolo controllo impostazione cursore
        String codice = getCodice(27, colonna);
        long valore_campo = L(codice);
        valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice);        // Controlla  valore <= controllo
    }

    /**
     * Column 1 of row 26 is bounded only for USC models, by max(0, 21 + 25 - 24 - 27). Column 2 is
     * bounded for every model by 22 + 23 + 25 - 24, with no zero floor; both report 1831 with the
     * formula text. For USC and ENC the two columns together must equal the amount preloaded for
     * CODICE_CREDITO and the year one less than ANNO_MODELLO.
     */
    private void liquidaCITrasferito() {
        // Liquidazione CITrasferito
        String ANNO_CREDITO = String.valueOf(((InfRedditi) d.getInf()).ANNO_MODELLO - 1);
        String col1 = getCodice(26, 1);
        String col2 = getCodice(26, 2);
        long controllo;

        if (this.isModelloUSC())
        {
            int colonna = 1;
            // controllo = max(0,somma([21,25];col;quadro{i})-somma([24,27];col;quadro{i}));
            controllo = Math.max(0, somma(new int[]{21, 25}, colonna, quadro, "00000001") - somma(new int[]{24, 27}, colonna, quadro, "00000001"));
            long valore_campo = L(col1);
            valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col1, "1831", new String[]{"RU021001 + RU025001 - RU024001 - RU027001"});

        }
        int colonna = 2;
        controllo = somma(new int[]{22, 23, 25}, colonna, quadro, "00000001") - getValore(24, 2);
        long valore_campo = L(col2);
        valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col2, "1831", new String[]{"RU022002 + RU023002  + RU025002 - RU024002"});

        if (this.isModelloUSC() || this.isModelloENC()) {
            long totale = L(col1) + L(col2);
            String focus = getCampoFocusValorizzato(col1, col2);
            long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, ANNO_CREDITO);
            valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totale, importo_trasferito, focus, codiceErroreTrasferiti);
        }

    }

}
