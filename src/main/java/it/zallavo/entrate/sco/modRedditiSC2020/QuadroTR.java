/*
 * Runs the TR-quadro checks on each module from 1 to getNumMaxMod(). For each module, the module
 * number is turned into a suffix by Util.formNum(8, m) and appended to every field code. Each
 * row's columns are then checked depending on which other columns or rows of that module hold
 * data. The fields codiceCampo and calcolato are shared state: each check reads the codiceCampo
 * assigned just before it, so every assignment must come before its call. The parent's postliquida
 * runs once, after the module loop.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends QuadroTRGenerale {
   
   public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
   {
      super(d, doc, quadroDaLiquidare, usaWarning);
      this.usaWarning = usaWarning;
   }

   protected void preliquidaComponente()
   {
      super.preliquidaComponente();
   }

   protected void liquidaCalcolati()
   {
      super.liquidaCalcolati();
      inizializzaVariabili();
      
   }

   protected void liquidaComponente()
   {
      // liquidaCalcolati is called directly here, so it runs before the parent component step. As
      // a result inizializzaVariabili runs twice: once inside liquidaCalcolati and once after
      // super.liquidaComponente.
      liquidaCalcolati();
      super.liquidaComponente();
      inizializzaVariabili();


      String mod = null;


      for(int m = 1; m <= getNumMaxMod(); m++)
      {

          mod = Util.formNum(8, m);

          // Rigo TR001: obbligatorietà reciproca delle colonne 2 e 3
          codiceCampo="TR001002"+mod;
          // Column 2 is checked only when column 3 holds a value, read as a string via S. The
          // reverse check below reads column 2 as a number via D.
          if(checkPresente(S("TR001003"+mod))) {
        	  	controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
          }

          codiceCampo="TR001003"+mod;
          if(checkPresente(D("TR001002"+mod))) {
        	  	controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
          }

          // Rigo TR002
          codiceCampo="TR002001"+mod;
          if(checkPresente(D("TR002002"+mod)))
        	  controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

          codiceCampo="TR002003"+mod;
          // The bound for column 3 is built from column 2 through sePositivo and round, then
          // compared with error code 7553.
          calcolato=round(sePositivo(D("TR002002"+mod)));
          controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7553",d.getInf().BLOCCANTE_NO_BP);

          // TR002004 compreso tra un quinto di TR002003 e TR002003
          codiceCampo="TR002004"+mod;
          // Column 4 is checked against the range from one fifth of column 3 up to column 3. With
          // column 3 = 1000 the bounds passed are 200.0 and 1000.0. Dividing by 5.0 keeps the
          // fraction, so 1003 gives a lower bound of 200.6.
          controllaCampoCompresoTra(false,codiceCampo,"NP","7554",d.getInf().BLOCCANTE_NO_BP,D("TR002003"+mod)/5.0,D("TR002003"+mod));

          // Rigo TR003
          codiceCampo="TR003003"+mod;
          if(isPresenteDatoNelRigo("TR003",mod))
            	controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

          codiceCampo="TR003004"+mod;
          // Columns 4 and 5 are both bounded by the same value, derived from column 1, under the
          // same error code 7555.
          calcolato=round(sePositivo(D("TR003001"+mod)));
          controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7555",d.getInf().BLOCCANTE_NO_BP);

          codiceCampo="TR003005"+mod;
          calcolato=round(sePositivo(D("TR003001"+mod)));
          controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7555",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR003007"+mod;
         // Column 7 is bounded by column 6, not by column 1, and uses its own error code 7556.
         calcolato=round(sePositivo(D("TR003006"+mod)));
         controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"7556",d.getInf().BLOCCANTE_NO_BP);

         // Rigo TR004: colonne obbligatorie se presente almeno un dato nel rigo
         codiceCampo="TR004001"+mod;
         // isPresenteDatoNelRigo is evaluated again before each column. The four columns share the
         // same condition but use different type codes: CF, N1, N1 and NP.
         if(isPresenteDatoNelRigo("TR004",mod))
            	controllaPresenza(false,codiceCampo,"CF",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR004002"+mod;
         if(isPresenteDatoNelRigo("TR004",mod))
         	controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR004003"+mod;
         if(isPresenteDatoNelRigo("TR004",mod))
         	controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR004004"+mod;
         if(isPresenteDatoNelRigo("TR004",mod))
          	controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);

         // Rigo TR005: colonne obbligatorie se presente almeno un dato nel rigo
         codiceCampo="TR005001"+mod;
         if(isPresenteDatoNelRigo("TR005",mod))
          	controllaPresenza(false,codiceCampo,"CF",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR005002"+mod;
         if(isPresenteDatoNelRigo("TR005",mod))
          	controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR005003"+mod;
         if(isPresenteDatoNelRigo("TR005",mod))
          	controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

         codiceCampo="TR005004"+mod;
         if(isPresenteDatoNelRigo("TR005",mod))
          	controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
         
         // Rigo TR011: colonne obbligatorie se presente almeno un dato nel rigo
         codiceCampo="TR011002"+mod;
         if(isPresenteDatoNelRigo("TR011",mod))
          	controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
         
         codiceCampo="TR011003"+mod;
         if(isPresenteDatoNelRigo("TR011",mod))
          	controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
         
         // Righi da TR012 a TR120: colonna 1 obbligatoria, colonne 2 e 3 alternative tra loro
         for (rigaI=12; rigaI<=120; rigaI++){
        	  	riga=getRiga(rigaI);

        		codiceCampo="TR"+riga+"001"+mod;
               if(isPresenteDatoNelRigo("TR"+riga,mod))
            	   controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
               
               codiceCampo="TR"+riga+"002"+mod;
               
               // Column 2 takes the presence check only when the row has data and column 3 is
               // absent. In every other case, including when both columns are filled, the else
               // branch calls controllaAssenzaEIns on column 2.
               if(isPresenteDatoNelRigo("TR"+riga,mod) && checkAssente(D("TR"+riga+"003"+mod)))
                   controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
               else
            	   controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
               
             codiceCampo="TR"+riga+"003"+mod;
            
             // This mirrors the column-2 rule. If only column 2 is filled, column 3 goes to the
             // else branch. If the row has data but neither column is filled, both columns take
             // the presence check.
             if(isPresenteDatoNelRigo("TR"+riga,mod) && checkAssente(D("TR"+riga+"002"+mod)))
            	   controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
             else
          	   controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
         }
       }

	 super.postliquida();
   }
}
