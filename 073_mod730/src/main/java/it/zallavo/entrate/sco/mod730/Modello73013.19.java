package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneRedditiEsteri;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

    float[] aliquote = {45.5f, 45.5f, 45.5f, 45f, 45f, 45f, 45f, 43f, 43f,
            43f};
    ContenutoDocumento doc;

    private int liquidaPL54(String colonna) {
        float comodo, tolleranza = 0f, totaleCredito = 0f;
        int indmod, totMod, rc = 0, indriga;
        float totImpostaEstera = 0f;
        String QC, XC, mioModello, riga;
        // "001" selects the first set of quadri; any other value selects the second set.
        if (colonna.equals("001")) {
            QC = "GD";
            XC = "XR";
        } else {
            QC = "GC";
            XC = "YR";
        }
        totMod = dich.maxModuliDaQuadro(QC);
        // The foreign-income section is settled only when the assistance flag is set, before PL054
        // is computed.
        if (d.getInf().ASSISTENZA) {
            Sezione sezione = new SezioneRedditiEsteri(d, doc, QC, totMod, 4, 4, "73013_SezioneRedditiEsteri", D("PL011" + colonna + "00000001"),
                    D("PL016" + colonna + "00000001"), D("PL051" + colonna + "00000001"), aliquote);
            sezione.liquida();
        }
        // Each module with row 004 widens the PL054 tolerance by 1. For example, 3 such modules
        // give tolleranza 3, so the check further on fires only on a gap above 4.
        for (indmod = 1; indmod <= totMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            if (dich.esisteQuadroRigaModello(QC, "004", mioModello)) {
                tolleranza += 1f;
            }
            totImpostaEstera += F(QC + "004004" + mioModello);
        }
        // All 99 rows are scanned whatever their content, and each row's col 006 is rewritten on
        // every run.
        for (indriga = 1; indriga <= 99; indriga++) {
            riga = Util.formNum(3, indriga);
            // Credit per row is max(0, col003 − col004) capped at col002. For example, 100 − 30 =
            // 70, capped to 50, and col 006 then receives 50 + 30 = 80.
            comodo = F(XC + riga + "003" + "00000001")
                    - F(XC + riga + "004" + "00000001");
            if (comodo < 0f) {
                comodo = 0f;
            }
            comodo = Math.min(F(XC + riga + "002" + "00000001"), comodo);
            totaleCredito += comodo;
            inserisciCampo(XC + riga + "006" + "00000001", comodo
                    + F(XC + riga + "004" + "00000001"));
        }
        inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
        if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito) > tolleranza + 1f) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                    "PL054" + colonna + "00000001",
                    F("PL054" + colonna + "00000001"), totaleCredito);
        }
        // PL054 may not exceed the summed foreign tax of row 004 by more than 1. This check uses
        // severity 16 instead of codGravConferma.
        if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1f) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", "PL054" + colonna
                    + "00000001", F("PL054" + colonna + "00000001"),
                    totImpostaEstera);
        }
        return rc;
    }

    private float liquidaPL56(String colonna) {
        int totMod, indmod;
        String modello, riga, S1, S2, S4, XC, XD;
        float ritenute;
        if (colonna.equals("001")) {
            S1 = "CD";
            S2 = "DD";
            S4 = "FD";
            XC = "XC";
            XD = "XD";
        } else {
            S1 = "CC";
            S2 = "DC";
            S4 = "FC";
            XC = "YC";
            XD = "YD";
        }
        // The module count takes both the S2 and the S4 quadri into account through Util.aggRc, so
        // the loop covers modules present in either.
        totMod = dich.maxModuliDaQuadro(S2);
        totMod = Util.aggRc(totMod, dich.maxModuliDaQuadro(S4));
        ritenute = F(XD + "002003" + "00000001");
        for (indmod = 1; indmod <= totMod; indmod++) {
            modello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 3; indriga++) {
                riga = Util.formNum(3, indriga);
                ritenute += F(S2 + riga + "004" + modello);
            }
            // Row 004 col 004 counts only when col 001 of that row is not 7.
            if (F(S2 + "004001" + modello) != 7) {
                ritenute += F(S2 + "004004" + modello);
            }
            ritenute += F(S2 + "005004" + modello);
            // Rows 006 and 007 add their col 007 only when their col 002 equals 1.
            if (F(S2 + "006002" + modello) == 1) {
                ritenute += F(S2 + "006007" + modello);
            }
            if (F(S2 + "007002" + modello) == 1) {
                ritenute += F(S2 + "007007" + modello);
            }
            ritenute += F(S4 + "013002" + modello);
        }
        // The S4 row 002 col 005 amount is added only when XC row 005 col 001 is zero.
        if (F(XC + "005001" + "00000001") == 0) {
            ritenute += F(S4 + "002005" + "00000001");
        }
        ritenute += F(S1 + "009001" + "00000001")
                + F(S4 + "002001" + "00000001");
        // The last flag is true only when the integrative-730 box holds a value above 0.
        LavoroStraordinario ls = new LavoroStraordinario(d, doc, S1, 5, BI("Casella mod. 730 integrativo") > 0);
        ritenute += ls.calcolaRitenute();
        return ritenute;
    }

    /**
     * The three checks always all run in this order, and their return codes are merged through
     * Util.aggRc, so a failure in one does not stop the others.
     */
    private int liquidaPL_Crediti_Esteri(String colonna) {
        int rc = 0;
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Anno(String colonna) {
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indriga;
        boolean trovato;
        String mioModello, mRigoDich, QRCAC, riga;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            QRCAC = "XR";
        } else {
            mRigoDich = "146";
            QRCAC = "YR";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        // Rows are scanned only when the first row has a code, so an empty first row skips the
        // whole intra-year check.
        if ((F(QRCAC + "001001" + mod1)) != 0) {
            // il quadro XR dichiarazione contiene almeno 1 rigo compilato;
            for (indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);
                trovato = false;
                if (F(QRCAC + riga + "001" + mod1) != 0) {
                    // rigo infrannuale XR del modello trovato
                    for (indmod = 1; indmod <= totMod; indmod++) {
                        mioModello = Util.formNum(8, indmod);
                        if (F(QRCAC + riga + "001" + mod1) != 0
                                && (F(QRCAC + riga + "001" + mod1) == F("PL"
                                + mRigoDich + "001" + mioModello))) {
                            //   verifica che il codice 2001/2002/... sia stato inserito da l'utente in una delle colonne 2001/2002/... della parte 1
                            trovato = true;
                            // The allowed gap between computed and declared credit is the row's
                            // own col 005 value.
                            if (Math
                                    .abs((F(QRCAC + riga + "006" + mod1)
                                    - F("PL" + mRigoDich + "002" + mioModello))) > (F(QRCAC
                                            + riga + "005" + mod1))) {
                                //   differenza tra il credito calcolato e quello dichiarato superiore al valore della colonna 005
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                        "1018", "PL" + mRigoDich + "002"
                                        + mioModello, F("PL" + mRigoDich
                                        + "002" + mioModello), (F(QRCAC + riga
                                        + "005" + mod1)));
                            }
                        }
                    }
                }
            }
        }
        // Reverse check: every code declared in a PL module must appear in some XR row, otherwise
        // 2024 is raised.
        for (indmod = 1; indmod <= totMod; indmod++) {
            //  annuale
            mioModello = Util.formNum(8, indmod);
            trovato = false;
            if (F("PL" + mRigoDich + "001" + mioModello) != 0) {
                // la colonna 001 di PL145/PL146 e' <> 0
                for (indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                    riga = Util.formNum(3, indriga);
                    if ((F("PL" + mRigoDich + "001" + mioModello)) == (F(QRCAC
                            + riga + "001" + mod1))) {
                        trovato = true;
                    }
                }
                if (trovato == false) {
                    rc = d
                            .DIA(rc, codGravConferma, codFiscDichiarante, "2024", "PL"
                                    + mRigoDich + "001" + mioModello, F("PL"
                                    + mRigoDich + "001" + mioModello), "");
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
        float credito;
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indriga, indcol;
        boolean trovato;
        String mCol, mRig, mioModello, mRigoDich, CodLet,
                riga;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            CodLet = "XE";
        } else {
            mRigoDich = "146";
            CodLet = "YE";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        if ((F(CodLet + "001001" + mod1)) != 0) {
            // il quadro XE dichiarazione contiene almeno 1 rigo compilato;
            for (indriga = 1; indriga <= 99; indriga++) {
                riga = Util.formNum(3, indriga);
                // trovato is reset per XE row, not per module, so any further match of the same
                // row, in this or a later PL module, raises 2025.
                trovato = false;
                if (F(CodLet + riga + "001" + mod1) != 0) {
                    // rigo infrannuale  del modello trovato
                    for (indmod = 1; indmod <= totMod; indmod++) {
                        mioModello = Util.formNum(8, indmod);

                        // Only columns 003 and 005 are visited. mRig is the state column (003 or
                        // 005) and mCol is the one after it (004 or 006), which holds the declared
                        // credit for that state.
                        for (indcol = 3; indcol <= 5; indcol++) {
                            if (indcol != 4) {
                                mRig = Util.formNum(3, indcol);
                                mCol = Util.formNum(3, indcol + 1);
                                // A row matches only when both the year code (col 001) and the
                                // state (col 002) equal the PL145/PL146 values for that column
                                // pair.
                                if (F(CodLet + riga + "001" + mod1) != 0
                                        && (F(CodLet + riga + "001" + mod1) == F("PL"
                                        + mRigoDich + "001" + mioModello))
                                        && F(CodLet + riga + "002" + mod1) == F("PL"
                                        + mRigoDich + mRig + mioModello)) {
                                    //   verifica che il codice 2001/2002/... sia stato inserito da l'utente in una delle colonne 2001/2002/... della parte 1
                                    //   verifica che la colonna corrispondente di PL145/PL146 sia stata compilata/valorizzata
                                    if (trovato) {
                                        //  errore ridondanza rigo su stesso modello dichiarativo
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                                "2025", "PL" + mRigoDich + mRig
                                                + mioModello, F("PL" + mRigoDich
                                                + mRig + mioModello), "");
                                    }
                                    trovato = true;
                                    credito = F(CodLet + riga + "003" + mod1)
                                            + F(CodLet + riga + "004" + mod1);
                                    // The declared credit may exceed col 003 + col 004 by at most
                                    // 1. For example, 50 + 20 = 70 allows up to 71.
                                    if ((F("PL" + mRigoDich + mCol + mioModello)) > (credito) + 1) {
                                        //  il credito dichiarato supera di oltre 1 la somma delle colonne 003 e 004
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                                "1018", "PL" + mRigoDich + mCol
                                                + mioModello, F("PL" + mRigoDich
                                                + mCol + mioModello), credito);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reverse check per state column: a PL state with no XE row holding the same code and
        // state raises 2026.
        for (indmod = 1; indmod <= totMod; indmod++) {
            //  annuale
            mioModello = Util.formNum(8, indmod);
            trovato = false;
            for (indcol = 3; indcol <= 5; indcol++) {
                if (indcol != 4) {
                    mRig = Util.formNum(3, indcol);

                    if (F("PL" + mRigoDich + mRig + mioModello) != 0) {
                        // la colonna dello stato di PL145/PL146 e' <> 0
                        for (indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                            riga = Util.formNum(3, indriga);
                            if ((F("PL" + mRigoDich + "001" + mioModello)) == (F(CodLet
                                    + riga + "001" + mod1))
                                    && (F("PL" + mRigoDich + mRig + mioModello)) == (F(CodLet
                                    + riga + "002" + mod1))) {
                                //  verifica che la colonna corrispondente di PL145/PL146 sia stata compilata/valorizzata
                                trovato = true;
                            }
                        }
                        if (trovato == false) {
                            rc = d
                                    .DIA(rc, codGravConferma, codFiscDichiarante,
                                            "2026", "PL" + mRigoDich + mRig
                                            + mioModello, F("PL" + mRigoDich + mRig
                                            + mioModello), "");
                        }
                    }
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Totale(String colonna) {
        float Totalone, dichiarato;
        String mod1 = mod(1);
        int indmod, totMod = 1, rc = 0, indrigaTab1, indrigaTab2;
        String riga1, riga2, mioModello, mRigoDich,
                XE, XAR;
        if (colonna.equals("001")) {
            mRigoDich = "145";
            XAR = "XR";
            XE = "XE";
        } else {
            mRigoDich = "146";
            XAR = "YR";
            XE = "YE";
        }
        totMod = dich.maxModuliDaQuadro("PL");
        for (indrigaTab1 = 1; indrigaTab1 <= 99; indrigaTab1++) {
            riga1 = Util.formNum(3, indrigaTab1);
            if (F(XAR + riga1 + "001" + mod1) != 0) {
                // Totalone starts as max(0, XR col006 − col004) and adds col 004 of every XE row
                // with the same code.
                Totalone = (F(XAR + riga1 + "006" + mod1))
                        - F(XAR + riga1 + "004" + mod1);
                if (Totalone < 0f) {
                    Totalone = 0f;
                }
                // inizia la ricerca del secondo pezzetto.....
                for (indrigaTab2 = 1; indrigaTab2 <= 99; indrigaTab2++) {
                    riga2 = Util.formNum(3, indrigaTab2);
                    if ((F(XAR + riga1 + "001" + mod1)) == (F(XE + riga2 + "001"
                            + mod1))) {
                        Totalone += F(XE + riga2 + "004" + mod1);
                    }
                }
                // trovo tutti i pezzi.... me li sommo e li confronto con il dichiarato
                dichiarato = 0f;
                // dichiarato sums col 004 + col 006 over every PL module whose col 001 carries
                // this code.
                for (indmod = 1; indmod <= totMod; indmod++) {
                    mioModello = Util.formNum(8, indmod);
                    if (F(XAR + riga1 + "001" + mod1) != 0
                            && (F(XAR + riga1 + "001" + mod1)) == (F("PL"
                            + mRigoDich + "001" + mioModello))) {
                        dichiarato = dichiarato + F("PL" + mRigoDich + "004"
                                + mioModello)
                                + F("PL" + mRigoDich + "006" + mioModello);
                    }
                }
                String DGN = "";
                // Each year code maps to its own diagnostic; any code not listed falls back to
                // 2033.
                if ((F(XAR + riga1 + "001" + mod1)) == 2006) {
                    DGN = "2027";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2001) {
                    DGN = "2028";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2002) {
                    DGN = "2029";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2003) {
                    DGN = "2030";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2004) {
                    DGN = "2031";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2005) {
                    DGN = "2032";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2007) {
                    DGN = "2034";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2008) {
                    DGN = "2035";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2009) {
                    DGN = "2618";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2010) {
                    DGN = "2619";
                } else if ((F(XAR + riga1 + "001" + mod1)) == 2011) {
                    DGN = "2620";
                } else {
                    DGN = "2033";
                }
                // A gap of up to 3 is accepted. For example, Totalone 100 against dichiarato 104
                // is reported.
                if (Math.abs(Totalone - dichiarato) > 3) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, DGN, "PL"
                            + mRigoDich + "001", dichiarato,
                            Totalone);
                }
            }
        }
        return rc;
    }

    /**
     * Slots 79-86 and 134-139 must stay aligned with the range string passed below. All other
     * slots remain 0, and the int casts drop any fraction.
     */
    private int liquidaPLEsclusione() {
        int rc;
        // The size of 140 makes 139 the last usable index.
        int[] flagEsclusione = new int[140];
        rc = 0;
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
        // controlli sui codici di esclusione
        rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione,
                "79-86,134-139,"));
        return rc;
    }
}
