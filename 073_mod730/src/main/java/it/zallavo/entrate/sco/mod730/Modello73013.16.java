package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;

/**
 * Each computed value is inserted with inserisciCampo and read back, and a mismatch is passed to
 * d.DIA with code 1018, or 1019 for PL151000.
 */
public class Modello73013 extends ModelloLiquidazione implements Assistenza { 
	//tolleranza sugli arrotondamenti del rigo 5
	static int tolleranza_2=2;

 	ContenutoDocumento doc;
	
	private long liquidaAddizionaleRegionaleIRPEF (int col, int indcol) {		
	    // Column suffix is padded to 3 digits, so indcol 1 gives "001".
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long comodo=0;
	    
	    // Regional balance is PL072 - PL073 - PL074 for the chosen column, then bucketed by col.
	    long importo=L("PL072"+colonna+"00000001")- L("PL073"+colonna+"00000001")- L("PL074"+colonna+"00000001");
	    
	    comodo=tipoImporto(col,importo);    	
	    return comodo;    	
	    
	}	 	
 	
 	
	/**
	 * IRPEF balance is PL057 - PL058 - PL059 + PL060, plus fields 011001 and 011002 of FD for the
	 * declarant or of FC for any other indcol.
	 */
	private long liquidaIRPEF (int col, int indcol) {		
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long comodo=0;
	    long importo=0;
	    if (indcol==1) {
	    	importo=
	    	L("PL057"+colonna+"00000001")-L("PL058"+colonna+"00000001")-
	    	L("PL059"+colonna+"00000001")+L("FD01100100000001")+
	    	L("FD01100200000001")+ L("PL060"+colonna+"00000001");
	      
	    } else {
	    	importo=L("PL057"+colonna+"00000001")-L("PL058"+colonna+"00000001")-
	    	L("PL059"+colonna+"00000001")+L("FC01100100000001")+
	    	L("FC01100200000001")+ L("PL060"+colonna+"00000001");
	      
	    }
	    
	    comodo=tipoImporto(col,importo);    	
	    return comodo;
  }	 	
 	
	private long liquidaCedolareSecca (int col, int indcol) {		
	    String colonna=Util.formNum(3,indcol); //indcol =1 dichiarante, =2 coniuge
	    long importo=0;
	    
  	    importo=L("PL081"+colonna+"00000001")-L("PL082"+colonna+"00000001")-
  	    L("PL083"+colonna+"00000001");
     		    
	    return tipoImporto(col,importo);
  }	 	
	
	/**
	 * Splits a balance into four disjoint buckets around a threshold of 12: col 1 takes -12..-1,
	 * col 2 below -12, col 5 takes 0..12, col 6 above 12, each returned as a magnitude. For
	 * example, -5 gives 5 in col 1 and 0 in col 2, and 20 gives 20 only in col 6. Any other col
	 * returns 0.
	 */
	private long tipoImporto (int col, long importo) {
    	if (col==1) {
    		return importo<0 && importo>=-12? Math.abs(importo):0;
    	} else if (col==2) {
    		return importo<-12? Math.abs(importo):0;
    	} else if (col==5) {    		
    		return importo>=0 && importo<=12? Math.abs(importo):0;
    	} else if (col==6) {
    		return importo>12? Math.abs(importo):0;
    	}
    	return 0;
    	
    }

