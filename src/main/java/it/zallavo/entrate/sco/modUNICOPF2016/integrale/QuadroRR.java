package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRR extends Quadro  {
  
  /**
   * Ceiling for column 022 of rows 002/003 when column 006 is positive; in section II it also
   * bounds the summed column 011 and is the base of the cap on RR006001.
   */
  final long MASSIMALE1 = 100324;
  /**
   * Ceiling for column 022 of rows 002/003 when column 006 is zero or negative.
   */
  final long MASSIMALE2 = 76872;

  /**
   * Sets the computed columns listed here to 0.0 before liquidation, so that a module or row
   * skipped by the section loops still has a defined value; covers columns 016, 017, 028 and 029
   * of rows 002-003 for every module up to getNumMaxMod, plus the module-1 totals and balances.
   */
  protected void preliquidaComponente() {
    
    // prevalorizza i seguenti campi a zero

    String modulo,riga;
    
    // Keys join the section code, a three-digit row, a three-digit column and an eight-digit
    // module, the same shape as the literal keys below; for example module 2, row 3, column 016
    // gives RR003016 followed by Util.formNum(8, 2).
    for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      for (int indriga=2; indriga<=3; indriga++) {
        riga = Util.formNum(3, indriga);
        inserisciCampo("RR" + riga+"016"+modulo,0.0);
        inserisciCampo("RR" + riga+"017"+modulo,0.0);
        inserisciCampo("RR" + riga+"028"+modulo,0.0);
        inserisciCampo("RR" + riga+"029"+modulo,0.0);
      
      }
    }
    
    inserisciCampo("RR00400100000001",0.0);
    inserisciCampo("RR00400300000001",0.0);
    inserisciCampo("RR00400400000001",0.0);
    inserisciCampo("RR00600100000001",0.0);
    
    inserisciCampo("RR00600300000001",0.0);
    
    inserisciCampo("RR00700100000001",0.0);
    inserisciCampo("RR00800100000001",0.0);
    
    inserisciCampo("RR01100100000001",0.0);
    inserisciCampo("RR01200100000001",0.0);

  }


  
  /**
   * The sections run in this fixed order and share no local state, only the document fields and
   * the two ceilings.
   */
  protected void liquidaComponente() {

    // sezione I
    liquidaSezI();    
    // sezione II
    liquidaSezII();
    // sezione III
    liquidaSezIII();

  }

  /**
   * For each module and each present row 002-003, checks the presence and consistency of columns,
   * derives the debit/credit pairs 016/017 and 028/029, and checks the credit-use columns. Each
   * row is added into four running totals, which are written to columns 001-004 of row 004 after
   * the loops.
   */
  private void liquidaSezI() {
    // Upper limit for column 010 of each row; a higher value gives 1027.
    long LIMITE_MINIMALE = 15548;
    // Two accepted rates for column 011 against column 010; the check passes if column 011 is
    // within 2 of either product.
    double ALIQUOTA1 = 0.226500;
    double ALIQUOTA2 = 0.227400;
    
    double credito = 0;
    double debito = 0;
    double comodo=0;
    double comodo_1=0;
    double TOTcredito = 0;
    double TOTcompensazione = 0;
    double TOTrimborso = 0;
    double TOTeccedenza = 0;
        
    // Counts the rows actually processed and serves as the tolerance of the row-004 total checks,
    // so each row may shift a total by at most one.
    long tolleranzaSezI = 0;
    
    String modulo,riga,quadroRiga;
    int indmod, indriga, rcAppo;
    String diagn;
    
    for (indmod=1; indmod<=getNumMaxMod(); indmod++) {
    	modulo = Util.formNum(8, indmod); 
      
    	// The first module uses BLOCCANTE_NO_BP for the 4579 and 4582 checks, while later modules
    	// pass severity 4 instead.
    	rcAppo = d.getInf().BLOCCANTE_NO_BP;
    	if (indmod>1) {
    		rcAppo = 4;
    		
    	}
    	// controllo del campo RR001001 del modulo
    	if (doc.dich.esisteQuadroRigaModello("RR002"+modulo) || doc.dich.esisteQuadroRigaModello("RR003"+modulo)) {
        	
        	// RR001001 of the module is checked only when row 002 or 003 exists in it: a missing
        	// value gives 1016, a length other than 10 gives 4121, and a first character other
        	// than 1 or 2 gives 4122 with CONFERMA.
        	if (!doc.dich.esisteCampo("RR001001"+modulo)) {
        	   DIA(d.getInf().BLOCCANTE_NO_BP,"1016","RR001001"+modulo,"","");
        	}
        	else if (S("RR001001"+modulo).length()!=10) {      		
       		 DIA(16,"4121","RR001001"+modulo,S("RR001001"+modulo),"");     		 
          }
       		else  if (!S("RR001001"+modulo).substring(0,1).equals("1") &&  
       				!S("RR001001"+modulo).substring(0,1).equals("2")){      			
	       		 DIA(d.getInf().CONFERMA,"4122","RR001001"+modulo,S("RR001001"+modulo),"");
	      	}	      

    	}
 		
       
      
      // Rows 002 and 003 are handled alike; absent rows are skipped and do not count toward
      // tolleranzaSezI.
      for (indriga=2; indriga<=3; indriga++) {
        riga = Util.formNum(3, indriga);
        if (!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) 
          continue;
        
        // Five-character prefix such as RR002, to which the column and module are appended.
        quadroRiga = quadro+riga;

        
        
        // il codice fiscale (campo 001) è obbligatorio
        boolean esisteCF = doc.dich.esisteCampo(quadro,riga,"001",modulo);
        // Column 001 is required, and only when it exists are columns 004 and 005 required, with
        // 004 not allowed to exceed 005 (4580).
        if (!esisteCF) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"001"+modulo,"","");
        } 
        // campo 002 a zero con 023 o 024 valorizzati: segnalazione in conferma
        if (S(quadroRiga+"002"+modulo).equals("0")         && 
            (D(quadroRiga+"023"+modulo) > 0 || D(quadroRiga+"024"+modulo) > 0)     ) { 
           // A column 002 equal to "0" is accepted, but it gives 1016 with CONFERMA if column 023
           // or 024 is positive.
           DIA(d.getInf().CONFERMA,"1016",quadroRiga+"002"+modulo,"","");
        }
        // Any other value of column 002 must be 17 characters long after trimming, else 4123 with
        // severity 16.
        if (!S(quadroRiga+"002"+modulo).equals("0") && S(quadroRiga+"002"+modulo).trim().length() != 17)  {
			 DIA(16,"4123",quadroRiga+"002"+modulo,S(quadroRiga+"002"+modulo).trim(),"");
		 }
        if (esisteCF) {
          if (!doc.dich.esisteCampo(quadro,riga,"004",modulo)) 
    	    DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"004"+modulo,"","");
          if (!doc.dich.esisteCampo(quadro,riga,"005",modulo)) 
        	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"005"+modulo,"","");
          else if (L(quadroRiga+"004"+modulo) > L(quadroRiga+"005"+modulo)) 
        	DIA(d.getInf().BLOCCANTE_NO_BP,"4580",quadroRiga+"004"+modulo,"","");
        } 
        // If any of 007, 008 or 009 is present, all three are required and 009 may not be lower
        // than 008.
        if (doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[] {"007","008","009"},modulo)) {
          if (!doc.dich.esisteCampo(quadro,riga,"007",modulo)) 
      	     DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"007"+modulo,"","");
          if (!doc.dich.esisteCampo(quadro,riga,"008",modulo)) 
           	 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"008"+modulo,"","");
          if (!doc.dich.esisteCampo(quadro,riga,"009",modulo)) 
        	 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"009"+modulo,"","");
          else if (L(quadroRiga+"009"+modulo) < L(quadroRiga+"008"+modulo)) 
        	  DIA(d.getInf().BLOCCANTE_NO_BP,"4580",quadroRiga+"009"+modulo,"","");
        } 

          
	       // controllo limite campo 010
        if (D(quadroRiga+"010"+modulo) > LIMITE_MINIMALE) 
          DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"010"+modulo,S(quadroRiga+"010"+modulo),LIMITE_MINIMALE);
        // se presente il campo RR001002 i campi da 010 a 013 non vanno compilati

        if (doc.dich.esisteCampo(quadro, "001", "002", modulo)) {
       
	        // When RR001002 of the module exists, each of columns 010-013 that is present gives
	        // 4579 at the rcAppo severity.
	        if (doc.dich.esisteCampo(quadro,riga,"010",modulo)) 
		       DIA(rcAppo,"4579",quadroRiga+"010"+modulo,"","");
		    if (doc.dich.esisteCampo(quadro,riga,"011",modulo)) 
			   DIA(rcAppo,"4579",quadroRiga+"011"+modulo,"","");
			if (doc.dich.esisteCampo(quadro,riga,"012",modulo)) 
			   DIA(rcAppo,"4579",quadroRiga+"012"+modulo,"","");
			if (doc.dich.esisteCampo(quadro,riga,"013",modulo)) 
			   DIA(rcAppo,"4579",quadroRiga+"013"+modulo,"","");
        }

         // controllo contributi dovuti
    	 diagn = "1018";
    	 // Under ASSISTENZA the contribution mismatch is reported as 4130 instead of 1018.
    	 if (d.getInf().ASSISTENZA) 
    	  diagn = "4130";
         // Runs only when 007, 008 and 009 are all zero. Example: column 010 of 10000 gives 2265
         // and 2274, so a column 011 of 2273 passes (1 away), while 2270 fails (5 and 4 away).
         if (L(quadroRiga+"007"+modulo) == 0 && L(quadroRiga+"008"+modulo) == 0 && L(quadroRiga+"009"+modulo) == 0) {
     		comodo = D(quadroRiga+"010"+modulo) * ALIQUOTA1;
     		comodo_1 = D(quadroRiga+"010"+modulo) * ALIQUOTA2;
     		if (Math.abs(L(quadroRiga+"011"+modulo)-comodo)>2  && Math.abs(L(quadroRiga+"011"+modulo)-comodo_1)>2)  {
     		 	DIA(d.getInf().CONFERMA,diagn,quadroRiga+"011"+modulo,S(quadroRiga+"011"+modulo),"");
     		}
    	 }

         // controllo dei campi dell' acconto                     
         if (L(quadroRiga+"012"+modulo) > 12)
        	DIA(d.getInf().CONFERMA,"1012",quadroRiga+"012"+modulo,S(quadroRiga+"012"+modulo),"");
         
         // Balance 011+012+013-014-015: a positive result goes to debit 016, otherwise its
         // absolute value goes to credit 017, so at most one is non-zero. Example:
         // 1000+200+0-300-1500 = -600 gives 016=0 and 017=600.
         comodo = L(quadroRiga+"011"+modulo) + L(quadroRiga+"012"+modulo) + L(quadroRiga+"013"+modulo) -
                  L(quadroRiga+"014"+modulo) - L(quadroRiga+"015"+modulo);
         if (comodo > 0) {
           debito=comodo;
           credito=0;
         }
         else {
           debito=0;
           credito=Math.abs(comodo);
         }
 
         // After the computed pair is passed to inserisciCampo, columns 016 and 017 are compared
         // with debito and credito, and differences above 5 give 1018.
         inserisciCampo(quadroRiga+"016"+modulo, debito);
         inserisciCampo(quadroRiga+"017"+modulo, credito);
 
         if (Math.abs(L(quadroRiga+"016"+modulo)-debito) > 5) 
       	    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadroRiga+"016"+modulo,S(quadroRiga+"016"+modulo),debito);
         if (Math.abs(L(quadroRiga+"017"+modulo)-credito) > 5) 
       	    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadroRiga+"017"+modulo,S(quadroRiga+"017"+modulo),credito);
 
         // Both 016 and 017 positive gives 4581.
         if (L(quadroRiga+"016"+modulo) > 0 && L(quadroRiga+"017"+modulo) > 0) 
           DIA(d.getInf().BLOCCANTE_NO_BP,"4581",quadroRiga+"016"+modulo,"");
         
         // contollo rimborso, compensazione o eccedenza 
         comodo = L(quadroRiga+"020"+modulo) + L(quadroRiga+"021"+modulo);
         
         // Credit 017 plus 018 minus 019 must equal rimborso 020 plus compensazione 021 within 1,
         // else 4414 on column 020.
         if (Math.abs(L(quadroRiga+"017"+modulo)+L(quadroRiga+"018"+modulo)-L(quadroRiga+"019"+modulo)-comodo)>1)  
           DIA(d.getInf().BLOCCANTE_NO_BP,"4414",quadroRiga+"020"+modulo,"","");
 
         // controllo massimale campo 022
         if (L(quadroRiga+"006"+modulo) > 0)
           comodo = MASSIMALE1;
         else
           comodo = MASSIMALE2;
         
         // comodo now holds MASSIMALE1 when column 006 is positive and MASSIMALE2 otherwise, and a
         // column 022 above it gives 1027.
         if (L(quadroRiga+"022"+modulo) > comodo)
           DIA(d.getInf().BLOCCANTE_NO_BP,"1027",quadroRiga+"022"+modulo,S(quadroRiga+"022"+modulo),comodo);
 
         // Column 022 above a positive column 003 is only a WARNING_CONTROLLI 4079; a zero 003
         // skips the check.
         if (D(quadroRiga+"022"+modulo) > D(quadroRiga+"003"+modulo) && D(quadroRiga+"003"+modulo)>0)
            DIA(d.getInf().WARNING_CONTROLLI,"4079",quadroRiga+"022"+modulo,S(quadroRiga+"022"+modulo),"");
         // A positive 024 without RR001002 in the module gives 4582 at the rcAppo severity.
         if (L(quadroRiga+"024"+modulo) > 0 && !doc.dich.esisteCampo(quadro, "001", "002", modulo))  
           DIA(rcAppo,"4582",quadroRiga+"024"+modulo,"","");
           
         // Like column 012, column 024 above 12 gives 1012 with CONFERMA.
         if (L(quadroRiga+"024"+modulo) > 12)
        	DIA(d.getInf().CONFERMA,"1012",quadroRiga+"024"+modulo,S(quadroRiga+"024"+modulo),"");         
         
         // Second balance 023+024-025-026-027, split into 028/029 with the same sign rule,
         // tolerance of 5 and 4581 check as 016/017.
         comodo = L(quadroRiga+"023"+modulo)+
                  L(quadroRiga+"024"+modulo)-
                  L(quadroRiga+"025"+modulo)-
                  L(quadroRiga+"026"+modulo)-
                  L(quadroRiga+"027"+modulo);
         if (comodo > 0) {
           debito=comodo;
           credito=0;
         }
         else {
           debito=0;
           credito=Math.abs(comodo);
         }
         
         inserisciCampo(quadroRiga+"028"+modulo, debito);
         inserisciCampo(quadroRiga+"029"+modulo, credito);
         
         if (Math.abs(L(quadroRiga+"028"+modulo)-debito) > 5) 
       	    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadroRiga+"028"+modulo,S(quadroRiga+"028"+modulo),debito);
         if (Math.abs(L(quadroRiga+"029"+modulo)-credito) > 5) 
       	    DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadroRiga+"029"+modulo,S(quadroRiga+"029"+modulo),credito);
         
         if (L(quadroRiga+"028"+modulo) > 0 && L(quadroRiga+"029"+modulo) > 0) 
           DIA(d.getInf().BLOCCANTE_NO_BP,"4581",quadroRiga+"028"+modulo,"");  
         
         // controllo crediti / rimborsi
         controlloCreditoRimborso(modulo,riga,29);
         
         
         // After columns 029-036 go through controlloCreditoRimborso, the row adds 017 and 029 to
         // credits, 030 to eccedenza, 020 and 035 to rimborso, and 021 and 036 to compensazione;
         // these feed RR004 columns 001, 002, 003 and 004.
         TOTcredito    = TOTcredito + 
           L(quadroRiga+"017"+modulo) +
           L(quadroRiga+"029"+modulo);
     
         TOTeccedenza += L(quadroRiga+"030"+modulo);
         
         TOTrimborso   = TOTrimborso + 
           L(quadroRiga+"020"+modulo) +
           L(quadroRiga+"035"+modulo);
 
         TOTcompensazione = TOTcompensazione +
           L(quadroRiga+"021"+modulo) + 
           L(quadroRiga+"036"+modulo);
         
         tolleranzaSezI++;
      } 
    }
    
       
    
    // The totals go to row 004 of module 1 and are then compared within tolleranzaSezI; with two
    // rows processed, a difference of 2 passes and 3 gives 1018.
    inserisciCampo("RR00400100000001",TOTcredito);
    inserisciCampo("RR00400200000001",TOTeccedenza);
    inserisciCampo("RR00400300000001",TOTrimborso);
    inserisciCampo("RR00400400000001",TOTcompensazione);
      
    if ( Math.abs(L("RR00400100000001") - TOTcredito) > tolleranzaSezI) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00400100000001",S("RR00400100000001"),TOTcredito);
    
    if ( Math.abs(L("RR00400200000001") - TOTeccedenza) > tolleranzaSezI) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00400200000001",S("RR00400200000001"),TOTeccedenza);
    
    // Under ASSISTENZA, a rimborso total from 1 to 10 inclusive gives a 4125 warning.
    if ( d.getInf().ASSISTENZA && L("RR00400300000001") > 0 &&  L("RR00400300000001") < 11) 
    	DIA(d.getInf().WARNING_CONTROLLI,"4125","RR00400300000001",S("RR00400300000001"));

    if ( Math.abs(L("RR00400300000001") - TOTrimborso) > tolleranzaSezI) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00400300000001",S("RR00400300000001"),TOTrimborso);
 
    if ( Math.abs(L("RR00400400000001") - TOTcompensazione) > tolleranzaSezI) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00400400000001",S("RR00400400000001"),TOTcompensazione);

  }
 
  /**
   * Checks eight consecutive columns from p = primaColonna: A = p + p+1 + p+2 - p+3 and B =
   * max(p+4 - p+5, 0). Column p+6 may not exceed A+B, p+7 may not exceed A, and their sum must
   * equal A+B within 1 (4414). Example with p=29: 029=500, 032=100, 033=50, 034=80 and the rest 0
   * gives A=400 and B=0, so 035+036 must total 400.
   */
  private void controlloCreditoRimborso(String modulo, String riga,
                                        int primaColonna) {
    long A,B,dichiarato;
    double comodo;
    String codice;
    // controlla le otto colonne a partire da primaColonna
    
    A = L(quadro+riga+Util.formNum(3,primaColonna)  +modulo)+
        L(quadro+riga+Util.formNum(3,primaColonna+1)+modulo)+
        L(quadro+riga+Util.formNum(3,primaColonna+2)+modulo)-
        L(quadro+riga+Util.formNum(3,primaColonna+3)+modulo);
    
    B = Math.max(L(quadro+riga+Util.formNum(3,primaColonna+4)+modulo)-
                 L(quadro+riga+Util.formNum(3,primaColonna+5)+modulo),0);
    
    codice = quadro+riga+Util.formNum(3,primaColonna+6)+modulo;
    comodo = A+B;
    
    if (L(codice) > comodo)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),comodo);

    codice = quadro+riga+Util.formNum(3,primaColonna+7)+modulo;

    if (L(codice) > A)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),A);

    dichiarato = L(quadro+riga+Util.formNum(3,primaColonna+6)+modulo)+
             L(quadro+riga+Util.formNum(3,primaColonna+7)+modulo);
    
    if (Math.abs(dichiarato - comodo) > 1)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4414",quadro+riga+Util.formNum(3,primaColonna+6)+modulo,Util.format(dichiarato), comodo);
  }

  /**
   * Processes row 005 of each module: it requires columns in pairs, computes column 015 from
   * column 011, and sums 011, 015 and 016 across modules. The sums feed RR006001 and RR006003,
   * whose difference is split into RR007001/RR008001, and row 008 then goes through
   * controlloCreditoRimborso from column 001.
   */
  private void liquidaSezII() {
    final double ALIQUOTA_A = 0.235;
    final double ALIQUOTA_B = 0.2772;
    long calcolato = 0;
    long tot_imponibile      = 0;
    long tot_contributi_dovuti = 0;
    long tot_acconto_versato = 0;    
    boolean esiste_rigo;    
    String codice,modulo,riga;
    int indmod,c, indcolonna;
    
    riga = "005";
    for (indmod=1; indmod<=getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      esiste_rigo = false;
      for (c=1; c<=15; c++) {
        if (doc.esisteCampo(quadro+riga+Util.formNum(3,c)+modulo)){
          esiste_rigo = true;
        }
      }
      if (!doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) continue; // prossimo modulo
      
      /* i controlli di obbligatorietà dei campi 001, 002, 012 e 013
      si fanno solo se nel rigo sono presenti campi. */
      codice = quadro+riga+"001"+modulo;
      if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
      }
      codice = quadro+riga+"002"+modulo;
      if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
      }      
      // indcolonna advances by 2, visiting the pairs 003/004, 005/006, 007/008 and 009/010; either
      // half of a pair present without the other gives 1016.
      for (indcolonna = 3; indcolonna <= 9; indcolonna++,indcolonna++) { 
         codice = quadro+riga+Util.formNum(3,indcolonna)+modulo;
         if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna+1)+modulo) && 
         !doc.dich.esisteCampo(codice)) {  
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
         }   
         codice = quadro+riga+Util.formNum(3,indcolonna+1)+modulo;
         if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna)+modulo) && 
         !doc.dich.esisteCampo(codice)) {  
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
         }   
      }
      // Summed over modules; a total above MASSIMALE1 gives 1027 with CONFERMA on module 1 after
      // the loop.
      tot_imponibile += L(quadro + riga + "011" + modulo);
      
      codice = quadro+riga+"012"+modulo;
      if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
      	DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
      }
      codice = quadro+riga+"013"+modulo;
      if (!doc.dich.esisteCampo(codice) && esiste_rigo) {
      	DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");                        
      } else if (I(codice) < I(quadro + riga + "012" + modulo)) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"4580", codice, S(codice));
      }

      
      codice = quadro+riga+"014"+modulo;
      // Column 011 without 014 is only a warning, and the rate below then falls back to
      // ALIQUOTA_B.
      if (doc.esisteCampo(quadro + riga + "011" + modulo) &&  !doc.esisteCampo(codice)) {
        DIA(d.getInf().WARNING_CONTROLLI,"1016", codice, "");
      }
      codice = quadro+riga+"015"+modulo;

      // A column 014 equal to "A" selects ALIQUOTA_A and any other value ALIQUOTA_B; the product
      // is rounded and floored at 0. Example: an 011 of 10000 gives 2350 with "A" and 2772
      // otherwise.
      if (S(quadro+riga+"014"+modulo).equals("A")) {
        calcolato = Math.round(D(quadro+riga+"011"+modulo)*ALIQUOTA_A);
      }
      else {
        calcolato = Math.round(D(quadro+riga+"011"+modulo)*ALIQUOTA_B);
      }
      if (calcolato < 0)
        calcolato = 0;  
      inserisciCampo(codice, calcolato);
  
      // Contributions due are summed from column 015 of each module and the acconto from column
      // 016.
      tot_contributi_dovuti += L(quadro+riga+"015"+modulo);

      tot_acconto_versato += L(quadro+riga+"016"+modulo);

    }
    
    if (tot_imponibile > MASSIMALE1) {
        DIA(d.getInf().CONFERMA,"1027","RR00501100000001", Util.format(tot_imponibile), MASSIMALE1);
    }
    
    riga = "006";
    
    codice = quadro+riga+"001"+"00000001";
    
    // RR006001 receives the summed contributions and is then passed to controllaUguaglianza with
    // the same total.
    inserisciCampo(codice, tot_contributi_dovuti);
    
    controllaUguaglianza(codice, tot_contributi_dovuti, d.getInf().BLOCCANTE_NO_BP);

    // The cap on RR006001 is MASSIMALE1 times ALIQUOTA_B, rounded: 100324 * 0.2772 = 27809.81, so
    // 27810; above it gives 1027 with CONFERMA.
    calcolato = Math.round(MASSIMALE1 * ALIQUOTA_B);
    
    if (L(codice) > calcolato) {
    	DIA(d.getInf().CONFERMA,"1027",codice, S(codice), calcolato);
    }
    
    codice = quadro+riga+"003"+"00000001";
    
    inserisciCampo(codice, tot_acconto_versato);
    
    controllaUguaglianza(codice, tot_acconto_versato, d.getInf().BLOCCANTE_NO_BP);
    
    // Balance RR006001 - RR006003, split by sign into debit RR007001 and credit RR008001, with a
    // tolerance of 3 and 4581 if both are non-zero.
    calcolato = L("RR00600100000001") - L("RR00600300000001");
    
    long debito = 0;
    long credito = 0;
    
    if (calcolato > 0) {
      debito=calcolato;
      credito=0;
    }
    else {
      debito=0;
      credito=Math.abs(calcolato);;
    }
    
    inserisciCampo("RR00700100000001", debito);
    inserisciCampo("RR00800100000001", credito);
    if (Math.abs(L("RR00700100000001")-debito) > 3) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00700100000001",S("RR00700100000001"),debito);
    if (Math.abs(L("RR00800100000001")-credito) > 3) 
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RR00800100000001",S("RR00800100000001"),credito);
    
    if (L("RR00700100000001") != 0 && L("RR00800100000001") != 0)  {
       DIA(d.getInf().BLOCCANTE_NO_BP,"4581", "RR00700100000001", "", "");
    }
    
    // controllo eccedenza contributo
    codice = quadro+"006002"+"00000001";         
 	String[] parametriDescErrore = new String[] {"RR007001"};    
 	
 	// RR006002 above RR007001 gives 1819 through the longer DIA call, which casts d.getInf() to
 	// InfUnico and passes UNI16, the parameter array and 4571.
 	if (L(codice) > L("RR00700100000001")) {     
      DIA(((InfUnico) d.getInf()).CONFERMA,"1819",codice, S(codice), S("RR00700100000001"), "UNI16", parametriDescErrore, "4571");      	
 	}
    
    // controlli crediti / rimborsi nel quadro RR
    riga="008";
    // Row 008 is read on module 1 only, and its columns 001-008 go through the same eight-column
    // rule as rows 002-003.
    controlloCreditoRimborso("00000001",riga,1);
  }

  /**
   * Works on module 1 of rows 013-015 and returns at once if none of them exists. It checks the
   * format of RR013001, the column pairs and month counts of rows 014 and 015, and computes 014010
   * from column 009 and the codes in the odd columns. It then derives the remaining columns of 014
   * and 015 and compares 015016 with the values from calcolaContributo.
   */
  private void liquidaSezIII() {
    long calcolato = 0;
    String riga, codice;
    final long imponibile12 = 3000;
    int rcAppo;
    
    if (!doc.dich.esisteQuadroRiga(quadro+"013") &&
    	!doc.dich.esisteQuadroRiga(quadro+"014") &&
        !doc.dich.esisteQuadroRiga(quadro+"015")) 
    	return;
    
    
	codice = quadro+"013"+"001"+"00000001";
	
	if (doc.dich.esisteQuadroRiga(quadro+"014") || 
	    doc.dich.esisteQuadroRiga(quadro+"015"))     
       	if (!doc.dich.esisteCampo(codice)) {
       		DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
       	} else if (!S(codice).matches("[0-9]{6}[A-HJ-NP-Z]{1}")) {
       		DIA(d.getInf().BLOCCANTE_NO_BP,"4293", codice.substring(0, 8), S(codice));
		}          
    
    for (int indriga=14; indriga<=15; indriga++) {
      riga = Util.formNum(3, indriga);
      
      codice = quadro+riga+"001"+"00000001";
      
      if ((doc.dich.esisteQuadroRiga(quadro+"013") ||
    	   doc.dich.esisteQuadroRiga(quadro+"014") ||
    	   doc.dich.esisteQuadroRiga(quadro+"015")) && 
    	   !doc.dich.esisteCampo(codice)) {
    	  DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
      }          

      codice = quadro+riga+"002"+"00000001";
      
      // Column 002 is required whenever column 001 of the same row exists.
      if (doc.dich.esisteCampo(quadro+riga+"001"+"00000001") && 
    	  !doc.dich.esisteCampo(codice)) {
    	DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
      }          
      

       // Checks the pairs 003/004, 005/006 and 007/008; either half present without the other
       // gives 1016.
       for (int indcolonna = 3; indcolonna <= 7; indcolonna++,indcolonna++) {
          codice = quadro+riga+Util.formNum(3,indcolonna)+"00000001";
          if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna+1)+"00000001") && 
          !doc.dich.esisteCampo(codice)) {  
        	DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
          }   
          codice = quadro+riga+Util.formNum(3,indcolonna+1)+"00000001";
          if (doc.dich.esisteCampo(quadro+riga+Util.formNum(3,indcolonna)+"00000001") && 
          !doc.dich.esisteCampo(codice)) {  
          	DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice.substring(0, 8), "");
          }   
        }
       
        // la somma dei mesi deve essere 12
        codice = quadro+riga+"002"+"00000001";
        // Adds the month columns 002, 004, 006 and 008; a positive sum other than 12 gives 4294,
        // while a sum of 0 passes. Example: 6 + 6 passes and 6 + 4 fails.
        calcolato = I(quadro+riga+"002"+"00000001") + I(quadro+riga+"004"+"00000001") + I(quadro+riga+"006"+"00000001") + I(quadro+riga+"008"+"00000001");

		if (calcolato > 0 && calcolato != 12) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4294",codice.substring(0, 8), Util.format(calcolato));
		}       
    }
    	

    // il campo 009 non può essere inferiore alla somma dei redditi
    riga="014";
    codice = quadro+riga+"009"+"00000001";        
    
    // Lower bound for 014009: fixed fields of RE, RH, LM and RL minus RL015002, plus RL001002 of
    // every RL module, floored at 0; a lower 014009 gives 4295 with severity 4.
    calcolato = L("RE02300100000001") +
                L("RH01500100000001") +
                L("LM00600100000001") +
                L("LM03400100000001") + 
                L("RL01500100000001") - 
                L("RL01500200000001");
    
    for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      String modello = Util.formNum(8, indmod);
      calcolato += L("RL001002"+modello);
    }
    if (calcolato < 0) 
      calcolato = 0;
    if (L(codice) < calcolato) {
      DIA(4,"4295",codice.substring(0, 8), Util.format(calcolato));
    }
    
    // calcolo del campo 010 in base al reddito e ai mesi indicati
    
    long limite = 152650;
    
    calcolato = 0;
    
    double imposta = 0;
    double imponibile1=0,imponibile2=0;
    // Column 009 is split at limite: up to 152650 goes into imponibile1 and the excess into
    // imponibile2. Example: 200000 gives 152650 and 47350.
    if (L(quadro+riga+"009"+"00000001")<limite) {
    	imponibile1 = L(quadro+riga+"009"+"00000001");
    } else {
    	imponibile1 = limite;
    	imponibile2 = L(quadro+riga+"009"+"00000001")-limite;
    	
    }
    
    // Odd columns 001-007 hold codes and the following even column holds months, and each
    // recognised code adds a month-weighted share at its rate pair; unrecognised codes add
    // nothing. Example on 100000: P for 12 months adds 14000, and N1 for 6 months adds 100000 *
    // 0.035 * 6 / 12 = 1750.
    for (int indcolonna=1; indcolonna<=7; indcolonna++,indcolonna++) {
      codice = quadro+riga+Util.formNum(3, indcolonna)+"00000001";
      if (S(codice).equals("IO") ||
          S(codice).equals("P") ||
    	  S(codice).equals("C") ||
    	  S(codice).equals("PL")
    	 ) {
        imposta += (imponibile1* 0.14  + imponibile2*0.035) * D(quadro+riga+Util.formNum(3, indcolonna+1)+"00000001")/12;
      }
      else if (S(codice).equals("N1") ||
    	       S(codice).equals("C1")
    	  ){
        imposta += (imponibile1 * 0.035 + imponibile2*0.00875) * D(quadro+riga+Util.formNum(3, indcolonna+1)+"00000001")/12;
      }
      else if (S(codice).equals("N2") ||
    		   S(codice).equals("C2")
      ) {
        imposta += (imponibile1 * 0.07  + imponibile2*0.0175) * D(quadro+riga+Util.formNum(3, indcolonna+1)+"00000001")/12;
      }
    }
    
    // The unrounded imposta goes to 014010 and is checked with controllaMoltiplicazione at
    // CONFERMA.
    codice = quadro+riga+"010"+"00000001";
    inserisciCampo(codice, imposta);
    controllaMoltiplicazione(codice, imposta, d.getInf().CONFERMA);
   
    // controllo massimale campo 012
    codice = quadro+riga+"012"+"00000001";
    // Default cap of 3000 on 014012 at blocking severity. When 003, 005 and 007 are all absent,
    // severity drops to CONFERMA and the cap follows code 001: PL or N2 gives 1500, N1 gives 750,
    // and codes starting with C give 0.
    calcolato = imponibile12;   
    rcAppo = d.getInf().BLOCCANTE_NO_BP;
	if (!doc.esisteCampo(quadro+riga+"003"+"00000001") &&
	    !doc.esisteCampo(quadro+riga+"005"+"00000001") &&
	    !doc.esisteCampo(quadro+riga+"007"+"00000001")) {
		   rcAppo = d.getInf().CONFERMA;
		   if (S(quadro+riga+"001"+"00000001").equals("PL") ||
		       S(quadro+riga+"001"+"00000001").equals("N2")) {		  
			   calcolato = imponibile12 / 2;
      	     }
         else if (S(quadro+riga+"001"+"00000001").equals("N1")) {
		   calcolato = imponibile12 / 4;
         }
         else if (S(quadro+riga+"001"+"00000001").startsWith("C")) {
           calcolato = 0;
         } 
	  }
	  if (L(codice) > calcolato)      	
	   	 DIA(rcAppo,"1027", codice.substring(0, 8), S(codice), calcolato);
      
    codice = quadro+riga+"013"+"00000001";
        
    // 014013 = 010 - 011 - 012, floored at 0.
    calcolato = L(quadro+riga+"010"+"00000001")-
                L(quadro+riga+"011"+"00000001")-
                L(quadro+riga+"012"+"00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato); 
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    
	// controllo campo 014
    codice = quadro+riga+"014"+"00000001";
        
    // Expected 014014 is 0 if any code column starts with C, else 17; a mismatch uses rcAppo, so
    // its severity follows the 012 check above.
    if (S(quadro+riga+"001"+"00000001").startsWith("C") || 
        S(quadro+riga+"003"+"00000001").startsWith("C") ||
        S(quadro+riga+"005"+"00000001").startsWith("C") ||
        S(quadro+riga+"007"+"00000001").startsWith("C")) {                         	
      calcolato = 0;
    } else {
      calcolato = 17;
    }
     if (L(codice) != calcolato)  
        	DIA(rcAppo,"1019", codice.substring(0, 8), S(codice), calcolato);
     
    // rigo 015
    riga="015";
    codice = quadro+riga+"009"+"00000001";        
    
    // 015009 = 010 + 012, checked at CONFERMA only.
    calcolato = L(quadro+riga+"010"+"00000001") +
                L(quadro+riga+"012"+"00000001");
    
    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
    
    calcolato = 0;
    
    // Sum of VE050001 over all VE modules; when B11 is 1, a 015009 below it gives 4296 with
    // severity 4.
    for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("VE"); indmod++) {
        String modello = Util.formNum(8, indmod);
        calcolato += L("VE050001"+modello);
    }
    if ((I("B11") == 1) && (L(codice) < calcolato)) 
        DIA(4,"4296", codice.substring(0, 8), S(codice), calcolato);
    
    
    codice = quadro+riga+"011"+"00000001";
    
    calcolato = L(quadro+riga+"010"+"00000001");
    
    // Column 011 may not exceed 010, and likewise 013 may not exceed 012 (4279).
    if (L(codice) > calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4279", codice.substring(0, 8), S(codice), calcolato);
    
    codice = quadro+riga+"013"+"00000001";
    
    calcolato = L(quadro+riga+"012"+"00000001");
    
    if (L(codice) > calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4279", codice.substring(0, 8), S(codice), calcolato);
    
    
    codice = quadro+riga+"014"+"00000001";         
    // Columns 014 and 015 of row 015 are the differences 010-011 and 012-013, each floored at 0.
    calcolato = L(quadro+riga+"010"+"00000001") - L(quadro+riga+"011"+"00000001");
    
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    codice = quadro+riga+"015"+"00000001";         
    calcolato = L(quadro+riga+"012"+"00000001") - L(quadro+riga+"013"+"00000001");
    
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    // controllo contributo forfetario
	codice = quadro+riga+"016"+"00000001";         
	
	// True when any of the sections RD, RE, RF, RG or RH exists.
	boolean esisteRedditoImpresa = doc.dich.esisteQuadro("RD") || doc.dich.esisteQuadro("RE") || doc.dich.esisteQuadro("RF") ||	doc.dich.esisteQuadro("RG") ||  doc.dich.esisteQuadro("RH");
	
	// Two candidates come from the same columns with different rate pairs.
	long calcolato_impresa,calcolato_LM;
			
	     // reddito impresa
	calcolato_impresa = calcolaContributo(riga, 0.038462, 0.047619);
			
		    // reddito da LM
	calcolato_LM = calcolaContributo(riga, 0.04, 0.05);
        
	
	
	// With both LM and an impresa section, 015016 must lie between the two candidates with 1 of
	// slack and is not stored. Example: 014=10000, 015=0 and 12 months give 385 and 400, so 384 to
	// 401 passes. Otherwise the matching candidate is stored and checked.
	if (doc.dich.esisteQuadro("LM") && esisteRedditoImpresa) {
		    // il campo deve essere compreso tra calcolato_impresa e calcolato_LM
		if (L(codice) < calcolato_impresa-1) {
			  calcolato=calcolato_impresa;
			  DIA(d.getInf().CONFERMA,"4099", codice.substring(0, 8), S(codice), calcolato);
		}
        if (L(codice) > calcolato_LM+1 ) {
        	calcolato=calcolato_LM;
            DIA(d.getInf().CONFERMA,"1027", codice.substring(0, 8), S(codice), calcolato); 
        }   
	} else {      
	    if (doc.dich.esisteQuadro("LM")) {
	       calcolato = calcolato_LM;
	    } else {
	 	   calcolato = calcolato_impresa;
	    }
	   	inserisciCampo(codice, calcolato);
	  	controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
    }
   
    
      // 015018 = 016 - 017, floored at 0.
      codice = quadro+riga+"018"+"00000001";         
      calcolato = L(quadro+riga+"016"+"00000001") - L(quadro+riga+"017"+"00000001");                 
      if (calcolato < 0) calcolato = 0;
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
      
	 // controllo massimale campo 019
	codice = quadro+riga+"019"+"00000001";                
	// Fixed cap of 1500 on 015019, always at blocking severity.
	calcolato = 1500;         
	rcAppo = d.getInf().BLOCCANTE_NO_BP;

	if (L(codice) > calcolato)
	  DIA(rcAppo,"1027", codice.substring(0, 8), S(codice), calcolato);

  } // fine sezione

/**
 * Applies aliquota1 to column 014 and aliquota2 to column 015 of the row, each scaled by the month
 * total of 002, 004, 006 and 008 over 12, and rounds the sum. Example: 014=12000, 015=6000 and 6
 * months with rates 0.04 and 0.05 give 240 + 150 = 390.
 */
protected long calcolaContributo(String riga,
		double aliquota1, double aliquota2) {
	long calcolato;
	calcolato = Math.round(
			    D(quadro+riga+"014"+"00000001") * aliquota1 * 
			      (D(quadro+riga+"002"+"00000001") +
			       D(quadro+riga+"004"+"00000001") +
			       D(quadro+riga+"006"+"00000001") +
			       D(quadro+riga+"008"+"00000001")
			      ) / 12  + 
			    D(quadro+riga+"015"+"00000001") * aliquota2 * 
			      (D(quadro+riga+"002"+"00000001") +
			       D(quadro+riga+"004"+"00000001") +
			       D(quadro+riga+"006"+"00000001") +
			       D(quadro+riga+"008"+"00000001")
			      ) / 12);
	return calcolato;
}
  
  /**
   * Passes "RR" as the section code, together with the requested section, to Quadro.
   */
  public QuadroRR (Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(trace, doc, "RR",quadroDaLiquidare);
  }
}
