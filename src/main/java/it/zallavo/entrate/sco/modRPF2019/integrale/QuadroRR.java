package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRR extends Quadro {

    final long MASSIMALE1 = 101427;
    final long MASSIMALE2 = 77717;

    @Override
    protected void preliquidaComponente() {
        // For each module, seeds the six columns of rows 002 and 003 that liquidaSezI later
        // derives: 016, 017, 022, 029, 030 and 036.
        for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
            String modulo = Util.formNum(8, indmod);
            for (int indriga = 2; indriga <= 3; indriga++) {
                String riga = Util.formNum(3, indriga);
                inserisciCampo("RR" + riga + "016" + modulo, 0.0);
                inserisciCampo("RR" + riga + "017" + modulo, 0.0);
                inserisciCampo("RR" + riga + "022" + modulo, 0.0);
                inserisciCampo("RR" + riga + "029" + modulo, 0.0);
                inserisciCampo("RR" + riga + "030" + modulo, 0.0);
                inserisciCampo("RR" + riga + "036" + modulo, 0.0);
            }
        }
        // Module-1 totals: row 004 is derived at the end of liquidaSezI, and rows 006, 007 and 008
        // in liquidaSezII.
        inserisciCampo("RR00400100000001", 0.0);
        inserisciCampo("RR00400200000001", 0.0);
        inserisciCampo("RR00400300000001", 0.0);
        inserisciCampo("RR00400400000001", 0.0);
        inserisciCampo("RR00600100000001", 0.0);
        inserisciCampo("RR00600300000001", 0.0);
        inserisciCampo("RR00700100000001", 0.0);
        inserisciCampo("RR00800100000001", 0.0);
    }

    @Override
    protected void liquidaComponente() {
        liquidaSezI();
        liquidaSezII();
        liquidaSezIII();
    }

    /**
     * Gestisce i ripeti quadro.
     */
    private void liquidaSezI() {
        // The bound for column 010, and the two rates against which column 011 is checked when
        // columns 007 to 009 are all zero.
        long LIMITE_MINIMALE = 15710;
        double ALIQUOTA1 = .24;
        double ALIQUOTA2 = .2409;
        double credito=0;
        double debito=0;
        double comodo = 0;
        double comodo_1 = 0;
        // Running totals over every present row of every module, compared at the end with the row
        // 004 columns of module 1.
        double TOTcredito = 0;
        double TOTcompensazione = 0;
        double TOTrimborso = 0;
        double TOTeccedenza = 0;
        // Allowed gap for each row 004 total, one unit per present row. Three modules, each with
        // rows 002 and 003, allow a gap of 6.
        long tolleranzaSezI = 0;
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modulo = Util.formNum(8, indmod);
            int rcAppo = d.getInf().BLOCCANTE_NO_BP;
            if (indmod > 1) {
                // per i moduli successivi al primo il diagnostico ha livello 4
                rcAppo = 4;
            }
            /*
             * Se presente almeno un campo nei righi RR002 o RR003 e' obbligatorio il campo
             * col. 1 rigo RR001 1016
             */
            if ((doc.dich.esisteQuadroRigaModello("RR002" + modulo)
                    || doc.dich.esisteQuadroRigaModello("RR003" + modulo))
                    && !doc.dich.esisteCampo("RR001001" + modulo)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RR001001" + modulo, "", "");
            }
            for (int indriga = 2; indriga <= 3; indriga++) {
                String riga = Util.formNum(3, indriga);
                // Every check and derivation below runs only for a row present in this module.
                // Absent rows add nothing to the totals or the tolerance.
                if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
                    // Columns 000 and 001 are required for every present row.
                    String codice = quadro + riga + "000" + modulo;
                    if (!doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                    codice = quadro + riga + "001" + modulo;
                    boolean esisteCF = doc.dich.esisteCampo(codice);
                    if (!esisteCF) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                    } else {
                        // The code-format test runs only when the field exists, so a missing field
                        // gives 1016 and never 1312 as well.
                        if (!Util.isCFPFlegacy(S(codice))) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1312", codice, S(codice), "");
                        }
                    }
                    codice = quadro + riga + "002" + modulo;
                    // A column 002 equal to the string 0 raises a confirmation when column 023 or
                    // 024 is positive. It is also exempt from the 17-character length check that
                    // follows.
                    if (S(codice).equals("0")
                            && (D(quadro + riga + "023" + modulo) > 0 || D(quadro + riga + "024" + modulo) > 0)) {
                        DIA(d.getInf().CONFERMA, "1016", codice, "", "");
                    }
                    // Any other column 002 must be 17 characters long after trimming, or 4303 is
                    // raised at level 16.
                    if (!S(codice).equals("0") && S(codice).trim().length() != 17) {
                        DIA(16, "4303", codice, S(codice).trim(), "");
                    }
                    // Columns 004 and 005 are required only when column 001 exists. A column 004
                    // larger than column 005 raises 1361.
                    if (esisteCF) {
                        codice = quadro + riga + "004" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "005", modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "005" + modulo, "", "");
                        } else if (L(codice) > L(quadro + riga + "005" + modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, "", "");
                        }
                    }
                    // Columns 007, 008 and 009 go together: once any one is present, all three are
                    // required. A column 009 smaller than column 008 raises 1361.
                    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"007", "008", "009"}, modulo)) {
                        codice = quadro + riga + "007" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                        }
                        codice = quadro + riga + "008" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                        }
                        codice = quadro + riga + "009" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                        } else if (L(codice) < L(quadro + riga + "008" + modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, "", "");
                        }
                    }
                    codice = quadro + riga + "010" + modulo;
                    if (D(codice) > LIMITE_MINIMALE) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), LIMITE_MINIMALE);
                    }
                    // When column 002 of row 001 exists in this module, columns 010 to 013 of the
                    // row must be empty. Severity is rcAppo, so later modules get level 4. codice
                    // still holds the column 010 key set above.
                    if (doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        if (doc.dich.esisteCampo(codice)) {
                            DIA(rcAppo, "4305", codice, "", "");
                        }
                        codice = quadro + riga + "011" + modulo;
                        if (doc.dich.esisteCampo(codice)) {
                            DIA(rcAppo, "4305", codice, "", "");
                        }
                        codice = quadro + riga + "012" + modulo;
                        if (doc.dich.esisteCampo(codice)) {
                            DIA(rcAppo, "4305", codice, "", "");
                        }
                        codice = quadro + riga + "013" + modulo;
                        if (doc.dich.esisteCampo(codice)) {
                            DIA(rcAppo, "4305", codice, "", "");
                        }
                    }
                    // The diagnostic code for the rate check switches from 1018 to 4306 when the
                    // ASSISTENZA flag is set.
                    String diagn = "1018";
                    if (d.getInf().ASSISTENZA) {
                        diagn = "4306";
                    }
                    codice = quadro + riga + "011" + modulo;
                    // The rate check runs only when columns 007, 008 and 009 are all zero. Column
                    // 011 passes if it lies within 2 of either rate applied to column 010. With
                    // column 010 at 10000 the targets are 2400 and 2409: 2401 passes, while 2405
                    // is off by 5 and by 4 and raises diagn.
                    if (L(quadro + riga + "007" + modulo) == 0 && L(quadro + riga + "008" + modulo) == 0
                            && L(quadro + riga + "009" + modulo) == 0) {
                        comodo=D(quadro + riga + "010" + modulo)*ALIQUOTA1;
                        comodo_1 = D(quadro + riga + "010" + modulo) * ALIQUOTA2;

                        if ( Math.abs(L(codice) - comodo) > 2 && Math.abs(L(codice) - comodo_1) > 2)
                                    DIA(d.getInf().CONFERMA, diagn, codice,S(codice), "");
                    } 
                    codice = quadro + riga + "012" + modulo;
                    // A column 012 above 12 raises confirmation 1012.
                    if (L(codice) > 12) {
                        DIA(d.getInf().CONFERMA, "1012", codice, S(codice), "");
                    }
                    codice = quadro + riga + "015" + modulo;
                    // Column 015 may not exceed column 011 plus column 012.
                    comodo = L(quadro + riga + "011" + modulo) + L(quadro + riga + "012" + modulo);
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4310", codice, S(codice), comodo);
                    }
                    // The balance 011 + 012 + 013 - 014 - 015 is split by sign. A positive balance
                    // goes to column 016 with 0 in column 017; otherwise column 017 gets its
                    // absolute value. With 1000, 10, 0, 200 and 900 the balance is -90, so 016 is
                    // 0 and 017 is 90. A field more than 5 away raises 1018.
                    comodo = L(quadro + riga + "011" + modulo) + L(quadro + riga + "012" + modulo)
                            + L(quadro + riga + "013" + modulo) - L(quadro + riga + "014" + modulo)
                            - L(quadro + riga + "015" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    } else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    inserisciCampo(quadro + riga + "016" + modulo, debito);
                    inserisciCampo(quadro + riga + "017" + modulo, credito);
                    codice = quadro + riga + "016" + modulo;
                    if (Math.abs(L(codice) - debito) > 5) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), debito);
                    }
                    codice = quadro + riga + "017" + modulo;
                    if (Math.abs(L(codice) - credito) > 5) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), credito);
                    }
                    // Here codice is the column 017 key. This flags a row where both 016 and 017
                    // are positive. The next check requires column 017 to match 018 plus 019
                    // within 1.
                    if (L(quadro + riga + "016" + modulo) > 0 && L(codice) > 0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4801", codice, "");
                    }
                    comodo = L(quadro + riga + "018" + modulo) + L(quadro + riga + "019" + modulo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "3081", codice, "", "");
                    }
                    codice = quadro + riga + "022" + modulo;
                    // Column 022 is 020 minus 021, floored at zero, with a tolerance of 1.
                    comodo = L(quadro + riga + "020" + modulo)
                            - L(quadro + riga + "021" + modulo);
                    if (comodo < 0) {
                        comodo = 0;
                    }
                    inserisciCampo(codice, comodo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
                    }
                    codice = quadro + riga + "023" + modulo;
                    // A positive column 006 selects MASSIMALE1 (101427) as the bound for column
                    // 023; otherwise MASSIMALE2 (77717) applies.
                    if (L(quadro + riga + "006" + modulo) > 0) {
                        comodo = MASSIMALE1;
                    } else {
                        comodo = MASSIMALE2;
                    }
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
                    }
                    codice = quadro + riga + "025" + modulo;
                    // A positive column 025 needs column 002 of row 001 in the same module.
                    // Severity follows rcAppo.
                    if (L(codice) > 0 && !doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        DIA(rcAppo, "4307", codice, "", "");
                    }
                    codice = quadro + riga + "028" + modulo;
                    // Column 028 may not exceed 024 plus 025. The second balance, 024 + 025 - 026
                    // - 028, is then split by sign into columns 029 and 030, as was done for 016
                    // and 017.
                    comodo = L(quadro + riga + "024" + modulo) + L(quadro + riga + "025" + modulo);
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4312", codice, S(codice), comodo);
                    }
                    comodo = L(quadro + riga + "024" + modulo) + L(quadro + riga + "025" + modulo)
                            - L(quadro + riga + "026" + modulo) - L(quadro + riga + "028" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;

                    } else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    inserisciCampo(quadro + riga + "029" + modulo, debito);
                    inserisciCampo(quadro + riga + "030" + modulo, credito);
                    codice = quadro + riga + "029" + modulo;
                    if (Math.abs(L(codice) - debito) > 5) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), debito);
                    }
                    codice = quadro + riga + "030" + modulo;
                    if (Math.abs(L(codice) - credito) > 5) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), credito);
                    }
                    if (L(quadro + riga + "029" + modulo) > 0 && L(quadro + riga + "030" + modulo) > 0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4801", quadro + riga + "029" + modulo, "");
                    }
                    // Columns 032 plus 033 must match 030 plus 031 within 1. Any gap is reported
                    // on column 033.
                    comodo = L(quadro + riga + "030" + modulo) + L(quadro + riga + "031" + modulo);
                    if (Math.abs(L(quadro + riga + "032" + modulo) + L(quadro + riga + "033" + modulo) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + "033" + modulo, "", "");
                    }
                    codice = quadro + riga + "036" + modulo;
                    // Column 036 is 034 minus 035, floored at zero, with a tolerance of 1.
                    comodo = L(quadro + riga + "034" + modulo)
                            - L(quadro + riga + "035" + modulo);
                    if (comodo < 0) {
                        comodo = 0;
                    }
                    inserisciCampo(codice, comodo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
                    }
                    // Totals use L of the row columns, not the locals debito and credito: 017 plus
                    // 030, then 031, then 018 plus 032, then 019 plus 033.
                    TOTcredito = TOTcredito + L(quadro + riga + "017" + modulo) + L(quadro + riga + "030" + modulo);
                    TOTeccedenza += L(quadro + riga + "031" + modulo);
                    TOTrimborso = TOTrimborso + L(quadro + riga + "018" + modulo)
                            + L(quadro + riga + "032" + modulo);
                    TOTcompensazione = TOTcompensazione + L(quadro + riga + "019" + modulo)
                            + L(quadro + riga + "033" + modulo);
                    tolleranzaSezI += 1; // un arrotondamento per riga
                }
            }
        }
        // Totals are checked on module 1 only, against the per-row tolerance counted in
        // tolleranzaSezI.
        inserisciCampo("RR00400100000001", TOTcredito);
        inserisciCampo("RR00400200000001", TOTeccedenza);
        inserisciCampo("RR00400300000001", TOTrimborso);
        inserisciCampo("RR00400400000001", TOTcompensazione);
        if (Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400100000001", S("RR00400100000001"), TOTcredito);
        }
        if (Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400200000001", S("RR00400200000001"), TOTeccedenza);
        }
        // With ASSISTENZA set, a row 004 column 003 total from 1 to 10 also raises warning 4308.
        // The 1018 check below still applies.
        if (d.getInf().ASSISTENZA && L("RR00400300000001") > 0
                && L("RR00400300000001") < 11) {
            DIA(d.getInf().WARNING_CONTROLLI, "4308", "RR00400300000001", S("RR00400300000001"));
        }
        // .. tolleranza di una unita per riga su differenza fra totale e tot/riga
        if (Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400300000001", S("RR00400300000001"), TOTrimborso);
        }
        if (Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400400000001", S("RR00400400000001"), TOTcompensazione);
        }
    }

    /**
     * Row 005 may repeat across modules. Its column 015 is derived per module, module sums go into
     * row 006 of module 1, and rows 007 and 008 follow from row 006.
     */
    private void liquidaSezII() {
        // Rate A applies when column 014 is the string A; rate B applies for any other value.
        double ALIQUOTA_A = .24;
        double ALIQUOTA_B = .2572;
        long calcolato = 0;
        long tot_imponibile = 0;
        long tot_contributi_dovuti = 0;
        long tot_acconto_versato = 0;
        String riga = "005";
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modulo = Util.formNum(8, indmod);
            // esiste_rigo is true when any of columns 001 to 015 exists in this module. Missing
            // columns 001, 002, 012 and 013 are reported only then.
            boolean esiste_rigo = false;
            for (int c = 1; c <= 15; c++) {
                if (doc.esisteCampo(quadro + riga + Util.formNum(3, c) + modulo)) {
                    esiste_rigo = true;
                }
            }
            if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {
                String codice = quadro + riga + "001" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                codice = quadro + riga + "002" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                // The counter steps by two over the pairs 003-004, 005-006, 007-008 and 009-010.
                // Whichever member of a pair is present, the other is required.
                for (int indcolonna = 3; indcolonna <= 9; indcolonna++, indcolonna++) {
                    codice = quadro + riga + Util.formNum(3, indcolonna) + modulo;
                    if (doc.dich.esisteCampo(
                            quadro + riga + Util.formNum(3, indcolonna + 1) + modulo)
                            && !doc.dich.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                    codice = quadro + riga + Util.formNum(3, indcolonna + 1) + modulo;
                    if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna) + modulo)
                            && !doc.dich.esisteCampo(codice)) {
                        // This report passes only the first 8 characters of the key, so
                        // RR00500400000001 becomes RR005004 and the module suffix is dropped.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
                    }
                }
                // Column 011 is added to the sum over modules whatever the outcome of the other
                // checks.
                tot_imponibile += L(quadro + riga + "011" + modulo);
                codice = quadro + riga + "012" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                codice = quadro + riga + "013" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                } else if (I(codice) < I(quadro + riga + "012" + modulo)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, S(codice));
                }
                codice = quadro + riga + "014" + modulo;
                if (doc.esisteCampo(quadro + riga + "011" + modulo) && !doc.esisteCampo(codice)) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");
                }
                codice = quadro + riga + "015" + modulo;
                // Column 015 is column 011 times the chosen rate, rounded. For 1234, rate A gives
                // 296 (296.16) and rate B gives 317 (317.38). A negative result is clamped to
                // zero.
                if (S(quadro + riga + "014" + modulo).equals("A")) {
                    calcolato = Math.round(D(quadro + riga + "011" + modulo) * ALIQUOTA_A);
                } else {
                    calcolato = Math.round(D(quadro + riga + "011" + modulo) * ALIQUOTA_B);
                }
                if (calcolato < 0) {
                    calcolato = 0; // Il diff tra cont. dovuti e acconti
                    // versati puo' essere neg. ma non il
                    // contributo
                }
                inserisciCampo(codice, calcolato);
                controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
                codice = quadro + riga + "017" + modulo;
                if (L(codice) == 0 && L(quadro + riga + "018" + modulo) > 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                // The amount due per module is column 015 minus column 018, floored at zero; for
                // example 2400 and 500 add 1900. Column 016 is added unchanged to the advance
                // total.
                calcolato = L(quadro + riga + "015" + modulo) - L(quadro + riga + "018" + modulo);
                if (calcolato < 0) {
                    calcolato = 0;
                }
                tot_contributi_dovuti += calcolato;
                tot_acconto_versato += L(quadro + riga + "016" + modulo);
            }
        }
        // The bound applies to the sum over all modules and is reported on column 011 of module 1.
        if (tot_imponibile > MASSIMALE1) {
            DIA(d.getInf().CONFERMA, "1027", "RR00501100000001", Util.format(tot_imponibile), MASSIMALE1);
        }
        riga = "006";
        String codice = quadro + riga + "001" + "00000001";
        // Row 006 columns 001 and 003 receive the sums built over the modules.
        inserisciCampo(codice, tot_contributi_dovuti);
        controllaUguaglianza(codice, tot_contributi_dovuti, d.getInf().BLOCCANTE_NO_BP);
        // importo massimo sul rigo RR006
        calcolato = Math.round(28115.5644);
        if (L(codice) > calcolato) {
            DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
        }
        codice = quadro + riga + "003" + "00000001";
        inserisciCampo(codice, tot_acconto_versato);
        controllaUguaglianza(codice, tot_acconto_versato, d.getInf().BLOCCANTE_NO_BP);
        // Row 006 column 001 minus column 003 is split by sign. A positive result goes to row 007
        // and the absolute value of a negative one to row 008. Each has a tolerance of 3, and both
        // being non-zero raises 4801.
        calcolato = L("RR00600100000001") - L("RR00600300000001");
        long debito = 0;
        long credito = 0;
        if (calcolato > 0) {
            debito = calcolato;
            credito = 0;
        } else {
            debito = 0;
            credito = Math.abs(calcolato);
        }
        inserisciCampo("RR00700100000001", debito);
        inserisciCampo("RR00800100000001", credito);
        if (Math.abs(L("RR00700100000001") - debito) > 3) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00700100000001", S("RR00700100000001"), debito);
        }
        if (Math.abs(L("RR00800100000001") - credito) > 3) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00800100000001", S("RR00800100000001"), credito);
        }
        if (L("RR00700100000001") != 0 && L("RR00800100000001") != 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4801", "RR00700100000001", "", "");
        }

        codice = quadro + "006" + "002" + "00000001";
        String[] parametriDescErrore = {"RR007001"};
        // A row 006 column 002 larger than row 007 column 001 raises 1819, with the parameters
        // RPF, RR007001 and 4309.
        if (L(codice) > L("RR00700100000001")) {
            DIA(
                    ((InfRedditi) d.getInf()).CONFERMA,
                    "1819",
                    codice,
                    S(codice),
                    S("RR00700100000001"),
                    "RPF",
                    parametriDescErrore,
                    "4309");
        }
        riga = "008";
        // For row 008, columns 003 plus 004 must match 001 plus 002 within 1. Column 007 is 005
        // minus 006, floored at zero.
        long comodo= L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
        if (Math.abs(L(quadro + riga + "003" + "00000001") + L(quadro + riga + "004" + "00000001") - comodo) > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + "004" + "00000001", "", "");
        }
        codice = quadro + riga + "007" + "00000001";
        comodo = L(quadro + riga + "005" + "00000001") - L(quadro + riga + "006" + "00000001");
        if (comodo < 0) {
            comodo = 0;
        }
        inserisciCampo(codice, comodo);
        if (Math.abs(L(codice) - comodo) > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }
    }

    /*
     * Gestisce il Quadro RR Sezione III: Liquidazione della addizionale regionale dovuta
     */
    private void liquidaSezIII() {
        // controllo e calcolo per i campi RR01301, RR014, e RR015.
        if (!doc.dich.esisteQuadroRiga(this.quadro + "013")
                && !doc.dich.esisteQuadroRiga(this.quadro + "014")
                && !doc.dich.esisteQuadroRiga(this.quadro + "015")) {
            // Nothing in section III runs unless at least one of rows 013, 014 or 015 exists.
            return;
        }
        long calcolato = 0;
        String codice = this.quadro + "013001" + "00000001";
        if (doc.dich.esisteQuadroRiga(this.quadro + "014")
                || doc.dich.esisteQuadroRiga(this.quadro + "015")) {
            if (!doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
            } else if (!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4321", codice.substring(0, 8), S(codice));
            }
        }
        for (int indriga = 14; indriga <= 15; indriga++) {
            String riga = Util.formNum(3, indriga);
            codice = this.quadro + riga + "001" + "00000001";
            // After the early return at least one of the three rows exists, so this test always
            // holds. Column 001 of rows 014 and 015 is therefore required whenever section III
            // runs.
            if ((doc.dich.esisteQuadroRiga(this.quadro + "013")
            		|| doc.dich.esisteQuadroRiga(this.quadro + "014")
                    || doc.dich.esisteQuadroRiga(this.quadro + "015")) && !doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
            }
            codice = this.quadro + riga + "002" + "00000001";
            // Column 002 is required when column 001 exists.
            if (doc.dich.esisteCampo(this.quadro + riga + "001" + "00000001") && !doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
            }
            // The pairs 003-004, 005-006 and 007-008 must be filled together.
            for (int indcolonna = 3; indcolonna <= 7; indcolonna++, indcolonna++) {
                codice = this.quadro + riga + Util.formNum(3, indcolonna) + "00000001";
                if (doc.dich.esisteCampo(this.quadro + riga
                        + Util.formNum(3, indcolonna + 1) + "00000001")
                        && !doc.dich.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
                }
                codice = this.quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001";
                if (doc.dich.esisteCampo(this.quadro + riga
                        + Util.formNum(3, indcolonna) + "00000001")
                        && !doc.dich.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
                }
            }
            codice = this.quadro + riga + "002" + "00000001";
            // Columns 002, 004, 006 and 008 must add up to exactly 12 when their sum is positive.
            // 6 and 6 pass, all zero passes, and 6 and 4 give 10, which raises 4322.
            calcolato = I(this.quadro + riga + "002" + "00000001")
                    + I(this.quadro + riga + "004" + "00000001")
                    + I(this.quadro + riga + "006" + "00000001")
                    + I(this.quadro + riga + "008" + "00000001");
            if (calcolato > 0 && calcolato != 12) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4322", codice.substring(0, 8), Util.format(calcolato));
            }
        }
        String riga = "014";
        codice = this.quadro + riga + "009" + "00000001";
        // Controllo di capienza
        calcolato = L("LM03400300000001");
        if (L("RE02100300000001") > 0) {
            calcolato = calcolato + L("RE02100300000001");
        }
        if (L("RH01500100000001") > 0) {
            calcolato += L("RH01500100000001");
        }
        if (L("LM00600100000001") > 0) {
            calcolato += L("LM00600100000001");
        }
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
            String modello = Util.formNum(8, indmod);
            // Per poter cumulare i campi RL001002xxxxxxxx
            calcolato += L("RL001002" + modello);
        }

        if (calcolato < 0) {
            calcolato = 0;
        }
        if (L(codice) < calcolato) {
            DIA(4, "4323", codice.substring(0, 8), Util.format(calcolato));
        }
        // Column 009 is split at 154350. A value of 200000 puts 154350 in imponibile1 and 45650 in
        // imponibile2, while 100000 leaves imponibile2 at 0.
        long limite = 154350;
        calcolato = 0;
        double imposta = 0;
        double imponibile1 = 0;
        double imponibile2 = 0;
        if (L(codice) < limite) {
            imponibile1 = L(codice);
        } else {
            imponibile1 = limite;
            imponibile2 = L(codice) - limite;
        }
        // ciclo sulle 4 colonne per il calcolo dell'aliquota
        for (int indcolonna = 1; indcolonna <= 7; indcolonna++, indcolonna++) {
            codice = this.quadro + riga + Util.formNum(3, indcolonna) + "00000001";
            if (S(codice).equals("IO") || S(codice).equals("P") || S(codice).equals("C") || S(codice).equals("PL")) {
                imposta += (imponibile1 * 0.18 + imponibile2 * 0.035)
                        * D(this.quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001")
                        / 12;
            } else if (S(codice).equals("N1") || S(codice).equals("C1")) {
                imposta += (imponibile1 * 0.045 + imponibile2 * 0.0088)
                        * D(this.quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001") / 12;
            } else if (S(codice).equals("N2") || S(codice).equals("C2")) {
                imposta += (imponibile1 * 0.09 + imponibile2 * 0.0175)
                        * D(this.quadro + riga + Util.formNum(3, indcolonna + 1) + "00000001") / 12;
            }
        }
        codice = this.quadro + riga + "010" + "00000001";
        // The tax is passed unrounded to inserisciCampo and controllaMoltiplicazione.
        inserisciCampo(codice, imposta);
        controllaMoltiplicazione(codice, imposta, d.getInf().CONFERMA);
        // --------------------------------------------------------------------
        // Importo massimo del rigo 012
        // --------------------------------------------------------------------
        codice = this.quadro + riga + "012" + "00000001";
        // The bound for column 012 is 3285 at blocking level when any of columns 003, 005 or 007
        // exists. Otherwise the level drops to CONFERMA and column 001 decides: PL or N2 give
        // 1643, N1 gives 821, a code starting with C gives 0, and anything else keeps 3285. rcAppo
        // is reused below.
        calcolato = 3285;
        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        if (doc.esisteCampo(quadro + riga + "003" + "00000001")
                || doc.esisteCampo(quadro + riga + "005" + "00000001")
                || doc.esisteCampo(quadro + riga + "007" + "00000001")) {
            calcolato = 3285;
        } else {
            rcAppo = d.getInf().CONFERMA;
            if (S(quadro + riga + "001" + "00000001").equals("PL")
                    || S(quadro + riga + "001" + "00000001").equals("N2")) {
                calcolato = Math.round(1642.5);
            } else if (S(quadro + riga + "001" + "00000001").equals("N1")) {
                calcolato = Math.round(821.25);
            } else if (S(quadro + riga + "001" + "00000001").startsWith("C")) {
                calcolato = 0;
            }
        }
        if (L(codice) > calcolato) {
            DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);
        }
        // --------------------------------------------------------------------
        // Operazioni conclusive
        // --------------------------------------------------------------------
        codice = this.quadro + riga + "013" + "00000001";
        // Column 013 is 010 minus 011 minus 012, floored at zero.
        calcolato = L(quadro + riga + "010" + "00000001") - L(quadro + riga + "011" + "00000001")
                - L(quadro + riga + "012" + "00000001");
        if (calcolato < 0) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = this.quadro + riga + "014" + "00000001";
        // Column 014 must be 0 when any of the code columns 001, 003, 005 or 007 starts with C,
        // and 10 otherwise. A mismatch raises 1019 at the rcAppo level set above.
        if (S(this.quadro + riga + "001" + "00000001").startsWith("C")
                || S(this.quadro + riga + "003" + "00000001").startsWith("C")
                || S(this.quadro + riga + "005" + "00000001").startsWith("C")
                || S(this.quadro + riga + "007" + "00000001").startsWith("C")) {
            calcolato = 0;
        } else {
            calcolato = 10;
        }
        if (L(codice) != calcolato) {
            DIA(rcAppo, "1019", codice.substring(0, 8), S(codice), calcolato);
        }
        riga = "015";
        codice = this.quadro + riga + "009" + "00000001";
        // For row 015, column 009 is 010 plus 012, column 011 may not exceed 010, and column 013
        // may not exceed 012. Columns 014 and 015 are the floored differences 010 - 011 and 012 -
        // 013.
        calcolato = L(quadro + riga + "010" + "00000001") + L(quadro + riga + "012" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        codice = this.quadro + riga + "011" + "00000001";
        calcolato = L(quadro + riga + "010" + "00000001");
        if (L(codice) > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "3009", codice.substring(0, 8), S(codice), calcolato);
        }
        codice = this.quadro + riga + "013" + "00000001";
        calcolato = L(quadro + riga + "012" + "00000001");
        if (L(codice) > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "3009", codice.substring(0, 8), S(codice), calcolato);
        }
        codice = this.quadro + riga + "014" + "00000001";
        calcolato = L(quadro + riga + "010" + "00000001") - L(quadro + riga + "011" + "00000001");
        if (calcolato < 0) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = this.quadro + riga + "015" + "00000001";
        calcolato = L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001");
        if (calcolato < 0) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = this.quadro + riga + "016" + "00000001";
        // The presence of any of RD, RE, RF, RG or RH decides which pair of rates is applied
        // below.
        boolean esisteRedditoImpresa = doc.dich.esisteQuadro("RD") || doc.dich.esisteQuadro("RE")
                || doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG") || doc.dich.esisteQuadro("RH");
        long calcolato_impresa = calcolaContributo(riga, .038462, .047619);
        long calcolato_LM = calcolaContributo(riga, .04, .05);
        // With LM and one of those quadri, column 016 is not derived but must lie between the two
        // results, each widened by one unit: with 385 and 400, any value from 384 to 401 passes.
        // Otherwise the LM rates apply if LM exists, and the other pair if it does not.
        if (doc.dich.esisteQuadro("LM") && esisteRedditoImpresa) {
            calcolato = calcolato_impresa;
            if (L(codice) < calcolato - 1) { // un arrotondamento in meno
                DIA(d.getInf().CONFERMA, "4001", codice.substring(0, 8), S(codice), calcolato);
            }
            calcolato = calcolato_LM;
            if (L(codice) > calcolato + 1) { // un arrotondamento in piu
                DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato);
            }
        } else {
            if (doc.dich.esisteQuadro("LM")) {
                calcolato = calcolato_LM;
            } else {
                calcolato = calcolato_impresa;
            }
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        }
        codice = this.quadro + riga + "018" + "00000001";
        // Column 018 is 016 minus 017, floored at zero. Column 019 may not exceed 1645.
        calcolato = L(quadro + riga + "016" + "00000001") - L(quadro + riga + "017" + "00000001");
        if (calcolato < 0) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = this.quadro + riga + "019" + "00000001";
        calcolato = 1645;
        rcAppo = d.getInf().BLOCCANTE_NO_BP;
        if (L(codice) > calcolato) {
            DIA(rcAppo, "1027", codice.substring(0, 8), S(codice), calcolato);
        }
    }

    /**
     * Applies aliquota1 to column 014 and aliquota2 to column 015 of the given row. Each is
     * weighted by the sum of columns 002, 004, 006 and 008 over 12, and the total is rounded. With
     * 014 = 10000, 015 = 0 and weights summing to 12, rates .04 and .038462 give 400 and 385.
     */
    protected long calcolaContributo(String riga, double aliquota1, double aliquota2) {
        long calcolato;
        calcolato = Math.round(D(quadro + riga + "014" + "00000001")
                * aliquota1
                * (D(quadro + riga + "002" + "00000001")
                        + D(quadro + riga + "004" + "00000001")
                        + D(quadro + riga + "006" + "00000001") + D(quadro + riga + "008" + "00000001")) / 12
                + D(quadro + riga + "015" + "00000001") * aliquota2
                * (D(quadro + riga + "002" + "00000001")
                        + D(quadro + riga + "004" + "00000001")
                        + D(quadro + riga + "006" + "00000001") + D(quadro + riga + "008" + "00000001")) / 12);
        return calcolato;
    }

    public QuadroRR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {

        // The base class receives the fixed code RR together with the quadro to process.
        super(d, doc, "RR", quadroDaLiquidare);
    }
}