	/**
	 * Spreads the ICI credit of one taxpayer over the IRPEF row, the two addizionale rows and the
	 * row at primaRiga+8, in that order. Each row takes min(its capacity, remaining credit). For
	 * example, a credit of 100 against capacities 60, 30 and 50 gives increments 60, 30 and 10.
	 * indcol 1 uses ID/FD and rows 91..99, and any other value uses IC/FC and rows 111..119.
	 */
	private int liquidaPL_Imposte_ICI (int indcol) {
		 int rc=0;
    	String quadroI="";  //quadro I o C
    	String quadroF="";  //quadro F o D
    	int primaRiga=0;
        
    	long saldoContabileProprio=0;
    	long saldoContabileAltroConiuge=0;
    	
		//calcolo il saldo contabile per il dichiarante
		 long saldoContabileDichiarante=
				 L("PL09100200000001")+L("PL09200200000001")+
		      L("PL09300200000001")-L("PL09100600000001")-L("PL09200600000001")-L("PL09300600000001")-
		      L("PL09400600000001")-L("PL09600600000001")-L("PL09700600000001")-
		      L("PL09800600000001")+L("PL09900200000001")-
		      L("PL09900600000001")-L("PL10000600000001")-L("PL10200600000001");
		 
		//calcolo il saldo contabile per il coniuge
		  long saldoContabileConiuge=
				  L("PL11100200000001")+L("PL11200200000001")+
		        L("PL11300200000001")-L("PL11100600000001")-L("PL11200600000001")-L("PL11300600000001")-
		        L("PL11400600000001")-L("PL11600600000001")-L("PL11700600000001")-
		        L("PL11800600000001")+L("PL11900200000001")-
		        L("PL11900600000001")-L("PL12000600000001")-L("PL12200600000001");
		   
		    if (indcol==1) {
		      //dichiarante
			  quadroI="ID";
			  quadroF="FD";
			  primaRiga=91;
			  
			  saldoContabileProprio=saldoContabileDichiarante;
			  saldoContabileAltroConiuge=saldoContabileConiuge;
			  	
		    } else {
		      //coniuge
			  quadroI="IC";
			  quadroF="FC";
			  primaRiga=111;
			  saldoContabileProprio=saldoContabileConiuge;
			  saldoContabileAltroConiuge=saldoContabileDichiarante;
			  
			  
		    }
		              		         	            		    	
			//recupero il credito ICI del dichiarante o del coniuge
		    long creditoICI=0;
		    long debitoConiuge=0;
		    //verifico se a credito
		    if (saldoContabileProprio<0)
		    	saldoContabileProprio=0;

		    //evidenzio il debito del coniuge non calcolato in precedenza da cumulare
		    if (saldoContabileAltroConiuge<0)
		    	debitoConiuge=Math.abs(saldoContabileAltroConiuge);
		    else
		    	debitoConiuge=0;
		    
		    //verifico se esiste il quadro I (ICI) a seconda del percipiente
		    if (dich.esisteQuadro(quadroI)) {
		    	// The other spouse's debt is netted against this taxpayer's positive balance
		    	// first, and a negative result leaves no credit.
		    	creditoICI=saldoContabileProprio-debitoConiuge;
		    	
		    	if (creditoICI<0) {
		    		creditoICI=0;
		    	}
		       	if (F(quadroI+"001001"+"00000001")!=1 && 
		             	  F(quadroI+"001002"+"00000001")>0) {
		             	//limito il credito ICI riportato nel 730
		             	creditoICI=Math.min(creditoICI,
		             			L(quadroI+"001002"+"00000001"));
		       	 }
		    	 
		    	
		    }

		    long tot_credito_utilizzato=
		      L(quadroF+"010001"+"00000001")+
		      L(quadroF+"010002"+"00000001")+
		      L(quadroF+"010003"+"00000001")+
		      L(quadroF+"010004"+"00000001");
		    
		    // Credit already used in the F quadro rows 010001..010004 is removed once here, before
		    // the cascade starts.
		    long credito_ici_da_imputare=creditoICI-tot_credito_utilizzato;
		    if (credito_ici_da_imputare<0) {
		      credito_ici_da_imputare=0;
		    }
		  
		    //---------------------------
		    //proseguo con i righi PL
		    String riga=Util.formNum(3,primaRiga);
		    // Only col 2 of the IRPEF balance counts here, so balances of 12 or less give no
		    // capacity. A negative capacity is reported with code 2216 and treated as 0 so that
		    // the min below never goes negative.
		    long calcolato=liquidaIRPEF(2,indcol)-L(quadroF+"009001"+"00000001") -
		      L(quadroF+"010001"+"00000001") ;
		    
		    if (calcolato<0) {
		    	//x modello 730
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		    	calcolato=0;
		    }
		    	
		    //calcolo incremento credito
		    long incremento_credito_1=Math.min(calcolato,credito_ici_da_imputare);
		    
		    //determino il credito residuo
		    long credito_residuo_1=credito_ici_da_imputare-incremento_credito_1;

		    String codice="PL"+riga+"003"+"00000001";
		    //determino l'incremento al credito imposte sul red imm
		    calcolato=L(quadroF+"010001"+"00000001")+incremento_credito_1;
		    
		    inserisciCampo(codice, calcolato);
		     if (F(codice)!=calcolato){
		    	 rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		     }
		      
		      //rigo incremento detr addizionale regionale
		      riga=Util.formNum(3,primaRiga+1);
		      
		      //determino il totale da detrarre
		      calcolato=liquidaAddizionaleRegionaleIRPEF(2,indcol)-
		        L(quadroF+"009002"+"00000001") -
		        L(quadroF+"010002"+"00000001") ;
		        
		      if (calcolato<0) {
		      	//x modello 730
		      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		      	calcolato=0;
		      }
		    	
		      
		      //calcolo incremento credito
		      long incremento_credito_2=Math.min(calcolato, credito_residuo_1);
		      
		      //determino il credito residuo 2
		      long credito_residuo_2=credito_residuo_1-incremento_credito_2;
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010002"+"00000001")+incremento_credito_2;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo incremento detr addizionale comunale
		      riga=Util.formNum(3,primaRiga+2);
		      
		      calcolato=liquidaAddizionaleComunaleIRPEF(2,indcol)-
		        L(quadroF+"009003"+"00000001") -
		        L(quadroF+"010003"+"00000001") ;
		        
		      
		        if (calcolato<0) {
		        	//x modello 730
			      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		        	calcolato=0;
		        }
		        
		      //calcolo incremento credito
		      long incremento_credito_3=Math.min(calcolato, credito_residuo_2);
		      
		      //determino il credito residuo 3
		      long credito_residuo_3=credito_residuo_2-incremento_credito_3;
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010003"+"00000001")+incremento_credito_3;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo imposta  detratta non utilizzata
		      riga=Util.formNum(3,primaRiga);
		      
		      // This reads the 003 value written just above, so it must stay after that insert.
		      calcolato=liquidaIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		        //rigo addizionale regionale detratta non utilizzata
		      riga=Util.formNum(3,primaRiga+1);
		      
		      calcolato=liquidaAddizionaleRegionaleIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //rigo addizionale comunale detratta non utilizzata
		      riga=Util.formNum(3,primaRiga+2);
		      
		      calcolato=liquidaAddizionaleComunaleIRPEF(2,indcol)-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		      //calcolo disponibile
		      riga=Util.formNum(3,primaRiga+8);
		      
		      // Capacity comes from this row's own 002 field rather than from a liquida method.
		      // The last residual is not carried any further.
		      calcolato=L("PL"+riga+"002"+"00000001")-L(quadroF+"009004"+"00000001") -
		        L(quadroF+"010004"+"00000001") ;		    
		      
		        if (calcolato<0) {
		        	//x modello 730
			      	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "2216", "PL"+riga, "", "");
		        	calcolato=0;
		        }		        
		      //calcolo incremento credito
		      long incremento_credito_4=Math.min(calcolato,credito_residuo_3);
		      
