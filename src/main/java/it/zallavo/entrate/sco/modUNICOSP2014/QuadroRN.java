/*
 * Computes the RN summary section of the return by copying or combining totals from the other
 * sections (RF, RG, RH, RJ, RA, RB, RD, RE, RL, RP, RQ, RS, RT, TR) into RN fields. It also checks
 * each declared RN value against the computed one. liquidaComponente runs the optional
 * cross-section checks in coerenzaQuadri first, when the ASSISTENZA flag is set, and then derives
 * each RN field in turn. Each value is written with inserisciCampo, then compared with what L
 * reads back for that field, and a mismatch raises a DIA diagnostic at the severity given. Field
 * codes are the two-letter section, a three-character row, a three-digit column and an eight-digit
 * module number, e.g. RN + 001 + 001 + 00000001.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;

public class QuadroRN extends QuadroRiepilogativo {

	/**
	 * The section code passed to the base class is fixed to "RN"; quadroDaLiquidare is forwarded
	 * unchanged.
	 */
	public QuadroRN(Trace t, ContenutoDocumento f, String quadroDaLiquidare) {
		super(t, f, "RN", quadroDaLiquidare);
		
	}

	/**
	 * Seeds 0.0 for every RN field that liquidaComponente computes except RN001 and RN002, whose
	 * values are written only when the matching RS134 column is zero.
	 */
	protected void preliquidaComponente() {

		inserisciCampo(quadro+"003001"+"00000001", 0.0);
		inserisciCampo(quadro+"004001"+"00000001", 0.0);
		inserisciCampo(quadro+"004B01"+"00000001", 0.0);
		inserisciCampo(quadro+"004C01"+"00000001", 0.0);
		inserisciCampo(quadro+"005001"+"00000001", 0.0);
		inserisciCampo(quadro+"006001"+"00000001", 0.0);
		inserisciCampo(quadro+"006B01"+"00000001", 0.0);
		inserisciCampo(quadro+"007001"+"00000001", 0.0);
		inserisciCampo(quadro+"007002"+"00000001", 0.0);
		inserisciCampo(quadro+"008001"+"00000001", 0.0);
		inserisciCampo(quadro+"008B01"+"00000001", 0.0);
		inserisciCampo(quadro+"008T01"+"00000001", 0.0);
		inserisciCampo(quadro+"009001"+"00000001", 0.0);
		inserisciCampo(quadro+"009002"+"00000001", 0.0);
		inserisciCampo(quadro+"012001"+"00000001", 0.0);
		inserisciCampo(quadro+"012002"+"00000001", 0.0);
		inserisciCampo(quadro+"012003"+"00000001", 0.0);
		inserisciCampo(quadro+"013001"+"00000001", 0.0);
		inserisciCampo(quadro+"014001"+"00000001", 0.0);
		inserisciCampo(quadro+"014002"+"00000001", 0.0);
		inserisciCampo(quadro+"017002"+"00000001", 0.0);
		inserisciCampo(quadro+"017003"+"00000001", 0.0);
		inserisciCampo(quadro+"017004"+"00000001", 0.0);
		inserisciCampo(quadro+"017015"+"00000001", 0.0);
		inserisciCampo(quadro+"017016"+"00000001", 0.0);
		inserisciCampo(quadro+"019004"+"00000001", 0.0);
		inserisciCampo(quadro+"020001"+"00000001", 0.0);
		inserisciCampo(quadro+"021001"+"00000001", 0.0);
		inserisciCampo(quadro+"021002"+"00000001", 0.0);
	}

	/**
	 * Cross-section consistency checks: each sub-check is built as a Sezione or Riga and run
	 * through liquida(), then two direct comparisons raise DIA codes 5199 and 4574.
	 */
	private void coerenzaQuadri() {
		int rcAppoConferma=16;
		
		// Runs over every RB module that the return declares, using the numeric bounds passed here
		// as given.
		Sezione sez= new RicercaCanoniConvenzionali(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 10, 10, 25, ((InfUnico)d.getInf()).WARNING_CONTROLLI);
		sez.liquida();

		// Operativity on RS row 11 is mandatory only when an RF or RG section exists.
		boolean obbligo_operativita = false;
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))
			obbligo_operativita = true;
		sez= new SezioneOperativita(d, doc, "RS",11,obbligo_operativita,true,true);
		sez.liquida();
		
		// determinazione esercizio imprese marittime
		if(!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))
			DIA(((InfUnico)d.getInf()).CONFERMA, "5518", quadro, "", "");
		
		// Maritime business income is checked only when RF exists, against RJ015 col.2 and RF034
		// col.1.
		if(doc.esisteQuadro("RF")) {
			sez= new RedditoPerditaImpreseMarittime(d,doc,quadro,"RJ01500200000001","RF00900100000001","RF03400100000001",rcAppoConferma);
			sez.liquida();
		}
		
		// plusvalenze/sopravvenienze (rigo RX quadro RS)
		sez= new PlusvalenzeSopravvenienze(d,doc,"RF","RF007001","RF007002","RF008001","RF034001","RF034002","RF035001","RS007001","RS007002","RS008001","RS008002","RS009001","RS010001",((InfUnico)d.getInf()).CONFERMA);
		sez.liquida();
		sez= new PlusvalenzeSopravvenienze(d,doc,"RG","RG005001","RG005002","RG006001","RS008001","RS008002","RS010001",((InfUnico)d.getInf()).CONFERMA);
		sez.liquida();
		
		// incentivi fiscali (rigo RX quadro RS)			
		long somma = L("RD01300100000001")+L("RF04600200000001")+L("RG02200200000001")+L("RJ01100100000001");
		Riga riga = new IncentiviFiscali(d, doc, "RS",23,somma, ((InfUnico)d.getInf()).CONFERMA);
		riga.liquida();
		
		// se RJ015 col.2 e' negativo, RF034 deve coincidere con il suo valore assoluto
		if(L("RJ01500200000001")<0&&L("RF03400100000001")!=Math.abs(L("RJ01500200000001")))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5199", "RF03400100000001", S("RF03400100000001"), Math.abs(L("RJ01500200000001")));
		
		// RQ005 = somma RU007 col.6 + RU404 col.6 di tutti i moduli RU (non negativo)
		String codice = "RQ00500100000001";
		// Accumulated as a double because D reads the RU columns as doubles; the comparison below
		// widens the long from L to double.
		double calcolato = 0.0;
		int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		// Modules run from 1 to the maximum RU module count; with no RU modules the sum stays 0.0.
		for (int indmod=1; indmod<=numMaxMod; indmod++){
			String modello=Util.formNum(8,indmod);
			
			calcolato = calcolato + D("RU007006"+modello) + D("RU404006"+modello);
		}
		
		// Example: RU007 col.6 = -300 and RU404 col.6 = 100 give -200, floored to 0.
		if(calcolato<0)
			calcolato=0;
		if(L(codice)!=calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4574", codice, S(codice), calcolato);
	}
	/**
	 * Derives every RN field from the other sections, in order. The locals start at 0, so a field
	 * whose conditions are not met is written and checked as 0.
	 */
	@Override
	protected void liquidaComponente() {

		long RN001001 = 0;
		long RN002001 = 0;
		long RN003001 = 0;
		long RN004001 = 0;
		long RN004B01 = 0;
		long RN004C01 = 0;
		long RN005001 = 0;
		long RN006001 = 0;
		long RN006B01 = 0;
		long RN007001 = 0;
		long RN008001 = 0;
		long RN008B01 = 0;
		long RN008T01 = 0;
		long RN009001 = 0;
		long RN009002 = 0;
		long RN012001 = 0;
		long RN012002 = 0;
		long RN012003 = 0;
		long RN013001 = 0;
		long RN014001 = 0;
		long RN014002 = 0;
		long RN017002 = 0;
		long RN017003 = 0;
		long RN017004 = 0;
		long RN017015 = 0;
		long RN017016 = 0;
		long RN019004 = 0;
		long RN020001 = 0;
		// Cross-section checks run only in assistance mode and before any RN value is written.
		if(((InfUnico)d.getInf()).ASSISTENZA)
			coerenzaQuadri();
		
		long reddito = 0;
		
		int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		
		// True when RS018 col.3 is below RS018 col.2 and RS011 col.4 is neither 1 nor 3, or when
		// RS011 col.3 equals 1. Example: col.3 = 100, col.2 = 200, RS011 col.4 = 2 gives true.
		boolean isNonOperativo = ((L("RS01800300000001")<L("RS01800200000001")) && L("RS01100400000001")!=1 && L("RS01100400000001")!=3 ) || L("RS01100300000001")==1 ;

		//RN[001]: se RS[134] col.1 e' valorizzato, RN[001] non puo' esserne inferiore;
		//  altrimenti RF[066] se esiste RF, RJ[015] col.2 se esiste RJ,
		//  adeguato al reddito minimo RS[020] se non operativo
		String codice = "RN00100100000001";
		long calcolato = L("RS13400100000001");
		// A nonzero RS134 col.1 only bounds RN001 from below (blocking 5204); nothing is written
		// for RN001 in that case.
		if(calcolato!=0) {
			if(L(codice)<calcolato)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5204", "RN00100100000001", S("RN00100100000001"));
		} else {
			// RF takes precedence over RJ; with neither section present the income stays 0.
			if(doc.esisteQuadro("RF"))
				reddito = L("RF06600100000001");
			else if(doc.esisteQuadro("RJ")) 
				reddito = L("RJ01500200000001");
			
			RN001001=reddito;
			// Example: income 1000, RN010 = 200, RS020 = 5000, non-operative: 5000 > 1200, so
			// RN001 = 4800.
			if( isNonOperativo && (doc.esisteQuadro("RF") || doc.esisteQuadro("RJ"))  && L("RS02000100000001")>(reddito+L("RN01000100000001")))
				RN001001=L("RS02000100000001")-L("RN01000100000001");
			inserisciCampo(quadro+"001001"+"00000001",RN001001);
			if(L("RN00100100000001")!=RN001001)
				DIA(rcAppo, "1018", "RN00100100000001", S("RN00100100000001"), RN001001);
		}

		//RN[002]: se RS[134] col.2 e' valorizzato, RN[002] non puo' esserne inferiore;
		//  altrimenti RG[034], adeguato al reddito minimo RS[020] se non operativo
		codice = "RN00200100000001";
		calcolato = L("RS13400200000001");
		// Same pattern as RN001, with RS134 col.2 and blocking code 5205.
		if(calcolato!=0) {
			if(L(codice)<calcolato)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5205", "RN00200100000001", S("RN00200100000001"));
		} else {
			RN002001= L("RG03400100000001");

			// Uses >=, unlike RN001; at equality RS020 - RN010 equals RG034, so the value does not
			// change.
			if(isNonOperativo  && doc.esisteQuadro("RG") && (L("RS02000100000001")>=(L("RG03400100000001")+L("RN01000100000001"))))
				RN002001=L("RS02000100000001")-L("RN01000100000001");
			inserisciCampo(quadro+"002001"+"00000001",RN002001);
			if(L("RN00200100000001")!=RN002001)
				DIA(rcAppo, "1018", "RN00200100000001", S("RN00200100000001"), RN002001);
		}
		
		
		//RN[003] = RE[021]
		RN003001 = L("RE02100100000001");
		inserisciCampo(quadro+"003001"+"00000001",RN003001);

		// Direct copies like this one use blocking code 1017; derived totals further on use 1018
		// and often the milder CONFERMA severity.
		if(L("RN00300100000001") != RN003001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"), RN003001);	
		
		//RN[004001] = RA[027] col.11
		RN004001 = L("RA02701100000001");
		inserisciCampo(quadro+"004001"+"00000001",RN004001);
		if(L("RN00400100000001") != RN004001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"), RN004001);	
		

		//RN[004B01] = RA[027] col.13
		RN004B01 = L("RA02701300000001");
		inserisciCampo(quadro+"004B01"+"00000001",RN004B01);
		if(L("RN004B0100000001") != RN004B01) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004B0100000001", S("RN004B0100000001"), RN004B01);
		
		//RN[004C01] = RA[027] col.12
		RN004C01 = L("RA02701200000001");
		inserisciCampo(quadro+"004C01"+"00000001",RN004C01);
		if(L("RN004C0100000001") != RN004C01) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004C0100000001", S("RN004C0100000001"), RN004C01);

		
		//RN[005001] = RD[016] col.2
		RN005001 = L("RD01600200000001");
		inserisciCampo(quadro+"005001"+"00000001",RN005001);
		if(L("RN00500100000001") != RN005001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00500100000001", S("RN00500100000001"), RN005001);
		
		//RN[006001] = RB[010] col.9
		RN006001 = L("RB01000900000001");
		inserisciCampo(quadro+"006001"+"00000001",RN006001);
		if(L("RN00600100000001") != RN006001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"), RN006001);


		//RN[006B01] = RB[010] col.10
		RN006B01 = L("RB01001000000001");
		inserisciCampo(quadro+"006B01"+"00000001",RN006B01);
		if(L("RN006B0100000001") != RN006B01) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN006B0100000001", S("RN006B0100000001"), RN006B01);

		//RN[007001] = somma RT[066] dei moduli + RT[085]
		long RT066001 = calcoloPlusvalenza("RN007001");
		RN007001 = RT066001 + L("RT08500100000001");
		inserisciCampo(quadro+"007001"+"00000001",RN007001);
		if(L("RN00700100000001") != RN007001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"), RN007001);	
		
		//RN[007002] = RT[104]
		codice = "RN00700200000001";
		calcolato = L("RT10400100000001");
		// Unlike the other copies, a mismatch here is raised at CONFERMA severity.
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1017", codice, S(codice), calcolato);
		
		//RN[008001] = RH[012] col.3, o il maggiore con RS[134] col.3 se positivo
		codice = "RN00800100000001";
		RN008001 = L("RH01200300000001");
		// RS134 col.3 counts only when positive. Example: RH012 col.3 = 800, RS134 col.3 = 1200
		// gives 1200.
		if(L("RS13400300000001")>0)
			RN008001 = Math.max(L("RH01200300000001"), L("RS13400300000001"));
		inserisciCampo(codice,RN008001);
		if(L(codice)!=RN008001)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008001);
		
		//RN[008B01] = RH[013]
		codice = "RN008B0100000001";
		RN008B01=L("RH01300100000001");
		inserisciCampo(codice,RN008B01);
		if(L(codice)!=RN008B01) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008B01);
		}

		//RN[008T01] = RH[014]
		codice = "RN008T0100000001";
		RN008T01=L("RH01400100000001");
		inserisciCampo(codice,RN008T01);
		if(L(codice)!=RN008T01) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008T01);
		}		
		
		//RN[009001] = RL[003] col.2 + RL[012]
		RN009001 =L("RL00300200000001")+L("RL01200100000001");
		inserisciCampo(quadro+"009001"+"00000001",RN009001);
		if(L("RN00900100000001") != RN009001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"), RN009001);

		//RN[009002] = RL[003] col.3 + RL[013]
		RN009002 =L("RL00300300000001")+L("RL01300100000001");
		inserisciCampo(quadro+"009002"+"00000001",RN009002);
		if(L("RN00900200000001") != RN009002) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"), RN009002);
		
		
		//RN[012001] = RQ[028]
		RN012001 =L("RQ02800100000001");
		inserisciCampo(quadro+"012001"+"00000001",RN012001);
		if(L("RN01200100000001") != RN012001) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"), RN012001);
		
		//RN[012002] = somma RT[068] dei moduli con RT[061] = 1
		RN012002 = calcoloPlusvalenza("RN012002");
		inserisciCampo(quadro+"012002"+"00000001",RN012002);
		if(L("RN01200200000001") != RN012002) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"), RN012002);	

		//RN[012003] = somma RT[068] dei moduli con RT[061] diverso da 1
		RN012003 = calcoloPlusvalenza("RN012003");
		inserisciCampo(quadro+"012003"+"00000001",RN012003);
		
		if(L("RN01200300000001") != RN012003) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"), RN012003);
		
		//RN[013001]: se non operativo o se presente RF05800100000001, RG02600100000001 o RH00700100000001
		if(isNonOperativo || doc.esisteCampo("RF05800100000001") ||doc.esisteCampo("RG02600100000001") ||doc.esisteCampo("RH00700100000001")) {
			
			// The branches run in sequence and a later matching section replaces the earlier
			// value: RF or else RJ, then RG, then RH. Example: RS020 = 3000, RF058 = 5000, RF066 =
			// 2000 gives max(3000, 2000) = 3000.
			if(doc.esisteQuadro("RF")) {
				RN013001 = Math.max(L("RS02000100000001"), Math.min(L("RF05800100000001"), L("RF06600100000001")));
			} else if(doc.esisteQuadro("RJ")){
				RN013001 = L("RS02000100000001");
			}

			if(doc.esisteQuadro("RG")){
				RN013001 = Math.max(L("RS02000100000001"), Math.min(L("RG02600100000001"), L("RG03400100000001")));
			}
			
			// When RH exists, RS020 plays no part; the result is min(RH007, RH012 col.3).
			if(doc.esisteQuadro("RH")){
				RN013001 = Math.min(L("RH00700100000001"), L("RH01200300000001"));
			}
			
			// The floor applies only inside the branch; when the outer condition fails, RN013 is
			// written as 0.
			if(RN013001<0) 
				RN013001 = 0;
		}	
		inserisciCampo("RN01300100000001",RN013001);
		if(L("RN01300100000001") != RN013001)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), RN013001);
		

		
		//RN[014001]: perdite da RG (o RH se presente)
		if(doc.esisteQuadro("RG")){
			// For a non-operative filer, a loss counts only when RS134 col.2 is nonzero and both
			// RG034 and RS020 are negative. Example: RG034 = -900, RS020 = -400 gives 400.
			if(isNonOperativo){
				if(L("RS13400200000001")!=0 && L("RG03400100000001")<0 && L("RS02000100000001")<0)
					RN014001 = Math.min(Math.abs(L("RG03400100000001")), Math.abs(L("RS02000100000001")));
				else
					RN014001=0;
			}else{
				// Operative case: RG028 plus the absolute value of a negative RS034, when RS134
				// col.2 is nonzero.
				RN014001 = L("RG02800100000001");
				if(L("RS13400200000001")!=0 && L("RS03400100000001")<0){
					RN014001 += Math.abs(L("RS03400100000001"));
				}
			}
		}

		// RH replaces any RG-based value. No floor is applied, so RN014 col.1 can come out
		// negative.
		if(doc.esisteQuadro("RH")){
			RN014001 = L("RH01200100000001");
			if(L("RS13400300000001")!=0 && L("RH01200300000001")<0){
				RN014001 += Math.abs(L("RH01200300000001"));
			}
		}
		
		inserisciCampo("RN01400100000001",RN014001);
		if(L("RN01400100000001") != RN014001)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), RN014001);
		

		//RN[014002]: perdite da RF (o RH se presente)
		if(doc.esisteQuadro("RF")){
			// Mirrors the RG rule above using RF066 and RS134 col.1.
			if(isNonOperativo){
				if(L("RS13400100000001")!=0 && L("RF06600100000001")<0 && L("RS02000100000001")<0)
					RN014002 = Math.min(Math.abs(L("RF06600100000001")), Math.abs(L("RS02000100000001")));
				else
					RN014002=0;
			}else{
				// Operative case: RF060 plus the absolute value of a negative RS066, when RS134
				// col.1 is nonzero.
				RN014002 = L("RF06000100000001");
				if(L("RS13400100000001")!=0 && L("RS06600100000001")<0){
					RN014002 += Math.abs(L("RS06600100000001"));
				}
			}
		}
		
		
		// This too replaces the RF-based value when RH is present. With RH007 col.1 at zero, a
		// positive RH008-RH007 col.2 is reduced by RD015; both branches are floored at 0.
		if(doc.esisteQuadro("RH")){
			// DEF : RN[014002] = RH[009] - RD[015] (non negativo)
			// se c'è RH00700100000001, altrimenti: RN014002 = RH00800100000001-RH00700200000001, ridotto di RD015 se positivo
			if(L("RH00700100000001")==0){
				long perdite_RH = L("RH00800100000001")-L("RH00700200000001");
				// Example: RH008=5000, RH007 col.2=1000, RD015=6000 gives 4000-6000, floored to 0.
				RN014002 = perdite_RH>0? perdite_RH-L("RD01500100000001") : 0;
			}else{
				RN014002 = L("RH00900100000001")-L("RD01500100000001");				
			}
			if(RN014002<0)
				RN014002 = 0;
		}
		// Written before the RN014 col.3 check below, which reads col.2 back through L.
		inserisciCampo("RN01400200000001",RN014002);
		if(L("RN01400200000001") != RN014002)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), RN014002);		

		// RN[014] col.3 non puo' superare RN[014] col.2
		if(L("RN01400300000001")>L("RN01400200000001"))		
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1407", "RN01400200000001", "", "");	

		//RN[017002] = RP[031] col.2
		RN017002 =L("RP03100200000001");
		inserisciCampo("RN01700200000001",RN017002);
		if(L("RN01700200000001") != RN017002) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700200000001", S("RN01700200000001"), RN017002);
		

		//RN[017003] = RP[031] col.3
		RN017003 =L("RP03100300000001");
		inserisciCampo("RN01700300000001",RN017003);
		if(L("RN01700300000001") != RN017003) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700300000001", S("RN01700300000001"), RN017003);
		
		//RN[017004] = RP[031] col.4
		RN017004 =L("RP03100400000001");
		inserisciCampo("RN01700400000001",RN017004);
		if(L("RN01700400000001") != RN017004) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700400000001", S("RN01700400000001"), RN017004);
		
		
		//RN[017015] = RS[124] col.1
		RN017015 =L("RS12400100000001");
		inserisciCampo("RN01701500000001",RN017015);
		if(L("RN01701500000001") != RN017015) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01701500000001", S("RN01701500000001"), RN017015);
		
		
		//RN[017016] = RS[124] col.2
		RN017016 =L("RS12400200000001");
		inserisciCampo("RN01701600000001",RN017016);
		if(L("RN01701600000001") != RN017016) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01701600000001", S("RN01701600000001"), RN017016);	
		
		//RN[019004] = (RN[019001]+ RN[019002]- RN[019003]), non negativo
		RN019004 =L("RN01900100000001")+L("RN01900200000001")-L("RN01900300000001");
		if(RN019004<0)
			RN019004 = 0;
		inserisciCampo("RN01900400000001",RN019004);
		if(L("RN01900400000001") != RN019004) //coerenza
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01900400000001", S("RN01900400000001"), RN019004);				


		
		codice = "RN02000100000001";
		// RJ without RF takes the first formula; any other combination, including neither section,
		// takes the second.
		if(doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF")) {
			//RN[020001] = RS[045] col.7 - max(RJ[015] col.1, RS[019])
			RN020001 = L("RS04500700000001")-Math.max(L("RJ01500100000001"), L("RS01900100000001"));
		} else {
			//RN[020001] = RS[045] col.7 - (RD[016] + max(RF[065] + RJ[015] oppure RG[033] col.4, RS[019]) + RH[012] col.2)
			long max=0;
			// Without RF the RG033 col.4 amount is used, 0 when RG is absent too.
			if(doc.esisteQuadro("RF")) {
				max= Math.max(L("RF06500100000001")+L("RJ01500100000001"), L("RS01900100000001"));
			}else {
				max= Math.max(L("RG03300400000001"), L("RS01900100000001"));
			}
			// Example: RS045 col.7 = 10000, RD016 col.1 = 1000, max = 3000, RH012 col.2 = 500
			// gives 5500.
			RN020001= L("RS04500700000001")-(L("RD01600100000001") +max+L("RH01200200000001"));
		}
		// Both branches are floored at 0 before the value is written.
		if(RN020001<0) 
			RN020001=0;
		inserisciCampo(codice,RN020001);
		if(L(codice)!=RN020001)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RN020001);		


		// RN021
		String RN021001cod = "RN02100100000001";
		String RN021002cod = "RN02100200000001";
		// Both TR005 columns are written first and compared after, each mismatch raising code
		// 1012.
		long TR005001 = L("TR00500100000001");
		long TR005002 = L("TR00500200000001");
			
		inserisciCampo(RN021001cod,TR005001);
		inserisciCampo(RN021002cod,TR005002);

		if(TR005001!=L(RN021001cod))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1012", RN021001cod, S(RN021001cod), TR005001);
		if(TR005002!=L(RN021002cod))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1012", RN021002cod, S(RN021002cod), TR005002);
		
	}	

	/**
	 * Sums RT values over modules 1 to the RT module count. The code string selects the sum:
	 * RN007001 adds RT066 col.1, RN012002 adds RT068 col.1 where RT061 col.1 equals 1, and
	 * RN012003 adds it where RT061 col.1 differs from 1. Any other code returns 0.
	 */
	private long calcoloPlusvalenza(String codice) {
		long plusvalenza = 0;
		// Without an RT section the loop is skipped and the sum is 0.
		if(doc.esisteQuadro("RT")) {
			int numMaxModRT=doc.dich.maxModuliDaQuadro("RT");
			for (int indmod=1; indmod<=numMaxModRT; indmod++){
				// The module number is formatted by Util.formNum(8, ...) and appended as the
				// module part of each RT field code.
				String mioModello=Util.formNum(8,indmod);
				if(codice.equals("RN007001"))
					plusvalenza += L("RT066001"+mioModello); 
				// The RN012002 and RN012003 tests are exact complements, so each module's RT068
				// lands in just one of the two sums.
				if(codice.equals("RN012002") && L("RT061001"+mioModello) == 1)
					plusvalenza += L("RT068001"+mioModello); 
				if(codice.equals("RN012003") && L("RT061001"+mioModello) != 1)
					plusvalenza += L("RT068001"+mioModello); 
			}
		}
		return plusvalenza;
	}
}
