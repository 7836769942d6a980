/*
 * Validates and recomputes the RR section of a return, one modulo at a time, then checks the
 * totals across all moduli. liquidaComponente walks every modulo up to getNumMaxMod(). It checks
 * the header field RR001001, section 1 rows 002-003 and section 2 rows 005-007, reporting problems
 * through DIA. For each section 1 row it passes the computed debit and credit to inserisciCampo
 * before comparing them with the field values. Running sums and per-section row counts gathered in
 * the loop then feed the totals in rows 004 and 008, the final balance in rows 011-012 and the
 * check of row 012's split. Field keys are built by concatenating section code, row, field and
 * modulo suffix, as in RR00400100000001.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Subclass of Quadro for section code "RR". All checking lives in liquidaComponente, which relies
 * on helpers inherited from Quadro together with doc and quadro.
 */
public class QuadroRR extends Quadro {

    /**
     * Runs in one pass with no return value, so results leave only through inserisciCampo and DIA
     * calls. Order matters: row results are passed to inserisciCampo before the field values are
     * compared, and totals are checked only after every modulo has added to the running sums.
     */
    protected void liquidaComponente() {

        // The limits are fixed figures used as thresholds. Field 022 is capped at 92147 or 70607
        // depending on field 006, the section 2 imponibile sum at 92148, and the contributo total
        // at 24623.
        long limite_minimale, limite_eccedente_minimale1, limite_eccedente_minimale2,
                limite_somma_imponibile_professionisti, limite_contributo_dovuto, tolleranzaSezI, tolleranzaSezII,
                contributoDovuto, acconto;
        String modulo, quadroRiga, riga, diagn;
        int indmod, indriga, diagnostico1;
        boolean esisteCF;
        // comodo and comodo1 are scratch values reused for each intermediate sum. debito and
        // credito hold the split of the latest net balance. The TOT values and totImponibile
        // accumulate across every modulo and row.
        double comodo, comodo1, debito, credito, TOTcredito, TOTeccedenza, TOTcompensazione, TOTrimborso, totImponibile;

        // ********************************************************************************************************++*/
        //  QUADRO RR
        // ********************************************************************************************************++*/
        // Inizializzazione
        limite_minimale = 14334;
        limite_eccedente_minimale1 = 92147;
        limite_eccedente_minimale2 = 70607;
        limite_somma_imponibile_professionisti = 92148;
        limite_contributo_dovuto = 24623;
        contributoDovuto = 0;
        acconto = 0;
        totImponibile = 0;
        credito = 0;
        debito = 0;
        comodo = 0;
        comodo1 = 0;
        TOTcredito = 0;
        TOTcompensazione = 0;
        TOTrimborso = 0;
        TOTeccedenza = 0;
        // These counters become the tolerances for the section totals. Each section 1 or section 2
        // row found in any modulo adds one, so with three rows present a total may differ from its
        // sum by up to 3.
        tolleranzaSezI = 0;
        tolleranzaSezII = 0;

        // The total and balance fields of the first modulo are seeded with zero before the loop
        // and receive their computed values after it.
        inserisciCampo("RR00400100000001", 0.0);
        inserisciCampo("RR00400300000001", 0.0);
        inserisciCampo("RR00400400000001", 0.0);
        inserisciCampo("RR00800600000001", 0.0);
        inserisciCampo("RR00800700000001", 0.0);
        inserisciCampo("RR01100100000001", 0.0);
        inserisciCampo("RR01200100000001", 0.0);

        // ciclo sui moduli
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            // Checks driven by diagnostico1 report at BLOCCANTE_NO_BP for the first modulo and at
            // level 4 for every later one.
            diagnostico1 = Costanti.BLOCCANTE_NO_BP;
            if (indmod > 1) {  // moduli successivi al primo
                diagnostico1 = 4;
            }
            // Result fields 018, 019, 030 and 031 of both section 1 rows are zeroed for every
            // modulo, so a row absent from this modulo still has a value.
            inserisciCampo("RR002018" + modulo, 0.0);
            inserisciCampo("RR002019" + modulo, 0.0);
            inserisciCampo("RR002030" + modulo, 0.0);
            inserisciCampo("RR002031" + modulo, 0.0);

            inserisciCampo("RR003018" + modulo, 0.0);
            inserisciCampo("RR003019" + modulo, 0.0);
            inserisciCampo("RR003030" + modulo, 0.0);
            inserisciCampo("RR003031" + modulo, 0.0);

            // RR001001 is checked only when this modulo has row RR002 or RR003. A missing value is
            // blocking, a length other than 10 gives level 16, and a first character other than 1
            // or 2 asks for confirmation.
            if ((doc.dich.esisteQuadroRigaModello("RR002" + modulo)) || (doc.dich.esisteQuadroRigaModello("RR003" + modulo))) {
                if (!doc.dich.esisteCampo("RR001001" + modulo)) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RR001001" + modulo, "", "");
                } else if (S("RR001001" + modulo).length() != 10) {
                    DIA(16, "4121", "RR001001" + modulo, S("RR001001" + modulo), "");
                } else if (!S("RR001001" + modulo).substring(0, 1).equals("1")) {
                    if (!S("RR001001" + modulo).substring(0, 1).equals("2")) {
                        DIA(Costanti.CONFERMA, "4122", "RR001001" + modulo, S("RR001001" + modulo), "");
                    }
                }
            }

