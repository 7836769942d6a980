package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza
{
    private int codGrav12 = 12;
    ContenutoDocumento doc;

    /**
     * Checks one liquidation section (quadro) of the return. Every diagnostic goes through d.DIA
     * with the running rc, so all failing checks are reported and none stops the run. The final rc
     * is returned.
     */
    private int liquidaF(String quadro)
    {
        int rc = 0;
        String codiceCatastaleComune;
        String eccAddComunale;
        int numMaxMod = 0;
        long ritenuteD = 0;
        long ritenuteCompl = 0;
        long ritenuteTot = 0;
        long addRegTot = 0;
        long ImpSostitutiva = 0;
        long CedolareSecca = 0;
        long Contributo = 0;
        long addComunale = 0;

        // Field addresses are built as section + row (3 digits) + column (3 digits) + module (8
        // digits). For example, "FC" + "005" + "002" + mod1 gives "FC005002" + "00000001".
        String mod1 = "00000001"; // primo modulo

        String quadroC, QuadroD, QuadroF, ZC, XD; // indirizzi identificativi
        // nel caso di congiunto

        // Dichiarante assistito senza codice fiscale del coniuge: errore 2830
        // se esiste uno dei quadri AC-BC-CC-DC-EC-FC-GC-IC-PC
        if ((d.getInf().ASSISTENZA) && (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))))
        {
            if (doc.dich.esisteQuadro("AC") ||
                    doc.dich.esisteQuadro("BC") ||
                    doc.dich.esisteQuadro("CC") ||
                    doc.dich.esisteQuadro("DC") ||
                    doc.dich.esisteQuadro("EC") ||
                    doc.dich.esisteQuadro("FC") ||
                    doc.dich.esisteQuadro("GC") ||
                    doc.dich.esisteQuadro("IC") ||
                    doc.dich.esisteQuadro("PC"))
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
            }
        }

        // "FD" selects the spouse's set of related sections. Any other value falls back to the
        // declarant's set, so a wrong code silently checks the declarant's sections.
        if (quadro.equals("FD"))
        {
            quadroC = "CD";
            QuadroD = "DD";
            QuadroF = "FD";
            ZC = "ZC";
            XD = "XD";
        }
        else
        {
            quadroC = "CC";
            QuadroD = "DC";
            QuadroF = "FC";
            ZC = "SC";
            XD = "YD";
        }

        // A non-zero amount in column 008 with column 007 reading zero only raises warning 1016,
        // pointing at column 007.
        if (L(quadro + "001008" + mod1) != 0
                && F(quadro + "001007" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "001007" + mod1, "", "");
        }

        if (L(quadro + "001010" + mod1) != 0
                && F(quadro + "001009" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "001009" + mod1, "", "");
        }

        // Amount 002004 needs a value in column 001001 of XD, which is "XD" or "YD" depending on
        // the spouse switch.
        if (L(quadro + "002004" + mod1) != 0
                && F(XD + "001001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2957", quadro + "002004"
                    + mod1, "", "");
        }

        // Importi 002005 e 002006 richiedono il campo 005001 di ZC
        if (L(quadro + "002005" + mod1) != 0
                && L(ZC + "005001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2880", quadro + "002005"
                    + mod1, "", "");
        }
        if (L(quadro + "002006" + mod1) != 0
                && L(ZC + "005001" + mod1) == 0)
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2881", quadro + "002006"
                    + mod1, "", "");
        }

        if (L(quadro + "004002" + mod1) != 0
                && L(quadro + "004001" + mod1) == 0)
        {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro
                    + "004001" + mod1, "", "");

        }

        // Controllo codice catastale comune
        codiceCatastaleComune = quadro + "004004" + mod1;
        eccAddComunale = quadro + "004005" + mod1;
        // The municipality code in 004004 is validated only when amount 004005 is non-zero. With
        // 004005 at zero, an unknown code passes.
        if (L(eccAddComunale) != 0
                && !ComuniProvincia.esisteCodCat(S(codiceCatastaleComune)))
        {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1020",
                    codiceCatastaleComune, S(codiceCatastaleComune), "");
        }

        // Calcolo ritenute
        // Ritenute da quadri D
        numMaxMod = dich.maxModuliDaQuadro(QuadroD);
        String riga;
        String mioModello;
        // Sums column 004 of rows 001-005 over every D module. Module 2, row 3 reads "DC" + "003"
        // + "004" + the module number formatted to the 8-character width of mod1.
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            mioModello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= 5; indriga++)
            {
                riga = Util.formNum(3, indriga);
                ritenuteD += L(QuadroD + riga + "004" + mioModello);
            }

        }
        // Ritenute da lavoro straordinario, quadro C
        LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5,
                BI("Casella mod. 730 integrativo") > 0);
        // The overtime withholding is rounded to whole units before it is added to the totals.
        ritenuteCompl = Math.round(ls.calcolaRitenute());

        ritenuteTot = ritenuteD + ritenuteCompl
                + L(quadroC + "009001" + mod1)
                + L(quadro + "001001" + mod1) + L(quadro + "001002" + mod1)
                + L(quadro + "002001" + mod1) + L(quadro + "002005" + mod1);

        // Each declared amount in row 005 must not exceed the total rebuilt from the other
        // sections. Otherwise the error carries both the declared and the computed value.
        if (L(quadro + "005002" + mod1) > ritenuteTot)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2888",
                    quadro + "005002" + mod1,
                    L(quadro + "005002" + mod1),
                    ritenuteTot);
        }

        addRegTot = L(quadroC + "010001" + mod1)
                + L(quadro + "002002" + mod1) + L(quadro + "002004" + mod1)
                + L(quadro + "002006" + mod1);
        if (L(quadro + "005003" + mod1) > addRegTot)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2889",
                    quadro + "005003" + mod1,
                    L(quadro + "005003" + mod1),
                    addRegTot);
        }

        addComunale = L(quadroC + "011001" + mod1)
                + L(quadroC + "012001" + mod1) + L(quadro + "001003" + mod1)
                + L(quadro + "002003" + mod1) + L(quadro + "001004" + mod1);
        if (L(quadro + "005004" + mod1) > addComunale)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2890",
                    quadro + "005004" + mod1,
                    L(quadro + "005004" + mod1),
                    addComunale);
        }

        // Imposta sostitutiva
        ImpSostitutiva = L(quadroC + "005003" + mod1);
        if (L(quadro + "005005" + mod1) > ImpSostitutiva)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2685", quadro
                    + "005005" + mod1, L(quadro + "005005" + mod1),
                    ImpSostitutiva);
        }

        // Cedolare Secca
        CedolareSecca = L(QuadroF + "001005" + mod1)
                + L(QuadroF + "001006" + mod1);
        if (L(quadro + "005006" + mod1) > CedolareSecca)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2686", quadro
                    + "005006" + mod1, L(quadro + "005006" + mod1),
                    CedolareSecca);
        }

        // Contributo di solidarietà
        Contributo = L(quadroC + "015002" + mod1);
        if (L(quadro + "005007" + mod1) > Contributo)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2687", quadro
                    + "005007" + mod1, L(quadro + "005007" + mod1),
                    Contributo);
        }

        // Gestione coerenza rateazioni
        if (L(quadro + "006001" + mod1) != 0
                && L(quadro + "006002" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006002" + mod1, "", "");
        }

        if (L(quadro + "006003" + mod1) != 0
                && L(quadro + "006004" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006003" + mod1, "", "");
        }
        // Only 1-50 is rejected here. Zero means the field is empty and is not checked.
        if (L(quadro + "006002" + mod1) < 51 && L(quadro + "006002" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro
                    + "006002" + mod1, L(quadro + "006002" + mod1), "");
        }
        // Only 1-12 is rejected here. Zero is exempt.
        if (L(quadro + "006004" + mod1) <= 12 && L(quadro + "006004" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2213", quadro
                    + "006004" + mod1, L(quadro + "006004" + mod1), "");
        }

        if ((L(quadro + "006007" + mod1) < 2) && L(quadro + "006007" + mod1) > 5 && L(quadro + "006007" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2847", quadro
                    + "006005" + mod1, L(quadro + "006005" + mod1), "");
        }
        if (L(quadro + "006005" + mod1) != 0 && L(quadro + "006006" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro
                    + "006006" + mod1, "", "");
        }
        if (L(quadro + "006006" + mod1) < 51 && L(quadro + "006006" + mod1) != 0)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro
                    + "006006" + mod1, L(quadro + "006006" + mod1), "");
        }

        // Counts how many of the two exemption columns are filled. Filling both is an error, and
        // one alone is accepted.
        int ctr_esenzione = 0;

        if (L(quadro + "007001" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (L(quadro + "007002" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (ctr_esenzione > 1)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2304", quadro
                    + "007001" + mod1, "", "");
        }

        // The counter is reset so that row 008 is judged on its own and not together with row 007.
        ctr_esenzione = 0;
        if (L(quadro + "008001" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (L(quadro + "008002" + mod1) != 0)
        {
            ctr_esenzione++;
        }
        if (ctr_esenzione > 1)
        {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2305", quadro
                    + "008001" + mod1, "", "");
        }

        // Only a return whose integrativo box equals exactly 1 may fill rows 009 and 010. For any
        // other value, a filled row raises 2214. Three spaces replace the column number so that
        // the error points to the whole row.
        if (BI("Casella mod. 730 integrativo") != 1)
        {
            if (L(quadro + "009001" + mod1) != 0
                    || L(quadro + "009002" + mod1) != 0
                    || L(quadro + "009003" + mod1) != 0
                    || L(quadro + "009004" + mod1) != 0)
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro
                        + "009" + "   " + mod1, "", "");
            }
        }

        if (BI("Casella mod. 730 integrativo") != 1)
        {
            if (L(quadro + "010001" + mod1) != 0
                    || L(quadro + "010002" + mod1) != 0
                    || L(quadro + "010003" + mod1) != 0
                    || L(quadro + "010004" + mod1) != 0)
            {
                rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro
                        + "010" + "   " + mod1, "", "");
            }
        }

        numMaxMod = dich.maxModuliDaQuadro(QuadroF);
        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            mioModello = Util.formNum(8, indmod);

            // Columns 001 and 002 of row 013 must be both filled or both empty in every F module.
            // && binds tighter than ||, so this is an exclusive-or test. The error uses gravity
            // codGrav12.
            if (L(QuadroF + "013" + "001" + mioModello) != 0
                    && L(QuadroF + "013" + "002" + mioModello) == 0
                    || L(QuadroF + "013" + "001" + mioModello) == 0
                    && L(QuadroF + "013" + "002" + mioModello) != 0)
            {
                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2228", QuadroF
                        + "013" + "001" + mioModello, "", "");
            }

        }

        return rc;

    }
}
