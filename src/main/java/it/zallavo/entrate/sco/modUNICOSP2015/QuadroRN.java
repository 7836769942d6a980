/*
 * Checks and fills the RN section of a return from the values of other sections, raising a DIA
 * diagnostic with an error code and the expected value wherever a declared figure differs.
 * preliquidaComponente puts zero under a fixed set of RN codes. liquidaComponente then computes
 * each RN line, passes it to inserisciCampo, and compares the value L returns for that code with
 * the computed number. When the ASSISTENZA flag of InfUnico is set, coerenzaQuadri runs first and
 * runs cross-section checkers plus per-section ACE cap checks. The isSoggettoOperativo flag, fixed
 * at construction, chooses between formulas for RN001, RN002, RN013 and RN014. Private helpers sum
 * per-module values over doc.dich.maxModuliDaQuadro modules.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2015.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;

/**
 * Every code here has sixteen characters: a two-letter section, a three-character row, a
 * three-character column and an eight-character module part, for example "RN" + "003001" +
 * "00000001".
 */
public class QuadroRN extends QuadroRiepilogativo {
	
	/**
	 * Set only by the constructor; when false, RS020 can raise RN001 and RN002, and the
	 * non-operative formulas are used for RN013 and RN014.
	 */
	boolean isSoggettoOperativo;
	
	public QuadroRN(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean isSoggettoOperativo) {
		// Passes "RN" as the section code to the parent; the quadro prefix used below must build
		// the same literal RN codes that the checks read back.
		super(trace, doc, "RN", quadroDaLiquidare);
		this.isSoggettoOperativo = isSoggettoOperativo;
	}

	
	/**
	 * Puts 0.0 under 26 RN codes, all in module 00000001. RN001, RN002, RN011, RN019 and RN014003
	 * are not among them.
	 */
	protected void preliquidaComponente() {
		inserisciCampo(quadro + "003001" + "00000001", 0.0);
		inserisciCampo(quadro + "004001" + "00000001", 0.0);
		inserisciCampo(quadro + "004B01" + "00000001", 0.0);
		inserisciCampo(quadro + "004C01" + "00000001", 0.0);
		inserisciCampo(quadro + "005001" + "00000001", 0.0);		
		inserisciCampo(quadro + "006001" + "00000001", 0.0);
		inserisciCampo(quadro + "006B01" + "00000001", 0.0);
		inserisciCampo(quadro + "007001" + "00000001", 0.0);
		inserisciCampo(quadro + "007002" + "00000001", 0.0);
		inserisciCampo(quadro + "008001" + "00000001", 0.0);
		inserisciCampo(quadro + "008B01" + "00000001", 0.0);
		inserisciCampo(quadro + "008T01" + "00000001", 0.0);
		inserisciCampo(quadro + "009001" + "00000001", 0.0);
		inserisciCampo(quadro + "009002" + "00000001", 0.0);		
		inserisciCampo(quadro + "012001" + "00000001", 0.0);
		inserisciCampo(quadro + "012002" + "00000001", 0.0);
		inserisciCampo(quadro + "012003" + "00000001", 0.0);	
		inserisciCampo(quadro + "013001" + "00000001", 0.0);	
		inserisciCampo(quadro + "014001" + "00000001", 0.0);	
		inserisciCampo(quadro + "014002" + "00000001", 0.0);	
		inserisciCampo(quadro + "017002" + "00000001", 0.0);	
		inserisciCampo(quadro + "017003" + "00000001", 0.0);	
		inserisciCampo(quadro + "017004" + "00000001", 0.0);	
		inserisciCampo(quadro + "017010" + "00000001", 0.0);	
		inserisciCampo(quadro + "020001" + "00000001", 0.0);	
		inserisciCampo(quadro + "020002" + "00000001", 0.0);	
		
	}
	
