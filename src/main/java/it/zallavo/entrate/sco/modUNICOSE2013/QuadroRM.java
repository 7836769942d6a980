/*
 * Recomputes and checks quadro RM of the declaration. preliquidaComponente zeroes the row 10
 * results of module 1 and rows 11-12 column 4 of every module. liquidaComponente then walks each
 * module up to getNumMaxMod, checking rows 1-3, 5, 6-9 and 11-12, writing computed columns back
 * with inserisciCampo and reporting differences through DIA. After the module loop it writes row
 * 10 of module 1. In this code, "1016" flags a zero field, "1018" a field that differs from its
 * computed value, and "1027" a value above its limit.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Checks and recomputes quadro RM: rows 1-3 and 6-9 in each module, the sum of rows 6-9 column 6
 * into row 10, and rows 11-12 column 4.
 */
public class QuadroRM extends Quadro {
    
    /**
     * Per-row results are written into their own module, while mioRM1001 runs across every module,
     * so row 10 is written only after the module loop ends.
     */
    @Override
    protected void liquidaComponente() {
        
        String mod1="00000001";

        //+++++++++++++++++++++++++++++
        // VARIABILI PER CICLI
        //+++++++++++++++++++++++++++++
        int r;
        String codice;
        String nMod  = "";
        String nRiga = "";
        int mm;
        //+++++++++++++++++++++++++++++
        
        
        
        double mioCol5         = 0;
        
        // Column 4 of the current row among rows 6-9; each row overwrites it.
        double RMnnn004Calc    = 0;
        
        // Percentage for column 3 of rows 6-9. It depends only on module-1 RN fields, so every row
        // and module gets the same value.
        double RMnnn003Calc    = 0;
        
        // Column 6 of the current row among rows 6-9, kept as a whole number because it is built
        // from L values.
        long RMnnn006Calc      = 0;
        
        // Running total for RM010001 over all modules.
        long mioRM1001         = 0;
        
        
        
	    //+++++++++++++++++++++++++++++++++++
        //  INIZIO CICLO SUI MODULI
        //+++++++++++++++++++++++++++++++++++
    
        for (mm=1;mm<=getNumMaxMod();mm++){

    	    nMod=Util.formNum(8,mm);
    	          	    

    	    // Rows 1 to 3 inclusive, unlike the exclusive bounds used for rows 11-12.
    	    for(r=1;r<=3;r++){
    	    nRiga=Util.formNum(3,r);
    	  
    
                // Column 5 is reset before the presence check, so rows absent from a module are
                // left at zero.
                inserisciCampo("RM"+nRiga+"005"+nMod,0d);
            
                if (doc.dich.esisteQuadroRigaModello("RM",nRiga,nMod)){
    	        
    	            //+++++++++++++++++++++++++++++++++++
                    //   CONTROLLI
                    //+++++++++++++++++++++++++++++++++++
                
                    if (S(codice="RM"+nRiga+"001"+nMod).equals("0")){
                        
                        // Column 1 is compared as text, so only a stored value of exactly "0" is
                        // reported; rows 6-9 trim the text first.
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");        
                    }   
            
                if (L(codice="RM"+nRiga+"002"+nMod)==0){
                    
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");          
                    }

                if (L(codice="RM"+nRiga+"003"+nMod)==0){
    	          
    	            DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");          
    	          }
    	          
                // Reported only when both column 4 and column 6 are zero.
                if (D(codice="RM"+nRiga+"004"+nMod)==0 && D("RM"+nRiga+"006"+nMod)==0){
   
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");          
                }
    
    
                    // Column 6 equal to 1 forces column 5 to 0; otherwise it is col.3 × col.4 /
                    // 100 rounded, e.g. 1000 × 20 gives 200.
                    if (D("RM"+nRiga+"006"+nMod)!=1){
                        // The product is divided in double before Math.round, so 1234 × 15 / 100 =
                        // 185.1 becomes 185.
                        mioCol5=Math.round(D("RM"+nRiga+"003"+nMod)*D("RM"+nRiga+"004"+nMod)/100);
                    } else {
                        mioCol5=0;
                    }
                
                    // codice is reassigned here and then used by the rounding check below.
                    inserisciCampo(codice="RM"+nRiga+"005"+nMod,mioCol5);
    	    
    	            // A difference of up to 1 is accepted as rounding.
    	            if (Math.abs(D(codice)-mioCol5)>1){
                        
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),mioCol5);         
                    }
                }
            }
    	
    	
            
            //+++++++++++++++++++++++++++++++++++
            // CONTROLLI
            //+++++++++++++++++++++++++++++++++++
            
            nRiga="005";
            
