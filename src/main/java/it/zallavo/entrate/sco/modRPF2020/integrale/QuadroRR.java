package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Builds on Quadro, which supplies the field accessors, the diagnostic call DIA, getNumMaxMod and
 * the quadro prefix used in every key built here.
 */
public class QuadroRR extends Quadro {
    //MASSIMALI ANNO D'IMPOSTA
    final long MASSIMALE1 = 102543;
    /**
     * Cap on column 023 used when column 006 of the row is zero or absent.
     */
    final long MASSIMALE2 = 78572;

    /**
     * Resets to 0.0 the derived columns 016, 017, 022, 029, 030 and 036 of rows 002 and 003 in
     * every module, plus the listed totals of rows 004, 006, 007 and 008 in module 1.
     */
    protected void preliquidaComponente() {
        //azzeramenti
        for (int indmod = 1; indmod <= getNumMaxMod(); ++indmod) {
            // Module numbers are padded to eight characters, matching the 00000001 suffix of the
            // hard-coded module 1 keys below.
            String modulo = Util.formNum(8, indmod);
            for (int indriga = 2; indriga <= 3; ++indriga) {
                String riga = Util.formNum(3, indriga);
                inserisciCampo("RR" + riga + "016" + modulo, 0.0);
                inserisciCampo("RR" + riga + "017" + modulo, 0.0);
                inserisciCampo("RR" + riga + "022" + modulo, 0.0);
                inserisciCampo("RR" + riga + "029" + modulo, 0.0);
                inserisciCampo("RR" + riga + "030" + modulo, 0.0);
                inserisciCampo("RR" + riga + "036" + modulo, 0.0);
            }
        }
        inserisciCampo("RR00400100000001", 0.0);
        inserisciCampo("RR00400200000001", 0.0);
        inserisciCampo("RR00400300000001", 0.0);
        inserisciCampo("RR00400400000001", 0.0);
        inserisciCampo("RR00600100000001", 0.0);
        inserisciCampo("RR00600300000001", 0.0);
        inserisciCampo("RR00700100000001", 0.0);
        inserisciCampo("RR00800100000001", 0.0);
    }

    /**
     * Runs section I (rows 001 to 004) before section II (rows 005 to 008).
     */
    protected void liquidaComponente() {
        liquidaSezI();
        liquidaSezII();
    }

