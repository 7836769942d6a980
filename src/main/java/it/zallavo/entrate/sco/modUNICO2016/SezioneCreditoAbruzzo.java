/*
 * Checks and recomputes a block of credit rows whose layout depends on primaRiga. For every module
 * up to getNumMaxMod it requires columns to be present, flags column 5 above 80000, and writes a
 * computed column as column 5 over column 4, or column 5 itself when a GN or TN quadro exists.
 * With primaRiga 10, row 10 is computed first in each module, and its module-1 column 5 is checked
 * at the end against totals gathered across all modules.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAbruzzo extends Sezione {

   public SezioneCreditoAbruzzo(Trace trace,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga) {
     super(trace,doc,quadro,numMaxMod,primaRiga);
   }
   
   protected void preliquidaComponente() {
   }

   protected void liquidaComponente() {  

     int off_col = 0;
     int off_riga = 0;
     // primaRiga 18 shifts every column one to the right; primaRiga 10 moves the checked row to
     // 11, since row 10 is computed on its own in the loop; any other value uses no shift.
     if(primaRiga == 18) {
       off_col = 1;
     } else if (primaRiga == 10) {
       off_riga = 1;
     }
     long totaleCreditoAbitazionePrincipale = 0;
     // Set when any module has row 10 column 2 above 1; a nonzero module-1 column 5 on row 10
     // needs it.
     boolean esisteRataPrecedente = false;
     String e3;
     String modello;
     String colonna = Util.formNum(3,6+off_col);
     // Con ASSISTENZA elimino la colonna calcolata della riga
     if(d.getInf().ASSISTENZA) {
       doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,primaRiga+off_riga),colonna);   
     }
     
     for (int indmod = 1; indmod<=this.getNumMaxMod(); indmod++) {
        modello = Util.formNum(8,indmod);

        if(primaRiga == 10) {
          e3 = Util.formNum(3,primaRiga);
          if(I(quadro+e3+"002"+modello)>1)
             esisteRataPrecedente = true;
          
          colonna = Util.formNum(3,4+off_col);
          String ko = quadro+e3+colonna+modello;
          // Column 4 is column 3 divided by 20, and five times the result goes into the total:
          // column 3 of 2000 gives 100 here and adds 500.
          double tot = (D(quadro+e3+Util.formNum(3,3+off_col)+modello))/20;
          inserisciCampo(ko, tot);
          // A gap of at most one between L(ko) and tot does not trigger code 1018.
          if (Math.abs(L(ko)-tot) > 1)
             DIA(d.getInf().BLOCCANTE_NO_BP,"1018",ko,S(ko), tot);            
          totaleCreditoAbitazionePrincipale += L(ko)*5;
        }
       
        e3 = Util.formNum(3,primaRiga+off_riga);
        if(doc.dich.esisteQuadroRigaModello(quadro,e3,modello)) {

          // Column 1 is required only in the shifted layout of primaRiga 18.
          if(off_col == 1) {
            String codice006 = quadro+e3+"001"+modello;
            if(!doc.esisteCampo(codice006))
              DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice006,"");  
          }
          
          if (d.getInf().getNomeModello().startsWith("U60") && (doc.esisteQuadro("GN") || doc.esisteQuadro("TN") || I("B18")==1 || I("B19")==1 || I("B12")==2 ))
             DIA(d.getInf().BLOCCANTE_NO_BP,"5615",quadro+e3+"001"+modello,""); 

          colonna = Util.formNum(3,3+off_col);
          String ko = quadro+e3+colonna+modello;
          if (!doc.esisteQuadro("GN") && !doc.esisteQuadro("TN") && !doc.esisteCampo(ko))
             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",ko,"");      
          colonna = Util.formNum(3,4+off_col);
          ko = quadro+e3+colonna+modello;
          if (!doc.esisteQuadro("GN") && !doc.esisteQuadro("TN") && !doc.esisteCampo(ko))
             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",ko,"");      
          colonna = Util.formNum(3,5+off_col);
          ko = quadro+e3+colonna+modello;
          if (L(ko) > 80000L)
             DIA(d.getInf().BLOCCANTE_NO_BP,"1027",ko,S(ko),80000L);   
          colonna = Util.formNum(3,6+off_col);
          ko = quadro+e3+colonna+modello;

          // Without GN or TN, column 5 of 1000 over column 4 of 4 gives 250; a zero column 4
          // leaves tot at 0.0 instead of dividing by zero.
          double tot = 0.0;
          if(doc.esisteQuadro("GN") || doc.esisteQuadro("TN")) {          
            tot = D(quadro+e3+Util.formNum(3,5+off_col)+modello);
          } else {
            // Solo se è diverso da 0, altrimenti, probabilmente, si tratta del modello U60 che nella colonna 4 può avere 0
            if(L(quadro+e3+Util.formNum(3,4+off_col)+modello)!=0)
              tot = (D(quadro+e3+Util.formNum(3,5+off_col)+modello))/D(quadro+e3+Util.formNum(3,4+off_col)+modello);

          }
          inserisciCampo(ko, tot);
          if (Math.abs(L(ko)-tot) > 1)
             DIA(d.getInf().BLOCCANTE_NO_BP,"1018",ko,S(ko), tot); 

        }
        
     }

     // Both checks read module 1 only, after every module has added to the total and to the
     // instalment flag.
     if(primaRiga == 10) {
       e3 = Util.formNum(3,primaRiga);
       colonna = "005";
       String ko = quadro+e3+colonna+"00000001";
       
       if(L(ko)>0 && !esisteRataPrecedente)
         DIA(d.getInf().BLOCCANTE_NO_BP, "4182", ko, S(ko));
       
       if(L(ko)>totaleCreditoAbitazionePrincipale)
         DIA(d.getInf().CONFERMA, "4183", ko, S(ko), totaleCreditoAbitazionePrincipale);

     }

   }  
}
