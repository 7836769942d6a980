/*
 * Checks and fills the RN summary quadro of the declaration. Each RN field is rebuilt from other
 * quadri (RF, RG, RJ, RH, RD, RA, RB, RE, RL, RM, RP, RQ, RS, RT, TR). Field codes combine the
 * quadro letters, a three-character row, a three-character column and an eight-character module
 * suffix. preliquidaComponente seeds selected RN fields with zero. liquidaComponente first runs
 * the cross-quadro checks in coerenzaQuadri when the ASSISTENZA flag is set. It then computes each
 * RN value, stores it with inserisciCampo and compares the stored value with the computed one,
 * reporting a coded DIA on mismatch. It finishes with the ACE surplus in calcoloACE.
 */
package it.zallavo.entrate.sco.modUNICOSP2016;
import it.zallavo.entrate.sco.modUNICOSP2015.SezioneInvestimentiStartUp;
import it.zallavo.entrate.sco.modUNICOSP2015.RigaDeduzioneACESP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.Agevolazioni;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRN extends QuadroRiepilogativo{
    
	/**
	 * Chooses between two rule sets for RN001001, RN002001, RN013001, RN014001 and RN014002; it is
	 * fixed at construction.
	 */
	boolean isSoggettoOperativo;
    
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isSoggettoOperativo){
        // The base class is given "RN" as the quadro code, and later keys are built as
        // quadro+row+column+module from it.
        super(d,doc,"RN",quadroDaLiquidare);
        this.isSoggettoOperativo = isSoggettoOperativo;
    }
	
    /**
     * Seeds every listed RN field, each on module 00000001, with 0 before liquidation. RN001001,
     * RN002001, RN007002 and the RN010/RN011 fields are not in this list.
     */
    protected void preliquidaComponente() {
        inserisciCampo(quadro+"003"+"001"+"00000001", 0d);	//RN003001
        inserisciCampo(quadro+"004"+"001"+"00000001", 0d);	//RN004001
        inserisciCampo(quadro+"004"+"B01"+"00000001", 0d);	//RN004B01
        inserisciCampo(quadro+"004"+"C01"+"00000001", 0d);	//RN004C01
        inserisciCampo(quadro+"005"+"001"+"00000001", 0d);	//RN005001
        inserisciCampo(quadro+"006"+"001"+"00000001", 0d);	//RN006001
        inserisciCampo(quadro+"006"+"B01"+"00000001", 0d);	//RN006B01
        inserisciCampo(quadro+"007"+"001"+"00000001", 0d);	//RN007001
        inserisciCampo(quadro+"007"+"002"+"00000001", 0d);	//RN007002
        inserisciCampo(quadro+"008"+"001"+"00000001", 0d);	//RN008001		
        inserisciCampo(quadro+"008"+"B01"+"00000001", 0d);	//RN008B01		
        inserisciCampo(quadro+"008"+"T01"+"00000001", 0d);	//RN008T01	
        inserisciCampo(quadro+"009"+"001"+"00000001", 0d);	//RN009001
        inserisciCampo(quadro+"009"+"002"+"00000001", 0d);	//RN009002

        inserisciCampo(quadro+"012"+"001"+"00000001", 0d);	//RN012001
        inserisciCampo(quadro+"012"+"002"+"00000001", 0d);	//RN012002
        inserisciCampo(quadro+"012"+"003"+"00000001", 0d);	//RN012003

        inserisciCampo(quadro+"013"+"001"+"00000001", 0d);	//RN013001
        inserisciCampo(quadro+"014"+"001"+"00000001", 0d);	//RN014001
        inserisciCampo(quadro+"014"+"002"+"00000001", 0d);	//RN014002

        inserisciCampo(quadro+"017"+"002"+"00000001", 0d);	//RN017002
        inserisciCampo(quadro+"017"+"003"+"00000001", 0d);	//RN017003
        inserisciCampo(quadro+"017"+"004"+"00000001", 0d);	//RN017004
        inserisciCampo(quadro+"017"+"012"+"00000001", 0d);	//RN017012
    }
    
    /**
     * Runs consistency checks that span several quadri, before any RN field is computed. It
     * delegates to section and row objects and also does inline checks on the ACE fields of RJ,
     * RD, RH, RG and RF. Each inline check reports through DIA with its own code.
     */
    private void coerenzaQuadri(){
    	Sezione sez;
    	Riga r;
    	// The same value is passed to RigaDeduzioneACESP and RedditoPerditaImpreseMarittime.
    	int rcAppoConferma=16;
    	
		// Controlli preliminari su altri quadri del modello UNICO 
		sez =new RicercaCanoniConvenzionali(d,doc,"RB",doc.dich.maxModuliDaQuadro("RB"), 1, 10, 10, 25, ((InfUnico) d.getInf()).WARNING_CONTROLLI);
		sez.liquida();
		
		// RS: sezione "Operativita'"
	    boolean obbligo_operativita = doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ");
		sez=new SezioneOperativita(d,doc,"RS",11,obbligo_operativita,true,true);
		sez.liquida();

		// RS45: riga deduzione ACE
	    r=new RigaDeduzioneACESP(d,doc,"RS",45,doc.dich.maxModuliDaQuadro("RS"),true,rcAppoConferma) ;
	    r.liquida();

		// RJ: REDDITO IMPRESA MARITTIME
		if(doc. esisteQuadro("RF")) {	
			sez= new RedditoPerditaImpreseMarittime(d,doc,quadro,"RJ01500200000001","RF00900100000001","RF03700100000001",rcAppoConferma);
			sez.liquida();
		} else if(doc. esisteQuadro("RJ")) {
			// This local String hides the inherited quadro field, so the keys below are built on
			// "RJ" rather than "RN".
			String quadro="RJ";		
	    	// Sum of the income columns less the two deduction columns, floored at 0. For example,
	    	// 100+20+0+0-30-10 gives 80.
	    	long redditoImponibile= Math.max(
	    				L(quadro+"008"+"001"+"00000001") +
	    					L(quadro+"009"+"002"+"00000001") +
	    					L(quadro+"010"+"001"+"00000001") +
	    					L(quadro+"011"+"002"+"00000001") -
				        	L(quadro+"012"+"001"+"00000001") -
				        	L(quadro+"013"+"001"+"00000001"),0);
	    	// The expected ACE is capped by RS045007. With income 80 and RS045007 of 50, RJ015001
	    	// must equal 50, or code 5226 is raised.
	    	long ACE=Math.min(redditoImponibile, L("RS04500700000001"));
	    	if(L(quadro+"015"+"001"+"00000001")!=ACE){
	    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5226","RJ01500100000001",S("RJ01500100000001"),ACE);
	    	}
		}
		
	    // RD: REDDITI DA PARTECIPAZIONE      
		if(doc. esisteQuadro("RD")) {
			String quadro="RD";
	    	// Income is RD014001 less RD015004, floored at 0.
	    	long redditoImponibile=Math.max(L(quadro+"014"+"001"+"00000001")-L(quadro+"015"+"004"+"00000001"),0);
	    	long ACE=Math.min(redditoImponibile, L("RS04500700000001"));
	    	// If RD is the only quadro among RD, RH, RG and RF, RD016001 must equal ACE exactly.
	    	// Otherwise it must only not exceed ACE. For example, with ACE 50 and RH present, 30
	    	// passes and 60 raises 5234.
	    	if(!doc. esisteQuadro("RH") && !doc. esisteQuadro("RG") && !doc. esisteQuadro("RF")) {
		    	if(L(quadro+"016"+"001"+"00000001")!=ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5227","RD01600100000001",S("RD01600100000001"),ACE);
		    	}		  			
	    	} else {
	    		if(L(quadro+"016"+"001"+"00000001")>ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5234","RD01600100000001",S("RD01600100000001"),ACE);
		    	}
	    	}	    			    	
		}
		
		// RH: controlli specifici
		if(doc. esisteQuadro("RH")) {
		    String quadro="RH";
	    	// For RH the RS134003 amount is also taken from the income before the floor at 0.
	    	long redditoImponibile = Math.max(L(quadro+"009"+"002"+"00000001") -
	    									  L(quadro+"010"+"003"+"00000001") -
	    									  L(quadro+"011"+"001"+"00000001") -								 						
										   	  L("RS13400300000001"),0);
	    	long ACE=Math.min(redditoImponibile, L("RS04500700000001"));
	    	// The same rule as RD: an exact match is needed when RH stands alone among RD, RG and
	    	// RF, and an upper bound is used otherwise.
	    	if(!doc. esisteQuadro("RD") && !doc. esisteQuadro("RG") && !doc. esisteQuadro("RF")) {
		    	if(L(quadro+"012"+"001"+"00000001")!=ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5228","RH01200100000001",S("RH01200100000001"),ACE);
		    	}		  			
	    	} else {
	    		if(L(quadro+"012"+"001"+"00000001")>ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5235","RH01200100000001",S("RH01200100000001"),ACE);
		    	}
	    	}	  	    	
		}

	    // RG: 	controlli specifici		
		if(doc. esisteQuadro("RG")) {
		    String quadro="RG";
	    	// For RG the income is RG031001 less RG032003 and RS134002, floored at 0.
	    	long redditoImponibile = Math.max(L(quadro+"031"+"001"+"00000001")-
	    									  L(quadro+"032"+"003"+"00000001")-								 						
										   	  L("RS13400200000001"),0);
	    	long ACE=Math.min(redditoImponibile, L("RS04500700000001"));
	    	// Exact match when RG is alone among RD, RH and RF, otherwise an upper bound.
	    	if(!doc. esisteQuadro("RD") && !doc. esisteQuadro("RH") && !doc. esisteQuadro("RF")) {
		    	if(L(quadro+"033"+"001"+"00000001")!=ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5236","RG03300100000001",S("RG03300100000001"),ACE);
		    	}		  			
	    	} else {
	    		if(L(quadro+"033"+"001"+"00000001")>ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5237","RG03300100000001",S("RG03300100000001"),ACE);
		    	}
	    	}	  
		}
		
		
		// RF: 	controlli specifici		
		if(doc. esisteQuadro("RF") && L("RF06300100000001")>=0) {
		    String quadro="RF";
	    	// RF income is RF063001 less RF064003 and RS134001, floored at 0.
	    	long redditoImponibile = Math.max(L(quadro+"063"+"001"+"00000001")-
	    									  L(quadro+"064"+"003"+"00000001")-								 						
										   	  L("RS13400100000001"),0);
	    	long ACE=Math.min(redditoImponibile, L("RS04500700000001"));
	    	// Unlike the other quadri, RF's exclusive case also requires RJ to be absent.
	    	if(!doc. esisteQuadro("RJ") && !doc. esisteQuadro("RD") && !doc. esisteQuadro("RH") && !doc. esisteQuadro("RG")) {
		    	if(L(quadro+"065"+"001"+"00000001")!=ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5238","RF06500100000001",S("RF06500100000001"),ACE);
		    	}		  			
	    	} else {
	    		if(L(quadro+"065"+"001"+"00000001")>ACE){
		    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5239","RF06500100000001",S("RF06500100000001"),ACE);
		    	}
	    	}	   		
		}
		
		// RF: plusvalenze e sopravvenienze
		sez = new PlusvalenzeSopravvenienze(d,doc,"RF",
				"RF007001","RF007002","RF008001","RF034001","RF034002","RF035001", 
				"RS007001","RS007002","RS008001","RS008002","RS009001","RS010001", ((InfUnico) d.getInf()).CONFERMA);
		sez.liquida();

		// RG: plusvalenze e sopravvenienze
		sez = new PlusvalenzeSopravvenienze(d,doc,"RG",
				"RG006001","RG006002","RG007001", 
				"RS008001","RS008002","RS010001", ((InfUnico) d.getInf()).CONFERMA);
		sez.liquida();		
		
		// RS: Investimenti start-up
		sez=new SezioneInvestimentiStartUp(d,doc,"RS",doc.dich.maxModuliDaQuadro("RS"),121,124,((InfUnico) d.getInf()).CONFERMA);
		sez.liquida();

		// RS40: conservazione documenti
	    r=new RigaConservazioneDocumenti(d,doc,"RS",40,"B28",true);
	    r.liquida();				

		// La perdita negativa di RJ015002 deve essere riportata in RF037001
		if(L("RJ01500200000001")<0 && L("RF03700100000001")!=Math.abs(L("RJ01500200000001"))) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5199","RF03700100000001",S("RF03700100000001"),Math.abs(L("RJ01500200000001")));
		}

		
		
		String codice="";
		double totaleFiscali=0;
		
		/* colonna 6 dei righi RU7 e RU404 dei modelli nel quadro RU*/
		codice="RQ00500100000001";		
		// Scans every RU module from 1 up to maxModuliDaQuadro("RU"), building each key with the
		// module suffix from Util.formNum(8, indmod).
		int numMaxMod=0,indmod=1;
		String modello="";
		numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		for(indmod=1;indmod<=numMaxMod;indmod++){
			modello=Util.formNum(8,indmod);
			totaleFiscali+=
				D("RU007006"+modello)+D("RU404006"+modello);
		}
		// A negative total is treated as 0. RQ005001 is then expected to be 0, and a mismatch
		// raises 4574 at the CONFERMA level.
		if (totaleFiscali<0) totaleFiscali=0;
		
        if(L(codice)!=totaleFiscali){
        	DIA(((InfUnico) d.getInf()).CONFERMA,"4574",codice,S(codice),totaleFiscali);	
		}				

    }

    /**
     * Computes and checks each RN field in turn, from RN001 through RN022. Most mismatches use
     * BLOCCANTE_NO_BP, while the 1018 checks use the CONFERMA level held in rcAppo. The fields are
     * filled in a fixed order.
     */
    protected void liquidaComponente() {
        long RN001001=0,RN002001=0,RN003001=0,RN004001=0,RN004B01=0,RN004C01=0,RN005001=0,RN006001=0,RN006B01=0;
        long RN007001=0,RN008001=0,RN008B01=0,RN008T01=0,RN009001=0,RN009002=0,RN012001=0,RN012002=0,RN012003=0;
		long RN013001=0,RN014001=0,RN014002=0,RN017002=0,RN017003=0,RN017004=0;
		
		// Cross-quadro checks run only when the InfUnico ASSISTENZA flag is set.
		if(((InfUnico) d.getInf()).ASSISTENZA) {
			coerenzaQuadri();
		}
		
        long reddito=0;
        int rcAppo=((InfUnico) d.getInf()).CONFERMA;
		String codice="";
		long calcolato=0;
	    codice="RN00100100000001"; //RN001001
		calcolato=L("RS13400100000001");
		// When RS134001 is non-zero, RN001001 is neither recomputed nor written. It must only be
		// at least RS134001, or 5204 is raised.
		if(calcolato!=0){
			if(L(codice)<calcolato){
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5204","RN00100100000001",S("RN00100100000001"),calcolato);
			}
		}
		else{
			// RF is preferred over RJ as the income source. With neither quadro, reddito stays 0.
			if(doc. esisteQuadro("RF")) {
                reddito=L("RF06600100000001");
			} else if(doc. esisteQuadro("RJ")) {
                reddito=L("RJ01500200000001");
			}
			
			RN001001 = reddito;
			// For a non-operative subject, RS020001 less RN010001 replaces the income when it is
			// larger. For example, RF066001 = 100, RS020001 = 150 and RN010001 = 20 give 150 >
			// 120, so RN001001 = 130.
			if(!isSoggettoOperativo && (doc. esisteQuadro("RF") || doc. esisteQuadro("RJ")) &&
				  L("RS02000100000001") > reddito + L("RN01000100000001")){
				RN001001 = L("RS02000100000001") - L("RN01000100000001");
			}
			inserisciCampo(quadro+"001"+"001"+"00000001",RN001001);
			if(L("RN00100100000001")!=RN001001){
				DIA(rcAppo,"1018","RN00100100000001",S("RN00100100000001"),RN001001);
			}		
		}

				   
	    codice="RN00200100000001"; //RN002001
		calcolato=L("RS13400200000001");
		// The same pattern as RN001001, using RS134002 and code 5205.
		if(calcolato!=0){
			if(L(codice)<calcolato){
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5205","RN00200100000001",S("RN00200100000001"),calcolato);
			}
		}
		else{
			RN002001 = L("RG03400100000001");
			// This uses >= rather than >. At equality both branches yield RG034001, so the result
			// does not change.
			if(!isSoggettoOperativo && doc. esisteQuadro("RG") && 
					L("RS02000100000001") >= L("RG03400100000001") + L("RN01000100000001")){
				RN002001 = L("RS02000100000001") - L("RN01000100000001");
			}
			inserisciCampo(quadro+"002"+"001"+"00000001",RN002001);
			if(L("RN00200100000001")!=RN002001){
				DIA(rcAppo,"1018","RN00200100000001",S("RN00200100000001"),RN002001);
			}		
		}
	    
	    RN003001=L("RE02100100000001"); //RN003001
	    inserisciCampo(quadro+"003"+"001"+"00000001",RN003001);
		if(L("RN00300100000001")!=RN003001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00300100000001",S("RN00300100000001"),RN003001);
		}		
		RN004001=L("RA02701100000001");
	    inserisciCampo(quadro+"004"+"001"+"00000001",RN004001);
		if(L("RN00400100000001")!=RN004001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00400100000001",S("RN00400100000001"),RN004001);
		}		
		RN004B01=L("RA02701300000001");
	    inserisciCampo(quadro+"004"+"B01"+"00000001",RN004B01);
		if(L("RN004B0100000001")!=RN004B01){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN004B0100000001",S("RN004B0100000001"),RN004B01);
		}		
		RN004C01=L("RA02701200000001");
	    inserisciCampo(quadro+"004"+"C01"+"00000001",RN004C01);
		if(L("RN004C0100000001")!=RN004C01){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN004C0100000001",S("RN004C0100000001"),RN004C01);
		}		
		RN005001=L("RD01600200000001");
	    inserisciCampo(quadro+"005"+"001"+"00000001",RN005001);
		if(L("RN00500100000001")!=RN005001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00500100000001",S("RN00500100000001"),RN005001);
		}		
		RN006001=L("RB01000900000001");
	    inserisciCampo(quadro+"006"+"001"+"00000001",RN006001);
		if(L("RN00600100000001")!=RN006001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00600100000001",S("RN00600100000001"),RN006001);
		}		
		RN006B01=L("RB01001000000001");
	    inserisciCampo(quadro+"006"+"B01"+"00000001",RN006B01);
		if(L("RN006B0100000001")!=RN006B01){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN006B0100000001",S("RN006B0100000001"),RN006B01);
		}		
		// Sum of RT066001 over all RT modules, plus RT087001.
		long RT066001=calcoloPlusvalenza("RN007001");
		RN007001=RT066001+L("RT08700100000001");	    
	    inserisciCampo(quadro+"007"+"001"+"00000001",RN007001);
		if(L("RN00700100000001")!=RN007001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00700100000001",S("RN00700100000001"),RN007001);
		}	
	    codice="RN00700200000001"; //RN007002
		calcolato=L("RT10400100000001");
		inserisciCampo(codice,calcolato);			
		if(L(codice)!=calcolato){
			DIA(((InfUnico) d.getInf()).CONFERMA,"1017",codice,S(codice),calcolato);
		}				
	    codice="RN00800100000001"; //RN008001
	    RN008001=L("RH01200300000001");
	    // When RS134003 is positive, the larger of RH012003 and RS134003 is used.
	    if(L("RS13400300000001")>0) RN008001=Math.max(L("RH01200300000001"),L("RS13400300000001"));
		inserisciCampo(codice,RN008001);			
		if(L(codice)!=RN008001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017",codice,S(codice),RN008001);		
		}				
	    codice="RN008B0100000001";
	    RN008B01=L("RH01300100000001");
		inserisciCampo(codice,RN008B01);			
		if(L(codice)!=RN008B01){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017",codice,S(codice),RN008B01);
		}				
	    codice="RN008T0100000001";
	    RN008T01=L("RH01400100000001");
		inserisciCampo(codice,RN008T01);			
		if(L(codice)!=RN008T01){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017",codice,S(codice),RN008T01);
		}

		// Each RL-derived field is the sum of two RL fields.
		RN009001=L("RL00300200000001")+L("RL01200100000001");
	    inserisciCampo(quadro+"009"+"001"+"00000001",RN009001);
		if(L("RN00900100000001")!=RN009001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00900100000001",S("RN00900100000001"),RN009001);
		}		
		RN009002=L("RL00300300000001")+L("RL01300100000001");
	    inserisciCampo(quadro+"009"+"002"+"00000001",RN009002);
		if(L("RN00900200000001")!=RN009002){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN00900200000001",S("RN00900200000001"),RN009002);
		}		
		// RN011001 and RN011002 are only checked as lower bounds against the RM totals (codes 5223
		// and 5224). They are never written here.
		long sommaRM_reddito=calcoloTotaliRMReddito();
		if(L("RN01100100000001")<sommaRM_reddito) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5223","RN01100100000001",S("RN01100100000001"),sommaRM_reddito);
		}
		long sommaRM_ritenute=calcoloTotaliRMRitenute();
		if(L("RN01100200000001")<sommaRM_ritenute) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5224","RN01100200000001",S("RN01100200000001"),sommaRM_ritenute);
		}
		
		RN012001=L("RQ02800100000001");
	    inserisciCampo(quadro+"012"+"001"+"00000001",RN012001);
		if(L("RN01200100000001")!=RN012001){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN01200100000001",S("RN01200100000001"),RN012001);
		}

		// RT068001 summed only over modules whose RT061001 equals 1. RN012003 below takes the
		// remaining modules.
		RN012002=calcoloPlusvalenza("RN012002");
	    inserisciCampo(quadro+"012"+"002"+"00000001",RN012002);
		if(L("RN01200200000001")!=RN012002){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN01200200000001",S("RN01200200000001"),RN012002);
		}

		RN012003=calcoloPlusvalenza("RN012003");
	    inserisciCampo(quadro+"012"+"003"+"00000001",RN012003);
		if(L("RN01200300000001")!=RN012003){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1017","RN01200300000001",S("RN01200300000001"),RN012003);
		}
		
		// RN013001	    
		if(!isSoggettoOperativo || doc.esisteCampo("RF05800100000001") || doc.esisteCampo("RG02600100000001") ||
				doc.esisteCampo("RH00700100000001") ) {
			// Later quadri override earlier ones: a value from RF or RJ is replaced by RG when
			// present, and RH replaces both. For example, RF058001 = 70, RF066001 = 40 and
			// RS020001 = 10 give max(10, 40) = 40.
			if(doc. esisteQuadro("RF")) {
				RN013001 = Math.max(L("RS02000100000001"),Math.min(L("RF05800100000001") , L("RF06600100000001")));
			} else if(doc. esisteQuadro("RJ")) {
				RN013001 = L("RS02000100000001");
			}
			if(doc. esisteQuadro("RG")) {
				RN013001 = Math.max(L("RS02000100000001"),Math.min(L("RG02600100000001") , L("RG03400100000001")));
			}
			if(doc. esisteQuadro("RH")) {
				RN013001 = Math.min(L("RH00700100000001") , L("RH01200300000001"));
			}
			// A negative result from any branch is floored at 0.
			if(RN013001<0) RN013001=0;
		} 
		inserisciCampo("RN01300100000001",RN013001);	
		if(L("RN01300100000001")!=RN013001){
			DIA(rcAppo,"1018","RN01300100000001",S("RN01300100000001"),RN013001);
		}				
		
	    // RN014001    				
		long totPerditeSemplZFU = L("RS13400500000001") + L("RS13400700000001"); 
		// For a non-operative subject with RS134002 at zero, RN014001 holds only the
		// simplified ZFU losses.
		if(!isSoggettoOperativo) {
			// For example, RS134005 = 10 and RS134007 = 5 give 15. If RS134002 ≠ 0, RG034001 = -40
			// and RS020001 = -25, the smaller magnitude 25 is added, giving 40.
			if(L("RS13400200000001")!=0 && L("RG03400100000001") < 0 && L("RS02000100000001") < 0) {
				RN014001 = totPerditeSemplZFU + Math.min(Math.abs(L("RG03400100000001")) ,Math.abs(L("RS02000100000001")));
			} else RN014001 = totPerditeSemplZFU;
		} else {
			// For an operative subject, RG028001 and RH012001 are added. The magnitude of a
			// negative RG034001 or RH012003 is added only when its RS134 column is non-zero.
			RN014001 = totPerditeSemplZFU + L("RG02800100000001");
			if(L("RS13400200000001")!=0 && L("RG03400100000001") < 0) {
				RN014001 += Math.abs(L("RG03400100000001"));
			}
			RN014001 += L("RH01200100000001");
			if(L("RS13400300000001")!=0 && L("RH01200300000001") < 0) {
				RN014001 += Math.abs(L("RH01200300000001"));
			}						
		}
		inserisciCampo("RN01400100000001",RN014001);	
		if(L("RN01400100000001")!=RN014001){
			DIA(rcAppo,"1018","RN01400100000001",S("RN01400100000001"),RN014001);
		}				
		
		
	    // RN014002    
		long totPerditeOrdZFU = L("RS13400400000001") + L("RS13400600000001"); 
		// Mirrors RN014001, using RS134004/RS134006, RF066001, RS134001 and RF060001 instead of
		// the RG fields.
		if(!isSoggettoOperativo) {
			if(L("RS13400100000001") != 0 && L("RF06600100000001") < 0 && L("RS02000100000001") < 0) {
				RN014002 = totPerditeOrdZFU + Math.min(Math.abs(L("RF06600100000001")),Math.abs(L("RS02000100000001")) );
			} else RN014002 = totPerditeOrdZFU;				
		} else {
			RN014002 = totPerditeOrdZFU + L("RF06000100000001");
			if(L("RS13400100000001") != 0 && L("RF06600100000001") < 0) {
				RN014002 += Math.abs(L("RF06600100000001"));
			}
			// Perdite da quadro RH
			if(doc. esisteQuadro("RH")) {
				// When RH007001 is zero, the RH adjustment is RH008001 less RH007002. Otherwise
				// RH009001 is added directly. Both branches subtract RD015001.
				if (L("RH00700100000001")==0){
					long perdite_RH=L("RH00800100000001")-L("RH00700200000001");
					// The RH loss adjustment is taken only when the running total plus perdite_RH
					// is positive; otherwise the field is set to 0. Either result is floored at 0 below.
					RN014002=(RN014002+perdite_RH>0?RN014002+perdite_RH-L("RD01500100000001"):0);
				} else{ 
					RN014002 = RN014002 + L("RH00900100000001")-L("RD01500100000001");
				}		
				if(RN014002<0) RN014002=0;
			}
            		
		}
			
		inserisciCampo("RN01400200000001",RN014002 );	
		if(L("RN01400200000001")!=RN014002){
			DIA(d.getInf().CONFERMA,"1018","RN01400200000001",S("RN01400200000001"),RN014002);
		}				
		// RN014003 must not exceed RN014002. Code 1416 is raised with empty value arguments.
		if(L("RN01400300000001")>L("RN01400200000001")){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1416","RN01400300000001","","");
		}
		
	    // RN017002  //RN017003  //RN017004  //RN017012
        RN017002 = L("RP03100200000001");				
		inserisciCampo("RN01700200000001",RN017002 );	
		if(L("RN01700200000001")!=RN017002){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017","RN01700200000001",S("RN01700200000001"),RN017002);	
		}				
        RN017003 = L("RP03100300000001");				
		inserisciCampo("RN01700300000001",RN017003 );	
		if(L("RN01700300000001")!=RN017003){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017","RN01700300000001",S("RN01700300000001"),RN017003);	
		}				
        RN017004 = L("RP03100400000001");				
		inserisciCampo("RN01700400000001",RN017004 );	
		if(L("RN01700400000001")!=RN017004){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017","RN01700400000001",S("RN01700400000001"),RN017004);	
		}				
		codice="RN01701200000001";		
   	    calcolato=L("RS12400100000001");
		inserisciCampo(codice, calcolato );	
		if(L(codice)!=calcolato){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);		
		}
		
		// Runs the Agevolazioni section on the RN quadro itself.
		Sezione sez = new Agevolazioni(d, doc,quadro,1L,19);
		sez.liquida();
		
		// RN021: eccedenza ACE
		calcoloACE();

	    // TR005001, TR005002
    	codice="RN02200100000001";
    	// RN022 columns 1 and 2 are copied from TR005 columns 1 and 2.
    	calcolato=L("TR00500100000001");
		inserisciCampo(codice, calcolato );	
		if(L(codice)!=calcolato){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);	
		}
		codice="RN02200200000001";
		calcolato=L("TR00500200000001");
		inserisciCampo(codice, calcolato );	
		if(L(codice)!=calcolato){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);	
		}			
	}
	
    /**
     * Uses codice to choose what to sum over the RT modules. "RN007001" sums RT066001, "RN012002"
     * sums RT068001 where RT061001 is 1, and "RN012003" sums RT068001 for every other RT061001
     * value. Any other code, or a missing RT quadro, returns 0. For example, two modules with
     * RT061001 values 1 and 2 and RT068001 values 300 and 200 give 300 and 200 respectively.
     */
    private long calcoloPlusvalenza(String codice) {
    	long plusvalenza=0;
		if(doc. esisteQuadro("RT")){	      	      	    	
	    	long RT068001a=0,RT061001=0;
	    	int numMaxModRT=doc.dich.maxModuliDaQuadro("RT");
	        int indmod=1;
	        String mioModello="";	        
	        for(indmod=1;indmod<=numMaxModRT;indmod++){
	        	mioModello=Util.formNum(8,indmod);
	        	if(codice.equals("RN007001")) plusvalenza+=L("RT066001"+mioModello);
	        	if(codice.equals("RN012002")){
	        		RT061001=L("RT061001"+mioModello);
	        		if (RT061001==1) {
	        			RT068001a=L("RT068001"+mioModello);        			
	        			plusvalenza+=RT068001a;
	        		}
	        	}
	        	if(codice.equals("RN012003")){        		
	        		RT061001=L("RT061001"+mioModello);
	        		if (RT061001!=1) {
	        			RT068001a=L("RT068001"+mioModello);        			
	        			plusvalenza+=RT068001a;
	        		}
	        	}
	        }
        	
		}
    	return plusvalenza;
    }
    
	/**
	 * Adds column 003 of rows 001–006, 009 and 010 over every RM module. It returns 0 when RM is
	 * absent.
	 */
	private long calcoloTotaliRMReddito(){
		long totaleReddito=0;
		if(doc. esisteQuadro("RM")){
			int numMaxModRM=doc.dich.maxModuliDaQuadro("RM");
	        int indmod=1;
	        String mioModello="";
	        
	        for(indmod=1;indmod<=numMaxModRM;indmod++){
	        	mioModello=Util.formNum(8,indmod);
	        	totaleReddito+=				         
			        L("RM001003"+mioModello)+
			        L("RM002003"+mioModello)+	        
			        L("RM003003"+mioModello)+	        
			        L("RM004003"+mioModello)+
			        L("RM005003"+mioModello)+
			        L("RM006003"+mioModello)+
			        L("RM009003"+mioModello)+
			        L("RM010003"+mioModello);
	        }
		}
		return totaleReddito;
	}
	
	/**
	 * Adds column 004 of rows 001–006 over every RM module. Rows 009 and 010 are not included
	 * here, unlike the income total.
	 */
	private long calcoloTotaliRMRitenute(){
		long totaleRitenute=0;
		if(doc. esisteQuadro("RM")){
			int numMaxModRM=doc.dich.maxModuliDaQuadro("RM");
	        int indmod=1;
	        String mioModello="";
	        
	        for(indmod=1;indmod<=numMaxModRM;indmod++){
	        	mioModello=Util.formNum(8,indmod);
	        	totaleRitenute+=
	        	L("RM001004"+mioModello)+
	        	L("RM002004"+mioModello)+	        
	        	L("RM003004"+mioModello)+	        
		        L("RM004004"+mioModello)+
		        L("RM005004"+mioModello)+
		        L("RM006004"+mioModello);
	        }
		}
		return totaleRitenute;
	}

	
	/**
	 * Computes the ACE surplus ECC and its limit X, then stores ECC in RN021001. X < 0 raises
	 * 5244. ECC > X raises 5230 at the CONFERMA level. The stored value is finally checked for
	 * equality at BLOCCANTE_NO_BP.
	 */
	private void calcoloACE() {
		long ECC=0;
		long X=0;
		
		// A is the sum of the two RJ015 columns and B is RS019001 + RS020001 less RS134001 and
		// RS134002. Both are floored at 0.
		long A=Math.max(L("RJ01500100000001")+L("RJ01500200000001"),0);
		long B=Math.max(L("RS01900100000001")+L("RS02000100000001")-L("RS13400100000001")-L("RS13400200000001"),0);				
		
		// The RJ formula applies only when RJ exists without RF. For example, RS045007 = 100, A =
		// 40 and B = 60 give ECC = max(100 - 60, 0) = 40.
		if(doc. esisteQuadro("RJ") && !doc.esisteQuadro("RF")) {															
			ECC = Math.max( L("RS04500700000001") - Math.max(A,B) , 0);
						
			// X is RS045007 less the larger of RJ015001 and RS019001. With 100, 30 and 50 that
			// gives X = 50, so ECC = 40 passes.
			X = L("RS04500700000001") - Math.max(L("RJ01500100000001"),L("RS01900100000001"));
		} else {
			long C=L("RD01600100000001")+L("RD01600200000001"),D=0,E=0,F=0;
			
			D=Math.max(L("RF06500100000001")+L("RF06600100000001")-L("RS13400100000001"),0);
			E=Math.max(L("RG03300100000001")+L("RG03400100000001")-L("RS13400200000001"),0);
			F=Math.max(L("RH00900200000001")-L("RH01000300000001")-
					L("RH01100100000001")-L("RS13400300000001"),0);
			// The RF term max(D+A, B) counts only when RF exists, and the RG term max(E, B) only
			// when RG exists. C and F are always included.
			long maggDA_B = doc.esisteQuadro("RF") ? Math.max(D+A,B) : 0 ; 
			long maggEB_F = doc.esisteQuadro("RG") ? Math.max(E,B) : 0 ; 
			
			ECC=Math.max(L("RS04500700000001") - ( C+maggDA_B+maggEB_F+F) , 0);
						
			// X subtracts from RS045007 the RD016001 and RH012002 values, plus the larger of the
			// RF and RS figures when RF exists and the larger of the RG and RS figures when RG
			// exists.
			long maggRF = doc.esisteQuadro("RF") ? Math.max(L("RF06500100000001")+L("RJ01500100000001"),L("RS01900100000001")) :0 ;
			long maggRG = doc.esisteQuadro("RG") ? Math.max(L("RG03300100000001"),L("RS01900100000001")) : 0 ;
			X=L("RS04500700000001")-(L("RD01600100000001") + maggRF + maggRG + L("RH01200200000001"));			
		}
		
 		String codice="RN02100100000001";

 		if(X<0) DIA(d.getInf().BLOCCANTE_NO_BP,"5244",codice,"","");	
 		
 		inserisciCampo(codice, ECC);
		if(ECC>X){
			DIA(d.getInf().CONFERMA,"5230",codice,S(codice),X);
		}
		controllaUguaglianza(codice,ECC,d.getInf().BLOCCANTE_NO_BP);
	}
}
