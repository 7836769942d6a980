/*
 * Validates quadro RI for every module. For each of rows 2 and 3 it recomputes columns 11 to 28
 * from the row's own columns and compares each declared value with the result, raising diagnostics
 * 6351 to 6363. liquidaComponente first runs liquidaCalcolati (the parent's computed fields, then
 * a reset), then the parent's checks, then resets again before its own loop. The inherited fields
 * codiceCampo, calcolato, calcolatoStr, A, rigaI and riga are shared working variables,
 * overwritten before each check. Each later column reads earlier columns, so the checks follow
 * column order.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks quadro RI rows 2 and 3 of each module against amounts recomputed from their own fields.
 */
public class QuadroRI extends QuadroRIGenerale {

    /**
     * usaWarning is stored here as well as passed to the parent, because the checks below read the
     * field directly.
     */
    public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        // The parent receives the flag too; the field is set again after the super call returns.
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();
    }

    @Override
    protected void liquidaCalcolati() {
        // The parent's computed fields come first, then the working variables are reset so no
        // value from that pass reaches the checks that follow.
        super.liquidaCalcolati();

        inizializzaVariabili();

    }

    @Override
    protected void liquidaComponente() {
        // Calls this class's override, so the parent's computed fields exist and the variables are
        // cleared before the parent's own checks read them.
        liquidaCalcolati();

        super.liquidaComponente();

        // Clears values left by the parent's checks before the module loop reuses the same fields.
        inizializzaVariabili();

        String mod = null;

        for (int m = 1; m <= getNumMaxMod(); m++) {

            // Builds the 8-character module suffix that is appended to every field code in this
            // module.
            mod = Util.formNum(8, m);

            codiceCampo = "RI001001" + mod;

            // The date in RI1 must not be later than this fixed date; the comparison is made by
            // the DT type, not as plain text.
            calcolatoStr = "31122020";
            // Unlike the checks in the row loop, which ask only for confirmation, this date check
            // uses the BLOCCANTE_NO_BP level.
            controllaMinoreUguale(false, codiceCampo, "DT", calcolatoStr, "6351",
                    d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RI001001" + mod;

            // The date in RI1 becomes required as soon as any field appears in rows 2 to 3.
            if (esisteUnCampoTraRighe(2, 3, "RI")) {
                controllaPresenza(false, codiceCampo, "DT", d.getInf().CONFERMA);
            }

            // rigaI and riga are inherited fields, not locals; getRiga turns the row number into
            // the code used inside each field name.
            for (rigaI = 2; rigaI <= 3; rigaI++) {
                riga = getRiga(rigaI);

                codiceCampo = "RI" + riga + "001" + mod;

                // A row with any data must also have its column 1 filled.
                if (isPresenteDatoNelRigo("RI" + riga, mod)) {
                    controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "011" + mod;

                // The sum decides whether the row has any amounts; column 9 is taken by absolute
                // value so that a negative entry still counts.
                A = D("RI" + riga + "002" + mod)
                        + D("RI" + riga + "003" + mod)
                        + D("RI" + riga + "004" + mod)
                        + D("RI" + riga + "005" + mod)
                        + D("RI" + riga + "006" + mod)
                        + D("RI" + riga + "007" + mod)
                        + abs(D("RI" + riga + "009" + mod))
                        + D("RI" + riga + "010" + mod);

                // Columns 11 and 12 are the positive and negative sides of one balance, so at most
                // one of them can be non-zero. Column 9 is subtracted on the column 11 side and
                // added on the column 12 side.
                if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
                    // Worked example: column 2 = 1000, column 5 = 300, column 9 = -200 gives 1000
                    // - 300 + 200 = 900 for column 11. The same values give -900 for column 12,
                    // which sePositivo floors to 0.
                    calcolato = round(sePositivo(
                            D("RI" + riga + "002" + mod)
                            + D("RI" + riga + "003" + mod)
                            + D("RI" + riga + "004" + mod)
                            + D("RI" + riga + "010" + mod)
                            - D("RI" + riga + "005" + mod)
                            - D("RI" + riga + "006" + mod)
                            - D("RI" + riga + "007" + mod)
                            - D("RI" + riga + "009" + mod)));

                    // A mismatch with the declared column 11 raises 6352 at confirmation level.
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
                            "6352", d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "012" + mod;

                // This sum is the same as the one used for column 11, so column 12 is checked
                // under exactly the same condition.
                A = D("RI" + riga + "002" + mod)
                        + D("RI" + riga + "003" + mod)
                        + D("RI" + riga + "004" + mod)
                        + D("RI" + riga + "005" + mod)
                        + D("RI" + riga + "006" + mod)
                        + D("RI" + riga + "007" + mod)
                        + abs(D("RI" + riga + "009" + mod))
                        + D("RI" + riga + "010" + mod);

                // Column 12 is the negative of column 11's expression, so when one comes out
                // positive the other is floored to zero.
                if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
                    calcolato = round(sePositivo(
                            D("RI" + riga + "005" + mod)
                            + D("RI" + riga + "006" + mod)
                            + D("RI" + riga + "007" + mod)
                            - D("RI" + riga + "002" + mod)
                            - D("RI" + riga + "003" + mod)
                            - D("RI" + riga + "004" + mod)
                            - D("RI" + riga + "010" + mod)
                            + D("RI" + riga + "009" + mod)));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
                            "6353",
                            d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "013" + mod;

                // Column 13 is 20% of (column 11 minus column 12), floored at zero. For example,
                // (5000 - 0) x 0.20 = 1000.
                calcolato = round(sePositivo(
                        0.20
                                * (D("RI" + riga + "011" + mod)
                                        - D("RI" + riga + "012" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
                        "6354",
                        d.getInf().CONFERMA, true);

                codiceCampo = "RI" + riga + "019" + mod;

                // Caps column 19 at column 13 less columns 10 and 16. For example, 1000 - 0 - 300
                // gives 700, so column 19 may be at most 700.
                calcolato = round(sePositivo(
                        sePositivo(
                                D("RI" + riga + "013" + mod)
                                        - D("RI" + riga + "010" + mod)
                                        - D("RI" + riga + "016" + mod))));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6355",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "021" + mod;

                // The min keeps column 16 from reducing the amount by more than column 13.
                calcolato = round(sePositivo(
                        sePositivo(
                                D("RI" + riga + "013" + mod)
                                        + D("RI" + riga + "017" + mod)
                                        + D("RI" + riga + "018" + mod)
                                        - D("RI" + riga + "010" + mod)
                                        - min(D("RI" + riga + "013" + mod), D("RI" + riga + "016" + mod))
                                        - D("RI" + riga + "019" + mod)
                                        - D("RI" + riga + "020" + mod))));
                // Worked example: column 13 = 1000 and column 16 = 1500 subtract only 1000, so
                // column 16 never pushes the cap below what columns 17 and 18 add.
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6356",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "022" + mod;

                // Column 22 is left unfloored (type NU) because a negative result feeds columns 23
                // and 24.
                calcolato = round(
                        D("RI" + riga + "013" + mod)
                                + D("RI" + riga + "017" + mod)
                                + D("RI" + riga + "018" + mod)
                                - D("RI" + riga + "010" + mod)
                                - min(D("RI" + riga + "013" + mod), D("RI" + riga + "016" + mod))
                                - D("RI" + riga + "019" + mod)
                                - D("RI" + riga + "020" + mod)
                                - D("RI" + riga + "021" + mod));
                // Worked example: column 13 = 1000, column 16 = 300, column 19 = 400, column 21 =
                // 300 and the rest zero give 1000 - 300 - 400 - 300 = 0.
                controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6357",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "023" + mod;

                // When column 22 is zero or positive, columns 23 and 24 are not checked at all.
                if (D("RI" + riga + "022" + mod) < 0) {
                    calcolato = round(sePositivo(
                            abs(D("RI" + riga + "022" + mod))));
                    // Column 23 may take any part of the shortfall up to its full size.
                    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6358",
                            d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "024" + mod;

                // Columns 23 and 24 share the absolute value of a negative column 22. For example,
                // -700 with column 23 = 200 gives column 24 = 500.
                if (D("RI" + riga + "022" + mod) < 0) {
                    calcolato = round(sePositivo(
                            abs(D("RI" + riga + "022" + mod))
                                    - D("RI" + riga + "023" + mod)));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6359",
                            d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "025" + mod;

                // Column 25 carries the part of column 16 that the min above left unused. For
                // example, 1500 - 1000 gives 500.
                calcolato = round(sePositivo(
                        D("RI" + riga + "016" + mod)
                                - D("RI" + riga + "013" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6360",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "026" + mod;

                // Column 26 mirrors column 13: 20% of any excess of column 12 over column 11.
                calcolato = round(sePositivo(
                        0.20
                                * (D("RI" + riga + "012" + mod)
                                        - D("RI" + riga + "011" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6361",
                        d.getInf().CONFERMA, true);

                codiceCampo = "RI" + riga + "027" + mod;

                // Column 27 may use at most the combined amounts of columns 25 and 26.
                calcolato = round(sePositivo(
                        D("RI" + riga + "025" + mod)
                        + D("RI" + riga + "026" + mod)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6362",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "028" + mod;

                // Column 28 is what remains of columns 25 and 26 after column 27.
                calcolato = round(sePositivo(
                        D("RI" + riga + "025" + mod)
                        + D("RI" + riga + "026" + mod)
                        - D("RI" + riga + "027" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6363",
                        d.getInf().CONFERMA);
            }
        }

        postliquida();

        super.postliquida();
    }

    protected void postLiquida() {
        inizializzaVariabili();

    }

}
