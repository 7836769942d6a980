/*
 * Totals the RL section into module one. Row 3 accumulates columns 2 and 3 of rows 1 and 2 from
 * every module, while rows 11 and 12 are built from rows 4 to 10 of module one only.
 * preliquidaComponente seeds the five totals with zero; liquidaComponente then writes each
 * computed value and raises 1018 when the stored field differs. Limit checks raise 5158 or 5167
 * when a second column exceeds its first, and every diagnostic here is BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRL extends Quadro {


    /**
     * Sums columns 2 and 3 of rows 1 and 2 across all modules into row 3, then totals rows 4 to 10
     * of module one into rows 11 and 12.
     */
    protected void liquidaComponente() {

        // The initial value is overwritten on the first loop pass; the module-one totals below use
        // literal keys instead.
        String modulo="00000001";

        //3002
        long RL003002calc=0;
        long RL003003calc=0;

        //RL011
        long RL011001calc=0;
        long RL011002calc=0;
        long RL012001calc=0;





        // righe
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

           modulo = Util.formNum(8, indmod);

            // Column 3 of row 2 may not exceed column 2, checked per module.
            if (L("RL002003" + modulo) > L("RL002002" + modulo)) {
                DIA(Costanti.BLOCCANTE_NO_BP, "5158", "RL002003" + modulo, S("RL002003" + modulo), "");

            }

//3002
            RL003002calc = RL003002calc +
                    L("RL001002" + modulo) +
                    L("RL002002" + modulo);
            // Both accumulators run across all modules. For example, column 2 values 100 and 50 in
            // module 1 plus 30 and 0 in module 2 give RL003002 = 180.
            RL003003calc =RL003003calc +
                    L("RL001003" + modulo) +
                    L("RL002003" + modulo);
        }


        //3002
        inserisciCampo("RL00300200000001", RL003002calc);
        if (L("RL00300200000001") != RL003002calc) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL00300200000001", S("RL00300200000001"), RL003002calc);
        }


        //3003
        inserisciCampo("RL00300300000001", RL003003calc);
        if (L("RL00300300000001") != RL003003calc) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL00300300000001", S("RL00300300000001"), RL003003calc);
        }


        //righe 4-5-8-9-10
        if (L("RL00400200000001")> L("RL00400100000001")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5167", "RL00400200000001", S("RL00400200000001"), "");
        }
        if (L("RL00500200000001")> L("RL00500100000001")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5167", "RL00500200000001", S("RL00500200000001"), "");
        }
        if (L("RL00800200000001")> L("RL00800100000001")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5167", "RL00800200000001", S("RL00800200000001"), "");
        }
        if (L("RL00900200000001")> L("RL00900100000001")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5167", "RL00900200000001", S("RL00900200000001"), "");
        }
        if (L("RL01000200000001")> L("RL01000100000001")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5167", "RL01000200000001", S("RL01000200000001"), "");
        }


        //RL011001
        RL011001calc=L("RL00400100000001")+L("RL00500100000001")+L("RL00600100000001")+L("RL00700100000001")+L("RL00800100000001")+L("RL00900100000001")+L("RL01000100000001");
        inserisciCampo("RL01100100000001", RL011001calc);
        if (L("RL01100100000001")!= RL011001calc) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL01100100000001", S("RL01100100000001"), RL011001calc);

        }


        //RL011002
        RL011002calc=L("RL00400200000001")+L("RL00500200000001")+L("RL00800200000001")+L("RL00900200000001")+L("RL01000200000001");
        // Column 2 totals only rows 4, 5, 8, 9 and 10. It must be written before RL012 is
        // computed, since that reads it back from the field.
        inserisciCampo("RL01100200000001", RL011002calc);
        if (L("RL01100200000001")!= RL011002calc) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL01100200000001", S("RL01100200000001"), RL011002calc);

        }


        //RL012001
        RL012001calc=Math.max(0, L("RL01100100000001")-L("RL01100200000001"));
        // Row 12 is the column 1 total less the column 2 total, floored at zero; for example, 500
        // and 700 give 0, while 700 and 500 give 200.
        inserisciCampo("RL01200100000001", RL012001calc);
        if (L("RL01200100000001")!= RL012001calc) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RL01200100000001", S("RL01200100000001"), RL012001calc);

        }


    }

    /**
     * Zeroes the totals written by liquidaComponente so they are defined before it runs.
     */
    protected void preliquidaComponente() {
        String codice ="";
        codice="RL00300200000001";
        inserisciCampo(codice,0.0);
        codice="RL00300300000001";
        inserisciCampo(codice,0.0);
        codice="RL01100100000001";
        inserisciCampo(codice,0.0);
        codice="RL01100200000001";
        inserisciCampo(codice,0.0);
        codice="RL01200100000001";
        inserisciCampo(codice,0.0);

    }



    public QuadroRL(ContenutoDocumento doc, String quadroDaLiquidare) {

        super(doc, "RL", quadroDaLiquidare);
    }
}
