/*
 * Adds per-module checks on the RG032 group and on RG033001 to the superclass liquidation, then
 * checks on the RG038 row that run only once. Each check first sets the shared codiceCampo field,
 * and usually calcolato, before it calls an inherited controlla... method, so both must be set
 * before that call. REDD_NETTO is worked out again in a16, a17 and a18 from the current field
 * values.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRGGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends QuadroRGGenerale {

    /**
     * The superclass receives usaWarning, and it is then stored again in the inherited field; a16,
     * a17 and a18 pass that field as their warning flag.
     */
    public QuadroRG(Trace trace, ContenutoDocumento documento, String quadroDaLiquidare, boolean usaWarning) {
        super(trace, documento, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente()  {
        super.preliquidaComponente();
    }

    @Override
    protected void liquidaCalcolati()  {
        super.liquidaCalcolati();
        inizializzaVariabili();
    }

    @Override
    protected void liquidaComponente()  {
        // liquidaCalcolati runs first, then the superclass checks, then inizializzaVariabili again
        // before this class's own checks.
        liquidaCalcolati();
        super.liquidaComponente();
        inizializzaVariabili();

        String mod = null;

        // Modules run from 1 to getNumMaxMod(). The formatted number is appended to an
        // eight-character field prefix, as in RG03800100000001 for module 1.
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);
            a16(mod);
            a17(mod);
            a18(mod);
            a19(mod);
            a20(mod);
        }
        // The RG038 checks use fixed module-1 codes, so they run once after the module loop and
        // before postliquida.
        a21();
        a22();
        a23();

        super.postliquida();
    }

    private void a16(String mod)  {
        codiceCampo = "RG032001" + mod;
        // REDD_NETTO is RG031001 less the part of RG032004 not covered by RG032001, RG032002 and
        // RG032003. For example, 1000 − (700 − 200 − 300 − 100) gives 900.
        double REDD_NETTO = sePositivo(D("RG031001" + mod) - sePositivo(D("RG032004" + mod) - D("RG032001" + mod) - D("RG032002" + mod) - D("RG032003" + mod)));

        double PERCENTUALE = 40;
        // && binds tighter than ||, so the rate is 100 when B66 equals 3, or when TR00100100000001
        // is present and TR00000000000001 is absent; otherwise it stays 40.
        if (D("B66") == 3 || checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))) {
            PERCENTUALE = 100;
        }

        // Only module 1 distinguishes operating subjects. A non-operating subject subtracts the
        // larger of RS05700100000001 and RG026001, not RG026001 alone.
        if (isModulo1(mod) && REDD_NETTO > 0) {
            if (isSoggettoOperativo()) {
                // With a rate of 40, REDD_NETTO of 900 and RG026001 of 100, min(360, 800) caps
                // RG032001 at 360.
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), REDD_NETTO - D("RG026001" + mod)))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6340", d.getInf().CONFERMA);
            }

            if (!isSoggettoOperativo()) {
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), (sePositivo(REDD_NETTO - max(D("RS05700100000001"), D("RG026001" + mod)))))))) ;
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6340", d.getInf().CONFERMA);
            }

        } else {
            // Later modules get the cap even when REDD_NETTO is not positive. Module 1 with
            // REDD_NETTO of zero or less requires the field to be absent.
            if (!isModulo1(mod)) {
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), REDD_NETTO - D("RG026001" + mod)))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6340", d.getInf().CONFERMA);
            }
            else {
                if (REDD_NETTO <= 0)
                    controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }
        }
    }

    private void a17(String mod) {

        codiceCampo = "RG032002" + mod;
        double REDD_NETTO = sePositivo(D("RG031001" + mod) - sePositivo(D("RG032004" + mod) - D("RG032001" + mod) - D("RG032002" + mod) - D("RG032003" + mod)));

        // The rate follows the same rule as in a16, with a default of 80.
        double PERCENTUALE = 80;
        if (D("B66") == 3 || checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))) {
            PERCENTUALE = 100;
        }

        // The room left is REDD_NETTO less the declared RG032001. With 900, 360 and RG026001 of
        // 100, the operating path gives min(720, 440) = 440.
        if (isModulo1(mod) && REDD_NETTO - D("RG032001" + mod) > 0) {
            if (isSoggettoOperativo()) {
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), sePositivo(REDD_NETTO - D("RG026001" + mod) - D("RG032001" + mod))))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
            }

            if (!isSoggettoOperativo()) {
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), (sePositivo(REDD_NETTO - max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod)))))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
            }
        } else {
            // Unlike a16, later modules also need positive room; any module with no room requires
            // the field to be absent.
            if (!isModulo1(mod) && REDD_NETTO - D("RG032001" + mod) > 0) {
                calcolato = round((sePositivo(min(REDD_NETTO * (PERCENTUALE / 100), sePositivo(REDD_NETTO - D("RG026001" + mod) - D("RG032001" + mod))))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
            } else {
                if (REDD_NETTO - D("RG032001" + mod) <= 0)
                    controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }
        }
    }


    private void a18(String mod) {
        codiceCampo = "RG032003" + mod;

        double REDD_NETTO = sePositivo(D("RG031001" + mod) - sePositivo(D("RG032004" + mod) - D("RG032001" + mod) - D("RG032002" + mod) - D("RG032003" + mod)));

        // RG032003 has no percentage cap. Its cap is whatever REDD_NETTO remains after RG032001,
        // RG032002 and the deduction chosen as in a16.
        if (isModulo1(mod) && REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod) > 0) {
            if (isSoggettoOperativo()) {
                calcolato = round((sePositivo(REDD_NETTO - D("RG026001" + mod) - D("RG032001" + mod) - D("RG032002" + mod))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
            }

            if (!isSoggettoOperativo()) {
                calcolato = round((sePositivo(REDD_NETTO - max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod) - D("RG032002" + mod))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
            }
        } else {
            if (!isModulo1(mod) && REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod) > 0) {
                calcolato = round((sePositivo(REDD_NETTO - D("RG026001" + mod) - D("RG032001" + mod) - D("RG032002" + mod))));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
            } else {
                // Here controllaAssenzaEIns is used, where a16 and a17 use controllaAssenza.
                if (REDD_NETTO - D("RG032001" + mod) - D("RG032002" + mod) <= 0)
                    controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            }
        }


    }

    private void a19(String mod) {
        codiceCampo = "RG032004" + mod;

        // RG032004 must be at least the sum of its three components, and it must not exceed
        // RG031001.
        calcolato = round((sePositivo(D("RG032001" + mod) + D("RG032002" + mod) + D("RG032003" + mod))));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6343", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RG032004" + mod;
        calcolato = round((sePositivo((sePositivo(D("RG031001" + mod))))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6344", d.getInf().CONFERMA);

    }


    private void a20(String mod) {
        codiceCampo = "RG033001" + mod;
        // A negative RG031001 requires RG033001 to be absent. Otherwise RG033001 must equal
        // RG031001 minus RG032004, for example 1000 − 600 = 400.
        if ((D("RG031001" + mod)) < 0) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        } else {
            calcolato = round(sePositivo(D("RG031001" + mod) - D("RG032004" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6345", d.getInf().BLOCCANTE_NO_BP);
        }
    }

    private void a21() {
        codiceCampo = "RG03800100000001";
        // RG038001 is required when RG001001 is present and RG038002 to RG038004 sum to zero.
        if (checkPresente(S("RG00100100000001")) && D("RG03800200000001") + D("RG03800300000001") + D("RG03800400000001") == 0)
            controllaPresenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
    }

    private void a22() {
        codiceCampo = "RG03800200000001";
        // A value of 1 in RG038001 requires RG038002 to be absent; a23 applies the same rule to
        // RG038003 and RG038004.
        if (L("RG03800100000001") == 1)
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    }


    private void a23() {
        codiceCampo = "RG03800300000001";
        if (L("RG03800100000001") == 1)
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RG03800400000001";
        if (L("RG03800100000001") == 1)
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

    }

}
