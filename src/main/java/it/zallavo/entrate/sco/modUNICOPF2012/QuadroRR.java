package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * Field keys are built by concatenating the quadro code, a three-digit row, a three-digit column
 * and the module suffix, so "RR00400100000001" is row 004, column 001 of the first module.
 */
public class QuadroRR extends Quadro {
    /**
     * All totals and tolerance counters are locals, so each call starts from zero and sees every
     * module in one pass.
     */
    @Override
    protected void liquidaComponente() {
        // Fixed ceilings used below: the first caps column 010, the next two are alternative caps
        // for column 022, then the cap on the summed section II income, then the cap on the total
        // due contribution.
        final long limite_minimale = 14552;
        final long limite_eccedente_minimale1 = 93622;
        final long limite_eccedente_minimale2 = 71737;
        final long limite_somma_imponibile_professionisti = 93623;
        final long limite_contributo_dovuto = 25018;
        long contributoDovuto = 0;
        long acconto = 0;
        double credito = 0;
        double debito = 0;
        double comodo = 0;
        double comodo_1 = 0;
        double TOTcredito = 0;
        double TOTcompensazione = 0;
        double TOTrimborso = 0;
        double TOTeccedenza = 0;
        double imponibileSezII = 0;
        long tolleranzaSezI = 0;
        long tolleranzaSezII = 0;
        String modulo;
        String riga;
        String quadroRiga = "";
        int rcAppo;
        String diagn;
        
        // Seeds the summary fields of the first module with zero before the loop; they receive
        // their final computed values after it.
        inserisciCampo("RR00400100000001", 0.0);
        inserisciCampo("RR00400300000001", 0.0);
        inserisciCampo("RR00400400000001", 0.0);
        inserisciCampo("RR00800600000001", 0.0);
        inserisciCampo("RR00800700000001", 0.0);
        inserisciCampo("RR01100100000001", 0.0);
        inserisciCampo("RR01200100000001", 0.0);
        
        // Modules are numbered from 1, and modulo is the suffix formatted by Util.formNum to the
        // eight characters that the fixed keys end with.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            rcAppo = d.getInf().BLOCCANTE_NO_BP;

            // dal secondo modulo in poi il livello del diagnostico cambia
            if (indmod > 1) {
                rcAppo = 4;
            }
            // Seeds the four computed columns of rows 2 and 3 with zero, so a module lacking one
            // of those rows still has them set.
            inserisciCampo("RR002018" + modulo, 0.0);
            inserisciCampo("RR002019" + modulo, 0.0);
            inserisciCampo("RR002030" + modulo, 0.0);
            inserisciCampo("RR002031" + modulo, 0.0);
            inserisciCampo("RR003018" + modulo, 0.0);
            inserisciCampo("RR003019" + modulo, 0.0);
            inserisciCampo("RR003030" + modulo, 0.0);
            inserisciCampo("RR003031" + modulo, 0.0);

            // con righe 2 o 3 presenti il campo RR001001 deve esistere ed essere valido
            if (doc.dich.esisteQuadroRigaModello("RR002" + modulo) || doc.dich.esisteQuadroRigaModello("RR003" + modulo)) {
                // Field RR001001 is required whenever row 2 or row 3 exists in the module.
                if (!doc.dich.esisteCampo("RR001001" + modulo)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RR001001" + modulo, "", "");
                }
                else {
                    // The value must be exactly 10 characters; only when the length is right is
                    // its first character tested for "1" or "2", so one value never raises both
                    // diagnostics.
                    if (S("RR001001" + modulo).length() != 10)
                        DIA(16, "4121", "RR001001" + modulo, S("RR001001" + modulo), "");
                    else if (!S("RR001001" + modulo).substring(0, 1).equals("1") && !S("RR001001" + modulo).substring(0, 1).equals("2"))
                        DIA(d.getInf().CONFERMA, "4122", "RR001001" + modulo, S("RR001001" + modulo), "");
                }
            }
            
            // Dati generali
            for (int indriga = 2; indriga <= 3; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    quadroRiga = quadro + riga;
                    
                    // a) Dati generali della dichiarazione *****
                    boolean esisteCF = doc.dich.esisteCampo(quadro, riga, "001", modulo);
                    // A missing column 001 is flagged, but the checks below still run.
                    if (!esisteCF)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modulo, "", "");
                    // A "0" in column 002 is questioned only if column 023 or 024 carries a
                    // positive amount.
                    if (S(quadroRiga + "002" + modulo).equals("0") && (D(quadroRiga + "023" + modulo) > 0.0 || D(quadroRiga + "024" + modulo) > 0.0))
                        DIA(d.getInf().CONFERMA, "1016", quadroRiga + "002" + modulo, "", "");
                    // Any value other than "0" must be 17 characters once trimmed; for example "
                    // ABC " trims to 3 and is reported with its trimmed form.
                    if (!S(quadroRiga + "002" + modulo).equals("0"))
                        if (S(quadroRiga + "002" + modulo).trim().length() != 17)
                            DIA(16, "4123", quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo).trim(), "");
                    // Columns 004 and 005 are required only when column 001 exists, and the
                    // comparison 004 <= 005 runs only when 005 is present.
                    if (esisteCF) {
                        if (!doc.dich.esisteCampo(quadro, riga, "004", modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "004" + modulo, "", "");
                        }
                        
                        if (!doc.dich.esisteCampo(quadro, riga, "005", modulo)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "005" + modulo, "", "");
                        }
                        else if (L(quadroRiga + "004" + modulo) > L(quadroRiga + "005" + modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4580", quadroRiga + "004" + modulo, "", "");
                    }
                    // Columns 007, 008 and 009 form a group: if any one is present, all three must
                    // be, and 009 may not be lower than 008.
                    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "007", "008", "009"}, modulo)) {
                        if (!doc.dich.esisteCampo(quadro, riga, "007", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "007" + modulo, "", "");
                        if (!doc.dich.esisteCampo(quadro, riga, "008", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "008" + modulo, "", "");
                        if (!doc.dich.esisteCampo(quadro, riga, "009", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "009" + modulo, "", "");
                        else if (L(quadroRiga + "009" + modulo) < L(quadroRiga + "008" + modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4580", quadroRiga + "009" + modulo, "", "");
                    }
            
                    
                    // 2. Calcolo Liquidazione annuale *****
                    if (D(quadroRiga + "010" + modulo) > limite_minimale)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "010" + modulo, S(quadroRiga + "010" + modulo), limite_minimale);
                    // When row 001 column 002 exists in this module, each of columns 010 to 013
                    // filled in on this row is flagged, using the level chosen for the module in
                    // rcAppo.
                    if (doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
                        if (doc.dich.esisteCampo(quadro, riga, "010", modulo))
                            DIA(rcAppo, "4579", quadroRiga + "010" + modulo, "", "");
                        if (doc.dich.esisteCampo(quadro, riga, "011", modulo))
                            DIA(rcAppo, "4579", quadroRiga + "011" + modulo, "", "");
                        if (doc.dich.esisteCampo(quadro, riga, "012", modulo))
                            DIA(rcAppo, "4579", quadroRiga + "012" + modulo, "", "");
                        if (doc.dich.esisteCampo(quadro, riga, "013", modulo))
                            DIA(rcAppo, "4579", quadroRiga + "013" + modulo, "", "");
                    }
                    // The diagnostic code for the column 011 check depends on the ASSISTENZA flag.
                    diagn = "1018";
                    if (d.getInf().ASSISTENZA)
                        diagn = "4130";
                    // Column 011 is checked against two rates of column 010 only when 007, 008 and
                    // 009 are all zero. With 010 = 1000 the candidates are 200 and 200.9: 011 =
                    // 202 passes (gap 2 is not over 2), while 011 = 203 fails both (gaps 3 and
                    // 2.1).
                    if (L(quadroRiga + "007" + modulo) == 0 && L(quadroRiga + "008" + modulo) == 0 && L(quadroRiga + "009" + modulo) == 0) {
                        comodo = L(quadroRiga + "010" + modulo) * 0.2;
                        comodo_1 = L(quadroRiga + "010" + modulo) * 0.2009;
                        if (Math.abs(L(quadroRiga + "011" + modulo) - comodo) > 2 && Math.abs(L(quadroRiga + "011" + modulo) - comodo_1) > 2)
                            DIA(d.getInf().CONFERMA, diagn, quadroRiga + "011" + modulo, S(quadroRiga + "011" + modulo), "");
                    }
                    if (L(quadroRiga + "012" + modulo) > 12)
                        DIA(d.getInf().CONFERMA, "1012", quadroRiga + "012" + modulo, S(quadroRiga + "012" + modulo), "");
                    
                    comodo =  L(quadroRiga + "011" + modulo);
                    comodo += L(quadroRiga + "012" + modulo);
                    comodo += L(quadroRiga + "013" + modulo);
                    comodo -= L(quadroRiga + "014" + modulo);
                    comodo -= L(quadroRiga + "015" + modulo);
                    comodo -= L(quadroRiga + "016" + modulo);
                    comodo += L(quadroRiga + "017" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    }
                    else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    // The computed debit and credit go to columns 018 and 019, and then the values
                    // read back through L for those columns are compared with them, allowing a gap
                    // of up to 7.
                    inserisciCampo(quadroRiga + "018" + modulo, debito);
                    inserisciCampo(quadroRiga + "019" + modulo, credito);
                    if (Math.abs(L(quadroRiga + "018" + modulo) - debito) > 7)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "018" + modulo, S(quadroRiga + "018" + modulo), debito);
                    if (Math.abs(L(quadroRiga + "019" + modulo) - credito) > 7)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "019" + modulo, S(quadroRiga + "019" + modulo), credito);
                    // Debit and credit may not both be positive on the same row.
                    if (L(quadroRiga + "018" + modulo) > 0 && L(quadroRiga + "019" + modulo) > 0)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4581", quadroRiga + "018" + modulo, "");
                    
                    // Column 019 must equal 020 + 021 exactly, with no tolerance: a credit of 200
                    // may be split as 150 and 50 but not as 150 and 49.
                    comodo = L(quadroRiga + "020" + modulo) + L(quadroRiga + "021" + modulo);
                    if (L(quadroRiga + "019" + modulo) != comodo)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4414", quadroRiga + "020" + modulo, "", "");
                    // The cap on column 022 depends on whether column 006 is positive: if it is,
                    // the first eccedente limit applies, otherwise the second.
                    if (L(quadroRiga + "006" + modulo) > 0)
                        comodo = limite_eccedente_minimale1;
                    else
                        comodo = limite_eccedente_minimale2;
                    
                    if (L(quadroRiga + "022" + modulo) > comodo)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), comodo);
                    // Column 022 above column 003 only raises a warning, and only when 003 is
                    // positive.
                    if (D(quadroRiga + "022" + modulo) > D(quadroRiga + "003" + modulo) && D(quadroRiga + "003" + modulo) > 0)
                        DIA(d.getInf().WARNING_CONTROLLI, "4079", quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), "");
                    
                    // A positive column 024 needs row 001 column 002 to exist in the module; a
                    // value above 12 is questioned separately.
                    if (L(quadroRiga + "024" + modulo) > 0 && !doc.dich.esisteCampo(quadro, "001", "002", modulo))
                        DIA(rcAppo, "4582", quadroRiga + "024" + modulo, "", "");
                    if (L(quadroRiga + "024" + modulo) > 12)
                        DIA(d.getInf().CONFERMA, "1012", quadroRiga + "024" + modulo, S(quadroRiga + "024" + modulo), "");
    
                    // Same debit and credit scheme as columns 011 to 017, applied to columns 023
                    // to 029 and written to 030 and 031 with the same tolerance of 7.
                    comodo =  L(quadroRiga + "023" + modulo);
                    comodo += L(quadroRiga + "024" + modulo);
                    comodo -= L(quadroRiga + "025" + modulo);
                    comodo -= L(quadroRiga + "026" + modulo);
                    comodo -= L(quadroRiga + "027" + modulo);
                    comodo -= L(quadroRiga + "028" + modulo);
                    comodo += L(quadroRiga + "029" + modulo);
                    if (comodo > 0) {
                        debito = comodo;
                        credito = 0;
                    }
                    else {
                        debito = 0;
                        credito = Math.abs(comodo);
                    }
                    inserisciCampo(quadroRiga + "030" + modulo, debito);
                    inserisciCampo(quadroRiga + "031" + modulo, credito);
                    if (Math.abs(L(quadroRiga + "030" + modulo) - debito) > 7)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "030" + modulo, S(quadroRiga + "030" + modulo), debito);
                    if (Math.abs(L(quadroRiga + "031" + modulo) - credito) > 7)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadroRiga + "031" + modulo, S(quadroRiga + "031" + modulo), credito);
                    if (L(quadroRiga + "030" + modulo) > 0 && L(quadroRiga + "031" + modulo) > 0)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4581", quadroRiga + "030" + modulo, "");
        
                    // Credit plus column 032 must match 033 + 034 within 1, so 100 + 0 against 60
                    // + 41 passes, but 60 + 42 does not.
                    comodo = L(quadroRiga + "031" + modulo) + L(quadroRiga + "032" + modulo);
                    comodo_1 = L(quadroRiga + "033" + modulo) + L(quadroRiga + "034" + modulo);
                    if (Math.abs(comodo - comodo_1) > 1)
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4414", quadroRiga + "033" + modulo, "", "");
        
                    TOTcredito += L(quadroRiga + "019" + modulo);
                    TOTcredito += L(quadroRiga + "031" + modulo);
                    TOTeccedenza += L(quadroRiga + "032" + modulo);
                    TOTrimborso += L(quadroRiga + "020" + modulo);
                    TOTrimborso += L(quadroRiga + "033" + modulo);
                    TOTcompensazione += L(quadroRiga + "021" + modulo);
                    TOTcompensazione += L(quadroRiga + "034" + modulo);
                    tolleranzaSezI++;
                }
            }
            
            // Sezione II: righe da 5 a 7
            for (int indriga = 5; indriga <= 7; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    tolleranzaSezII++;
                    quadroRiga = quadro + riga;
                    
                    boolean esisteReddito = doc.dich.esisteCampo(quadro, riga, "001", modulo);
                    // Columns 004 or 006 without column 001 only ask for confirmation; once column
                    // 001 exists, columns 002, 003 and 004 become mandatory.
                    if ((doc.dich.esisteCampo(quadro, riga, "004", modulo) || doc.dich.esisteCampo(quadro, riga, "006", modulo)) && !esisteReddito)
                        DIA(d.getInf().CONFERMA, "1016", quadroRiga + "001" + modulo, "", "");
                    // Column 001 is added to the income sum on every existing row, before the
                    // check on whether it is present.
                    imponibileSezII += D(quadroRiga + "001" + modulo);
                    if (esisteReddito) {
                        if (!doc.dich.esisteCampo(quadro, riga, "002", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "002" + modulo, "", "");
                        if (!doc.dich.esisteCampo(quadro, riga, "003", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "003" + modulo, "", "");
                        if (!doc.dich.esisteCampo(quadro, riga, "004", modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "004" + modulo, "", "");
                    }
    
                    // Column 003 may not be lower than column 002; this runs even when column 001
                    // is absent.
                    if (L(quadroRiga + "003" + modulo) < L(quadroRiga + "002" + modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4580", quadroRiga + "003" + modulo, S(quadroRiga + "003" + modulo), "");
                    // Contribution due and advance paid are summed over all section II rows of all
                    // modules.
                    contributoDovuto += L(quadroRiga + "006" + modulo);
                    acconto += L(quadroRiga + "007" + modulo);
                }
            }
        }
        
        inserisciCampo("RR00400100000001", TOTcredito);
        inserisciCampo("RR00400200000001", TOTeccedenza);
        inserisciCampo("RR00400300000001", TOTrimborso);
        inserisciCampo("RR00400400000001", TOTcompensazione);

        if (Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400100000001", S("RR00400100000001"), TOTcredito);
        if (Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400200000001", S("RR00400200000001"), TOTeccedenza);
        // When ASSISTENZA is set, a refund total greater than 0 and below 11 only raises a
        // warning; the tolerance check still follows.
        if (d.getInf().ASSISTENZA && L("RR00400300000001") > 0 && L("RR00400300000001") < 11)
            DIA(d.getInf().WARNING_CONTROLLI, "4125", "RR00400300000001", S("RR00400300000001"));
        if (Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400300000001", S("RR00400300000001"), TOTrimborso);
        if (Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00400400000001", S("RR00400400000001"), TOTcompensazione);
        
        // The section II income sum is compared with its ceiling after all modules are read; the
        // diagnostic is attached to row 005 column 001 of the first module.
        if (imponibileSezII > limite_somma_imponibile_professionisti)
            DIA(d.getInf().CONFERMA, "1027", quadro + "005" + "001" + "00000001", Util.format(imponibileSezII), limite_somma_imponibile_professionisti);

        // The contribution and advance totals are stored in row 008 and checked with the section
        // II row count as tolerance.
        inserisciCampo("RR00800600000001", contributoDovuto);
        if (Math.abs(L("RR00800600000001") - contributoDovuto) > tolleranzaSezII)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00800600000001", S("RR00800600000001"), contributoDovuto);
        if (L("RR00800600000001") > limite_contributo_dovuto)
            DIA(d.getInf().CONFERMA, "1027", "RR00800600000001", Util.format(contributoDovuto), limite_contributo_dovuto);

        inserisciCampo("RR00800700000001", acconto);
        if (Math.abs(L("RR00800700000001") - acconto) > tolleranzaSezII)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR00800700000001", S("RR00800700000001"), acconto);
        // Final balance is 008/006 - 008/007 - 009/001 + 010/001, all from the first module. For
        // example 1000 - 600 - 100 + 0 gives 300 of debit in row 011; with an advance of 1200 it
        // gives -300, stored as 300 of credit in row 012. The tolerance here is 1.
        comodo =  L("RR00800600000001");
        comodo -= L("RR00800700000001");
        comodo -= L("RR00900100000001");
        comodo += L("RR01000100000001");
        if (comodo > 0) {
            debito = comodo;
            credito = 0;
        }
        else {
            debito = 0;
            credito = Math.abs(comodo);
        }
        inserisciCampo("RR01100100000001", debito);
        inserisciCampo("RR01200100000001", credito);
        if (Math.abs(L("RR01100100000001") - debito) > 1)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR01100100000001", S("RR01100100000001"), debito);
        if (Math.abs(L("RR01200100000001") - credito) > 1)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RR01200100000001", S("RR01200100000001"), credito);
        // Debit and credit may not both be nonzero.
        if (L("RR01100100000001") != 0 && L("RR01200100000001") != 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RR01100100000001", "", "");
        // Under ASSISTENZA, a value in 012/003 greater than 0 and below 11 raises a warning.
        if (d.getInf().ASSISTENZA && L("RR01200300000001") > 0 && L("RR01200300000001") < 11)
            DIA(d.getInf().WARNING_CONTROLLI, "4435", "RR01200300000001", S("RR01200300000001"));
        // The credit plus 012/002 must equal 012/003 + 012/004 exactly.
        comodo =  L("RR01200100000001");
        comodo += L("RR01200200000001");
        if (comodo != L("RR01200300000001") + L("RR01200400000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RR01200300000001", "", "");
    }
    
    /**
     * Passes the fixed code "RR" to Quadro together with the quadro to be processed.
     */
    public QuadroRR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RR", quadroDaLiquidare);
    }
}
