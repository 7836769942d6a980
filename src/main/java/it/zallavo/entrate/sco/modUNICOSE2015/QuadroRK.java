/*
 * Checks section RK across all modules and fills its totals, which are written only to module 1.
 * liquidaComponente walks rows 002 to 014 of every module and reports empty mandatory columns and
 * out-of-range dates. It also accumulates column 002 of rows 002–007 and column 003 of rows
 * 008–014. After the loop it inserts and compares the totals 001, 015, 019 and 022 of module 1,
 * and relates RK018, RK020 and RK021 to fields of sections RN and RQ. preliquidaComponente only
 * calls inizializzaCampiOutput for the section and its module count.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRKGenerale;

public class QuadroRK extends QuadroRKGenerale
{

    public void controllaImportoDiminuzioneVesamentiIS(boolean usaWarning)
    {
    }

    @Override
    protected void liquidaComponente()
    {
        double mioRK001001Calc = 0;
        double mioRK015001Calc = 0;
        double mioCalc = 0;
        double appoggioRK0101 = 0;
        double appoggioRK1501 = 0;
        // The two running totals are declared outside this loop, so the inserted totals cover
        // every module, not just the last one.
        for (int mm = 1; mm <= getNumMaxMod(); mm++)
        {
            String nMod = Util.formNum(8, mm);

            // righi da 2 a 7: se il rigo esiste, i campi 1 e 2 devono essere valorizzati
            for (int rr = 2; rr < 8; rr++)
            {
                String nRiga = Util.formNum(3, rr);
                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod))
                {
                    String codice = quadro + nRiga + "001" + nMod;
                    if (L(codice) == 0)
                    {
                        DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }

                    codice = quadro + nRiga + "002" + nMod;
                    if (L(codice) == 0)
                    {
                        DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }
                }
                // The addition sits outside the existence check, so it runs for each of rows
                // 002–007 whether or not the row exists.
                appoggioRK0101 = D("RK" + nRiga + "002" + nMod);
                mioRK001001Calc = mioRK001001Calc + appoggioRK0101;

            }
            // righi da 8 a 14: campi 1 e 3 obbligatori, data del campo 2 anteriore all'anno successivo
            for (int rr = 8; rr < 15; rr++)
            {
                String nRiga = Util.formNum(3, rr);
                appoggioRK1501 = D("RK" + nRiga + "003" + nMod);
                mioRK015001Calc = mioRK015001Calc + appoggioRK1501;
                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod))
                {
                    String codice = quadro + nRiga + "001" + nMod;
                    if (L(codice) == 0)
                    {
                        DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }

                    codice = quadro + nRiga + "002" + nMod;
                    // The comparison string is "0101" followed by the year after
                    // getAnnoRiferimento(). A column 002 that isData1minoreUgualeData2 finds on or
                    // after it is reported with level 16.
                    if (Util.isData1minoreUgualeData2("0101" + (d.getInf().getAnnoRiferimento() + 1), S(codice)))
                    {
                        DIA(16, "1012", codice, S(codice), "");
                    }

                    codice = quadro + nRiga + "003" + nMod;
                    if (L(codice) == 0)
                    {
                        DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }

                }

            }

        }

        String codice = "RK00100100000001";
        // RK001001 of module 1 receives the sum of column 002 of rows 002–007; for example, 300
        // and 200 in rows 002 and 003 give 500. The same code is then compared with RN036001.
        inserisciCampo(codice, mioRK001001Calc);
        if (mioRK001001Calc != D(codice))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5345", "RK00200200000001", "", "");
        }

        double caolcolato = D("RN03600100000001");
        controllaUguaglianza(usaWarning, codice, "NP", caolcolato, "1018", d.getInf().CONFERMA);

        // RK015001 likewise receives the sum of column 003 of rows 008–014 from every module.
        inserisciCampo("RK01500100000001", mioRK015001Calc);
        if (mioRK015001Calc != D("RK01500100000001"))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK01500100000001", S("RK01500100000001"), mioRK015001Calc);
        }

        String codiceCampo = "RK01800100000001";
        // RK018 may not exceed RK016 − RK017 taken through getValoreSePositivo, and below it is
        // also bounded by RN033001.
        mioCalc = getValoreSePositivo(D("RK01600100000001") - D("RK01700100000001"));
        if (mioCalc < D(codiceCampo))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), mioCalc);
        }

        // The level for the RN033001 bound starts at CONFERMA and is replaced by
        // getLivelloErroreCongruenza only when usaWarning is set.
        int rc = d.getInf().CONFERMA;
        if (usaWarning)
        {
            rc = getLivelloErroreCongruenza(rc);
        }

        controllaMinoreUguale(codiceCampo, D("RN03300100000001"), rc);

        // RK019 is 015 + 016 − 017 − 018 floored at 0 by Math.max. For example, 1000 + 500 − 200 −
        // 300 gives 1000, while 100 + 0 − 200 − 0 gives 0.
        mioCalc = getValoreSePositivo(Math.max(0, D("RK01500100000001") + D("RK01600100000001") - D("RK01700100000001") - D("RK01800100000001")));
        inserisciCampo("RK01900100000001", mioCalc);
        if (mioCalc != D("RK01900100000001"))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK01900100000001", S("RK01900100000001"), mioCalc);
        }

        codiceCampo = "RK02000100000001";
        // RK020 may not exceed the RK019 inserted just above.
        if (D(codiceCampo) > D("RK01900100000001"))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), D("RK01900100000001"));
        }

        // RK020001 deve essere uguale a RN033001 + RN034002 - RK018001
        long calcolato1 = getValoreSePositivo(L("RN03300100000001") + L("RN03400200000001") - L("RK01800100000001"));
        if (L(codiceCampo) != calcolato1)
        {
            String[] parametriDescErrore = new String[]
            {
                "RK020001", "RK018001", "RN033001", "RN034002"
            };
            long calc1 = L(codiceCampo) + L("RK01800100000001");
            long calc2 = L("RN03300100000001") + L("RN03400200000001");
            DIA(usaWarning, d.getInf().CONFERMA, "5344", codiceCampo, String.valueOf(calc1), String.valueOf(calc2), d.getInf().getNomeModello(), parametriDescErrore, "1018");
        }

        codice = "RK02100100000001";
        // RK021 must match RQ006001 exactly.
        long calcolato = L("RQ00600100000001");

        if (L(codice) != calcolato)
        {
            DIA(usaWarning, 16, "5321", codice, S(codice), calcolato);
        }

        // RK022 is 019 − 020 − 021 floored at 0; it runs after RK019 has been inserted, so it
        // reads that total.
        mioCalc = Math.max(0, D("RK01900100000001") - D("RK02000100000001") - D("RK02100100000001"));

        inserisciCampo("RK02200100000001", mioCalc);
        if (mioCalc != D("RK02200100000001"))
        {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK02200100000001", S("RK02200100000001"), mioCalc);
        }
    }

    public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean usaWarning)
    {
        super(d, doc,quadroDaLiquidare,usaWarning);
        this.usaWarning=usaWarning;
      
    }

    @Override
    protected void preliquidaComponente()
    {

        // Unlike QuadroRI, the base preliquidation is not called here; only the output fields of
        // the section are prepared.
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());

    }
}
