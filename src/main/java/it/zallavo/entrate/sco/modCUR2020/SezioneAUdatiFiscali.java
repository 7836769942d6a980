/*
 * Validates the columns of AU row 001 for one cfPerc and, when currentSystem is 0, computes column
 * 008. Most checks report with the severity given to the constructor and add 100 to their message
 * code unless that severity is CONFERMA; a few always use fixed severities. A loop runs per-module
 * checks and sums column 007 over every existing module. After the loop, that sum feeds 5064 and
 * the column 008 value, which 5067 then reads, so this order must hold.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneAUdatiFiscali extends Sezione {
    /**
     * cfPerc value attached to every diagnostic raised here.
     */
    private String valueCfPerc = null;
    /**
     * Severity for the configurable checks; it also decides the offset in codMessErr.
     */
    private int codError = 0;

    public SezioneAUdatiFiscali(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
        super(d, doc, "AU");
        valueCfPerc = percipiente;
        codError = codGravError;
    }

    @Override
    protected void liquidaComponente() {
        /* INSERIMENTO CAMPO CALCOLATO */
        inserisciCampo("AU00100800000001", "0");

        // setto nella variabile di appoggio l'id Sottosezione
        String riga = "001";

        // currentSystem 0 enables the 5006 warning and the writing of column 008; currentSystem 1
        // runs the 5066 comparison instead.
        boolean assistenza = (d.getInf().currentSystem == 0);
        String[] colsAUfiscali = { "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021" };
        // Example: with codError equal to CONFERMA, 5063 stays 5063; with any other severity it
        // becomes 5163.
        int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

        boolean isN = S("AU00100100000001").equals("N");
        if (assistenza && (isN)) {
            if (!doc.dich.esisteCampo("DA00202000000001") || !doc.dich.esisteCampo("DA00202100000001")) {
                DIA(d.getInf().WARNING_CONTROLLI, "5006", "AU00100100000001", "", "", "", valueCfPerc);
            }
        }

        // Causale diversa da X e Y senza colonne 4 e 21 compilate => KO
        if (doc.dich.esisteCampo(quadro, riga, "001", "00000001") && !S(quadro + riga + "001" + "00000001").equals("X") && !S(quadro + riga + "001" + "00000001").equals("Y")) {
            // For quadro AU, riga 001, column 004 and module 00000001, the key is
            // AU00100400000001. The rule fires when column 001 holds something other than X or Y
            // and neither column 004 nor column 021 is filled.
            if (!doc.dich.esisteCampo(quadro, riga, "021", "00000001") && !doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {
                DIA(codError, "" + (5063 + codMessErr), quadro + riga + "004" + "00000001", "", "", "", valueCfPerc);
            }
        }

        double sommaCol7 = 0;
        // Runs over indices 1 to maxModuliDaQuadro(quadro) and skips those without a module;
        // sommaCol7 collects column 007 from each module that exists.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

            String modulo = Util.formNum(8, indmod);
            if (doc.dich.esisteModulo(modulo)) {

                // Controllo per Quadro AU col. 002 > 2019
                if (doc.dich.esisteCampo(quadro, riga, "002", modulo) && L(quadro + riga + "002" + modulo) > 2019) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "5061", quadro + riga + "002" + modulo, "", "", "", valueCfPerc);
                }

                // Controllo 6057
                boolean isCausaleGHI = S(quadro + riga + "001" + "00000001").equals("G") || S(quadro + riga + "001" + "00000001").equals("H") || S(quadro + riga + "001" + "00000001").equals("I");
                if ((isCausaleGHI || doc.dich.esisteCampo(quadro, riga, "003", modulo)) && (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsAUfiscali, modulo) && !doc.dich.esisteCampo(quadro, riga, "002", modulo))) {
                    DIA(codError, "" + (6057 + codMessErr), quadro + riga + "002" + modulo, "", "", "", valueCfPerc);
                }

                // CONTROLLO 5065
                if (doc.dich.esisteCampo(quadro, riga, "007", modulo) && !doc.dich.esisteCampo(quadro, riga, "006", modulo)) {
                    DIA(codError, "" + (5065 + codMessErr), quadro + riga + "006" + modulo, "", "", "", valueCfPerc);
                }

                sommaCol7 += D(quadro + riga + "007" + modulo);

                // CONTROLLO 6058
                if (D(quadro + riga + "019" + modulo) > D(quadro + riga + "018" + modulo)) {
                    DIA(codError, "" + (6058 + codMessErr), quadro + riga + "019" + modulo, "", "", "", valueCfPerc);
                }

                // Controlli previdenziali

                String[] colsAUprevidenziali = { "030", "031", "032", "033", "034", "035", "036", "037", "038", "039" };
                // Any of columns 030 to 039 requires column 029 in the same module.
                if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colsAUprevidenziali, modulo) && !doc.dich.esisteCampo(quadro, riga, "029", modulo)) {
                    DIA(codError, "" + (5075 + codMessErr), quadro + riga + "029" + modulo, "", "", "", valueCfPerc);
                }
            }
        }

        // CONTROLLO 5064
        double somma = D(quadro + riga + "005" + "00000001") + sommaCol7;
        // Allows one unit of tolerance. Column 005 at 600 plus a column 007 total of 500.5,
        // against column 004 at 1100, gives 1100.5, which is not above 1101, so no 5064.
        if (somma > D(quadro + riga + "004" + "00000001") + 1) {
            DIA(codError, "" + (5064 + codMessErr), quadro + riga + "004" + "00000001", "", "", "", valueCfPerc);
        }

        // AU008 = AU004 - AU005 - somma delle colonne 7 dei moduli
        somma = D(quadro + riga + "004" + "00000001") - D(quadro + riga + "005" + "00000001") - sommaCol7;
        // Example: column 004 at 1000, column 005 at 300 and a column 007 total of 200 write 500
        // into column 008; a negative result writes 0.0 instead.
        if (d.getInf().currentSystem == 0) {
            if (somma > 0) {
                inserisciCampoConVirgola(quadro + riga + "008" + "00000001", somma);
            } else {
                somma = 0;
                inserisciCampoConVirgola(quadro + riga + "008" + "00000001", 0.0);
            }
        }
        // Nothing is written on this path. The stored column 008 is compared with the raw
        // difference, which is not clamped at zero here.
        if (d.getInf().currentSystem == 1) {
            // CONTROLLO 5066
            if (new UtilityCUR(d, doc).isDiffMaggioreDi2(D(quadro + riga + "008" + "00000001"), somma)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5066", quadro + riga + "008" + "00000001", "", "", "", valueCfPerc);
            }
        }

        // CONTROLLO 5067
        somma = D(quadro + riga + "009" + "00000001") + D(quadro + riga + "010" + "00000001");
        // Runs after column 008 may have been written, so with currentSystem 0 columns 009 and 010
        // are checked against the computed value, again with one unit of tolerance.
        if (somma > D(quadro + riga + "008" + "00000001") + 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "5067", quadro + riga + "009" + "00000001", "", "", "", valueCfPerc);
        }

        // CONTROLLO 5068
        somma = D(quadro + riga + "009" + "00000001") + D(quadro + riga + "010" + "00000001");
        if (D(quadro + riga + "011" + "00000001") > somma + 1) {
            DIA(d.getInf().WARNING_CONTROLLI, "5068", quadro + riga + "011" + "00000001", "", "", "", valueCfPerc);
        }

        // CONTROLLI 5069-5073 - colonne 12, 13, 15 e 16 ammesse solo con causale N in AU001
        if (!S(quadro + riga + "001" + "00000001").trim().equals("N")) {
            if (doc.dich.esisteCampo(quadro, riga, "012", "00000001")) {
                DIA(codError, "" + (5069 + codMessErr), quadro + riga + "012" + "00000001", "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro, riga, "013", "00000001")) {
                DIA(codError, "" + (5070 + codMessErr), quadro + riga + "013" + "00000001", "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro, riga, "015", "00000001")) {
                DIA(codError, "" + (5072 + codMessErr), quadro + riga + "015" + "00000001", "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro, riga, "016", "00000001")) {
                DIA(codError, "" + (5073 + codMessErr), quadro + riga + "016" + "00000001", "", "", "", valueCfPerc);
            }
        }

        // CONTROLLO 5071
        somma = D(quadro + riga + "012" + "00000001") + D(quadro + riga + "013" + "00000001");
        // This warning and 5074 below each let column 014 or 017 exceed its pair sum by up to one
        // unit.
        if (D(quadro + riga + "014" + "00000001") > somma + 1) {
            DIA(d.getInf().WARNING_CONTROLLI, "5071", quadro + riga + "014" + "00000001", "", "", "", valueCfPerc);
        }

        // CONTROLLO 5074
        somma = D(quadro + riga + "015" + "00000001") + D(quadro + riga + "016" + "00000001");
        if (D(quadro + riga + "017" + "00000001") > somma + 1) {
            DIA(d.getInf().WARNING_CONTROLLI, "5074", quadro + riga + "017" + "00000001", "", "", "", valueCfPerc);
        }

        // Controllo 6059
        boolean isCausaleXY = S(quadro + riga + "001" + "00000001").trim().equals("X") || S(quadro + riga + "001" + "00000001").trim().equals("Y");
        // Column 021 is allowed only with X or Y in column 001, the same pair the check before the
        // loop exempts from needing column 004 or 021.
        if (!isCausaleXY && doc.dich.esisteCampo(quadro, riga, "021", "00000001")) {
            DIA(codError, "" + (6059 + codMessErr), quadro + riga + "021" + "00000001", "", "", "", valueCfPerc);
        }
    }
}
