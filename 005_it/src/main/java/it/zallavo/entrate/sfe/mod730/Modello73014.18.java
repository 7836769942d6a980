package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneRedditiEsteri;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

/**
 * Field keys are built as a two-letter quadro, a three-digit row, a three-digit column and an
 * eight-digit module, e.g. "PL" + "016" + "001" + "00000001".
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza {

    // aliquote passate alla sezione redditi esteri
    float[] aliquote = { 45.5f, 45.5f, 45.5f, 45f, 45f, 45f, 45f, 43f, 43f, 43f };

    ContenutoDocumento doc;

    DatiAttivitaSportive datiAttivitaSportive;
    DatiQuadroC datiQuadroC;
    DatiProspettoLiquidazione datiProspetto;
    DatiLavoroStraordinario datiLavoroStraordinario;

    /**
     * Returns {credit usable against remaining gross tax, credit carried forward}; the two always
     * add up to the clamped credit. Column "001" reads GD, any other column GC; isSaldo picks PL
     * over PR.
     */
    private float[] liquidaPL44_PL135_All(String colonna, boolean isSaldo) {

        String _prosp = isSaldo ? "PL" : "PR";
        float[] ret = { 0f, 0f };
        float A = 0f;
        float K = 0f;
        float Credito_Capiente = 0;
        float residuo = 0;
        float Credito = 0f;
        String mod1 = "00000001";
        String QuadroG = colonna.equals("001") ? "GD" : "GC";
        Credito = F(QuadroG + "008001" + mod1) + F(QuadroG + "008002" + mod1) - F(QuadroG + "008003" + mod1);
        // Clamping here keeps the residue non-negative in every branch below.
        if (Credito < 0)
            Credito = 0;
        // RIGO_16 : IMPOSTA LORDA
        float rigo_lorda = F(_prosp + "016" + colonna + mod1);
        float tot = 0f;
        for (int c = 21; c <= 33; c++) {
            String riga = Util.formNum(3, c);
            tot += F(_prosp + riga + colonna + "00000001");
        }
        tot += F(_prosp + "041" + colonna + "00000001") + F(_prosp + "042" + colonna + "00000001")
                + F(_prosp + "043" + colonna + "00000001");

        // Gross tax left after rows 021 to 033 and 041 to 043; the PL42 variant subtracts only up
        // to row 041.
        A = rigo_lorda - tot;
        if (A <= 0) {
            // non ho imposta lorda residua, riporto tutto il credito
            Credito_Capiente = 0;
            residuo = Credito;
        }
        else {
            // Example: A = 100 and credit 150 give 100 usable and 50 carried; credit 60 gives 60
            // usable and nothing carried.
            K = A - Credito;
            if (K >= 0) {
                // ho imposta lorda residua, sufficente a coprire il credito, utilizzo
                // tutto il credito
                Credito_Capiente = Credito;
                residuo = 0;
            }
            else {
                // ho imposta lorda residua, ma non sufficente a coprire il credito
                Credito_Capiente = A;
                residuo = Credito - A;
            }
        }

        ret[0] = Credito_Capiente;
        ret[1] = residuo;
        return ret;
    }

    /***************************************************************************
     * LIQUIDA PS42 E RIPORTO CREDITO AL PL132 *
     ***************************************************************************/
    private float[] liquidaPL42_PL132_All(String colonna, boolean isSaldo) {
        float[] ret = { 0f, 0f };
        float A = 0f;
        float Z = 0f;
        float creditoIncrementoOccupazione = 0;
        float residuo = 0;
        String mod1 = "00000001";
        String _prosp = isSaldo ? "PL" : "PR";
        String QuadroG = colonna.equals("001") ? "GD" : "GC";

        // CREDITO INCREMENTO OCCUPAZIONALE TOTALE
        float Credito = F(QuadroG + "007001" + mod1) - F(QuadroG + "007002" + "00000001");
        if (Credito < 0)
            Credito = 0;
        // RIGO_16 : IMPOSTA LORDA
        float rigo_16 = F(_prosp + "016" + colonna + mod1);
        float tot = 0f;
        for (int c = 21; c <= 33; c++) {
            String riga = Util.formNum(3, c);
            tot += F(_prosp + riga + colonna + "00000001");
        }
        tot += F(_prosp + "041" + colonna + "00000001");

        A = rigo_16 - tot;
        if (A <= 0) {
            // non ho imposta lorda residua, riporto tutto il credito
            creditoIncrementoOccupazione = 0;
            residuo = Credito;
        }
        else {
            Z = A - Credito;
            if (Z >= 0) {
                // ho imposta lorda residua, sufficente a coprire il credito, utilizzo
                // tutto il credito
                creditoIncrementoOccupazione = Credito;
                residuo = 0;
            }
            else {
                // ho imposta lorda residua, ma non sufficente a coprire il credito
                creditoIncrementoOccupazione = A;
                residuo = Credito - A;
            }
        }

        ret[0] = creditoIncrementoOccupazione;
        ret[1] = residuo;
        return ret;
    }

    /***************************************************************************
     * CREDITO PER LE IMPOSTE DOVUTE ALL'ESTERO -PL54- 130 - 131 (CF) *
     ***************************************************************************/
    private int liquidaPL54(String colonna) {
        float comodo = 0f;
        float tolleranza = 0f;
        float totaleCredito = 0f;
        int numMaxMod = 1;
        int rc = 0;

        String quadroG = null;
        String quadroCrediti = null;
        if (colonna.equals("001")) {
            quadroG = "GD";
            quadroCrediti = "XR";
        }
        else {
            quadroG = "GC";
            quadroCrediti = "YR";
        }

        float totImpostaEstera = 0;
        numMaxMod = dich.maxModuliDaQuadro(quadroG);

        // The section is built and liquidated only when the assistance flag is set; the checks
        // below run either way.
        if (d.getInf().ASSISTENZA) {
            Sezione sezione = new SezioneRedditiEsteri(d, doc, quadroG, numMaxMod, 4, 4, "73013_SezioneRedditiEsteri",
                    D("PL011" + colonna + "00000001"),
                    D("PL016" + colonna + "00000001"), D("PL051" + colonna + "00000001"), aliquote);
            sezione.liquida();
        }

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            if (dich.esisteQuadroRigaModello(quadroG, "004", mioModello) == true) {
                tolleranza++;
            }

            // Column 004 of row 004 is added for every module, whether or not the row exists.
            totImpostaEstera += F(quadroG + "004004" + mioModello);
        }

        // eseguo la liquidazione per controlli
        for (int indriga = 1; indriga <= 99; indriga++) {
            String riga = Util.formNum(3, indriga);
            // Negative differences are clamped to zero so a row never lowers the total.
            comodo = F(quadroCrediti + riga + "003" + "00000001") - F(quadroCrediti + riga + "004" + "00000001");
            if (comodo < 0)
                comodo = 0;

            // Example: column 002 = 80, column 003 = 100, column 004 = 30 gives min(80, 70) = 70,
            // and column 006 is written as 100.
            comodo = Math.min(F(quadroCrediti + riga + "002" + "00000001"), comodo);
            totaleCredito += comodo;

            inserisciCampo(quadroCrediti + riga + "006" + "00000001",
                    comodo + F(quadroCrediti + riga + "004" + "00000001"));
        }

        inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
        // The tolerance is one unit per module that has row 004, plus one: with three such modules
        // the gap must exceed 4 before 1018 is raised.
        if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito) > tolleranza + 1) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                    "PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totaleCredito);

        }

        // Severity 16 is passed directly here rather than codGravConferma; the credit may exceed
        // the summed foreign tax by one unit.
        if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027",
                    "PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totImpostaEstera);
        }

        return rc;
    }

    /***************************************************************************
     * RIDETERMINAZIONE ACCONTO DI IRPEF -PL56-*
     ***************************************************************************/
    private float liquidaPL56(String colonna) {
        int numMaxMod = 0;

        String quadroC = null;
        String quadroD = null;
        String quadroF = null;

        if (colonna.equals("001")) {
            quadroC = "CD";
            quadroD = "DD";
            quadroF = "FD";
        }
        else {
            quadroC = "CC";
            quadroD = "DC";
            quadroF = "FC";
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        numMaxMod = Util.aggRc(numMaxMod, dich.maxModuliDaQuadro(quadroF));

        // The total starts from the sports-activity withholdings, not from zero.
        float ritenute = datiAttivitaSportive.calcRitenuteATitoloAcconto(quadroD);

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);
            // RITENUTE PER AFFITTO DI TERRENI A TITOLO DI ACCONTO
            for (int indriga = 1; indriga <= 3; indriga++) {
                String riga = Util.formNum(3, indriga);
                ritenute += F(quadroD + riga + "004" + modello);
            }

            // ALTRI REDDITI INFERIORI AL MINIMO
            if (F(quadroD + "004001" + modello) != 7) {
                ritenute += F(quadroD + "004004" + modello);
            }

            // RITENUTE ONERATE
            ritenute += F(quadroD + "005004" + modello);

            // RITENUTE DIRIGENTI DI AZIENDA
            if (F(quadroD + "006002" + modello) == 1) {
                ritenute += F(quadroD + "006007" + modello);
            }

            if (F(quadroD + "007002" + modello) == 1) {
                ritenute += F(quadroD + "007007" + modello);
            }

            // COMPENSI LSU E SIMILI
            ritenute += F(quadroF + "013002" + modello);
        }

        // COMPENSI LSU E SIMILI
        boolean lsuConcorre = datiProspetto.lsuConcorre(colonna, datiQuadroC.calcTotaleRedditiLsu(quadroC));
        if (lsuConcorre == true) {
            ritenute += F(quadroF + "002006" + "00000001");
        }

        // RISCOSSIONI
        ritenute += F(quadroC + "009001" + "00000001") + F(quadroF + "002001" + "00000001");

        // INDENNITA DI MENSA E DI TRASPORTO
        ritenute += datiLavoroStraordinario.calcolaRitenute(quadroC);

        return ritenute;
    }

    private int liquidaPL_Crediti_Esteri(String colonna) {
        int rc = 0;

        // Checks run in the order year, state, total; aggRc merges each return code into rc.
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));

        rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));

        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Anno(String colonna) {

        String mod1 = mod(1);
        int numMaxMod = 1;
        int rc = 0;
        String rigoDic = null;
        String quadroCrediti = null;

        if (colonna.equals("001")) {
            // Row 145 of PL pairs with column 001 and quadro XR, row 146 with any other column and
            // YR.
            rigoDic = "145";
            quadroCrediti = "XR";
        }
        else {
            rigoDic = "146";
            quadroCrediti = "YR";
        }
        numMaxMod = dich.maxModuliDaQuadro("PL");

        // Only row 001 gates the pass; once it holds a code all 99 rows are scanned, and empty
        // rows are skipped by the inner test.
        if (F(
                quadroCrediti + "001" + "001" + mod1) != 0) {

            for (int indriga = 1; indriga <= 99; indriga++) {
                String riga = Util.formNum(3, indriga);

                boolean trovato = false;
                if (F(
                        quadroCrediti + riga + "001" + mod1) != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(8, indmod);

                        if (F(
                                quadroCrediti + riga + "001" + mod1) != 0
                                        && F(quadroCrediti + riga + "001" + mod1) == F(
                                                "PL" + rigoDic + "001" + modello)) {
                            trovato = true;
                            // The allowed gap here is the row's own column 005, not a fixed unit.
                            if (Math.abs(F(quadroCrediti + riga + "006" + mod1)
                                    - F("PL" + rigoDic + "002" + modello)) > F(quadroCrediti + riga + "005" + mod1)) {
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                                        "PL" + rigoDic + "002" + modello,
                                        F("PL" + rigoDic + "002" + modello),
                                        F(quadroCrediti + riga + "005" + mod1));
                            }
                        }
                    }
                }
            }
        }

        // This pass runs even when the guard above is false, so with no credit rows every nonzero
        // PL code raises 2024.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);

            boolean trovato = false;
            if (F("PL" + rigoDic + "001" + modello) != 0) {
                for (int indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                    String riga = Util.formNum(3, indriga);
                    if (F("PL" + rigoDic + "001" + modello) == F(
                            quadroCrediti + riga + "001" + mod1)) { // controllo il codice dich pagato
                        trovato = true;
                    }
                }

                if (!trovato) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2024",
                            "PL" + rigoDic + "001" + modello,
                            F("PL" + rigoDic + "001" + modello), "");
                }
            }
        }
        return rc;
    }

    private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
        String mod1 = mod(1);
        int numMaxMod = 1;
        int rc = 0;
        String rigoDic = null;
        String quadroCrediti = null;

        if (colonna.equals("001")) {
            // Same row choice as the year check, but against the state quadri XE and YE.
            rigoDic = "145";
            quadroCrediti = "XE";
        }
        else {
            rigoDic = "146";
            quadroCrediti = "YE";
        }

        numMaxMod = dich.maxModuliDaQuadro("PL");

        if (F(
                quadroCrediti + "001" + "001" + mod1) != 0) {
            for (int indriga = 1; indriga <= 99; indriga++) {
                String riga = Util.formNum(3, indriga);
                boolean trovato = false;
                if (F(
                        quadroCrediti + riga + "001" + mod1) != 0) {
                    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                        String modello = Util.formNum(8, indmod);
                        for (int indcol = 3; indcol <= 5; indcol++) {

                            // Columns 003 and 005 hold a state and the next column holds its
                            // credit, so column 004 is never read as a state.
                            if (indcol != 4) {
                                String colonnaStato = Util.formNum(3, indcol);
                                String colonnaCredito = Util.formNum(3, indcol + 1);

                                if (F(
                                        quadroCrediti + riga + "001" + mod1) != 0
                                                && F(quadroCrediti + riga + "001" + mod1) == F(
                                                        "PL" + rigoDic + "001" + modello)
                                                && F(
                                                        quadroCrediti + riga + "002" + mod1) == F(
                                                                "PL" + rigoDic + colonnaStato
                                                                        + modello)) {
                                    // trovato is reset per credit row but kept across modules and
                                    // both state columns, so a second PL match for the same code
                                    // and state raises 2025.
                                    if (trovato == true) {
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2025",
                                                "PL" + rigoDic + colonnaStato + modello,
                                                F("PL" + rigoDic + colonnaStato + modello), "");
                                    }
                                    trovato = true;

                                    float limite = F(quadroCrediti + riga + "003" + mod1)
                                            + F(quadroCrediti + riga + "004" + mod1);

                                    // The PL credit may exceed columns 003 plus 004 of the row by
                                    // at most one unit: with 60 and 20 the limit is 80, so 81
                                    // passes and 81.5 raises 1018.
                                    if (F("PL" + rigoDic + colonnaCredito + modello) > limite + 1) {
                                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                                                "PL" + rigoDic + colonnaCredito + modello,
                                                F("PL" + rigoDic + colonnaCredito + modello), limite);
                                    }

                                }
                            } // if indcol=4
                        } // for colonna stato
                    }
                }
            } // for riga
        }

        // Controllo se TUTTI gli stati richiesti in PL sono stati dichiarati
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);

            boolean trovato = false;
            for (int indcol = 3; indcol <= 5; indcol++) {
                if (indcol != 4) {
                    String colonnaStato = Util.formNum(3, indcol);

                    if (F("PL" + rigoDic + colonnaStato + modello) != 0) {
                        // Reset per state column, so each nonzero state must find its own row with
                        // the same code and state, else 2026.
                        trovato = false;
                        for (int indriga = 1; indriga <= 99 && trovato == false; indriga++) {
                            String riga = Util.formNum(3, indriga);
                            if (F("PL" + rigoDic + "001" + modello) == F(
                                    quadroCrediti + riga + "001" + mod1) // controllo il codice dich pagato
                                    && F("PL" + rigoDic + colonnaStato
                                            + modello) == F(
                                                    quadroCrediti + riga + "002" + mod1)) {
                                trovato = true;
                            }
                        }
                        if (!trovato) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2026",
                                    "PL" + rigoDic + colonnaStato + modello,
                                    F("PL" + rigoDic + colonnaStato + modello), "");
                        }
                    }
                }
            }
        }
        return rc;
    }

}
