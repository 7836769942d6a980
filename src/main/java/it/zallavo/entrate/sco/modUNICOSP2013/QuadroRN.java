/*
 * Recomputes the RN summary amounts of the declaration from values in other sections (RF, RG, RJ,
 * RA, RB, RD, RE, RH, RL, RQ, RT, RP, RS), stores each result with inserisciCampo, and compares it
 * with the value read back through L, reporting a DIA code on any mismatch. preliquidaComponente
 * writes zero into the same 26 RN fields that liquidaComponente later computes. When ASSISTENZA is
 * set, liquidaComponente first runs the cross-section checks in coerenzaQuadri. It then derives
 * business income, raising it to the RS minimum for a non-operating subject, and computes each RN
 * row in turn. calcoloPlusvalenza supplies the module sums from RT for three of those rows.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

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
import it.zallavo.entrate.sco.modUNICO2013.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2013.SezioneOperativita;

/**
 * QuadroRN - Liquidatore
 */
public class QuadroRN extends QuadroRiepilogativo {
	
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d, doc, "RN",quadroDaLiquidare);
	}

	
	protected void preliquidaComponente(){
		// Each key joins the section, a three-character row, a three-character column and the
		// eight-digit module suffix that Util.formNum(8, indmod) builds elsewhere. Here the module
		// is always the first one.
		inserisciCampo(quadro+ "001001" + "00000001",0.0);
		inserisciCampo(quadro+ "002001" + "00000001",0.0);
		inserisciCampo(quadro+ "003001" + "00000001",0.0);
		inserisciCampo(quadro+ "004001" + "00000001",0.0);
		inserisciCampo(quadro+ "004B01" + "00000001",0.0);
		inserisciCampo(quadro+ "004C01" + "00000001",0.0);
		inserisciCampo(quadro+ "005001" + "00000001",0.0);
		inserisciCampo(quadro+ "006001" + "00000001",0.0);
		inserisciCampo(quadro+ "006B01" + "00000001",0.0);
		inserisciCampo(quadro+ "007001" + "00000001",0.0);
		inserisciCampo(quadro+ "007002" + "00000001",0.0);
		inserisciCampo(quadro+ "008001" + "00000001",0.0);
		inserisciCampo(quadro+ "008B01" + "00000001",0.0);
		inserisciCampo(quadro+ "008T01" + "00000001",0.0);
		inserisciCampo(quadro+ "009001" + "00000001",0.0);
		inserisciCampo(quadro+ "009002" + "00000001",0.0);
		inserisciCampo(quadro+ "012001" + "00000001",0.0);
		inserisciCampo(quadro+ "012002" + "00000001",0.0);
		inserisciCampo(quadro+ "012003" + "00000001",0.0);
		inserisciCampo(quadro+ "013001" + "00000001",0.0);		
		inserisciCampo(quadro+ "014001" + "00000001",0.0);
		inserisciCampo(quadro+ "014002" + "00000001",0.0);		
		inserisciCampo(quadro+ "017002" + "00000001",0.0);
		inserisciCampo(quadro+ "017003" + "00000001",0.0);		
		inserisciCampo(quadro+ "019004" + "00000001",0.0);		
		inserisciCampo(quadro+ "021001" + "00000001",0.0);		
	}	


	/**
	 * Verifica dei controlli di coerenza fra quadri */
	private void coerenzaQuadri() {
		// Passed unchanged as the result code to the RJ/RF section check below, in place of the
		// CONFERMA level used by the other checks.
		int rcAppoConferma = 16;
		Sezione sez = new RicercaCanoniConvenzionali(d, doc, "RB",
				doc.dich.maxModuliDaQuadro("RB"), 1, 10, 10, 25, ((InfUnico) d.getInf()).WARNING_CONTROLLI);
		sez.liquida();
		boolean obbligo_operativita = false;
		// RS operativity data is mandatory when either RF or RG is present.
		if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))) {
			obbligo_operativita = true;
		}
		sez = new SezioneOperativita(d, doc, "RS", 11, obbligo_operativita, true);
		sez.liquida();
		// EC components without an RF section raise confirmation code 5518 against this section.
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC")) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5518", quadro, "", "");
		}
		if (doc.esisteQuadro("RF")) {
			// controlli del quadro dei componenti di reddito RF
			Riga riga = new ComponentiEC(d, doc, "RF", 6, 7,
					12, 19, ((InfUnico) d.getInf()).CONFERMA);
			riga.liquida();
			// controlli sezioni RJ/RF
			sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, "RJ01500200000001",
					"RF00900100000001", "RF03400100000001", rcAppoConferma);
			sez.liquida();
		}
		sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001",
				"RF007002", "RF008001", "RF031001",
				"RF031002", "RF032001",
				"RS007001", "RS007002",
				"RS008001", "RS008002", 
				"RS009001", "RS010001",
				((InfUnico) d.getInf()).CONFERMA);
		sez.liquida();
		sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG005001",
				"RG005002", "RG006001",
				"RS008001", "RS008002",
				"RS010001", ((InfUnico) d.getInf()).CONFERMA);
		sez.liquida();
		// The sum of these four fields is the amount that IncentiviFiscali checks against RS row
		// 23.
		long somma = L("RD01300100000001")
				+ L("RF04600200000001")
				+ L("RG02200200000001")
				+ L("RJ01100100000001");
		Riga riga = new IncentiviFiscali(d, doc, "RS", 23, somma, ((InfUnico) d.getInf()).CONFERMA);
		riga.liquida();
		// Se ho RJ i quadri RJ e RF devono essere coerenti fra loro
		if ((L("RJ01500200000001") < 0)
				&& L("RF03400100000001") != Math.abs(L("RJ01500200000001"))) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5199", "RF03400100000001",
					S("RF03400100000001"), Math.abs(L("RJ01500200000001")));
		}
		String codice = "RQ00500100000001";
		double calcolato = 0;
		// The double sum runs over every RU module and is floored at zero before it is compared
		// with RQ005001. For example, module 1 with 100 + 50 and module 2 with -200 sums to -50,
		// so the expected value is 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			// Sommo il credito richiesto a rimborso e quello attribuito a scomputo IVA
			calcolato = calcolato + D("RU007006" + modello) 
					+ D("RU404006" + modello);
		}
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) != calcolato) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "4574", codice, S(codice), calcolato);		
	
	}

	
	
	protected void liquidaComponente(){
		// Each local holds the computed value of the RN field with the same name. A field that no
		// branch sets stays 0.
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
		long RN019004 = 0;
		long RN021001 = 0;
		if (((InfUnico) d.getInf()).ASSISTENZA) 
			coerenzaQuadri();
		// RF takes precedence over RJ. With neither section present, the income is 0.
		long reddito = 0;
		if (doc.esisteQuadro("RF"))
			reddito = L("RF05500500000001");
		else if (doc.esisteQuadro("RJ"))
			reddito = L("RJ01500200000001");
		RN001001 = reddito;
		RN002001 = L("RG03000500000001");
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		// soggetto non operativo secondo i dati del quadro RS
		boolean isNonOperativo = (L("RS01800300000001")<L("RS01800200000001")
			 && L("RS01100400000001")!=1 && L("RS01100400000001")!=3)
				|| L("RS01100300000001")==1;
		if (isNonOperativo){
			// The RS020001 minimum replaces the income only when it exceeds income plus RN010001.
			// For example, RS020001 = 10000, reddito = 4000 and RN010001 = 1000 give 10000 > 5000,
			// so RN001001 = 9000. The RG test below uses >= instead of >.
			if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RJ")) 
				&& L("RS02000100000001")>  reddito + L("RN01000100000001") )
				RN001001 =L("RS02000100000001") - L("RN01000100000001");			
			if (doc.esisteQuadro("RG") && L("RS02000100000001")>=L("RG03000500000001") + L("RN01000100000001") )
				RN002001 =L("RS02000100000001") - L("RN01000100000001");
		}
		inserisciCampo(quadro + "001001" + "00000001", RN001001);
		// Both income rows report mismatches as code 1018 at CONFIRMA level, while most copied
		// rows below use 1017 at BLOCCANTE_NO_BP.
		if( L("RN00100100000001") != RN001001 ) 
			DIA(rcAppo, "1018", "RN00100100000001", S("RN00100100000001"), RN001001);
		inserisciCampo(quadro + "002001" + "00000001", RN002001);
		if( L("RN00200100000001") != RN002001 ) 
			DIA(rcAppo, "1018", "RN00200100000001", S("RN00200100000001"), RN002001);
		RN003001 = L("RE02100100000001");
		inserisciCampo(quadro+ "003001" + "00000001",RN003001);
		if( L("RN00300100000001") != RN003001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00300100000001", S("RN00300100000001"), RN003001);		
		RN004001 = L("RA02701000000001");
		inserisciCampo(quadro+ "004001" + "00000001",RN004001);
		if( L("RN00400100000001") != RN004001 )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00400100000001", S("RN00400100000001"), RN004001);														
		RN004B01 = L("RA02701200000001");
		inserisciCampo(quadro+ "004B01" + "00000001",RN004B01);
		if( L("RN004B0100000001") != RN004B01 )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004B0100000001", S("RN004B0100000001"), RN004B01);														
		RN004C01 = L("RA02701100000001");
		inserisciCampo(quadro+ "004C01" + "00000001",RN004C01);
		if( L("RN004C0100000001") != RN004C01 )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN004C0100000001", S("RN004C0100000001"), RN004C01);														
		// A positive RD014001 selects RD016002. Otherwise RH010001 is added, so RD014001 = -300
		// and RH010001 = 200 give -100.
		RN005001 = L("RD01400100000001")> 0 ? L("RD01600200000001") : L("RD01400100000001") + L("RH01000100000001");
		inserisciCampo(quadro + "005001" + "00000001",RN005001);
		if( L("RN00500100000001") != RN005001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017",  "RN00500100000001", S("RN00500100000001"), RN005001);
		RN006001 = L("RB01000800000001");
		inserisciCampo(quadro+ "006001" + "00000001",RN006001);
		if( L("RN00600100000001") != RN006001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00600100000001", S("RN00600100000001"), RN006001);
		RN006B01 = L("RB01000900000001");
		inserisciCampo(quadro+ "006B01" + "00000001",RN006B01);
		if( L("RN006B0100000001") != RN006B01 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN006B0100000001", S("RN006B0100000001"), RN006B01);	
		// The sum of RT036001 over all RT modules, plus RT043001.
		long RT036001 = calcoloPlusvalenza("RN007001");
		RN007001 =  RT036001 + L("RT04300100000001");
		inserisciCampo(quadro + "007001" + "00000001",RN007001);
		if( L("RN00700100000001") != RN007001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00700100000001", S("RN00700100000001"), RN007001);
		// Copied from RT048001. A mismatch here is only a confirmation, unlike the neighbouring
		// rows.
		String codice = "RN00700200000001";
		long calcolato = L("RT04800100000001");
		inserisciCampo(codice, calcolato);
		if( L(codice) != calcolato ) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), calcolato); 				
		codice = "RN00800100000001";
		RN008001 = L("RH01400300000001");
		inserisciCampo(codice, RN008001);
		if( L(codice) != RN008001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008001);		
		codice = "RN008B0100000001";
		RN008B01 = L("RH01500100000001");
		inserisciCampo(codice, RN008B01);
		if( L(codice) != RN008B01 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008B01);				
		codice = "RN008T0100000001";
		RN008T01 = L("RH01600100000001");
		inserisciCampo(codice, RN008T01);
		if( L(codice) != RN008T01 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), RN008T01);								
		RN009001 = L("RL00300200000001") + L("RL01200100000001");
		inserisciCampo(quadro+ "009001" + "00000001",RN009001);
		if( L("RN00900100000001") != RN009001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900100000001", S("RN00900100000001"), RN009001);
		RN009002 = L("RL00300300000001");
		inserisciCampo(quadro+ "009002" + "00000001",RN009002);
		if( L("RN00900200000001") != RN009002 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN00900200000001", S("RN00900200000001"), RN009002);		
		RN012001 = L("RQ02800100000001");
		inserisciCampo(quadro+ "012001" + "00000001",RN012001);
		if( L("RN01200100000001") != RN012001 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200100000001", S("RN01200100000001"), RN012001);
		// The RT038001 values are split by RT031001: modules where it equals 1 go to RN012002 and
		// all others go to RN012003.
		RN012002 = calcoloPlusvalenza("RN012002");
		inserisciCampo(quadro+ "012002" + "00000001",RN012002);
		if( L("RN01200200000001") != RN012002 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200200000001", S("RN01200200000001"), RN012002);
		RN012003 = calcoloPlusvalenza("RN012003");
		inserisciCampo(quadro+ "012003" + "00000001",RN012003);
		if( L("RN01200300000001") != RN012003 ) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01200300000001", S("RN01200300000001"), RN012003);
		// The row is computed only for a non-operating subject or when RF050001, RG025001 or
		// RH007001 is present. Otherwise it stays 0. Later sections override earlier ones, so RG
		// replaces the RF/RJ value and RH replaces all of them. For example, RS020001 = 0,
		// RF050001 = 800 and RF055005 = 500 give max(0, min(800, 500)) = 500.
		if (isNonOperativo
				|| doc.esisteCampo("RF05000100000001")
				|| doc.esisteCampo("RG02500100000001")
				|| doc.esisteCampo("RH00700100000001"))
		{		
			if (doc.esisteQuadro("RF")) {
				RN013001 = Math.max(L("RS02000100000001"), 
					Math.min(L("RF05000100000001"),
					L("RF05500500000001")) 
				);
			}
			else if (doc.esisteQuadro("RJ")) {
				RN013001 = L("RS02000100000001");				
			}
			if (doc.esisteQuadro("RG")) {
				RN013001 = Math.max(L("RS02000100000001"), 
						Math.min(L("RG02500100000001"),
						L("RG03000500000001")) 
					);
			}
			if (doc.esisteQuadro("RH")) {
				RN013001 = Math.min(L("RH00700100000001"),
						L("RH01400300000001"));
			}
			if (RN013001 < 0)
				RN013001 = 0;
		}
		inserisciCampo("RN01300100000001",RN013001);
		if( L("RN01300100000001") != RN013001) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), RN013001);
		// RH, when present, overrides the RG value. A non-operating subject gets 0 from RG.
		if (doc.esisteQuadro("RG"))
			RN014001 = isNonOperativo ? 0 : L("RG02700100000001");
		if (doc.esisteQuadro("RH"))		
			RN014001 = L("RH01400100000001");
		inserisciCampo("RN01400100000001",RN014001);
		if( L("RN01400100000001") != RN014001) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RN01400100000001", S("RN01400100000001"), RN014001);			
		// Zero for a non-operating subject with RF. An RH section overrides this with its own loss
		// calculation.
		if (doc.esisteQuadro("RF"))		
			RN014002 = isNonOperativo ? 0 : L("RF05200100000001");
		if (doc.esisteQuadro("RH")) {		
			// With no RH007001, losses are RH008001 − RH007002 less RD015001, and 0 when the
			// losses are not positive; otherwise RH009001 less RD015001. Both are floored at 0.
			if (L("RH00700100000001")==0) {
				// For example, RH008001 = 700, RH007002 = 200 and RD015001 = 100 give 500 - 100 =
				// 400.
				long perdite_RH = L("RH00800100000001") - L("RH00700200000001");
				RN014002 = perdite_RH > 0 ? perdite_RH - L("RD01500100000001") : 0;
			}
			else {
				RN014002 = L("RH00900100000001") - L("RD01500100000001");
			}
			if (RN014002 < 0)
				RN014002 = 0;
		}
		inserisciCampo("RN01400200000001",RN014002);
		if( L("RN01400200000001") != RN014002) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018",  "RN01400200000001", S("RN01400200000001"), RN014002);
		// RN014003 is not recomputed. It may not exceed the RN014002 value, or blocking code 1407
		// is raised.
		if ((L("RN01400300000001")>L("RN01400200000001")) )
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1407", "RN01400200000001", "", "");
		RN017002 = L("RP03100200000001");
		inserisciCampo("RN01700200000001",RN017002);
		if( L("RN01700200000001") != RN017002) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1017", "RN01700200000001", S("RN01700200000001"), RN017002);
		RN017003 = L("RP04700200000001");
		inserisciCampo("RN01700300000001",RN017003);
		if( L("RN01700300000001") != RN017003) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1017",  "RN01700300000001", S("RN01700300000001"), RN017003);
		// For example, 300 + 200 - 600 = -100, which is floored to 0.
		RN019004 = L("RN01900100000001")+ L("RN01900200000001") - L("RN01900300000001");
		if (RN019004 < 0)
			RN019004 = 0;
		inserisciCampo("RN01900400000001",RN019004);
		if( L("RN01900400000001") != RN019004) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", "RN01900400000001", S("RN01900400000001"), RN019004);
		codice = "RN02000100000001";
		// RN020001 is not stored, only capped. A declared value above 80000 raises confirmation
		// code 1027.
		calcolato = 80000;
		if ( L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		codice = "RN02100100000001";
		// RJ without RF uses the RJ-only formula. Every other case subtracts RD, RH and the
		// larger of the RF+RJ (or RG) amount and RS019001 from RS045007.
		if (doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF"))
			RN021001 = L("RS04500700000001") - 
				Math.max(L("RJ01500100000001"), L("RS01900100000001"));	
		else {	
			// For example, RS045007 = 10000, RD016001 = 1000, RF055004 = 3000, RJ015001 = 500,
			// RS019001 = 2000 and RH014002 = 0 give max = 3500 and RN021001 = 10000 - 4500 = 5500.
			// A negative result is floored to 0 below.
			long max = 0;
			if ( doc.esisteQuadro("RF") )
				max = Math.max(L("RF05500400000001") + L("RJ01500100000001"), L("RS01900100000001"));
			else
				max = Math.max(L("RG03000400000001"), L("RS01900100000001"));
		RN021001 = L("RS04500700000001") - 
					(L("RD01600100000001") + 
					max + 
					L("RH01400200000001"));
		}
		if (RN021001 < 0)
			RN021001 = 0;			
		inserisciCampo("RN02100100000001", RN021001); 
		if( L("RN02100100000001") != RN021001 ) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RN02100100000001", S("RN02100100000001"), RN021001);
		}
	}			


	/**
	 * Returns 0 when there is no RT section, or for any code other than the three tested. Each
	 * module's amount is added only to the target that its RT031001 flag selects.
	 */
	private long calcoloPlusvalenza(String codice){
		long plusvalenza = 0;
		if (doc.esisteQuadro("RT")) {
			String modello;
			int numMaxModRT = doc.dich.maxModuliDaQuadro("RT");
			for (int indmod=1; indmod<=numMaxModRT; indmod++) {
				modello = Util.formNum(8,indmod);
				if (codice.equals("RN007001"))
					plusvalenza +=  L("RT036001"+modello);			
				if (codice.equals("RN012002") && L("RT031001"+modello)==1)
					plusvalenza += L("RT038001"+modello);
				if (codice.equals("RN012003") && L("RT031001"+modello)!=1)
					plusvalenza +=  L("RT038001"+modello);
			}
			return plusvalenza;
		}
		return plusvalenza;
	}

 }
