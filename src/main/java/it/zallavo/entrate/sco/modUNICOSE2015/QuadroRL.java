/*
 * Checks and totals section RL. Section 1 sums columns 002 and 003 of rows 001–002 over every
 * module into row 003 of module 1. For each module it reports at blocking level when row 002
 * column 003 exceeds column 002. Section 2 works on module 1 only: rows 005–019 are compared
 * column by column and summed into row 020, row 021 gets the non-negative difference of the two
 * totals, and RL022001 is bounded by the income total.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRL extends Quadro
{

    @Override
    protected void liquidaComponente()
    {

        long comodo = 0;
        String mod1 = "00000001";
        String nMod = "";
        long redditi = 0;
        long reddTot19 = 0;
        long speseTot19 = 0;
        long ritenute = 0;
        long min = 0;
        long max = 0;

        // redditi and ritenute are declared outside this loop, so they keep growing across
        // modules.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
        {
            nMod = Util.formNum(8, indmod);

            // controlli sulla sezione 1.

            for (int r = 1; r < 3; r++)
            {
                String nRiga = Util.formNum(3, r);
                // A row that is absent from a module adds nothing to either total.
                if (doc.dich.esisteQuadroRigaModello("RL", nRiga, nMod))
                {
                    String codice2 = "RL" + nRiga + "002" + nMod;
                    String codice3 = "RL" + nRiga + "003" + nMod;

                    redditi = redditi + L(codice2);
                    ritenute = ritenute + L(codice3);
                }

            }
            // This check runs for every module, even when row 002 does not exist there.
            if ((L("RL002003" + nMod) > L("RL002002" + nMod)))
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RL002003" + nMod, S("RL002003" + nMod), "");
        }
        // Both section 1 totals go to module 1 only, whatever the number of modules.
        inserisciCampo("RL003002" + mod1, redditi);
        if (L("RL003002" + mod1) != redditi)
        {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RL003002" + mod1, S("RL003002" + mod1), redditi);
        }

        inserisciCampo("RL003003" + mod1, ritenute);
        if (L("RL003003" + mod1) != ritenute)
        {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RL003003" + mod1, S("RL003003" + mod1), ritenute);
        }
        //Controlli sulla sezione 2.

        // Dal rigo RL005 al RL019 (esclusi RL009, RL010, RL011): colonna 2 <= colonna 1
        for (int r = 5; r < 20; r++)
        {
            String nRiga = Util.formNum(3, r);
            // Rows 009, 010 and 011 skip this comparison but are still counted in the totals
            // below.
            if (r == 9 || r == 10 || r == 11) continue;

            // se il campo non esiste continua
            if (!doc.dich.esisteCampo("RL" + nRiga + "002" + mod1)) continue;

            String codice1 = "RL" + nRiga + "001" + mod1;
            String codice2 = "RL" + nRiga + "002" + mod1;
            if (L(codice2) > L(codice1))
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice2, S(codice2), L(codice1));
        }

        if (L("RL019001" + mod1) > 0)
        {

            min = Math.round(D("RL01900100000001") * (0.75));
            max = Math.round(D("RL01900100000001") * (0.85));
            if (L("RL019002" + mod1) >= (min - 1) && L("RL019002" + mod1) > (max + 1))
            {
            }
        }
        // Unlike the comparison loop, this sums every row from 005 to 019 with no existence check.
        // For example, 1000 and 400 in row 005 plus 600 and 300 in row 006 give totals of 1600 and
        // 700.
        for (int r = 5; r < 20; r++)
        {
            String nRiga = Util.formNum(3, r);
            reddTot19 = reddTot19 + L("RL" + nRiga + "001" + mod1);
            speseTot19 = speseTot19 + L("RL" + nRiga + "002" + mod1);
        }
        inserisciCampo("RL020001" + mod1, reddTot19);
        if (L("RL020001" + mod1) != reddTot19)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RL020001" + mod1, S("RL020001" + mod1), reddTot19);

        inserisciCampo("RL020002" + mod1, speseTot19);
        if (L("RL020002" + mod1) != speseTot19)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RL020002" + mod1, S("RL020002" + mod1), speseTot19);

        // With those totals RL021001 is 900; if expenses exceed income, the result is floored at
        // 0.
        comodo = Math.max(0, L("RL020001" + mod1) - L("RL020002" + mod1));
        inserisciCampo("RL021001" + mod1, comodo);
        if (L("RL021001" + mod1) != comodo)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RL021001" + mod1, S("RL021001" + mod1), comodo);

        // RL022001 is bounded by the income total in RL020001, not by the difference in RL021001.
        if (L("RL022001" + mod1) > L("RL020001" + mod1))
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RL022001" + mod1, S("RL022001" + mod1), L("RL020001" + mod1));



    }

    protected void preliquidaComponente()
    {
        // Only inizializzaCampiOutput is called, for the section and its module count.
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        // The section code passed to Quadro is fixed to "RL", and quadroDaLiquidare goes through
        // as the fourth argument.
        super(d, doc, "RL", quadroDaLiquidare);
    }
}
