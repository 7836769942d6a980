/*
 * Checks the RK section and rebuilds its totals. Column 002 of rows 2–7 and column 003 of rows
 * 8–14 are summed over every model into two running totals, written once to the single keys
 * RK00100100000001 and RK01500100000001, while required columns of each present row are checked.
 * From the second total it derives RK019 and then RK022, and checks RK018 and RK020 against limits
 * along the way. preliquidaComponente zeroes the four computed keys that liquidaComponente later
 * writes.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public  class QuadroRK extends Quadro{

    protected void preliquidaComponente() {

        inserisciCampo( "RK00100100000001",0);

        //RK 015
        inserisciCampo( "RK01500100000001",0);

        //RK 019
        inserisciCampo( "RK01900100000001",0);

        //RK 022
        inserisciCampo( "RK02200100000001",0);

    }
    protected void liquidaComponente() {
        // Running totals across all models; they are written once, after the model loop ends.
        double mioRK001001Calc=0;
        double mioRK015001Calc=0;
        double mioCalc=0;
        double appoggioRK0101=0;
        double appoggioRK1501=0;
        String nRiga;
        String nMod;
        String codice;

            for (int mm=1; mm<=getNumMaxMod();mm++) {

                nMod=Util.formNum(8,mm);
                //VERIFICO LE RIGHE RK DA 2 A 7
                for (int rr=2;rr<8;rr++) {
                    nRiga=Util.formNum(3,rr);
                    // A present row 2–7 must carry columns 001 and 002, and a zero L value gives
                    // code 1016 at WARNING_CONTROLLI level.
                    if (doc.dich.esisteQuadroRigaModello(quadro,nRiga,nMod)){ //esiste

                        codice =quadro+nRiga+"001"+nMod;
                        if (L(codice)==0)
                            DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016", codice,"","");
                        codice=quadro+nRiga+"002"+nMod;
                        if (L(codice)==0)
                            DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016", codice,"","");
                    }
                    // The sum is taken outside the existence check, so it covers every row 2–7 of
                    // every model.
                    appoggioRK0101=D("RK"+nRiga+"002"+nMod);
                    mioRK001001Calc += appoggioRK0101;
                }

              //VERIFICO LE RIGHE RK DA 8 A 14
                for (int rr=8;rr<15;rr++)
                 {
                    nRiga=Util.formNum(3,rr);
                    appoggioRK1501=D("RK"+nRiga+"003"+nMod);
                    mioRK015001Calc += appoggioRK1501;
                    if (doc.dich.esisteQuadroRigaModello(quadro,nRiga,nMod)){ //esiste
                        codice=quadro+nRiga+"001"+nMod;
                        if (L(codice)==0)
                            DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016", codice,"","");

                        codice=quadro+nRiga+"002"+nMod;
                        // Column 002 of rows 8–14 gives code 1012 when
                        // Util.isData1minoreUgualeData2 holds for "0101" followed by
                        // ANNO_RIFERIMENTO+1 against the field's S value.
                        if (Util.isData1minoreUgualeData2("0101"+(d.getInf().ANNO_RIFERIMENTO+1),S(codice)))
                            DIA(16,"1012", codice,S(codice),"");

                        codice=quadro+nRiga+"003"+nMod;
                        if (L(codice)==0)
                            DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016", codice,"","");
                    }
                }

             }
            // The totals from all models land in these two keys only.
            inserisciCampo("RK00100100000001",mioRK001001Calc);
            if (mioRK001001Calc!=D("RK00100100000001"))
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018","RK00100100000001",S("RK00100100000001"),mioRK001001Calc);

            inserisciCampo("RK01500100000001",mioRK015001Calc);
            if (mioRK015001Calc!=D("RK01500100000001"))
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018","RK01500100000001",S("RK01500100000001"),mioRK015001Calc);


            //RK018: limite RK016 - RK017
            mioCalc=D("RK01600100000001")-D("RK01700100000001");
            // Code 1027 is given when RK018 is above RK016 minus RK017; equality passes.
            if (mioCalc<D("RK01800100000001"))
             DIA(((InfUnico) d.getInf()).CONFERMA, "1027","RK01800100000001",S("RK01800100000001"),mioCalc);

            //RK019
            mioCalc=Math.max( 0, (D("RK01500100000001")+D("RK01600100000001")-D("RK01700100000001")-D("RK01800100000001") ));
            // RK019 = max(0, 015+016−017−018). For example, 1000+200−50−100 gives 1050.
            inserisciCampo("RK01900100000001",mioCalc);
            if (mioCalc!=D("RK01900100000001"))
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018","RK01900100000001",S("RK01900100000001"),mioCalc);
            //RK020
            if (D("RK02000100000001")>D("RK01900100000001"))
          DIA(((InfUnico) d.getInf()).CONFERMA, "1027","RK02000100000001",S("RK02000100000001"),D("RK01900100000001"));
            //RK022
            mioCalc=Math.max( 0, (D("RK01900100000001")-D("RK02000100000001")-D("RK02100100000001") ));
            // RK022 = max(0, 019−020−021), with 020 checked against 019 just above. For example,
            // 1050−300−0 gives 750.
            inserisciCampo("RK02200100000001",mioCalc);
            if (mioCalc!=D("RK02200100000001"))
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018","RK02200100000001",S("RK02200100000001"),mioCalc);

    }

    /**
     * Passes the section code RK to Quadro, together with the trace, the document content and
     * quadroDaLiquidare.
     */
    public QuadroRK(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
        super(d,doc,"RK",quadroDaLiquidare);
     }


}
