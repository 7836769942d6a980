/*
 * Checks and completes the liquidation prospectus (section PL) of a tax return for the declarant
 * and the spouse. Each step derives an expected value for a PL cell from other rows, header data
 * or other quadri, passes it to inserisciCampo, compares it with the value then found at that code
 * and reports mismatches through DIA with an error code and a severity. liquidaComponente is the
 * entry point and fixes the order: summaries, per-subject liquidation, instalments, ProspettoPL
 * compensation, settlement rows 161–164, supplementary-return rows 171–179, F24 rows 191–218 and
 * rows 231–245. Later steps read cells, such as the instalment rows 94, 95, 114 and 115 column 7,
 * that earlier steps pass to inserisciCampo. Apart from the Trace d and the document doc from the
 * superclass, the only shared state is varGlob and the rate table, which are handed on to every
 * ProspettoPL and ProspettoPR.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.prospetto;

import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloDatiContabili;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSostituto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaConguaglio;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaIntegrativo;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaCreditiCompensare;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaImposte;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

/**
 * Each helper builds fresh DatiFrontespizio and DatiProspettoSoggetto views of doc on every call
 * instead of caching them.
 */
public class ProspettoLiquidazione extends ControlloDatiContabili implements Costanti730, IndexSostituto, RigaProspetto, RigaConguaglio, RigaIntegrativo {

    /**
     * Section identifier used as the prefix of every PL field code built with creaCodiceMod1 in
     * this class.
     */
    public static final String ID_PROSPETTO = "PL";
    /**
     * Section identifier of the redetermination prospectus, used for a subject only when
     * rideterminazione holds, and also to detect PR data that should not be there.
     */
    public static final String ID_PROSPETTO_RIDETERM = "PR";

    /**
     * Passed unchanged to each ProspettoPL and ProspettoPR; liquidaPLEsclusione also takes the
     * exclusion flags from it by name.
     */
    private Globali varGlob;
    /**
     * Rate table handed through to ProspettoPL and ProspettoPR; this class never reads it itself.
     */
    private double[] aliquote;

    /**
     * The superclass receives a DatiContabili built on the same document, so both levels work on
     * doc.
     */
    public ProspettoLiquidazione(Trace d, ContenutoDocumento doc, Globali varGlob, double[] aliquote) {
        super(d, doc, new DatiContabili(doc));
        this.varGlob = varGlob;
        this.aliquote = aliquote;
    }

    @Override
    protected void liquidaComponente() {
        liquidaRiepilogo(Soggetto.DIC);
        liquidaRiepilogo(Soggetto.CON);

        liquidaSoggetto(Soggetto.DIC);
        liquidaSoggetto(Soggetto.CON);

        //acconti non calcolati per la dichiarazione integrativa
        if (!isIntegrativa())
            liquidaAcconti();

        // A separate ProspettoPL is built for each subject, declarant first, and only its
        // compensation step runs here.
        ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, Soggetto.DIC, varGlob, aliquote);
        pl.liquidaImposteCompensazione();
        pl = new ProspettoPL(d, doc, ID_PROSPETTO, Soggetto.CON, varGlob, aliquote);
        pl.liquidaImposteCompensazione();

        //verifico se devo confrontare i dati presenti sulla PL con quelli prodotti dal calcolo
        liquidaOperazioniConguaglio();

        //verifica se devo confrontare i dati presenti sulla PL con quelli prodotti dal calcolo sulla integrativa
        liquidaRimborsoIntegrativo();

        //verifica liquidazione
        liquidaF24();