    /**
     * Checks rows 002 and 003 of every module and derives their debit/credit and residual columns.
     * It accumulates credit, excess, refund and compensation totals and stores them in row 004 of
     * module 1. Each comparison with a stored value allows a small tolerance rather than requiring
     * an exact match.
     */
    private void liquidaSezI() {
        long LIMITE_MINIMALE = 15878;
        double ALIQUOTA1 = 0.240;
        double ALIQUOTA2 = 0.2409;
        double credito = 0;
        double debito = 0;
        double comodo = 0;
        double comodo_1 = 0;
        double TOTcredito = 0;
        double TOTcompensazione = 0;
        double TOTrimborso = 0;
        double TOTeccedenza = 0;

        // Counts the rows processed, so each row 004 total may differ from its computed sum by one
        // unit per row. For example, three present rows allow a difference of 3.
        long tolleranzaSezI = 0;

        //controllo logico
        boolean esisteTitolare = false;
        // Sets esisteTitolare when column 000 equals 1 in either row of any module. The later
        // check on 001003 depends on this flag.
        for (int indmod = 1; indmod <= getNumMaxMod(); ++indmod) {
            String modulo = Util.formNum(8, indmod);
            for (int indriga = 2; indriga <= 3; ++indriga) {
                String riga = Util.formNum(3, indriga);
                if (L(quadro + riga + "000" + modulo) == 1) {
                    esisteTitolare = true;
                    break;
                }
            }
        }
        for (int indmod = 1; indmod <= getNumMaxMod(); ++indmod) {
            String modulo = Util.formNum(8, indmod);
            // Diagnostics tied to column 001002 are raised at the BLOCCANTE_NO_BP level in the
            // first module and at level 4 in later modules.
            int rcAppo = d.getInf().BLOCCANTE_NO_BP;
            if (indmod > 1) {
                rcAppo = 4; //WARNING
            }

            // Once either row 002 or 003 appears in a module, field RR001001 of that module
            // becomes mandatory.
            if (doc.dich.esisteQuadroRigaModello("RR002" + modulo) ||
                    doc.dich.esisteQuadroRigaModello("RR003" + modulo)) {
                if (!doc.dich.esisteCampo("RR001001" + modulo)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RR001001" + modulo, "", "");//sezione autoliquidazione
                }
            }

            String codice = quadro + "001003" + modulo;
            // A positive 001003 with no row whose column 000 is 1 asks for confirmation with
            // diagnostic 4324.
            if (L(codice) > 0 && !esisteTitolare) {
                DIA(d.getInf().CONFERMA, "4324", codice, S(codice));
            }

            for (int indriga = 2; indriga <= 3; ++indriga) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    //presenza
                    codice = quadro + riga + "000" + modulo;
                    if (!doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); //mancanza tipo sogg.
                    }
                    codice = quadro + riga + "001" + modulo;
                    // The result is kept because the days and months checks further down run only
                    // when a fiscal code is present.
                    boolean esisteCF = doc.dich.esisteCampo(codice);
                    if (!esisteCF) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", ""); //mancanza codice fiscale
                    } else if (!Util.isCFPFlegacy(S(codice))) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1312", codice, S(codice), ""); //validità codice fiscale
                    }
                    codice = quadro + riga + "002" + modulo;
                    // A "0" in column 002 is treated as missing data only when column 023 or 024
                    // carries a positive amount.
                    if (S(codice).equals("0") && (D(quadro + riga + "023" + modulo) > 0 || D(quadro + riga + "024" + modulo) > 0)) {
                        DIA(d.getInf().CONFERMA, "1016", codice, "", ""); //Manca dato su sostituto
                    }
                    // Any other value in column 002 must be exactly 17 characters after trimming,
                    // or diagnostic 4303 is raised with level 16.
                    if (!S(codice).equals("0") && S(codice).trim().length() != 17) {
                        DIA(16, "4303", codice, S(codice).trim(), ""); //controllo numero seriale
                    }
                    codice = quadro + riga + "A03" + modulo;
                    // A positive A03 is accepted only when column 000 is 2 or 3.
                    if (L(codice) > 0 && L(quadro + riga + "000" + modulo) != 2 && L(quadro + riga + "000" + modulo) != 3) {
                        DIA(d.getInf().CONFERMA, "4325", codice, S(codice));
                    }
                    // A03 is compared numerically with 003, and only when 003 is positive. A
                    // larger A03 blocks with 1417.
                    if (L(codice) > L(quadro + riga + "003" + modulo) && L(quadro + riga + "003" + modulo) > 0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1417", codice, S(codice), L(quadro + riga + "003" + modulo)); //data successiva
                    }
                    if (esisteCF) {
                        codice = quadro + riga + "004" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", ""); //mancanza giorni
                        }
                        if (!doc.dich.esisteCampo(quadro, riga, "005", modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "005" + modulo, "", ""); //manca mesi
                        } else if (L(codice) > L(quadro + riga + "005" + modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, "", ""); //giorni maggiori di mesi
                        }
                    }
                    // Columns 007, 008 and 009 are all-or-nothing. When any of them is present all
                    // three are required, and 009 may not be below 008.
                    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"007", "008", "009"}, modulo)) {
                        codice = quadro + riga + "007" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", ""); //manca contributo minimale
                        }
                        codice = quadro + riga + "008" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", ""); //manca contrib totale dovuto
                        }
                        codice = quadro + riga + "009" + modulo;
                        if (!doc.dich.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", ""); //manca acconto versato
                        } else if (L(codice) < L(quadro + riga + "008" + modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, "", ""); //incoerenza con contrib.totale dovuto
                        }
                    }
                    codice = quadro + riga + "010" + modulo;
                    // Column 010 above LIMITE_MINIMALE (15878) is blocked with 1027.
                    if (D(codice) > LIMITE_MINIMALE) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), LIMITE_MINIMALE); //supera limite minimale
                    }

                    // When column 001002 exists in the module, columns 010 to 013 of the row must
                    // be absent. Diagnostic 4305 uses the per-module level chosen above.
                    if (doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        //verifica assenza
                        if (doc.dich.esisteCampo(codice))
                            DIA(rcAppo, "4305", codice, "", ""); //codice
                        codice = quadro + riga + "011" + modulo;
                        if (doc.dich.esisteCampo(codice))
                            DIA(rcAppo, "4305", codice, "", ""); //in acc.ord.
                        codice = quadro + riga + "012" + modulo;
                        if (doc.dich.esisteCampo(codice))
                            DIA(rcAppo, "4305", codice, "", ""); //sost. agevol
                        codice = quadro + riga + "013" + modulo;
                        if (doc.dich.esisteCampo(codice))
                            DIA(rcAppo, "4305", codice, "", ""); //abbatt. contr.
                    }
                    // The same rate mismatch is reported as 1018, or as 4306 when ASSISTENZA is
                    // set.
                    String diagn = "1018";
                    if (d.getInf().ASSISTENZA)
                        diagn = "4306";

                    codice = quadro + riga + "011" + modulo;
                    // The rate check on column 011 runs only when 007, 008 and 009 are all zero.
                    // Column 011 passes if it lies within 2 of either rate applied to 010. With
                    // 010 = 10000 the targets are 2400 and 2409: 2408 passes, while 2405 fails
                    // both.
                    if (L(quadro + riga + "007" + modulo) == 0 && L(quadro + riga + "008" + modulo) == 0 && L(quadro + riga + "009" + modulo) == 0) {//no quadro minimale
                        comodo = D(quadro + riga + "010" + modulo) * ALIQUOTA1;
                        comodo_1 = D(quadro + riga + "010" + modulo) * ALIQUOTA2;
                        if (Math.abs(L(codice) - comodo) > 2 && Math.abs(L(codice) - comodo_1) > 2) //importo errato
                            DIA(d.getInf().CONFERMA, diagn, codice, S(codice), "");
                    }
                    codice = quadro + riga + "012" + modulo;
                    // Column 012 above 12 asks for confirmation with 1012.
                    if (L(codice) > 12) {
                        //errore
                        DIA(d.getInf().CONFERMA, "1012", codice, S(codice), "");
                    }
                    codice = quadro + riga + "015" + modulo;
                    // Column 015 may not exceed the sum of columns 011 and 012.
                    comodo = L(quadro + riga + "011" + modulo) + L(quadro + riga + "012" + modulo);
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4310", codice, S(codice), comodo); //contr. totale dovuto >  contr. ordinario
                    }
                    // Columns 011 + 012 + 013 − 014 − 015 give the balance. A positive result goes
                    // to debito and a negative one to credito as its absolute value. For example,
                    // 500 + 0 + 100 − 200 − 600 = −200 gives debito 0 and credito 200.
                    comodo = L(quadro + riga + "011" + modulo) + L(quadro + riga + "012" + modulo) + L(quadro + riga + "013" + modulo) -
                            L(quadro + riga + "014" + modulo) - L(quadro + riga + "015" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    } else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    // Computed values are stored in 016 and 017 and then compared with the field
                    // values, allowing a tolerance of 5.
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
                    // Here codice still names column 017, so this flags a row whose 016 and 017
                    // are both positive.
                    if (L(quadro + riga + "016" + modulo) > 0 && L(codice) > 0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4801", codice, ""); //incoerente credito/debito
                    }
                    // The credit in 017 must be split between 018 and 019 within 1 unit.
                    comodo = L(quadro + riga + "018" + modulo) + L(quadro + riga + "019" + modulo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "3081", codice, "", ""); //ripartiz credito impreciso
                    }
                    codice = quadro + riga + "022" + modulo;
                    // Column 022 is 020 minus 021, floored at zero. For example, 300 − 500 gives
                    // 0.
                    comodo = L(quadro + riga + "020" + modulo) - L(quadro + riga + "021" + modulo);
                    if (comodo < 0) {
                        comodo = 0;
                    }
                    inserisciCampo(codice, comodo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
                    }
                    codice = quadro + riga + "023" + modulo;
                    // The cap on column 023 is picked by column 006: MASSIMALE1 when 006 is
                    // positive, otherwise MASSIMALE2.
                    if (L(quadro + riga + "006" + modulo) > 0) {
                        comodo = MASSIMALE1;
                    } else {
                        comodo = MASSIMALE2;
                    }
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo); //supera massimale;
                    }

                    codice = quadro + riga + "025" + modulo;
                    // A positive 025 needs column 001002 in the module.
                    if (L(codice) > 0 && !doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        DIA(rcAppo, "4307", codice, "", ""); //eccedenza su altri sostituti
                    }
                    codice = quadro + riga + "028" + modulo;
                    // Column 028 may not exceed the sum of 024 and 025.
                    comodo = L(quadro + riga + "024" + modulo) + L(quadro + riga + "025" + modulo);
                    if (L(codice) > comodo) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4312", codice, S(codice), comodo); //restituite eccedenti sostituti eccede credito
                    }
                    // The second balance, 024 + 025 − 026 − 028, is split into debit 029 and
                    // credit 030 in the same way as 016/017.
                    comodo = L(quadro + riga + "024" + modulo) + L(quadro + riga + "025" + modulo) - L(quadro + riga + "026" + modulo) -
                            L(quadro + riga + "028" + modulo);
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
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4801", quadro + riga + "029" + modulo, ""); //incoerenza deb/crd sost
                    }
                    // The split 032 + 033 must match 030 + 031 within 1 unit.
                    comodo = L(quadro + riga + "030" + modulo) + L(quadro + riga + "031" + modulo);
                    if (Math.abs(L(quadro + riga + "032" + modulo) + L(quadro + riga + "033" + modulo) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + "033" + modulo, "", ""); // ripartizione credito sostituti non congrua
                    }
                    codice = quadro + riga + "036" + modulo;
                    // Column 036 is 034 minus 035, floored at zero.
                    comodo = L(quadro + riga + "034" + modulo) - L(quadro + riga + "035" + modulo);
                    if (comodo < 0) {
                        comodo = 0;
                    }
                    inserisciCampo(codice, comodo);
                    if (Math.abs(L(codice) - comodo) > 1) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
                    }

                    // Totals include only rows present in the declaration, and the rate check
                    // against them follows the tolerance counter.
                    TOTcredito = TOTcredito + L(quadro + riga + "017" + modulo) + L(quadro + riga + "030" + modulo);
                    TOTeccedenza += L(quadro + riga + "031" + modulo);
                    TOTrimborso = TOTrimborso + L(quadro + riga + "018" + modulo) + L(quadro + riga + "032" + modulo);
                    TOTcompensazione = TOTcompensazione + L(quadro + riga + "019" + modulo) + L(quadro + riga + "033" + modulo);
                    tolleranzaSezI++;
                }
            }
        }

        inserisciCampo("RR00400100000001", TOTcredito);
        inserisciCampo("RR00400200000001", TOTeccedenza);
        inserisciCampo("RR00400300000001", TOTrimborso);
        inserisciCampo("RR00400400000001", TOTcompensazione);

        // Each total is checked against its stored field with a tolerance equal to the number of
        // rows processed.
        if (Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400100000001", S("RR00400100000001"), TOTcredito);
        if (Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400200000001", S("RR00400200000001"), TOTeccedenza);
        // Under ASSISTENZA, a refund total between 1 and 10 raises the warning 4308.
        if (d.getInf().ASSISTENZA && L("RR00400300000001") > 0 && L("RR00400300000001") < 11)
            DIA(d.getInf().WARNING_CONTROLLI, "4308", "RR00400300000001", S("RR00400300000001")); //rimborso non cons.
        if (Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400300000001", S("RR00400300000001"), TOTrimborso);
        if (Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400400000001", S("RR00400400000001"), TOTcompensazione);
    }

    /**
     * Checks row 005 of every module, recomputes its contribution column 015 from 011 and the rate
     * code in 014, and sums imponibile, contributions net of 018, and 016 payments. It stores
     * those sums in rows 006 and 007/008 of module 1, then checks the row 008 credit split and
     * residual.
     */
    private void liquidaSezII() {
        //alquote per collaboratori coordinati e continuative
        final double ALIQUOTA_A = 0.24;
        final double ALIQUOTA_B = 0.2572;
        long calcolato = 0;
        long tot_imponibile = 0;
        long tot_contributi_dovuti = 0;
        long tot_acconto_versato = 0;

        String riga = "005";
        for (int indmod = 1; indmod <= getNumMaxMod(); ++indmod) {
            String modulo = Util.formNum(8, indmod);
            boolean esiste_rigo = false;
            // esiste_rigo becomes true when any of columns 001 to 015 of row 005 exists in the
            // module. Most of the mandatory-field checks below depend on it.
            for (int c = 1; c <= 15; ++c) {
                if (doc.esisteCampo(quadro + riga + Util.formNum(3, c) + modulo)) {
                    esiste_rigo = true;
                }
            }
            if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                //presenza
                String codice = quadro + riga + "001" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); //mancanza lavoro autonomo
                }
                codice = quadro + riga + "002" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); //mancanza consistenza
                }
                // Steps through columns 3, 5, 7 and 9, pairing each with the next column (4, 6, 8,
                // 10). Each pair must be both present or both absent.
                for (int indcolonna = 3; indcolonna <= 9; indcolonna++, indcolonna++) {
                    codice = quadro + riga + Util.formNum(3, indcolonna) + modulo;
                    if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna + 1) +
                            modulo) && !doc.dich.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, ""); //mese mancante
                    }
                    codice = quadro + riga + Util.formNum(3, indcolonna + 1) + modulo;
                    if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, indcolonna) +
                            modulo) && !doc.dich.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), ""); //mese mancante
                    }
                }
                codice = quadro + riga + "011" + modulo;
                // Column 011 is required once 014 or 015 is present.
                if (!doc.dich.esisteCampo(codice) && (doc.dich.esisteCampo(quadro + riga + "014" + modulo) ||
                        doc.dich.esisteCampo(quadro + riga + "015" + modulo))) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");//manca imponibile
                }
                tot_imponibile += L(quadro + riga + "011" + modulo);
                codice = quadro + riga + "012" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");//mancanza contrib.minimale
                }
                codice = quadro + riga + "013" + modulo;
                if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");//mancanza contr.totale dovuto
                } else if (I(codice) < I(quadro + riga + "012" + modulo)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1361", codice, S(codice));//contr. tot. dov. minore del contr.minimale
                }
                codice = quadro + riga + "014" + modulo;
                // A missing rate code 014 alongside an imponibile is only a WARNING_CONTROLLI.
                if (doc.esisteCampo(quadro + riga + "011" + modulo) && !doc.esisteCampo(codice)) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");//mancanza aliquota
                }
                codice = quadro + riga + "015" + modulo;
                // Rate code "A" applies ALIQUOTA_A and any other value applies ALIQUOTA_B, rounded
                // to the nearest unit. For example, 011 = 10000 gives 2400 with "A" and 2572
                // otherwise.
                if (S(quadro + riga + "014" + modulo).equals("A")) {
                    calcolato = Math.round(D(quadro + riga + "011" + modulo) * ALIQUOTA_A);
                } else {
                    calcolato = Math.round(D(quadro + riga + "011" + modulo) * ALIQUOTA_B);
                }
                if (calcolato < 0) {
                    calcolato = 0;
                }
                inserisciCampo(codice, calcolato);
                // The stored 015 is checked against the computed product at the CONFERMA level.
                controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);//contrib. dovuto errato
                codice = quadro + riga + "017" + modulo;
                if (L(codice) == 0 && L(quadro + riga + "018" + modulo) > 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");//credito
                }
                // Each module adds 015 minus 018, floored at zero, to the contribution total. For
                // example, 2400 − 3000 adds 0.
                calcolato = L(quadro + riga + "015" + modulo) - L(quadro + riga + "018" + modulo);
                if (calcolato < 0) {
                    calcolato = 0;
                }
                tot_contributi_dovuti += calcolato;
                tot_acconto_versato += L(quadro + riga + "016" + modulo);
            }
        }
        // The imponibile summed over all modules is compared with MASSIMALE1 and reported on
        // module 1 column 011.
        if (tot_imponibile > MASSIMALE1)
            DIA(d.getInf().CONFERMA, "1027", "RR00501100000001", Util.format(tot_imponibile), MASSIMALE1); //tot.imponibile
        riga = "006";
        String codice = quadro + riga + "001" + "00000001";
        inserisciCampo(codice, tot_contributi_dovuti);
        // A mismatch between the stored 006001 and the summed contributions is blocking.
        controllaUguaglianza(codice, tot_contributi_dovuti, d.getInf().BLOCCANTE_NO_BP);//somma contrib.dovuti errata
        // The fixed limit rounds to 28425. An amount above it only asks for confirmation.
        calcolato = Math.round(28424.9196);
        if (L(codice) > calcolato) {
            DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);//parte eccedente il limite dei commercianti
        }
        codice = quadro + riga + "003" + "00000001";
        inserisciCampo(codice, tot_acconto_versato);
        controllaUguaglianza(codice, tot_acconto_versato, d.getInf().BLOCCANTE_NO_BP);//somma versamenti errata
        // Settles 006001 minus 006003 into debit 007001 or credit 008001, each checked against its
        // field with a tolerance of 3. Both being nonzero is blocking.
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
            DIA(d.getInf().BLOCCANTE_NO_BP, "4801", "RR00700100000001", "", "");//incoerenza debito/credito
        }
        codice = quadro + "006002" + "00000001";
        String[] parametriDescErrore = new String[]{"RR007001"};
        if (L(codice) > L("RR00700100000001")) {
            // The cast requires d.getInf() to be an InfRedditi, which exposes the overload taking
            // extra parameters. This asks for confirmation when 006002 exceeds the debit in
            // 007001.
            DIA(((InfRedditi) d.getInf()).CONFERMA,
                    "1819",
                    codice,
                    S(codice),
                    S("RR00700100000001"),
                    "RPF",
                    parametriDescErrore,
                    "4309");//utilizzo eccedenza
        }

        riga = "008";
        // The credit split 008003 + 008004 must match 008001 + 008002 within 1 unit.
        long comodo = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
        if (Math.abs(L(quadro + riga + "003" + "00000001") + L(quadro + riga + "004" +
                "00000001") - comodo) > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "3081", quadro + riga + "004" + "00000001", "", ""); // rip.credito non congrua
        }
        codice = quadro + riga + "007" + "00000001";
        // Column 008007 is 008005 minus 008006, floored at zero and checked within 1.
        comodo = L(quadro + riga + "005" + "00000001") - L(quadro + riga + "006" + "00000001");
        if (comodo < 0) {
            comodo = 0;
        }
        inserisciCampo(codice, comodo);
        if (Math.abs(L(codice) - comodo) > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
        }
    }

    /**
     * Sums columns 002, 004, 006 and 008 of the given row in module 1. It multiplies that sum by
     * 014 × aliquota1 and by 015 × aliquota2, divides each product by 12, and rounds the total.
     * For example, 014 = 1200, aliquota1 = 0.24, a sum of 6 and 015 = 0 give 144.
     */
    protected long calcolaContributo(String riga, double aliquota1, double aliquota2) {
        long calcolato = Math.round(D(quadro + riga + "014" + "00000001") * aliquota1 * (D(quadro + riga +
                "002" + "00000001") + D(quadro + riga + "004" + "00000001") + D(quadro + riga +
                "006" + "00000001") + D(quadro + riga + "008" + "00000001")) / 12 + D(quadro +
                riga + "015" + "00000001") * aliquota2 * (D(quadro + riga + "002" + "00000001") +
                D(quadro + riga + "004" + "00000001") + D(quadro + riga + "006" + "00000001") +
                D(quadro + riga + "008" + "00000001")) / 12);
        return calcolato;
    }

    /**
     * Passes the fixed code "RR" and the quadro to liquidate, along with the trace and the
     * document, to Quadro.
     */
    public QuadroRR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RR", quadroDaLiquidare);
    }

}
