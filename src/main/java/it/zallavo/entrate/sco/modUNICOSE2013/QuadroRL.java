/*
 * Checks and recomputes the RL section of a declaration. liquidaComponente first loops over every
 * module, summing columns 002 and 003 of rows 1–2 into running totals and checking row 2 of each
 * module. It then writes those totals and the row 5–19 totals into module 1 only. After each write
 * it reads the field back and raises diagnostic 1018 with the computed value if the two differ.
 * preliquidaComponente zeroes the same five computed fields. Field codes are "RL", a 3-digit row,
 * a 3-character column and an 8-digit module; row 3, column 2, module 1 is "RL00300200000001".
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRL extends Quadro {
    
    /**
     * Field codes are built as strings and read through L/S/D. Diagnostics go through DIA with a
     * severity from InfUnico, a message code, the field, its value and a reference value.
     */
    @Override
    protected void liquidaComponente() {
        
        // Holds the non-negative difference of the row 20 totals before it is written to RL021001.
        long comodo =0;
        
        //+++++++++++++++++++++++++++++
        String mod1="00000001";
        //+++++++++++++++++++++++++++++
        
        
        
        //+++++++++++++++++++++++++++++
        // VARIABILI PER CICLI
        //+++++++++++++++++++++++++++++
        int r;
        String codice;
        String codice1;
        String codice2;
        String codice3;
        String nMod  = "";
        String nRiga = "";
        int indmod;
        //+++++++++++++++++++++++++++++
        
        
        
        long redditi           = 0;
        long ritenute          = 0;
        
        
        
        long reddTot19         = 0;
        long speseTot19        = 0;
        
        
        
        long min               = 0;
        long max               = 0;
        
        
        
        // Runs from module 1 to getNumMaxMod(). Module 3, for example, gives the suffix
        // "00000003".
        for (indmod=1;indmod<=getNumMaxMod();indmod++){
            nMod = Util.formNum(8,indmod);
            
            // Only rows 1 and 2 feed the totals, and only where the row exists in this module. The
            // sums span all modules; for instance, 500 and 700 in column 002 of two modules give
            // redditi 1200.
            for(r=1;r<3;r++){
                nRiga=Util.formNum(3,r);
                
                if (doc.dich.esisteQuadroRigaModello("RL",nRiga,nMod)){
                    
                    codice2="RL"+nRiga+"002"+nMod;
                    codice3="RL"+nRiga+"003"+nMod;
                    
                    redditi +=L(codice2);
                    ritenute+=L(codice3);
                }
            }

            
            
            //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            //  CONTROLLI
            //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

            if (L("RL002003"+nMod) > L("RL002002"+nMod)){

                codice="RL002003"+nMod;

                // Per module, the row 2 column 003 value above column 002 raises blocking
                // diagnostic 1027. Row 1 gets no such check.
                DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),"");

            }
            
        }
        
        //+++++++++++++++++++++++++++++++++++
        // FINE CICLO SUI MODULI
        //+++++++++++++++++++++++++++++++++++
        

        
        //+++++++++++++++++++++++++++++++++++
        // Totali RL003002 e RL003003
        //+++++++++++++++++++++++++++++++++++
                
        codice="RL003002"+mod1;
        // The totals live only in module 1, whatever the module count.
        inserisciCampo(codice,redditi);

        if (L(codice)!=redditi) {

            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),redditi);
        }
        
        codice="RL003003"+mod1;
        inserisciCampo(codice,ritenute);
        
        if (L(codice)!=ritenute){

            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),ritenute);

        }

        
        
        //+++++++++++++++++++++++++++++++++++
        //  CONTROLLI
        //+++++++++++++++++++++++++++++++++++
       
        for (r=5;r<20;r++){
            nRiga=Util.formNum(3,r);
            if ((r!=9) && (r!=10) && (r!=11)){     //non eseguo controlli sulle righe 9, 10, 11
                // Rows 5–19, excluding 9–11, are checked only in module 1 and only where column
                // 002 exists. Column 002 above column 001 raises 1027.
                if (doc.dich.esisteCampo("RL"+nRiga+"002"+mod1)){
                        
                    codice2="RL"+nRiga+"002"+mod1;
                    codice1="RL"+nRiga+"001"+mod1;
                        
                    if (L(codice2)>L(codice1)){
                           
                        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027",codice2,S(codice2),L(codice1));
                           
                    }
                }
            }            
        }

        
        
        if (L("RL019001"+mod1)>0){
            
            //minimo 75% del valore di RL019001
            min=Math.round(D("RL01900100000001")*0.75);
            
            //massimo 85% del valore di RL019001
            max=Math.round(D("RL01900100000001")*0.85);
            
            if (L("RL019002"+mod1)>=min-1 && L("RL019002"+mod1)>max+1){
                
            }
            
        }
        
        
        
        //+++++++++++++++++++++++++++++
        // TOTALI RIGHE 5-19
        //+++++++++++++++++++++++++++++
        
        for (r=5;r<20;r++){
            nRiga=Util.formNum(3,r);
            // This total includes rows 9–11, even though they are exempt from the check above.
            reddTot19 += L("RL"+nRiga+"001"+mod1);         // col.1
            speseTot19+= L("RL"+nRiga+"002"+mod1);     // col.2
        }
       
        codice="RL020001"+mod1;
        inserisciCampo(codice,reddTot19);
        if (L(codice)!=reddTot19){

            // These totals use CONFERMA severity, unlike the blocking RL003 totals.
            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),reddTot19);
        }        
        
        codice="RL020002"+mod1;
        inserisciCampo(codice,speseTot19);
        if (L(codice)!=speseTot19){

            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),speseTot19);
        }
        
        
        // Reads back the stored row 20 fields rather than the local sums. For example, 1200 and
        // 1000 give 200, while 1000 and 1200 give 0.
        comodo=Math.max(0,L("RL020001"+mod1)-L("RL020002"+mod1));                         
        
        codice="RL021001"+mod1;
        inserisciCampo(codice,comodo);
        if (L(codice)!=comodo){

            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),comodo);
        }        
        
        // Row 22 column 001 may not exceed the row 20 income total; the diagnostic carries that
        // total as its reference.
        if (L("RL022001"+mod1)>L("RL020001"+mod1)){
            
            DIA(((InfUnico)d.getInf()).CONFERMA,"1027","RL022001"+mod1,S("RL022001"+mod1),L("RL020001"+mod1));
            
        }
        
        
    }
    
    
    public QuadroRL(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
        // Passes "RL" as this section's code to Quadro.
        super(d,doc,"RL",quadroDaLiquidare);
    }
    
    /**
     * Sets to zero the five fields that liquidaComponente computes: RL003 columns 002/003, RL020
     * columns 001/002 and RL021 column 001.
     */
    @Override
    protected void preliquidaComponente() {
        inserisciCampo("RL00300200000001",0d);        
        inserisciCampo("RL00300300000001",0d);        
        inserisciCampo("RL02000100000001",0d);   
        inserisciCampo("RL02000200000001",0d); 
        inserisciCampo("RL02100100000001",0d); 
    }

}
