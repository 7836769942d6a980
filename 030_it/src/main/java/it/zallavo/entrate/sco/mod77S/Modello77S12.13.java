package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod77S2012.LiquidaQuadroDD;
import it.zallavo.entrate.sco.mod77S2012.QuadroDD;

/**
 * Liquidation checks for the 770 semplificato model. It adds the DC row checks for INPDAP and
 * INPS, the DD liquidation, and the signature-section checks of record B. cfDip and the two
 * mancaRigo1 flags are fields, so they carry state between calls.
 */
public class Modello77S12 extends Modello77012 {

    private String cfDip = ""; // Codice fiscale del dipendente

    boolean mancaRigo1INPDAP;
    boolean mancaRigo1INPS;

    /**
     * Returns the accumulated code of the diagnostics raised for one DC row of the INPDAP block.
     * Every DIA call folds its result into rc.
     */
    private int liquidaDCInpdapBlok(String quadro, String riga,
            String modulo) {
        int rc = 0;
        String quadroRiga = quadro + riga;

        // Verifica la presenza del rigo 1 quadro DC
        if (mancaRigo1INPDAP) {
            // The missing-row-1 diagnostic is raised once and then the flag is cleared. Later rows
            // of the same block do not repeat it until something sets the flag again.
            rc = d.DIA(rc, 16, codFiscDichiarante, "6054", "DC      " + modulo, "", "",
                    "", cfDip);

            mancaRigo1INPDAP = false;
        }

        // ///////////////////////////////////////////////////////////////
        // CONTROLLI ERRORI BLOCCANTI
        // ///////////////////////////////////////////////////////////////

        // Controlli esistenza AC15 e AC16
        if (!dich.esisteCampo(quadro, riga, "015", modulo))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                    quadroRiga + "015" + modulo, "", "", "", cfDip);

        // All the dependent checks for fields 019 to 032 run only when field 016 is present. If
        // 016 is absent, only the missing-field diagnostic is raised.
        if (!dich.esisteCampo(quadro, riga, "016", modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                    quadroRiga + "016" + modulo, "", "", "", cfDip);
        } else {
            // AC16 numerico 5 numeri
            String codInpdap = S(quadro + riga + "016" + modulo);
            // Spaces are trimmed before the length test, but isNumericoAssoluto receives the
            // untrimmed value.
            if (codInpdap.trim().length() != 5
                    || !Util.isNumericoAssoluto(codInpdap))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6201",
                        quadroRiga + "016" + modulo, codInpdap, "", "", cfDip);