            // Sezione 1 (righe RR002-RR003)
            for (indriga = 2; indriga <= 3; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    quadroRiga = quadro + riga;
                    esisteCF = doc.dich.esisteCampo(quadro, riga, "001", modulo);
                    if (!esisteCF) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modulo, "", "");
                    }
                    // A field 002 equal to "0" is accepted only when fields 023 and 024 are not
                    // positive. Any other value must be 17 characters long once trimmed.
                    if ((S(quadroRiga + "002" + modulo).equals("0")) && ((D(quadroRiga + "023" + modulo) > 0) || (D(quadroRiga + "024" + modulo) > 0))) {
                        DIA(Costanti.CONFERMA, "1016", quadroRiga + "002" + modulo, "", "");
                    }
                    if (!S(quadroRiga + "002" + modulo).equals("0")) {
                        if (S(quadroRiga + "002" + modulo).trim().length() != 17) {
                            DIA(16, "4123", quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo).trim(), "");
                        }
                    }
                    // Fields 004 and 005 are required only when field 001 exists, and 004 may not
                    // exceed 005.
                    if (esisteCF) {
                        if (!doc.dich.esisteCampo(quadro, riga, "004", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "004" + modulo, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "005", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "005" + modulo, "", "");
                        } else if (L(quadroRiga + "004" + modulo) > L(quadroRiga + "005" + modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "4580", quadroRiga + "004" + modulo, "", "");
                        }
                    }
                    // Fields 007, 008 and 009 go together: if any one is present all three are
                    // required, and 009 may not be below 008.
                    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"007", "008", "009"}, modulo)) {
                        if (!doc.dich.esisteCampo(quadro, riga, "007", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "007" + modulo, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "008", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "008" + modulo, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "009", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "009" + modulo, "", "");
                        } else if (L(quadroRiga + "009" + modulo) < L(quadroRiga + "008" + modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "4580", quadroRiga + "009" + modulo, "", "");
                        }
                    }
                    // Field 010 is capped by the literal 14334, the same figure stored in
                    // limite_minimale.
                    if (D(quadroRiga + "010" + modulo) > 14334) {
                        // reddito bloccante
                        DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadroRiga + "010" + modulo, S(quadroRiga + "010" + modulo), 14334L);
                    }
                    // When field 002 of row 001 exists in this modulo, each of fields 010 to 013
                    // present on the row is reported at the diagnostico1 level.
                    if (doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        if (doc.dich.esisteCampo(quadro, riga, "010", modulo)) {
                            DIA(diagnostico1, "4579", quadroRiga + "010" + modulo, "", "");
                        }
                        if (doc.dich.esisteCampo(quadro, riga, "011", modulo)) {
                            DIA(diagnostico1, "4579", quadroRiga + "011" + modulo, "", "");
                        }
                        if (doc.dich.esisteCampo(quadro, riga, "012", modulo)) {
                            DIA(diagnostico1, "4579", quadroRiga + "012" + modulo, "", "");
                        }
                        if (doc.dich.esisteCampo(quadro, riga, "013", modulo)) {
                            DIA(diagnostico1, "4579", quadroRiga + "013" + modulo, "", "");
                        }
                    }
                    // A mismatch in field 011 is reported with code 1018, or with 4130 when
                    // Costanti.ASSISTENZA is set.
                    diagn = "1018";
                    if (Costanti.ASSISTENZA) {  // assistenza
                        diagn = "4130";
                    }
                    // controllo importo calcolato
                    if ((L(quadroRiga + "007" + modulo) == 0) && (L(quadroRiga + "008" + modulo) == 0) && (L(quadroRiga + "009" + modulo) == 0)) {
                        comodo = L(quadroRiga + "010" + modulo) * 0.2;
                        comodo1 = L(quadroRiga + "010" + modulo) * 0.2009;
                        if ((Math.abs(L(quadroRiga + "011" + modulo) - comodo) > 2) && (Math.abs(L(quadroRiga + "011" + modulo) - comodo1) > 2)) {
                            DIA(Costanti.CONFERMA, diagn, quadroRiga + "011" + modulo, S(quadroRiga + "011" + modulo), "");
                        }
                    }
                    // Fields 012 here and 024 further down ask for confirmation when above 12.
                    if (L(quadroRiga + "012" + modulo) > 12) {
                        DIA(Costanti.CONFERMA, "1012", quadroRiga + "012" + modulo, S(quadroRiga + "012" + modulo), "");
                    }
                    // memorizzo nei modelli se risulta a credito o debito e alimento globali
                    comodo = L(quadroRiga + "011" + modulo) + L(quadroRiga + "012" + modulo) + L(quadroRiga + "013" + modulo)
                            - L(quadroRiga + "014" + modulo) - L(quadroRiga + "015" + modulo) - L(quadroRiga + "016" + modulo)
                            + L(quadroRiga + "017" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    } else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    inserisciCampo(quadroRiga + "018" + modulo, debito);
                    inserisciCampo(quadroRiga + "019" + modulo, credito);

                    // The values of 018 and 019 may differ from the computed figures by at most 7.
                    // Beyond that a blocking 1018 is raised, carrying the expected figure.
                    if (Math.abs(L(quadroRiga + "018" + modulo) - debito) > 7) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018", quadroRiga + "018" + modulo, S(quadroRiga + "018" + modulo), debito);
                    }
                    if (Math.abs(L(quadroRiga + "019" + modulo) - credito) > 7) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018", quadroRiga + "019" + modulo, S(quadroRiga + "019" + modulo), credito);
                    }

                    // A row may not show both a debit and a credit.
                    if ((L(quadroRiga + "018" + modulo) > 0) && (L(quadroRiga + "019" + modulo) > 0)) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4581", quadroRiga + "018" + modulo, "");
                    }
                    // il credito deve essere ripartito tra i campi 020 e 021
                    comodo = L(quadroRiga + "020" + modulo) + L(quadroRiga + "021" + modulo);
                    if (L(quadroRiga + "019" + modulo) != comodo) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4414", quadroRiga + "020" + modulo, "", "");
                    }
                    // limite del campo 022 in base al campo 006
                    if (L(quadroRiga + "006" + modulo) > 0) {
                        comodo = limite_eccedente_minimale1;
                    } else {
                        comodo = limite_eccedente_minimale2;
                    }

                    if (L(quadroRiga + "022" + modulo) > comodo) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), comodo);
                    }
                    if ((D(quadroRiga + "022" + modulo) > D(quadroRiga + "003" + modulo) && (D(quadroRiga + "003" + modulo) > 0))) {
                        DIA(Costanti.WARNING_CONTROLLI, "4079", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), "");
                    }
                    // A positive 024 needs field 002 of row 001 in the same modulo.
                    if ((L(quadroRiga + "024" + modulo) > 0) && (!doc.dich.esisteCampo(quadro, "001", "002", modulo))) {
                        DIA(diagnostico1, "4582", quadroRiga + "024" + modulo, "", "");
                    }
                    if (L(quadroRiga + "024" + modulo) > 12) {
                        DIA(Costanti.CONFERMA, "1012", quadroRiga + "024" + modulo, S(quadroRiga + "024" + modulo), "");
                    }
                    // The second balance follows the same rule as the first: 023 + 024 - 025 - 026
                    // - 027 - 028 + 029. A positive result goes to 030 and the rest to 031, with a
                    // tolerance of 7, and no row may show both.
                    comodo = L(quadroRiga + "023" + modulo) + L(quadroRiga + "024" + modulo) - L(quadroRiga + "025" + modulo)
                            - L(quadroRiga + "026" + modulo) - L(quadroRiga + "027" + modulo) - L(quadroRiga + "028" + modulo)
                            + L(quadroRiga + "029" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    } else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    // inserisco il risultato della riga
                    inserisciCampo(quadroRiga + "030" + modulo, debito);
                    inserisciCampo(quadroRiga + "031" + modulo, credito);
                    if (Math.abs(L(quadroRiga + "030" + modulo) - debito) > 7) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018", quadroRiga + "030" + modulo, S(quadroRiga + "030" + modulo), debito);
                    }
                    if (Math.abs(L(quadroRiga + "031" + modulo) - credito) > 7) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018", quadroRiga + "031" + modulo, S(quadroRiga + "031" + modulo), credito);
                    }
                    if ((L(quadroRiga + "030" + modulo) > 0) && (L(quadroRiga + "031" + modulo) > 0)) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4581", quadroRiga + "030" + modulo, "");
                    }
                    // The credit in 031 plus field 032 must match 033 plus 034 within 1.
                    comodo = L(quadroRiga + "031" + modulo) + L(quadroRiga + "032" + modulo);
                    comodo1 = L(quadroRiga + "033" + modulo) + L(quadroRiga + "034" + modulo);
                    if (Math.abs(comodo - comodo1) > 1) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4414", quadroRiga + "033" + modulo, "", "");
                    }
                    // Row 004 sums are gathered over every section 1 row of every modulo.
                    // TOTcredito takes 019 and 031, TOTeccedenza takes 032, TOTrimborso takes 020
                    // and 033, and TOTcompensazione takes 021 and 034.
                    TOTcredito += L(quadroRiga + "019" + modulo) + L(quadroRiga + "031" + modulo);
                    TOTeccedenza += L(quadroRiga + "032" + modulo);
                    TOTrimborso += L(quadroRiga + "020" + modulo) + L(quadroRiga + "033" + modulo);
                    TOTcompensazione += L(quadroRiga + "021" + modulo) + L(quadroRiga + "034" + modulo);
                    tolleranzaSezI++;
                }
            }
            // Sezione 2 (righe RR005-RR007)
            for (indriga = 5; indriga <= 7; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    tolleranzaSezII++;
                    quadroRiga = quadro + riga;
                    esisteCF = doc.dich.esisteCampo(quadro, riga, "001", modulo);
                    // Field 001 is asked for with a confirmation only when 004 or 006 is present.
                    // When 001 exists, fields 002, 003 and 004 become required.
                    if ((doc.dich.esisteCampo(quadro, riga, "004", modulo)) || (doc.dich.esisteCampo(quadro, riga, "006", modulo))) {
                        if (!esisteCF) {
                            DIA(Costanti.CONFERMA, "1016", quadroRiga + "001" + modulo, "", "");
                        }
                    }
                    // totImponibile adds field 001 from every section 2 row of every modulo and is
                    // checked against 92148 after the loop.
                    totImponibile += D(quadroRiga + "001" + modulo);
                    if (esisteCF) {
                        if (!doc.dich.esisteCampo(quadro, riga, "002", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "002" + modulo, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "003", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "003" + modulo, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "004", modulo)) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadroRiga + "004" + modulo, "", "");
                        }
                    }
                    // This check runs whether or not field 001 exists: a 003 below 002 is
                    // blocking.
                    if (L(quadroRiga + "003" + modulo) < L(quadroRiga + "002" + modulo))
                    {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4580", quadroRiga + "003" + modulo, S(quadroRiga + "003" + modulo), "");
                    }

                    // Fields 006 and 007 accumulate into contributoDovuto and acconto, which
                    // become fields 006 and 007 of row 008.
                    contributoDovuto += L(quadroRiga + "006" + modulo);
                    acconto += L(quadroRiga + "007" + modulo);
                }
            }

        }      // fine ciclo modelli
        // Totale sezione 1
        inserisciCampo("RR00400100000001", TOTcredito);
        inserisciCampo("RR00400200000001", TOTeccedenza);
        inserisciCampo("RR00400300000001", TOTrimborso);
        inserisciCampo("RR00400400000001", TOTcompensazione);
        if (Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00400100000001", S("RR00400100000001"), TOTcredito);
        }
        if (Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI) {

            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00400200000001", S("RR00400200000001"), TOTeccedenza);
        }
        // In assistenza mode, a field 003 total of row 004 above 0 and below 11 raises only a
        // warning.
        if (Costanti.ASSISTENZA) {  // assistenza
            if ((L("RR00400300000001") > 0) && (L("RR00400300000001") < 11)) {
                DIA(Costanti.WARNING_CONTROLLI, "4125", "RR00400300000001", S("RR00400300000001"));
            }
        }
        if (Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00400300000001", S("RR00400300000001"), TOTrimborso);
        }
        if (Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00400400000001", S("RR00400400000001"), TOTcompensazione);
        }
        // totale sezione 2
        if (totImponibile > limite_somma_imponibile_professionisti) {
            DIA(Costanti.CONFERMA, "1027", quadro + "005" + "001" + "00000001", Util.format(totImponibile), limite_somma_imponibile_professionisti);
        }

        // The section 2 totals may differ by at most tolleranzaSezII, the number of section 2 rows
        // found. A contributo total above 24623 asks for confirmation.
        inserisciCampo("RR00800600000001", contributoDovuto);
        if (Math.abs(L("RR00800600000001") - contributoDovuto) > tolleranzaSezII) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00800600000001", S("RR00800600000001"), contributoDovuto);
        }
        if (L("RR00800600000001") > limite_contributo_dovuto) {
            DIA(Costanti.CONFERMA, "1027", "RR00800600000001", Util.format(contributoDovuto), limite_contributo_dovuto);
        }
        inserisciCampo("RR00800700000001", acconto);
        if (Math.abs(L("RR00800700000001") - acconto) > tolleranzaSezII) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR00800700000001", S("RR00800700000001"), acconto);
        }
        // The final balance is RR008 006 - RR008 007 - RR009 001 + RR010 001, split into a debit
        // in RR011 001 or a credit in RR012 001, each with a tolerance of 1. Example: 5000 - 2000
        // - 0 + 0 = 3000 gives debit 3000 and credit 0.
        comodo = L("RR00800600000001") - L("RR00800700000001") - L("RR00900100000001") + L("RR01000100000001");
        if (comodo > 0) {
            debito = comodo;
            credito = 0;
        } else {
            debito = 0;
            credito = Math.abs(comodo);
        }
        // inserisco il risultato della riga
        inserisciCampo("RR01100100000001", debito);
        inserisciCampo("RR01200100000001", credito);

        if (Math.abs(L("RR01100100000001") - debito) > 1) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR01100100000001", S("RR01100100000001"), debito);
        }
        if (Math.abs(L("RR01200100000001") - credito) > 1) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RR01200100000001", S("RR01200100000001"), credito);
        }

        // Here any pair of non-zero values is blocking, including negative ones, whereas the row
        // checks flag only values that are both above zero.
        if ((L("RR01100100000001") != 0) && (L("RR01200100000001") != 0)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4581", "RR01100100000001", "", "");
        }
        // In assistenza mode, RR012 field 003 above 0 and below 11 raises only a warning.
        if (Costanti.ASSISTENZA) {   // assistenza
            if ((L("RR01200300000001") > 0) && (L("RR01200300000001") < 11)) {
                DIA(Costanti.WARNING_CONTROLLI, "4435", "RR01200300000001", S("RR01200300000001"));
            }
        }
        // RR012 field 001 plus 002 must equal 003 plus 004 exactly, with no tolerance.
        if ((L("RR01200100000001") + L("RR01200200000001")) != (L("RR01200300000001") + L("RR01200400000001"))) {
            // ventilazione non corretta
            DIA(Costanti.BLOCCANTE_NO_BP, "4414", "RR01200300000001", "", "");
        }
    }

    /**
     * Forwards doc, the fixed code "RR" and quadro to the Quadro constructor. liquidaComponente
     * builds its row keys from the quadro field it inherits.
     */
    public QuadroRR(ContenutoDocumento doc, String quadro) {
        super(doc, "RR", quadro);
    }

}