		      //determino l'incremento al credito
		      codice="PL"+riga+"003"+"00000001";
		      calcolato=L(quadroF+"010004"+"00000001")+incremento_credito_4;
		      
		      inserisciCampo(codice, calcolato);
		      if (F(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		       //rigo altro detratto non utilizzato
		      riga=Util.formNum(3,primaRiga+8);
		      
		      calcolato=L("PL"+riga+"002"+"00000001")-
		        L("PL"+riga+"003"+"00000001");
		      
		      codice="PL"+riga+"004"+"00000001";
		      inserisciCampo(codice, calcolato);
		      if (L(codice)!=calcolato){
		    	  rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato);
		      }
		      
		  return rc;
	}
	
	/**
	 * The net balance of both spouses goes wholly to PL152 (refund) when positive, otherwise to
	 * PL151 (withholding). A zero balance leaves both at 0.
	 */
	private int liquidaPL_OperazioniConguaglio () {
		int rc=0;
		int rcAppo=16;
		float trattenuto=0;
		float rimborsato=0;
		
		//ottengo il saldo complessivo 
		  float saldoComplessivo=F("PL09100400000001")+
		      F("PL09200400000001")+F("PL09300400000001")-F("PL09100600000001")-
		      F("PL09200600000001")-F("PL09300600000001")-F("PL09400600000001")-
		      F("PL09600600000001")-F("PL09700600000001")-F("PL09800600000001")+
		      F("PL09900400000001")-F("PL09900600000001")-F("PL10000600000001")-
		      F("PL10200600000001")+F("PL11100400000001")+F("PL11200400000001")+
		      F("PL11300400000001")-F("PL11100600000001")-F("PL11200600000001")-
		      F("PL11300600000001")-F("PL11400600000001")-F("PL11600600000001")-
		      F("PL11700600000001")-F("PL11800600000001")+F("PL11900400000001")-
		      F("PL11900600000001")-F("PL12000600000001")-F("PL12200600000001");
		  
		  if (saldoComplessivo>0) {
		    rimborsato=saldoComplessivo;
		    trattenuto=0;
		  } else {
		    rimborsato=0;
		    trattenuto=Math.abs(saldoComplessivo);
		  }
		  
		  // When BI(13) is 1, both amounts and PL151002 are forced to 0.
		  if (BI(13)==1){
		    //azzero gli importi
		    rimborsato=0;
		    trattenuto=0;
		    rcAppo=codGravConferma;		    
		  }
		  
		  	inserisciCampo("PL15100100000001", trattenuto);
		  	if (F("PL15100100000001")!=trattenuto) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), trattenuto);
		  	}
		  	
		  	inserisciCampo("PL15200100000001", rimborsato);
		  	if (F("PL15200100000001")!=rimborsato) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), rimborsato);
		  	}
		  	
		  	float comodo=BI(13)==1? 0: F("PL09500600000001")+
			      F("PL11500600000001")+F("PL10100600000001")+F("PL12100600000001");
		  	
		  	inserisciCampo("PL15100200000001", comodo);
		  	if (F("PL15100200000001")!=comodo) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), comodo);
		  	}
		  
		  	//controllo trattenute rimborsi non ammessi
		  if (F("PL15100100000001")!= 0 && F("PL15200100000001")!= 0 ) {
		    rc=d.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");
		  }
		  
		  float Rate=0;
		  Rate=F("FD00600700000001") ;
		  // Installments are kept only when there is a withholding. Otherwise PL151000 is set to
		  // 0.
		  if (F("PL15100100000001")==0) {  //rateizza solo per trattenute
		    Rate=0;
		  }

		  	inserisciCampo("PL15100000000001", Rate);
		  	if (F("PL15100000000001")!=Rate) {
		  		rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", "PL151000", F("PL15100000000001"), Rate);
		  	}
		
		  
		return rc;	  
	  }

	//liquida righi riepilogo redditi dichiarante/coniuge
	  private int liquidaPL_RiepilogoRedditi (int col, boolean isSaldo) {
		    int rc=0;
		    String colonna=Util.formNum(3,col); //col =1 dichiarante, =2 coniuge
		    String prospetto=isSaldo? "PL":"PR";
		    
		    float comodo=0;
		    String codice; 
		    
		    rc=Util.aggRc(rc,liquidaPL_Terreni(colonna,isSaldo));
		    
		    if (isSaldo) {
		        rc=Util.aggRc(rc,liquidaPL_Fabbricati(colonna));
		    } else {
		    	//controllo rigo 3 non rideterminato
		        rc=Util.aggRc(rc,controllaNonRideterminato(3, col));
		    }
		    
		    //Redditi da lavoro dipendente rigo 4
		    codice=prospetto+"004"+colonna; 
		    comodo=liquidaPL_LavoroDip(colonna, isSaldo);
		    
		    // Row 4 is never stored as negative.
		    if (comodo<0) {
		      comodo=0;
		    }    
		    
		    inserisciCampo(codice+"00000001", comodo);
		    if (F(codice+"00000001")!=comodo) {
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		    }
		        
		    if (isSaldo) {
			    //rigo 5
			    codice="PL005"+colonna;
			    comodo=liquidaPL05(colonna);
		    	inserisciCampo(codice+"00000001", comodo);
		     	// Row 5 accepts a rounding difference of up to tolleranza_2 units.
		     	if (Math.abs(F(codice+"00000001")-comodo)> tolleranza_2) { 
			    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
			     	}
		    	
		    } else {
		    	//controllo rigo 5 non rideterminato
		    	rc=Util.aggRc(rc, controllaNonRideterminato(5, col));
		    }
		    
		    if (!isSaldo) {
		      //controllo rigo 6 non rideterminato
		      rc=Util.aggRc(rc, controllaNonRideterminato(6, col));
		    }
		    
		    return rc;
		    
		  }
	  
	  
	//creazione righi PL001 e PL002 redditi terreni dichiarante/coniuge
	  private int liquidaPL_Terreni (String colonna, boolean isSaldo) {
		    int rc=0;
		    int numTerreni=0;  //numero terreni per tolleranza arrotondamenti
		    
		    String prospetto=isSaldo? "PL":"PR";
		    
		    float imponibileDominicale=0;
		    float imponibileAgrario=0;
		    int RIGHE_QUADRO_A=8;
		    boolean isDichiarante=colonna.equals("001");
		    String quadro=isDichiarante? "AD":"AC";
		    String quadroA=isDichiarante? "XA" : "YA";
		    
		    //cambia il nome del quadro A in funzione del tipo di redditi  
		    if (!isSaldo) {
		      //rigo PR001 e PR002
		      quadroA=isDichiarante? "WA" : "KA";
		      
		      //liquida il quadro
			    Sezione sez=new SezioneTerreni(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, RIGHE_QUADRO_A,false);
			    sez.liquida();
		      
		    } 
		    
		    
		    //inizializzo
		    imponibileDominicale=0;
		    imponibileAgrario=0;
		    
		    long numMaxMod=dich.maxModuliDaQuadro(quadro);
		  
		    //Sommatoria su tutti i moduli
		    for (int indmod=1; indmod<=numMaxMod; indmod++) {
		      // Module numbers are padded to 8 digits and row numbers to 3, matching the field
		      // code layout.
		      String mioModello=Util.formNum(8,indmod);
		      //controlla i righi di tutti i moduli
		      for (int indriga=1; indriga<=RIGHE_QUADRO_A ; indriga++) {
		        String miaRiga=Util.formNum(3,indriga);
		       
		        //conta i terreni per determinare la tolleranza
		        if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
		          if (!doc.esisteCampo(quadro+miaRiga+"008"+mioModello)) {
		            numTerreni++;
		          }
		        }
		         
		          
		        imponibileDominicale+=D(quadroA+miaRiga+"010"+mioModello);
		        imponibileAgrario+=D(quadroA+miaRiga+"011"+mioModello);
		      }
		    }	
		    
		    if (numTerreni>0) {
		      numTerreni++;  //prevede un errore numerico per controvalore euro
		    }
		    
		    // The cap keeps the tolerance at 25 however many modules there are.
		    numTerreni=Math.min(numTerreni,25);
		    String codice=prospetto+"001"+colonna+"00000001";
		    inserisciCampo(codice, imponibileDominicale);
		    if (Math.abs(F(codice)-imponibileDominicale)> numTerreni){
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), imponibileDominicale);;
		    }
		     
		    codice=prospetto+"002"+colonna+"00000001";
		    inserisciCampo(codice, imponibileAgrario);
		    if (Math.abs(F(codice)-imponibileAgrario)> numTerreni) {  
		    	rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), imponibileAgrario);;
		    }
		    
		    return rc;
		  }
	  
}
