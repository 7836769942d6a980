/*
 * Checks the TA summary section of a declaration against record B and against the other sections,
 * and reports every problem through DIA. liquidaComponente chooses the work from
 * BaseTelem.currentSystem. On system 0 it writes presence flags into record B fields 15 to 26, one
 * for each section. On system 1 it runs the consistency and count checks only when record B field
 * 10 is "0", and it always compares the supplier code with record B. The consistency checks link
 * the B boxes to each other, to the sections present, to year B39 and to period B40, using
 * isSoloBalckList and isSanMarino to recognise the monthly or quarterly cases.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modNSP.ModelloNSP13;

/**
 *
 * @see it.zallavo.entrate.sco.liquidatori2013.Quadro
 */
public class QuadroTA extends Quadro {

    private int Tipofornitore;
    /**
     * Supplier code compared by liquidaRecA; a null value here would make the equals calls there
     * throw.
     */
    private String CFfornitore;

    public QuadroTA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore) {
        super(d, doc, "TA", quadroDaLiquidare);
        this.Tipofornitore = tipo_fornitore;
        this.CFfornitore = cf_fornitore;
    }

    /**
     * The two system-1 blocks are independent: when field 10 is anything other than "0" the
     * consistency and count checks are skipped, but the supplier code comparison still runs.
     */
    protected void liquidaComponente() {
        if (BaseTelem.currentSystem == 0) {
            liquidaImpostaCaselle();
        }
        if (BaseTelem.currentSystem == 1) {
            if (doc.recB.prendiValore(10).equals("0")) {
                liquidaCongruenzaCaselle();
                liquidaCampiRiepilogo();
            }
        }
        if (BaseTelem.currentSystem == 1) {
            liquidaRecA();
        }
    }

    // confronta il CF del fornitore con quello presente nel record B
    protected void liquidaRecA() {
        // The reference code is chosen by priority: B52 if present, else B41, else record B field
        // 2. Only one comparison is made, and each branch has its own error code (5007, 5008 or
        // 5009), so the code shows which source disagreed.
        if (doc.esisteCampo("B52")) {
            if (!CFfornitore.equals(this.doc.recB.prendiValore(52))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", "XXA", "");
            }
        } else if (doc.esisteCampo("B41")) {
            if (!CFfornitore.equals(this.doc.recB.prendiValore(41))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5008", "XXA", "");
            }
        } else {
            if (!CFfornitore.equals(this.doc.recB.prendiValore(2))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5009", "XXA", "");
            }
        }
    }

    private void liquidaCongruenzaCaselle() {
        // Passed by value to isSanMarino, so it stays false here and every call starts again from
        // false.
        boolean isSE = false;
        // Boxes B15 to B26 pair with these sections by position, because the box number is derived
        // from the index as i + 14: i=1 gives B15 for FA, and i=12 gives B26 for TA. Reordering
        // the array changes the pairing.
        String[] quadri = new String[]{"FA", "SA", "BL", "FE", "FR", "NE", "NR", "DF", "FN", "SE", "TU", "TA"};
        int numeroCampo = 0;
        for (int i = 1; i <= quadri.length; i++) {
            numeroCampo = i + 14;
            // A box set without its section gives "60" plus the box number, for example 6015 for
            // B15 with no FA; a section present without its box gives "70" plus the number, for
            // example 7015.
            if (doc.esisteCampo("B" + numeroCampo) && !doc.dich.esisteQuadro(quadri[i - 1])) {
                //errore
                DIA(16, "60" + numeroCampo, restituisciCodiceCampo("B" + numeroCampo), "");
            }
            if (!doc.esisteCampo("B" + numeroCampo) && doc.dich.esisteQuadro(quadri[i - 1])) {
                //errore
                DIA(16, "70" + numeroCampo, restituisciCodiceCampo("B" + numeroCampo), "");
            }
        }

        // Exactly one of B13 and B14 must be present: neither gives 5013, and both give 5014.
        if (!doc.esisteCampo("B13") && !doc.esisteCampo("B14")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "5013", restituisciCodiceCampo("B13"), "");
        }
        if (doc.esisteCampo("B13") && doc.esisteCampo("B14")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "5014", restituisciCodiceCampo("B13"), "");
        }

        // B13 excludes every box from B18 to B24 (8001) and needs at least one of B15, B16, B17 or
        // B25 (8012).
        if (doc.esisteCampo("B13") && (doc.esisteCampo("B18") || doc.esisteCampo("B19") || 
                                       doc.esisteCampo("B20") || doc.esisteCampo("B21") || 
                                       doc.esisteCampo("B22") || doc.esisteCampo("B23") || 
                                       doc.esisteCampo("B24"))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8001", restituisciCodiceCampo("B13"), "");
        }

        if (doc.esisteCampo("B13") && (!doc.esisteCampo("B15") && !doc.esisteCampo("B16") && 
                                       !doc.esisteCampo("B17") && !doc.esisteCampo("B25"))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8012", restituisciCodiceCampo("B13"), "");
        }

        // B14 excludes B15 and B16 (8003) and needs at least one of B18 to B25 (8013).
        if (doc.esisteCampo("B14") && (doc.esisteCampo("B15") || doc.esisteCampo("B16"))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8003", restituisciCodiceCampo("B14"), "");
        }

        if (doc.esisteCampo("B14") && (!doc.esisteCampo("B18") && !doc.esisteCampo("B19") && 
                                       !doc.esisteCampo("B20") && !doc.esisteCampo("B21") && 
                                       !doc.esisteCampo("B22") && !doc.esisteCampo("B23") && 
                                       !doc.esisteCampo("B24") && !doc.esisteCampo("B25"))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8013", restituisciCodiceCampo("B14"), "");
        }

        // In the San Marino case (B24 set and an SE row carrying 037), period B40 is required
        // (8007), and every other section box from B15 to B25 must be empty (8008).
        if (doc.esisteCampo("B24") && isSanMarino(isSE)) {
            if (!doc.esisteCampo("B40")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8007", restituisciCodiceCampo("B40"), "");
            }
            if (doc.esisteCampo("B15") || doc.esisteCampo("B16") || doc.esisteCampo("B17") || 
                doc.esisteCampo("B18") || doc.esisteCampo("B19") || doc.esisteCampo("B20") || 
                doc.esisteCampo("B21") || doc.esisteCampo("B22") || doc.esisteCampo("B23") || 
                doc.esisteCampo("B25")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8008", restituisciCodiceCampo("B14"), "");
            }
        }

        // 8009 is raised when every BL module qualifies, B17 and B40 are both set, and any other
        // section box from B15 to B25 is also set.
        if ((doc.esisteCampo("B17") && isSoloBalckList()) && ((doc.esisteCampo("B40")) &&
                (doc.esisteCampo("B15") || doc.esisteCampo("B16") || doc.esisteCampo("B18") || 
                 doc.esisteCampo("B19") || doc.esisteCampo("B20") || doc.esisteCampo("B21") || 
                 doc.esisteCampo("B22") || doc.esisteCampo("B23") || doc.esisteCampo("B24") || 
                 doc.esisteCampo("B25")))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8009", restituisciCodiceCampo("B14"), "");
        }

        // Months are accepted as a period in both periodic cases; quarters are accepted only in
        // the blacklist case.
        String[] mese = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", 
                                     "11", "12"};
        String[] trimestre = new String[]{"T1", "T2", "T3", "T4"};
        // A missing year gives 1016, but the year checks further down still run and read B39
        // through L.
        if (!doc.esisteCampo("B39")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B39"), "");
        }
        if (doc.esisteCampo("B40")) {
            // B40 may appear only in the blacklist-only case or the San Marino case. The empty
            // branch accepts those two cases, and every other combination raises 8010.
            if (((doc.esisteCampo("B17") && isSoloBalckList())) || (((doc.esisteCampo("B24") && isSanMarino(isSE))))) {
            } else {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8010", restituisciCodiceCampo("B14"), "");
            }
            if ((doc.esisteCampo("B17") && isSoloBalckList())) {
                // 1012 is raised only when B40 fails the check against both the month list and the
                // quarter list.
                if (!ModelloNSP13.controllaPeriodoRiferimento(S("B40"), mese) && 
                    !ModelloNSP13.controllaPeriodoRiferimento(S("B40"), trimestre)) {
                    DIA(16, "1012", restituisciCodiceCampo("B40"), S("B40"));
                }
            }
            if (doc.esisteCampo("B24") && isSanMarino(isSE)) {
                // San Marino accepts months only, so a quarter code such as T2 raises 1012 here.
                if (!ModelloNSP13.controllaPeriodoRiferimento(S("B40"), mese)) {
                    DIA(16, "1012", restituisciCodiceCampo("B40"), S("B40"));
                }
            }

        }
        // In the periodic cases the year must be 2013 or later (5017). For 2013, a numeric period
        // below 10, such as 09 read as 9, gives 5026; 10 to 12 pass, and T4 is exempted
        // explicitly.
        if ((doc.esisteCampo("B17") && isSoloBalckList()) || ((doc.esisteCampo("B24") && isSanMarino(isSE)))) {
            if (L("B39") < 2013) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5017", restituisciCodiceCampo("B39"), "");
            }
            if (L("B39") == 2013 && (L("B40") < 10 && !S("B40").equals("T4"))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5026", restituisciCodiceCampo("B40"), "");
            }
        } else {
            // All other returns need year 2012 or later.
            if (L("B39") < 2012) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5022", restituisciCodiceCampo("B39"), "");
            }
        }
        
        
    }

    /**
     * Compares the counts stored in TA module 00000001 with the sections actually filled. The
     * section at index i is summarised in TA row i, so FA uses row 001 and TU uses row 011. TA
     * itself is not in the list. A wrong count, or a count filled in for an absent section, raises
     * 8011.
     */
    private void liquidaCampiRiepilogo() {
        String[] quadriCompilati = new String[]{"FA", "SA", "BL", "FE", "FR", "NE", "NR", "DF", 
                                                "FN", "SE", "TU"};
        String num = "00000001";
        for (int i = 1; i <= quadriCompilati.length; i++) {
            String quadro = quadriCompilati[i - 1];
            if (doc.dich.esisteQuadro(quadro)) {
                int numRigaQuadro = 00000000;
                int totRigaQuadro = 00000000;
                int indMod = doc.dich.maxModuliDaQuadro(quadro);
                // FA, SA and NE to TU (indices 1, 2 and 6 to 11) are compared by their total count
                // of existing rows across all modules; BL, FE and FR use their own counting below.
                if (i <= 2 || i >= 6) {
                    numRigaQuadro = numMaxRigheCompilateDaQuadroModulo(quadro, indMod);
                    totRigaQuadro = numRigaQuadro;
                    // Rows below 10 need two leading zeros and rows 10 and 11 need one: i=1 builds
                    // TA001001 followed by 00000001, and i=10 builds TA010001 followed by
                    // 00000001.
                    if (i < 10 && L("TA00" + i + "001" + num) != totRigaQuadro) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "001" + num, 
                            S("TA00" + i + "001" + num), totRigaQuadro);
                    } else if ((i >= 10 && L("TA0" + i + "001" + num) != totRigaQuadro)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA0" + i + "001" + num, 
                            S("TA0" + i + "001" + num), totRigaQuadro);
                    }
                }
                // BL: each module counts once, under the first of fields 002, 003 or 004 of row
                // 002 that exists; a module holding both 002 and 003 counts only as 002. The three
                // totals are checked against TA row 003, fields 001 to 003.
                if (i == 3) {
                    int numCaselle2 = 0, numCaselle3 = 0, numCaselle4 = 0;
                    for (int mod = 1; mod <= indMod; mod++) {
                        String modulo = Util.formNum(8, mod);
                        if (doc.dich.esisteCampo(quadro, "002", "002", modulo)) {
                            numCaselle2++;
                        } else if (doc.dich.esisteCampo(quadro, "002", "003", modulo)) {
                            numCaselle3++;
                        } else if (doc.dich.esisteCampo(quadro, "002", "004", modulo)) {
                            numCaselle4++;
                        }
                    }
                    if (L("TA00" + i + "001" + num) != numCaselle2) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "001" + num, 
                            S("TA00" + i + "001" + num), numCaselle2);
                    }
                    if (L("TA00" + i + "002" + num) != numCaselle3) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "002" + num, 
                            S("TA00" + i + "002" + num), numCaselle3);
                    }
                    if (L("TA00" + i + "003" + num) != numCaselle4) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "003" + num, 
                            S("TA00" + i + "003" + num), numCaselle4);
                    }
                }
                // FE: a row holding field 001 or 002 adds to numCF; otherwise a row holding 003
                // adds to numdocRiep. The totals are checked against TA row 004, fields 001 and
                // 002.
                if (i == 4) {
                    int numCF = 0, numdocRiep = 0;
                    for (int mod = 1; mod <= indMod; mod++) {
                        String modulo = Util.formNum(8, mod);
                        for (int indriga = 1; indriga <= doc.dich.maxRigaDaQuadroModulo(quadro, modulo); indriga++) {
                            String riga = Util.formNum(3, indriga);
                            if (doc.dich.esisteCampo(quadro, riga, "001", modulo) || 
                                doc.dich.esisteCampo(quadro, riga, "002", modulo)) {
                                numCF++;
                            } else if (doc.dich.esisteCampo(quadro, riga, "003", modulo)) {
                                numdocRiep++;
                            }
                        }

                    }
                    if (L("TA00" + i + "001" + num) != numCF) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "001" + num, 
                            S("TA00" + i + "001" + num), numCF);
                    }

                    if (L("TA00" + i + "002" + num) != numdocRiep) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "002" + num, 
                            S("TA00" + i + "002" + num), numdocRiep);
                    }
                }

                if (i == 5) {
                    int numCF = 0, numdocRiep = 0;
                    for (int mod = 1; mod <= indMod; mod++) {
                        String modulo = Util.formNum(8, mod);
                        for (int indriga = 1; indriga <= doc.dich.maxRigaDaQuadroModulo(quadro, modulo); indriga++) {
                            String riga = Util.formNum(3, indriga);
                            // In FR every existing row without field 001 is counted as a summary
                            // document.
                            if (doc.dich.esisteCampo(quadro, riga, "001", modulo)) {
                                numCF++;
                            } else if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                                numdocRiep++;
                            }
                        }

                    }
                    // FR totals are checked against TA row 005, fields 001 and 002.
                    if (L("TA00" + i + "001" + num) != numCF) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "001" + num, 
                            S("TA00" + i + "001" + num), numCF);
                    }

                    if (L("TA00" + i + "002" + num) != numdocRiep) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "002" + num, 
                            S("TA00" + i + "002" + num), numdocRiep);
                    }
                }
            } else //se non esiste quadro
            {
                // With the section absent, its TA count field must be empty; any value raises 8011
                // on that field.
                if (i <= 2 || i >= 6) {
                    if (i < 10 && doc.esisteCampo("TA00" + i + "001" + num)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA00" + i + "001" + num, "");
                    }
                    if (i >= 10 && doc.esisteCampo("TA0" + i + "001" + num)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "TA0" + i + "001" + num, "");
                    }
                }
                // For BL, FE and FR the error names the section code itself instead of a TA field.
                if (i == 3 && doc.dich.esisteAlmenoUnCampo(quadro, "002", new String[]{"002", "003", "004"}, num)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "BL", "");
                }
                if (i == 4 && doc.dich.esisteAlmenoUnCampo(quadro, "004", new String[]{"001", "002"}, num)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "FE", "");
                }

                if (i == 5 && doc.dich.esisteAlmenoUnCampo(quadro, "005", new String[]{"001", "002"}, num)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8011", "FR", "");
                }
            }
        }
    }

    /**
     * Returns false at the first BL module that lacks field 002 in row 002. When BL has no modules
     * the loop never runs and the result is true.
     */
    private boolean isSoloBalckList() {
        String quadro = "BL";
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modulo = Util.formNum(8, indmod);
            String riga = Util.formNum(3, 2);
            if (doc.dich.esisteCampo(quadro, riga, "002", modulo)) {
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when any of rows 1 to 3 of any SE module has "037" in field 006 or field 009.
     * From year 2014 on, a match counts only if B40 is present. The argument is just the starting
     * value: once it becomes true it is never reset.
     */
    private boolean isSanMarino(boolean isSE) {
        String quadro = "SE";
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modulo = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 3; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (L("B39") < 2014) {  //AnnoRiferimento < 2014
                        if (S(quadro + riga + "006" + modulo).equals("037") || 
                            S(quadro + riga + "009" + modulo).equals("037")) {
                            isSE = true;
                        }
                    } else if ((doc.esisteCampo("B40"))) //PeriodoRiferimento
                    {
                        if ((S(quadro + riga + "006" + modulo).equals("037")) || 
                            (S(quadro + riga + "009" + modulo).equals("037"))) {
                            isSE = true;
                        }
                    }
                }

            }
        }
        return isSE;
    }

    /**
     * Writes "1" or "0" into record B fields 15 to 26 according to whether each section is
     * present, in array order; for example, FR present sets field 19 to "1".
     */
    private void liquidaImpostaCaselle() {
        String[] quadriSostituti = new String[] {"FA", "SA", "BL", "FE", "FR", "NE", "NR", "DF", 
                                                 "FN", "SE", "TU", "TA"};
        int numeroCampo = 0;
        for (int i = 1; i <= quadriSostituti.length; i++) {
            numeroCampo = i + 14;
            if (doc.dich.esisteQuadro(quadriSostituti[i - 1])) {
                doc.recB.impostaValore("1", numeroCampo);
            } else {
                doc.recB.impostaValore("0", numeroCampo);
            }
            //controlla che ci sia TA
            if (i == 12) {
                // Field 26 for TA is forced to "1" even when TA is missing, overwriting the "0"
                // just written; a missing TA is reported as 9003 instead.
                doc.recB.impostaValore("1", i + 14);
                if (!doc.dich.esisteQuadro(quadriSostituti[i - 1])) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "9003", "TA", "");
                }
            }
        }
    }

    /**
     * Counts only rows that exist, scanning each module up to its highest row number, so gaps in
     * the numbering are not counted. Returns 0 when MaxModuli is 0.
     */
    private int numMaxRigheCompilateDaQuadroModulo(String quadro, int MaxModuli) {
        int righeCompilate = 0;
        for (int indmod = 1; indmod <= MaxModuli; indmod++) {
            String modulo = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= doc.dich.maxRigaDaQuadroModulo(quadro, modulo); 
                indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    righeCompilate++;
                }
            }
        }
        return righeCompilate;
    }
}
