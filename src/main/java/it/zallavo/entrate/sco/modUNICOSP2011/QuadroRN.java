/*
 * Computes the summary RN rows of the return from values declared in the other sections, and
 * optionally first runs cross-section consistency checks. preliquidaComponente sets the computed
 * RN codes to zero. liquidaComponente then derives each RN value from its source rows, passes it
 * to inserisciCampo, and compares it with what L returns for the same code, calling DIA when they
 * differ. Field codes follow the literal pattern seen throughout: the section letters, a
 * three-digit row, a three-digit column, then an eight-digit module number, as in
 * "RN00100100000001". Whether a mismatch calls DIA with CONFERMA or BLOCCANTE_NO_BP is chosen row
 * by row.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2011.IncentivoFiscale;
import it.zallavo.entrate.sco.modUNICO2011.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneOperativita;

public class QuadroRN extends QuadroRiepilogativo
{

	public QuadroRN(ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(doc, "RN", quadroDaLiquidare);
	}

	/**
	 * Inserts zero for exactly the nineteen RN codes that liquidaComponente later computes, and no
	 * others.
	 */
	protected void preliquidaComponente()
	{
		//inserisco i campi
		inserisciCampo(quadro + "00100100000001", 0.0); 
		inserisciCampo(quadro + "00200100000001", 0.0);
		inserisciCampo(quadro + "00300100000001", 0.0);
		inserisciCampo(quadro + "00400100000001", 0.0); 
		inserisciCampo(quadro + "00500100000001", 0.0);
		inserisciCampo(quadro + "00600100000001", 0.0);
		inserisciCampo(quadro + "00700100000001", 0.0); 
		inserisciCampo(quadro + "00700200000001", 0.0);
		inserisciCampo(quadro + "00800100000001", 0.0);
		inserisciCampo(quadro + "008B0100000001", 0.0); 
		inserisciCampo(quadro + "008T0100000001", 0.0);
		inserisciCampo(quadro + "00900100000001", 0.0);
		inserisciCampo(quadro + "00900200000001", 0.0);
		inserisciCampo(quadro + "01200100000001", 0.0);
		inserisciCampo(quadro + "01300100000001", 0.0);		
		inserisciCampo(quadro + "01400100000001", 0.0);
		inserisciCampo(quadro + "01400200000001", 0.0);
		inserisciCampo(quadro + "01700200000001", 0.0);
		inserisciCampo(quadro + "01900400000001", 0.0);
	}

	/**
	 * Runs only when Costanti.ASSISTENZA is set. It delegates checks to section and row helpers,
	 * each run through liquida(), then checks RQ5 and RU132 against sums over every RU module.
	 */
	private void coerenzaQuadri()
	{
		Sezione sez;
		Riga riga;
		
		//canoni convenzionali del quadro RB
		sez = new RicercaCanoniConvenzionali(doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 35, 36, 50, Costanti.WARNING_CONTROLLI);
		sez.liquida();
		
		// The operativity section on RS row 11 is treated as mandatory only when RF or RG is
		// present.
		boolean obbligo_operativita = false;
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))
		{
			obbligo_operativita = true;
		}
		
		sez = new SezioneOperativita(doc, "RS", 11, obbligo_operativita, true);
		sez.liquida();
		
		// EC without RF calls DIA with code 5518 on this section, with empty declared and computed
		// values.
		if (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))
		{
			DIA(Costanti.CONFERMA, "5518", quadro, "", "");
		}

		//Componenti EC
		if (doc.esisteQuadro("RF"))
		{
			// ComponentiEC and the shipping-business income check both rely on RF, so they run
			// only inside this branch.
			riga = new ComponentiEC(doc, "RF", 6, 7, 12, 19, Costanti.CONFERMA);
			riga.liquida();

			sez = new RedditoPerditaImpreseMarittime(doc, quadro, "RJ01500100000001", "RF00900100000001", "RF03400100000001", 16);
			sez.liquida();
		}

		sez = new PlusvalenzeSopravvenienze(doc, "RF", "RF007001", "RF007002", "RF008001", "RF031001", "RF031002", "RF032001", "RS007001", "RS007002", "RS008001", "RS008002", "RS009001", "RS010001", Costanti.CONFERMA);
		sez.liquida();

		// The RG version of the capital gains check takes fewer RF/RS codes, because it only pairs
		// RG with RS rows 8 and 10.
		sez = new PlusvalenzeSopravvenienze(doc, "RG", "RG005001", "RG005002", "RG006001", "RS008001", "RS008002", "RS010001", Costanti.CONFERMA);
		sez.liquida();

		
		//Incentivi fiscali
		//IF.1
		long somma = L("RD01300100000001") + L("RF04600100000001") + L("RG02200100000001") + L("RJ01300100000001");
		// The sum of RD13, RF46 and RG22 column 1 plus RJ13 column 1 is passed as the expected
		// amount for RS row 23. Absent fields contribute whatever L returns for them.
		riga = new IncentivoFiscale(doc, "RS", 23, somma, Costanti.CONFERMA);    
		riga.liquida();

		//IF.3
		somma = L("RD01300200000001") + L("RF04600300000001") + L("RG02200300000001");
		riga = new IncentiviFiscali(doc, "RS", 42, somma, Costanti.CONFERMA);
		riga.liquida();
		
		
		//BLOCCANTE
		if (L("RJ01500100000001") < 0 && L("RF03400100000001") != Math.abs(L("RJ01500100000001")))
		{
			// Runs only for a negative RJ15. For example, RJ15 = -500 and RF34 = 300 give 300 !=
			// 500, so DIA code 5199 is reported with the computed value 500.
			DIA(Costanti.BLOCCANTE_NO_BP,"5199",  "RF03400100000001", S("RF03400100000001"), Math.abs(L("RJ01500100000001")));
		}		

		//CONFERMA
		//RQ005001 = RU026006<n> + RU057001<n> + RU057002<n> + RU057003<n> + RU057004<n> + RU057005<n> + RU064006<n> + RU111006<n>,
		//dove il valore di <n> è compreso tra 1 ed il massimo numero dei moduli esistenti nel quadro RU.
		String codice = "RQ00500100000001";
		// Accumulated as a double through D, so the later test against the long from L compares in
		// double.
		double calcolato = 0.0;
		long eccedenze = 0;
		int indmod;
		String modello;
		// When RU has no modules the loop does not run, so RQ5 is checked against 0 and RU132
		// against 0.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (indmod = 1; indmod <= numMaxMod; indmod++)
		{
			// Builds the eight-digit module suffix, for example module 2 becomes the same form as
			// the literal "00000001" codes.
			modello = Util.formNum(8, indmod);
			calcolato += D("RU026006" + modello) +		      
			D("RU057001" + modello) +
			D("RU057002" + modello) +
			D("RU057003" + modello) +
			D("RU057004" + modello) +
			D("RU057005" + modello) +
			D("RU064006" + modello) +
			D("RU111006" + modello);
			
			//colonna 3 dei righi da RU152 a RU157
			for (int r = 152; r <= 157; r++)
			{
				// Adds column 3 of RU rows 152 to 157 in every module. For example, two modules
				// with 10 in each of those cells give 120.
				eccedenze += L("RU" + Util.formNum(3, r) + "003" + modello);
			}
		}

		// A negative RU total is raised to zero before the comparison, so RQ5 is never expected
		// below zero.
		if (calcolato < 0) calcolato = 0;
		if (L(codice) != calcolato)
		{
			DIA(Costanti.CONFERMA, "4574", codice, S(codice), calcolato);
		}
		
		//CONFERMA
		//Riporto dall'anno precedente
		codice = "RU13200100000001";
		// RU132 column 1 must equal the sum of the RU152 to RU157 column 3 amounts gathered above.
		if (L(codice) != eccedenze)
		{
			DIA(Costanti.CONFERMA, "4850", codice, S(codice), eccedenze);
		}
	}

	/**
	 * Each block follows the same order: compute the value, call inserisciCampo, then compare with
	 * L on the same code. Later blocks use isNonOperativo and the income chosen near the top.
	 */
	protected void liquidaComponente()
	{		
		String codice;
		long calcolato;

		long RN001001 = 0;
		long RN002001 = 0;
		long RN003001 = 0;  //RE21
		long RN004001 = 0;  //RA52
		long RN005001 = 0;  //RD16       
		long RN006001 = 0;  //RB35 canoni convenzionali
		long RN007001 = 0;  //RT26, RT34, RT40
		long RN008001 = 0;  //RH14
		long RN008B01 = 0;
		long RN008T01 = 0;
		long RN009001 = 0;  //RL
		long RN009002 = 0;
		long RN012001 = 0;  //RQ28
		long RN012002 = 0;  //RT28
		long RN013001 = 0;  //RS20 base imponibile
		long RN014001 = 0;  //RG27
		long RN014002 = 0;  //RF52
		long RN017002 = 0;  //RP47
		long RN019004 = 0;
		
		// The cross-section checks run before any RN value is computed, and only in this mode.
		if (Costanti.ASSISTENZA)
		{
			coerenzaQuadri();
		}		
		
		//determino il reddito complessivo (da RF o, in sua assenza, da RJ15 colonna 1)
		long reddito = 0;
		// Income comes from RF55 column 2 when RF exists, otherwise from RJ15 column 1, otherwise
		// it stays 0.
		if (doc.esisteQuadro("RF"))
		{	
			reddito = L("RF05500200000001");
		}
		else if (doc.esisteQuadro("RJ"))
		{
			reddito = L("RJ01500100000001");
		}
		
		RN001001 = reddito;
		// Starts from RG30 column 2 even when RG is absent. It is replaced only in the
		// non-operating branch.
		RN002001 = L("RG03000200000001");
		
		// RN001 and RN002 mismatches use CONFERMA, while most other RN rows below use
		// BLOCCANTE_NO_BP.
		int rcAppoConferma = Costanti.CONFERMA;
		// A subject counts as non-operating when RS18 column 3 is below column 2 and RS11 column 2
		// is absent.
		boolean isNonOperativo = (L("RS01800300000001") < L("RS01800200000001") && !doc.esisteCampo("RS01100200000001"));

		//soggetti non operativi: confronto con RS20
		if (isNonOperativo)
		{
			//RN001 se presenti RF o RJ, si usa RS20 al netto di RN10 se maggiore del reddito
			if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RJ")) && L("RS02000100000001") > (reddito + L("RN01000100000001"))) //da RS rigo 20
			{
  			  // For example, income 1000, RN10 200 and RS20 1500 give 1500 > 1200, so RN001
  			  // becomes 1300.
  			  RN001001 = L("RS02000100000001")  - L("RN01000100000001");
			}
			
			//RN002 se ho valorizzato RG, sostituisco il valore calcolato fino ad ora con quello della sezione operativa
			if (doc.esisteQuadro("RG") && L("RS02000100000001") >= (L("RG03000200000001") + L("RN01000100000001")))
			{
				// This uses >= rather than the > of the RN001 test, so equality also takes the
				// RS20-based value.
				RN002001 = L("RS02000100000001") - L("RN01000100000001");
			}
		}
		
        //RN00100100
		inserisciCampo(quadro + "001001" + "00000001", RN001001);
		if (L("RN00100100000001") != RN001001)
		{
			DIA(rcAppoConferma, "1018","RN00100100000001", S("RN00100100000001"), 
					RN001001);
		}

        //RN00200100
		inserisciCampo(quadro + "002001" + "00000001", RN002001);
		if (L("RN00200100000001") != RN002001)
		{
			DIA(rcAppoConferma, "1018","RN00200100000001", S("RN00200100000001"), 
					RN002001);
		}

		//RN00300100
		RN003001 = L("RE02100100000001"); //RE21
		inserisciCampo(quadro + "003001" + "00000001", RN003001);
		if (L("RN00300100000001") != RN003001)
		{
			// Unlike RN001 and RN002, a mismatch here calls DIA with code 1017 at the blocking
			// level.
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00300100000001", S("RN00300100000001"), 
					RN003001);
		}

		//RN00400100
		RN004001 = L("RA05200900000001") + L("RA05201000000001"); //RA52
		inserisciCampo(quadro + "004001" + "00000001", RN004001);
		if (L("RN00400100000001") != RN004001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00400100000001", S("RN00400100000001"), 
					RN004001);
		}

		//RN00500100
		RN005001 = (L("RD01400100000001") > 0)?L("RD01600100000001"):L("RD01400100000001") + L("RH01000100000001"); //RD16
		// The ternary binds looser than +, so the else branch is RD14 + RH10. For example, RD14 =
		// -50 and RH10 = 200 give 150, while RD14 = 10 takes RD16.
		inserisciCampo(quadro + "005001" + "00000001", RN005001);
		if (L("RN00500100000001") != RN005001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00500100000001", S("RN00500100000001"), 
					RN005001);
		}

		//RN00600100
		RN006001 = L("RB03500800000001");  //RB35 canoni convenzionali
		inserisciCampo(quadro + "006001" + "00000001", RN006001);
		if (L("RN00600100000001") != RN006001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00600100000001", S("RN00600100000001"), 
					RN006001);
		}

		//RN00700100
		RN007001 = L("RT02600100000001") + L("RT03400100000001") + L("RT04000100000001");
		inserisciCampo(quadro + "007001" + "00000001", RN007001);
		if (L("RN00700100000001") != RN007001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00700100000001", S("RN00700100000001"), 
					RN007001);
		}

		//RN00700200
		codice = "RN00700200000001";
		// Only this RT-derived row reports a mismatch with CONFERMA instead of BLOCCANTE_NO_BP.
		calcolato = L("RT04500100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
		{
			DIA(Costanti.CONFERMA, "1017", codice, S(codice), calcolato);
		}

		//RN008001
		codice = "RN00800100000001";
		calcolato = L("RH01400200000001");
		//RH14
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		}
		//RN008B01
		codice = "RN008B0100000001";
		calcolato = L("RH01500100000001");        
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		}
		//RN008T01
		codice = "RN008T0100000001";
		calcolato = L("RH01600100000001");        
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		}

		//RN00900100
		RN009001 = L("RL00300200000001") + L("RL01200100000001");
		inserisciCampo(quadro + "009001" + "00000001", RN009001);
		if (L("RN00900100000001") != RN009001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00900100000001", S("RN00900100000001"), 
					RN009001);
		}

		//RN00900200
		RN009002 = L("RL00300300000001");
		inserisciCampo(quadro + "009002" + "00000001", RN009002);
		if (L("RN00900200000001") != RN009002)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN00900200000001", S("RN00900200000001"), 
					RN009002);
		}

		//RN01200100
		RN012001 = L("RQ02800100000001");  //RQ28
		inserisciCampo(quadro + "012001" + "00000001", RN012001);
		if (L("RN01200100000001") != RN012001)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN01200100000001", S("RN01200100000001"), 
					RN012001);
		}

		//RN01200200
		RN012002 = L("RT02800100000001"); //RT28
		inserisciCampo(quadro + "012002" + "00000001", RN012002);
		if (L("RN01200200000001") != RN012002)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017","RN01200200000001", S("RN01200200000001"), 
					RN012002);
		}

		//RN01300100
		//basi imponibili
		if (isNonOperativo || doc.esisteCampo("RF05000100000001") || doc.esisteCampo("RG02500100000001") || doc.esisteCampo("RH00700100000001"))
		{
		  //quadro RF presente
			if (doc.esisteQuadro("RF"))
			{
				// These assignments run in order and later ones overwrite earlier ones, so RH
				// takes precedence over RG, and RG over RF or RJ.
				RN013001 = Math.max(L("RS02000100000001"), L("RF05000100000001"));
			}
			else if (doc.esisteQuadro("RJ"))
			{
				RN013001 = L("RS02000100000001");
			}
			
			if (doc.esisteQuadro("RG"))
			{
				//RN01300100 = Max(RS20, RG25)
				RN013001 = Math.max(L("RS02000100000001"), L("RG02500100000001"));
			}
			
			//RN01300100 = RH07
			if (doc.esisteQuadro("RH"))
			{
				RN013001 = L("RH00700100000001");
			}			
		}
		
		// When the subject is operating and none of RF50, RG25 or RH07 exists, the expected value
		// stays 0.
		inserisciCampo("RN01300100000001", RN013001);
		if (L("RN01300100000001") != RN013001)
		{
			DIA(Costanti.CONFERMA, "1018", "RN01300100000001", S("RN01300100000001"), 
				RN013001);
		}


		//RN01400100
		//RG
		if (doc.esisteQuadro("RG"))
		{
			//soggetti non operativi viene inserito zero
			RN014001 = isNonOperativo?0:L("RG02700100000001");
		}
		
		//RH
		if (doc.esisteQuadro("RH"))
		{
  		  // When RH is present it overrides the RG value, whatever the operating status.
  		  RN014001 = L("RH01400100000001");
		}
		
		inserisciCampo("RN01400100000001", RN014001);
		if (L("RN01400100000001") != RN014001)
		{
			DIA(Costanti.CONFERMA, "1018","RN01400100000001", S("RN01400100000001"), 
					RN014001);
		}
		
		//RN01400200: perdite da RF52 oppure da RH, al netto di (RD15 col. 2 - RD15 col. 1)
		
		//RF
		if (doc.esisteQuadro("RF"))
		{
			//soggetti non operativi viene inserito zero
			RN014002 = (isNonOperativo)?0:L("RF05200100000001");
		}
		
		//RH
		if (doc.esisteQuadro("RH"))
		{
			// With RH7 equal to zero, losses are RH8 minus RH7 col. 2, net of (RD15 col. 2 - RD15
			// col. 1), floored at zero, e.g. losses 100 and RD15 difference 150 give 0.
			if ((L("RH00700100000001") == 0))
			{
				long perdite_RH = L("RH00800100000001") - L("RH00700200000001");
				//RN014002 = (RH08 - RH07 col. 2) - (RD15 col. 2 - RD15 col. 1), se positivo
				RN014002 = (perdite_RH > 0)?(perdite_RH - (L("RD01500200000001") - L("RD01500100000001"))):0;
			}
			else
			{
				//RN014002 = RH09 - (RD15 col. 2 - RD15 col. 1), minimo zero
				RN014002 = L("RH00900100000001") - (L("RD01500200000001") - L("RD01500100000001"));
			}
			if(RN014002 < 0)
			  RN014002 = 0;   
		}

		// The RH calculation, when present, overrides the RF52 value. With neither RF nor RH
		// present the expected value is 0.
		inserisciCampo("RN01400200000001", RN014002);
		if (L("RN01400200000001") != RN014002)
		{
			DIA(Costanti.CONFERMA, "1018", "RN01400200000001", S("RN01400200000001"), 
					RN014002);
		}
		
		//bloccante
		if (L("RN01400300000001") > L("RN01400200000001"))
		{
			// Blocks when the declared RN14 column 3 exceeds the declared column 2, using only
			// declared values.
			DIA(Costanti.BLOCCANTE_NO_BP, "1407", "RN01400200000001", "", "");
		}
		
        //RN01700200000001
		calcolato = L("RP04700200000001");
		// Copies the RP47 column 2 total that QuadroRP computes as the sum of column 2 over every
		// RP row and module.
		inserisciCampo("RN01700200000001", calcolato);
		if (L("RN01700200000001") != calcolato)
		{
			DIA(Costanti.CONFERMA, "1017", "RN01700200000001", S("RN01700200000001"), 
					calcolato);
		}
		RN017002 = calcolato;
		
		//RN01900400000001
		RN019004 = L("RN01900100000001") + L("RN01900200000001") - L("RN01900300000001");
		if (RN019004 < 0)
			RN019004 = 0; //non può essere negativo
		
		// For example, 100 + 50 - 200 = -50 is raised to 0 before the comparison.
		inserisciCampo("RN01900400000001", RN019004);
		if (L("RN01900400000001") != RN019004)
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1017", "RN01900400000001", S("RN01900400000001"), 
					RN019004);
		}

		//RN02000100000001 max 80.000
		codice = "RN02000100000001";
		// Acts only as an upper limit: RN20 is never passed to inserisciCampo, and only a declared
		// value above 80000 calls DIA with code 1027.
		calcolato = 80000;
		if (L(codice) > calcolato)
		{
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
		}      

	}

}