            // Row 5 has no computed columns. When the row is present, only its columns 1 and 2 are
            // checked for zero.
            if (doc.dich.esisteQuadroRigaModello("RM",nRiga,nMod)){   
               
                codice="RM"+nRiga+"001"+nMod; 
                    
                if (L(codice)==0){
                    
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");
                }    
            }
            
            if (doc.dich.esisteQuadroRigaModello("RM",nRiga,nMod)){   
                
                codice="RM"+nRiga+"002"+nMod;
            
                if (L(codice)==0){
                    
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");            
                }
            }
            
          
	   
            //++++++++++++++++++++++++++++++++++ 
            // RIGHE 6-9
            //++++++++++++++++++++++++++++++++++ 
            
            for (r=6;r<=9;r++){
                // Columns 3, 4 and 6 are zeroed in every module before the presence check, so an
                // absent row ends with zeros in them.
                nRiga=Util.formNum(3,r);        
                inserisciCampo("RM"+nRiga+"003"+nMod,0d);        
                inserisciCampo("RM"+nRiga+"004"+nMod,0d);        
                inserisciCampo("RM"+nRiga+"006"+nMod,0d);
            
            
                // percentuale RN019001/RN016001, compresa tra 27 e 100
                if (D("RN016001"+mod1)>0){
                    // Ratio RN019001/RN016001 as a rounded percentage, e.g. 300/1000 gives 30; a
                    // zero divisor gives 0, which the floor then raises to 27.
                    RMnnn003Calc=D("RN019001"+mod1)/D("RN016001"+mod1)*100;
                    RMnnn003Calc=Math.round(RMnnn003Calc);
                }  else 
                    RMnnn003Calc=0;
            
            
                // The result is clamped between 27 and 100.
                RMnnn003Calc=Math.max(27d,RMnnn003Calc);
            
                // Math.max above sets the floor. Values above 100, e.g. 1500/1000 giving 150, are
                // cut to 100.
                if (RMnnn003Calc>100)
                    RMnnn003Calc=100;
        
            
        
                //+++++++++++++++++++++++++++++++++++
                // INSERIMENTO VALORE DA RM
                //+++++++++++++++++++++++++++++++++++
    
    
                    if (doc.dich.esisteQuadroRigaModello("RM",nRiga,nMod)){
            
                        // Column 3 is inserted before the check, and a difference of up to 1 from
                        // the declared value is accepted.
                        inserisciCampo("RM"+nRiga+"003"+nMod,RMnnn003Calc);
            
                if (Math.abs(D("RM"+nRiga+"003"+nMod)-RMnnn003Calc)>1){
                    
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1018","RM"+nRiga+"003"+nMod,S("RM"+nRiga+"003"+nMod),RMnnn003Calc);         
                
                }
            
            
                    // Uses the value stored in column 3 after insertion, not RMnnn003Calc
                    // directly.
                    RMnnn004Calc=Math.round(L("RM"+nRiga+"002"+nMod)*D("RM"+nRiga+"003"+nMod)/100);
            
            
                // Column 4 is col.2 × col.3 / 100 rounded, e.g. 50000 × 30 gives 15000. A
                // difference of up to 1 is accepted.
                inserisciCampo("RM"+nRiga+"004"+nMod,RMnnn004Calc);
            
                if (Math.abs(L("RM"+nRiga+"004"+nMod)-RMnnn004Calc)>1){
                    
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1018","RM"+nRiga+"004"+nMod,S("RM"+nRiga+"004"+nMod),RMnnn004Calc);        
                    
                }
            
            
            
                //+++++++++++++++++++++++++++++++++++
                    // CONTROLLI
                //+++++++++++++++++++++++++++++++++++
                
                if (S("RM"+nRiga+"001"+nMod).trim().equals("0")){
                
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RM"+nRiga+"001"+nMod,"","");        
                
                }
            
            
                if (L("RM"+nRiga+"002"+nMod)==0){
                
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RM"+nRiga+"002"+nMod,"","");        
                }
            
            
                // These checks read columns 3 and 4 after the insertions above, so they test the
                // computed values. Column 4 is zero whenever column 2 is zero or the product
                // rounds to zero.
                if (D("RM"+nRiga+"003"+nMod)==0){
                
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RM"+nRiga+"003"+nMod,"","");        
                }
            
            
                if (D("RM"+nRiga+"004"+nMod)==0){
                
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RM"+nRiga+"004"+nMod,"","");        
                }
                
            
                // Column 5 is taken as declared in rows 6-9 and may not exceed column 4. This is
                // reported as BLOCCANTE_NO_BP rather than CONFERMA.
                if (D("RM"+nRiga+"005"+nMod)>D("RM"+nRiga+"004"+nMod)){
                    
                    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RM"+nRiga+"005"+nMod,S("RM"+nRiga+"005"+nMod), D("RM"+nRiga+"004"+nMod));
                
                }   
            
            
            
                // Column 6 is column 4 minus column 5, floored at zero.
                RMnnn006Calc=L("RM"+nRiga+"004"+nMod)-L("RM"+nRiga+"005"+nMod);
            
                // For example, column 4 = 15000 and column 5 = 20000 give -5000, which becomes 0.
                if (RMnnn006Calc<0)
                    RMnnn006Calc=0;
            
            
                inserisciCampo("RM"+nRiga+"006"+nMod,RMnnn006Calc);
            
            
                // No rounding tolerance applies here, unlike columns 3 and 4, because both sides
                // are whole numbers.
                if (L("RM"+nRiga+"006"+nMod)!=RMnnn006Calc){
        
                    DIA(((InfUnico)d.getInf()).CONFERMA,"1018","RM"+nRiga+"006"+nMod,S("RM"+nRiga+"006"+nMod),RMnnn006Calc);        
                
                }
                
                // Only rows 6-9 present in a module add to the row 10 total.
                mioRM1001+=L("RM"+nRiga+"006"+nMod); 
                }
            }
            
            
            
