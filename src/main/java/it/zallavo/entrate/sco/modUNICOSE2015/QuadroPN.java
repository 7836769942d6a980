/*
 * Checks the PN amounts against figures rebuilt from other quadri (RA–RT, RN, RS, TR, CE), read
 * through D() and sum(). Each phase first runs the parent step and calls inizializzaVariabili,
 * then walks the PN field codes in a fixed order. For each field it sets codiceCampo and calcolato
 * and calls a check helper with a diagnostic code and severity. Most blocks branch on B17: value 2
 * mostly gets equality checks, while value 3 usually also subtracts RN amounts and often checks
 * only an upper bound. liquidaComponente ends with postliquida, after all its checks.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroPNGenerale;

public class QuadroPN extends QuadroPNGenerale {

    /**
     * The usaWarning flag goes to the parent constructor and is also assigned to the inherited
     * field here, so it holds the caller's value once construction ends.
     */
    public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {

        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente() {

        // The parent preliquidation runs first, then inizializzaVariabili is called before any
        // block below writes A, B or calcolato.
        super.preliquidaComponente();
        inizializzaVariabili();

        codiceCampo = "PN00100300000001";
        // REDDITO_PN adds income lines from RA to RT, with sum() covering RL004002 and RT066001
        // and some terms passed through sePositivo; REDDITO_RN adds RN lines and is used only when
        // B17 is 3.
        double REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001") + D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
        double REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
        // Example for B17 2: REDDITO_PN 5000, PN00100100000001 200 and PN00100200000001 300 give A
        // = 4900.
        if (D("B17") == 2) {
            A = REDDITO_PN + D("PN00100100000001") - D("PN00100200000001");
        }
        // For B17 3 the RN total is also taken off, so with REDDITO_RN 1200 and the same figures A
        // = 5000 - 1200 + 200 - 300 = 3700.
        if (D("B17") == 3) {
            A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN00100200000001");
        }
        if (D("B17") == 2) {
            // Field 1-3 is bounded by the smaller of the RS164/RS165 sum and sePositivo of A less
            // RS18400400000001, checked under code 6301.
            calcolato = round(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), sePositivo(A - D("RS18400400000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6301", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            // For B17 3, RN01300400000001 is taken off the RS sum and A enters the min unchanged;
            // the check is controllaMinoreUguale rather than controllaUguaglianzaEIns, with the
            // same code.
            calcolato = round(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN01300400000001"), A));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6301", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00100400000001";
        REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001") + D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
        REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
        if (D("B17") == 2) {
            // A for field 1-4 repeats the field 1-3 total and also subtracts the declared
            // PN00100300000001, so a change to field 1-3's rule affects this bound too.
            A = REDDITO_PN + D("PN00100100000001") - D("PN00100200000001") - D("PN00100300000001");
            // B adds RC, RD, RF, RG and RH amounts and becomes a third bound in the min below,
            // next to RS08400400000001 and A.
            B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001") + D("RG03300100000001") + D("RH01400200000001"));
        }
        if (D("B17") == 3) {
            A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN00100200000001") - D("PN00100300000001");
            // For B17 3 the RN amounts are subtracted after the sePositivo call, not inside it.
            B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001") + D("RG03300100000001") + D("RH01400200000001")) - (D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RH01400200000001"));
        }
        if (D("B17") == 2) {
            calcolato = round(min(D("RS08400400000001"), sePositivo(A - D("RS18400400000001")), B));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6302", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            // RN01300500000001 is removed from RS08400400000001 before the min, while A and B
            // enter as computed above.
            calcolato = round(min(sePositivo(D("RS08400400000001") - D("RN01300500000001")), A, B));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6302", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00100500000001";
        REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001") + D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
        REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
        if (D("B17") == 2) {
            // Field 1-5 is the income total plus PN00100100000001 minus the fields 1-2, 1-3 and
            // 1-4, e.g. 5000 + 200 - 300 - 700 - 400 = 3800 before sePositivo and round.
            calcolato = round(sePositivo(REDDITO_PN + D("PN00100100000001") - D("PN00100200000001") - D("PN00100300000001") - D("PN00100400000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(sePositivo(REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN00100200000001") - D("PN00100300000001") - D("PN00100400000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00300100000001";
        // A is set before the branch but read only by the B17 3 range; B17 2 recomputes the same
        // difference inline. Example: PN00100500000001 1000 and PN00200100000001 400 give A = 600.
        A = D("PN00100500000001") - D("PN00200100000001");
        if (D("B17") == 2) {
            calcolato = round(sePositivo(D("RS17400400000001") + max(D("PN00100500000001") - D("PN00200100000001"), D("RS18400400000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6307", d.getInf().BLOCCANTE_NO_BP);
        }
        if (D("B17") == 3) {
            // For B17 3 the field must lie between A and RS17400400000001 plus max(A,
            // RS18400400000001), with the same blocking severity as B17 2.
            controllaCampoCompresoTra(false, codiceCampo, "NP", "6307", d.getInf().BLOCCANTE_NO_BP, A, D("RS17400400000001") + max(A, D("RS18400400000001")));
        }

        codiceCampo = "PN00600100000001";
        // Any B17 other than 3 expects zero under code 6300; only B17 3 gets the formula for
        // PN00600200000001 below.
        if (D("B17") != 3) {
            calcolato = 0;
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00600200000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("PN00600100000001") - D("RN02300100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00700100000001";
        // Same split as field 6-1: zero for B17 other than 3, a formula on column 2 only for 3.
        if (D("B17") != 3) {
            calcolato = 0;
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00700200000001";
        if (D("B17") == 3) {
            // Both RN02500300000001 and RN02500200000001 are taken off PN00700100000001.
            calcolato = round(sePositivo(D("PN00700100000001") - D("RN02500300000001") - D("RN02500200000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6312", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00900300000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("PN00900100000001") - D("RN03300600000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6315", d.getInf().CONFERMA);
        }


        codiceCampo = "PN01000100000001";
        if (D("B17") == 2) {
            // Field 10-1 takes the declared PN00100400000001 off RS08400400000001; for B17 3,
            // RN01300500000001 also comes off and the check becomes an upper bound under code
            // 6317.
            calcolato = round(sePositivo(D("RS08400400000001") - D("PN00100400000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6316", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RS08400400000001") - D("RN01300500000001") - D("PN00100400000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6317", d.getInf().CONFERMA);
        }


        codiceCampo = "PN01000200000001";
        if (D("B17") == 2) {
            // Uses the same RS164/RS165 sum as field 1-3, less the declared PN00100300000001.
            calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00100300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6318", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN01300400000001") - D("PN00100300000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6319", d.getInf().CONFERMA);
        }


        codiceCampo = "PN01000300000001";
        if (D("B17") == 2) {
            // Only B17 2 has a rule for this field; other values leave it unchecked.
            calcolato = round(min(D("TR00100400000001"), D("PN00300100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6320", d.getInf().BLOCCANTE_NO_BP);
        }


        codiceCampo = "PN01300100000001";
        if (D("B17") == 2) {
            // For B17 2, field 13 is capped at field 11 minus field 12; for B17 3 it must equal
            // RN03200100000001.
            calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6321", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(D("RN03200100000001"));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6322", d.getInf().CONFERMA);
        }

        codiceCampo = "PN01400100000001";
        // The != 3 test covers B17 2 and any other value, so the formula applies to all of them,
        // while only 3 expects zero.
        if (D("B17") != 3) {
            calcolato = round(sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6323", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = 0;
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }

    }

    @Override
    protected void liquidaComponente() {

        super.liquidaComponente();
        // As in preliquidation, the parent step and inizializzaVariabili run before any field is
        // checked.
        inizializzaVariabili();

        codiceCampo = "PN00100200000001";
        // Field 1-2 is checked only when PN00100500000001 is zero or negative, and must then be
        // zero; a positive field 1-5 leaves it unchecked here.
        if (D("PN00100500000001") <= 0) {
            calcolato = 0;
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00200100000001";
        // PN00200100000001 is checked twice under different codes: against PN00100500000001
        // (6304), then against RS03100100000001, less RN01500100000001 when B17 is 3.
        calcolato = round(D("PN00100500000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);

        if (D("B17") == 2) {
            calcolato = round(D("RS03100100000001"));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RS03100100000001") - D("RN01500100000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6306", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00400100000001";

        // This local D is a variable; D("...") calls still reach the method, since Java keeps
        // method and variable names apart.
        double D = 0;
        // A, B and C are reassigned only when checkAssente accepts RH00900100000001; otherwise
        // both branches below use whatever they hold after inizializzaVariabili.
        if (checkAssente(D("RH00900100000001"))) {
            D = sePositivo(D("RH00800100000001") - D("RH00700200000001"));
            A = D("RF06000100000001") + D("RG02800100000001") + D("RH00900100000001") + D("RH01400100000001") + D + abs(seNegativo(D("RH01600100000001"))) + abs(seNegativo(D("RE02100100000001"))) + abs(seNegativo(D("RF06300100000001"))) + abs(seNegativo(D("RG03100100000001") + D("RC00800100000001")));
            // For each of RC, RD, RF and RG, B adds column 4 minus columns 1 to 3, then
            // RH01000100000001.
            B = D("RC00900400000001") - D("RC00900100000001") - D("RC00900200000001") - D("RC00900300000001") + (D("RD01500400000001") - D("RD01500100000001") - D("RD01500200000001") - D("RD01500300000001")) + (D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001") - D("RF06400300000001")) + (D("RG03200400000001") - D("RG03200100000001") - D("RG03200200000001") - D("RG03200300000001")) + D("RH01000100000001");
            C = D("RN01300200000001") + abs(seNegativo(D("RN00500100000001")) + seNegativo(D("RN00700100000001")) + seNegativo(D("RN00800100000001")));
        }
        if (D("B17") == 2) {
            calcolato = round(sePositivo((A - B)));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6308", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            // For B17 3, C also comes off: RN01300200000001 plus the absolute value of the
            // seNegativo results for three RN lines.
            calcolato = round(sePositivo((A - B - C)));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6308", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00500200000001";
        if (D("B17") == 2) {
            // Adds the RS058 and RS059 sums for columns 8 and 9 plus CE02600100000001; for B17 3,
            // RN02400100000001 is subtracted.
            calcolato = round(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009") + D("CE02600100000001"));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6309", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009") + D("CE02600100000001") - D("RN02400100000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6310", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00800200000001";
        if (D("B17") == 2) {
            calcolato = round(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001") + sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002"));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6313", d.getInf().CONFERMA);
        }
        if (D("B17") == 3) {
            // Same list as B17 2, less RN02600200000001, with a separate code.
            calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001") + sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002") - D("RN02600200000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6314", d.getInf().CONFERMA);
        }

        // postliquida runs only after every check of this phase.
        super.postliquida();
    }
}
