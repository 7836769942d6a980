/*
 * Liquidates the RP section of the document loaded in doc. preliquidaComponente seeds computed
 * fields with zero, and liquidaComponente then runs the section's steps in a fixed order. Some
 * steps are delegated to section and row helper classes; others are computed here. Every field
 * code is the section letters plus a three-digit row, a three-digit column and an eight-digit
 * module number. Values are read and written through the inherited L, I, D, S and inserisciCampo
 * helpers, and problems are reported through DIA with a severity taken from d.getInf().
 * liquidaRPSezIII_A also fixes the shared quadro field to "RP", and every step after it builds
 * codes with that value.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.modRPF2021.QuadroRPNoResidenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.IVAAcquistoAbiatazioneAB;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2020.Ristrutturazione;
import it.zallavo.entrate.sco.pf2020.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2020.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2020.SpeseArredoGiovani;
import it.zallavo.entrate.sco.pf2020.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Extends Quadro, which supplies everything used here but not declared: the field helpers, the
 * check helpers (DIA, controllaUguaglianza, controllaMoltiplicazione) and the shared quadro, d and
 * doc state.
 */
public class QuadroRP extends Quadro {

    @Override
    protected void preliquidaComponente() {
        // Seeds only module 00000001. liquidaRPSezIII_A writes column 010 of rows 041-047 only for
        // modules where the row exists, so without the row that field stays at this zero.
        inserisciCampo("RP03900100000001", 0.0);
        for (int indriga = 41; indriga <= 47; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "010" + "00000001", 0.0);
        }

        // Row 056 columns 004 and 008 are removed before the RP056 step runs; RP060 later sums
        // these two columns with the other rows.
        doc.dich.eliminaQuadroRigaColonna(quadro, "056", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "056", "008");
        // RP048 columns 001-004 start at zero here, and liquidaRPSezIII_A later writes columns
        // 001-008 from its instalment totals.
        inserisciCampo("RP04800100000001", 0.0);
        inserisciCampo("RP04800200000001", 0.0);
        inserisciCampo("RP04800300000001", 0.0);
        inserisciCampo("RP04800400000001", 0.0);

