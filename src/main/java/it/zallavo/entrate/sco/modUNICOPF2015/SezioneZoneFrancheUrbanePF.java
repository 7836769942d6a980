/*
 * Extends the parent section's liquidation with checks and calculations on one section of a
 * declaration. Fields are read through L, D and S by codes built as quadro, a three-digit row, a
 * three-digit column and an eight-digit module, so RS28400400000001 is row 284, column 004, module
 * 1. The constructor fixes the totals row and keeps the confirmation severity. liquidaComponente
 * returns early when the section is missing; otherwise it runs the parent's liquidation and then
 * works down rows 284 to 348 in order. Along the way it writes some fields with inserisciCampo and
 * checks others against RN, LM, CR and RP values, reporting through DIA. Later steps reuse totals
 * and taxes computed earlier in the same call, and the call ends by apportioning the first four
 * rows of each module.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.sco.calcolo2015.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2014.SezioneZoneFrancheUrbane;

public class SezioneZoneFrancheUrbanePF extends SezioneZoneFrancheUrbane{	

	/**
	 * Severity passed to DIA by the confirmation-level checks; taken from the constructor's
	 * conferma argument.
	 */
	int rc_conferma=0;
	 /**
	  * The totals row sits four rows after the first row, so a first row of 280 gives row 284,
	  * whose fields are read by literal code further down.
	  */
	 String nRigaTotali=Util.formNum(3,this.primaRiga+4);
 public SezioneZoneFrancheUrbanePF(Trace TracciatoDich, ContenutoDocumento Documento, String nome_sezione,
		long num_moduli_max, int prima_riga, int template,String colonna_totale_reddito_esente,
		int bloccante,int conferma){
	super(TracciatoDich,Documento, nome_sezione,num_moduli_max,  prima_riga, template,colonna_totale_reddito_esente,bloccante);				
	rc_conferma=conferma;
	// Recomputed from prima_riga because the field initializer runs before this constructor body,
	// reading primaRiga as the parent left it.
	nRigaTotali=Util.formNum(3,prima_riga+4);
	codice_fiscale="006";
 }

 @Override
 protected void liquidaComponente() {
	
	  String codice=null;
	
      // Nothing runs, not even the parent's liquidation, unless an RS section between 280 and 348
      // exists.
      if (!doc.esisteSezione("RS",280,348)) return;
	// Assigned once, further down, and then used to switch the lower-bound checks on rows 301,
	// 303, 304, 305, 326 and 334.
	final boolean presenza_perdite_semplificata; 																		
	   
	   // The parent's liquidation runs before any of the checks below.
	   super.liquidaComponente();
	   
	    // Each used column of the totals row needs its matching quadro: columns 001 and 006 need
	    // RF, 002 and 007 need RG, and 003, 008 and 009 need RH. A field present without its
	    // quadro is reported.
	    codice=quadro+nRigaTotali+"001"+"00000001";
		if (!doc.esisteQuadro("RF")&&doc.esisteCampo(codice))	            																		
	        DIA(d.getInf().BLOCCANTE_NO_BP,"5886",codice,S(codice));
		
		codice=quadro+nRigaTotali+"002"+"00000001";
		if (!doc.esisteQuadro("RG")&&doc.esisteCampo(codice))	            																		
		    DIA(d.getInf().BLOCCANTE_NO_BP,"5887",codice,S(codice));
		
		codice=quadro+nRigaTotali+"003"+"00000001";
		if (!doc.esisteQuadro("RH")&&doc.esisteCampo(codice))	            																		
	        DIA(d.getInf().BLOCCANTE_NO_BP,"5888",codice,S(codice));
		
		
		codice=quadro+nRigaTotali+"006"+"00000001";
		if (!doc.esisteQuadro("RF")&&doc.esisteCampo(codice))	            																		
	        DIA(d.getInf().BLOCCANTE_NO_BP,"5886",codice,S(codice));
		
		codice=quadro+nRigaTotali+"007"+"00000001";
		if (!doc.esisteQuadro("RG")&&doc.esisteCampo(codice))	            																		
		    DIA(d.getInf().BLOCCANTE_NO_BP,"5887",codice,S(codice));
		
		codice=quadro+nRigaTotali+"008"+"00000001";
		if (!doc.esisteQuadro("RH")&&doc.esisteCampo(codice))	            																		
	        DIA(d.getInf().BLOCCANTE_NO_BP,"5888",codice,S(codice));
		
		codice=quadro+nRigaTotali+"009"+"00000001";
		if (!doc.esisteQuadro("RH")&&doc.esisteCampo(codice))	            																		
	        DIA(d.getInf().BLOCCANTE_NO_BP,"5888",codice,S(codice));
		
		   // True when either column 007 or column 009 of row 284 is present; their values are
		   // subtracted from the lower bound of row 301 below.
		   presenza_perdite_semplificata=doc.esisteCampo("RS28400700000001")||doc.esisteCampo("RS28400900000001");	
      	
		// Without presenza_perdite_semplificata, row 301 may not fall below RN001 column 005.
		codice=quadro+"301001"+"00000001";
    	 long calcolato=L("RN00100500000001");
    	 if (!presenza_perdite_semplificata  &&L(codice)<calcolato){																		
    	        DIA(rc_bloccante,"5909",codice,S(codice), Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice} ,"5889");
    	 }
    	 
    	 
    	 
    	 // This bound applies whatever the flag, at CONFERMA level.
    	 calcolato=L("RS28400400000001");
		    if (L(codice)<calcolato) {
    		     DIA(d.getInf().CONFERMA,"4311",codice,S(codice),calcolato);	
    	 }

    	 // With the flag, the lower bound becomes RN001 column 005 minus row 284 columns 007 and
    	 // 009, floored at zero. Example: 1000 - 300 - 200 gives 500, and 1000 - 800 - 400 gives
    	 // 0.
    	 calcolato=L("RN00100500000001")-
				 L("RS28400700000001")-
				 L("RS28400900000001");	
         
    	 if (calcolato<0) calcolato=0;
		    if (presenza_perdite_semplificata  &&L(codice)<calcolato) {																		
   	     DIA(rc_conferma,"5902",codice,S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[]{codice},"5882");
        }
    	
   	 
   	 
   	    codice=quadro+"303001"+"00000001";
		// totale_deduzioni and reddito_noZFU are kept for the row 284 column 005 calculation
		// below.
		long totale_deduzioni=L("RN00200100000001")+L("RN00300100000001");
		
		long reddito_noZFU= L("RS30100100000001")-
							L("RS28400400000001");
	    if (reddito_noZFU<0) reddito_noZFU=0;
	   
	    // Row 303 is the smaller of the deductions and the floored income. Example: deductions
	    // 400, row 301 1000, row 284 column 004 800 gives an income of 200, so the result is 200.
	    calcolato=(Math.min(totale_deduzioni, reddito_noZFU)) ;
		
	    inserisciCampo(codice,calcolato);
    	 controllaUguaglianza(codice,calcolato,rc_conferma);
    	 // The stored row 303 may not exceed the total deductions unless the flag is set.
    	 if (!presenza_perdite_semplificata  &&L(codice)>totale_deduzioni){																		
   	        DIA(rc_bloccante,"5904", codice, S(codice), Util.format(totale_deduzioni), d.getInf().getNomeModello(), new String[]{codice}, "5884");
   	 }
    	 
    	 codice=quadro+"304001"+"00000001";
    	 calcolato=L("RS30100100000001")
					-L("RS30300100000001");	
    	 // RN001 column 002 widens the allowed range upward. Example: row 301 1000, row 303 200
    	 // and RN001 column 002 50 allow 800 to 850.
    	 long limiteSup= L("RS30100100000001")+L("RN00100200000001")-L("RS30300100000001");	

    	 // With a zero in RN001 column 002 the range shrinks to one value, so the field is written
    	 // and checked for equality at blocking level. Otherwise only the two bounds are checked.
    	 if (L("RN00100200000001")==0) {
    		  inserisciCampo(codice,calcolato);
    		  controllaUguaglianza(codice,calcolato,rc_bloccante);	 
    	 }else{
    		 	     		   
    	       if (L(codice)<calcolato) {																		
    		   DIA(rc_bloccante,"4099",codice,S(codice),calcolato);
    	       }
    			 
    		   if (L(codice)>limiteSup) 																		
    			    DIA(rc_bloccante,"4365",codice,S(codice),limiteSup);
    		  
    	 }
    	
    	 
    	
    	 
    	 // Row 304 is also checked against RN004 column 001 unless the flag is set.
    	 calcolato=L("RN00400100000001");
    	 if (!presenza_perdite_semplificata  &&L(codice)<calcolato){																		
    	        DIA(rc_bloccante,"5909",codice,S(codice), Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice} ,"5889");
    	 }
    	 
    	 
    	      	 
    		 codice=quadro+"305001"+"00000001";		
    		 
    		 // w stays 0 and its tax stays 0 when module 1 has no row 037, so row 305 then becomes
    		 // the bracket tax on row 304 alone.
    		 long w=0;
    		 long imposta_Lorda_w=0;
    		 DatiImpostaLorda il=new DatiImpostaLorda();
    		 if (doc.esisteQuadroRigaModello(quadro,"037","00000001")){
    		  // w is the row 037 column 010 amount above row 284 column 004, limited by RN001
    		  // column 005 plus row 037 column 013 less the same amount, and floored at zero. The
    		  // next line caps it at column 013 and adds column 012.
    		  w=Math.max(0,
    				  Math.min(L("RS03701000000001")-L("RS28400400000001"),
    						   L("RN00100500000001")+L("RS03701300000001")-L("RS28400400000001")));
    		  w=Math.min(w,L("RS03701300000001"))+L("RS03701200000001");
    		  imposta_Lorda_w=Math.round(il.liquidaImpostaDaScaglioni(w));   		  	   
    		 }
    		 
    		 // Row 304 is taxed on top of w: the tax on w is taken away from the tax on their sum,
    		 // so only the part due to row 304 remains.
    		 long imposta_Lorda_x=Math.round(il.liquidaImpostaDaScaglioni(L("RS30400100000001")+w));
    		 
    		 calcolato=imposta_Lorda_x-imposta_Lorda_w; 
    		 // The result never falls below RN005 column 001.
    		 calcolato=Math.max(calcolato,L("RN00500100000001")) ;
    		 inserisciCampo(codice,calcolato);		
    		 controllaMoltiplicazione(codice,calcolato,rc_conferma);	
    		
    	 
    		
    		 
    		 // The stored row 305 is checked against the same RN005 floor unless the flag is set.
    		 calcolato=L("RN00500100000001");
    		 if (!presenza_perdite_semplificata  &&L(codice)<calcolato){																		
    		         DIA(rc_bloccante,"5909",codice,S(codice), Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice} ,"5889");
    		 }
    		 
    		 
    		 codice=quadro+"284005"+"00000001";
    	 
    		 // A is the part of row 304 above row 301 minus row 303, which is the RN001 column 002
    		 // margin allowed above. Example: 1000 - 200 = 800 against 850 stored gives 50.
    		 long A=L(quadro+"304001"+"00000001")-(L(quadro+"301001"+"00000001")-L(quadro+"303001"+"00000001"));
    		 // Example: an income of 200 with deductions of 400 gives 0, plus A of 50, so 50 is
    		 // taxed on top of w in the same way as row 305.
    		 long Reddito_Imponibile_Senza_ZFU=Math.max(reddito_noZFU-totale_deduzioni,0)+A;
    		 long imposta_Lorda_k=Math.round(il.liquidaImpostaDaScaglioni(Reddito_Imponibile_Senza_ZFU+w));
    		 long Imposta_Lorda_Senza_ZFU=imposta_Lorda_k -imposta_Lorda_w;
    		 
    		 // Row 284 column 005 is the part of the row 305 tax beyond the tax computed on this
    		 // income. Imposta_Lorda_Senza_ZFU is reused for the row 335 bound.
    		 calcolato=L("RS30500100000001")- Imposta_Lorda_Senza_ZFU;
    		 inserisciCampo(codice,calcolato);		
    	 	 controllaUguaglianza(codice,calcolato,rc_conferma);	
    		
		
 				    
      	
	calcolato=L("RN00800100000001");	
    		
   	 codice=quadro+"308001"+"00000001";	
	 if (L(codice)>calcolato)																		
 		DIA(rc_bloccante,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	
	 // Row 322 column 001 is read here before it is recalculated further down, so this bound uses
	 // the value held at this point.
	 calcolato=L("RS32200100000001");

	 if (L(codice)>calcolato)																		
		    DIA(rc_bloccante,"5883",codice,S(codice),calcolato);
	 
	
	
	 
	 codice=quadro+"322001"+"00000001";	
	 
	 // capienza1 is the row 305 tax left after row 284 column 005, floored at zero. Example: 900 -
	 // 300 gives 600.
	 long capienza1=L(quadro+"305001"+"00000001")-L(quadro+"284005"+"00000001");
	 if (capienza1<0) capienza1=0;
	 // When the comparison holds, row 322 takes the smaller of RN022 column 001 and the room;
	 // otherwise it takes the room itself.
	 if (capienza1>=L("RN022001"))  
 	      calcolato=Math.min(L("RN02200100000001"), capienza1)	;
	 else	    
		 calcolato= capienza1; 	      
	 
	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,rc_conferma);
	
	 calcolato=L("RN02200100000001");		
	  if (L(codice)>calcolato)																		
      DIA(rc_bloccante,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	 
	
   codice=quadro+"325001"+"00000001";	  
	 // What row 322 leaves of capienza1 is the room for row 325, filled in the same way from
	 // RN025. Example: 600 - 200 gives 400.
	 long capienza2=capienza1-L(quadro+"322001"+"00000001");
	 if (capienza2<0) capienza2=0;
	 
	 if (capienza2>=L("RN025001")) 
 	      calcolato=Math.min(L("RN02500100000001"), capienza2);
	 else
		 calcolato=capienza2;
	 
	 inserisciCampo(codice,calcolato);
	 controllaUguaglianza(codice,calcolato,rc_conferma);

	
	 calcolato=L("RN02500100000001");		
	  if (L(codice)>calcolato)																		
     DIA(rc_bloccante,"5904",codice,S(codice),Util.format(calcolato) , d.getInf().getNomeModello(),new String[]{codice},"5884");
	 
	
codice=quadro+"326001"+"00000001";	

// Row 326 is what row 305 leaves after rows 322 and 325, floored at zero. Example: 900 - 200 - 100
// gives 600.
calcolato=L(quadro+"305001"+"00000001")
			-L(quadro+"322001"+"00000001")
			-L(quadro+"325001"+"00000001");
if (calcolato<0) calcolato=0;
	
inserisciCampo(codice,calcolato);
controllaUguaglianza(codice,calcolato,rc_conferma);

	
	 calcolato=L("RN02600200000001");		
	  if (!presenza_perdite_semplificata  &&L(codice)<calcolato)																		
     DIA(rc_bloccante,"5909",codice,S(codice),Util.format(calcolato) , d.getInf().getNomeModello(),new String[]{codice},"5889");
	 
	
 codice=quadro+"334001"+"00000001";	
	 
    DatiComuniIrpef qr=new DatiComuniIrpef(doc,"RN");
    // The starting lower bound for row 334 is the value returned by getDifferenza for ASSISTENZA
    // over the RN quadro.
    calcolato=qr.getDifferenza(d.getInf().ASSISTENZA);
    qr=null;
    	
    
   	  if (!presenza_perdite_semplificata  &&L(codice)<calcolato)																		
	     DIA(rc_bloccante,"5909",codice,S(codice),Util.format(calcolato) , d.getInf().getNomeModello(),new String[]{codice},"5889");
	   
   	  // The second bound moves the first by the gap between row 326 and RN026 column 002, and it
   	  // is reported at the confirmation level.
   	  calcolato+= L("RS32600100000001")-L("RN02600200000001");
     
   	  if (!presenza_perdite_semplificata  &&L(codice)<calcolato) 																		
	     DIA(rc_conferma,"5909",codice,S(codice),Util.format(calcolato) , d.getInf().getNomeModello(),new String[]{codice},"5889");
	   
   	  calcolato=L(quadro+"326001"+"00000001");		
      // A row 334 above row 326 only raises a warning.
      if (L(codice)>calcolato)																		
       DIA(d.getInf().WARNING_CONTROLLI,"1027",codice,S(codice),calcolato);
	 	
        
	 codice=quadro+"335001"+"00000001";
	 // The upper bound for row 335 is the tax without the relief, less rows 322 and 325 and RN033
	 // column 004, floored at zero. The same bound is reported if row 335 is filled while quadro
	 // RU is absent.
	 calcolato=Imposta_Lorda_Senza_ZFU
	 			-L(quadro+"322001"+"00000001")
	 			-L(quadro+"325001"+"00000001")
	 			-L("RN03300400000001");	
	 if (calcolato<0) calcolato=0;
	 if (L(codice)>calcolato)																		
		 DIA(rc_conferma,"1027",codice,S(codice),calcolato);
	
	 
	  if (!doc.esisteQuadro("RU") && doc.esisteCampo( codice)) 																		
	     DIA(rc_bloccante,"5905",codice,S(codice), Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice} ,"5885");
	     
	    // Each column of row 347 and row 348 is capped by its matching RN value, apart from
	    // columns 006 and 009, which are built from CR and RP modules.
	    codice=quadro+"347001"+"00000001";	 	    
	    calcolato=L("RN02300100000001");
	    
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
		    
	    codice=quadro+"347002"+"00000001";
	    calcolato=L("RN02400100000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
    
	    codice=quadro+"347003"+"00000001";
	    calcolato=L("RN02400200000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	    
	    codice=quadro+"347004"+"00000001";
	    calcolato=L("RN02400300000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	   
	    codice=quadro+"347005"+"00000001";
	    calcolato=L("RN02400400000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	    
	    codice=quadro+"347006"+"00000001";
	    	 // The cap for column 006 starts at minus LM012 column 005 and adds CR010 columns 004
	    	 // and 005 of every CR module.
	    	 calcolato=-L("LM01200500000001");	    	 
	    	 for(int k=1;k<=doc.dich.maxModuliDaQuadro("CR");k++){
	    		 String mioModello=Util.formNum(8,k);	    	 
	    		 calcolato+=L("CR010005"+mioModello)+
	    		 			L("CR010004"+mioModello);
	    	 }
	    
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_bloccante,"1027",codice,S(codice),calcolato);
	  
	    codice=quadro+"347007"+"00000001";
	    calcolato=L("RN02000200000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	    
	    codice=quadro+"347008"+"00000001";
	    calcolato=L("RN02100200000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");

	    codice=quadro+"347009"+"00000001";	    
	    long casella5=0;
	    // Only RP modules whose row 026 column 001 equals 5 count. Example: values 5, 2 and 5 with
	    // column 002 amounts 100, 200 and 300 give 400.
	    for(int k=1;k<=doc.dich.maxModuliDaQuadro("RP");k++){
	    	 String mioModello=Util.formNum(8,k);	    	
	    	 if (L("RP026001"+mioModello)==5)
	    		 casella5+=L("RP026002"+mioModello);	    	
	    }
	    calcolato=casella5;
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_bloccante,"1027",codice,S(codice),calcolato);
	    
	    
	    codice=quadro+"347010"+"00000001";
	    calcolato=L("RN03000200000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	    
	    
	    codice=this.quadro+"348001"+"00000001";
	    calcolato=L("RN04800100000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	    
	    codice=this.quadro+"348002"+"00000001";
	    calcolato=L("RN04800200000001");
	    if (L(codice)>calcolato)																		
	    	  DIA(rc_conferma,"5904",codice,S(codice),Util.format(calcolato), d.getInf().getNomeModello(),new String[]{codice},"5884");
	
    // Row apportioning runs last, after every total read above.
    calcolaAgevolazioneRiga();
   
 }
 
	/**
	 * Performs no checks for this section.
	 */
	protected void controlliParticolari( String nRiga,String modulo) {
	
 }	

 /**
  * Covers the four rows from primaRiga, which stop just before the totals row, in each module up
  * to getNumMaxMod.
  */
 void calcolaAgevolazioneRiga()	{
    
	 long   calcolato=0;	
	 String codiceCampo=null;	
	 
	
	 for(int j=1;j<=getNumMaxMod();j++){
		 String modulo=Util.formNum(8,j);
		   for(int i=0;i<4;i++){
			 String nRiga=Util.formNum(3,primaRiga+i);
			 
			 codiceCampo=quadro+nRiga+"007"+modulo;
			
		     // Shares the total in column 005 of the totals row among the lines in proportion to
		     // each line's column 005 over the totals column 004. Example: line 300, total 1200,
		     // share 600 gives 150. A zero in column 004 leaves no total to share, so the line
		     // gets 0.
		     calcolato=L(quadro+nRigaTotali+"004"+"00000001")==0 ? 0 : Math.round(D(quadro+nRiga+"005"+modulo)
									/	L(quadro+nRigaTotali+"004"+"00000001")
										*D(quadro+nRigaTotali+"005"+"00000001"));
			
	         inserisciCampo(codiceCampo,calcolato);
 								
   	         controllaMoltiplicazione(codiceCampo,calcolato,d.getInf().BLOCCANTE_NO_BP); 	       
	
	 
    	 
    				           
    	// Column 009 is built from column 008 and column 007 through getValoreSePositivo. It runs
    	// after column 007 has been inserted, so it reads the newly apportioned value.
    	codiceCampo=quadro+nRiga+"009"+modulo;
   	 calcolato=
     	 getValoreSePositivo(
     			  L(quadro+nRiga+"008"+modulo)
   	             -
   	             L(quadro+nRiga+"007"+modulo)
   	                                              );
   	 inserisciCampo(codiceCampo,calcolato);
   	 controllaUguaglianza(codiceCampo,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
      }
 }
 				     				     				 				
}
