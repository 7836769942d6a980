/*
 * Adds RI checks to the superclass liquidation. For each module there is a check on RI001001,
 * then, for rows 2 and 3, a chain of checks on that row's amount fields. The row checks share the
 * fields riga, codiceCampo, A and calcolato. They run in an order where later checks read fields
 * that earlier checks verify: 013 after c38, 022 after c41, and 025 and 026 after c45 and c46.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRI extends QuadroRIGenerale {

    public QuadroRI(Trace trace, ContenutoDocumento documento, String quadroDaLiquidare, boolean usaWarning) {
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
        // The order matches the other sections: liquidaCalcolati, the superclass checks,
        // inizializzaVariabili, the module checks, then postliquida.
        liquidaCalcolati();
        super.liquidaComponente();
        inizializzaVariabili();

        String mod = null;

        // Inizio FOR modulo
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            a33(mod);
            a32(mod);


            // Inizio FOR righe
            for (rigaI = 2; rigaI <= 3; rigaI++) {
                riga = getRiga(rigaI);

                c35(mod);
                c36(mod);
                c37(mod);
                c38(mod);
                c39(mod);
                c40(mod);
                c41(mod);
                c43(mod);
                c44(mod);
                c45(mod);
                c46(mod);
                c47(mod);
                c48(mod);
            } // Fine FOR righe
        } // Fine FOR modulo

        super.postliquida();
    }



    private void a33(String mod) {
        codiceCampo = "RI001001" + mod;
        calcolatoStr = "31122019";
        // RI001001 must be less than or equal to the fixed string in calcolatoStr when compared as
        // a DT field; a failure blocks.
        controllaMinoreUguale(false, codiceCampo, "DT", calcolatoStr, "6346", d.getInf().BLOCCANTE_NO_BP);
    }

    private void a32(String mod) {
        codiceCampo = "RI001001" + mod;
        // RI001001 becomes required once esisteUnCampoTraRighe reports data in rows 2 to 3.
        if (esisteUnCampoTraRighe(2, 3, "RI"))
            controllaPresenza(false, codiceCampo, "DT", d.getInf().CONFERMA);
    }


    private void c35(String mod) {
        codiceCampo = "RI" + riga + "001" + mod;
        if (isPresenteDatoNelRigo("RI" + riga, mod)) {
            controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
        }
    } // Fine C35

    private void c36(String mod) {
        codiceCampo = "RI" + riga + "011" + mod;

        // A decides whether the check runs. Field 009 enters A through abs, so a negative 009 on
        // its own still lets the check run.
        A = D("RI" + riga + "002" + mod)
                + D("RI" + riga + "003" + mod)
                + D("RI" + riga + "004" + mod)
                + D("RI" + riga + "005" + mod)
                + D("RI" + riga + "006" + mod)
                + D("RI" + riga + "007" + mod)
                + abs(D("RI" + riga + "009" + mod))
                + D("RI" + riga + "010" + mod);

        if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
            // Field 011 is the excess of 002, 003, 004 and 010 over 005, 006, 007 and 009; for
            // example, 1000 in 002 and 400 in 005 give 600.
            calcolato = round(sePositivo(D("RI" + riga + "002" + mod)
                    + D("RI" + riga + "003" + mod)
                    + D("RI" + riga + "004" + mod)
                    + D("RI" + riga + "010" + mod)
                    - D("RI" + riga + "005" + mod)
                    - D("RI" + riga + "006" + mod)
                    - D("RI" + riga + "007" + mod)
                    - D("RI" + riga + "009" + mod)));

            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6347", d.getInf().CONFERMA);
        }
    }

    private void c37(String mod) {
        codiceCampo = "RI" + riga + "012" + mod;

        A = D("RI" + riga + "002" + mod)
        + D("RI" + riga + "003" + mod)
        + D("RI" + riga + "004" + mod)
        + D("RI" + riga + "005" + mod)
        + D("RI" + riga + "006" + mod)
        + D("RI" + riga + "007" + mod)
        + abs(D("RI" + riga + "009" + mod))
        + D("RI" + riga + "010" + mod);

        if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
            // This uses the same terms as c36 with the signs swapped, so the same example gives
            // −600 inside sePositivo.
            calcolato = round(sePositivo(D("RI" + riga + "005" + mod)
                    + D("RI" + riga + "006" + mod)
                    + D("RI" + riga + "007" + mod)
                    - D("RI" + riga + "002" + mod)
                    - D("RI" + riga + "003" + mod)
                    - D("RI" + riga + "004" + mod)
                    - D("RI" + riga + "010" + mod)
                    + D("RI" + riga + "009" + mod)));

            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6348", d.getInf().CONFERMA);
        }
    }

    private void c38(String mod) {
        codiceCampo = "RI" + riga + "013" + mod;
        // Field 013 is 20% of 011 − 012, so 600 and 0 give 120; c46 takes 20% of the reverse
        // difference for 026.
        calcolato = round(sePositivo((D("RI" + riga + "011" + mod) - D("RI" + riga + "012" + mod)) * 0.2));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6349", d.getInf().CONFERMA, true);
    }

    private void c39(String mod) {
        codiceCampo = "RI" + riga + "019" + mod;
        // Field 019 may not exceed 013 less 010 and 016; with 120, 50 and 0 the cap is 70.
        calcolato = round(sePositivo(sePositivo(D("RI" + riga + "013" + mod) - D("RI" + riga + "010" + mod) - D("RI" + riga + "016" + mod))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6350", d.getInf().CONFERMA);
    }

    private void c40(String mod) {
        codiceCampo = "RI" + riga + "021" + mod;
        // min means only the part of 016 up to 013 is subtracted; with 013 at 120 and 016 at 200,
        // exactly 120 is offset.
        calcolato = round(sePositivo(sePositivo(D("RI" + riga + "013" + mod) + D("RI" + riga + "017" + mod) + D("RI" + riga + "018" + mod) - D("RI" + riga + "010" + mod) - min(D("RI" + riga + "013" + mod), D("RI" + riga + "016" + mod)) - D("RI" + riga + "019" + mod) - D("RI" + riga + "020" + mod))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6351", d.getInf().CONFERMA);
    }

    private void c41(String mod) {
        codiceCampo = "RI" + riga + "022" + mod;
        // This value is not passed through sePositivo and is checked as NU, so 022 can be
        // negative; c43 and c44 act only on a negative value. With 013 at 120, 010 at 50 and the
        // rest zero, it equals 70.
        calcolato = round((D("RI" + riga + "013" + mod) + D("RI" + riga + "017" + mod) + D("RI" + riga + "018" + mod) - D("RI" + riga + "010" + mod) - min(D("RI" + riga + "013" + mod), D("RI" + riga + "016" + mod)) - D("RI" + riga + "019" + mod) - D("RI" + riga + "020" + mod) - D("RI" + riga + "021" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6352", d.getInf().CONFERMA);
    }


    private void c43(String mod) {
        codiceCampo = "RI" + riga + "023" + mod;
        if (D("RI" + riga + "022" + mod) < 0) {
            calcolato = round(sePositivo(abs(D("RI" + riga + "022" + mod))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
        }
    }

    private void  c44(String mod) {
        codiceCampo = "RI" + riga + "024" + mod;
        if (D("RI" + riga + "022" + mod) < 0) {
            // Field 024 is what remains of |022| after 023, so −300 and 100 give 200.
            calcolato = round(sePositivo(abs(D("RI" + riga + "022" + mod)) - D("RI" + riga + "023" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
        }
    }

    private void c45(String mod) {
        codiceCampo = "RI" + riga + "025" + mod;
        // Field 025 is the excess of 016 over 013, so 200 − 120 gives 80.
        calcolato = round(sePositivo(D("RI" + riga + "016" + mod) - D("RI" + riga + "013" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
    }

    private void c46(String mod) {
        codiceCampo = "RI" + riga + "026" + mod;
        calcolato = round(sePositivo((D("RI" + riga + "012" + mod) - D("RI" + riga + "011" + mod)) * 0.2));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6356", d.getInf().CONFERMA, true);
    }
    private void  c47(String mod) {
        codiceCampo = "RI" + riga + "027" + mod;
        // Field 027 may not exceed 025 + 026, and c48 requires 028 to equal the remainder, so 80 +
        // 0 − 30 gives 50.
        calcolato = round(sePositivo(D("RI" + riga + "025" + mod) + D("RI" + riga + "026" + mod)));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6357", d.getInf().CONFERMA);
    }

    private void c48(String mod) {
        codiceCampo = "RI" + riga + "028" + mod;
        calcolato = round(sePositivo(D("RI" + riga + "025" + mod) + D("RI" + riga + "026" + mod) - D("RI" + riga + "027" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6358", d.getInf().CONFERMA);
    }


}