            //+++++++++++++++++++++++++++++++++++
            // RIGHE 11-12
            //+++++++++++++++++++++++++++++++++++
            for (r=11;r<13;r++){
                nRiga=Util.formNum(3,r);
                
                // The same field code serves both the insertion and the check below.
                codice="RM"+nRiga+"004"+nMod;                        
                // Column 4 is column 2 minus column 3, floored at zero, computed even when the row
                // is absent.
                long calcolato=Math.max(0,L("RM"+nRiga+"002"+nMod)-L("RM"+nRiga+"003"+nMod));     
                
                inserisciCampo(codice,calcolato);     
                
                // For example, 800 - 300 gives 500, while 300 - 800 gives 0. A mismatch is
                // reported as BLOCCANTE_NO_BP, not CONFERMA.
                if (L(codice)!=calcolato){
                    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);      
                }
            }
        }
        //+++++++++++++++++++++++++++++++++++
        // FINE CICLO SUI MODULI
        //+++++++++++++++++++++++++++++++++++
        
        
        
        inserisciCampo(codice="RM010001"+mod1,mioRM1001);   
        
        // Row 10 column 1 exists only in module 1, even though its total comes from rows 6-9 of
        // every module.
        if (L(codice)!=mioRM1001){
            
            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),mioRM1001);                
        }
        
        
        // Rows 5 and 6 split the same balance: a positive result goes to column 5, a negative one
        // to column 6 as its absolute value, e.g. -300 gives column 5 = 0 and column 6 = 300.
        long mioRM1005=Math.max(0,
                                L("RM010001"+mod1)-L("RM010002"+mod1)
                                +L("RM010003"+mod1)-L("RM010004"+mod1));
        
        
        
        // RM010001 is read here after it has been written above. Columns 2-4 of row 10 are read as
        // they stand and are never computed in this class.
        inserisciCampo(codice="RM010005"+mod1,mioRM1005);
            
        if (L(codice)!=mioRM1005){
            
            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),mioRM1005);    
            
        }
        
        
        // Math.min keeps only a negative balance. For example, a balance of 500 gives column 5 =
        // 500 and column 6 = 0.
        long mioRM1006=Math.min(0,
                                L("RM010001"+mod1)-L("RM010002"+mod1)
                               +L("RM010003"+mod1)-L("RM010004"+mod1)
                               );
        
        
        
        // Math.abs stores the negative balance as a positive amount, and the check compares
        // against that same positive value.
        inserisciCampo(codice="RM010006"+mod1,Math.abs(mioRM1006));
        
        if (L(codice)!=Math.abs(mioRM1006)){
            
            DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),Math.abs(mioRM1006));   
        }
       
    }
    
    
    /**
     * The constructor passes "RM" to Quadro as the quadro code, which the field codes in this
     * class start with.
     */
    public QuadroRM(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d,doc,"RM",quadroDaLiquidare);
    }
    
    @Override
    protected void preliquidaComponente() {
        
        // Only module 1 holds the row 10 results, so only its computed columns 1, 5 and 6 are
        // reset. Columns 2-4 are not reset.
        inserisciCampo("RM01000100000001",0d);        
        inserisciCampo("RM01000500000001",0d);        
        inserisciCampo("RM01000600000001",0d);        
        
        // Rows 11-12 column 4 are reset in every module, since liquidaComponente writes them for
        // each one.
        for (int mm=1;mm<=getNumMaxMod();mm++){
            // The module number is padded to 8 digits, the same form liquidaComponente uses in
            // field codes, e.g. module 3 gives "00000003".
            String nMod = Util.formNum(8,mm);
            
            inserisciCampo("RM011004"+nMod,0d);
            inserisciCampo("RM012004"+nMod,0d);
        }
    }        

    
}
