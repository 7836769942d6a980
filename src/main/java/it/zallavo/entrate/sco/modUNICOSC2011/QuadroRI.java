/*
 * Computes and checks the RI section of the declaration for every module up to getNumMaxMod(). Row
 * 1 holds a date that is checked against the end of the reference year. Rows 2 and 3 run through a
 * chain of derived columns. In those rows, the net of columns 002-007 is checked against 008/009,
 * rate 0.11 is applied to the difference of 008 and 009, and later columns subtract further
 * amounts step by step, each reading columns computed just before it. Rows 4 and 5 each get a
 * single rate applied to column 001, for every module. Discrepancies are reported through DIA with
 * a message code.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRI extends Quadro {

    protected void liquidaComponente(){
        double calcolato=0;
        for (int mm=1;mm<=getNumMaxMod();mm++ ){
            String modulo= Util.formNum(8,mm);



            String r="";
            String codice;


            // The code for row 001, column 001 of this module is checked in the two steps below.
            r="001";codice="RI"+r+r+modulo;

            // This field is required only when row 2 or row 3 exists in the module.
            if ((doc.dich.esisteQuadroRigaModello("RI002" +modulo)) ||  (doc.dich.esisteQuadroRigaModello("RI003" +modulo))) {
                if (!doc.dich.esisteCampo(codice)) {
                    DIA(Costanti.CONFERMA, "5034", "RI001001"+modulo ,"","");
                }
            }
            // The check runs whether or not the field is present. It compares the field with
            // "3112" followed by Costanti.ANNO_RIFERIMENTO and reports code 1012 with the literal
            // severity 16.
            if (!Util.isData1minoreUgualeData2(S(codice),"3112"+Costanti.ANNO_RIFERIMENTO)) {
                DIA(16, "1012", codice ,S(codice),"");
            }
              for (int ir=2; ir<=3; ir++) {
                  r=Util.formNum(3,ir);

                // Here the skip comes before the reset, so derived columns of an absent row are
                // not set to zero.
                if (!doc.dich.esisteQuadroRigaModello("RI"+r+modulo)) continue;


                inserisciCampo("RI"+r+"010"+modulo,0.0);
                inserisciCampo("RI"+r+"019"+modulo,0.0);
                inserisciCampo("RI"+r+"021"+modulo,0.0);
                inserisciCampo("RI"+r+"022"+modulo,0.0);
                inserisciCampo("RI"+r+"023"+modulo,0.0);
                inserisciCampo("RI"+r+"025"+modulo,0.0);



                if (!doc.dich.esisteCampo("RI"+r+"001"+modulo)){
                    DIA(Costanti.CONFERMA, "5035", "RI"+r+"001"+modulo ,"","");
                }



                // The positive/negative split is checked only when at least one of columns 002-007
                // is declared.
                if  ((doc.dich.esisteCampo("RI"+r+"002"+modulo)) ||
                     (doc.dich.esisteCampo("RI"+r+"003"+modulo)) ||
                     (doc.dich.esisteCampo("RI"+r+"004"+modulo)) ||
                     (doc.dich.esisteCampo("RI"+r+"005"+modulo)) ||
                     (doc.dich.esisteCampo("RI"+r+"006"+modulo)) ||
                     (doc.dich.esisteCampo("RI"+r+"007"+modulo))
                   ) {

                     double positivo=0;
                     double negativo=0;
                      // Example: 002=500, 003=100, 007=50, 004=200, 005=0, 006=100 gives 350, so
                      // 008 should be 350 and 009 should be 0.
                      calcolato = D("RI"+r+"002"+modulo)+D("RI"+r+"003"+modulo)+D("RI"+r+"007"+modulo)-D("RI"+r+"004"+modulo)-D("RI"+r+"005"+modulo)-D("RI"+r+"006"+modulo);

                      if (calcolato>0) {positivo=calcolato; negativo=0;}
                      else {positivo=0; negativo=Math.abs(calcolato);}

                      // Columns 008 and 009 are not written; they are compared exactly with the
                      // split.
                      codice="RI"+r+"008"+modulo; if (D(codice)!=positivo) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),positivo);
                      codice="RI"+r+"009"+modulo; if (D(codice)!=negativo) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),negativo);


                      }


                  // Example: 008=1000 and 009=0 give 110. When 009 exceeds 008 the result is 0,
                  // and the amount appears in 023 instead.
                  calcolato=Math.max(0, Math.round( (D("RI"+r+"008"+modulo) - D("RI"+r+"009"+modulo) ) * 0.11));
                  inserisciCampo("RI"+r+"010"+modulo,calcolato);
                  if (Math.abs(D("RI"+r+"010"+modulo) - calcolato) >1) DIA(Costanti.CONFERMA, "1018", "RI"+r+"010"+modulo ,S("RI"+r+"010"+modulo),calcolato);
                  // Column 016 is only bounded from above: it may not exceed 010 minus 007 plus
                  // 013, floored at zero.
                  codice="RI"+r+"016"+modulo; calcolato= D("RI"+r+"010"+modulo) - D("RI"+r+"007"+modulo) + D("RI"+r+"013"+modulo); if (calcolato<0) calcolato=0; if (D(codice) > calcolato) DIA(Costanti.CONFERMA, "5027", codice ,S(codice),calcolato);
                  // The deduction min(010, 013) caps the use of 013 at 010. Column 018 is checked
                  // only when it is positive.
                  codice="RI"+r+"018"+modulo; calcolato= D("RI"+r+"010"+modulo) + D("RI"+r+"014"+modulo) + D("RI"+r+"015"+modulo) - D("RI"+r+"007"+modulo)-Math.min(D("RI"+r+"010"+modulo), D("RI"+r+"013"+modulo))-D("RI"+r+"016"+modulo)-D("RI"+r+"017"+modulo);
                                 if (calcolato<0) calcolato=0; if ( (D(codice) > 0) && (D(codice) > calcolato) )  DIA(Costanti.CONFERMA, "5553", codice ,S(codice),calcolato);
                  // Unlike 018, this result is not floored, so 019 can become negative and trigger
                  // the branch below.
                  codice="RI"+r+"019"+modulo; calcolato= D("RI"+r+"010"+modulo) + D("RI"+r+"014"+modulo) + D("RI"+r+"015"+modulo) - D("RI"+r+"007"+modulo)-Math.min(D("RI"+r+"010"+modulo), D("RI"+r+"013"+modulo))-D("RI"+r+"016"+modulo)-D("RI"+r+"017"+modulo)-D("RI"+r+"018"+modulo);
                                inserisciCampo(codice,calcolato); if (D(codice)!=calcolato) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);

                  // prosegui con i campi calcolati
                  if (D("RI"+r+"019"+modulo) <0) {
                      // When 019 is negative, its absolute value bounds 020, and 021 is the rest.
                      // Example: 019=-80 and 020=30 give 021=50.
                      codice="RI"+r+"020"+modulo;calcolato=Math.abs(D("RI"+r+"019"+modulo)); if (D(codice) > calcolato) DIA(Costanti.CONFERMA, "5067", codice ,S(codice),calcolato);
                      codice="RI"+r+"021"+modulo; calcolato = Math.max(calcolato - D("RI"+r+"020"+modulo),0);
                      inserisciCampo(codice,calcolato);if (D(codice)!=calcolato) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);
                      }

                      // Column 022 is what 013 exceeds 010, floored at zero.
                      codice="RI"+r+"022"+modulo; calcolato = D("RI"+r+"013"+modulo)- D("RI"+r+"010"+modulo); if (calcolato<0) calcolato=0; inserisciCampo(codice, calcolato); if (D(codice)!=calcolato) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);

                  // Column 023 mirrors 010 using 009 minus 008, so at most one of 010 and 023 is
                  // positive.
                  codice="RI"+r+"023"+modulo; calcolato=Math.max(0,Math.round( (D("RI"+r+"009"+modulo) - D("RI"+r+"008"+modulo) ) * 0.11) ); inserisciCampo(codice,calcolato); if (Math.abs(D(codice)-calcolato)>1) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);
                  codice="RI"+r+"024"+modulo; calcolato = D("RI"+r+"022"+modulo) + D("RI"+r+"023"+modulo); if ( D(codice) > calcolato) DIA(Costanti.CONFERMA, "5028", codice ,S(codice),calcolato);
                  // Column 025 is not floored. It stays non-negative only when the bound on 024
                  // checked just above holds.
                  codice="RI"+r+"025"+modulo; calcolato = D("RI"+r+"022"+modulo) + D("RI"+r+"023"+modulo)-D("RI"+r+"024"+modulo); inserisciCampo(codice, calcolato); if (D(codice) != calcolato)  DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);


            }

              // Rows 4 and 5 have no existence check and are computed for every module. Example:
              // an amount of 2000 in column 001 gives 220 in row 4 and 250 in row 5.
              codice="RI004003"+modulo; calcolato=Math.round(D("RI004001"+modulo)*0.11); inserisciCampo(codice,calcolato);  if ( Math.abs(calcolato - D(codice)) >1  ) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);
              codice="RI005003"+modulo; calcolato=Math.round(D("RI005001"+modulo)*0.125); inserisciCampo(codice,calcolato);  if ( Math.abs(calcolato - D(codice) )>1) DIA(Costanti.CONFERMA, "1018", codice ,S(codice),calcolato);

          }

    }





    /**
     * The literal "RI" is passed to the superclass as the section code.
     */
    public QuadroRI(ContenutoDocumento docDaLiquidare, String quadroDaLiquidare) {
        super(docDaLiquidare, "RI", quadroDaLiquidare);
    }


}
