/*
 * Checks the computed fields of each RG module against values derived from other fields of the
 * same module, and then checks the RG038 group once. liquidaComponente runs the base computation,
 * then loops from module 1 to getNumMaxMod, building a suffix from the module number with
 * Util.formNum(8, m) and appending it to each field code read through D. For each check it sets
 * the inherited codiceCampo and calcolato, which the controlla* method then reads, together with a
 * message code and a severity taken from d.getInf(). After the loop it calls postliquida and then
 * the superclass postliquida.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRGGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends QuadroRGGenerale {

    /**
     * Passes the same flag to the superclass and then also sets the inherited usaWarning, which
     * chooses the severity mode for most checks below.
     */
    public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();
    }

    /**
     * Runs the base computation and then resets the working variables, so no derived value is left
     * in them when the module checks start.
     */
    @Override
    protected void liquidaCalcolati() {
        super.liquidaCalcolati();

        inizializzaVariabili();

    }

    @Override
    protected void liquidaComponente() {
        // Calls the base computation first, then runs the superclass component checks, and then
        // resets the shared variables again before the loop reuses codiceCampo and calcolato.
        liquidaCalcolati();

        super.liquidaComponente();

        inizializzaVariabili();

        String mod = null;

        for (int m = 1; m <= getNumMaxMod(); m++) {

            mod = Util.formNum(8, m);

            codiceCampo = "RG012001" + mod;

            // Expected total is the sum of seven fields, floored at zero. For example, 100 + 50 +
            // 0 + 0 + 0 + 0 - 200 gives 0, not -50.
            calcolato = round(
                    sePositivo(
                            D("RG002007" + mod)
                            + D("RG003001" + mod)
                            + D("RG004002" + mod)
                            + D("RG005002" + mod)
                            + D("RG006002" + mod)
                            + D("RG007001" + mod)
                            + D("RG010033" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6344",
                    d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RG032001" + mod;

            // Net income is RG031001 minus the positive part of RG032004 minus the three fields it
            // should cover. For example, with 1000, 300, 100, 100 and 50, the inner value is 50
            // and REDD_NETTO is 950.
            double REDD_NETTO = sePositivo(
                    D("RG031001" + mod)
                    - sePositivo(
                            D("RG032004" + mod)
                            - D("RG032001" + mod)
                            - D("RG032002" + mod)
                            - D("RG032003" + mod)));

            double PERCENTUALE = 0.60;

            // && binds tighter than ||, so the cap becomes 100% when B66 is 3, or when the first
            // TR field is present and the second is absent.
            if (D("B66") == 3
                    || checkPresente(D("TR00100100000001"))
                    && checkAssente(L("TR00000000000001"))) {
                PERCENTUALE = 1;
            }

            // For module 1 with positive net income, operative subjects deduct RG026001, while the
            // others deduct the larger of RS05700100000001 and RG026001. With 950, 60% and
            // RG026001 = 200, the bound is min(570, 750) = 570.
            if (isModulo1(mod) && REDD_NETTO > 0) {
                if (isSoggettoOperativo()) {
                    calcolato = round(sePositivo(
                            min(
                                    REDD_NETTO * PERCENTUALE,
                                    REDD_NETTO - D("RG026001" + mod))));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6345", d.getInf().CONFERMA);
                }

                if (!isSoggettoOperativo()) {
                    calcolato = round(sePositivo(
                            min(
                                    REDD_NETTO * PERCENTUALE,
                                    sePositivo(REDD_NETTO
                                            - max(D("RS05700100000001"), D("RG026001" + mod))))));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6345", d.getInf().CONFERMA);
                }
            } else if (!isModulo1(mod)) {
                calcolato = round(sePositivo(
                        min(
                                REDD_NETTO * PERCENTUALE,
                                REDD_NETTO - D("RG026001" + mod))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                        calcolato, "6345", d.getInf().CONFERMA);
            } else if (REDD_NETTO <= 0) {
                controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }

            codiceCampo = "RG032002" + mod;

            // Unlike the first step, the inner difference is not floored at zero here, so a
            // negative value increases REDD_NETTO.
            REDD_NETTO = sePositivo(
                    D("RG031001" + mod)
                    - (D("RG032004" + mod)
                            - D("RG032001" + mod)
                            - D("RG032002" + mod)
                            - D("RG032003" + mod)));

            PERCENTUALE = 0.80;

            if (D("B66") == 3
                    || checkPresente(D("TR00100100000001"))
                    && checkAssente(L("TR00000000000001"))) {
                PERCENTUALE = 1;
            }

            // The limit is taken after removing the amount already declared in RG032001. With 950,
            // 80%, RG026001 = 200 and RG032001 = 100, the bound is min(760, 650) = 650.
            if (isModulo1(mod) && (REDD_NETTO - D("RG032001" + mod)) > 0) {
                if (isSoggettoOperativo()) {
                    calcolato = round(sePositivo(
                            min(
                                    REDD_NETTO * PERCENTUALE,
                                    sePositivo(REDD_NETTO
                                            - D("RG026001" + mod)
                                            - D("RG032001" + mod)))));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6346", d.getInf().CONFERMA);
                }
                if (!isSoggettoOperativo()) {
                    calcolato = round(sePositivo(
                            min(
                                    REDD_NETTO * PERCENTUALE,
                                    sePositivo(REDD_NETTO
                                            - max(D("RS05700100000001"), D("RG026001" + mod))
                                            - D("RG032001" + mod)))));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6346", d.getInf().CONFERMA);
                }
            } else if (!isModulo1(mod) && (REDD_NETTO - D("RG032001" + mod)) > 0) {
                calcolato = round(sePositivo(
                        min(
                                REDD_NETTO * PERCENTUALE,
                                sePositivo(REDD_NETTO
                                        - D("RG026001" + mod)
                                        - D("RG032001" + mod)))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                        calcolato, "6346", d.getInf().CONFERMA);
            } else if ((REDD_NETTO - D("RG032001" + mod)) <= 0) {
                controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }

            codiceCampo = "RG032003" + mod;
            REDD_NETTO = sePositivo(
                    D("RG031001" + mod)
                    - (D("RG032004" + mod)
                            - D("RG032001" + mod)
                            - D("RG032002" + mod)
                            - D("RG032003" + mod)));

            // The third slice has no percentage cap. It is whatever is left after RG026001 (or the
            // larger RS057 amount for non-operative module 1) and the two earlier slices. For
            // example, 950 - 200 - 100 - 100 gives 550.
            if (isModulo1(mod) && (REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod)) > 0) {
                if (isSoggettoOperativo()) {
                    calcolato = round(sePositivo(REDD_NETTO
                            - D("RG026001" + mod)
                            - D("RG032001" + mod)
                            - D("RG032002" + mod)));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6347", d.getInf().CONFERMA);
                }

                if (!isSoggettoOperativo()) {
                    calcolato = round(sePositivo(REDD_NETTO
                            - max(D("RS05700100000001"), D("RG026001" + mod))
                            - D("RG032001" + mod)
                            - D("RG032002" + mod)));
                    controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                            calcolato, "6347", d.getInf().CONFERMA);
                }
            } else if (!isModulo1(mod) && (REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod)) > 0) {
                calcolato = round(sePositivo(REDD_NETTO
                        - D("RG026001" + mod)
                        - D("RG032001" + mod)
                        - D("RG032002" + mod)));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP",
                        calcolato, "6347", d.getInf().CONFERMA);
            } else if ((REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod)) <= 0) {
                controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }

            codiceCampo = "RG032004" + mod;

            // RG032004 is checked twice: it must be at least the sum of its three slices, and it
            // must be no more than RG031001 floored at zero.
            calcolato = round(sePositivo(
                    D("RG032001" + mod)
                    + D("RG032002" + mod)
                    + D("RG032003" + mod)));
            controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6348",
                    d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RG032004" + mod;

            calcolato = round(sePositivo(
                    sePositivo(D("RG031001" + mod))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6349",
                    d.getInf().CONFERMA);

            codiceCampo = "RG033001" + mod;

            // A negative RG031001 requires RG033001 to be absent. Otherwise RG033001 must equal
            // RG031001 minus RG032004, floored at zero. For example, 1000 - 250 gives 750.
            if (D("RG031001" + mod) < 0) {
                controllaAssenzaEIns(false, codiceCampo, "NP",
                        d.getInf().BLOCCANTE_NO_BP);
            } else {
                calcolato = round(sePositivo(D("RG031001" + mod) - D("RG032004" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6350",
                        d.getInf().BLOCCANTE_NO_BP);
            }
        }

        codiceCampo = "RG03800100000001";

        // When RG00100100000001 is present and fields 002 to 004 of the RG038 row all sum to zero,
        // the 001 box is required.
        if (checkPresente(S("RG00100100000001"))
                && D("RG03800200000001") + D("RG03800300000001") + D("RG03800400000001") == 0) {
            controllaPresenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RG03800200000001";

        // When the 001 box holds 1, each of the other three RG038 fields must be absent.
        if (L("RG03800100000001") == 1) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RG03800300000001";

        if (L("RG03800100000001") == 1) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RG03800400000001";

        if (L("RG03800100000001") == 1) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }

        postliquida();

        super.postliquida();
    }

    /**
     * Only resets the working variables. The liquidaComponente method calls postliquida, spelled
     * with a lowercase l, instead of this method.
     */
    protected void postLiquida() {
        inizializzaVariabili();

    }

}