            // A19 e B19 devono essere presenti insieme
            if (dich.esisteCampo(quadro, riga, "A19", modulo)
                    && !dich.esisteCampo(quadro, riga, "B19", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6189",
                        quadroRiga + "B19" + modulo, "", "", "", cfDip);

            if (!dich.esisteCampo(quadro, riga, "A19", modulo)
                    && dich.esisteCampo(quadro, riga, "B19", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6190",
                        quadroRiga + "B19" + modulo, S(quadroRiga + "B19" + modulo), "",
                        "", cfDip);

            // AC22 obbligatorio e non superiore a 2011
            if (!dich.esisteCampo(quadro, riga, "022", modulo)) {
                // Field 022 is a year. It is required and must not exceed 2011. Several later
                // rules make fields 023, 029 and 031 required only when 022 equals 2011 exactly.
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                        quadroRiga + "022" + modulo, "", "", "", cfDip);
            } else if (I(quadro + riga + "022" + modulo) > 2011) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351",
                        quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), "",
                        "", cfDip);
            }

            // AC23 e AC24 solo se AC18 esiste
            if (!dich.esisteCampo(quadro, riga, "018", modulo)
                    && (dich.esisteCampo(quadro, riga, "023", modulo) || dich
                            .esisteCampo(quadro, riga, "024", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6370",
                        quadroRiga + "018" + modulo, "", "", "", cfDip);

            // AC23 obbligatorio se AC18 esiste e AC22 = 2011
            if (!dich.esisteCampo(quadro, riga, "023", modulo)
                    && dich.esisteCampo(quadro, riga, "018", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6335",
                        quadroRiga + "023" + modulo, "", "", "", cfDip);

            // AC24 obbligatorio se AC23 esiste
            if (dich.esisteCampo(quadro, riga, "023", modulo)
                    && !dich.esisteCampo(quadro, riga, "024", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "024" + modulo, "", "", "", cfDip);

            // AC25 - AC28 solo se A19 esiste
            if (!dich.esisteCampo(quadro, riga, "A19", modulo)
                    && (dich.esisteCampo(quadro, riga, "025", modulo)
                            || dich.esisteCampo(quadro, riga, "027", modulo)
                            || dich.esisteCampo(quadro, riga, "026", modulo) || dich
                                .esisteCampo(quadro, riga, "028", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6371",
                        quadroRiga + "A19" + modulo, "", "", "", cfDip);

            // AC25 o AC27 obbligatoria se A19 esiste
            if (dich.esisteCampo(quadro, riga, "A19", modulo)
                    && !dich.esisteCampo(quadro, riga, "025", modulo)
                    && !dich.esisteCampo(quadro, riga, "027", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6331",
                        quadroRiga + "025" + modulo, "", "", "", cfDip);

            // AC26 obbligatoria se AC25 esiste e B19<>2
            if (dich.esisteCampo(quadro, riga, "025", modulo)
                    && !dich.esisteCampo(quadro, riga, "026", modulo)
                    && I(quadro + riga + "B19" + modulo) != 2)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6376",
                        quadroRiga + "026" + modulo, "", "", "", cfDip);

            // AC28 obbligatorio se AC27 esiste
            if (dich.esisteCampo(quadro, riga, "027", modulo)
                    && !dich.esisteCampo(quadro, riga, "028", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "028" + modulo, "", "", "", cfDip);

            // AC29 e AC30 solo se AC20 esiste
            if (!dich.esisteCampo(quadro, riga, "020", modulo)
                    && (dich.esisteCampo(quadro, riga, "029", modulo) || dich
                            .esisteCampo(quadro, riga, "030", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6372",
                        quadroRiga + "020" + modulo, "", "", "", cfDip);

            // AC29 obbligatoria se AC20 esiste e AC22 = 2011
            if (dich.esisteCampo(quadro, riga, "020", modulo)
                    && !dich.esisteCampo(quadro, riga, "029", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6332",
                        quadroRiga + "029" + modulo, "", "", "", cfDip);

            // AC30 obbligatoria se Ac29 esiste
            if (dich.esisteCampo(quadro, riga, "029", modulo)
                    && !dich.esisteCampo(quadro, riga, "030", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "030" + modulo, "", "", "", cfDip);

            // AC31 e AC32 solo se AC21 esiste
            if (!dich.esisteCampo(quadro, riga, "021", modulo)
                    && (dich.esisteCampo(quadro, riga, "031", modulo) || dich
                            .esisteCampo(quadro, riga, "032", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6373",
                        quadroRiga + "021" + modulo, "", "", "", cfDip);

            // AC31 obbligatoria se AC21 esiste e AC22 = 2011
            if (dich.esisteCampo(quadro, riga, "021", modulo)
                    && !dich.esisteCampo(quadro, riga, "031", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6333",
                        quadroRiga + "031" + modulo, "", "", "", cfDip);

            // AC32 obbligatoria se Ac31 esiste
            if (dich.esisteCampo(quadro, riga, "031", modulo)
                    && !dich.esisteCampo(quadro, riga, "032", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "032" + modulo, "", "", "", cfDip);

        }
        return rc;
    }

    /**
     * Returns the accumulated code of the diagnostics for one DC row of the INPS block. Its main
     * job is to validate the INPS registration number in field 001.
     */
    private int liquidaDCInps(String quadro, String Riga, String modulo) {
        int rc = 0;
        double comodo = 0.0;
        boolean matricolaErrata = false;

        String M1 = "";
        String M2 = "";
        String M3 = "";
        String M4 = "";
        String M5 = "";
        String M6 = "";
        String M7 = "";
        String M8 = "";
        String M9 = "";
        String M10 = "";
        String M1_2 = "";

        String M3_8 = "";
        String quadroRiga = quadro + Riga;
        String codCampoCorrente = "";
        String matricolaINPS = "";

        // Verifica la presenza del rigo 1 quadro DC
        if (mancaRigo1INPS) {
            // As in the INPDAP block, this is reported once and then the flag is reset.
            rc = d.DIA(rc, 16, codFiscDichiarante, "6053", "DC      " + modulo, "", "",
                    "", cfDip);
            mancaRigo1INPS = false;
        }

        // ////////////////////////////////////////////////
        // CONTROLLI BLOCCANTI
        // ///////////////////////////////////////////////
        // Controllo N. matricola INPS - AC01
        codCampoCorrente = quadroRiga + "001" + modulo;
        matricolaINPS = S(codCampoCorrente);
        // The literal "0" is reported as its own error. The format checks below run only for other
        // values. A value such as "00" does not match here and goes on to the numeric checks.
        if (matricolaINPS.equals("0"))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6018",
                    codCampoCorrente, "", "", "", cfDip);

        // Every matricola failure found below raises at most one "6019", because the checks only
        // set matricolaErrata. A value that is not wholly numeric gets "1011" instead.
        if (!matricolaINPS.equals("0")) {
            // Verifica che AC01 sia formalmente numerica
            if (Util.isNumericoAssoluto(matricolaINPS)) {
                // Shorter numeric values are left-padded with zeros to 10 characters, so "123" is
                // split as if it were "0000000123". A purely numeric value longer than 10 is not
                // cut down; only its first ten characters are checked.
                if (matricolaINPS.length() < 10)
                    matricolaINPS = Util.formNum(10, matricolaINPS); // completa di zeri a sinistra fino a 10 caratteri
                // M1_2 is the first two digits and M3_8 is positions 3 to 8, taken from the padded
                // value. M1 to M10 are the single digits that feed the two check-digit sums below.
                M1_2 = matricolaINPS.substring(0, 2);
                M3_8 = matricolaINPS.substring(2, 8);
                M1 = matricolaINPS.substring(0, 1);
                M2 = matricolaINPS.substring(1, 2);
                M3 = matricolaINPS.substring(2, 3);
                M4 = matricolaINPS.substring(3, 4);
                M5 = matricolaINPS.substring(4, 5);
                M6 = matricolaINPS.substring(5, 6);
                M7 = matricolaINPS.substring(6, 7);
                M8 = matricolaINPS.substring(7, 8);
                M9 = matricolaINPS.substring(8, 9);
                M10 = matricolaINPS.substring(9, 10);
                // Verifica che le posizioni M1 e M2 siano valide
                if (Util.valoreDouble(M1_2) > 95 || Util.valoreDouble(M1_2) == 0)
                    matricolaErrata = true;
                // Verifica che la posizione M3-8 sia valida
                if (Util.valoreDouble(M3_8) == 0)
                    matricolaErrata = true;
                // Controlla la posizione M9
                comodo = 0;
                // Check digit M9 is the units digit of the sum of the odd positions M1, M3, M5 and
                // M7. Example: 4+0+5+7 = 16 gives 6, so M9 must be 6. The "> 9" guard changes
                // nothing, since x % 10 of a value up to 9 is itself.
                comodo = Util.valoreDouble(M1) + Util.valoreDouble(M3)
                        + Util.valoreDouble(M5) + Util.valoreDouble(M7);
                if (comodo > 9)
                    comodo = comodo % 10;
                if (comodo != Util.valoreDouble(M9))
                    matricolaErrata = true;
                // Controlla la posizione M10
                comodo = 0;
                // Check digit M10 is built the same way from the even positions M2, M4, M6 and M8.
                // Example: 1+3+0+2 = 6, so M10 must be 6.
                comodo = Util.valoreDouble(M2) + Util.valoreDouble(M4)
                        + Util.valoreDouble(M6) + Util.valoreDouble(M8);
                if (comodo > 9)
                    comodo = comodo % 10;
                if (comodo != Util.valoreDouble(M10))
                    matricolaErrata = true;
                // Segnala l'errore
                if (matricolaErrata)
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6019",
                            codCampoCorrente, matricolaINPS, "", "", cfDip);
            } else
                // err 1011
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011",
                        codCampoCorrente, matricolaINPS, "", "", cfDip);

        }

        return rc;
    }

    // Liquida il quadro DD
    private int liquidaDD(String modulo) {
        // Each call builds a new document and quadro from recordB and dich. The DD liquidation is
        // attached before liquida() runs. The code returned is whatever d holds afterwards, not a
        // value computed locally.
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

        QuadroDD quadroDD = new QuadroDD(d, doc, "DD");

        LiquidaQuadroDD liquidazioneDD = new LiquidaQuadroDD(d, doc, quadroDD
                .getQuadro(), modulo);
        quadroDD.aggiungi(liquidazioneDD);
        quadroDD.liquida();
        int rc = d.restituisciRC();
        return rc;
    }

    /**
     * Checks the signature section of record B against the prospectus flags stored in varGlob. The
     * SS sheet is liquidated first, but only when SSliquidato is false, non_parziale is true and
     * A7 equals A8.
     */
    private int liquidaRecBSezFirma(boolean SSliquidato, boolean non_parziale) {
        int rc = 0;
        if (!SSliquidato && non_parziale) {
            // The module number passed is fixed at "00000001".
            if (AI(7) == AI(8)) {
                rc = Util.aggRc(rc, liquidaSS("00000001"));
            }
        }

        double prospSS = varGlob.ricavaImporto("prospSS");
        double prospST = varGlob.ricavaImporto("prospST");
        double prospSX = varGlob.ricavaImporto("prospSX");
        double prospSV = varGlob.ricavaImporto("prospSV");
        double prospSY = varGlob.ricavaImporto("prospSY");
        double numCertDip = varGlob.ricavaImporto("numCertLavoroDipendente");
        double numCertAut = varGlob.ricavaImporto("numCertLavoroAutonomo");
        int SS = 0;
        int ST = 0;
        int SV = 0;
        int SX = 0;
        int SY = 0;
        long LavDip = 0;
        long LavAut = 0;
        // controllo formale
        if (BI(54) == 0) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", "XXB54", "", "");
        }
        rc = Util.aggRc(rc, verificaTipoDichiarazione());
        SS = BI(78);
        ST = BI(79);
        SV = BI(80);
        SX = BI(81);
        SY = BI(82);
        LavDip = BI(76);
        LavAut = BI(77);
        // When A7, A8, B85 and B86 are all zero, the flags in B78 to B82 must match the prospectus
        // flags. The counts in B76 and B77 must match the certificate counts. Any content in B87
        // to B93 is then reported further down.
        if (AI(7) == 0 && AI(8) == 0 && BL(85) == 0 && BL(86) == 0) {
            if (SS == 1 && prospSS == 0)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321",
                        "XXB78", SS, "");
            if (SS == 0 && prospSS == 1)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322",
                        "XXB78", SS, "");
            if (ST == 1 && prospST == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB79", ST, "");
            if (ST == 0 && prospST == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB79", ST, "");
            if (SV == 1 && prospSV == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB80", SV, "");
            if (SV == 0 && prospSV == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB80", SV, "");
            if (SX == 1 && prospSX == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6186",
                                "XXB81", SX, "");
            if (SX == 0 && prospSX == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6187",
                                "XXB81", SX, "");
            if (SY == 1 && prospSY == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB82", SY, "");
            if (SY == 0 && prospSY == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB82", SY, "");
            // A long value is compared with a double here, so the count in LavDip is widened to
            // double before the comparison.
            if (LavDip != numCertDip)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104",
                                "XXB76", LavDip, numCertDip);
            if (LavAut != numCertAut)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105",
                                "XXB77", LavAut, numCertAut);
        }

        // Otherwise the same comparisons are made against fields B87 to B93. This branch needs
        // both A7 and A8 to be non-zero, or B85 or B86 to be non-zero. If only one of A7 and A8 is
        // non-zero and B85 and B86 are zero, neither this branch nor the one above runs.
        if ((AI(7) != 0 && AI(8) != 0) || BL(85) != 0 || BL(86) != 0) {
            int B87 = BI(87);
            if (B87 == 1 && prospSS == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB87", B87, "");
            if (B87 == 0 && prospSS == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB87", B87, "");
            int B88 = BI(88);
            if (B88 == 1 && prospST == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB88", B88, "");
            if (B88 == 0 && prospST == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB88", B88, "");
            int B89 = BI(89);
            if (B89 == 1 && prospSV == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB89", B89, "");
            if (B89 == 0 && prospSV == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB89", B89, "");
            int B90 = BI(90);
            if (B90 == 1 && prospSX == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB90", B90, "");
            if (B90 == 0 && prospSX == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB90", B90, "");
            int B91 = BI(91);
            if (B91 == 1 && prospSY == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB91", B91, "");
            if (B91 == 0 && prospSY == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB91", B91, "");
            long B92 = BL(92);
            if (B92 != numCertDip)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104",
                                "XXB92", B92, numCertDip);
            long B93 = BL(93);
            if (B93 != numCertAut)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105",
                                "XXB93", B93, numCertAut);

        }
        // This is the same condition as the first block. In that case fields 87 to 93 of record B
        // must be empty.
        if (AI(7) == 0 && AI(8) == 0 && BL(85) == 0 && BL(86) == 0) {
            if (Util.esisteAlmenoUnCampo(recordB, 87, 93)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6101",
                        "XXB", "", "");
            }

        }
        // A warning is raised for each of ST, SV and SX set in the prospectus, but only when both
        // A7 and A8 are non-zero. SS and SY are not part of this check.
        if (AI(7) != 0 && AI(8) != 0) {
            if (prospST == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "ST", "", "");
            if (prospSV == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "SV", "", "");
            if (prospSX == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "SX", "", "");
        }
        return rc;
    }
}
