package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;

/**
 * Summary section RN: copies and recombines totals from other sections and flags each declared RN
 * field that differs from the value computed here.
 */
public class QuadroRN extends QuadroRiepilogativo {
	
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RN", quadroDaLiquidare);
	}

	/**
	 * Zeroes every RN field before liquidation, so each one has a value even when its source
	 * sections are absent.
	 */
	protected void preliquidaComponente(){		
		/*Inizializzo i campi numerici a 0 in modo da avere tutti i campi del quadro valorizzati*/
		inserisciCampo(quadro+"001001"+"00000001", 0.000);
		inserisciCampo(quadro+"002001"+"00000001", 0.000);
		inserisciCampo(quadro+"003001"+"00000001", 0.000);
		inserisciCampo(quadro+"004001"+"00000001", 0.000);
		inserisciCampo(quadro+"005001"+"00000001", 0.000);
		inserisciCampo(quadro+"006001"+"00000001", 0.000);
		inserisciCampo(quadro+"007001"+"00000001", 0.000);
		inserisciCampo(quadro+"007002"+"00000001", 0.000);
		inserisciCampo(quadro+"008001"+"00000001", 0.000);
		inserisciCampo(quadro+"008B01"+"00000001", 0.000);
		inserisciCampo(quadro+"008T01"+"00000001", 0.000);
		inserisciCampo(quadro+"009001"+"00000001", 0.000);
		inserisciCampo(quadro+"009002"+"00000001", 0.000);
		inserisciCampo(quadro+"012001"+"00000001", 0.000);
		inserisciCampo(quadro+"012002"+"00000001", 0.000);
		inserisciCampo(quadro+"012003"+"00000001", 0.000);
		inserisciCampo(quadro+"013001"+"00000001", 0.000);
		inserisciCampo(quadro+"014001"+"00000001", 0.000);
		inserisciCampo(quadro+"014002"+"00000001", 0.000);
		inserisciCampo(quadro+"017002"+"00000001", 0.000);
		inserisciCampo(quadro+"019004"+"00000001", 0.000);
		inserisciCampo(quadro+"021001"+"00000001", 0.000);	
	}	
	
	/**
	 * Cross-section consistency checks. Only called when ASSISTENZA is set, and run before RN is
	 * computed. The checks run in a fixed order: RB, operativity, EC/RJ, capital gains,
	 * incentives, then the RQ/RU totals.
	 */
	private void coerenzaQuadri(){
		int rcAppoConferma = 16;
		Sezione sez = (new RicercaCanoniConvenzionali(d,doc,"RB",doc.dich.maxModuliDaQuadro("RB"), 1, 35, 36, 50,((InfUnico) d.getInf()).WARNING_CONTROLLI));
			sez.liquida();
		
		boolean obbligo_operativita=false;
		// Operativity data in RS is compulsory only when RF or RG is present.
		if(doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))
			obbligo_operativita = true; 
		sez = new SezioneOperativita(d,doc,"RS", 11,obbligo_operativita, true);
			sez.liquida();
		
			if(!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))	{			
				DIA(((InfUnico) d.getInf()).CONFERMA, "5518", this.quadro, "", "");
			}
		
			if (doc.esisteQuadro("RF")){				 
				Riga riga = new ComponentiEC(d,doc,"RF", 6, 7, 12, 19,((InfUnico) d.getInf()).CONFERMA);
					riga.liquida();
				 
				sez = new RedditoPerditaImpreseMarittime(d,doc,this.quadro , "RJ01500200000001", "RF00900100000001", "RF03400100000001",rcAppoConferma);
					sez.liquida();				
			}
		
			sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001","RF007002","RF008001",
													  "RF031001", "RF031002", "RF032001",
													  "RS007001", "RS007002", "RS008001", "RS008002", "RS009001", "RS010001",((InfUnico) d.getInf()).CONFERMA);
				sez.liquida();
				sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG005001","RG005002","RG006001",
						  									"RS008001", "RS008002", "RS010001",((InfUnico) d.getInf()).CONFERMA);
				sez.liquida();					
				 		
			// The incentive base is the sum of RD013, RF046 col 2, RG022 col 2 and RJ011. Absent
			// fields read as 0 through L.
			long somma = 0;
			somma = L("RD01300100000001");
			
			somma = somma + L("RF04600200000001");
			somma = somma + L("RG02200200000001");
			somma = somma + L("RJ01100100000001");  
			Riga riga = new IncentiviFiscali(d, doc, "RS", 23,somma,  ((InfUnico) d.getInf()).CONFERMA);
				riga.liquida();
		     
		     // A negative RJ015 col 2 must equal RF034 in absolute value, e.g. RJ015 = -500
		     // requires RF034 = 500.
		     if(L("RJ01500200000001") < 0 &&
		    		 L("RF03400100000001") != Math.abs(L("RJ01500200000001"))){
		    	 DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5199", "RF03400100000001",S("RF03400100000001"),Math.abs(L("RJ01500200000001")));
		     }
		     
		      /** Ulteriori controlli*/	  
			String codice = "RQ00500100000001";
			double calcolato=0;
			long eccedenze=0;
			int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
			// Adds RU053 and RU111 col 6 over every RU module, and RU152..157 col 3 into
			// eccedenze. Both bounds of each loop are inclusive.
			for(int indmod=1;indmod<=numMaxMod;indmod++){
				String modello=Util.formNum(8,indmod);
				calcolato = calcolato+ 	D("RU053006"+modello) +
										D("RU111006"+modello);								
			
				for(int r=152;r<=157;r++)
					eccedenze+=L("RU"+Util.formNum(3,r)+"003"+modello);
			}
			// A negative total is clamped to 0 before it is compared with RQ005.
			if(calcolato<0)
				calcolato=0;
			
			if (L(codice)!=calcolato) 				
   				DIA(((InfUnico) d.getInf()).CONFERMA,"4574", codice, 
   					S(codice), calcolato);
			
			codice = "RU13200100000001";
			if(L(codice)!=eccedenze)
				DIA(((InfUnico) d.getInf()).CONFERMA,"4850", codice, S(codice), eccedenze);
		     
	}

	protected void liquidaComponente(){		
		long RN001001=0, RN002001=0, RN003001=0, RN004001=0, RN005001=0, RN006001=0, RN007001=0, RN008001=0, RN008B01=0,
	    	 RN008T01=0, RN009001=0, RN009002=0, RN012001=0, RN012002=0, RN012003=0, RN013001=0, RN014001=0, RN014002=0,
	    	 RN017002=0, RN019004=0, RN021001=0,  reddito=0;

		// coerenzaQuadri runs first, so its messages come before the RN checks.
		if(((InfUnico) d.getInf()).ASSISTENZA) coerenzaQuadri();
		
		// RF takes precedence over RJ. When neither is present, reddito stays 0.
		if (doc.esisteQuadro("RF")){
			reddito=L("RF05500500000001");	
		}
		else if (doc.esisteQuadro("RJ")){ // reddito RJ modulo 1 colonna 2: L(RJ01500200000001)
			reddito=L("RJ01500200000001");	
		}
		
		RN001001=reddito;
		
		RN002001=L("RG03000500000001");	 // reddito RG modulo 1 colonna 5: L(RG03000500000001)		
		
		//Per i soggetti non operativi, se RS02000100000001 supera il reddito dichiarato
		//aumentato di RN01000100000001, l'imponibile diventa:
		//rn001001=RS02000100000001 - RN01000100000001 (su quadro RF - RJ)
		//rn002001=RS02000100000001 - RN01000100000001 (su quadro RG) 
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
			
		    // The non-operative test needs RS018 col 3 < col 2 and RS011 col 3 empty. The result
		    // also drives RN013, RN014 col 1 and RN014 col 2 further down.
		    boolean isNonOperativo = (L("RS01800300000001") < L("RS01800200000001")
		    	 		&& !doc.esisteCampo("RS01100300000001")
		    	 		);
		   	    
		    if(isNonOperativo){
		    	// rn001001
		    	if((doc.esisteQuadro("RF") || doc.esisteQuadro("RJ")) && (L("RS02000100000001") > reddito+L("RN01000100000001"))	)
		    		RN001001=L("RS02000100000001")-L("RN01000100000001");
		    	
		    	// rn002001
		    	if(doc.esisteQuadro("RG") && (L("RS02000100000001") >= L("RG03000500000001")+L("RN01000100000001"))	)
		    		RN002001=L("RS02000100000001")-L("RN01000100000001");
		    }
		    	    
		inserisciCampo(quadro+"001001"+"00000001", RN001001);
	   	// controllo se il valore RN00100100000001 corrisponde al valore calcolato rn001001
		if(L("RN00100100000001")!=RN001001) {
			DIA(rcAppo, "1018", "RN00100100000001", S("RN00100100000001"),
					RN001001);  
		}			
		
		
		inserisciCampo(quadro+"002001"+"00000001", RN002001);
		// controllo se esiste il campo rn00200100000001 e se il valore RN00200100000001 corrisponde alla somma rn002001
		if(L("RN00200100000001")!=RN002001) {
			DIA(rcAppo, "1018", "RN00200100000001", S("RN00200100000001"),
					RN002001);  
		}			
				
		RN003001=L("RE02100100000001");
		inserisciCampo(quadro+"003001"+"00000001", RN003001);
		// controllo se esiste il campo rn00300100000001 e se il valore rn00300100000001 corrisponde alla somma dei valori rn003001
		if(L("RN00300100000001")!=RN003001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"),
					RN003001);  
		}			
		
		RN004001=L("RA05200900000001")+L("RA05201000000001");
		inserisciCampo(quadro+"004001"+"00000001", RN004001);
		// controllo se esiste il campo rn00400100000001 e se il valore rn00400100000001 corrisponde alla somma dei valori rn004001
		if(L("RN00400100000001")!=RN004001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"),
					RN004001);  
		}			
		
		
		// If RD014 is positive, RD016 col 2 is taken. Otherwise RD014 (zero or negative) is added
		// to RH010.
		RN005001 = (L("RD01400100000001")>0?L("RD01600200000001"):(L("RD01400100000001")+L("RH01000100000001")));
		inserisciCampo(quadro+"005001"+"00000001", RN005001);
		// controllo se esiste il campo rn00500100000001 e se il valore rn00500100000001 corrisponde alla somma dei valori rn005001
		if(L("RN00500100000001")!=RN005001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00500100000001", S("RN00500100000001"),
					RN005001);  
		}			
		
		RN006001=L("RB03500800000001");
		inserisciCampo(quadro+"006001"+"00000001", RN006001);
		// controllo se esiste il campo rn00600100000001 e se il valore rn00600100000001 corrisponde alla somma dei valori rn006001
		if(L("RN00600100000001")!=RN006001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"),
					RN006001);  
		}			
		
		
		RN007001=L("RT02600100000001")+L("RT03400100000001")+L("RT04100100000001");
		inserisciCampo(quadro+"007001"+"00000001", RN007001);
		// controllo se esiste il campo rn00700100000001 e se il valore rn00700100000001 corrisponde alla somma dei valori rn007001
		if(L("RN00700100000001")!=RN007001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"),
					RN007001);  
		}	
		
		String codice = "RN00700200000001";
		long calcolato = L("RT04600100000001");
		inserisciCampo(codice, calcolato);
		if(L(codice)!=calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice),
					calcolato);  
		}
		
		codice = "RN00800100000001";
		RN008001=L("RH01400300000001");
		inserisciCampo(codice, RN008001);
		if(L(codice)!=RN008001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice),
					RN008001);  
		}
		
		codice = "RN008B0100000001";
		RN008B01= L("RH01500100000001");
		inserisciCampo(codice, RN008B01);
		if(L(codice)!=RN008B01) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice),
					RN008B01);  
		}
		
		codice = "RN008T0100000001";
		RN008T01=L("RH01600100000001");
		inserisciCampo(codice, RN008T01);
		if(L(codice)!=RN008T01) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice),
					RN008T01);  
		}
		
				
		RN009001=L("RL00300200000001")+L("RL01200100000001");
		inserisciCampo(quadro+"009001"+"00000001", RN009001);
		// controllo se esiste il campo rn00900100000001 e se il valore rn00900100000001 corrisponde alla somma dei valori rn009001
		if(L("RN00900100000001")!=RN009001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"),
					RN009001);  
		}	
		
		RN009002=L("RL00300300000001");
		inserisciCampo(quadro+"009002"+"00000001", RN009002);
		// controllo se esiste il campo rn00900200000001 e se il valore rn00900200000001 corrisponde alla somma dei valori rn009002
		if(L("RN00900200000001")!=RN009002) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"),
					RN009002);  
		}	
		
		RN012001 = L("RQ02800100000001");
		inserisciCampo(quadro+"012001"+"00000001", RN012001);
		// controllo se esiste il campo RN01200100000001 e se il valore RN01200100000001 corrisponde alla somma dei valori rn012001
		if(L("RN01200100000001")!=RN012001) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"),
					RN012001);  
		}
		
		RN012002 = L("RT02800100000001");
		inserisciCampo(quadro+"012002"+"00000001", RN012002);
		// controllo se esiste il campo RN01200200000001 e se il valore RN01200200000001 corrisponde alla somma dei valori rn012002
		if(L("RN01200200000001")!=RN012002) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"),
					RN012002);  
		}
		
		RN012003 = L("RT03600100000001");
		inserisciCampo(quadro+"012003"+"00000001", RN012003);
		// controllo se esiste il campo RN01200300000001 e se il valore RN01200300000001 corrisponde alla somma dei valori rn012003
		if(L("RN01200300000001")!=RN012003) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"),
					RN012003);  
		}
		
		
		// When several sections are present, each later branch overwrites RN013: RG overrides
		// RF/RJ, and RH overrides all.
		if( isNonOperativo /*reddito non operativo*/|| 
				doc.esisteCampo("RF05000100000001")||doc.esisteCampo("RG02500100000001")||
				doc.esisteCampo("RH00700100000001")){
			//Colonna 5 del rigo RF055 con la colonna 1 del rigo RF050 
			if(doc.esisteQuadro("RF"))
				RN013001 =Math.max(L("RS02000100000001"), Math.min(L("RF05000100000001"), L("RF05500500000001")));
			
			else if(doc.esisteQuadro("RJ"))
				RN013001 =L("RS02000100000001");
			
			// Colonna 1 del rigo RG025 con Colonna 5 del rigo RG030
			if(doc.esisteQuadro("RG"))
				RN013001 =Math.max(L("RS02000100000001"),Math.min( L("RG02500100000001"), L("RG03000500000001"))); 
			
			// Only for RH is the RS020 floor not applied.
			if(doc.esisteQuadro("RH"))
				RN013001 = Math.min(L("RH00700100000001"), L("RH01400300000001")); 
		}
		
		inserisciCampo("RN01300100000001", RN013001);		
		if(L("RN01300100000001")!=RN013001)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), RN013001);
		
		// RH is checked last and so wins over RG.
		if(doc.esisteQuadro("RG"))
			RN014001 = (isNonOperativo?0:L("RG02700100000001"));
		if(doc.esisteQuadro("RH"))
			RN014001 = L("RH01400100000001");
				  
		inserisciCampo("RN01400100000001", RN014001);		
		if(L("RN01400100000001")!=RN014001)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), RN014001);	
		
		
		if(doc.esisteQuadro("RF"))
			RN014002 = (isNonOperativo?0:L("RF05200100000001"));
		if(doc.esisteQuadro("RH")){
			// With RH007 = 0 the loss is RH008 minus RH007 col 2. When the loss is positive, RD015
			// is subtracted, floored at 0. Otherwise the value is 0.
			if(L("RH00700100000001")==0){
				long perdite_RH=L("RH00800100000001")-L("RH00700200000001");
				RN014002 = (perdite_RH>0)?(perdite_RH-L("RD01500100000001")):0;
			}
			else{
				/*rn014002=rh009 Colonna 1 meno rd015 Colonna 1, non negativo*/
				RN014002=L("RH00900100000001")-L("RD01500100000001");
			}
			if(RN014002<0)
				RN014002=0;
		}
		inserisciCampo("RN01400200000001", RN014002);
		if(L("RN01400200000001")!=RN014002)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), RN014002);
		

		// Checks the declared value of col 3 against col 2 after col 2 has been rewritten.
		if(L("RN01400300000001")>L("RN01400200000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1407", "RN01400200000001", "", "");
		
		
		// RN017 colonna 2: riporto del totale del quadro RP
		RN017002 = L("RP04700200000001");
		inserisciCampo("RN01700200000001", RN017002);		
		if(L("RN01700200000001")!=RN017002)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1017", "RN01700200000001", S("RN01700200000001"), RN017002);
			
		// Clamped at 0, e.g. 100 + 50 - 200 gives 0.
		RN019004 = L("RN01900100000001")+L("RN01900200000001")-L("RN01900300000001");
		if(RN019004<0)
			RN019004=0;
		inserisciCampo("RN01900400000001", RN019004);	
		// il valore RN01900400000001 deve essere uguale a RN019001 + RN019002 - RN019003 (non negativo)
		if(L("RN01900400000001")!=RN019004) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01900400000001", S("RN01900400000001"), RN019004);  
		}
		
		codice = "RN02000100000001";
		// Fixed upper limit for RN020. A larger declared value only triggers a confirmation
		// message.
		calcolato = 80000;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		
		codice = "RN02100100000001";
		// The RJ-only case deducts the larger of RJ015 and RS019. Otherwise the RF income plus
		// RJ015, or the RG income (or RS019 if larger), is deducted together with RD016 and
		// RH014 col 2.
		if (doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF")){
			RN021001 = 	L("RS04500700000001")-Math.max(L("RJ01500100000001"), L("RS01900100000001"));				
		}
		else{	
			long max = 0;
			if (doc.esisteQuadro("RF"))
				max = Math.max(L("RF05500400000001")+L("RJ01500100000001"), L("RS01900100000001"));
			else
				max = (Math.max(L("RG03000400000001"), L("RS01900100000001")));
			
			RN021001 = L("RS04500700000001")-
					(L("RD01600100000001")+		
					max+		
					L("RH01400200000001"));								
		}
		// A negative RN021 becomes 0.
		RN021001=(RN021001<0?0:RN021001);
		
		inserisciCampo("RN02100100000001", RN021001);	
		if(L("RN02100100000001")!=RN021001)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN02100100000001", S("RN02100100000001"),
					RN021001);
			
	}	
}
