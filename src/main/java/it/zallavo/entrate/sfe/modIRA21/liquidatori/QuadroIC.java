/*
 * Computes and checks the IRAP IC section of a return held in a ContenutoDocumento, where each
 * field code is "IC" plus a three-digit row, a three-digit column and a fixed suffix.
 * liquidaComponente first has each section object liquidate its rows. It then derives gross
 * production into row 064, runs the cached deduction liquidator and writes net production into row
 * 076. Last, it runs the consistency checks. Those checks rebuild the section objects and read the
 * stored rows back, so they depend on the earlier steps having filled the document.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.ListaVariazioni;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.DeduzioniIrapIC;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.ListaVariazioniDiminuzioneIC;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.ListaVariazioniIC;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.SezioneBancheSoggettiFinanziari;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.SezioneImpreseAssicurazione;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.SezioneImpreseIndustrialiCommerciali;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC.SezioneSocietaRegimeForfettario;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;
import it.zallavo.entrate.sfe.utility.Utility;

public class QuadroIC extends QuadroIRA implements CostantiIRAP {

    /**
     * Holds a ListaVariazioniIC over rows 43 to 52; its getValore total is added into gross
     * production by both gross-production checks.
     */
    ListaVariazioni variazioniInAumento;
    ListaVariazioniDiminuzioneIC variazioniInDiminuzione;
    SezioneBancheSoggettiFinanziari banche;
    SezioneImpreseAssicurazione assicurazioni;
    SezioneSocietaRegimeForfettario forfettario;
    SezioneImpreseIndustrialiCommerciali industrialiCommerciali;
    /**
     * Built lazily by getLiquidatoreUlterioreDeduzione and reused for the rest of the object's
     * life; controllaProduzioneNetta reads its total, so it must be set before that call.
     */
    DeduzioniIrapIC deduzioni;

    public QuadroIC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "IC", quadroDaLiquidare);
    }

    @Override
    protected void liquidaComponente() {
        //5.0] AGGIUSTA IL CODICE I.V.A: SU ZERO INIZIALE
        String codiceIdentificativoSoggetto = "IC00000100000001";
        // Only the first character is stripped, so "0012345" becomes "012345", not "12345".
        if (doc.esisteCampo(codiceIdentificativoSoggetto) && S(codiceIdentificativoSoggetto).startsWith("0")) {
            String codIdSogNormalizzato = S(codiceIdentificativoSoggetto).replaceFirst("0", "");
            doc.inserisciCampo(codiceIdentificativoSoggetto, codIdSogNormalizzato);
        }
        //5] FIRST STEP
        industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali(d, doc, quadro);
        industrialiCommerciali.liquida();
        banche = new SezioneBancheSoggettiFinanziari(d, doc, quadro);
        banche.liquida();
        assicurazioni = new SezioneImpreseAssicurazione(d, doc, quadro);
        assicurazioni.liquida();
        //6] SECONDO STEP
        variazioniInAumento = new ListaVariazioniIC(d, doc, quadro, 43, 52, true, true, L("IC00000200000001"));
        variazioniInAumento.liquidaComponente();
        //7 TERZO STEP
        variazioniInDiminuzione = new ListaVariazioniDiminuzioneIC(d, doc, quadro, 53, 58, true);
        variazioniInDiminuzione.liquida();
        forfettario = new SezioneSocietaRegimeForfettario(d, doc, quadro);
        forfettario.liquida();
        // Needs all section objects and both variation lists liquidated above, because it reads
        // their totals.
        controllaValoreProduzioneLorda();
        // The severity for every later check is CONFERMA when the shared QuadroIX.isCongruenza
        // flag is set, otherwise 4.
        int rc = QuadroIX.isCongruenza ? d.getInf().CONFERMA : 4;
        // Deductions must run after row 064 is written and before controllaProduzioneNetta, which
        // subtracts their total.
        getLiquidatoreUlterioreDeduzione(rc).liquida();
        controllaProduzioneNetta();
        // liquidaCongruenza calls the same cached liquidator's liquida a second time.
        liquidaCongruenza(rc);
    }

    /**
     * The rc given on the first call is baked into the cached object; later calls ignore their rc.
     * If construction throws, the stack trace is printed and the field stays null.
     */
    private DeduzioniIrap getLiquidatoreUlterioreDeduzione(int rc) {
        if (deduzioni == null) {
            try {
                DeduzioniMapping.Deduzioni ded[] = new DeduzioniMapping.Deduzioni[10];
                ded[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
                ded[1] = DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis;
                ded[2] = DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale;
                ded[3] = DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente;
                ded[4] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
                ded[5] = DeduzioniMapping.Deduzioni.DeduzioneContributiaConsorzi;
                ded[6] = DeduzioniMapping.Deduzioni.ulterioreDeduzione;
                ded[7] = DeduzioniMapping.Deduzioni.cooperativeCoopSociali;
                ded[8] = DeduzioniMapping.Deduzioni.DeduzioniArt15Comma4;
                ded[9] = DeduzioniMapping.Deduzioni.quotaEsenteDelleSIIQoSIINQ;
                // Pairs by position: ded[i] maps to the i-th row, so ulterioreDeduzione goes to
                // row 75 and quotaEsenteDelleSIIQoSIINQ goes to row 72.
                DeduzioniMapping deduzioniMapping = new DeduzioniMapping(quadro, ded, new int[]{66, 67, 68, 69, 70, 74, 75, 71, 73, 72});
                deduzioni = new DeduzioniIrapIC(rc, deduzioniMapping, d, doc, quadro, 64, 8_000L, ulterioreDeduzione4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deduzioni;
    }

    private void controllaValoreProduzioneLorda() {
        long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
        long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();
        long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();
        long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();
        long totaleVariazioniInDiminuzione = L("IC05800100000001");
        long valoreProduzione = L("IC06200100000001");
        long retribuzioniCoopConfidi = L("IC06300100000001");
        // Example: A=1000, B=C=D=0, increases=200, IC058=50, IC062=IC063=0, IS089=100, IS090
        // columns 1 to 5 zero, IS090 column 6 = 30, giving 1000+200-50-100+30 = 1080.
        long produzioneLordaCalcolata = produzioneImpreseA + produzioneBancheB + produzioneBancaItaliaC + produzioneAssicurazioniD + variazioniInAumento.getValore() - totaleVariazioniInDiminuzione + valoreProduzione + retribuzioniCoopConfidi - L("IS08900100000001") - L("IS09000100000001") - L("IS09000200000001") - L("IS09000300000001") - L("IS09000400000001") - L("IS09000500000001") + L("IS09000600000001");
        String codiceProduzioneLorda = "IC06400100000001";
        inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
        // Reads the stored value back after writing it. Any difference is reported as blocking
        // error 1018 with the computed value.
        if (L(codiceProduzioneLorda) != produzioneLordaCalcolata) {
            Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
        }
    }

    /**
     * Unlike controllaValoreProduzioneLorda, it builds fresh section objects without calling
     * liquida on them, replaces the fields, writes nothing and reports with the caller's rc.
     */
    private void controllaProdLorda(int rc) {
        industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali(d, doc, quadro);
        banche = new SezioneBancheSoggettiFinanziari(d, doc, quadro);
        assicurazioni = new SezioneImpreseAssicurazione(d, doc, quadro);
        variazioniInAumento = new ListaVariazioniIC(d, doc, quadro, 43, 52, true, true, L("IC00000200000001"));
        long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
        long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();
        long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();
        long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();
        long valoreProduzione = L("IC06200100000001");
        long retribuzioniCoopConfidi = L("IC06300100000001");
        long totaleVariazioniInDiminuzione = L("IC05800100000001");
        long produzioneLordaCalcolata = produzioneImpreseA + produzioneBancheB + produzioneBancaItaliaC + produzioneAssicurazioniD + variazioniInAumento.getValore() - totaleVariazioniInDiminuzione + valoreProduzione + retribuzioniCoopConfidi - L("IS08900100000001") - L("IS09000100000001") - L("IS09000200000001") - L("IS09000300000001") - L("IS09000400000001") - L("IS09000500000001") + L("IS09000600000001");
        String codiceProduzioneLorda = "IC06400100000001";
        if (L(codiceProduzioneLorda) != produzioneLordaCalcolata) {
            Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
            DIA(rc, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
        }
    }

    private void controllaProduzioneNetta() {
        final long quotaEstero = L("IC06500100000001");
        // Clamped through getValoreSePositivo. For example, 1080 - 80 - 1200 is negative, so zero
        // is the expected result.
        final long produzioneNettaCalc = getValoreSePositivo(L("IC06400100000001") - quotaEstero - deduzioni.getTotaleDeduzioni());
        final long rigaTotali = 76L;
        // Builds IC07600100000001, the same code evalProduzioneNetta reads and ripulisciCalcolati
        // resets.
        String codiceProduzioneNetta = "IC" + Util.formNum(3, rigaTotali) + "001" + "00000001";
        inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
        final long produzioneNetta = L(codiceProduzioneNetta);
        if (produzioneNetta != produzioneNettaCalc) {
            Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
        }
    }

    @Override
    public void liquidaCongruenza(int rc) {
        // Runs the cached deduction liquidator again before the checks. The order matters only in
        // that controllaProdLorda replaces the section fields.
        getLiquidatoreUlterioreDeduzione(rc).liquida();
        controllaProdLorda(rc);
        controllaRecuperoDeduzioniExtracontabili(rc);
        controllaQuotaDelValoreDellaProduzioneRealizzataEstero(rc);
        controllaVariazioneIas(rc);
    }

    /**
     * Reports 4827 when the amount is negative and Util.isData1MaggioreData2 does not report the
     * B22 period start as later than the given date.
     */
    private void controllaDeterioramentoCrediti(int rc, String codice, String data) {
        String inizioPeriodoImposta = "B22";
        if (L(codice) < 0 && !Util.isData1MaggioreData2(S(inizioPeriodoImposta), data)) {
            Utility.stampaErrore(4827, new Exception().getStackTrace()[0]);
            DIA(rc, "4827", codice, S(codice), "");
        }
    }

    private void controllaVariazioneIas(int rc) {
        long importoArt2Co2 = L("IC05600100000001");
        long importoIFRS9 = L("IC05600200000001");
        long importo = L("IC05600300000001");
        // Row 056 column 3 must be at least columns 1 and 2 together. For example, 100 and 50 with
        // column 3 at 120 raises 4828.
        if (importo < importoIFRS9 + importoArt2Co2) {
            Utility.stampaErrore(4828, new Exception().getStackTrace()[0]);
            DIA(rc, "4828", "IC05600300000001", S("IC05600300000001"), "");
        }
    }

    private void controllaQuotaDelValoreDellaProduzioneRealizzataEstero(int rc) {
        String codiceTotaleProduzioneEstero = "IC06500100000001";
        // Fires only when the foreign-quota field exists while the IS rows 011, 013, 014 and 015
        // column 1 sum to zero and IS row 011 column 000 is zero.
        if (doc.esisteCampo(codiceTotaleProduzioneEstero) && L("IS01100100000001") + L("IS01300100000001") + L("IS01400100000001") + L("IS01500100000001") == 0 && L("IS01100000000001") == 0) {
            // quota estero presente senza importi nei corrispondenti righi IS
            Utility.stampaErrore(4646, new Exception().getStackTrace()[0]);
            DIA(rc, "4646", codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));
        }
    }

    private void controllaRecuperoDeduzioniExtracontabili(int rc) {
        // Targets row 000, column 003 of the current quadro; the expected amount comes from the
        // inherited evalRecuperoDeduzioni.
        String codiceRecuperoDeduzioni = quadro + "000" + "003" + "00000001";
        long recuperoDeduzioni = (evalRecuperoDeduzioni());
        if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni) {
            Utility.stampaErrore(4612, new Exception().getStackTrace()[0]);
            DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);
        }
    }

    @Override
    public long evalProduzioneNegativa() {
        // Keeps only losses. For example, 100 - 150 returns -50, while 200 - 50 returns 0.
        long calcolato = L("IC06400100000001") - L("IC06500100000001");
        if (calcolato > 0) {
            calcolato = 0;
        }
        return calcolato;
    }

    @Override
    public long evalProduzioneNetta() {
        // Returns the stored row 076, not a recomputed value, so it reflects
        // controllaProduzioneNetta only after that has run.
        return L("IC07600100000001");
    }

    @Override
    public long evalProduzioneGEIE() {
        return super.evalProduzioneGEIE();
    }

    @Override
    public long evalProduzioneGEIENegativa() {
        return super.evalProduzioneGEIENegativa();
    }

    @Override
    protected void ripulisciCalcolati() {
        inserisciCampo("IC05200100000001", "0");
        inserisciCampo("IC05800100000001", "0");
        inserisciCampo("IC05101900000001", "0");
        inserisciCampo("IC05703100000001", "0");
        inserisciCampo("IC06200100000001", "0");
        inserisciCampo("IC07600100000001", "0");
    }
}