	/**
	 * Called from liquidaComponente only when ASSISTENZA is set. Each helper object is built and
	 * run at once with liquida(), and sez or r is then reassigned, so no checker result is kept.
	 * The order is: the RB search, the RS operativity and ACE rows, the ACE caps per section, the
	 * plusvalenze, the RS start-up and conservation rows, the RJ/RF loss link and the RQ005 total.
	 */
	private void coerenzaQuadri() {
		Sezione sez;
		Riga r;
		// Passed as the last argument to RigaDeduzioneACESP and RedditoPerditaImpreseMarittime;
		// the other checks here use InfUnico constants instead.
		int rcAppoConferma = 16;

		
		sez = new RicercaCanoniConvenzionali(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 10, 10, 25, ((InfUnico)d.getInf()).WARNING_CONTROLLI);
		sez.liquida();
		
		
		boolean obbligo_operativita = false;		
		// The operativity section for RS row 11 is flagged as mandatory only when RF or RG exists.
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG" )) obbligo_operativita = true;
		sez = new SezioneOperativita(d, doc, "RS", 11, obbligo_operativita, true, true );
		sez.liquida();		
		
		r = new RigaDeduzioneACESP(d, doc, "RS", 45, doc.dich.maxModuliDaQuadro("RS"), true, rcAppoConferma);
		r.liquida();
		
		// With RF present, the RJ/RF check goes to RedditoPerditaImpreseMarittime. The inline RJ
		// cap below runs only when RF is absent and RJ exists.
		if (doc.esisteQuadro("RF" )) {
			sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, "RJ01500200000001", "RF00900100000001", "RF03700100000001", rcAppoConferma);
			sez.liquida();	
		} else if (doc.esisteQuadro("RJ" )) {			
			// This local quadro hides the field quadro inside the block, so the codes built here
			// start with RJ, not RN; the same holds for the RD, RH, RG and RF blocks.
			final String quadro = "RJ";
		
			// Taxable income is RJ008 + RJ009c2 + RJ010 + RJ011c2 − RJ012 − RJ013, floored at 0.
			// Example: 1000 + 0 + 200 + 0 − 300 − 100 gives 800. With RS045c7 = 500 the cap is
			// 500, and RJ015c1 must equal 500 or error 5226 follows.
			long redditoImponibile = Math.max(L(quadro + "008001" + "00000001") + L(quadro + "009002" + "00000001") +
					L(quadro + "010001" + "00000001") + L(quadro + "011002" + "00000001")  - 
					L(quadro + "012001" + "00000001") - L(quadro + "013001" + "00000001"), 0); 
			
			long ACE = Math.min(redditoImponibile, L("RS04500700000001"));
			if (L(quadro + "015001" + "00000001") != ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5226", "RJ01500100000001", S("RJ01500100000001"), ACE);			
		}
		
		if (doc.esisteQuadro("RD" )) {
			final String quadro = "RD";
		
			// Example: RD014 = 700 and RD015c4 = 200 give 500; with RS045c7 = 300 the ACE cap is
			// 300.
			long redditoImponibile = Math.max(L(quadro + "014001" + "00000001") - L(quadro + "015004" + "00000001") , 0); 
			
			long ACE = Math.min(redditoImponibile, L("RS04500700000001"));
			// When RD is the only one of RD, RH, RG and RF, RD016c1 must equal the cap exactly
			// (5227). Otherwise only a value above the cap is flagged (5234). The RH and RG blocks
			// follow the same pattern.
			if (!doc.esisteQuadro("RH" ) && !doc.esisteQuadro("RG" ) && !doc.esisteQuadro("RF" )) {
				if (L(quadro + "016001" + "00000001") != ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5227", "RD01600100000001", S("RD01600100000001"), ACE);
			} else {
				if (L(quadro + "016001" + "00000001") > ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5234", "RD01600100000001", S("RD01600100000001"), ACE);
			}
		}			
				
		if (doc.esisteQuadro("RH" )) {
			final String quadro = "RH";
		
			// RH income is RH009c2 − RH010c3 − RH011 − RS134c3, floored at 0. For example, 900 −
			// 100 − 50 − 150 gives 600.
			long redditoImponibile = Math.max(L(quadro + "009002" + "00000001") - L(quadro + "010003" + "00000001") - 
					L(quadro + "011001" + "00000001") - L("RS13400300000001"), 0); 
			
			long ACE = Math.min(redditoImponibile, L("RS04500700000001"));
			if (!doc.esisteQuadro("RD" ) && !doc.esisteQuadro("RG" ) && !doc.esisteQuadro("RF" )) {
				if (L(quadro + "012001" + "00000001") != ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5228", "RH01200100000001", S("RH01200100000001"), ACE);
			} else {
				if (L(quadro + "012001" + "00000001") > ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5235", "RH01200100000001", S("RH01200100000001"), ACE);
			}
		}	
		
		if (doc.esisteQuadro("RG" )) {
			final String quadro = "RG";
		
			// RG income is RG031 − RG032c3 − RS134c2, floored at 0, and it is capped by RS045c7
			// like the others.
			long redditoImponibile = Math.max(L(quadro + "031001" + "00000001") - L(quadro + "032003" + "00000001") - 
					L("RS13400200000001"), 0); 
			
			long ACE = Math.min(redditoImponibile, L("RS04500700000001"));
			if (!doc.esisteQuadro("RD" ) && !doc.esisteQuadro("RH" ) && !doc.esisteQuadro("RF" )) {
				if (L(quadro + "033001" + "00000001") != ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5236", "RG03300100000001", S("RG03300100000001"), ACE);
			} else {
				if (L(quadro + "033001" + "00000001") > ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5237", "RG03300100000001", S("RG03300100000001"), ACE);
			}
		}	
				
		// Runs only when RF063 is not negative. The exactness test here also requires RJ to be
		// absent, so it checks four other sections, not three.
		if (doc.esisteQuadro("RF" ) && L("RF06300100000001") >= 0) {
			final String quadro = "RF";
		
			long redditoImponibile = Math.max(L(quadro + "063001" + "00000001") - L(quadro + "064003" + "00000001") - 
					L("RS13400100000001"), 0); 
			
			long ACE = Math.min(redditoImponibile, L("RS04500700000001"));
			if (!doc.esisteQuadro("RJ" ) && !doc.esisteQuadro("RD" ) && !doc.esisteQuadro("RH" ) && !doc.esisteQuadro("RG" )) {
				if (L(quadro + "065001" + "00000001") != ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5238", "RF06500100000001", S("RF06500100000001"), ACE);
			} else {
				if (L(quadro + "065001" + "00000001") > ACE) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5239", "RF06500100000001", S("RF06500100000001"), ACE);
			}
		}
		
		// The two PlusvalenzeSopravvenienze calls use different argument lists: twelve codes for
		// RF and six for RG, both with severity CONFERMA.
		sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001", "RF007002", "RF008001", "RF034001", "RF034002", 
				"RF035001", "RS007001", "RS007002", "RS008001", "RS008002", "RS009001", "RS010001", ((InfUnico)d.getInf()).CONFERMA);
		sez.liquida();
		
		sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG006001", "RG006002", "RG007001", "RS008001", "RS008002", 
				"RS010001", ((InfUnico)d.getInf()).CONFERMA);
		sez.liquida();
		
		// Covers RS rows 121 to 124 across every RS module.
		sez = new SezioneInvestimentiStartUp(d, doc, "RS", doc.dich.maxModuliDaQuadro("RS"), 121, 124, ((InfUnico)d.getInf()).CONFERMA);
		sez.liquida();		
		
		r = new RigaConservazioneDocumenti(d, doc, "RS",  40, "B28", true);
		r.liquida();
		
		
		
		// A negative RJ015c2 must appear in RF037c1 as its absolute value. For example, RJ015c2 =
		// −400 requires RF037c1 = 400, or error 5199 follows.
		if (L("RJ01500200000001") < 0 && L("RF03700100000001") != Math.abs(L("RJ01500200000001"))) { 
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5199", "RF03700100000001", S("RF03700100000001"), Math.abs(L("RJ01500200000001"))); 
		}	
		
		final String codice = "RQ00500100000001";
		// RQ005c1 must equal the sum over all RU modules of RU007c6 + RU404c6 read through D,
		// floored at 0. Example: module 1 gives 100 + (−50) and module 2 gives 30 + 0, so 80.
		// Since the long value is compared with a double, 80 matches 80.0.
		double calcolato = 0; 
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {		
			String modello = Util.formNum(8, indmod);
			calcolato = calcolato + D("RU007006" + modello) + D("RU404006" + modello);
		}
		if (calcolato < 0) calcolato = 0;
		if (L(codice) != calcolato) DIA(((InfUnico)d.getInf()).CONFERMA, "4574", codice, S(codice), calcolato);
		
	}
	
	/**
	 * Each RN line keeps its initial 0 when its branch does not assign it, and that 0 is still
	 * what gets inserted and compared.
	 */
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
		long RN017010 = 0;
		long RN019009 = 0;
		
		if (((InfUnico)d.getInf()).ASSISTENZA) { 			
			coerenzaQuadri();
		}
		
		long reddito = 0;
		int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		
		final String codice = "RN00100100000001";
		// If RS134c1 is non-zero, RN001 only has to be at least that much (5204), and nothing is
		// inserted. Otherwise RF066, or RJ015c2 when RF is absent, is used.
		long calcolato = L("RS13400100000001");
		if (calcolato != 0) {
			if (L(codice) < calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5204", "RN00100100000001", S("RN00100100000001"), calcolato); 
		} else {
			if (doc.esisteQuadro("RF" )) {
				reddito = L("RF06600100000001");
			} else if (doc.esisteQuadro("RJ" )) {
				reddito = L("RJ01500200000001");
			} 
			RN001001 = reddito;
			
			// For a non-operative subject, RN001 is raised to RS020 − RN010 when RS020 exceeds
			// income + RN010. Example: income 100, RN010 = 20 and RS020 = 300 give 300 > 120, so
			// RN001 = 280.
			if (!isSoggettoOperativo && (doc.esisteQuadro("RF" ) || doc.esisteQuadro("RJ" )) && L("RS02000100000001") > reddito + L("RN01000100000001")) {
				RN001001 = L("RS02000100000001") - L("RN01000100000001");
			} 
									
			inserisciCampo(quadro + "001001" + "00000001", RN001001);
			if (L("RN00100100000001") != RN001001) DIA(rcAppo, "1018", "RN00100100000001", S("RN00100100000001"), RN001001);
		}
		
		String codice2 = "RN00200100000001";
		// Same scheme as RN001, using RS134c2 and RG034. Here the test uses >=, and at equality
		// the replacement gives the same number: RG034 = 50, RN010 = 10 and RS020 = 60 give 50
		// either way.
		calcolato = L("RS13400200000001");
		if (calcolato != 0) {
			if (L(codice2) < calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5205", "RN00200100000001", S("RN00200100000001"), calcolato); 
		} else {
			RN002001 = L("RG03400100000001");
			if (!isSoggettoOperativo && doc.esisteQuadro("RG" ) && L("RS02000100000001") >= L("RG03400100000001") + L("RN01000100000001")) {
				RN002001 = L("RS02000100000001") - L("RN01000100000001");
			}	
			
			inserisciCampo(quadro + "002001" + "00000001", RN002001);
			if (L("RN00200100000001") != RN002001) DIA(rcAppo, "1018", "RN00200100000001", S("RN00200100000001"), RN002001);
		}
		
		// RN003 through RN006B are copied one to one from RE021, RA027 columns 11, 13 and 12,
		// RD016c2 and RB010 columns 9 and 10. Any mismatch raises blocking error 1017.
		RN003001 = L("RE02100100000001");
		inserisciCampo(quadro + "003001" + "00000001", RN003001);
		if (L("RN00300100000001") != RN003001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"), RN003001);
		
		RN004001 = L("RA02701100000001");
		inserisciCampo(quadro + "004001" + "00000001", RN004001);
		if (L("RN00400100000001") != RN004001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"), RN004001);
		
		RN004B01 = L("RA02701300000001");
		inserisciCampo(quadro + "004B01" + "00000001", RN004B01);
		if (L("RN004B0100000001") != RN004B01) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004B0100000001", S("RN004B0100000001"), RN004B01);
		
		RN004C01 = L("RA02701200000001");
		inserisciCampo(quadro + "004C01" + "00000001", RN004C01);
		if (L("RN004C0100000001") != RN004C01) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004C0100000001", S("RN004C0100000001"), RN004C01);
		
		RN005001 = L("RD01600200000001");
		inserisciCampo(quadro + "005001" + "00000001", RN005001);
		if (L("RN00500100000001") != RN005001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00500100000001", S("RN00500100000001"), RN005001);
		
		RN006001 = L("RB01000900000001");
		inserisciCampo(quadro + "006001" + "00000001", RN006001);
		if (L("RN00600100000001") != RN006001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"), RN006001);
		RN006B01 = L("RB01001000000001");
		inserisciCampo(quadro + "006B01" + "00000001", RN006B01);
		if (L("RN006B0100000001") != RN006B01) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN006B0100000001", S("RN006B0100000001"), RN006B01);
		
		// The local RT066001 holds the sum of RT066 over all RT modules, and RT087c1 is added to
		// it.
		long RT066001 = calcoloPlusvalenza("RN007001");
		RN007001 = RT066001 + L("RT08700100000001");
		inserisciCampo(quadro + "007001" + "00000001", RN007001);
		if (L("RN00700100000001") != RN007001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"), RN007001);
		
		final String codice2c = "RN00700200000001";
		// Copied from RT104 like the lines above, but a mismatch has severity CONFERMA rather than
		// BLOCCANTE_NO_BP.
		long calcolato2 = L("RT10400100000001");
		inserisciCampo(codice2c, calcolato2);
		if (L(codice2c) != calcolato2) DIA(((InfUnico)d.getInf()).CONFERMA, "1017", codice2c, S(codice2c), calcolato2);		
		
		final String codice8 = "RN00800100000001";
		// The value is RH012c3, replaced by the larger of it and RS134c3 only when RS134c3 is
		// positive. Example: RH012c3 = −50 and RS134c3 = 30 give 30.
		RN008001 = L("RH01200300000001");
		if (L("RS13400300000001") > 0) {
			RN008001 = Math.max(L("RH01200300000001"), L("RS13400300000001"));
		}
		inserisciCampo(codice8, RN008001);
		if (L(codice8) != RN008001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice8, S(codice8), RN008001);
		
		final String codice3 = "RN008B0100000001";
		RN008B01 = L("RH01300100000001");
		inserisciCampo(codice3, RN008B01);
		if (L(codice3) != RN008B01) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice3, S(codice3), RN008B01);
		
		final String codice4 = "RN008T0100000001";
		RN008T01 = L("RH01400100000001");
		inserisciCampo(codice4, RN008T01);
		if (L(codice4) != RN008T01) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", codice4, S(codice4), RN008T01);		
		
		
		
		// Both RN009 columns add two RL values: column 1 is RL003c2 + RL012, and column 2 is
		// RL003c3 + RL013.
		RN009001 = L("RL00300200000001") + L("RL01200100000001");
		
		inserisciCampo(quadro + "009001" + "00000001", RN009001);
		if (L("RN00900100000001") != RN009001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"), RN009001);
		
		RN009002 = L("RL00300300000001") + L("RL01300100000001");
		inserisciCampo(quadro + "009002" + "00000001", RN009002);
		if (L("RN00900200000001") != RN009002) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"), RN009002);
		
		// RN011 is never inserted. Its two columns only have lower bounds, the RM income and
		// withholding totals, checked with errors 5223 and 5224.
		final long sommaRM_reddito = calcoloTotaliRMReddito();
		if (L("RN01100100000001") < sommaRM_reddito) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5223", "RN01100100000001", S("RN01100100000001"), sommaRM_reddito);	
		}		
		final long sommaRM_ritenute = calcoloTotaliRMRitenute();
		if (L("RN01100200000001") < sommaRM_ritenute) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5224", "RN01100200000001", S("RN01100200000001"), sommaRM_ritenute);	
		}	
		
		
		// RN012c1 copies RQ028. Columns 2 and 3 split the RT068 sum by whether RT061 equals 1.
		RN012001 = L("RQ02800100000001");
		inserisciCampo(quadro + "012001" + "00000001", RN012001);
		if (L("RN01200100000001") != RN012001) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"), RN012001);
		
		RN012002 = calcoloPlusvalenza("RN012002");
		inserisciCampo(quadro + "012002" + "00000001", RN012002);
		if (L("RN01200200000001") != RN012002) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"), RN012002);
		
		RN012003 = calcoloPlusvalenza("RN012003");
		inserisciCampo(quadro + "012003" + "00000001", RN012003);
		if (L("RN01200300000001") != RN012003) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"), RN012003);
		
		
		// RN013 is computed only for a non-operative subject, or when RF058, RG026 or RH007
		// exists; otherwise 0 is inserted. Later blocks override earlier ones, so RH wins over RG,
		// and RG wins over RF or RJ. Example: RF with RS020 = 0, RF058 = 500 and RF066 = 300 gives
		// max(0, 300) = 300.
		if (!isSoggettoOperativo || doc.esisteCampo("RF05800100000001") || doc.esisteCampo("RG02600100000001") || doc.esisteCampo("RH00700100000001")) {
		
			if (doc.esisteQuadro("RF" )) {
				RN013001 = Math.max(L("RS02000100000001"), Math.min(L("RF05800100000001"), L("RF06600100000001")));
			} else if ( doc.esisteQuadro("RJ" )) {
				RN013001 = L("RS02000100000001");
			}	
			if (doc.esisteQuadro("RG" )) {
				RN013001 = Math.max(L("RS02000100000001"), Math.min(L("RG02600100000001"), L("RG03400100000001")));
			}	
			if (doc.esisteQuadro("RH" )) {
				RN013001 = Math.min(L("RH00700100000001"), L("RH01200300000001"));
			}	
			
			if (RN013001 < 0) RN013001 = 0;			
		}
		inserisciCampo("RN01300100000001", RN013001);
		if (L("RN01300100000001") != RN013001) DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), RN013001);
		
		
		// The simplified-regime ZFU losses are RS134 columns 5 and 7.
		final long totPerditeSemplZFU = L("RS13400500000001") + L("RS13400700000001");
		// For non-operative subjects, RN014001 takes the ZFU losses, plus, when RS134 col.2 is
		// non-zero, the smaller magnitude of RG034 and RS020 when both are negative.
		if (!isSoggettoOperativo) {
			if (L("RS13400200000001") != 0 && L("RG03400100000001") < 0 && L("RS02000100000001") < 0) {
				RN014001 = totPerditeSemplZFU + Math.min(Math.abs(L("RG03400100000001")), Math.abs(L("RS02000100000001")));
			} else {
				RN014001 = totPerditeSemplZFU;
			}
		} else {			
			// For an operative subject the sum adds RG028, then |RG034| when RS134c2 is non-zero
			// and RG034 is negative, then RH012c1, then |RH012c3| under the same rule with
			// RS134c3. Example: 10 + 40 + |−25| + 5 gives 80.
			RN014001 = totPerditeSemplZFU + L("RG02800100000001");
			if (L("RS13400200000001") != 0 && L("RG03400100000001") < 0) RN014001 = RN014001 +  Math.abs(L("RG03400100000001"));
			RN014001 = RN014001 + L("RH01200100000001"); 
			if (L("RS13400300000001") != 0 && L("RH01200300000001") < 0) RN014001 = RN014001 +  Math.abs(L("RH01200300000001"));
		}	
		
		inserisciCampo("RN01400100000001", RN014001);
		if (L("RN01400100000001") != RN014001) DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), RN014001);
		
		// The ordinary-regime ZFU losses are RS134 columns 4 and 6. The non-operative branch
		// mirrors RN014c1, using RF066 in place of RG034.
		final long totPerditeOrdZFU = L("RS13400400000001") + L("RS13400600000001");
		if (!isSoggettoOperativo) {
			if (L("RS13400100000001") != 0 && L("RF06600100000001") < 0 && L("RS02000100000001") < 0) {
				RN014002 = totPerditeOrdZFU + Math.min(Math.abs(L("RF06600100000001")), Math.abs(L("RS02000100000001")));
			} else {
				RN014002 = totPerditeOrdZFU;
			}
		} else {
			// For an operative subject RF060 is added, and |RF066| is added when RS134c1 is
			// non-zero and RF066 is negative.
			RN014002 = totPerditeOrdZFU +  L("RF06000100000001") ;
			if (L("RS13400100000001") != 0 && L("RF06600100000001") < 0) RN014002 = RN014002 +  Math.abs(L("RF06600100000001") );
			
			// The RH adjustment depends on RH007c1: when it is 0, the loss is RH008 − RH007c2;
			// otherwise RH009 is added. RD015 is subtracted in both cases.
			if (doc.esisteQuadro("RH" )) {
				if (L("RH00700100000001") == 0) {	
					final long perdite_RH = L("RH00800100000001") - L("RH00700200000001"); 
					// Precedence trap: the conditional binds looser than '+', so this reads
					// (RN014002 + perdite_RH) > 0 ? RN014002 + perdite_RH - RD01500100000001 : 0.
					// The RD subtraction applies only when the sum is positive, and the result of
					// either branch is floored at zero below. Example: 100 + 20 - 150 gives 0.
					RN014002 = RN014002  + perdite_RH > 0 ? RN014002  + perdite_RH - L("RD01500100000001") : 0;

				} else {
					RN014002 =  RN014002  + L("RH00900100000001") - L("RD01500100000001");
				}
				// This floor sits inside the RH branch, so without RH the value is not clamped at
				// zero.
				if (RN014002 < 0)  {
					RN014002 = 0;
				}
			}	
		}
		
		inserisciCampo("RN01400200000001", RN014002);
		if (L("RN01400200000001") != RN014002) DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), RN014002);
		
		// RN014c3 must not exceed RN014c2 (1416); the current and expected values are passed as
		// empty strings.
		if (L("RN01400300000001") > L("RN01400200000001")) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1416", "RN01400300000001", "", "");
		
		
		// RN017 columns 2 to 4 copy RP031 columns 2 to 4, and column 10 copies RS124c1.
		RN017002 = L("RP03100200000001");
		inserisciCampo("RN01700200000001", RN017002);
		if (L("RN01700200000001") != RN017002) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700200000001", S("RN01700200000001"), RN017002);
		
		RN017003 = L("RP03100300000001");
		inserisciCampo("RN01700300000001", RN017003);
		if (L("RN01700300000001") != RN017003) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700300000001", S("RN01700300000001"), RN017003);
		
		RN017004 = L("RP03100400000001");
		inserisciCampo("RN01700400000001", RN017004);
		if (L("RN01700400000001") != RN017004) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01700400000001", S("RN01700400000001"), RN017004);
		
		RN017010 = L("RS12400100000001");
		inserisciCampo("RN01701000000001", RN017010);
		if (L("RN01701000000001") != RN017010) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01701000000001", S("RN01701000000001"), RN017010);
		
		
		// RN019 columns 1, 2, 5 and 6 must not be positive (error 1300).
		if (L("RN01900100000001") > 0) {		
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1300", "RN01900100000001", S("RN01900100000001"), "");
		}
		
		if (L("RN01900200000001") > 0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1300", "RN01900200000001", S("RN01900200000001"), "");
		
		if (L("RN01900500000001") > 0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1300", "RN01900500000001", S("RN01900500000001"), "");
		
		if (L("RN01900600000001") > 0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1300", "RN01900600000001", S("RN01900600000001"), "");
		
		
		// RN019 columns 3, 4, 7 and 8 must each be at least the RV046 sum of the same column
		// (5225).
		final long sommaRV_col3 = calcoloTotaliRV(3);
		if (L("RN01900300000001") < sommaRV_col3) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5225", "RN01900300000001", S("RN01900300000001"), sommaRV_col3);	
		}
		
		final long sommaRV_col4 = calcoloTotaliRV(4);
		if (L("RN01900400000001") < sommaRV_col4) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5225", "RN01900400000001", S("RN01900400000001"), sommaRV_col4);	
		}
		
		final long sommaRV_col7 = calcoloTotaliRV(7);
		if (L("RN01900700000001") < sommaRV_col7) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5225", "RN01900700000001", S("RN01900700000001"), sommaRV_col7);	
		}
		
		final long sommaRV_col8 = calcoloTotaliRV(8);
		if (L("RN01900800000001") < sommaRV_col8) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5225", "RN01900800000001", S("RN01900800000001"), sommaRV_col8);	
		}
		
		
		// RN019c9 is tested twice, both times with severity CONFERMA: 5229 when it exceeds ACE1,
		// and 5230 when it differs from ACE2. Both can fire for one value.
		final String codice6 = "RN01900900000001";
		RN019009 = L(codice6);
		long ACE1 = calcoloACE1();
		if (RN019009 > ACE1) DIA(((InfUnico)d.getInf()).CONFERMA, "5229", codice6, S(codice6));
		long ACE2 = calcoloACE2();
		if (RN019009 != ACE2) DIA(((InfUnico)d.getInf()).CONFERMA, "5230", codice6, "", "");
		
		
		RN017003 = L("RP03100300000001");
		inserisciCampo("RN01700300000001", RN017003);
		
		String RN020001cod = "RN02000100000001";
		String RN020002cod = "RN02000200000001";
		// RN020 columns 1 and 2 copy TR005 columns 1 and 2, and a mismatch raises blocking error
		// 1012.
		long TR005001 = L("TR00500100000001");
		long TR005002 = L("TR00500200000001");
		
		inserisciCampo(RN020001cod, TR005001);
		inserisciCampo(RN020002cod, TR005002);
		
		if (TR005001 != L(RN020001cod)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1012", RN020001cod, S(RN020001cod), TR005001);
		if (TR005002 != L(RN020002cod)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1012", RN020002cod, S(RN020002cod), TR005002);
		
	}
	
	/**
	 * The selector string picks which RT sum is built, and any other string returns 0, as does a
	 * return without RT. Example: two RT modules with RT061 = 1 and 2 and RT068 = 100 and 40 give
	 * 100 for "RN012002" and 40 for "RN012003".
	 */
	private long calcoloPlusvalenza(String codice) {
		String mioModello;
		long plusvalenza = 0;
		
		if (doc.esisteQuadro("RT" )) {
			int numMaxModRT = doc.dich.maxModuliDaQuadro("RT");
			for (int indmod = 1; indmod <= numMaxModRT; indmod++) {
				mioModello = Util.formNum(8, indmod);
				
				if (codice.equals("RN007001")) {					
					plusvalenza = plusvalenza + L("RT066001" + mioModello);
				}
				if (codice.equals("RN012002") && L("RT061001" + mioModello) == 1) {
					plusvalenza = plusvalenza + L("RT068001" + mioModello);
				}
				if (codice.equals("RN012003") && L("RT061001" + mioModello) != 1) {
					plusvalenza = plusvalenza + L("RT068001" + mioModello);
				}	
			}
		}
		return plusvalenza;
	}
	
	/**
	 * Adds column 3 of RM rows 1 to 6, 9 and 10 over every RM module; without RM it returns 0.
	 */
	private long calcoloTotaliRMReddito() {
		String mioModello;
		long totaleReddito = 0;
		if (doc.esisteQuadro("RM" )) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod = 1; indmod <= numMaxModRM; indmod++) {
				mioModello = Util.formNum(8, indmod);
				totaleReddito = totaleReddito + L("RM001003" + mioModello) + L("RM002003" + mioModello) + L("RM003003" + mioModello) +
						L("RM004003" + mioModello) + L("RM005003" + mioModello) + L("RM006003" + mioModello) + L("RM009003" + mioModello) +
						L("RM010003" + mioModello);
				
			}
		}
		return totaleReddito;
	}
	
	/**
	 * Adds column 4 of RM rows 1 to 6 only, over every RM module.
	 */
	private long calcoloTotaliRMRitenute() {
		String mioModello;
		long totaleRitenute = 0;
		
		if (doc.esisteQuadro("RM" )) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RM");
			for (int indmod = 1; indmod <= numMaxModRM; indmod++) {
				mioModello = Util.formNum(8, indmod);
				totaleRitenute = totaleRitenute + L("RM001004" + mioModello) + L("RM002004" + mioModello) + L("RM003004" + mioModello) 
						+ L("RM004004" + mioModello) + L("RM005004" + mioModello) + L("RM006004" + mioModello);
			}
		}
		return totaleRitenute;
	}
	
	private long calcoloTotaliRV(int col) {
		// formNum(3, col) forms the column part. The sum runs only when RV row 046 exists, and
		// then over every RV module.
		String colonna = Util.formNum(3, col);
		String mioModello;
		long totaleRV46 = 0;
		
		if (doc.esisteQuadroRiga("RV" , "046" )) {
			int numMaxModRM = doc.dich.maxModuliDaQuadro("RV");
			for (int indmod = 1; indmod <= numMaxModRM; indmod++) {
				mioModello = Util.formNum(8, indmod);
				totaleRV46 = totaleRV46 + L("RV046" + colonna + mioModello);
			}
		}
		return totaleRV46;
	}
	
	/**
	 * Returns how much of RS045c7 is left after the ACE used, floored at 0. A to F are the floored
	 * per-section amounts, and the local D is a variable, separate from the method D. Example with
	 * RJ and no RF: RS045c7 = 1000, A = 300 and B = 500 give 1000 − 500 = 500.
	 */
	private long calcoloACE1() {
		long A;
		long B;
		long C;
		long D;
		long E;
		long F;
		long ECC = 0;
		
		A = Math.max(L("RJ01500100000001") +  L("RJ01500200000001"), 0);		
		B = Math.max(L("RS01900100000001") + L("RS02000100000001") - (L("RS13400100000001") + L("RS13400200000001")), 0);
		C = L("RD01600100000001") + L("RD01600200000001");
		D = Math.max(L("RF06500100000001") + L("RF06600100000001") - L("RS13400100000001"), 0);
		E = Math.max(L("RG03300100000001") + L("RG03400100000001") - L("RS13400200000001"), 0);
		F = Math.max(L("RH00900200000001") - L("RH01000300000001") - L("RH01100100000001") - L("RS13400300000001"), 0);
		
		if (doc.esisteQuadro("RJ" ) && !doc.esisteQuadro("RF" )) {
			ECC = Math.max(L("RS04500700000001") - Math.max(A, B), 0);
		} else {
			// C is always subtracted; the RF term is added only with RF, and the RG term only with
			// RG, with F counted inside it. Example: C = 100, D = 200, A = 0, B = 150, E = 50, F =
			// 30 and RS045c7 = 600 give 600 − (100 + 200 + 180) = 120.
			long maggDA_B = 0;
			long maggEB_F = 0;
			if (doc.esisteQuadro("RF" )) {
				maggDA_B = Math.max(D + A, B);				
			} 
			if (doc.esisteQuadro("RG" )) {
				maggEB_F = Math.max(E, B) + F;				
			}				
			ECC = Math.max(L("RS04500700000001") - (C + maggDA_B + maggEB_F), 0);
		}				
				
		return ECC;		
	}
	
	/**
	 * Like calcoloACE1 but on the declared column 1 values and without a floor, so it can be
	 * negative. RH012c2 is subtracted whether or not RH exists. Example with RJ only: 1000 −
	 * max(300, 400) gives 600.
	 */
	private long calcoloACE2() {
		long ECC = 0;
		
		if (doc.esisteQuadro("RJ" ) && !doc.esisteQuadro("RF" )) { 
			ECC = L("RS04500700000001") - Math.max(L("RJ01500100000001"), L("RS01900100000001"));
		} else {
			long maggRF = 0;
			long maggRG = 0;
			if (doc.esisteQuadro("RF" )) {
				maggRF = Math.max(L("RF06500100000001") + L("RJ01500100000001"), L("RS01900100000001")); 
			}	
			if (doc.esisteQuadro("RG" )) {
				maggRG = Math.max(L("RG03300100000001"), L("RS01900100000001"));
			}				
			ECC = L("RS04500700000001") - (L("RD01600100000001") + maggRF + maggRG + L("RH01200200000001"));			
		}
		return ECC;	
	}
}
