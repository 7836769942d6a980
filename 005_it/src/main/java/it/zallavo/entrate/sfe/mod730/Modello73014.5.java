package it.zallavo.entrate.sfe.mod730;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.BaseTelem;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

    private int codGrav12 = 12;

    ContenutoDocumento doc;

    /**
     * Checks rows 1–7 of every module of the given quadro and returns the merged result code.
     */
    private int liquidaD(String quadro) {
        int rc = 0;

        String indiriz, modello, mioQuadro;
        boolean br;
        long spese;
        // Assistance returns with no spouse tax code are signalled with 2830 whenever any of the
        // listed C quadri is present.
        if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
                (this.doc.dich.esisteQuadro("AC") ||
                        this.doc.dich.esisteQuadro("BC") ||
                        this.doc.dich.esisteQuadro("CC") ||
                        this.doc.dich.esisteQuadro("DC") ||
                        this.doc.dich.esisteQuadro("EC") ||
                        this.doc.dich.esisteQuadro("FC") ||
                        this.doc.dich.esisteQuadro("GC") ||
                        this.doc.dich.esisteQuadro("IC") ||
                        this.doc.dich.esisteQuadro("PC"))) {
          rc = d.DIA(rc, 16, //
              codFiscDichiarante, //
              "2830", //
              "XXB88", //
              "", "");
      }
        // quadro del dichiarante se la seconda lettera e' 'D'
        br = (quadro.charAt(1) == 'D');
        int numMaxMod;
        numMaxMod = dich.maxModuliDaQuadro(quadro);

        boolean altriRedditi = false;
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            // Field keys are quadro + 3-digit row + 3-digit column + 8-digit module, e.g. "ED" +
            // "004" + "003" + "00000001".
            modello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 7; indriga++) {
                indiriz = Util.formNum(3, indriga);
                mioQuadro = quadro + indiriz;
                if (dich.esisteQuadroRigaModello(mioQuadro + modello)) {
                    if (L(mioQuadro + "001" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "001" + modello, "", "");
                    // Column 001 is required on every existing row, column 002 only on rows 1 to
                    // 4.
                    if (indriga <= 4) if (L(mioQuadro + "002" + modello) == 0) rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", mioQuadro + "002" + modello, "", "");
                    if (br && 1 <= indriga && indriga <= 5) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;
                    if (!br && 1 <= indriga && indriga <= 4) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;
                    if (!br && indriga == 5) if (L(mioQuadro + "001" + modello) == 3) if (L(mioQuadro + "002" + modello) > 0) altriRedditi = true;

                    // On row 4, an expense in column 003 requires column 001 to be 1, 2 or 3. On
                    // rows 4 and 5 the expense may not exceed the amount in column 002.
                    if (indriga == 4) {
                        spese = L(mioQuadro + "003" + modello);
                        if (spese > 0) {
                            if (!Util.isInside(L(mioQuadro + "001" + modello), "1,2,3,"))
                                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2875", mioQuadro + "   " + modello, "", "");
                        }
                        if (spese > (L(mioQuadro + "002" + modello))) rc = d.DIA(rc, 16, codFiscDichiarante, "2876", mioQuadro + "   " + modello, spese, L(mioQuadro + "002" + modello));
                    }

                    if (indriga == 5) {
                        spese = L(mioQuadro + "003" + modello);
                        if (spese > (L(mioQuadro + "002" + modello))) rc = d.DIA(rc, 16, codFiscDichiarante, "2876", mioQuadro + "   " + modello, spese, L(mioQuadro + "002" + modello));
                    }

                    if (indriga == 6) {
                        // Row 6: column 002 may be 1 only when column 001 is 10. Columns 003 and
                        // 004 are required, and column 005, when filled, may not be below column
                        // 004.
                        if (L(mioQuadro + "001" + modello) != 10 && L(mioQuadro + "002" + modello) == 1) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", mioQuadro + "002" + modello, "", "");
                        if (L(mioQuadro + "003" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "003" + modello, "", "");
                        if (L(mioQuadro + "004" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "004" + modello, "", "");
                        if (L(mioQuadro + "005" + modello) != 0)
                            if (L(mioQuadro + "005" + modello) < L(mioQuadro + "004" + modello)) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", mioQuadro + "005" + modello, "", "");
                    }

                    if (indriga == 7) {
                        if (L(mioQuadro + "003" + modello) == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "003" + modello, "", "");
                        // Row 7: column 004 is required unless column 001 is 7.
                        if (L(mioQuadro + "004" + modello) == 0 && L(mioQuadro + "001" + modello) != 7) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", mioQuadro + "004" + modello, "", "");
                        if (L(mioQuadro + "004" + modello) > 0 && (I(mioQuadro + "001" + modello) == 6 || I(mioQuadro + "001" + modello) == 7 || I(mioQuadro + "001" + modello) == 8))
                            altriRedditi = true;
                        if (L(mioQuadro + "001" + modello) == 1 && L(mioQuadro + "002" + modello) == 1) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", mioQuadro + "002" + modello, "", "");
                    }
                }
            }
        }

        // Merges this result into the value already stored under quadro instead of replacing it.
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    /**
     * Runs the six sections in order and merges their result codes into one.
     */
    private int liquidaE(String quadro) {
        int rc = 0;

        // Same check as in liquidaD, so each of the two quadri reports it on its own.
        if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) &&
                (this.doc.dich.esisteQuadro("AC") ||
                        this.doc.dich.esisteQuadro("BC") ||
                        this.doc.dich.esisteQuadro("CC") ||
                        this.doc.dich.esisteQuadro("DC") ||
                        this.doc.dich.esisteQuadro("EC") ||
                        this.doc.dich.esisteQuadro("FC") ||
                        this.doc.dich.esisteQuadro("GC") ||
                        this.doc.dich.esisteQuadro("IC") ||
                        this.doc.dich.esisteQuadro("PC"))) {
          rc = d.DIA(rc, 16, //
              codFiscDichiarante, //
              "2830", //
              "XXB88", //
              "", "");
      }

        // La E è una macrosezione
        // Verifico la prima sezione
        rc = Util.aggRc(rc, liquidaESezI(quadro));

        // Verifico la seconda sezione
        rc = Util.aggRc(rc, liquidaESezII(quadro));

        // Verifico la terza sezione
        rc = Util.aggRc(rc, liquidaESezIII(quadro));

        // Verifico la quarta sezione
        rc = Util.aggRc(rc, liquidaESezIV(quadro));

        // Verifico la quinta sezione
        rc = Util.aggRc(rc, liquidaESezV(quadro));

        // Verifico la sesta sezione
        rc = Util.aggRc(rc, liquidaESezVI(quadro));

        return rc;
    }

    private int liquidaESezI(String quadro) {
        int rc = 0;

        String mod1, codice;
        int numMaxMod;
        float comodo, limite, dichiarato;
        comodo = 0;
        limite = 0;
        codice = "";

        mod1 = "00000001";
        numMaxMod = dich.maxModuliDaQuadro(quadro);

        float RP11 = 0;
        float RP12 = 0;
        float RP22 = 0;

        String panello; //quadro di supporto per verificare se è un quadro E di 730 o 730/bis
        // JE holds the source amounts for ED, LE those for any other quadro.
        if (quadro.equals("ED")) {
            panello = "JE";
        } else {
            panello = "LE";
        }

        if (d.getInf().ASSISTENZA) {

            // The three source boxes are summed and 129 subtracted, and only the excess is carried
            // into E1, E2 and E3. It fills the first E1 box first, then E2, and the rest goes to
            // the second E1 box. E.g. sources 40, 100 and 60 give an excess of 71: RP11 = 40, the
            // remaining 31 fits in E2, so RP22 = 31 and RP12 = 0.
            comodo = F(panello + "001" + "001" + mod1) + //
                    F(panello + "001" + "002" + mod1) + //
                    F(panello + "002" + "001" + mod1) - //
                    129.0F;

            if (comodo <= 0) {
                // totale entro i 129 euro: nulla da riportare
                RP11 = 0;
                RP12 = 0;
                RP22 = 0;
            } else // se sono superiori a 129 euro
                if (comodo > F(panello + "001" + "001" + mod1)) {
                    RP11 = F(panello + "001" + "001" + mod1); // RP11 è quello che riporto nel campo E1
                    comodo = comodo - F(panello + "001" + "001" + mod1);

                    // VERIFICO L'ECCEDENZA SU E2
                    if (comodo > D(panello + "002" + "001" + mod1)) {
                        // se l'eccedenzia è maggiore di E2 riporto il suo valore in E2
                        RP22 = F(panello + "002" + "001" + mod1);
                        RP12 = comodo - F(panello + "002" + "001" + mod1);
                    } else {
                        // altrimenti la metto in RP22 l'importo
                        RP22 = comodo;
                        RP12 = 0;
                    }
                } else {
                    // l'eccedenza sta tutta in E1
                    RP11 = comodo;
                    RP22 = 0;
                    RP12 = 0;
                }
        }

        // associo a E1, E2 E3 i dati che da come risultato il mio calcolo
        if (d.getInf().ASSISTENZA) {
            // The user's E1–E3 are overwritten with the computed excess. The totals below read
            // these same fields, so this write must stay ahead of them.
            inserisciCampo(quadro + "001" + "001" + mod1, RP11);
            inserisciCampo(quadro + "001" + "002" + mod1, RP12);
            inserisciCampo(quadro + "002" + "001" + mod1, RP22);
        }

        // leggo le caselle E1,E2, e E3 per fare il totale
        float sommaE1_E3 = 0F;
        // On this system each box counts only its part above 129, e.g. E1 = 200 contributes 71 and
        // E1 = 100 contributes 0. E4 is always added in full.
        if (BaseTelem.currentSystem == 0) { // nasconde le caselle sotto i 129 euro
            float eccedenzaE1 = F(quadro + "001" + "001" + mod1) >= 129.0F ? F(quadro + "001" + "001" + mod1) - 129.0F : 0.0F;
            float eccedenzaE2 = F(quadro + "001" + "002" + mod1) >= 129.0F ? F(quadro + "001" + "002" + mod1) - 129.0F : 0.0F;
            float eccedenzaE3 = F(quadro + "002" + "001" + mod1) >= 129.0F ? F(quadro + "002" + "001" + mod1) - 129.0F : 0.0F;
            sommaE1_E3 = eccedenzaE1 + eccedenzaE2 + eccedenzaE3 + F(quadro + "003" + "001" + mod1); // E4
        } else
            sommaE1_E3 = F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1) + F(quadro + "002" + "001" + mod1) + F(quadro + "003" + "001" + mod1);

        // Verifico il limite di reddito complessivo per la richiesta di
        // detrazione al 19%
        if (F(quadro + "001" + "001" + mod1) == 0.00F && F(quadro + "001" + "002" + mod1) == 0.00F && F(quadro + "002" + "001" + mod1) == 0.00F)
            limite = 15494.0F;
        else
            limite = 15365.0F;
        if (F(quadro + "000" + "000" + mod1) != 0) if (sommaE1_E3 <= limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2979", quadro + "000" + "000", "", "");

        // le validazioni vengono eseguite sui dati inseriti dall'utente
        // limite sul rigo 002
        codice = quadro + "002" + "001" + mod1;
        dichiarato = F(codice);
        if (dichiarato > 6197) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, dichiarato, 6197.0);

        // limite sul rigo 007
        codice = quadro + "007" + "001" + mod1;
        dichiarato = F(codice);
        if (dichiarato > 4000) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, dichiarato, 4000.0);

        // Indexed directly by codice onere, so codes must lie in 0–99; any other code throws
        // ArrayIndexOutOfBoundsException. campoOnere keeps the field of the last row seen for each
        // code, and the limit and duplicate messages point there.
        float[] importoOnere = new float[100];
        int[] contatore = new int[100];
        String[] campoOnere = new String[100];

        // Verifico per ogni modulo
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);

            codice = quadro + "004" + "001" + mioModello;

            dichiarato = F(codice);
            limite = 18076.0F;
            // Row 004 column 001 is checked in every module, each one separately against 18076.
            if (dichiarato > limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", codice, dichiarato, limite);

            // il rigo 006 e' ammesso solo nei primi tre moduli
            if (indmod <= 3) {
                codice = quadro + "006" + "000" + mioModello;
                dichiarato = F(codice);
                // Column 000 of row 006 is required whenever column 001 holds an amount.
                if (dichiarato == 0 && F(quadro + "006" + "001" + mioModello) > 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1016", codice, dichiarato, "");
                codice = quadro + "006" + "001" + mioModello;
                dichiarato = F(codice);
                limite = 15366F;
                // When filled, column 001 of row 006 must be at least 15366.
                if (dichiarato > 0 && dichiarato < limite) rc = d.DIA(rc, 16, codFiscDichiarante, "2859", codice, dichiarato, limite);
            } else if (F(quadro + "006" + "001" + mioModello) > 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2982", quadro + "006" + "001" + mioModello, "", "");

            for (int indriga = 8; indriga <= 12; indriga++) {
                // Controllo solo le righe esistenti nel modello e accumulo
                // gli importi per codice onere
                String quadroRiga;
                quadroRiga = quadro + Util.formNum(3, indriga);
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    codice = quadroRiga + "002" + mioModello;
                    int codice_onere = I(quadroRiga + "001" + mioModello);
                    long importo = L(codice);
                    // A code without an amount, or an amount without a code, is signalled, but the
                    // row is still accumulated below.
                    if (codice_onere != 0 && importo == 0) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2946", quadroRiga + "   " + mioModello, "", "");
                    if (codice_onere == 0 && importo != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2947", quadroRiga + "   " + mioModello, "", "");

                    // i codici onere 14 e 16 hanno un limite proprio per singola riga,
                    // gli altri vengono accumulati per codice onere
                    if (codice_onere == 14) {
                        limite = 1549F;
                        if (importo > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, importo, limite);
                    } else if (codice_onere == 16) {
                        limite = 210F;
                        if (importo > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice, importo, limite);
                    } else {
                        // Rows with the same code are summed across all modules and checked once.
                        // E.g. code 10 with 1500 and 1200 gives 2700 against 2582. Rows with code
                        // 0 are accumulated here too.
                        importoOnere[codice_onere] = importoOnere[codice_onere] + importo;
                        campoOnere[codice_onere] = codice;
                        contatore[codice_onere] = contatore[codice_onere] + 1;
                    }
                }
            }
        }

        // Se uno stesso codice onere ricorre piu' di una volta porto una segnalazione al contribuente
        for (int i = 0; i < contatore.length; i++)
            if (contatore[i] > 1) rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2600", campoOnere[i], "", "");

        // il limite dell'onere 8 si riduce dell'importo del rigo 007
        float interessiMutui = F(quadro + "007" + "001" + mod1);
        // Mortgage interest in row 007 uses up the 2066 limit of onere 8. At 2066 or more, any
        // onere 8 amount is signalled against a limit of 0. Otherwise the rest applies, e.g. 1500
        // of interest leaves 566.
        if (F(quadro + "007" + "001" + mod1) >= 2066F) {
            if (importoOnere[8] != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", campoOnere[8], importoOnere[8], 0.0);
        } else {
            limite = 2066F - interessiMutui;
            rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 8);
        }

        // LIMITE 2582
        limite = 2582F;
        // 09
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 9);
        // 10
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 10);

        // colonna del quadro PL: 001 per il quadro ED, 002 altrimenti
        String colonna = (quadro.equals("ED")) ? "001" : "002";
        // Onere 11 is bounded by the sum of PL rows 001 and 002 in the column matching this
        // quadro.
        limite = (F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1));
        if (importoOnere[11] > limite) rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", campoOnere[11], importoOnere[11], limite);

        // 12
        limite = 630F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 12);
        // 15
        float PL137 = F("PL137" + colonna + mod1);
        limite = 2100F;
        // Above 40000 of PL137, onere 15 is not allowed at all; otherwise its limit is 2100.
        if (PL137 > 40000F) {
            if (importoOnere[15] != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", campoOnere[15], importoOnere[15], 0.0);
        } else rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 15);
        // 17
        limite = 1000F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 17);
        // 18
        limite = 2633F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 18);
        // 20
        limite = 2066F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 20);
        // 21
        limite = 1500F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 21);
        // 22
        limite = 1291F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 22);
        // 23
        limite = 2066F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 23);
        // 24

        limite = Math.round(PL137 * 0.30);
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 24);

        // 28
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 28);

        // 27
        limite = Math.round(PL137 * 0.02);
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite + 1, 27);
        // 29
        limite = 258F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 29);
        // 41
        limite = 2065F;
        rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 41);
        // 42
        limite = 10000F;
        // Onere 42 amounts from 1 to 49 are signalled with 2859; any other amount goes through the
        // 10000 limit.
        if (importoOnere[42] != 0 && importoOnere[42] < 50) rc = d.DIA(rc, 16, codFiscDichiarante, "2859", campoOnere[42], importoOnere[42], 52.0);
        else rc = controllaLimiteOnere(rc, campoOnere, importoOnere, limite, 42);

        return (rc);
    }

    private boolean isAssistenza() {
        if(BaseTelem.currentSystem == 0) {
            return true;
        }
        return false;
    }


}
