/*
 * Cross-checks the per-module rows 002 and 003 of section RI. Field codes are built as "RI" + row
 * + three-digit column + eight-digit module number. preliquidaComponente works through the derived
 * columns 008, 009, 011, 020, 022, 023 and 026 with controllaUguaglianzaEIns. liquidaComponente
 * checks row 001 and the upper limits of columns 010, 017, 019, 021, 024 and 025, then ends with
 * postliquida. Both methods share the inherited working fields mod, riga, rigaI, codiceCampo and
 * calcolato, so each step sets codiceCampo and calcolato before its own check.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRIGenerale;

public class QuadroRI extends QuadroRIGenerale
{
    public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
    {
        super(d, doc, quadroDaLiquidare, usaWarning);
        // The flag goes to the superclass constructor and is also written to the inherited
        // usaWarning field once that constructor has returned.
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente()
    {
        super.preliquidaComponente();
        inizializzaVariabili();

        // Each module from 1 to getNumMaxMod() is handled in turn; mod holds its number as
        // formatted by Util.formNum(8, m), the suffix of every field code built below.
        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            mod = Util.formNum(8, m);

            // Only the rows with index 2 and 3 are derived; getRiga turns the index into the row
            // part of each code.
            rigaI = 2;
            while (rigaI <= 3)
            {
                riga = getRiga(rigaI);
                codiceCampo = "RI" + riga + "008" + mod;
                // A is the plain sum of the six columns and works as a presence test: when it is
                // zero or less, no value is derived for 008 or 009.
                A = D("RI" + riga + "002" + mod) + D("RI" + riga
                        + "003" + mod) + D("RI" + riga + "007" + mod)
                        + D("RI" + riga + "004" + mod) + D("RI" + riga + "005"
                        + mod) + D("RI" + riga + "006" + mod);
                // RISULTATO is the signed balance 002 + 003 + 007 − 004 − 005 − 006. For example,
                // 1000 + 200 + 0 − 300 − 100 − 0 gives 800, so 008 is expected to be 800 and 009
                // to be 0.
                double RISULTATO = D("RI" + riga + "002" + mod) + D("RI" + riga
                        + "003" + mod) + D("RI" + riga + "007" + mod)
                        - D("RI" + riga + "004" + mod) - D("RI" + riga + "005"
                        + mod) - D("RI" + riga + "006" + mod);
                if (A > 0 && RISULTATO > 0)
                {
                    calcolato = round(RISULTATO);
                    controllaUguaglianzaEIns(false, codiceCampo, "NP",
                            calcolato, "6326",
                            d.getInf().CONFERMA);
                }
                // A negative balance puts 008 at zero and moves its size into 009 below. A balance
                // of exactly zero matches neither branch, so 008 is then left unchecked.
                if (A > 0 && RISULTATO < 0)
                {
                    calcolato = 0;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP",
                            calcolato, "6326",
                            d.getInf().CONFERMA);
                }
                codiceCampo = "RI" + riga + "009" + mod;
                // A and RISULTATO are recomputed from the same columns, so they repeat the figures
                // used for 008.
                A = D("RI" + riga + "002" + mod) + D("RI" + riga
                        + "003" + mod) + D("RI" + riga + "007" + mod)
                        + D("RI" + riga + "004" + mod) + D("RI" + riga + "005"
                        + mod) + D("RI" + riga + "006" + mod);
                RISULTATO = D("RI" + riga + "002" + mod) + D("RI" + riga
                        + "003" + mod) + D("RI" + riga + "007" + mod)
                        - D("RI" + riga + "004" + mod) - D("RI" + riga + "005"
                        + mod) - D("RI" + riga + "006" + mod);
                // If 004 is raised to 1500 in the example above, the balance is 1200 − 1900 =
                // −700, so 009 is expected to be 700 while 008 was set to 0.
                if (A > 0 && RISULTATO < 0)
                {

                    calcolato = round(abs(RISULTATO));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP",
                            calcolato, "6327",
                            d.getInf().CONFERMA);
                }
                if (A > 0 && RISULTATO > 0)
                {
                    calcolato = 0;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP",
                            calcolato, "6327",
                            d.getInf().CONFERMA);
                }
                // RInnn011mmm = 20% di RInnn010mmm
                codiceCampo = "RI" + riga + "011" + mod;
                // For example, 1000 in column 010 gives 200.
                calcolato = round((D("RI" + riga + "010" + mod) * (0.2)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP",
                        calcolato, "6329",
                        d.getInf().CONFERMA);

                // Column 011 is handled before this step because the formula reads it, and 020 in
                // turn feeds 022 below.
                codiceCampo = "RI" + riga + "020" + mod;
                // Only min(011, 014) is subtracted, so 014 never takes away more than 011. Unlike
                // the other columns, the result is not passed through sePositivo and is checked
                // with type NU, so 020 can come out negative.
                calcolato = round(D("RI" + riga + "011" + mod)
                        + D("RI" + riga + "015" + mod) + D("RI" + riga + "016"
                        + mod) - D("RI" + riga + "007" + mod)
                        - min(D("RI" + riga + "011" + mod),
                        D("RI" + riga + "014" + mod)) - D("RI" + riga
                        + "017" + mod) - D("RI" + riga + "018" + mod)
                        - D("RI" + riga + "019" + mod));
                controllaUguaglianzaEIns(false, codiceCampo, "NU",
                        calcolato, "6332",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "022" + mod;
                // 022 is derived only when 020 is negative: for 020 = −500 and 021 = 200 it is 500
                // − 200 = 300.
                if (D("RI" + riga + "020" + mod) < 0)
                {
                    calcolato = round(abs(D("RI" + riga + "020" + mod))
                            - D("RI" + riga + "021" + mod));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP",
                            calcolato, "6334",
                            d.getInf().CONFERMA);
                }

                codiceCampo = "RI" + riga + "023" + mod;
                // 014 − 011 is the part of 014 beyond what min(011, 014) took from 020; for
                // example, 014 = 300 and 011 = 200 give 100.
                calcolato = round(sePositivo(D("RI" + riga + "014" + mod)
                        - D("RI" + riga + "011" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP",
                        calcolato, "6335",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "026" + mod;
                // Reads the 023 handled just above plus 024, less 025; liquidaComponente checks
                // the upper limits of those same columns.
                calcolato = round(sePositivo(D("RI" + riga + "023" + mod)
                        + D("RI" + riga + "024" + mod) - D("RI" + riga + "025"
                        + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP",
                        calcolato, "6338",
                        d.getInf().CONFERMA);

                rigaI += 1;
            }
        }// for(mod = 1 to nummaxmod)

    }

    @Override
    protected void liquidaComponente()
    {
        super.liquidaComponente();

        inizializzaVariabili();

        for (int m = 1; m <= getNumMaxMod(); m++)
        {
            mod = Util.formNum(8, m);
            codiceCampo = "RI001001" + mod;
            // The 001 field of row 001 is compared with the fixed DT string in calcolatoStr, at
            // the BLOCCANTE_NO_BP level rather than CONFERMA.
            calcolatoStr = "31122014";
            controllaMinoreUguale(false, codiceCampo, "DT",
                    calcolatoStr, "6324",
                    d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RI001001" + mod;
            // If any field of rows 2 and 3 is present, the same code is checked again, with
            // controllaCampoDiversoDa against 0.
            if (esisteUnCampoTraRighe(2, 3, "RI"))
            {
                calcolato = 0;
                controllaCampoDiversoDa(false, codiceCampo, "DT",
                        calcolato, "6325",
                        d.getInf().CONFERMA);
            }

            rigaI = 2;
            while (rigaI <= 3)
            {
                riga = getRiga(rigaI);
                // RInnn001mmm
                codiceCampo = "RI" + riga + "001" + mod;
                // In each row, column 001 gets the same check against 0 only when
                // isPresenteDatoNelRigo finds data in that row of this module.
                if (isPresenteDatoNelRigo("RI" + riga, mod))
                {
                    calcolato = 0;
                    controllaCampoDiversoDa(false, codiceCampo, "AN",
                            calcolato, "6325",
                            d.getInf().CONFERMA);
                }
                // RInnn010mmm
                codiceCampo = "RI" + riga + "010" + mod;
                // 010 is bounded by 008 − 009 taken through sePositivo; with 008 = 800 and 009 = 0
                // from the preliquidation example, the bound is 800.
                calcolato = round(sePositivo(D("RI" + riga + "008" + mod)
                        - D("RI" + riga + "009" + mod)));
                controllaMinoreUguale(false, codiceCampo, "NP",
                        calcolato, "6328",
                        d.getInf().CONFERMA);

                // RInnn017mmm
                codiceCampo = "RI" + riga + "017" + mod;
                calcolato = round(sePositivo(D("RI" + riga + "011" + mod)
                        - D("RI" + riga + "007" + mod) - D("RI" + riga + "014"
                        + mod)));
                controllaMinoreUguale(false, codiceCampo, "NP",
                        calcolato, "6330",
                        d.getInf().CONFERMA);

                // RInnn019mmm
                codiceCampo = "RI" + riga + "019" + mod;
                // The bound is the 020 formula of preliquidaComponente without its final − 019. So
                // when this sum is positive and 019 stays within it, 020 does not go negative.
                calcolato = round(sePositivo(D("RI" + riga + "011" + mod)
                        + D("RI" + riga + "015" + mod) + D("RI" + riga + "016"
                        + mod) - D("RI" + riga + "007" + mod)
                        - min(D("RI" + riga + "011" + mod),
                        D("RI" + riga + "014" + mod)) - D("RI" + riga
                        + "017" + mod) - D("RI" + riga + "018" + mod)));
                controllaMinoreUguale(false, codiceCampo, "NP",
                        calcolato, "6331",
                        d.getInf().CONFERMA);

                // RInnn021mmm <= |RInnn020mmm|
                codiceCampo = "RI" + riga + "021" + mod;
                if (D("RI" + riga + "020" + mod) < 0)
                {
                    calcolato = round(abs(D("RI" + riga + "020" + mod)));
                    controllaMinoreUguale(false, codiceCampo, "NP",
                            calcolato, "6333",
                            d.getInf().CONFERMA);
                }
                // RInnn024mmm = 0.115 * (RInnn009mmm - RInnn008mmm), se positivo
                codiceCampo = "RI" + riga + "024" + mod;
                // Unlike the neighbouring limits, this is an equality check; 009 = 700 and 008 = 0
                // give 80.5 before rounding.
                calcolato = round(sePositivo(D("RI" + riga + "009" + mod)
                        - D("RI" + riga + "008" + mod)) * (0.115));
                controllaUguaglianza(false, codiceCampo, "NP",
                        calcolato, "6336",
                        d.getInf().CONFERMA);

                codiceCampo = "RI" + riga + "025" + mod;
                // 025 may not exceed 023 + 024, the two amounts added in the 026 formula of
                // preliquidaComponente.
                calcolato = round(D("RI" + riga + "023" + mod)
                        + D("RI" + riga + "024" + mod));
                controllaMinoreUguale(false, codiceCampo, "NP",
                        calcolato, "6337",
                        d.getInf().CONFERMA);

                rigaI += 1;
            }

        }// for(mod = 1 to nummaxmod)

        // postliquida is called once, after every module and row has been checked.
        super.postliquida();

    }
}
