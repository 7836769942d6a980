/*
 * Checks and totals the RL section of the return. For each module it reads row fields, raises
 * diagnostics through DIA, sums the amounts, then writes the totals into module 1 fields and
 * compares the stored values with the computed ones. Field keys join the section code, a
 * three-digit row, a three-digit column and an eight-digit module number. liquidaComponente sets
 * the order: capital income, other income (rows 5–17, totals in rows 18–19), the sports section,
 * rows 25–30, and then the Campione d'Italia rows. Some totals are read back from the document
 * after being written, so the order of steps within a method matters.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends Quadro {
    /**
     * For each module, rows 1 and 2 add column 002 to income and column 003 to withholdings. Code
     * 1016 warns when column 001 or 002 is zero, and 1027 blocks when withholdings exceed income.
     * Example: row 1 with 1000/200 and row 2 with 500/0 give totals of 1500 and 200.
     */
    private void liquidaRLCapitali() {

        String codice;
        long totaleRedditi = 0, totaleRitenute = 0;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            // The module index is formatted to eight digits, matching the "00000001" suffix used
            // for the module 1 totals.
            String modello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 2; indriga++) {
                String riga = Util.formNum(3, indriga);
                String quadroRiga = quadro + riga;
                //  Verificata l'esistenza del quadro/riga/modello
                if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello )) {
                    if (L(quadroRiga + "001" + modello ) == 0)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + modello , "", "");
                    if (L(quadroRiga + "002" + modello ) == 0)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello , "", "");

                    if (L(quadroRiga + "003" + modello ) > L(quadroRiga + "002" + modello ))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "003" + modello , S(quadroRiga + "003" + modello ), L(quadroRiga + "002" + modello ));

                    totaleRedditi += L(quadroRiga + "002" + modello );
                    totaleRitenute += L(quadroRiga + "003" + modello );
                }
            }
        }

        // Totals go only to row 003 of module 1: column 002 for income and column 003 for
        // withholdings. Each value is written first and then compared with blocking severity.
        codice = quadro + "003" + "002" + "00000001";
        inserisciCampo(codice, totaleRedditi);
        controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);

        codice = quadro + "003" + "003" + "00000001";
        inserisciCampo(codice, totaleRitenute);
        controllaUguaglianza(codice, totaleRitenute, d.getInf().BLOCCANTE_NO_BP);

        return;
    }

    private void liquidaRLCapitaliTrust() {

        int indmod;
        String modello, riga = "004";

        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modello = Util.formNum(8, indmod);
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello )
            && !doc.dich.esisteCampo(quadro, riga, "001", modello)) {
                    // segnalarlo
                    DIA(d.getInf().CONFERMA, "1016",
                            quadro + riga + "001" + modello , "", "");
            }
        }
    }

    /**
     * Scans rows 5–17 of every module. It accumulates ordinary income, flat-tax (cedolare secca)
     * income from row 10, and expenses, then writes the totals to RL10 column 006, RL18 columns
     * 001–002 and RL19 column 001.
     */
    private void liquidaRLDiversi() {

        String codice, quadroRiga;
        long totaleRedditi = 0, totaleSpese = 0, calcolato, totaleRedditiCedolareSecca = 0;
        String riga, col_redditi, col_spese, modello;
        int indmod;
        int indriga, colArray;
        //  Numero massimo di moduli ammessi per la riga
        int maxModuli;
        //  Codici già indicati per le righe 14, 15 e 16
        int[][] altriDati = {{-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}};

        //  Verificata l'esistenza del quadro/riga
        //  Ripetuto per ciascuno dei moduli esistenti
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modello = Util.formNum(8, indmod);
            for (indriga = 5; indriga <= 17; indriga++) {
                riga = Util.formNum(3, indriga);
                quadroRiga = quadro + riga;
                col_redditi = "001";
                col_spese = "002";

                //  Quadro RL/riga esistente
                if (doc.dich.esisteQuadroRigaModello(quadroRiga + modello ))
                {
                    //  Riga 12
                    if (indriga == 12) {
                        // Row 12 has no expense column here: columns 002 and 003 both count as
                        // income, and the expense-versus-income check below is skipped.
                        totaleRedditi += L(quadro + "012" + "002" + modello ) +
                                L(quadro + "012" + "003" + modello );
                    } else {
                        //  Righe 14, 15 e 16
                        if (indriga >= 14 && indriga <= 16) {

                            // In rows 14–16, column 001 holds a code, so income and expenses move
                            // one column to the right.
                            col_redditi = "002";
                            col_spese = "003";

                            // Each of rows 14–16 may span at most 2 modules, except row 15, which
                            // allows 4. Code 4431 blocks when the row appears in more modules than
                            // that.
                            maxModuli = 2;
                            if (indriga == 15)
                                maxModuli = 4;

                            codice = quadroRiga + "001" + modello ;
                            if (doc.esisteCampo(codice) && L(quadroRiga + col_redditi + modello ) == 0)
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4430", codice, S(codice));
                            if (doc.dich.maxModuliDaQuadroRiga(quadro, riga) > maxModuli)
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4431", codice,
                                        Util.format(doc.dich.maxModuliDaQuadroRiga(quadro, riga)), maxModuli);

                            // The code in column 001 picks a slot: codes 5–8 map to slots 0–3 (for
                            // example, 7 goes to slot 2), and any other code falls into slot 0.
                            // Each slot holds only the last code stored for that row. So 4620
                            // fires when a later module repeats that same code in the same slot.
                            // The initial -1 never matches a stored code.
                            colArray = I(codice) - 5;
                            if (colArray < 0 || colArray > 3)
                                colArray = 0;
                            if (L(codice) == altriDati[indriga-14][colArray])
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4620", codice, S(codice));
                            else
                                altriDati[indriga-14][colArray] = I(codice);
                        }
                        // This check and the accumulation below apply to every existing row except
                        // 12, including row 10.
                        if (L(quadroRiga + col_spese + modello ) >
                                L(quadroRiga + col_redditi + modello )) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
                                    quadroRiga + col_spese + modello , S(quadroRiga + col_spese + modello ),
                                    L(quadroRiga + col_redditi + modello ));
                        }

                        totaleRedditi += L(quadroRiga + col_redditi + modello );
                        totaleSpese += L(quadroRiga + col_spese + modello );
                    }
                }

                //  Riga 10
                if (indriga == 10) {
                    // The row 10 block sits outside the existence test, so it runs for every
                    // module. It requires column 004 whenever column 003 is present (4418) and
                    // forbids having both 005 and 003 (4419).
                    codice = quadroRiga + "003" + modello ;
                    if (doc.esisteCampo(codice) &&
                            ! doc.esisteCampo(quadroRiga + "004" + modello )) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4418", codice, S(codice));
                    }

                    codice = quadroRiga + "005" + modello ;
                    if (doc.esisteCampo(codice) &&
                            doc.esisteCampo(quadroRiga + "003" + modello )) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4419", codice, S(codice));
                    }

                    // Code 4002 blocks when row 10's expenses in column 005 exceed the amount in
                    // column 004.
                    if (L(quadroRiga + "005" + modello ) >
                            L(quadroRiga + "004" + modello ))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4002",
                                quadroRiga + "005" + modello ,
                                S(quadroRiga + "005" + modello ),
                                L(quadroRiga + "004" + modello ));

                    // When column 003 is zero, column 004 counts as ordinary income. Otherwise it
                    // goes to the flat-tax total. Column 005 always adds to expenses.
                    if (I(quadroRiga + "003" + modello ) == 0) {
                        totaleRedditi += L(quadroRiga + "004" + modello );
                    } else {
                        totaleRedditiCedolareSecca +=
                                L(quadroRiga + "004" + modello );
                    }
                    totaleSpese += L(quadroRiga + "005" + modello );
                }
            }
        }

        //  Totalizzazione per la riga RL10
        codice = quadro + "010" + "006" + "00000001";
        // The flat-tax total is stored separately in RL10 column 006 of module 1 and is never
        // added into RL18.
        inserisciCampo(codice, totaleRedditiCedolareSecca);
        controllaUguaglianza(codice, totaleRedditiCedolareSecca, d.getInf().BLOCCANTE_NO_BP);

        //  Totalizzazione per la riga RL18
        codice = quadro + "018" + "001" + "00000001";
        inserisciCampo(codice, totaleRedditi);
        controllaUguaglianza(codice, totaleRedditi, d.getInf().BLOCCANTE_NO_BP);

        //  Totalizzazione per la riga RL18 (spese)
        codice = quadro + "018" + "002" + "00000001";
        inserisciCampo(codice, totaleSpese);
        controllaUguaglianza(codice, totaleSpese, d.getInf().BLOCCANTE_NO_BP);

        //  Liquidazione della col. 1 della riga RL19
        codice = quadro + "019" + "001" + "00000001";
        // RL19 reads back the RL18 values just written rather than the local sums, and it is
        // floored at zero. Example: 3000 of income against 4000 of expenses gives 0, not -1000.
        calcolato = L(quadro + "018" + "001" + "00000001") -
                L(quadro + "018" + "002" + "00000001");
        if (calcolato < 0)
            calcolato = 0;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    /**
     * Runs the sections in a fixed order. The Campione d'Italia rows are processed only in
     * assistance mode or when the document has no RP section.
     */
    @Override
    protected void liquidaComponente() {

        //  Redditi di capitale (RL01-RL02)
        liquidaRLCapitali();

        //  Redditi diversi (RL05-RL18)
        liquidaRLDiversi();

        //  Redditi di attività sportive dilettantistiche
        Sezione sez = new SezioneRedditiAttivitaSportive(d, doc);
        sez.liquida();

        //  Altri redditi (RL25-RL30)
        liquidaRLAltriRedditi();

        //  Righe campione italia, qualora non esista un quadro RP o in assistenza
        if (d.getInf().ASSISTENZA || !doc.esisteQuadro("RP")) {

            //  Livello di segnalazione: 4 in assistenza, altrimenti conferma
            int rcAppo = 4;
            // In assistance mode the fixed level 4 is passed to each row. Otherwise the CONFERMA
            // level is used.
            if (!d.getInf().ASSISTENZA) {
                rcAppo = d.getInf().CONFERMA;
            }

            // The loop bound comes from maxModuliDaQuadro for this section, whereas the other
            // loops use getNumMaxMod.
            for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro ); indmod++) {
                Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, rcAppo);
                rigaCampione.liquida();
            }
        }
    }

    public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // The section code is fixed to "RL". The caller supplies only which section to settle.
        super(d, doc, "RL", quadroDaLiquidare);
    }

    /**
     * Processes rows 25–27 of each module. It sums all their amounts into RL28, computes the
     * age-based deduction in RL29 from row 25 fees and row 26 protest amounts, and derives RL30 as
     * RL28 minus RL29.
     */
    private void liquidaRLAltriRedditi() {

        double comodo = 0, compensi = 0, protesti = 0;
        double percentuale_deduzione;
        String codice = "";
        String col_reddito;
        String riga, modello;
        int maxModuli;
        int indriga, indmod;
        int colArray;
        //  Codici già indicati per le righe RL25-RL27
        int[][] altriDati = {{-1}, {-1}, {-1}};

        //  Si inizializzano a zero i totali
        inserisciCampo("RL02800100000001", 0.0);
        // The three totals are reset to zero before any module is read.
        inserisciCampo("RL02900100000001", 0.0);
        inserisciCampo("RL03000100000001", 0.0);

        //  Verificata l'esistenza del quadro/riga
        //  Ripetuto per ciascuno dei moduli esistenti
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modello = Util.formNum(8, indmod);
            for (indriga = 25; indriga <= 27; indriga++) {

                // These defaults are reset for every row. Only row 26 changes them, to column 003
                // and a 4-module cap.
                col_reddito = "002";
                maxModuli = 2;

                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello )) {

                    if (indriga == 26) {
                        maxModuli = 4;
                        col_reddito = "003";
                    }

                    codice = quadro + riga + "001" + modello ;

                    if (doc.esisteCampo(codice) &&
                            L(quadro + riga + col_reddito + modello ) == 0)
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4430", codice, S(codice));
                    if (doc.dich.maxModuliDaQuadroRiga(quadro, riga) > maxModuli)
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4431", codice,
                                    Util.format(doc.dich.maxModuliDaQuadroRiga(quadro, riga)),
                                    maxModuli);
                    // Row 25 column 002 is the only source of the fees that RL29's percentage
                    // applies to.
                    if (indriga == 25)
                        compensi += L(quadro + "025" + "002" + modello );

                    if (indriga == 26) {
                        // Row 26 needs both column 002 and column 003. A missing field blocks with
                        // 1016 but is still summed.
                        codice = quadro + "026" + "002" + modello ;
                        if (! doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                    codice = quadro + "026" + "003" + modello ;
                        if (!doc.esisteCampo(codice)) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                        }
                        comodo += L(codice);

                        // A value of 1 in column 002 marks the column 003 amount as a protest,
                        // which RL29 weights at 15%.
                        if (I(quadro + "026" + "002" + modello ) == 1) {
                            protesti += L(codice);
                        }
                    } else {
                        comodo += L(quadro + riga + "002" + modello );
                    }

                    // The slot always ends up as 0, so each row keeps a single last-seen value.
                    // For row 26, codice now points at column 003, so that amount is what gets
                    // compared.
                    colArray = I(codice) - 5;
                    if (colArray != 0)
                        colArray = 0;

                    if (L(codice) == altriDati[indriga-25][colArray])
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4620", codice, S(codice));
                    else
                        altriDati[indriga-25][colArray] = I(codice);
                }
            }
        }

        //  Colonna 1 della riga RL28
        codice = "RL028" + "001";
        inserisciCampo(codice + "00000001", comodo);
        // Uses exact equality, so any stored value that differs from the sum blocks with 1018.
        if (D(codice + "00000001") != comodo)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice +
                    "00000001"), comodo);

        //  Calcolo percentuale in funzione dell'età
        int eta = new DatiFrontespizio(doc).calcolaEtaContribuente( d.getInf()
                .getAnnoRiferimento());

        // The rate is 25%, or 40% when the taxpayer is under 35. Example: fees of 10000 and
        // protests of 2000 give 2500 + 300 = 2800 at age 40, or 4000 + 300 = 4300 at age 30.
        percentuale_deduzione = 0.25;
        if (eta < 35)
            percentuale_deduzione = 0.40;

        //  Colonna 1 della riga RL29
        codice = "RL029" + "001";
        comodo = Math.round(percentuale_deduzione * compensi + 0.15 * protesti);
        inserisciCampo(codice + "00000001", comodo);
        // A difference of up to 1.0 is tolerated to allow for rounding, and a larger gap only asks
        // for confirmation.
        if (Math.abs(D(codice + "00000001") - comodo) > 1.0)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice + "00000001"),
                    comodo);

        //  Colonna 1 della riga RL30
        codice = "RL030" + "001";
        // Unlike RL19, the result is not floored. It is read back from the stored RL28 and RL29
        // values.
        comodo = D("RL02800100000001") - D("RL02900100000001");
        inserisciCampo(codice + "00000001", comodo);
        if (D(codice + "00000001") != comodo)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice +
                    "00000001"), comodo);

        // RL30 can exceed RL28 only when the stored RL29 is negative. That case raises warning
        // 4420 on RL31 column 001.
        if (D("RL03000100000001") > D("RL02800100000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "4420", "RL03100100000001", "", "");

        return;
    }
}
