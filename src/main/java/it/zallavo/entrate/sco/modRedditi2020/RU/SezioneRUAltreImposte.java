/*
 * Validates and computes one credit section of the RU quadro whose rows sit at fixed offsets from
 * primaRiga. liquidaComponente runs a fixed sequence: the received-credit check, the bounds on
 * amounts used against other taxes, the transferred-credit check outside UPF models, and last the
 * residual carried forward, which is computed, written into the document and compared with the
 * declared value. Row sums are taken over module "00000001" for rows 401 to 406. Failures go
 * through DIA with a severity from d.getInf() and a message code.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUAltreImposte extends SezioneRUConCodiceCredito {
    /**
     * Field initializers run after the superclass constructor returns, so these offsets use the
     * primaRiga it stored. For example, with primaRiga 401 the received row is 402, the used-for
     * row 404, transferred 406 and residual 407, matching the fixed rows 404 and 406 read by the
     * sums below.
     */
    private int rigaAiFini = this.primaRiga + 3;
    private int rigaResiduiDaRiportare = this.primaRiga + 6;
    private int rigaRicevuti = this.primaRiga + 1;
    private int rigaTrasferiti = this.primaRiga + 5;

    public SezioneRUAltreImposte(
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

    /**
     * The residual comes last because it is derived from the used and transferred fields bounded
     * before it. For UPF models the transferred check is skipped, but row 406 is still subtracted
     * in the residual.
     */
    @Override
    protected void liquidaComponente() {
        // CONTROLLI E LIQUIDAZIONE CAMPI
        String codiceCampo = getCodice(rigaRicevuti, 1);
        controllaAltriCIRicevuti(L(codiceCampo), codiceCampo, "1018");
        controllaCreditiUtilizzatiAiFini();
        if (!this.isModelloUPF())
            liquidaCITrasferito();
        liquidaResiduiDaRiportare();
    }

    private void controllaResiduiPrecedenteDich() {
        long importo_ricevuto = 0;
        String codice = getCodice(primaRiga, 1);
        if (!(this.isModelloUPF()) && !(this.isModelloUSP())) {
            if (this.isModelloENC())
                importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO) + liquidaRUCreditiRicevuti("05") + liquidaRUCreditiRicevuti("06") + liquidaRUCreditiRicevuti("VS") + liquidaRUCreditiRicevuti("20") + liquidaRUCreditiRicevuti("41") + liquidaRUCreditiRicevuti("42") + liquidaRUCreditiRicevuti("43") + liquidaRUCreditiRicevuti("44") + liquidaRUCreditiRicevuti("45") + liquidaRUCreditiRicevuti("54") + liquidaRUCreditiRicevuti("57") + liquidaRUCreditiRicevuti("58") + liquidaRUCreditiRicevuti("59") + liquidaRUCreditiRicevuti("60") + liquidaRUCreditiRicevuti("69") + liquidaRUCreditiRicevuti("70") + liquidaRUCreditiRicevuti("71") + liquidaRUCreditiRicevuti("72") + liquidaRUCreditiRicevuti("73") + liquidaRUCreditiRicevuti("76") + liquidaRUCreditiRicevuti("80");
            else
                importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO);
        } else
            importo_ricevuto = liquidaRUCreditiRicevuti(CODICE_CREDITO) + liquidaRUCreditiRicevuti("06") + liquidaRUCreditiRicevuti("07") + liquidaRUCreditiRicevuti("10") + liquidaRUCreditiRicevuti("11") + liquidaRUCreditiRicevuti("12") + liquidaRUCreditiRicevuti("13") + liquidaRUCreditiRicevuti("36") + liquidaRUCreditiRicevuti("76") + liquidaRUCreditiRicevuti("80");

        if (L(codice) < importo_ricevuto)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3813", codice, S(codice), importo_ricevuto);
    }

    /**
     * Columns 1 to 6 of the used-for row are each bounded by the column-1 sum of rows 401, 402 and
     * 403. Columns 1 to 3 raise only a CONFERMA 3814, while columns 4 to 6 block with
     * BLOCCANTE_NO_BP. Example: rows summing to 900 with column 4 at 950 gives a blocking 3814.
     */
    private void controllaCreditiUtilizzatiAiFini() {
        int colonna = 1;
        String codice = "";
        int[] campi = {401, 402, 403};
        long totale = somma(campi, colonna, quadro, "00000001");

        codice = getCodice(rigaAiFini, 1);
        if (L(codice) != 0 && L(codice) > totale)
            DIA(d.getInf().CONFERMA, "3814", codice, S(codice), totale);

        codice = getCodice(rigaAiFini, 2);
        if (L(codice) > totale)
            DIA(d.getInf().CONFERMA, "3814", codice, S(codice), totale);

        codice = getCodice(rigaAiFini, 3);
        totale = somma(campi, colonna, quadro, "00000001");
        if (L(codice) > totale)
            DIA(d.getInf().CONFERMA, "3814", codice, S(codice), totale);

        codice = getCodice(rigaAiFini, 4);
        totale = somma(campi, colonna, quadro, "00000001");
        if (L(codice) != 0 && L(codice) > totale)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3814", codice, S(codice), totale);

        codice = getCodice(rigaAiFini, 5);
        totale = somma(campi, colonna, quadro, "00000001");
        if (L(codice) != 0 && L(codice) > totale)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3814", codice, S(codice), totale);
        // Builds the field code for column 5 of the used-for row in module 00000001 from "RU", the
        // row formatted by Util.formNum, and the column. The callee reads its value with L and
        // compares it with the compensation total.
        String incrementato = "RU" + Util.formNum(3, rigaAiFini) + "005" + "00000001";
        controllaTotaleCreditiCompensazioneRedditi(incrementato);

        codice = getCodice(rigaAiFini, 6);
        totale = somma(campi, colonna, quadro, "00000001");
        if (L(codice) != 0 && L(codice) > totale)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3814", codice, S(codice), totale);
        incrementato = "RU" + Util.formNum(3, rigaAiFini) + "006" + "00000001";
        controllaTotaleCreditiCompensazioneSostitutiva(incrementato);
    }


    /**
     * The transferred amount must not exceed the column-1 sum of rows 401, 402, 403 and 405, minus
     * columns 1, 2, 3, 6 and 7 of row 404, clamped at zero by getValoreSePositivo; columns 4 and 5
     * are not subtracted here. Example: sum 1000 less 300 gives a bound of 700, so a declared 800
     * fails.
     */
    private void liquidaCITrasferito() {
        // Liquidazione CITrasferito
        String codice = getCodice(rigaTrasferiti, 1);
        long controllo = 0;
        long valore_campo = L(codice);
        int[] campi;

        campi = new int[]{401, 402, 403, 405};
        // controllo = sum(')401';')402';')403';')405') - val(')404' colonne 1, 2, 3, 6, 7), non negativo
        controllo = getValoreSePositivo(somma(campi, 1, quadro, "00000001") - getValore(404, 1) - getValore(404, 2) - getValore(404, 3) - getValore(404, 6) - getValore(404, 7));

        valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, codice);

        // Controllo su dati precaricati
        long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
        // The declared value must also equal the amount preloaded as transferred for
        // CODICE_CREDITO, which blocks with codiceErroreTrasferiti.
        valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, valore_campo, importo_trasferito, codice, codiceErroreTrasferiti);
    }

    private void liquidaResiduiDaRiportare() {
        String codice = getCodice(rigaResiduiDaRiportare, 1);
        long trasferiti = getValore(406, 1);
        long calcolato = 0;

        //calcolato :
        //sum(')401';')402';')403';')405') - val(')404') - val(')406'))
        int[] campi = new int[]{401, 402, 403, 405};

        // All seven columns of row 404 and column 1 of row 406 are subtracted, then the result is
        // floored at zero. Example: sum 1000, row 404 total 600, transferred 500 gives -100,
        // stored as 0.
        calcolato = Math.max(0, somma(campi, 1, quadro, "00000001") - getValore(404, 1) - getValore(404, 2) - getValore(404, 3) - getValore(404, 4) - getValore(404, 5) - getValore(404, 6) - getValore(404, 7) - trasferiti);

        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    /**
     * Blocking 3816 is raised only when column 1 of the first received row is zero, the run is not
     * in ASSISTENZA mode, and the given field exceeds column 1 of the compensation-total row.
     */
    private void controllaTotaleCreditiCompensazioneRedditi(String incrementato) {
        String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
        String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 1);
        if (L(codicePrimaRigaRicevuti) == 0 && !this.d.getInf().ASSISTENZA && (L(incrementato) > L(codiceTotaleCompensazione)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3816", incrementato, S(incrementato), L(codiceTotaleCompensazione));
    }

    /**
     * Applies the same rule with message 3817, comparing against column 2 of the
     * compensation-total row, or column 1 for USC models.
     */
    private void controllaTotaleCreditiCompensazioneSostitutiva(String incrementato) {
        String codicePrimaRigaRicevuti = getCodice(primaRigaRicevutiRU, 1);
        String codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 2);
        if (this.isModelloUSP()) {
            codiceTotaleCompensazione = getCodice(rigaTotaleCreditiCompensazione, 1);
        }
        if (L(codicePrimaRigaRicevuti) == 0 && !this.d.getInf().ASSISTENZA && (L(incrementato) > L(codiceTotaleCompensazione)))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3817", incrementato, S(incrementato), L(codiceTotaleCompensazione));
    }

}