        inserisciCampo("RP05700300000001", 0.0);
        inserisciCampo("RP05700600000001", 0.0);
        inserisciCampo("RP05800300000001", 0.0);
        inserisciCampo("RP05900300000001", 0.0);
        inserisciCampo("RP06000100000001", 0.0);
        for (int indriga = 61; indriga <= 64; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "009" + "00000001", 0.0);
        }
        inserisciCampo("RP06500100000001", 0.0);
        inserisciCampo("RP06600100000001", 0.0);
        // RP080006 is rewritten with the investment total at the end of liquidaRPSezV_VI.
        inserisciCampo("RP08000600000001", 0.0);
    }

    @Override
    protected void liquidaComponente() {
        // Severity for the non-resident step is CONFERMA, replaced by the value 4 when the
        // ASSISTENZA flag is set.
        int rc = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rc = 4;
        }

        //Non residenti
        new QuadroRPNoResidenti(d, doc, quadro, rc).liquida();

        //Sezione I (Oneri Detraibili)
        Sezione sez = new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
        sez.liquida();

        //Sezione II (Oneri Deducibili)
        liquidaRPSezII();

        //Sezione III-A (Ristrutturazioni Edilizie)
        liquidaRPSezIII_A();

        //Dati ristrutturazione
        sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
        // The row range 41-47 passed here is the same renovation range that liquidaRPSezIII_A has
        // just processed, so this step runs after column 010 and RP048/RP049 have been written.
        sez.liquida();

        // Recomputed with the same rule as rc above, and shared by the two renovation checks that
        // follow.
        int rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        //Ricerca dati ristrutturazione
        sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41,
                47, 51, 53, rcAppo);
        sez.liquida();

        //Verifica Limite Immobili
        sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41, 47, rcAppo);
        sez.liquida();

        //RP056
        new SpesePaceContributivaColonnineRicaricaRPF(d, doc, quadro, 56).liquida();
        //RP057
        new SpeseArredoImmobiliRistrutturati(d, doc, quadro, 57).liquida();
        //RP058
        new SpeseArredoGiovani(d, doc, quadro, 58, new DatiFrontespizio(doc).calcolaEtaContribuente(2016), true).liquida();
        //RP059
        new IVAAcquistoAbiatazioneAB(d, doc, quadro, 59).liquida();

        //RP060
        long calcolato = 0;
        //somma fra RP056004 + RP056008 + RP057003 + RP057006 + RP058003 + RP059003
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            // Sums across every module the declaration holds for this section, not getNumMaxMod().
            // For example, 100 in RP056004 and 200 in RP057003 of module 1, plus 50 in RP058003 of
            // module 2, give 350.
            String modello = Util.formNum(8, indmod);
            calcolato += L(quadro + "056004" + modello) + L(quadro + "056008" + modello) + L(quadro + "057003" + modello)
                    + L(quadro + "057006" + modello) + L(quadro + "058003" + modello) + L(quadro + "059003" + modello);
        }

        // The total is written only into module 00000001.
        String codice = quadro + "060001" + "00000001";
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        //III-C (Spese sostenute per gli interventi di riqualificazione energetica)
        sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
        sez.liquida();

        //Totali spese riqualificazione energetica
        sez = new SezioneTotaliSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61,
                4);
        sez.liquida();

        //Sezione V-VI
        liquidaRPSezV_VI();

        //Sezione VII (Ammontare delle detrazioni rideterminate)
        rcAppo = d.getInf().BLOCCANTE_NO_BP;
        // Section VII and the Campione d'Italia rows share this severity: BLOCCANTE_NO_BP, or 4
        // when ASSISTENZA is set or field B182 holds 7.
        if (d.getInf().ASSISTENZA || I("B182") == 7) {
            rcAppo = 4;
        }

        sez = new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rcAppo);
        sez.liquida();

        //Righe Campione d'Italia
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            // One RigaCampioneItalia is built and liquidated per module, each with the same
            // severity.
            Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, rcAppo);
            rigaCampione.liquida();
        }
    }

    /**
     * Passes the fixed section letters "RP" to Quadro together with the caller's section to
     * liquidate.
     */
    public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RP", quadroDaLiquidare);
    }

    /**
     * Checks rows 022-036 and builds the RP039001 total. That total has three parts: per-module
     * sums of RP022002 and RP026002, a fixed list of single-module fields, and the startup total
     * written to RP034003.
     */
    private void liquidaRPSezII() {
        long somma = 0;
        long somma_startup = 0;
        // Codes 1 to 21 of RP026 column 001 are tracked individually; any other code is still
        // added to the total but not counted per code.
        int N_CODICI = 21;

        //controllo codice quadro/riga RP023/001
        if (L(quadro + "023001" + "00000001") > 1549L) {
            // Reports code 1027 with the field, its value and the limit it exceeds, the same
            // argument pattern used for every limit check below.
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "023001", S(quadro + "023001" + "00000001"),
                    1549L);
        }

        //controllo codice quadro/riga RP024/001
        if (L(quadro + "024001" + "00000001") > 13428L) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "024001", S(quadro + "024001" + "00000001"),
                    13428L);
        }

        // Contatore relativo al numero di ricorrenze, durante il liquidamento, per ogni campo "codice". la posizione zerosima non verra' utilizzata.
        int[] contaCodiceSezII = new int[N_CODICI + 1];
        // Importo complessivo di oneri per ogni "codice"
        double[] importoCodiceSezII = new double[N_CODICI + 1];


        //sommatoria oneri per modulo
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);

            //Spese sanitarie RP022
            if (doc.dich.esisteQuadroRigaModello(quadro, "022", modello)) {
                // A module with row 022 but no column 001 gets 1016 at CONFERMA severity, and its
                // column 002 is not added to somma.
                if (!doc.esisteCampo("RP022001" + modello)) {
                    DIA(d.getInf().CONFERMA, "1016", "RP022001" + modello, "", "");
                } else {
                    somma += L("RP022002" + modello);
                    // When column 001 equals field B2, a warning 4941 is raised but the amount is
                    // still counted.
                    if (S("RP022001" + modello).equals(S("B2")))
                        DIA(d.getInf().WARNING_CONTROLLI, "4941", "RP022001" + modello, S("RP022001" + modello), "");
                }
            }

            //Altri Oneri Deducibili RP026
            if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {
                String quadroRiga = quadro + "026";
                long codice_oneri_deducibili = L(quadroRiga + "001" + modello);
                long importo_oneri_deducibili = L(quadroRiga + "002" + modello);

                // Code and amount must come together: a code without an amount is only a warning,
                // while an amount without a code is blocking.
                if (codice_oneri_deducibili != 0 && importo_oneri_deducibili == 0)
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");

                if (codice_oneri_deducibili == 0 && importo_oneri_deducibili != 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modello, "", "");

                int codice;
                // The loop stops at the matching code. For example, code 7 seen in modules 1 and 3
                // raises 4915 on the second occurrence, and both amounts accumulate in
                // importoCodiceSezII[7].
                for (codice = 1; codice <= N_CODICI; codice++) {
                    if (codice_oneri_deducibili != codice)
                        continue;
                    contaCodiceSezII[codice]++; // incremento il contatore relativo al codice iesimo
                    if (contaCodiceSezII[codice] > 1) { // se piu' di una ricorrenza dello stesso codice viene visualizzato il seguente errore
                        DIA(d.getInf().WARNING_CONTROLLI, "4915", quadroRiga + "001" + modello, "", "");
                    }

                    importoCodiceSezII[codice] += importo_oneri_deducibili;
                    break;
                }

                // Added regardless of whether the code matched, so an amount with code 0 or above
                // 21 still reaches RP039001.
                somma += importo_oneri_deducibili;
            }//If - Esiste il quadro/riga RP026
            {
                // Oneri startup
                String riga = "034";
                // Runs for every module, outside the RP026 check: when column 002 exists without
                // column 001 the result is a 1016, and column 002 always feeds somma_startup.
                String codice = quadro + riga + "001" + modello;
                if (doc.dich.esisteCampo(quadro + riga + "002" + modello) && !doc.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

                somma_startup += L(quadro + riga + "002" + modello);
            }
        }//End For - until numero moduli

        // Codes 6 and 13 share one combined limit of 3615.
        if (importoCodiceSezII[6] + importoCodiceSezII[13] > 3615) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4942", quadro, Util.format(importoCodiceSezII[6] + importoCodiceSezII[13]),
                    3615L);
        }

        // Controlli Erogazioni libere, acconti e contributi risanamento
        long comodo = 0;
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");

        double redditoRiferimentoAgevolazioni = D(qn.redditoRiferimentoAgevolazioni);

        if (!d.getInf().ASSISTENZA) {
            // With reddito 50000 the code-7 limit is 1000; the extra 1 in the test lets 1000.5
            // pass but flags 1002. A negative reddito gives a limit of zero.
            comodo = Math.round(0.02 * redditoRiferimentoAgevolazioni);
            if (comodo < 0)
                comodo = 0;

            if (importoCodiceSezII[7] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[7]), comodo);
            }

            // Code 8 is capped at 10% of reddito, never above 70000; code 12 is capped at 20%,
            // never above 100000. For example, reddito 900000 gives min(70000, 90000) = 70000.
            comodo = Math.min(70000L,
                    Math.round(0.1 * redditoRiferimentoAgevolazioni));
            if (comodo < 0)
                comodo = 0;

            if (importoCodiceSezII[8] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }

            comodo = Math.min(100000L,
                    Math.round(0.2 * redditoRiferimentoAgevolazioni));
            if (comodo < 0)
                comodo = 0;

            if (importoCodiceSezII[12] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[12]), comodo);
            }

        } else {

            // Under ASSISTENZA only the fixed caps apply, code 7 is not checked, and there is no
            // tolerance of 1.
            comodo = 70000L;

            if (importoCodiceSezII[8] > comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }

            comodo = 100000L;

            if (importoCodiceSezII[12] > comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[12]), comodo);
            }
        }

        //Oneri RP027-031
        long limite = 0;
        String non_esclusi = "002";
        String codice;
        // Visits rows 27, 28, 30 and 31. Row 28 gets the 7747 limit and the others 5165; column
        // 001 and one other column are checked against it.
        for (int r = 27; r <= 31; r++) {
            if (r == 29)
                continue;

            if (r == 28) {
                limite = 7747L;
            } else
                limite = 5165L;

            // Row 31 checks column 003 instead of 002; since 31 is the last row, the change never
            // leaks into another row.
            if (r == 31)
                non_esclusi = "003";

            codice = quadro + Util.formNum(3, r) + "001" + "00000001";
            if (L(codice) > limite) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
            }

            codice = quadro + Util.formNum(3, r) + non_esclusi + "00000001";
            if (L(codice) > limite) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
            }

        }

        //Previdenza Complementare
        if (!d.getInf().ASSISTENZA) {
            // Outside ASSISTENZA the row-27 check is delegated, passing the RN total income and
            // RP027 column 000 of module 1.
            Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27, L(qn.complessivo), I("RP02700000000001"));
            previdenzaComplementare.liquida();
        } else {
            // MODELLO ASSISTENZA
            limite = 5165L;
            // The limit becomes 7747 only when RP028 columns 001 and 002 together are below 5165.
            if (L("RP02800100000001") + L("RP02800200000001") < limite)
                limite = 7747L;

            // For example, limit 5165 minus 3000 in RP027001 and 1000 in RP030001 leaves 1165; a
            // requested 1500 then raises 4943.
            long deduzione_fruibile_1 = limite
                    - L("RP02700100000001")
                    - L("RP02800100000001")
                    - L("RP02900100000001")
                    - L("RP03000100000001")
                    - L("RP03100100000001");

            if (deduzione_fruibile_1 < 0) {
                deduzione_fruibile_1 = 0;
            }

            // RP028 contributes its column 002 here, like rows 27 and 30.
            long deduzione_richiesta = L("RP02700200000001")
                    + L("RP02800200000001")
                    + L("RP03000200000001");

            if (deduzione_richiesta > deduzione_fruibile_1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4943", "RP02700200000001",
                        Util.format(deduzione_richiesta), deduzione_fruibile_1);
            }

        }

        Riga speseAcquistoAbitazioniLocazione = new SpeseAcquistoAbitazioniLocazione(d, doc, quadro, 32);
        speseAcquistoAbitazioniLocazione.liquida();

        //RP033003 = RP033001 + RP033002
        codice = quadro + "033003" + "00000001";
        // The total is inserted before it is checked, so RP033003 always holds the computed sum
        // afterwards.
        long calcolato = L(quadro + "033001" + "00000001") + L(quadro + "033002" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

        //Oneri startup
        codice = quadro + "034003" + "00000001";
        // Uses the per-module startup total gathered in the module loop.
        inserisciCampo(codice, somma_startup);
        controllaUguaglianza(codice, somma_startup, d.getInf().CONFERMA);

        codice = quadro + "036003" + "00000001";
        // Outside ASSISTENZA the value is only checked, not inserted. For example, 001 = 100, 002
        // = 5000 and reddito 30000 give 100 + min(5000, 3000) = 3100.
        if (!d.getInf().ASSISTENZA) {
            //RP036003= RP036001+min(RP036002,10% Reddito riferimento agevolazioni)
            calcolato = L("RP03600100000001") + Math.min(L("RP03600200000001"), Math.round(0.1 * redditoRiferimentoAgevolazioni));
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        } else {
            //Modello Assistenza - Somma RP036001+RP036002
            calcolato = L(quadro + "036001" + "00000001") + L(quadro + "036002" + "00000001");
            inserisciCampo(codice, calcolato);
        }

        codice = quadro + "039001" + "00000001";

        // Adds the single-module fields to the per-module amounts from rows 022 and 026; it must
        // run after RP033003, RP034003 and RP036003 are set because it reads them.
        somma += L("RP02100100000001") + L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001")
                + L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001")
                + L("RP03200400000001") + L("RP03300300000001") + L("RP03400300000001") + L("RP03400400000001")
                + L("RP03400500000001") + L("RP03400600000001") + L("RP03600300000001") + L("RP03600400000001");
        inserisciCampo(codice, somma);
        controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
    }

    private void liquidaRPSezIII_A() {
        String codice = "";
        // Overwrites the shared quadro field, so all later steps, including liquidaRPSezV_VI,
        // build codes with "RP".
        quadro = "RP";

        //Ristrutturazioni Edilizie totale rate RP048
        long[] totRate = new long[9];
        totRate[0] = totRate[1] = totRate[2] = totRate[3] = totRate[4] = totRate[5] = totRate[6] = totRate[7] = totRate[8] = 0;
        // Maps the value in column 002 to an RP048 column. For example, value 4 gives
        // indiceRate[4] = 3, so the instalment goes to RP048003. Rows whose column 001 is 2011 or
        // earlier go to column 1 instead, and the value read must lie between 0 and 13.
        int[] indiceRate = {2, 0, 1, 2, 3, 2, 4, 6, 5, 7, 5, 7, 8, 8}; // puntamento per il totRate[]

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = 41; indriga <= 47; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    String quadroRiga = quadro + riga;
                    Ristrutturazione rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod);
                    rigaRP.liquida();

                    //RP$$010 = Rigo precedente $$009/Rate
                    codice = quadroRiga + "010" + modello;

                    double rateazione = 10;
                    // Values 5 to 11 in column 002 spread the expense over 5 instalments, and
                    // every other value over 10. For example, 12000 in column 009 gives 2400 with
                    // value 6 and 1200 with value 3.
                    if (I(quadroRiga + "002" + modello) > 4 && I(quadroRiga + "002" + modello) < 12) {
                        rateazione = 5;
                    }
                    long calcolato = Math.round(D(quadro + riga + "009" + modello) / rateazione);

                    inserisciCampo(codice, calcolato);
                    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

                    //La somma di questi valori andrà a confluire in RP048$$001**
                    if (I(quadroRiga + "001" + modello) > 2011)
                        totRate[indiceRate[I(quadroRiga + "002" + modello)]] += L(codice);
                    else
                        totRate[1] += L(codice);
                }
            }
        }

        // Slot 0 is skipped; columns 001-008 of RP048 receive the totals gathered across all
        // modules and rows.
        for (int c = 1; c < totRate.length; c++) {
            codice = "RP048" + Util.formNum(3, c) + "00000001";
            inserisciCampo(codice, totRate[c]);
            controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);
        }

        // Each RP048 column is multiplied by the rate at the same position. For example, column
        // 003 holding 1000 gives 650 in RP049003.
        double[] percentuali = {0, 0.36, 0.50, 0.65, 0.70, 0.75, 0.80, 0.85, 0.36};
        for (int c = 1; c < percentuali.length; c++) {
            codice = "RP049" + Util.formNum(3, c) + "00000001";
            double calcolato = D("RP048" + Util.formNum(3, c) + "00000001") * percentuali[c];
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
    }

    /**
     * Checks rows 071-083 module by module, then writes the investment total into RP080006 and
     * compares RP080008 with RP080007.
     */
    private void liquidaRPSezV_VI() {
        int[] contaCodiceSezIV = new int[3]; // contatore per i codici 1 e 2
        int indmod;
        int r, i = 0;
        long somma_giorni = 0;
        long investimenti = 0;
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (r = 71; r <= 72; r++) {
                String riga = Util.formNum(3, r);
                String giorni;
                i = 0;
                String perc;
                // Row 71 keeps days in column 002 and percentage in 003; row 72 shifts both left
                // by one, to 001 and 002.
                if (r == 72)
                    i = 1;
                giorni = quadro + riga + Util.formNum(3, 2 - i) + modello;
                perc = quadro + riga + Util.formNum(3, 3 - i) + modello;

                if (r == 71 && doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
                    if (L(quadro + riga + "001" + modello) == 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + modello, "", "");
                    }
                }

                // controllo coerenza fra giorni e percentuale
                if (D(perc) != 0.0 && I(giorni) == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4951", giorni, "", "");

                }
                if (I(giorni) != 0 && D(perc) == 0.0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4952", perc, "", "");
                }
                // Days from both rows of every module are summed and tested against 365 after the
                // loop.
                somma_giorni += I(giorni);
            }
            String riga = "073";
            String codice = quadro + riga + "001" + modello;
            // Column 001 of row 073 is limited to 6318 in every module.
            if (L(codice) > 6318L) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6318L);
            }
            riga = "080";
            // The row-080 checks run only when at least one of columns 001-005 is present in the
            // module.
            if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"001", "002", "003", "004", "005"}, modello)) {
                codice = quadro + riga + "001" + modello;
                if (!doc.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                codice = quadro + riga + "002" + modello;
                if (!doc.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

                // Column 002 below 4 requires columns 003 and 004; otherwise both must be absent,
                // and each one present raises 1300.
                if (L(quadro + riga + "002" + modello) < 4) {
                    codice = quadro + riga + "003" + modello;
                    if (!doc.esisteCampo(codice))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    codice = quadro + riga + "004" + modello;
                    if (!doc.esisteCampo(codice))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                } else {
                    codice = quadro + riga + "003" + modello;
                    if (doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
                    }
                    codice = quadro + riga + "004" + modello;
                    if (doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
                    }
                }
                codice = quadro + riga + "005" + modello;
                // Column 005 is computed only when column 002 is below 4, as 30% of column 003
                // (10000 gives 3000); otherwise its existing value is summed as it stands.
                if (I(quadro + riga + "002" + modello) < 4) {
                    double calcolato = D(quadro + riga + "003" + modello) * 0.3;
                    inserisciCampo(codice, calcolato);
                    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
                }
                investimenti += L(codice);
            }
            riga = "083";
            double codice_onere = D(quadro + riga + "001" + modello);
            double importo = D(quadro + riga + "002" + modello);

            if (codice_onere != 0 && importo == 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + modello, "", "");

            if (codice_onere == 0 && importo != 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + modello, "", "");

            // Only codes 1 and 2 of row 083 are counted, with a duplicate across modules raising
            // 4915.
            for (i = 1; i <= 2; i++) {
                if (codice_onere != i)
                    continue;
                contaCodiceSezIV[i]++; // incremento il contatore relativo al codice iesimo
                if (contaCodiceSezIV[i] > 1) { // se piu' di una ricorrenza dello stesso codice viene visualizzato il seguente errore
                    DIA(d.getInf().WARNING_CONTROLLI, "4915", quadro + riga + "001" + modello, "", "");
                }
                break;
            }
        }
        // The day limit applies to the combined total across all modules; it is reported at
        // CONFERMA severity against RP071002 without a module number.
        if (somma_giorni > 365) {
            DIA(d.getInf().CONFERMA, "4956", quadro + "071002", "", "");
        }
        // The investment total is written into module 00000001 only.
        String codice = quadro + "080006" + "00000001";
        inserisciCampo(codice, investimenti);
        controllaUguaglianza(codice, investimenti, d.getInf().BLOCCANTE_NO_BP);
        codice = quadro + "080008" + "00000001";
        // Only a RP080008 smaller than RP080007 is blocking.
        if (L(codice) < L(quadro + "080007" + "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1412", codice, S(codice), "");
    }
}
