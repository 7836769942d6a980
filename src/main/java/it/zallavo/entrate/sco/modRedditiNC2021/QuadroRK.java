/*
 * Runs the RK checks for every module. Each existing row from 002 to 014 is checked for zero
 * values in its required columns, while column 2 of rows 002–007 and column 3 of rows 008–014 are
 * totalled across all modules. The totals are then compared with RK001 and RK015, and RK018
 * through RK022 are derived one from another and from RN and RQ fields, each step reading the
 * amount settled before it. preliquidaComponente only calls inizializzaCampiOutput with the quadro
 * and the maximum module count.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRKGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRK extends QuadroRKGenerale {


    /**
     * Passes the flag to the base class and also sets the inherited usaWarning field, which the
     * RK001, RK018 and RK020 checks read.
     */
    public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }


    //Liquidazione delle variabili di tipo "Componente"

    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    @Override
    protected void liquidaComponente() {

        // Running totals over all modules: mioRK001001Calc for column 2 of rows 002–007,
        // mioRK015001Calc for column 3 of rows 008–014; mioCalc is reused for each derived amount
        // further down.
        double mioRK001001Calc = 0;
        double mioRK015001Calc = 0;
        double mioCalc = 0;
        double appoggioRK0101 = 0;
        double appoggioRK1501 = 0;

        String codice = "";

        // Field codes are built as quadro, three-digit row, three-digit column and eight-digit
        // module, the same layout as literals such as RK00100100000001.
        for (int mm = 1; mm <= getNumMaxMod(); mm++) {
            String nMod = Util.formNum(8, mm);

            for (int rr = 2; rr < 8; rr++) {
                String nRiga = Util.formNum(3, rr);

                // Columns 1 and 2 of an existing row must be non-zero; each zero raises 1016 on
                // that field.
                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {

                    codice = quadro + nRiga + "001" + nMod;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }
                    codice = quadro + nRiga + "002" + nMod;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }
                }

                // somma della colonna 2 dei righi da RK002 a RK007 (RK00100100000001)
                appoggioRK0101 = D("RK" + nRiga + "002" + nMod);
                // Added whether or not the row exists, unlike the zero checks above.
                mioRK001001Calc += appoggioRK0101;
            }

            // Rows 008–014 hold the single losses: column 3 is totalled, column 2 is checked
            // against B62 with controllaMaggioreUguale and message 1813, and columns 1 and 3 must
            // be non-zero.
            for (int rr = 8; rr < 15; rr++) {
                String nRiga = Util.formNum(3, rr);
                appoggioRK1501 = D("RK" + nRiga + "003" + nMod);

                // RK01500100000001
                mioRK015001Calc += appoggioRK1501;

                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
                    codice = quadro + nRiga + "001" + nMod;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }

                    codice = quadro + nRiga + "002" + nMod;
                    // rigo data
                    controllaMaggioreUguale(false, codice, "DT", S("B62"), "1813", 16);

                    codice = quadro + nRiga + "003" + nMod;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
                    }

                }// end if
            } // end for rr cicla sulle perdite
        } // end for mm


        //RK00100100000001: INDICARE LA SOMMA DELLE RIGHE DA RK002 A RK007
        codice = "RK00100100000001";
        // Exact comparison of doubles: module amounts of 300 and 200 give 500, and any declared
        // RK001 other than 500 raises 5345 carrying usaWarning.
        if (mioRK001001Calc != D(codice)) {
            DIA(usaWarning, ((InfRedditi) d.getInf()).CONFERMA, "5345", codice, S(codice), String.valueOf(mioRK001001Calc));
        }

        //RK00100100000001 = RN03600100000001
        double caolcolato = D("RN03600100000001");
        // RK001 must also equal RN036; the two checks are independent, so one RK001 can raise both
        // 5345 and 1018.
        controllaUguaglianza(usaWarning, codice, "NP", caolcolato, "1018", d.getInf().CONFERMA);

        //● SOMMARE LE SINGOLE PERDITE, INDICANDO IL TOTALE NEL CAMPO;
        inserisciCampo("RK01500100000001", mioRK015001Calc, d.getInf().CONFERMA);
        // Compares again after inserisciCampo and reports 1018 if the RK015 read back differs from
        // the total.
        if (mioRK015001Calc != D("RK01500100000001"))
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RK01500100000001", S("RK01500100000001"), mioRK015001Calc);

        //RK01800100000001 <= RK01600100000001 - RK01700100000001
        String codiceCampo = "RK01800100000001";
        // The limit is RK016 minus RK017 through getValoreSePositivo; e.g. 800 − 300 gives 500, so
        // an RK018 of 600 raises 1027.
        mioCalc = getValoreSePositivo(D("RK01600100000001") - D("RK01700100000001"));
        if (mioCalc < D(codiceCampo))
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), mioCalc);


        // campo RK018=MINIMO(RK016-RK017;RN033)
        int rc = d.getInf().CONFERMA;
        // With usaWarning set, the CONFERMA level is converted by getLivelloErroreCongruenza
        // before RK018 is compared with RN033.
        if (usaWarning) rc = getLivelloErroreCongruenza(rc);
        controllaMinoreUguale(codiceCampo, D("RN03300100000001"), rc);

        // RK01900100000001 = RK01500100000001 + RK01600100000001 – RK01700100000001 – RK01800100000001;
        mioCalc = getValoreSePositivo(Math.max(0, D("RK01500100000001") + D("RK01600100000001") - D("RK01700100000001") - D("RK01800100000001")));
        // Math.max floors the amount at zero: RK015 1000 + RK016 500 − RK017 200 − RK018 300 gives
        // 1000; RK015 and RK018 are read here, so their steps must come first.
        inserisciCampo("RK01900100000001", mioCalc, d.getInf().CONFERMA);
        if (mioCalc != D("RK01900100000001"))
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RK01900100000001", S("RK01900100000001"), mioCalc);

        //RK02000100000001 <= RK01900100000001
        codiceCampo = "RK02000100000001";
        // RK020 is bounded by RK019 as just filled in.
        if (D(codiceCampo) > D("RK01900100000001"))
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), D("RK01900100000001"));

        //RK02000100000001 = MASSIMO(RN033 + RN034 - RK018; 0)
        long calcolato1 = getValoreSePositivo(L("RN03300100000001") + L("RN03400200000001") - L("RK01800100000001"));
        // Expected RK020 is RN033 plus RN034 column 2 minus RK018 through getValoreSePositivo,
        // using long values from L; e.g. 700 + 100 − 500 gives 300.
        controllaUguaglianza(usaWarning, codiceCampo, calcolato1, d.getInf().CONFERMA);


        //RK02100100000001 = RQ00600100000001
        codice = "RK02100100000001";
        long calcolato = L("RQ00600100000001");
        // A mismatch with RQ006 raises 5321 with the literal level 16 rather than a named level.
        if (L(codice) != calcolato) DIA(usaWarning, 16, "5321", codice, S(codice), calcolato);

        //• RK022 = MASSIMO (0; RK019 – RK020 – RK021)
        mioCalc = Math.max(0, D("RK01900100000001") - D("RK02000100000001") - D("RK02100100000001"));
        inserisciCampo("RK02200100000001", mioCalc, d.getInf().CONFERMA);
        if (mioCalc != D("RK02200100000001"))
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RK02200100000001", S("RK02200100000001"), mioCalc);

    }

    public void controllaImportoDiminuzioneVesamentiIS(boolean usaWarning) {
    }

}// class