        // Runs last, because it relies on the instalment rows and on the tax rows completed by the
        // steps above.
        liquidaF24SenzaSostituto();
    }

    /**
     * Runs the three summary steps on PL for the subject and repeats them on PR when the subject's
     * D quadro calls for redetermination. Without redetermination, any nonzero PR value in the
     * subject's column is a blocking error.
     */
    private void liquidaRiepilogo(Soggetto soggetto) {
        ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, soggetto, varGlob, aliquote);
        pl.liquidaRiepilogoRedditi();
        pl.liquidaRedditoComplessivo();
        pl.liquidaRedditoRiferimento();

        // The error code depends only on the subject: 2306 for the declarant, 2307 for the spouse.
        String codErr = soggetto == Soggetto.DIC ? "2306" : "2307";
        if(rideterminazione(soggetto)) {
            ProspettoPR pr = new ProspettoPR(d, doc, ID_PROSPETTO_RIDETERM, soggetto, varGlob, aliquote);
            pr.liquidaRiepilogoRedditi();
            pr.liquidaRedditoComplessivo();
            pr.liquidaRedditoRiferimento();
        }
        else if(presenzaPR(DatiProspettoSoggetto.getNumColonna(soggetto)))
            DIA(d.getInf().BLOCCANTE_NO_BP, codErr, ID_PROSPETTO_RIDETERM, "", "");
    }

    /**
     * Derives rows 161–164 from the combined accounting balance and the combined second instalment
     * of both subjects. On a supplementary return these rows must be absent (2631), and nothing is
     * filled or checked. With a substitute, a non-negative balance goes to 163/1 and the magnitude
     * of a negative one to 161/1. Without one, the balance reaches 164/1 only above 12, and a
     * negative balance goes to 162/1 through the F24 variant.
     */
    private void liquidaOperazioniConguaglio() {
        if(isIntegrativa()) {
            if(doc.esisteSezione(ID_PROSPETTO,161, 164))
                DIA(d.getInf().BLOCCANTE_NO_BP, "2631", ID_PROSPETTO, "", "");
            return;
        }

        DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
        // The two no-substitute flags must agree: exactly one of them set, e.g. isModNoSost true
        // and isDipNoSost false, is reported as 2644.
        if((frontespizio.isModNoSost() && !frontespizio.isDipNoSost()) || (!frontespizio.isModNoSost() && frontespizio.isDipNoSost()))
            DIA(d.getInf().BLOCCANTE_NO_BP, "2644", "", "","");

        DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
        DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);
        // The false argument selects the ordinary balance; the F24 variant (true) is computed
        // below only when this total is negative.
        long saldoComplessivo = datiProspettoDic.calcolaSaldoContabile(false) + datiProspettoCon.calcolaSaldoContabile(false);

        // Only the value 1 for the assisting subject type counts as assistance by a substitute,
        // which the no-substitute branch rejects.
        boolean assistenzaFiscaleSostituto = frontespizio.getTipoSoggettoAss() == 1;

        // Every row stays 0 unless a branch sets it, so rows that do not apply are still inserted
        // and checked as zero.
        long rigo_161_1 = 0;
        long rigo_161_2 = 0;
        long rigo_162_1 = 0;
        long rigo_162_2 = 0;
        long rigo_163_1 = 0;
        long rigo_164_1 = 0;

        long secondoAcconto = datiProspettoDic.calcolaSecondoAcconto() + datiProspettoCon.calcolaSecondoAcconto();
        String quadroCDichiarante = QuadroContabile.QUADROC.getValore(Soggetto.DIC);

        // No-substitute branch; the second instalment goes to 162/2 instead of 161/2.
        if(isSenzaSostituto()) {
            boolean presenzaDatiSostituto = new DatiFrontespizio(doc).esisteSezione(63, 78); //Sostituto Assistenza fiscale
            DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);

            if(assistenzaFiscaleSostituto || (datiQuadroC.calcTotaleRedditiSezI(quadroCDichiarante) == 0 && datiQuadroC.calcTotaleRedditiSezII(quadroCDichiarante, 6, 8) == 0)
                    || doc.esisteQuadro("FM") || presenzaDatiSostituto)
                DIA(d.getInf().BLOCCANTE_NO_BP, "2641", "", "", "");

            rigo_162_2 = secondoAcconto;
            // A positive balance reaches 164/1 only above 12: e.g. 12 leaves it at 0, 13 puts 13.
            if(saldoComplessivo >= 0) {
                if(saldoComplessivo > 12) {
                    rigo_164_1 = saldoComplessivo;
                }
            }
            else if((saldoComplessivo < 0)) {
                // For a negative combined balance, the two F24-variant balances are summed and
                // only a negative result counts, e.g. declarant -40 and spouse +10 give -30, so
                // 162/1 becomes 30.
                long saldoContabileDichiaranteF24 = datiProspettoDic.calcolaSaldoContabile(true);
                long saldoContabileConiugeF24 = datiProspettoCon.calcolaSaldoContabile(true);
                long saldoComplessivoF24 = saldoContabileDichiaranteF24 + saldoContabileConiugeF24;

                if(saldoComplessivoF24 < 0)
                    rigo_162_1 = Math.abs(saldoComplessivoF24);
            }
        }
        else {
            rigo_161_2 = secondoAcconto;
            // A zero balance lands in 163/1 as 0, and 161/1 stays 0.
            if(saldoComplessivo >= 0)
                rigo_163_1 = saldoComplessivo;
            else
                rigo_161_1 = Math.abs(saldoComplessivo);

        }

        String col1 = "001";
        String col2 = "002";

        // Each row code is built for module 1, inserted and checked at CONFERMA level. The values
        // then found at 161/1 and 162/1 are kept to decide the instalment count below.
        String codice = creaCodiceMod1(ID_PROSPETTO, 161, 1);
        inserisciCampo(codice, rigo_161_1);
        controllaUguaglianza(codice, rigo_161_1, d.getInf().CONFERMA);
        long importoPrimoAcc = L(codice);

        codice = creaCodiceMod1(ID_PROSPETTO, 161, 2);
        inserisciCampo(codice, rigo_161_2);
        controllaUguaglianza(codice, rigo_161_2, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 162, 1);
        inserisciCampo(codice, rigo_162_1);
        controllaUguaglianza(codice, rigo_162_1, d.getInf().CONFERMA);
        long importoPrimoAccF24 = L(codice);

        codice = creaCodiceMod1(ID_PROSPETTO, 162, 2);
        inserisciCampo(codice, rigo_162_2);
        controllaUguaglianza(codice, rigo_162_2, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 163, 1);
        inserisciCampo(codice, rigo_163_1);
        controllaUguaglianza(codice, rigo_163_1, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 164, 1);
        inserisciCampo(codice, rigo_164_1);
        controllaUguaglianza(codice, rigo_164_1, d.getInf().CONFERMA);

        // The instalment count comes from the declarant's quadro F row 6 column 7. It is forced to
        // 0 when both first-amount rows are zero, then stored in 161/0 and compared exactly, with
        // 1019 on mismatch.
        double rate = L(QuadroContabile.QUADROF.getValore(Soggetto.DIC), 6, 7);
        codice = creaCodiceMod1(ID_PROSPETTO, 161, 0);
        if(importoPrimoAcc == 0 && importoPrimoAccF24 == 0)
            rate = 0;
        inserisciCampo(codice, rate);
        if(L(codice) != rate)
            DIA(d.getInf().CONFERMA, "1019", codice, S(codice), rate);
    }

    /**
     * Fills a flag array indexed by box number; size 140 makes index 139 the highest slot. Only
     * indexes 79–86 and 134–139 are set, from the varGlob values named beside each one. The helper
     * checks these indexes, and its result is merged into rc with Util.aggRc.
     */
    public int liquidaPLEsclusione() {
        //controlli sulle caselle di esclusione
        int[] flagEsclusione = new int[140];
        int rc = 0;

        // The int cast drops any fractional part of the varGlob amount before the helper compares
        // the flag with 12.
        flagEsclusione[79] = (int) varGlob.ricavaImporto("RecBDic");
        flagEsclusione[80] = (int) varGlob.ricavaImporto("RecBSost");
        flagEsclusione[81] = (int) varGlob.ricavaImporto("RecBTutore");
        flagEsclusione[82] = (int) varGlob.ricavaImporto("AD");
        flagEsclusione[83] = (int) varGlob.ricavaImporto("BD");
        flagEsclusione[84] = (int) varGlob.ricavaImporto("CD");
        flagEsclusione[85] = (int) varGlob.ricavaImporto("DD");
        flagEsclusione[86] = (int) varGlob.ricavaImporto("FD");
        flagEsclusione[134] = (int) varGlob.ricavaImporto("RecBCon");
        flagEsclusione[135] = (int) varGlob.ricavaImporto("AC");
        flagEsclusione[136] = (int) varGlob.ricavaImporto("BC");
        flagEsclusione[137] = (int) varGlob.ricavaImporto("CC");
        flagEsclusione[138] = (int) varGlob.ricavaImporto("DC");
        flagEsclusione[139] = (int) varGlob.ricavaImporto("FC");

        // The range string names the same indexes that are filled above, so no unset slot is
        // checked.
        rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione, "79-86,134-139,"));
        return rc;
    }

    /**
     * For each index in range, box B<n> at 1 with a flag below 12 gets warning 1019 with expected
     * value 0. Box B<n> at 0 with a flag equal to 12 gets 1019 with expected value 1. Any other
     * combination passes, e.g. box 1 with flag 12 or above.
     */
    private int controlloCodiciEclusione(int rc, int[] flagEsclusione, String range) {
        int[] valori = Util.generaValoriDaRange(range);

        for (int i = 0; i < valori.length; ++i) {
            // Label: numbers below 100 use XXB plus the number, others XXX plus the last two
            // digits, e.g. 134 becomes XXX34.
            if ((I("B" + valori[i]) == 1) && flagEsclusione[valori[i]] < 12) {
                DIA(
                        d.getInf().WARNING_CONTROLLI,
                        "1019",
                        valori[i] < 100 ? "XXB" + valori[i] : "XXX" + valori[i] % 100,
                        S("B" + valori[i]),
                        "0");
            }
            if ((I("B" + valori[i]) == 0) && flagEsclusione[valori[i]] == 12) {
                DIA(
                        d.getInf().WARNING_CONTROLLI,
                        "1019",
                        valori[i] < 100 ? "XXB" + valori[i] : "XXX" + valori[i] % 100,
                        S("B" + valori[i]),
                        "1");
            }
        }
        return rc;
    }

    /**
     * Works in two stages. First, for each subject, column 4 of each tax row is copied to column 4
     * of its credit row, and the total is checked. Then column 5 of rows 191–196 and 211–216 is
     * computed, but only without a substitute and with a total refund from 1 to 12. In every other
     * case all of column 5 in rows 191–198 and 211–218 must sum to zero. Finally the addizionale
     * codes of rows 192, 193, 212 and 213 are checked.
     */
    private void liquidaF24() {
        for(Soggetto soggetto : Soggetto.values()) {
            // Sums the declared values returned by controllaRiportoCreditiCompensazione, so a
            // mismatch in one credit row also flows into the total.
            long totaleCredito = 0;
            DatiProspettoSoggetto datiProspetto = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO);
            totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.IRPEF, RigaImposte.IRPEF);
            totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.ADDREG, RigaImposte.ADDREG);
            totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.ADDCOM, RigaImposte.ADDCOM);
            totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.CEDOLARE, RigaImposte.CEDOLARE);

            // The total goes to column 4 of the subject's TOTALE credit row and is compared
            // exactly, with 1018 on mismatch.
            String codice = creaCodiceMod1(ID_PROSPETTO, datiProspetto.getRigaCrediti(RigaCreditiCompensare.TOTALE), 4);
            inserisciCampo(codice, totaleCredito);
            if(L(codice) != totaleCredito)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCredito);
        }

        DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
        DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);

        long saldoContabileDichiarante = datiProspettoDic.calcolaSaldoContabile(false);
        long saldoContabileConiuge = datiProspettoCon.calcolaSaldoContabile(false);

        boolean isIntegrativa = isIntegrativa();
        // On a supplementary return the refund total is column 5 of rows 171–176; otherwise it is
        // the combined ordinary balance of both subjects.
        long totaleRimborso = isIntegrativa ? calcolaTotaleIntegrativa(ID_PROSPETTO) : saldoContabileDichiarante + saldoContabileConiuge;

        // Stays true unless the small-refund case below applies; in that case column 5 is computed
        // instead of being required to be zero.
        boolean colonnaAssente = true;

        // Six rows per subject by default; the supplementary case narrows this to four and
        // switches the mismatch code to 1017.
        int maxRigaCol5 = 6;
        long[][] colonna5 = new long[2][maxRigaCol5];
        String errCol5 = "1018";
        String col2 = "002";
        String col4 = "004";
        String col5 = "005";

        // Qualifying totals are 1 to 12 inclusive: e.g. 8 qualifies, 0 and 13 do not.
        if(isSenzaSostituto() && totaleRimborso > 0 && totaleRimborso <= 12) {
            colonnaAssente = false;
            if(isIntegrativa) {
                errCol5 = "1017";
                maxRigaCol5 = 4;

                // riporto in automatico l'acconto F24 e il credito chiesto in compensazione dalla colonna 2 a 5
                for(int i = 0; i <= 2; i++) {
                    // Indexes 0–2 take rows 171–173 and index 3 takes row 176. Rows 191–194
                    // therefore get column 2 of 171, 172, 173 and 176, and rows 211–214 get column
                    // 4 of the same rows.
                    colonna5[0][i] = L(ID_PROSPETTO, i + 171, 2);
                    colonna5[1][i] = L(ID_PROSPETTO, i + 171, 4);
                }

                colonna5[0][3] = L(ID_PROSPETTO, 176, 2);
                colonna5[1][3] = L(ID_PROSPETTO, 176, 4);
                colonna5[0][4] = L(ID_PROSPETTO, 174, 2);
                colonna5[1][4] = L(ID_PROSPETTO, 174, 4);
                colonna5[0][5] = L(ID_PROSPETTO, 175, 2);
                colonna5[1][5] = L(ID_PROSPETTO, 175, 4);
            }
            else {
                long tot_Credito_Dichiarante = 0;
                long tot_Credito_Coniuge = 0;

                // If neither balance is negative and at least one is positive, each subject's
                // credit is its own balance. If the signs differ, the positive subject takes the
                // combined total and the other keeps 0, e.g. declarant 20 and spouse -10 give the
                // declarant 10.
                if(saldoContabileDichiarante > 0 && saldoContabileConiuge > 0 ||
                        saldoContabileDichiarante == 0 && saldoContabileConiuge > 0 || saldoContabileDichiarante > 0 && saldoContabileConiuge == 0) {
                    tot_Credito_Dichiarante = saldoContabileDichiarante;
                    tot_Credito_Coniuge = saldoContabileConiuge;
                }

                if(saldoContabileDichiarante > 0 && saldoContabileConiuge < 0)
                    tot_Credito_Dichiarante = totaleRimborso;

                if(saldoContabileDichiarante < 0 && saldoContabileConiuge > 0)
                    tot_Credito_Coniuge = totaleRimborso;

                long residuo = 0;

                // dichiarante
                long Rigo_191 = Math.min(L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.IRPEF), 5), tot_Credito_Dichiarante);
                residuo = Math.max(tot_Credito_Dichiarante - Rigo_191, 0);
                colonna5[0][0] = Rigo_191;

                long Rigo_194 = Math.min(L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.CEDOLARE), 5), residuo);
                residuo = Math.max(tot_Credito_Dichiarante - Rigo_191 - Rigo_194, 0);
                colonna5[0][3] = Rigo_194;

                long Rigo_192 = Math.min(L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.ADDREG), 5), residuo);
                residuo = Math.max(tot_Credito_Dichiarante - Rigo_191 - Rigo_194 - Rigo_192, 0);
                colonna5[0][1] = Rigo_192;

                long Rigo_193 = Math.min(L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.ADDCOM), 5), residuo);
                colonna5[0][2] = Rigo_193;

                //coniuge
                long Rigo_211 = Math.min(L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.IRPEF), 5), tot_Credito_Coniuge);
                residuo = Math.max(tot_Credito_Coniuge - Rigo_211, 0);
                colonna5[1][0] = Rigo_211;

                long Rigo_214 = Math.min(L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.CEDOLARE), 5), residuo);
                residuo = Math.max(tot_Credito_Coniuge - Rigo_211 - Rigo_214, 0);
                colonna5[1][3] = Rigo_214;

                long Rigo_212 = Math.min(L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.ADDREG), 5), residuo);
                residuo = Math.max(tot_Credito_Coniuge - Rigo_211 - Rigo_214 - Rigo_212, 0);
                colonna5[1][1] = Rigo_212;

                long Rigo_213 = Math.min(L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.ADDCOM), 5), residuo);
                colonna5[1][2] = Rigo_213;

                // In this case, any column 5 value on the ACCTASSSEP or IMPOSTASOST credit rows of
                // either subject is reported as 2633.
                long comodo = L(ID_PROSPETTO, datiProspettoDic.getRigaCrediti(RigaCreditiCompensare.ACCTASSSEP), 5) + L(ID_PROSPETTO, datiProspettoDic.getRigaCrediti(RigaCreditiCompensare.IMPOSTASOST), 5) +
                        L(ID_PROSPETTO, datiProspettoCon.getRigaCrediti(RigaCreditiCompensare.ACCTASSSEP), 5) + L(ID_PROSPETTO, datiProspettoCon.getRigaCrediti(RigaCreditiCompensare.IMPOSTASOST), 5);
                if(comodo > 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "2633", ID_PROSPETTO, "", "");
            }
        }

        if(colonnaAssente) {
            long comodo = 0;
            // Rows 191–198 and 211–218 column 5 are summed, and a positive sum is reported as
            // 2638.
            for(int i = 191; i <= 198; i++) {
                String rigaPL = ID_PROSPETTO + Util.formNum(3,i);
                comodo += L(ID_PROSPETTO, i, 5);
            }
            for(int i = 211; i <= 218; i++) {
                String rigaPL = ID_PROSPETTO + Util.formNum(3,i);
                comodo += L(ID_PROSPETTO, i, 5);
            }
            if(comodo > 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "2638", ID_PROSPETTO, "", "");
        }
        else {
            // The declarant uses rows 191+i and the spouse rows 211+i. Each computed value is
            // inserted and compared with the value then at the code, at CONFERMA level with
            // errCol5.
            for(int j = 0; j < 2; j++) {
                for (int i = 0; i < maxRigaCol5; i++) {
                    long calcolato = colonna5[j][i];
                    String codiceCol5 = creaCodiceMod1(ID_PROSPETTO, 191 + 20 * j + i, 5);
                    inserisciCampo(codiceCol5, calcolato);
                    long dichiarato = L(codiceCol5);
                    if (dichiarato != calcolato)
                        DIA(d.getInf().CONFERMA, errCol5, codiceCol5, String.valueOf(dichiarato), calcolato);
                }
            }
        }

        // Column 3 of rows 192/193 (declarant) and 212/213 (spouse) is checked against the sum of
        // columns 4 and 5 of the same row.
        verificaCodiceRegioneAddizionalePL(192, 3 , L(ID_PROSPETTO, 192, 4) + L(ID_PROSPETTO, 192, 5), 'D');
        verificaCodiceComuneAddizionaleSaldoPL(193, 3 , L(ID_PROSPETTO, 193, 4) + L(ID_PROSPETTO, 193, 5), 'D');
        verificaCodiceRegioneAddizionalePL(212, 3 , L(ID_PROSPETTO, 212, 4) + L(ID_PROSPETTO, 212, 5), 'C');
        verificaCodiceComuneAddizionaleSaldoPL(213, 3 , L(ID_PROSPETTO, 213, 4) + L(ID_PROSPETTO, 213, 5), 'C');
    }

    /**
     * Copies column 4 of the tax row to column 4 of the matching credit row, reporting a mismatch
     * as blocking 1017. Returns the value then found at the credit code, not the computed one.
     */
    private long controllaRiportoCreditiCompensazione(DatiProspettoSoggetto prospettoSoggetto, RigaCreditiCompensare rigaCrediti, RigaImposte rigaImposte) {
        int colComp = 4;
        int colCredito = 4;
        String codice = creaCodiceMod1(ID_PROSPETTO, prospettoSoggetto.getRigaCrediti(rigaCrediti), colCredito);
        long calcolato = L(ID_PROSPETTO, prospettoSoggetto.getRigaImposte(rigaImposte), colComp);
        inserisciCampo(codice, calcolato);
        long dichiarato = L(codice);
        if(dichiarato != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
        return dichiarato;
    }

    /**
     * On an ordinary return, any data in rows 171–179 is 2633 and the method stops; without such
     * data the totals below are still computed. With an FM quadro, rows are copied from FM row 1.
     * Without one, column 5 of rows 171–177 is the sum of columns 2 and 4, and the region and
     * municipal codes of rows 172 and 173 are checked.
     */
    private void liquidaRimborsoIntegrativo() {
        if(!isIntegrativa() && doc.esisteSezione("PL", 171, 179)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "2633", "PL", "", "");
            return;
        }

        boolean dipSenzaSost = isSenzaSostituto();
        long rigo_178_5 = 0;
        long rigo_179_5 = 0;
        int colonnaTotale = 5;

        if(doc.esisteQuadro("FM")) {
            // Each call maps a PL row and column to an FM row-1 column, e.g. row 171 columns 2, 4
            // and 5 take FM columns 131, 132 and 133. Row 175 is not copied.
            controllaRiportoIntegrativa(171, 2, 131);
            controllaRiportoIntegrativa(171, 4, 132);
            controllaRiportoIntegrativa(171, 5, 133);

            controllaRiportoIntegrativa(172, 2, 135);
            controllaRiportoIntegrativa(172, 4, 137);
            controllaRiportoIntegrativa(172, 5, 138);

            controllaRiportoIntegrativa(173, 2, 140);
            controllaRiportoIntegrativa(173, 4, 142);
            controllaRiportoIntegrativa(173, 5, 143);

            controllaRiportoIntegrativa(174, 2, 144);
            controllaRiportoIntegrativa(174, 4, 145);
            controllaRiportoIntegrativa(174, 5, 146);

            controllaRiportoIntegrativa(176, 2, 150);
            controllaRiportoIntegrativa(176, 4, 151);
            controllaRiportoIntegrativa(176, 5, 152);
        }
        else {
            // Covers rows 171 to 177; row 178 is left out because it holds the total.
            for(int i = 171; i < 178; i++)
                    controllaTotaleIntegrativa(i);

            int colonnaDic = 2;
            int colonnaCon = 4;
            int colonnaRegioneDic = 1;
            int colonnaRegioneCon = 3;
            int riga = 172;
            // Row 172 column 1 holds the declarant's region code, tied to the column 2 amount;
            // column 3 holds the spouse's, tied to column 4.
            verificaCodiceRegioneIntegrativa(riga, colonnaRegioneDic, L(ID_PROSPETTO, riga, colonnaDic), 'D');
            verificaCodiceRegioneIntegrativa(riga, colonnaRegioneCon, L(ID_PROSPETTO, riga, colonnaCon), 'C');

            riga = 173;
            // Row 173 follows the same column layout for the municipal code.
            verificaCodiceComuneIntegrativa(riga, colonnaRegioneDic, L(ID_PROSPETTO, riga, colonnaDic), 'D');
            verificaCodiceComuneIntegrativa(riga, colonnaRegioneCon, L(ID_PROSPETTO, riga, colonnaCon), 'C');
        }

        // Taken after the copies above; row 177 is not part of the sum.
        long totaleRimborso = calcolaTotaleIntegrativa(ID_PROSPETTO);

        String codiceTotale = creaCodiceMod1(ID_PROSPETTO, 178, colonnaTotale);
        // Without a substitute, 178/5 must be 0 (a positive declared value is 2637), and the total
        // moves to 179/5 only above 12: e.g. 12 gives 0, 13 gives 13. With a substitute, 179/5
        // stays 0.
        if(dipSenzaSost) {
            if(L(codiceTotale) > 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "2637", ID_PROSPETTO, "", "");

            rigo_178_5 = 0;
            if(totaleRimborso > 12)
                rigo_179_5 = totaleRimborso;
            else
                rigo_179_5 = 0;
        }
        else
            rigo_178_5 = totaleRimborso;

        inserisciCampo(codiceTotale, rigo_178_5);
        if(L(codiceTotale) != rigo_178_5)
            DIA(d.getInf().CONFERMA, "1018", codiceTotale, S(codiceTotale), rigo_178_5);

        String codice = creaCodiceMod1(ID_PROSPETTO, 179, colonnaTotale);
        inserisciCampo(codice, rigo_179_5);
        if(L(codice) != rigo_179_5)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), rigo_179_5);
    }

    /**
     * Column 5 is column 2 plus column 4, e.g. 30 and 15 give 45, with 1018 at CONFERMA level on
     * mismatch.
     */
    private void controllaTotaleIntegrativa(int rigo) {
        int colonnaDic = 2;
        int colonnaCon = 4;
        int colonnaTotale = 5;
        long calcolato = L(ID_PROSPETTO, rigo, colonnaDic) + L(ID_PROSPETTO, rigo, colonnaCon);
        String codice = creaCodiceMod1(ID_PROSPETTO, rigo, colonnaTotale);
        inserisciCampo(codice, calcolato);
        long dichiarato = L(codice);
        if(dichiarato != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, String.valueOf(dichiarato), calcolato);
    }

    /**
     * Copies FM module row 1 column colFM into the PL cell. Mismatches are blocking 2632, unlike
     * the CONFERMA checks of the path without FM.
     */
    private void controllaRiportoIntegrativa(int rigaPL, int colPL, int colFM) {
        String codice = creaCodiceMod1(ID_PROSPETTO, rigaPL, colPL);
        long calcolato = L("FM", 1, colFM);
        inserisciCampo(codice, calcolato);
        long dichiarato = L(codice);
        if(dichiarato != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "2632", codice, String.valueOf(dichiarato), calcolato);
    }

    /**
     * With a zero amount, the code field must be absent (2639 if present). Otherwise, the expected
     * code is the value at column 1 of the subject's ADDREG row, and a different value is 2640.
     */
    private void verificaCodiceRegioneAddizionalePL(int riga, int colonna, long somma_importi, char tipoDic) {
        String codice = creaCodiceMod1(ID_PROSPETTO, riga, colonna);
        String codice_reg_com = "";

        if(somma_importi == 0) {
            if(doc.esisteCampo(codice))
                DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
        }
        else {
            codice_reg_com = getCodiceRegioneAddizionale(tipoDic);
            inserisciCampo(codice, S(codice_reg_com));
            if(!S(codice).equals(S(codice_reg_com)))
                DIA(d.getInf().CONFERMA, "2640", codice, S(codice), codice_reg_com);
        }
    }

    /**
     * Same rule as the PL version, but the expected region code comes from the header for the
     * subject chosen by 'D' or any other char.
     */
    private void verificaCodiceRegioneIntegrativa(int riga, int colonna, long importo, char tipoDic) {
        String codice = creaCodiceMod1(ID_PROSPETTO, riga, colonna);
        String codice_reg_com = "";
        DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);

        if(importo == 0) {
            if(doc.esisteCampo(codice))
                DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
        }
        else {
            codice_reg_com = datiFrontespizio.getCodiceRegioneAddizionale(tipoDic == 'D' ? Soggetto.DIC : Soggetto.CON);
            inserisciCampo(codice, codice_reg_com);
            if(!S(codice).equals(codice_reg_com))
                DIA(d.getInf().CONFERMA, "2640", codice, S(codice), codice_reg_com);
        }
    }

    /**
     * Municipal counterpart of the check above; the expected value is the header's municipal code
     * for the subject.
     */
    private void verificaCodiceComuneIntegrativa(int riga, int colonna, long importo, char tipoDic) {
        String codice = creaCodiceMod1(ID_PROSPETTO, riga, colonna);
        String codice_com_com = "";
        DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);

        if(importo == 0) {
            if(doc.esisteCampo(codice))
                DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
        }
        else {
            codice_com_com = datiFrontespizio.getCodiceComuneAddizionale(tipoDic == 'D' ? Soggetto.DIC : Soggetto.CON);
            inserisciCampo(codice, codice_com_com);
            if(!S(codice).equals(codice_com_com))
                DIA(d.getInf().CONFERMA, "2640", codice, S(codice), codice_com_com);
        }
    }

    /**
     * Same pattern for the municipal saldo code, taken from column 1 of the subject's ADDCOM row,
     * with mismatch code 2221.
     */
    private void verificaCodiceComuneAddizionaleSaldoPL(int riga, int colonna, long somma_importi, char tipoDic) {
        String codice = creaCodiceMod1(ID_PROSPETTO, riga, colonna);
        String codice_reg_com = "";

        if(somma_importi == 0) {
            if(doc.esisteCampo(codice))
                DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
        }
        else {
            codice_reg_com = getCodiceComuneAddizionaleSaldo(tipoDic);

            inserisciCampo(codice, S(codice_reg_com));
            if(!S(codice).equals(S(codice_reg_com)))
                DIA(d.getInf().CONFERMA, "2221", codice, S(codice), codice_reg_com);
        }
    }

    /**
     * Returns a field code, not a value: column 1 of the subject's ADDREG row, where 'D' selects
     * the declarant and any other char the spouse.
     */
    private String getCodiceRegioneAddizionale(char tipoDic) {
        Soggetto soggetto = tipoDic == 'D' ? Soggetto.DIC : Soggetto.CON;
        int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ADDREG);
        return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
    }

    /**
     * Field code of column 1 of the subject's ACCONTOADDCOM row, chosen by the same 'D' rule.
     */
    private String getCodiceComuneAddizionaleAcconto(char tipoDic) {
        Soggetto soggetto = tipoDic == 'D' ? Soggetto.DIC : Soggetto.CON;
        int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ACCONTOADDCOM);
        return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
    }

    /**
     * Field code of column 1 of the subject's ADDCOM row, chosen by the same 'D' rule.
     */
    private String getCodiceComuneAddizionaleSaldo(char tipoDic) {
        Soggetto soggetto = tipoDic == 'D' ? Soggetto.DIC : Soggetto.CON;
        int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ADDCOM);
        return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
    }

    /**
     * Reports codErr on the first code when only some of the listed fields exist; all present or
     * none present passes, and an empty array never reports.
     */
    private void controllaCampi(String[] codiceCampo, String codErr) {
        int nCampi = 0;
        for (int i = 0; i < codiceCampo.length; ++i) {
            if (doc.esisteCampo(codiceCampo[i]))
                nCampi += 1;
        }
        if((nCampi != 0) && (nCampi != codiceCampo.length))
            DIA(d.getInf().BLOCCANTE_NO_BP, codErr, codiceCampo[0], "", "");
    }

    /**
     * True as soon as any PR row from 1 to 60 in the column is nonzero; rows beyond 60 are never
     * examined.
     */
    public boolean presenzaPR(int colonna) {
        for(int indriga = 1; indriga <= 60; indriga++) {
            if(D(ID_PROSPETTO_RIDETERM, indriga, colonna) != 0)
                return true;
        }
        return false;
    }

    /**
     * Full PL liquidation, then PR when redetermination applies. Rows 138 and 139 are copied from
     * PR for every subject, whether or not PR was liquidated.
     */
    private void liquidaSoggetto(Soggetto soggetto) {
        ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, soggetto, varGlob, aliquote);
        pl.liquida();
        if(rideterminazione(soggetto)) {
            ProspettoPR pr = new ProspettoPR(d, doc, ID_PROSPETTO_RIDETERM, soggetto, varGlob, aliquote);
            pr.liquida();
        }
        liquidaRedditoCasiParticolari(soggetto);
    }

    /**
     * Only the header value 1 marks a supplementary return.
     */
    private boolean isIntegrativa() {
        return new DatiFrontespizio(doc).getIntegrativa() == 1;
    }

    /**
     * True when either no-substitute flag is set, whereas liquidaOperazioniConguaglio also
     * requires the two flags to agree.
     */
    private boolean isSenzaSostituto() {
        return new DatiFrontespizio(doc).isModNoSost() || new DatiFrontespizio(doc).isDipNoSost();
    }

    /**
     * Rows 231–245 belong only to ordinary returns without a substitute. On a supplementary
     * return, the section gives 2635 and the method stops. With a substitute, it gives 2635 unless
     * isAssistenza returns true, and the method stops either way. Otherwise, each subject's F24
     * debt is split across instalment and tax rows, and the unpaid remainder of the instalments is
     * kept in rows 141–143.
     */
    private void liquidaF24SenzaSostituto() {
        String MOD_1 = Codice.creaModulo(1);
        boolean esisteSezione = doc.esisteSezione("PL", 231, 245);
        if(isIntegrativa()) {
            if(esisteSezione)
                DIA(d.getInf().BLOCCANTE_NO_BP, "2635", "PL", "", "");
            return;
        }

        if(!isSenzaSostituto()) {
            if(!isAssistenza() && esisteSezione)
                DIA(d.getInf().BLOCCANTE_NO_BP, "2635", "PL", "", "");
            return;
        }

        DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
        String rigo_232_3 = "";
        String rigo_233_3 = "";
        String rigo_236_3 = "";
        String rigo_241_3 = "";
        String rigo_242_3 = "";
        String rigo_243_3 = "";

        // Column 3 codes start from the header values for each subject; the joint-return logic
        // below may move or zero them.
        rigo_232_3 = frontespizio.getCodiceRegioneAddizionale(Soggetto.DIC);
        rigo_233_3 = frontespizio.getCodiceComuneAddizionale(Soggetto.DIC);
        rigo_236_3 = frontespizio.getCodiceComuneAddizionaleAcconto(Soggetto.DIC);
        rigo_241_3 = frontespizio.getCodiceRegioneAddizionale(Soggetto.CON);
        rigo_242_3 = frontespizio.getCodiceComuneAddizionale(Soggetto.CON);
        rigo_243_3 = frontespizio.getCodiceComuneAddizionaleAcconto(Soggetto.CON);

        DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
        DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);
        long saldoContabileDichiarante = datiProspettoDic.calcolaSaldoContabile(false);
        long saldoContabileConiuge = datiProspettoCon.calcolaSaldoContabile(false);
        long saldoComplessivo = saldoContabileDichiarante + saldoContabileConiuge;

        // Rows 95 and 115, and rows 101 and 121, are summed into 244 and 245 whatever the sign of
        // the balance.
        long Rigo_244 = L(ID_PROSPETTO, 95, 7) + L(ID_PROSPETTO, 115, 7);
        long Rigo_245 = L(ID_PROSPETTO, 101, 7) + L(ID_PROSPETTO, 121, 7);

        long Rigo_231 = 0;
        long Rigo_232 = 0;
        long Rigo_233 = 0;
        long Rigo_234 = 0;
        long Rigo_235 = 0;
        long Rigo_236 = 0;
        long Rigo_237 = 0;
        long Rigo_238 = 0;
        long Rigo_239 = 0;
        long Rigo_241 = 0;
        long Rigo_242 = 0;
        long Rigo_243 = 0;

        long rigo_141_1 = 0;
        long rigo_141_2 = 0;
        long rigo_142_1 = 0;
        long rigo_142_2 = 0;
        long rigo_143_1 = 0;
        long rigo_143_2 = 0;

                // With a non-negative combined balance, rows 231–243 stay 0, and rows 141–143
                // carry column 7 of rows 94/114, 100/120 and 97/117 in full.
                if(saldoComplessivo >= 0) {
                    rigo_141_1 = L(ID_PROSPETTO, 94, 7);
                    rigo_141_2 = L(ID_PROSPETTO, 114, 7);
                    rigo_143_1 = L(ID_PROSPETTO, 100, 7);
                    rigo_143_2 = L(ID_PROSPETTO, 120, 7);
                    rigo_142_1 = L(ID_PROSPETTO, 97, 7);
                    rigo_142_2 = L(ID_PROSPETTO, 117, 7);
                }
                else {
                    long tot_F24_Max_Dichiarante = 0;
                    long tot_F24_Max_Coniuge = 0;
                    long tot_F24_Dichiarante = 0;
                    long tot_F24_Coniuge = 0;

                    // Only a negative F24-variant balance becomes an amount to pay, taken as its
                    // magnitude.
                    long saldoContabileDichiaranteF24 = datiProspettoDic.calcolaSaldoContabile(true);
                    if(saldoContabileDichiaranteF24 < 0)
                        tot_F24_Max_Dichiarante = Math.abs(saldoContabileDichiaranteF24);
                    long saldoContabileConiugeF24 = datiProspettoCon.calcolaSaldoContabile(true);
                    if(saldoContabileConiugeF24 < 0)
                        tot_F24_Max_Coniuge = Math.abs(saldoContabileConiugeF24);

                    long saldoComplessivoF24 = saldoContabileDichiaranteF24 + saldoContabileConiugeF24;

                    // If both balances are non-positive and at least one is negative, each subject
                    // pays its own amount. If the signs differ, the debtor's amount is reduced by
                    // the other's credit, never below 0: e.g. declarant -50 and spouse +20 give 30
                    // and 0. Both positive leaves both at 0.
                    if((saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 < 0) || (saldoContabileDichiaranteF24 == 0 && saldoContabileConiugeF24 < 0) || (saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 == 0)) {
                        tot_F24_Dichiarante = tot_F24_Max_Dichiarante;
                        tot_F24_Coniuge = tot_F24_Max_Coniuge;
                    }

                    if( saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 > 0)
                        tot_F24_Dichiarante = Math.max(tot_F24_Max_Dichiarante - saldoContabileConiugeF24, 0);

                    if( saldoContabileDichiaranteF24 > 0 && saldoContabileConiugeF24 < 0)
                        tot_F24_Coniuge = Math.max(tot_F24_Max_Coniuge - saldoContabileDichiaranteF24, 0);

                    long residuo = 0;
                    //dichiarante
                    long F24_Rigo_93 = Math.min(L(ID_PROSPETTO, 93, 7), tot_F24_Dichiarante);
                    residuo = Math.max(tot_F24_Dichiarante - F24_Rigo_93, 0);

                    long F24_Rigo_97 = Math.min(L(ID_PROSPETTO, 97, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_97, 0);

                    long F24_Rigo_92 = Math.min(L(ID_PROSPETTO, 92, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_92, 0);

                    long F24_Rigo_91 = Math.min(L(ID_PROSPETTO, 91, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_91, 0);

                    long F24_Rigo_94 = Math.min(L(ID_PROSPETTO, 94, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_94, 0);

                    long F24_Rigo_96 = Math.min(L(ID_PROSPETTO, 96, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_96, 0);

                    long F24_Rigo_98 = Math.min(L(ID_PROSPETTO, 98, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_98, 0);

                    long F24_Rigo_99 = Math.min(L(ID_PROSPETTO, 99, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_99, 0);

                    long F24_Rigo_100 = Math.min(L(ID_PROSPETTO, 100, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_100, 0);

                    //coniuge
                    residuo = 0;
                    long F24_Rigo_113 = Math.min(L(ID_PROSPETTO, 113, 7), tot_F24_Coniuge);
                    residuo = Math.max(tot_F24_Coniuge - F24_Rigo_113, 0);

                    long F24_Rigo_117 = Math.min(L(ID_PROSPETTO, 117, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_117, 0);

                    long F24_Rigo_112 = Math.min(L(ID_PROSPETTO, 112, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_112, 0);

                    long F24_Rigo_111 = Math.min(L(ID_PROSPETTO, 111, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_111, 0);

                    long F24_Rigo_114 = Math.min(L(ID_PROSPETTO, 114,7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_114, 0);

                    long F24_Rigo_116 = Math.min(L(ID_PROSPETTO, 116, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_116, 0);

                    long F24_Rigo_118 = Math.min(L(ID_PROSPETTO, 118, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_118, 0);

                    long F24_Rigo_119 = Math.min(L(ID_PROSPETTO, 119, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_119, 0);

                    long F24_Rigo_120 = Math.min(L(ID_PROSPETTO, 120, 7), residuo);
                    residuo = Math.max(residuo - F24_Rigo_120, 0);

                    // Each of rows 231–239 adds the declarant and spouse shares of the same row
                    // pair, e.g. 231 from rows 91 and 111.
                    Rigo_231 = F24_Rigo_91 + F24_Rigo_111;
                    Rigo_232 = F24_Rigo_92 + F24_Rigo_112;
                    Rigo_233 = F24_Rigo_93 + F24_Rigo_113;
                    Rigo_234 = F24_Rigo_94 + F24_Rigo_114;
                    Rigo_235 = F24_Rigo_96 + F24_Rigo_116;
                    Rigo_236 = F24_Rigo_97 + F24_Rigo_117;
                    Rigo_237 = F24_Rigo_98 + F24_Rigo_118;
                    Rigo_238 = F24_Rigo_99 + F24_Rigo_119;
                    Rigo_239 = F24_Rigo_100 + F24_Rigo_120;

                    // Rows 141–143 keep the part of the instalment rows not paid through F24, e.g.
                    // row 94 at 80 with 60 assigned leaves 20 in 141/1.
                    rigo_141_1 = L(ID_PROSPETTO, 94, 7) - F24_Rigo_94;
                    rigo_141_2 = L(ID_PROSPETTO, 114, 7) - F24_Rigo_114;
                    rigo_143_1 = L(ID_PROSPETTO, 100, 7) - F24_Rigo_100;
                    rigo_143_2 = L(ID_PROSPETTO, 120, 7) - F24_Rigo_120;
                    rigo_142_1 = L(ID_PROSPETTO, 97, 7) - F24_Rigo_97;
                    rigo_142_2 = L(ID_PROSPETTO, 117,7) - F24_Rigo_117;

                    // Checked here for the negative branch; the end of the method checks the same
                    // rows again with the same values, which also covers the non-negative branch.
                    String codice = creaCodiceMod1(ID_PROSPETTO, 141, 1);
                    inserisciCampo(codice, rigo_141_1);
                    controllaUguaglianza(codice, rigo_141_1, d.getInf().CONFERMA);
                    codice = creaCodiceMod1(ID_PROSPETTO, 141, 2);
                    inserisciCampo(codice, rigo_141_2);
                    controllaUguaglianza(codice, rigo_141_2, d.getInf().CONFERMA);

                    codice = creaCodiceMod1(ID_PROSPETTO, 142, 1);
                    inserisciCampo(codice, rigo_142_1);
                    controllaUguaglianza(codice, rigo_142_1, d.getInf().CONFERMA);
                    codice = creaCodiceMod1(ID_PROSPETTO, 142, 2);
                    inserisciCampo(codice, rigo_142_2);
                    controllaUguaglianza(codice, rigo_142_2, d.getInf().CONFERMA);

                    codice = creaCodiceMod1(ID_PROSPETTO, 143, 1);
                    inserisciCampo(codice, rigo_143_1);
                    controllaUguaglianza(codice, rigo_143_1, d.getInf().CONFERMA);
                    codice = creaCodiceMod1(ID_PROSPETTO, 143, 2);
                    inserisciCampo(codice, rigo_143_2);
                    controllaUguaglianza(codice, rigo_143_2, d.getInf().CONFERMA);

                    // For a joint return, each code pair (232/241, 233/242, 236/243) is
                    // reconciled. Two different nonzero codes split the amount, each row keeping
                    // only its own subject's share, e.g. 233 only row 93. Equal codes zero the
                    // spouse code, so the combined amount stays on the declarant row. A declarant
                    // code of "0" takes the spouse code.
                    if(new DatiFrontespizio(doc).isCongiunta()) {
                        if (!rigo_233_3.equals("0") && !rigo_242_3.equals("0")) {
                            if (!rigo_233_3.equals(rigo_242_3)) {
                                Rigo_233 = F24_Rigo_93;
                                Rigo_242 = F24_Rigo_113;
                            } else
                                rigo_242_3 = "0";
                        } else if (rigo_233_3.equals("0")) {
                            rigo_233_3 = rigo_242_3;
                            rigo_242_3 = "0";
                        }

                        if (!rigo_236_3.equals("0") && !rigo_243_3.equals("0")) {
                            if (!rigo_236_3.equals(rigo_243_3)) {
                                Rigo_236 = F24_Rigo_97;
                                Rigo_243 = F24_Rigo_117;
                            } else
                                rigo_243_3 = "0";
                        } else if (rigo_236_3.equals("0")) {
                            rigo_236_3 = rigo_243_3;
                            rigo_243_3 = "0";
                        }

                        if (!rigo_232_3.equals("0") && !rigo_241_3.equals("0")) {
                            if (!rigo_232_3.equals(rigo_241_3)) {
                                Rigo_232 = F24_Rigo_92;
                                Rigo_241 = F24_Rigo_112;
                            } else
                                rigo_241_3 = "0";
                        } else if (rigo_232_3.equals("0")) {
                            rigo_232_3 = rigo_241_3;
                            rigo_241_3 = "0";
                        }
                    }
                }

        // Every row from 231 to 245 column 4 is inserted and checked, as 0 when not computed.
        String codice = creaCodiceMod1(ID_PROSPETTO, 231, 4);
        inserisciCampo(codice, Rigo_231);
        controllaUguaglianza(codice, Rigo_231, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 232, 4);
        inserisciCampo(codice, Rigo_232);
        controllaUguaglianza(codice, Rigo_232, d.getInf().CONFERMA);
        // A code column is forced to "0" when the amount field in column 4 is absent, then
        // inserted and compared exactly, with 1017 on mismatch.
        codice = creaCodiceMod1(ID_PROSPETTO, 232, 3);
        if(!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 232, 4)))
            rigo_232_3 = "0";
        inserisciCampo(codice, rigo_232_3);
        if (!S(codice).equals(rigo_232_3))
            DIA(d.getInf().CONFERMA, "1017", codice,  S(codice), rigo_232_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 233, 4);
        inserisciCampo(codice, Rigo_233);
        controllaUguaglianza(codice, Rigo_233, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 233, 3);
        if(!doc.esisteCampo("PL233004" + MOD_1))
            rigo_233_3 = "0";
        inserisciCampo(codice, rigo_233_3);
        if (!S(codice).equals(rigo_233_3))
            DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_233_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 234, 4);
        inserisciCampo(codice, Rigo_234);
        controllaUguaglianza(codice, Rigo_234, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 235, 4);
        inserisciCampo(codice, Rigo_235);
        controllaUguaglianza(codice, Rigo_235, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 236, 4);
        inserisciCampo(codice, Rigo_236);
        controllaUguaglianza(codice, Rigo_236, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 236, 3);
        if(!doc.esisteCampo("PL236004" + MOD_1))
            rigo_236_3 = "0";
        inserisciCampo(codice, rigo_236_3);
        if (!S(codice).equals(rigo_236_3))
            DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_236_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 237, 4);
        inserisciCampo(codice, Rigo_237);
        controllaUguaglianza(codice, Rigo_237, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 238, 4);
        inserisciCampo(codice, Rigo_238);
        controllaUguaglianza(codice, Rigo_238, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 239, 4);
        inserisciCampo(codice, Rigo_239);
        controllaUguaglianza(codice, Rigo_239, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 241, 4);
        inserisciCampo(codice, Rigo_241);
        controllaUguaglianza(codice, Rigo_241, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 241, 3);
        if(!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 241, 4)))
            rigo_241_3 = "0";
        inserisciCampo(codice, rigo_241_3);
        if (!S(codice).equals(rigo_241_3))
            DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_241_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 242, 4);
        inserisciCampo(codice, Rigo_242);
        controllaUguaglianza(codice, Rigo_242, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 242, 3);
        if(!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 242, 4)))
            rigo_242_3 = "0";
        inserisciCampo(codice, rigo_242_3);
        if (!S(codice).equals(rigo_242_3))
            DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_242_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 243, 4);
        inserisciCampo(codice, Rigo_243);
        controllaUguaglianza(codice, Rigo_243, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 243, 3);
        if(!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 243, 4)))
            rigo_243_3 = "0";
        inserisciCampo(codice, rigo_243_3);
        if (!S(codice).equals(rigo_243_3))
            DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_243_3);

        codice = creaCodiceMod1(ID_PROSPETTO, 244, 4);
        inserisciCampo(codice, Rigo_244);
        controllaUguaglianza(codice, Rigo_244, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 245, 4);
        inserisciCampo(codice, Rigo_245);
        controllaUguaglianza(codice, Rigo_245, d.getInf().CONFERMA);

        // Rows 141–143 are inserted and checked here on both branches, using the full or the
        // reduced instalment values.
        codice = creaCodiceMod1(ID_PROSPETTO, 141, 1);
        inserisciCampo(codice, rigo_141_1);
        controllaUguaglianza(codice, rigo_141_1, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 141, 2);
        inserisciCampo(codice, rigo_141_2);
        controllaUguaglianza(codice, rigo_141_2, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 142, 1);
        inserisciCampo(codice, rigo_142_1);
        controllaUguaglianza(codice, rigo_142_1, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 142, 2);
        inserisciCampo(codice, rigo_142_2);
        controllaUguaglianza(codice, rigo_142_2, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 143, 1);
        inserisciCampo(codice, rigo_143_1);
        controllaUguaglianza(codice, rigo_143_1, d.getInf().CONFERMA);
        codice = creaCodiceMod1(ID_PROSPETTO, 143, 2);
        inserisciCampo(codice, rigo_143_2);
        controllaUguaglianza(codice, rigo_143_2, d.getInf().CONFERMA);
    }

    /**
     * Computes first and second instalments per subject from the row 60 differences (PR instead of
     * PL when redetermined) and checks rows 94/95 and 114/115 column 7 with a tolerance of 1. When
     * the header marks the taxpayer as deceased, every instalment stays 0 and both tolerances drop
     * to 0.
     */
    private void liquidaAcconti() {
        double accontoTotDic = 0;
        double accontoTotCon = 0;
        double accontoTot = 0;
        // A tolerance of 1 allows a one-unit gap between declared and computed amounts; it drops
        // to 0 below when no instalment base was found.
        int tolleranzaDic = 1;
        int tolleranzaCon = 1;
        double diffDichiarante = D(ID_PROSPETTO, 60, 1);
        double diffConiuge = D(ID_PROSPETTO, 60, 2);
        String quadroFDich = QuadroContabile.QUADROF.getValore(Soggetto.DIC);
        String quadroFCon = QuadroContabile.QUADROF.getValore(Soggetto.CON);
        // Quadro F row 6 column 1 at 1 cancels the subject's instalment; a column 2 value of 51 or
        // more caps it.
        int noAccontoDich = I(quadroFDich, 6, 1);
        int noAccontoCon = I(quadroFCon, 6, 1);
        double minoreAccontoDich = D(quadroFDich, 6, 2);
        double minoreAccontoCon = D(quadroFCon, 6, 2);

        long primoAccontoDich = 0;
        long primoAccontoCon = 0;
        long secondoAccontoDich = 0;
        long secondoAccontoCon = 0;

        DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
        if (!frontespizio.isDefunto()) {

            if(rideterminazione(Soggetto.DIC))
                diffDichiarante = D(ID_PROSPETTO_RIDETERM, 60, 1);
            if(rideterminazione(Soggetto.CON))
                diffConiuge = D(ID_PROSPETTO_RIDETERM, 60, 2);

            // Both subjects get a base only if their own difference is at least 52, e.g. 51 gives
            // 0.
            if ((diffDichiarante > 0 && diffConiuge > 0)) {    //se entrambi i soggetti hanno differenza positiva
                accontoTotDic = diffDichiarante >= 52 ? diffDichiarante : 0; //solo se il rigo 60 è almeno 52
                accontoTotCon = diffConiuge >= 52 ? diffConiuge : 0; //solo se il rigo 60 è almeno 52
                if (noAccontoDich == 1)   //no acconto
                    accontoTotDic = 0;
                if (noAccontoCon == 1)
                    accontoTotCon = 0;
                if (minoreAccontoDich >= 51) //minore acconto se almeno 51 euro
                    accontoTotDic = Math.min(accontoTotDic, minoreAccontoDich); //si considera il minore tra acconto calcolato e minore acconto indicato
                if (minoreAccontoCon >= 51)
                    accontoTotCon = Math.min(accontoTotCon, minoreAccontoCon);
                if (accontoTotDic < 257.52) {  //se l'acconto totale è minore di 257,52 euro si versa interamente come secondo acconto
                    primoAccontoDich = 0;
                    secondoAccontoDich = Math.round (accontoTotDic);
                }
                else {  //acconto suddiviso in 2 rate
                    // E.g. 300 splits into 120 and 180. Each share is rounded on its own, so
                    // 257.75 gives 103 and 155, which sum to 258.
                    primoAccontoDich = Math.round (0.40 * accontoTotDic);
                    secondoAccontoDich = Math.round (0.60 * accontoTotDic);
                }
                if (accontoTotCon < 257.52f) {
                    primoAccontoCon = 0;
                    secondoAccontoCon = Math.round (accontoTotCon);
                }
                else {
                    primoAccontoCon = Math.round (0.40 * accontoTotCon);
                    secondoAccontoCon = Math.round (0.60 * accontoTotCon);
                }
            }

            // The base is the sum of both differences, so the other subject's negative value
            // lowers it. E.g. 300 and -100 give 200, below 257.52, so the whole 200 is the
            // positive subject's second instalment.
            if ((diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0)) {    //se solo uno dei soggetti ha differenza positiva
                double totRigoDifferenza = diffDichiarante + diffConiuge;
                accontoTot = totRigoDifferenza >= 52 ? totRigoDifferenza : 0; //solo se il rigo 60 è almeno 52
                if (diffDichiarante > 0) {
                    if (noAccontoDich == 1)   //no acconto
                        accontoTot = 0;
                    if (minoreAccontoDich >= 51) //minore acconto se almeno 51 euro
                        accontoTot = Math.min(accontoTot, minoreAccontoDich); //si considera il minore tra acconto calcolato e minore acconto indicato
                    if (accontoTot < 257.52) { //se l'acconto totale è minore di 257,52 euro si versa interamente come secondo acconto
                        primoAccontoDich = 0;
                        secondoAccontoDich = Math.round (accontoTot);
                    }
                    else {    //acconto suddiviso in 2 rate
                        primoAccontoDich = Math.round (0.40 * accontoTot);
                        secondoAccontoDich = Math.round (0.60 * accontoTot);
                    }
                }
                if (diffConiuge > 0) {
                    if (noAccontoCon == 1)   //no acconto
                        accontoTot = 0;
                    if (minoreAccontoCon >= 51) //minore acconto se almeno 51 euro
                        accontoTot = Math.min(accontoTot, minoreAccontoCon); //si considera il minore tra acconto calcolato e minore acconto indicato
                    if (accontoTot < 257.52) {    //se l'acconto totale è minore di 257,52 euro si versa interamente come secondo acconto
                        primoAccontoCon = 0;
                        secondoAccontoCon = Math.round (accontoTot);
                    }
                    else {    //acconto suddiviso in 2 rate
                        primoAccontoCon = Math.round (0.40 * accontoTot);
                        secondoAccontoCon = Math.round (0.60 * accontoTot);
                    }
                }
            }
        }

        // accontoTot is shared, so when exactly one subject is positive with a nonzero base, both
        // tolerances remain 1.
        if(accontoTotDic == 0 && accontoTot == 0)
            tolleranzaDic = 0;

        if(accontoTotCon == 0 && accontoTot == 0)
            tolleranzaCon = 0;

        // A gap up to the tolerance passes: declared 121 against 120 passes with tolerance 1 and
        // is 1018 with tolerance 0.
        String codice = creaCodiceMod1(ID_PROSPETTO, 94, 7);
        inserisciCampo(codice, primoAccontoDich);
        if (Math.abs(D(codice) - primoAccontoDich) > tolleranzaDic)
            DIA(d.getInf().CONFERMA, "1018",codice, S(codice), primoAccontoDich);

        codice = creaCodiceMod1(ID_PROSPETTO, 95, 7);
        inserisciCampo(codice, secondoAccontoDich);
        if (Math.abs(D(codice) - secondoAccontoDich) > tolleranzaDic)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), secondoAccontoDich);

        codice = creaCodiceMod1(ID_PROSPETTO, 114, 7);
        inserisciCampo(codice, primoAccontoCon);
        if (Math.abs(D(codice) - primoAccontoCon) > tolleranzaCon)
            DIA(d.getInf().CONFERMA, "1018", codice,  S(codice),primoAccontoCon);

        codice = creaCodiceMod1(ID_PROSPETTO, 115, 7);
        inserisciCampo(codice, secondoAccontoCon);
        if (Math.abs(D(codice) - secondoAccontoCon) > tolleranzaCon)
            DIA(d.getInf().CONFERMA, "1018",codice,  S(codice),secondoAccontoCon);
    }

    /**
     * Copies PR rows 11 and 60 in the subject's column to PL rows 138 and 139, each checked at
     * CONFERMA level.
     */
    public void liquidaRedditoCasiParticolari(Soggetto soggetto) {
        int colonna = DatiProspettoSoggetto.getNumColonna(soggetto);
        String codice = creaCodiceMod1(ID_PROSPETTO, 138, colonna);
        long calcolato = L(ID_PROSPETTO_RIDETERM, 11, colonna);
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

        codice = creaCodiceMod1(ID_PROSPETTO, 139, colonna);
        calcolato = L(ID_PROSPETTO_RIDETERM, 60, colonna);
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    }

    /**
     * Sum of column 5 of rows 171–176 of the given prospectus; row 177 is not included.
     */
    public long calcolaTotaleIntegrativa(String prospetto) {
        return L(prospetto, 171,5) + L(prospetto, 172,5) + L(prospetto, 173,5) + L(prospetto, 174,5) + L(prospetto, 175,5) + L(prospetto, 176,5);
    }

    /**
     * Redetermination applies when presenzaNatanti is true for the subject's D quadro.
     */
    private boolean rideterminazione(Soggetto soggetto) {
        String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
        return new DatiQuadroD(doc, quadroD).presenzaNatanti();
    }


}
