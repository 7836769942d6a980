/*
 * Computes and cross-checks the RN summary section of the return (total income, taxable base,
 * gross tax, deductions, credits, withholdings, balance due or refundable, instalments) and then
 * the RV regional and municipal surcharges. The constructor derives a few values shared by later
 * steps: pension income, two eligibility flags and the ECC excess amounts. preliquidaComponente
 * zeroes the computed RN fields. liquidaComponente then runs a fixed pipeline in which each step
 * writes fields that later steps read back from the same document, so the order of calls matters.
 * When the ASSISTENZA flag is set, the pipeline also recomputes related quadri (RC, RD, RF, RG,
 * RP, LC, TR, XN, RW) before using their values.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.modRPF2021.QuadroRPNoResidenti;
import it.zallavo.entrate.sco.modRPF2019.QuadroRW_PF;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.sco.calcolo2020.DatiDetrazioniForzeArmate;
import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modRPF2020.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiEccedenzeErroriContabili;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRPF2020.integrale.DeterminazioneReddito_ImpresaOrdinaria_PF;
import it.zallavo.entrate.sco.modRPF2020.integrale.DeterminazioneReddito_ImpresaSemplificata_PF;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroLM;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRD;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRF;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRG;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroTR;
import it.zallavo.entrate.sco.modRPF2020.integrale.RigaDeduzioneACE;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneEsenzioneUtiliPerditeSORPF;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezionePerdite;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneRS;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneZoneFrancheUrbane;
import it.zallavo.entrate.sco.modRedditi2020.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.pf2020.AddizionaleComunale;
import it.zallavo.entrate.sco.pf2020.AddizionaleRegionale;
import it.zallavo.entrate.sco.pf2020.DeterminazioneBonusIrpef;
import it.zallavo.entrate.sco.pf2020.DetrazioniLavoro;
import it.zallavo.entrate.sco.pf2020.ImpostaLorda;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2020.SpeseArredoGiovani;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRN extends QuadroRiepilogativo implements Costanti {
	DatiComuniIrpef qn;
	/**
	 * Set once in the constructor. When true, RC011001 is added to the total withholdings,
	 * RC012001 is added to the regional surcharge withheld, and RC005004 is subtracted from the
	 * employment income passed to the municipal surcharge.
	 */
	boolean LSUconcorre;
	
	/**
	 * Computed in the constructor and passed to DetrazioniLavoro. liquidaDetrazioni_Crediti forces
	 * it to true when RD, RE or RG exist, but only after DetrazioniLavoro has been built, so that
	 * override affects only the 4720 check.
	 */
	boolean detrazione_altri_redditi = false;
	boolean detrazione_assegni_coniuge = false;
	/**
	 * Total RC pension income minus the RC005003 reduction. It is passed to ImpostaLorda and to
	 * both AddizionaleComunale rows in liquidaRV.
	 */
	long	reddito_pensione = 0; 
	
	/**
	 * Excess amounts taken from DatiEccedenzeErroriContabili. ECC_4001 and ECC_1683 raise the
	 * lower bound in the eccedenza check (4707), ECC_3801 raises the bound for RV004003, and
	 * ECC_3844 raises the bound for RV012003.
	 */
	long ECC_4001 = 0;
	long ECC_3801 = 0;
		  
	long ECC_3844 = 0;
	long ECC_1683 = 0;
	
	/**
	 * Severity shared by several checks. Java evaluates this initializer after the superclass
	 * constructor returns. It is switched to 4 in ASSISTENZA. Some methods declare a local rcAppo
	 * that hides it, which is why liquidaRV writes this.rcAppo where it needs the field.
	 */
	int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadro,
			String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
		
		// Runs before DatiComuniIrpef is built. The object below therefore sees the RC005 values
		// just rewritten here and the freshly liquidated RD, RF and RG.
		if (d.getInf().ASSISTENZA)
			aggiornaRedditiCampione();
		
		qn = new DatiComuniIrpef(doc, quadro);
		LSUconcorre = qn.getLSUconcorre();

		//Non aggiungibile se non presente nella dichiarazione ricevuta
		if (! d.getInf().ASSISTENZA && ! doc.esisteQuadro(quadro)) 
			isAggiungibile = false;
			
		//Aggiungibile se B64 e B65 non sono valorizzati
		if (! d.getInf().ASSISTENZA 
				&& ! isAggiungibile && 
					I("B64") == 0 && I("B65") == 0)
			isAggiungibile = true;
		
		DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);
		// RC005003 is the pension reduction. In ASSISTENZA it has just been rewritten by
		// aggiornaRedditiCampione, so the difference uses the recalculated figure.
		reddito_pensione = datiQuadroC.calcTotaleRedditiPensioni("RC") - L("RC00500300000001");
		detrazione_altri_redditi = detrazioneAltriRedditi();
		detrazione_assegni_coniuge = detrazioneAssegniConiuge();
		
		DatiEccedenzeErroriContabili eccedenze = new DatiEccedenzeErroriContabili(doc);
		ECC_3801 = eccedenze.getECC_3801(); 
		ECC_3844 = eccedenze.getECC_3844(); 
		ECC_4001 = eccedenze.getECC_4001(); 
		ECC_1683 = eccedenze.getECC_1683(); 
		// This replaces the field default for the whole object. Every check that uses the rcAppo
		// field (4707, 4806, ACE, Aiuti di Stato) then runs with severity 4 in this mode.
		if (d.getInf().ASSISTENZA)
			rcAppo = 4; 
	}

	/*
	 * Ricalcola i redditi del campione
	 */
	private void aggiornaRedditiCampione() {
		
		String quadro;
		String riga;
		String modulo = "";
		long calcolato = 0;
		quadro = "RC";
		
		if (doc.esisteQuadro(quadro)) {
			long redditiSezI = 0;
			long pensioneOrfaniItalia = 0;
			
			//Ricalcola solo i redditi della sez. I di tutti i moduli
			for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
				modulo = Util.formNum(8, indmod);
				for (int indriga = 1; indriga <= 3; indriga++) {
					riga = Util.formNum(3, indriga);
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						redditiSezI += L(quadro + riga + "003" + modulo);
					}
				}
			}
			
			//Scrivo la deduzione per reddito di lavoro dipendente e pensione appena ricalcolati
			inserisciCampo("RC00500200000001", new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoLavoroDipendente());
			inserisciCampo("RC00500300000001", new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoPensione());
			
			calcolato = redditiSezI + L("RC00401000000001") - L("RC00401100000001") - L("RC00500100000001") - L("RC00500200000001") - L("RC00500300000001");									
			// A negative result, for instance when the deductions exceed the income, is stored as
			// 0.
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo("RC00500500000001", calcolato);		
		}
		
		Quadro q;
		// Ricalcola tutti i quadri RD, RF e RG
		if (doc.esisteQuadro("RD")) {
			q = new QuadroRD(d, doc, "RD");
			q.liquida();			
		}
		if (doc.esisteQuadro("RF")) {
			q = new QuadroRF(d, doc, "RF", d.getInf().CONFERMA);
			q.liquida();	
		}
		if (doc.esisteQuadro("RG")) {
			q = new QuadroRG(d, doc, "RG", d.getInf().CONFERMA);
			q.liquida();	
		}
	}
	
	/*
	 * RM017 -> aliquota CFC determinata come "imposta lorda"/"imponibile", con un minimo del 24%
	 */
	private void aggiornaCFC() 
	{
		String quadro = "RM";
		String riga;
		String modulo;
		double comodo = 0;
		double impostaDovuta = 0;
		double aliquota = 0;
		
		 // This guard prevents a division by zero or a negative taxable base. With no positive
		 // imponibile the floor of 24 applies.
		 if (L(qn.imponibile) > 0 )
			 aliquota = D(qn.impostaLorda) / L(qn.imponibile) * 100;
		 
		 aliquota = Math.max(24, aliquota);
		 //Arrotondo a due decimali
		 aliquota = Util.arrotondaDecimali(aliquota, 2);
				
		riga = "017";
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		// Only RM017 rows that exist in a module are touched. The same rate is written into column
		// 003 of each of them.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
				inserisciCampo(quadro + riga + "003" + modulo, Util.format (aliquota));
				
				//Imposta spettante: RM017004 = RM017002 * RM017003 / 100
				comodo = Math.round((D(quadro + riga + "002" + modulo) * D(quadro + riga + "003" + modulo)) / 100);
				inserisciCampo(quadro + riga + "004" + modulo, comodo);
				
				//Imposta dovuta: RM017006 = RM017004 - RM017005
				comodo = D(quadro + riga + "004" + modulo) - D(quadro + riga + "005" + modulo);
				if (comodo < 0) comodo = 0;
				inserisciCampo(quadro + riga + "006" + modulo, comodo);
				// The sum uses column 006 after its floor at zero, so a module with a negative
				// difference adds nothing.
				impostaDovuta += L(quadro + riga + "006" + modulo);							
			}
		}
		
		riga = "018";
		inserisciCampo(quadro + riga + "001" + "00000001", impostaDovuta);
		double credito = 0;
		double debito = 0;
		// Net of the RM018 columns, computed as 001 − 002 + 003 − 004. A positive value goes to
		// 005 as a debit. Otherwise its absolute value goes to 006 as a credit, and a zero result
		// leaves both at 0.
		comodo=  D(quadro + riga + "001" + "00000001") - 
					D(quadro + riga + "002" + "00000001") +  
						D(quadro + riga + "003" + "00000001") - 
							D(quadro + riga + "004" + "00000001");
		
		//Calcolo il debito/credito del quadro
		if (comodo > 0)
			debito = comodo;
		else
			credito = Math.abs(comodo);
		inserisciCampo(quadro + riga + "005" + "00000001", debito);
		inserisciCampo(quadro + riga + "006" + "00000001", credito);				
	}
	
	@SuppressWarnings("unused")
	private void aggiornaOneri() {
		if (!doc.esisteQuadro("RP"))
			return;
		String quadro, riga;
		String codice;
		String modulo = "";
		String miaRiga;
		long calcolato = 0; 														
		double detrazioniSez2 = 0;
		
		//Limite per il codice 11: reddito dei terreni, compresi quelli dichiarati in RH
		long limite_agrari = qn.getTotaleTerreni();		
		// For each RH row whose column 006 is non-zero, a positive column 004 raises the limit
		// used for code 11.
		if (doc.dich.esisteQuadro("RH")){
			for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
				String modRH = Util.formNum(8,m);
				for (int r = 1; r <= 4; r++) {
					String quadroRiga = "RH" + Util.formNum(3,r);
					if (L(quadroRiga + "006" + modRH) != 0)
						if (L(quadroRiga + "004" + modRH) > 0){
							limite_agrari = limite_agrari + L(quadroRiga + "004" + modRH);
						}
				}
			}
		}			
		
		// This is 30% of the reference income plus RS037014, rounded and floored at zero. For
		// example, 50000 gives 15000, and limite_2 below gives 1000.
		long limite_30 = Math.round(0.3 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701400000001")));
		if (limite_30 < 0)
			limite_30 = 0;
						
		long limite_2 = Math.round(0.02 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701400000001")));
		if (limite_2 < 0)
			limite_2 = 0;
		
		//Limite del 2% sul solo reddito di riferimento
		double limite_2_senzaACE = D(qn.redditoRiferimentoAgevolazioni)  * 0.02;
		if (limite_2_senzaACE < 0)
			limite_2_senzaACE = 0;
		
		double limite_10 =  D(qn.redditoRiferimentoAgevolazioni)  * 0.1;
		if (limite_10 < 0)
			limite_10 = 0;
		// The 10% limit is capped at 70000. For example, 50000 gives 5000, while 900000 gives
		// 90000, which is capped to 70000.
		double limite_10_70 = Math.min(limite_10, 70000);  
		
		// This is 20% of the reference income, capped at 100000. For example, 50000 gives 10000.
		long limite_20 = Math.round(D(qn.redditoRiferimentoAgevolazioni) * 0.2);
		if (limite_20 < 0)
			limite_20 = 0;
		//Limite massimo di 100000 euro
		limite_20 = Math.min(limite_20, 100000);
		
		String codice_altri_oneri= "";
		String importo_altri_oneri= "";		
		long somma19 = 0;
		long somma26 = 0;
		long somma30 = 0;
		long somma35 = 0;
	
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			modulo = Util.formNum(8, indmod);
			// Each module contributes RP004002, RP005002, RP006002 and RP007001 to the 19% base
			// before its rows 008 to 013 are examined.
			somma19 += 
				L("RP004002" + modulo) + 
				L("RP005002" + modulo) +															
				L("RP006002" + modulo) + 			
				L("RP007001" + modulo);
			for (int indriga = 8; indriga <= 13; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello("RP", miaRiga, modulo)) {
					quadro = "RP" ;
					riga = quadro + miaRiga;
					
					codice_altri_oneri = riga + "001" + modulo;
					importo_altri_oneri = riga + "002" + modulo;
					// The caps are written before the accumulation below re-reads the amount, so
					// each sum uses the capped figure.
					if (I(codice_altri_oneri) == 11 && L(importo_altri_oneri) > limite_agrari) {
						inserisciCampo(importo_altri_oneri, limite_agrari);
					}
					
					//Codice 15: azzerato se reddito di riferimento + RS037014 > 40000
					if (I(codice_altri_oneri) == 15 && (L(qn.redditoRiferimentoAgevolazioni) + L("RS03701400000001")) > 40000) {
						inserisciCampo(importo_altri_oneri, 0.0);
					} 
					else if ((I(codice_altri_oneri) == 24 ||
					    I(codice_altri_oneri) == 28) && L(importo_altri_oneri) > limite_30) {
						inserisciCampo(importo_altri_oneri, limite_30);
					}
					else if (I(codice_altri_oneri) == 27 && L(importo_altri_oneri) > limite_2) {
						inserisciCampo(importo_altri_oneri, limite_2);
					}

					// Each row feeds exactly one sum. Codes 71, 76, 61 and 62 go to their own rate
					// buckets, code 29 goes in only for the part above 129, and every other code
					// goes to the 19% base.
					if (I(codice_altri_oneri) == 71) { 		
						somma30 += L(importo_altri_oneri);
					}
					else if (I(codice_altri_oneri) == 76) { 		
						somma35 += L(importo_altri_oneri);
					}	
					else if (I(codice_altri_oneri) == 61 || I(codice_altri_oneri) == 62) {
						somma26 += L(importo_altri_oneri);
					}
					else if (I(codice_altri_oneri) == 29) { //Si considera solo la quota eccedente 129							
						// For code 29, 500 contributes 371 and 100 contributes 0.
						somma19 += Math.max(0, L(importo_altri_oneri) - 129);									
					}
					else
						somma19 += L(importo_altri_oneri);
				}
			}
			
			somma19 += 
			L("RP014003" + modulo) + 
			L("RP014004" + modulo);
			
			//RP026002 -> limiti per RP026001 = 7, 8 e 12 (limiti diversi)
			if (D("RP026001" + modulo) == 7 && D("RP026002" + modulo) > limite_2_senzaACE) {
				inserisciCampo("RP026002" + modulo, limite_2_senzaACE);
			}
			if (D("RP026001" + modulo) == 8 && D("RP026002" + modulo) > limite_10_70) {
				inserisciCampo("RP026002" + modulo, limite_10_70);
			}
			if (D("RP026001" + modulo) == 12 && D("RP026002" + modulo) > limite_20) {
				inserisciCampo("RP026002" + modulo, limite_20);
			}			
			
			// The per-module part of the section II total is built from RP022002 and the capped
			// RP026002. The fixed module-1 rows are added after the loop.
			detrazioniSez2 += 
					L("RP022002" + modulo) + 
					D("RP026002" + modulo);			
		}
		
		codice = "RP01500300000001";
		inserisciCampo(codice, somma19);
		
		codice = "RP01500400000001";
		// RP015004 is read back later by get_totale_oneri_detraibili as the 19% base.
		calcolato = L("RP01500200000001") + L("RP01500300000001");		
		inserisciCampo(codice, calcolato);
		
		Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, "RP", 27, L(qn.complessivo), I("RP02700000000001"));
		previdenzaComplementare.liquida();
		
		//RP036
		codice = "RP03600300000001";
		// The variable part is capped by limite_10, rounded. For example, 1000 + min(8000, 5000)
		// gives 6000. It must be written before the total below, which includes RP036003.
		calcolato = L("RP03600100000001") + Math.min(L("RP03600200000001"), Math.round(limite_10));
		inserisciCampo(codice, calcolato);
		
		// The single-row amounts are added to the per-module sum accumulated in the loop. The
		// result goes to RP039001, which get_totale_oneri_deducibili returns.
		detrazioniSez2 =
			L("RP02100100000001") +
			L("RP02300100000001") + 
			L("RP02400100000001") + 
			L("RP02500100000001") + 
			L("RP02700200000001") + 
			L("RP02800200000001") + 
			L("RP02900200000001") + 
			L("RP03000200000001") + 
			L("RP03200400000001") + 
			L("RP03300300000001") + 
			L("RP03400300000001") + 
			L("RP03400400000001") + 
			L("RP03400500000001") +
			L("RP03600300000001") +
			L("RP03600400000001") +
			detrazioniSez2;
		
		codice = "RP03900100000001";
		inserisciCampo(codice, detrazioniSez2);				
	}	
		
	
	/**
	 * Verifica coerenza tra dichiarazione e quadri allegati.
	 */
	private void controllaCoerenzaQuadri() {
		String quadro = "RC", riga, modulo = "";
		double redditiTFR = 0;
		// Most checks in this method use the CONFERMA severity. The figli affido and RM023 checks
		// are the exception.
		int rcAppoConferma = d.getInf().CONFERMA;
		
		// se valorizzato RC000001 presentare RR
		if (L(quadro + "00000100000001") > 0 && ! doc.esisteQuadro("RR"))
			DIA(rcAppoConferma, "4256", quadro + "00000100000001", "", "");			
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 3; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && 
						D(quadro + riga + "002" + modulo) == 0 &&
						D(quadro + riga + "001" + modulo) != 1) {
					redditiTFR += D(quadro + riga + "003" + modulo);
				}
			}
			
			for (int indriga = 7; indriga <= 8; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && D(quadro + riga + "001" + modulo) == 2) {
					redditiTFR += D(quadro + riga + "002" + modulo);
				}
			}
		}
		
		// Quadro RIGHE CAMPIONE ITALIA
		for (int indmod = 1; indmod <= Math.max(1, doc.dich.maxModuliDaQuadro("RP")); indmod++) {
			Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod,
					rcAppoConferma);
			rigaCampione.liquida();
		}

		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false);
		// Controllo del numero di figli in affido dichiarati
		int rcAppo = d.getInf().BLOCCANTE_NO_BP; 
		int[] figliAffido = fac.restituisciNumeroFigliAffido();
		// The declared count must lie within [figliAffido[0], figliAffido[1]]. Code 1240 is raised
		// below the range and 1241 above it.
		if (I(fac.campoFigliAffidoDichiarati()) < figliAffido[0])
			DIA(rcAppo, "1240", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");
		if (I(fac.campoFigliAffidoDichiarati()) > figliAffido[1])
			DIA(rcAppo, "1241", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");
				
		// Oneri detraibili per familiari
		SezioneOneriDetraibiliFamiliari sez = new SezioneOneriDetraibiliFamiliari(d, doc, "RP");
		sez.liquida();
		
		new QuadroRPNoResidenti(d, doc, quadro, d.getInf().CONFERMA).liquida();

		//Spese arredo giovani
		SpeseArredoGiovani riga_RP = new SpeseArredoGiovani(d, doc, "RP", 58, 
				new DatiFrontespizio(doc).calcolaEtaContribuente(2016), true);
		riga_RP.liquida();	
		
		// Verifica presenza del quadro indicato in RM023
		quadro = "RM";
		riga = "023";
		String codice;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8, indmod);
			// Column A01 of each RM023 row names a quadro, which must exist in the document.
			// Otherwise code 4354 is raised.
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
				codice = quadro + riga + "A01" + modulo;
				if (! doc.esisteQuadro(S(codice))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4354", codice, S(codice), "");
				}
			}
		}		
		
		//quadro RW
		Quadro q = new QuadroRW_PF(d, doc, "RW", rcAppoConferma);
		q.liquida();
	}
	
	/**
	 * Raises 4216 for each RB row 001 to 008 whose use code in column 002 is 1, 5, 6, 11 or 12.
	 * This happens only when B163 is non-zero and the ASSISTENZA flag is set. Nothing is written.
	 */
	private void controllaDeduzioneAbitazionePrincipale()
	{
		String quadro = "RB";
		String miaRiga, mioModello;
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 8; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				
				//Immobili con utilizzo 1, 5, 6, 11 o 12 in presenza di B163
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello) && 
					(L(quadro + miaRiga + "002" + mioModello) == 1 || 
					 L(quadro + miaRiga + "002" + mioModello) == 5 || 
					 L(quadro + miaRiga + "002" + mioModello) == 6 ||
					 L(quadro + miaRiga + "002" + mioModello) == 11||
					 L(quadro + miaRiga + "002" + mioModello) == 12) 
					&&
					L("B163") != 0 && d.getInf().ASSISTENZA)
				{
					DIA(d.getInf().CONFERMA, "4216", "RN" + qn.creditiFondi , S(quadro + miaRiga + "002" + mioModello), "");
				}
			}
		}
	}
	
	/**
	 * Returns true at the first income source found, checked in this order: RC007–008 assimilated
	 * income above its reduction; net RL income above its reduction; a positive RD011001; RE
	 * amounts; RG amounts; any RH row with column 007 equal to 1. It returns false when none
	 * matches.
	 */
	protected boolean detrazioneAltriRedditi()
	{
		// ESISTE RC007 con 002 > Abbattimento
		if (new DatiLavoroDipAssimilati(doc).calcTotaleAssimilatiLavDip("RC", 7, 8) > new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoRedditiAssimilatiLavDip())
			return true;
		
		//reddito in RL
		long totaleRL = L("RL02800100000001") -
						L("RL02900100000001");
							
		numMaxMod = doc.dich.maxModuliDaQuadro("RL");				
		for (int r = 14; r <= 16; r++) {
			String riga = Util.formNum(3, r);
			if (L("RL" + riga + "002" + "00000001") > 0)
				totaleRL += L("RL" + riga + "002" + "00000001");
		}
		
		if (totaleRL > new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoAltriRedditiDiversiConDetr())
			return true;
		
		//Reddito in RD
		if (L("RD01100100000001") > 0)
			return true;
		
		//Reddito in RE
		if (L("RE00200100000001") > 0 || L("RE00600100000001") != 0 || L("RE02000100000001") != 0)
			return true;
		
		//Reddito in RG
		if (L("RG03600100000001") > 0 ||
			L("RG01200100000001") != 0 ||
			L("RG02400100000001") != 0 ||
			L("RG02600100000001") != 0 ||
			L("RG02600200000001") != 0 ||
			L("RG02700100000001") != 0 ||
			L("RG02700200000001") != 0)
			return true;
		
		//Esiste RH con colonna 007 = 1
		numMaxMod = doc.dich.maxModuliDaQuadro("RH");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Any module's RH rows 001 to 004 can trigger the flag. The loop returns on the first
			// match.
			for (int r = 1; r <= 4; r++) {
				String riga = Util.formNum(3, r);
				if (L("RH" + riga + "007" + modulo) == 1)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * True only when the spouse allowances in RC007–008 exceed their reduction. For example, 3000
	 * against 1000 gives true, while equal amounts give false.
	 */
	protected boolean detrazioneAssegniConiuge()
	{
		long redditi = new DatiLavoroDipAssimilati(doc).calcTotaleAssegniConiuge("RC", 7, 8);
		long abbattimento = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoAssegnoConiuge();
		if (Math.max(0, redditi - abbattimento) > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Reports whether any taxable income is present even when the total is zero. The caller uses
	 * this to decide whether residual deductions or credits stay available.
	 */
	private boolean esisteReddito() {
		String codici[] = {"RN001002", "RA023011", "RA023012", "RB010013", "RB010018", "RC005005", "RC009001", 
						   "RL003002", "RL018001", "RL022002", "RL028001", "RM015001", "RT066001", "RT087001",
						   "RF032001", "RF056001", "RF058001", "RF058002", "RF059001", "RF059002", "RD011001", "RE002001"};		
		
		// Each of the 22 codes is read in module 1. One non-zero value is enough.
		for (int i = 0; i < codici.length; i++) {			
			if (L(codici[i] + "00000001") != 0) return true;
		}
		
		for (int r = 1; r <= 6; r++) {		
			// The mere presence of any RH row 001 to 006 counts as income, regardless of its
			// amounts.
			if (doc.dich.esisteQuadroRiga("RH", Util.formNum(3, r))) return true;
		}
		
		if (L("RE00600100000001") != 0 || L("RE02000100000001") != 0) return true;
		
		//Redditi RG senza rigo RG032
		return (! doc.dich.esisteQuadroRiga("RG", "032") && 
				(L("RG01200100000001") != 0 ||
			    L("RG02400100000001") != 0 ||
				L("RG02600100000001") != 0 || 
				L("RG02600200000001") != 0 || 
				L("RG02700100000001") != 0 ||
				L("RG02700200000001") != 0)) ? true : false;
	}
	
	/**
	 * Liquida complessivo (soggetto a tassazione ordinaria) e righe correlate.
	 */
	protected void liquidaComplessivo() 						
	{
		String codice;
		long calcolato = 0;
		
		// liquidaCreditiFondi must run first, because controlloPerditeCompensabili caps the losses
		// against creditiFondi.
		liquidaCreditiFondi();
	
		//Reddito minimo da partecipazione
		codice = qn.redditoMinimoPartecipazione;

		// Each of the RF and RG parts is the smaller of two amounts, floored at zero. For example,
		// RF058003 = 2000 and RF063001 = 1500 contribute 1500. RH007001 is added as is.
		calcolato = Math.max(0, Math.min(L("RF05800300000001"), L("RF06300100000001"))) + //RF
					Math.max(0, Math.min(L("RG02600300000001"), L("RG03100100000001"))) + //RG
					L("RH00700100000001");		  //RH
		inserisciCampo(codice, calcolato);			
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);																																
		
		//Reddito complessivo
		codice = qn.complessivo;			
		calcolato = qn.calcolaComplessivo();				
		inserisciCampo(codice, calcolato);		
		//Tolleranza di un euro se esiste il rigo RP090
		int tolleranza = 0;
		if (doc.esisteQuadroRiga("RP", Codice.creaRiga(90)))
			tolleranza = 1;
		
		if (Math.abs(L(codice) - calcolato) > tolleranza) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		}
		
		codice = qn.perditeCompensabili;		
		controlloPerditeCompensabili(codice);
		
		//Reddito di riferimento per le agevolazioni: complessivo + redditi dei fabbricati a cedolare secca
		codice = qn.redditoRiferimentoAgevolazioni;
		// This reads back the total income just written. A negative sum is floored at zero before
		// storing.
		calcolato = L(qn.complessivo) + qn.getTotaleFabbricatiCedolare();
				
		if (calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);		
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Controlla le perdite compensabili.
	 * 
	 * @param codice campo delle perdite compensabili
	 */
	protected void controlloPerditeCompensabili(String codice) {
		long calcolato = qn.perdite - (qn.redditi - L(qn.redditoMinimoPartecipazione));
		//se negativo allora nulla in deduzione
		if (calcolato <= 0)
			calcolato = 0;
		calcolato = Math.min(calcolato, L(qn.creditiFondi));
		
		//Perdite compensabili senza quadri RE, RG e RH
		if (L(codice) > 0 && 
				! doc.esisteQuadro("RE") && 
					! doc.esisteQuadro("RG") && 
						! doc.esisteQuadro("RH")){
			// A positive declared amount requires at least one of RE, RG or RH.
			DIA(d.getInf().BLOCCANTE_NO_BP, "4661", codice.substring(0,8), S(codice));
		}
		
		// Exceeding creditiFondi is a blocking error (4662). Only when that passes is the amount
		// compared with the computed value (4663, CONFERMA).
		if (L(codice) > L(qn.creditiFondi))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4662", codice.substring(0,8), S(codice), L(qn.creditiFondi));
		else if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "4663", codice.substring(0,8), S(codice), calcolato);	
	}

	@Override
	protected void liquidaComponente() 
	{
		// In ASSISTENZA with B65 equal to 1, RN and RV are removed and nothing else is computed.
		if (d.getInf().ASSISTENZA && I("B65") == 1)
		{
			doc.dich.eliminaQuadro("RN");
			doc.dich.eliminaQuadro("RV");
			return;
		}
			
		Sezione sez;
		// In ASSISTENZA the conventional rents in RB and the renovation data in RP are searched
		// and checked first. Business income is recomputed when AltreCostanti.integrale is set,
		// and the attached quadri are cross-checked.
		if (d.getInf().ASSISTENZA)
		{
			sez = new RicercaCanoniConvenzionali(d, doc, "RB", 
					doc.dich.maxModuliDaQuadro("RB"), 1, 9, 21, 23, this.d.getInf().WARNING_CONTROLLI);
			sez.liquida();
					
			sez = new RicercaDatiRistrutturazione(d, doc, "RP", 
					doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			sez = new VerificaLimiteImmobili(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 
					41, 47, this.d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			if (AltreCostanti.integrale)
				liquidaRNImpresa();
			
			controllaCoerenzaQuadri();
		}
		
		//Reddito complessivo
		liquidaComplessivo();
		
		//Deduzione abitazione principale
		String codice = qn.deduzioneAbitazione;
		// The main-home deduction is taken directly from RB010018.
		long calcolato = L("RB01001800000001");
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), calcolato);
		
		if (d.getInf().ASSISTENZA)
		{
			// LC and the RP expenses are recomputed before liquidaOneriDeducibili, which reads
			// RP039001.
			Quadro q = new QuadroLC(d, doc, "LC");
			q.liquida();
			
			aggiornaOneri ();
		}
		
		controllaDeduzioneAbitazionePrincipale();
		
		liquidaOneriDeducibili();
		
		// The taxable base and gross tax must exist before aggiornaCFC, which divides the gross
		// tax by the base, and before the deductions, which cap against the gross tax.
		liquidaImponibileImpostaLorda();
			
		if (d.getInf().ASSISTENZA && AltreCostanti.integrale)
		{
			//CFC in RM
			aggiornaCFC();
		}
		
		liquidaDetrazioni_Crediti();					

		liquidaImpostaNetta();		
			
		liquidaCreditoAbruzzo();
		
		// Foreign tax credit for row 29, column 2, bounded by LM040002.
		Riga r = new RigaCreditoRedditiEsteri(d, doc, quadro, 29, 2, 
				L("LM04000200000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
			
		//Imposte figurative
		codice = qn.imposteFigurative;
		// Declared notional taxes may not exceed the foreign credits.
		if (D(codice) > D(qn.creditiEsteri)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4703", codice.substring(0,8), S(codice));
		}
		
		liquidaAltriCrediti();
		
		//Crediti fondi ordinari
		codice = qn.creditiFondiOrdinari;
		// The expected ordinary fund credits are this sum minus LM040003. A declared value above
		// that is blocking (4704), while any other difference gets code 1018 at severity 4.
		calcolato = L("RF10200200000001") +
					L("RG03700200000001") + 
					L("RH02000100000001") +
					L("RL00400300000001");
		
		if (D(codice) > calcolato - L("LM04000300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4704", codice.substring(0,8), S(qn.creditiFondiOrdinari), "");
		else if (D(qn.creditiFondiOrdinari) != calcolato - L("LM04000300000001"))
			DIA(4, "1018", codice.substring(0,8), S(qn.creditiFondiOrdinari));

		//Altri crediti 							
		r = new RigaAltriCrediti(d, doc, quadro, 32, 2, 
				L("LM04001400000001"), d.getInf().CONFERMA);
		r.liquida();
		
		//Sport BONUS
		long capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAbPrinc) -
				L(qn.creditoAbruzzoAltriImmob) - 
				L(qn.creditiEsteri) - 
				L(qn.creditoCulturaUtilizzato) -
				L(qn.creditoScuolaUtilizzato) -
				L(qn.creditoVideosorveglianzaUtilizzato);
		if (capienza < 0) capienza = 0;		
		
		sez = new SezioneCreditoSportBonus(d, doc, quadro, qn.creditoSport, L("LM04001200000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
			
		//Bonifica Ambientale							
		capienza = capienza - L(qn.creditoSportUtilizzato);
		if (capienza < 0) capienza = 0;
		sez = new SezioneCreditoBonificaAmbientale(d, doc, quadro, qn.creditoBonifica, L("LM04001300000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
			
		//Liquidazione Altre Ritenute
		codice = qn.altreRitenute;
		boolean esistonoRitenuteNonUtilizzate = false;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			String modello = Util.formNum(8, indmod);
			// The presence of RS006006 or RS007006 in any module counts as a source for the other
			// withholdings.
			if (doc.dich.esisteCampo("RS006006" + modello) || 
				doc.dich.esisteCampo("RS007006" + modello))
				esistonoRitenuteNonUtilizzate = true;
		}					
		if (L(codice) > 0 && 
				! doc.dich.esisteQuadro("RA") && 
					! doc.dich.esisteQuadro("RD") && 
						! doc.dich.esisteQuadro("RH") && 
							!esistonoRitenuteNonUtilizzate){
			DIA(d.getInf().CONFERMA, "4705", codice.substring(0,8), S(codice));
		}								
		
		//Liquidazione ritenute (intero importo)
		liquidaRitenute();
		
		//Ritenute sospese				
		codice = qn.ritenuteSospese;		
		if (d.getInf().ASSISTENZA && D(codice) > D(qn.ritenuteTotali)) {
			DIA(4, "4741", codice.substring(0,8), "", "");
		}
		
		//Ritenute art. 5
		codice = qn.ritenuteArt5;		
		if (D(codice) > D(qn.ritenuteTotali)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0,8), "", "");
		}
		
		// The art. 5 withholdings may not exceed RF102005 + RG037005 plus column 009 of RH rows
		// 001 to 004 in every module.
		calcolato = L("RF10200500000001") + L("RG03700500000001");
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
			String modHH = Util.formNum(8, indmod);
			calcolato += L("RH001009" + modHH) + L("RH002009" + modHH) + L("RH003009" + modHH) + L("RH004009" + modHH);
		}

		if (D(codice) > calcolato) {
			DIA(d.getInf().CONFERMA, "4706", codice.substring(0,8), "", "");	
		}

		//Zone franche urbane
		if (d.getInf().ASSISTENZA)
		{
			sez = new SezioneZoneFrancheUrbane(d, this.doc, "RS", 
					this.doc.dich.maxModuliDaQuadro("RS"), 280, 8, "006", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
			sez.liquida();
		}
		
		//Liquidazione differenza
		boolean isZFU = liquidaDifferenza();
			
		if (isZFU)
		{
			codice = qn.creditiImpresa;
			calcolato = L("RS33500100000001");
			inserisciCampo(codice, calcolato);
			
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);				
		}
		else									
			liquidaCreditiImpresa();
		
		codice = qn.eccedenza;
		calcolato = L(qn.eccedenza_IMU);
		if (L(codice) < calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4794", codice, S(codice), calcolato);
		
		codice = qn.eccedenza;
		// The lower bound also includes the RL004006 of each module and, in the check below,
		// ECC_4001 and ECC_1683. A declared eccedenza below the total is flagged with the field
		// severity rcAppo.
		calcolato = L("RH02300100000001") + //Eccedenze dichiarate
					L("RF10200700000001") + 
					L("RG03700700000001") + 
					L(qn.eccedenza_IMU);
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			calcolato += L("RL004006" + Util.formNum(8, indmod));
		}			
				
		//Si considerano anche le eccedenze 4001 e 1683
		if (L(codice) < calcolato + ECC_4001 + ECC_1683)
			DIA(rcAppo, "4707", codice.substring(0,8), S(codice), calcolato + ECC_4001 + ECC_1683);	
		
		//Acconti versati
		codice = qn.accontiVersati;					
		// The payments on account must cover these components plus the RL004008 of every module.
		// Only a shortfall is flagged.
		calcolato = 
				L("RH02400100000001") +
				L("RF10200800000001") +
				L("RG03700800000001") +
				L(qn.accontiRecuperoImpSost) +
				L(qn.accontiMinimi) +
				L(qn.accontiRecupero);
			
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			calcolato += L("RL004008" + Util.formNum(8, indmod));
		}
		if (L(codice) < calcolato) {
			DIA(d.getInf().CONFERMA, "4708", codice.substring(0,8), S(codice), calcolato);
		}
		
		codice = qn.accontiSospesi;											
		if (D(codice) > D(qn.accontiVersati)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4713", codice.substring(0, 8), "");
		}
				
		// Suspended payments on account need B24 to be set.
		if (L(codice) > 0 && I("B24") == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
		}
		
		codice = qn.accontiCeduti;					
		if (D(codice) > D(qn.accontiVersati)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4713", codice.substring(0, 8), "");
		}
				
		calcolato = 0;
		// Transferred payments on account must equal the column 004 amounts of RS rows 023 and 024
		// whose column 002 is 1.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			for (int indriga = 23; indriga <= 24; indriga++) {
				if (L("RS" + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod)) == 1)
					calcolato += L("RS" + Util.formNum(3, indriga) + "004" + Util.formNum(8, indmod));
			}
		}
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		//Rigo RN042 ammesso solo per correttiva/integrativa
		codice = "RN042";
		if (! DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.dich.esisteQuadroRiga("RN", "042")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4711", codice.substring(0,5), "", "");	
		}
						
		codice = qn.irpef730Trattenuto;
		if (D(codice) > 0 && (D(qn.irpef730Rimborsato) > 0 || D(qn.irpef730F24) > 0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4712", codice.substring(0,8), "", "");
		}
		
		//Bonus Irpef
		DeterminazioneBonusIrpef r2 = new DeterminazioneBonusIrpef(d, doc, "RN", 43, "RC", 6, 
				 qn.redditoRiferimentoAgevolazioni, qn.deduzioneAbitazione, qn.getSommaRedditi(), qn.getPerdite(), L("RC00500200000001"), 0L, 
				 L("RC00500300000001"), 0L);
		r2.liquida();
		
		//Determinazione saldo finale a debito o a credito
		long credito = 0, debito = 0;
		// A positive result is a debit and anything else is a credit. For example, a difference of
		// 1500, an eccedenza of 200 and 1000 in payments on account give a 300 debit. With 1800
		// paid instead, the result is −500, a 500 credit.
		calcolato =  L(qn.differenza) -
					L(qn.creditiImpresa) -
					L(qn.eccedenza) + 
					L(qn.eccedenzaF24) + 
					L(qn.accontiCeduti) -
					L(qn.accontiVersati) +
					L(qn.rest_bonus_incapienti) +
					L(qn.rest_bonus_famiglie) + 
					L(qn.rimborso_detr_figli) +
					L(qn.rimborso_detr_canoni) -
					L(qn.irpef730Trattenuto) + 
					L(qn.irpef730F24) + 
					L(qn.irpef730Rimborsato) - 
					L(qn.bonusFruibile) + 
					L(qn.bonusDaRestituire)+
					L("RL03200200000001");
		
		if (calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
			
		codice = qn.impostaDebito;
		inserisciCampo(codice, debito);
		if (L(codice) != debito) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), debito);
		}
		
		codice = qn.impostaCredito;
		inserisciCampo(codice, credito);
		if (L(codice) != credito) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), credito);
		}
		
		//Saldo rateizzato, al massimo pari al saldo a debito
		codice = qn.impostaDebitoRateizzata;
		// The amount spread over instalments never exceeds the debit. For example, TR004003 = 5000
		// with a 300 debit gives 300.
		calcolato = Math.min(L("TR00400300000001"), L(qn.impostaDebito));
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		if (! doc.esisteQuadro("TR") && doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4721", codice.substring(0,8), S(codice));
		}
		
		codice = qn.ritenuteArt5;
		if (D(codice) > 0 && L(qn.impostaDebito) > 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4731", codice.substring(0,8), "", "");
		}
		
		// With ZFU, the 40 residual columns of RN047 are copied one to one from RS347.
		if (! isZFU)
			liquidaCreditiResidui();
		else {
			//Con ZFU i residui sono riportati da RS347
			for (int indcol = 1; indcol <= 40; indcol++) {
				codice = quadro + "047" + Util.formNum(3, indcol) + "00000001";
				calcolato = L("RS347" + Util.formNum(3, indcol) + "00000001");
				inserisciCampo(codice, calcolato);
				if (L(codice) != calcolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4791", codice.substring(0,8), S(codice), calcolato);
				}
			}
		}
		
		codice = "RN05000100000001";
		calcolato = L("RB01001600000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RN05000200000001";
		calcolato =
				L("RA02301300000001") +  
				L("RB01001700000001") + 
				L("RH01800200000001") + 
				L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RN05000300000001";
		calcolato = L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				
		// Payments on account are computed after the balance because they use the difference. RV
		// comes last because it reads the final RN values.
		liquidaAcconti();		
		
		liquidaRV();
	}
	
	/**
	 * Liquida la differenza.
	 * 
	 * @return true se esiste la sezione ZFU in RS
	 */
	protected boolean liquidaDifferenza() {
		String codice;
		
		// ZFU means the RS section spanning rows 280 to 347 is present. In that case the
		// difference is taken from RS334001.
		boolean isZFU = doc.esisteSezione("RS", 280, 347);
		
		codice = qn.differenza;
  
		long calcolato;
		if (isZFU)
			calcolato = L("RS33400100000001");
		else
			calcolato = qn.getDifferenza(d.getInf().ASSISTENZA);
			
		inserisciCampo(codice, calcolato);
		
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
				
		return isZFU;
	}
	
	protected void liquidaCreditoAbruzzo() {
		Sezione sez;
		// The Abruzzo credits are bounded by LM040004 and LM040005 and by the net tax. The residue
		// is written to creditoResiduo21.
		sez = new SezioneCreditoAbruzzo(d, doc, quadro, 
				qn.creditoAbruzzoAltriImmob, qn.creditoAbruzzoAbPrinc, 
				qn.creditoResiduo21, L("LM04000400000001"), L("LM04000500000001"),
				L(qn.impostaNetta), d.getInf().CONFERMA);
		sez.liquida();
	}
	
	/**
	 * Spreads the net tax, after the Abruzzo and foreign credits, across the culture, school and
	 * video-surveillance credits in that order. Each one gets only the room left by the previous
	 * one. It then derives the residual child deduction and the incapacity residue.
	 */
	protected void liquidaAltriCrediti() {
		Sezione sez;
		String codice;
			
		codice = qn.creditoCulturaRata;
		long capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAbPrinc) -
				L(qn.creditoAbruzzoAltriImmob) - 
				L(qn.creditiEsteri);  
		if (capienza < 0) capienza = 0;		
		
		sez = new SezioneCreditoCultura(d, doc, quadro, "RN03000200000001", 
				L("LM04000900000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
			
		codice = qn.creditoCulturaUtilizzato;
		// The amount used is the smaller of the available room and the credit. For example, a room
		// of 700 with a credit of 500 uses 500 and leaves 200 for the school credit.
		long calcolato = Math.min(capienza, L("RN03000200000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			
		//SCUOLA
		capienza = capienza - L(qn.creditoCulturaUtilizzato);
		if (capienza < 0) capienza = 0;		
			
		sez = new SezioneCreditoScuola(d, doc, quadro, "RN03000500000001", L("LM04001000000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
			
		codice = qn.creditoScuolaUtilizzato;
		calcolato = Math.min(capienza, L("RN03000500000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			
		//VIDEOSORVEGLIANZA
		codice = qn.creditoVideosorveglianza;
		capienza = capienza - L(qn.creditoScuolaUtilizzato);
		if (capienza < 0) capienza = 0;		
			
		sez = new SezioneCreditoVideosorveglianza(d, doc, quadro, "RN03000700000001", L("LM04001100000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
			
		codice = qn.creditoVideosorveglianzaUtilizzato;
		calcolato = Math.min(capienza, L("RN03000700000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = qn.creditiResiduidetrFigli;
		calcolato = 0;
		// The unused room is the total deductions plus the medical deductions minus the gross tax,
		// floored at zero. For example, 2500 + 0 − 2000 gives 500, and an additional child
		// deduction of 400 then yields a residue of 400.
		capienza = L(qn.totaleDetrazioni) + 
					L(qn.detrazioniPatologie) -
					L(qn.impostaLorda);
		
		if (capienza < 0)
			capienza = 0;
		
		calcolato = Math.min(capienza, L (qn.ulterioreDetrazioneFigli));
		
		//Senza reddito complessivo e senza altri redditi non c'e' residuo
		if (L(qn.complessivo) == 0 && ! esisteReddito())
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			
		codice = qn.creditiResiduiIncapienti;
		// This must run after liquidaDetrazioni_Crediti, which writes the section V residue read
		// here.
		calcolato = L(qn.detrazioneRPsez5_residuo) + L(qn.creditiResiduidetrFigli);
		
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)				
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}
	
	protected void liquidaImpostaNetta() {

		String codice = qn.impostaNetta;
		// Floored at zero. For example, 5000 − 3000 − 2500 gives 0, not −500.
		long calcolato = L(qn.impostaLorda) - L(qn.totaleDetrazioni) - 
						L(qn.totaleAltreDetrazioni);
		if (calcolato < 0) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);	
		
		//In assistenza il quadro TR viene ricalcolato
		if (d.getInf().ASSISTENZA && quadro.equals("RN")){
			Quadro q = new QuadroTR(d, doc, "TR", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
			q.liquida();
		}
	}
	
	/**
	 * Liquida detrazioni e crediti.
	 */
	protected void liquidaDetrazioni_Crediti() {
		// The reference income is the agevolazioni income minus the main-home deduction plus
		// RS037014. It drives the family deductions calculated by DatiFamiliariAcarico.
		long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni) - 
									L(qn.deduzioneAbitazione) +
									L("RS03701400000001");

		// For non-residents without deductions, every family deduction below is forced to 0.
		boolean no_residenti = qn.noResidenteSenzaDetrazioni();
		
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false, redditoDiRiferimento);				
		
		//Coniuge
		String codice = qn.detrazioneConiuge;
		long calcolato = fac.calcolaDetrazioneConiuge(); 
		if (no_residenti)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		
		// The check is at CONFERMA when row FA001 exists and becomes blocking when it is missing.
		int rcAppo = d.getInf().CONFERMA;
		if (! doc.dich.esisteQuadroRiga("FA001"))
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		// The check is skipped only when the reference income is negative and no positive spouse
		// deduction is declared.
		if (redditoDiRiferimento >= 0 || redditoDiRiferimento < 0 && L(codice) > 0)
			controllaMoltiplicazione(codice, calcolato, rcAppo);
			
		//Figli
		codice = qn.detrazioneFigli;
		// Element 0 is the child deduction and element 1 is the additional child deduction.
		long[] detrFigliAcarico =  fac.calcolaDetrazioneFigli(); 
		int rcAppo_familiari = d.getInf().CONFERMA;
		
		// The child and other-family checks become blocking only when none of FA002 to FA006
		// exists.
		if (! doc.dich.esisteQuadroRiga("FA002") && 
					! doc.dich.esisteQuadroRiga("FA003") && 
						! doc.dich.esisteQuadroRiga("FA004") && 
							! doc.dich.esisteQuadroRiga("FA005") && 
								! doc.dich.esisteQuadroRiga("FA006"))
			rcAppo_familiari = d.getInf().BLOCCANTE_NO_BP;

		calcolato = detrFigliAcarico[0];
		if (no_residenti)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);

		//Ulteriore detrazione figli
		codice = qn.ulterioreDetrazioneFigli;
		rcAppo = d.getInf().CONFERMA;
		if (! doc.dich.esisteQuadroRiga("FA007")) 
			rcAppo = d.getInf().BLOCCANTE_NO_BP;

		calcolato = detrFigliAcarico[1]; 	
		if (no_residenti)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo);
		
		//Altri familiari
		codice = qn.detrazioneAltriFamiliari;
		calcolato = fac.calcolaDetrazioneAltri();
		if (no_residenti)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);

		//Detrazioni per lavoro
		String data_nascita = S("B34");
		long sommaRedditi = qn.getRedditi();
		sommaRedditi = sommaRedditi - qn.getPerdite();
		
		DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 7, 
				redditoDiRiferimento,
				"RC",					
				6,
				data_nascita, sommaRedditi, qn.getPerdite(), 
				detrazione_altri_redditi, detrazione_assegni_coniuge, 
				L("RC00500200000001"), 0L, L("RC00500300000001"),
				//Ridotto dell'agevolazione per orfani
				- new DatiLavoroDipAssimilati(doc).calcAgevolazioneOrfani("RC"));
		dl.liquida();			
		
		codice = qn.detrazioneDipendente;
		boolean esisteRCSezI = doc.dich.esisteQuadroRiga("RC", "001") || 
					doc.dich.esisteQuadroRiga("RC", "002") || 
						doc.dich.esisteQuadroRiga("RC", "003");
		if (L(codice) > 0 && ! esisteRCSezI)				
			DIA(d.getInf().BLOCCANTE_NO_BP, "4718", codice.substring(0,8), S(codice));
						
		codice = qn.detrazionePensione;
		if (L(codice) > 0 && ! esisteRCSezI)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4719", codice.substring(0,8), S(codice));

		if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG"))
			detrazione_altri_redditi = true;
			
		codice = qn.detrazioneAssimilati;
		if (L(codice) > 0 && 
				L(qn.caselladetrazioneAssimilati) == 0 && 
					! detrazione_altri_redditi)							
			DIA(d.getInf().BLOCCANTE_NO_BP, "4720", codice.substring(0,8), S(codice));						

		//Totale detrazioni familiari e lavoro
		codice = qn.totaleDetrazioni_FamLav;
		calcolato = L(qn.detrazioneConiuge) +
								L(qn.detrazioneFigli) + 
								L(qn.ulterioreDetrazioneFigli) +
								L(qn.detrazioneAltriFamiliari) +
								L(qn.detrazioneDipendente) + 
								L(qn.detrazionePensione) + 
								L(qn.detrazioneAssimilati);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		liquidaDetrazioniRPsez5();
		
		//Detrazione RP sez. V fruita nei limiti della capienza
		codice = qn.detrazioneRPsez5_fruita;
		// At this point the room deducts the declared start-up amounts, not the amounts used,
		// because those are computed later. For example, a gross tax of 4000 minus 3000 for family
		// and work, with no start-up, leaves 1000 for section V.
		long capienza = L(qn.impostaLorda) - 
						L(qn.totaleDetrazioni_FamLav) - 
						L(qn.detrazioneStartup_prec_3) - 
						L(qn.detrazioneStartup_prec_2) - 
						L(qn.detrazioneStartup_prec) - 
						L(qn.detrazioneStartup);
		if (capienza < 0)
			capienza = 0;
		calcolato = Math.min(L(qn.detrazioneRPsez5_tot), capienza);
		// With zero total income and no income at all, the whole section V amount counts as used,
		// so the residue below is 0.
		if (L(qn.complessivo) == 0 && ! esisteReddito())
			calcolato = L(qn.detrazioneRPsez5_tot);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = qn.detrazioneRPsez5_residuo;
		calcolato = L(qn.detrazioneRPsez5_tot) - L(qn.detrazioneRPsez5_fruita);
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		//Oneri detraibili al 19%, 26%, 30% e 35%
		codice = qn.detrazioneRPsez1;
		// This is 19% of RP015004 plus 26%, 30% and 35% of RP015005, RP015006 and RP015007,
		// rounded once. For example, 1000 at 19% alone gives 190. A difference of one euro is
		// tolerated.
		calcolato = Math.round(get_totale_oneri_detraibili() * 0.19 + 
				   D("RP01500500000001") * 0.26 + 
				   D("RP01500600000001") * 0.30 + 
				   D("RP01500700000001") * 0.35);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice) - calcolato) > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez3;
		calcolato = 0;
		for (int c = 1; c <= 8; c++)
			calcolato += L("RP049" + Util.formNum(3, c) + "00000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);			
		
		codice = qn.detrazioneRPsez3C_50;
		
		//RP060: base di calcolo della detrazione al 50%
		String codice_base_cc_pp = "RP06000100000001";
		
		// Half of RP060001, rounded. For example, 1001 gives 501.
		calcolato = Math.round(D(codice_base_cc_pp) * 0.5);					
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
		
		codice = qn.detrazioneRPsez4;
		calcolato = 0;
		for (int c = 1; c <= 7; c++)
			calcolato += L("RP066" + Util.formNum(3, c) + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		//Detrazione per il comparto sicurezza e difesa
		codice = qn.detrazioneForzeArmate;
		calcolato = new DatiDetrazioniForzeArmate(doc, "RC").calcolaDetrazione();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				
		// Section VI must be computed before the start-up deductions, whose room subtracts it.
		liquidaDetrazioniRPsez6();
						
		liquidaDetrazioniStartup();
		
		codice = qn.totaleDetrazioni;
		// The start-up terms are the amounts used, limited by the room left, not the amounts
		// declared.
		calcolato = L(qn.totaleDetrazioni_FamLav) +
								L(qn.detrazioneRPsez5_fruita) + 
								L(qn.detrazioneRPsez1) + 
								L(qn.detrazioneRPsez3) + 
								L(qn.detrazioneRPsez3C_50) + 
								L(qn.detrazioneRPsez4) + 
								L(qn.detrazioneForzeArmate) +
								L(qn.detrazioneRPsez6) + 
								L(qn.detrazioneStartup_prec_3_utilizzata) + 
								L(qn.detrazioneStartup_prec_2_utilizzata) + 
								L(qn.detrazioneStartup_prec_utilizzata) + 
								L(qn.detrazioneStartup_utilizzata);
						
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);															
		
		//Detrazioni patologie: franchigia di 129 euro
		codice = qn.detrazioniPatologie;
		long speseRP1_RP2 = L("RP00100200000001") + L("RP00200100000001");
		// The 129 threshold is applied to RP001001 only for the part that RP001002 + RP002001
		// leaves uncovered. For example, 2000 with 100 covered gives (2000 − 29) × 0.19 = 374.49,
		// rounded to 374, while 200 covered gives 380.
		calcolato = Math.round(0.19 * D("RP00100100000001"));
		if (speseRP1_RP2 < 129)
			calcolato = Math.round((D("RP00100100000001") - (129 - speseRP1_RP2)) * 0.19);
		// A negative result, or the presence of RP015001, sets the medical deduction to 0.
		if (calcolato < 0 || doc.esisteCampo("RP01500100000001"))
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice) - calcolato) > 1)
			DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), calcolato);																											
		
		codice = qn.creditoPrimaCasa;
		Riga r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 24, 1, 
				L("LM04000100000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();					
		
		codice = qn.creditoOccupazione;
		// The difference between CR009001 and CR009002 is floored at zero.
		calcolato = L("CR00900100000001") - L("CR00900200000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0,8), S(codice), calcolato);						

		// Columns 003, 004 and 005 of RN024 each receive one credit, bounded by LM040006, LM040007
		// and LM040008 respectively.
		Sezione sez = new SezioneCreditoReintegro(d, doc, quadro, quadro + "024003" + "00000001",  
				L("LM04000600000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		sez = new SezioneCreditoMediazioni(d, doc, quadro, quadro + "024004" + "00000001",  
				L("LM04000700000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		sez = new SezioneCreditoNegoziazioniArbitrato(d, doc, quadro, quadro + "024005" + "00000001", 
				L("LM04000800000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		codice = qn.totaleAltreDetrazioni;
		calcolato = L(qn.detrazioniPatologie) +
					L(qn.creditoPrimaCasa) +
					L(qn.creditoOccupazione) +
					L(qn.creditoReintegro) + 
					L(qn.creditoMediazioni) + 
					L(qn.creditoNegoziazioni)	;											
				
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);						
	}
	
	
	/**
	 * Liquida imponibile e imposta lorda.
	 */
	protected void liquidaImponibileImpostaLorda() {
		String codice = qn.imponibile;
		
		// For example, a total income of 30000, no fund credits or losses, a 500 main-home
		// deduction and 2000 of deductible expenses give 27500. A negative result is stored as 0.
		long calcolato =
				L(qn.creditiFondi) 
				-L(qn.perditeCompensabili) 
				+ L(qn.complessivo) - 
				L(qn.deduzioneAbitazione) - 
				L(qn.oneriDeducibili);
		if (calcolato < 0) 
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.impostaLorda;
		double complessivo = D(qn.complessivo);
			
		// ImpostaLorda receives the land and building incomes, the RB014 + RB015 amounts, the
		// pension income and RL022001 + RS037014, alongside the taxable base.
		ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 5, 
				qn.getTotaleTerreni(), qn.getTotaleFabbricati(), 
				L("RB01001400000001") + L("RB01001500000001"),
				complessivo,
				D(qn.deduzioneAbitazione),
				D(qn.imponibile),
				D("RL02200100000001") + D("RS03701400000001"),
				reddito_pensione,
				I("RC00600200000001"),
				L("RP08000800000001")
				);
				il.liquida();
	}
	
	/**
	 * Liquida gli oneri deducibili.
	 */
	protected void liquidaOneriDeducibili() {																																						
		String codice = qn.oneriDeducibili;
		// The check is blocking unless any of rows RP027 to RP030 exists, in which case it drops
		// to CONFERMA.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028") || doc.dich.esisteQuadroRiga("RP029") || doc.dich.esisteQuadroRiga("RP030")) {
					rcAppo = d.getInf().CONFERMA;									
		}							
		
		// CS002005 is added only above 12. For example, 12 adds nothing, while 13 adds 13.
		long calcolato = get_totale_oneri_deducibili() +
					L("CS00200400000001") + 
					//CS002005 si somma solo se maggiore di 12
					(L("CS00200500000001") > 12 ? L("CS00200500000001") : 0);
		
		inserisciCampo(codice, calcolato);

		if (D(codice) != calcolato)
			DIA(rcAppo, "1017", codice.substring(0,8), S(codice), calcolato);									
	}
	
	/**
	 * A protected hook returning the RP039001 total. Overriding it changes the deductible expenses
	 * base.
	 */
	protected long get_totale_oneri_deducibili() {
		return L("RP03900100000001");
	}
	
	/**
	 * Liquida gli acconti.
	 */
	private void liquidaAcconti() {
		// With B182 equal to 7, no payments on account are computed. RN061 and RN062 are removed
		// in ASSISTENZA and flagged (4701) otherwise.
		if (I("B182") == 7) {
			//In assistenza si eliminano i righi RN061/RN062
			if (d.getInf().ASSISTENZA) {
				doc.dich.eliminaQuadroRiga("RN", "061");
				doc.dich.eliminaQuadroRiga("RN", "062");
			}

			if (doc.dich.esisteQuadroRiga("RN", "061")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4701", "RN061", "");
			}
			if (doc.dich.esisteQuadroRiga("RN", "062")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4701", "RN062", "");
			}
		} 
		else {
			boolean rideterminazioneAcconti = qn.accontiDaRideterminare();
			if (d.getInf().ASSISTENZA)
			{		
				Sezione sez = new SezioneOneriRideterminati(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), d.getInf().BLOCCANTE_NO_BP);
				sez.liquida();
			}
                      
			// Declared payments on account are assumed when B163 exists or any of the 13 listed
			// quadri is present. The loop stops at the first one found.
			boolean acconto_dichiarato = doc.esisteCampo("B163");					
			
				String[] quadri_III_fascicolo = {"RR", "RD", "RE", "RF", "RG", "RH", "RS", "RQ", "RU", 
												"CE", "LM", 
												"FC", "TR"};
				for (int q = 0; q < quadri_III_fascicolo.length && ! acconto_dichiarato; q++) {
					if (doc.esisteQuadro(quadri_III_fascicolo[q])) {
						acconto_dichiarato = true;									
					}
				}																
				
				// XN is removed and rebuilt before reading. Each XN code is "XN" followed by the
				// RN field code without its first two characters, so XN mirrors the RN layout. The
				// comparisons allow a tolerance of 3.
				if (rideterminazioneAcconti && ! acconto_dichiarato) {
					doc.dich.eliminaQuadro("XN");
					
					if (rideterminazioneAcconti) {
						QuadroXN qr = new QuadroXN(d, doc, "XN");
						qr.liquida();
					}
					
					String codice;
					
					inserisciCampo(qn.AccontoRicalcoloCasiParticolari, "1");
					
					codice = qn.AccontoRicalcoloComplessivo;
					long calcolato = L("XN" + qn.complessivo.substring(2));
					inserisciCampo(codice, calcolato);
					
					if (! rideterminazioneAcconti) {
						if (doc.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "4972", codice.substring(0,8), S(codice), "");
					}
					else {
						controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
					}							
					
					codice = qn.AccontoRicalcoloNetta;
					calcolato = L("XN" + qn.impostaNetta.substring(2));
					inserisciCampo(codice, calcolato);
					
					if (! rideterminazioneAcconti) {
						if (doc.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "4972", codice.substring(0,8), S(codice), "");
					}
					else {
						controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
					}							
					
					codice = qn.AccontoRicalcoloDifferenza;
					calcolato = L("XN" + qn.differenza.substring(2, qn.differenza.length()));
					inserisciCampo(codice, calcolato);
					
					if (! rideterminazioneAcconti) 	{
						if (doc.esisteCampo(codice))
							DIA(d.getInf().CONFERMA, "4972", codice.substring(0,8), S(codice), "");
					}
					else {
						controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
					}																		
				}
										
				String codice = qn.AccontoRicalcoloCasiParticolari;
				// If RN061 exists, the special-case flag is set to "1". The flag is then checked
				// for presence (1016).
				if (doc.esisteQuadroRiga(quadro, "061")) {
					inserisciCampo(codice, "1");
						
					if (! doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8), "");
				}
				
				//Base di calcolo: differenza o differenza ricalcolata
				double rigo_differenza = L(qn.differenza);
				// When the special-case flag exists, the recalculated difference replaces the
				// ordinary difference as the base.
				if (doc.esisteCampo(qn.AccontoRicalcoloCasiParticolari)) {
					rigo_differenza = L(qn.AccontoRicalcoloDifferenza);
				}
				double acconto_I = 0;
				double acconto_II = 0;
				int tolleranza = 0;
				
				// Above 257 there are two instalments: the first is round(base × getPerc()) and
				// the second is the remainder, with a one-euro tolerance. From 52 to 257 there is
				// a single second instalment; for example, 200 gives 0 and 200. At 51 or less
				// there is nothing.
				if (rigo_differenza > 257) {
					acconto_I = Math.round(rigo_differenza * qn.getPerc());
					acconto_II = rigo_differenza - acconto_I;
					tolleranza = 1;
				}
				else if (rigo_differenza > 51)
						acconto_II = rigo_differenza;
				
				codice = qn.AccontoPrimaRata;
				inserisciCampo(codice, acconto_I);
				controllaMoltiplicazione(codice, acconto_I, d.getInf().CONFERMA, tolleranza);
					
				codice = qn.AccontoSecondaRata;
				inserisciCampo(codice, acconto_II);
				controllaMoltiplicazione(codice, acconto_II, d.getInf().CONFERMA, tolleranza);
			}															
	}
	
	private void liquidaCreditiFondi() {
		String codice = qn.creditiFondi;
		// The sum covers RF, RG and RH fund credits plus columns 003 and 009 of each RL004 module.
		// For CE rows 001 to 003, column 004 is added only when column 015 exists.
		long calcolato = L("RF10200200000001") + L("RG03700200000001") + L("RH02000100000001") 
				+ L("RF10200900000001") + L("RG03700900000001") + L("RH02500100000001");
				
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			String modello = Util.formNum(8, indmod);
			
			calcolato += L("RL004003" + modello) +
				  L("RL004009" + modello);
		}
			
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CE"); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int r = 1; r <= 3; r++) {
				String riga = Util.formNum(3, r);
				if (doc.esisteCampo("CE" + riga + "015" + modello)) {
					calcolato += L("CE" + riga + "004" + modello);
				}
			}
		}
			
		inserisciCampo(codice, calcolato);
		// Only a declared value above the computed sum is flagged (1027). A lower value is
		// accepted.
		if (L(codice) > calcolato) DIA(d.getInf().CONFERMA, "1027", codice.substring(0,8), S(codice), calcolato);
	}
	
	private void liquidaCreditiImpresa() {
		double credito = 0;
		String diagnostico4462 = "4762";
		String diagnostico4463 = "4763";
		
		// Outside ASSISTENZA the two excess checks use codes 4765 and 4766 instead of 4762 and
		// 4763.
		if (! d.getInf().ASSISTENZA)
		{
			diagnostico4462 = "4765";
			diagnostico4463 = "4766";
		}
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			credito +=
								D("RU007004" + mioModello) +
								D("RU007005" + mioModello) +
								D("RU404004" + mioModello) +
								D("RU404005" + mioModello);
		}
		
		String codice = qn.creditiImpresa;
		double creditoDisponibile = 0;
		inserisciCampo(codice, credito);
					
		if (D(qn.differenza) >= 0 && D(codice) > D(qn.differenza)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4462, codice.substring(0,8), S(codice), L(qn.differenza));
		}
					
		if (D(qn.differenza) < 0 && D(codice) > 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4463, codice.substring(0,8), S(codice), 0L);
		}
				
		// This check uses the computed RU total, not the declared value, so it fires even when
		// nothing is declared.
		if (D(qn.differenza) < 0 && credito > 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4781", codice.substring(0,8), Util.format(credito), 0L);
		}
				
		// The available credit is bounded by the difference and floored at zero. For example, a
		// difference of 800 and a credit of 1000 give 800, while a difference of −200 gives 0.
		creditoDisponibile = Math.min(D(qn.differenza), credito);
		if (creditoDisponibile < 0) creditoDisponibile = 0;
			 
		if (D(codice) != creditoDisponibile)				
			DIA(d.getInf().BLOCCANTE_NO_BP, "4787", codice.substring(0,8), S(codice), creditoDisponibile);					
	}
	
	//==========================================   Liquida i crediti residui =====================															
	private void liquidaCreditiResidui() {
		String codice;
		long calcolato = 0;
		long imponibile = 0;
		String[] crediti; 
		String[] codiciResidui;
		long capienza = 0;
		
			codice = qn.creditoResiduo1;									
			// Each start-up residue is the declared amount minus the amount used, written in the
			// same order as the start-up chain.
			calcolato = L(qn.detrazioneStartup_prec_2) -
						L(qn.detrazioneStartup_prec_2_utilizzata);
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
					
			codice = qn.creditoResiduo2;
			calcolato = L(qn.detrazioneStartup_prec) -
						L(qn.detrazioneStartup_prec_utilizzata);
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = qn.creditoResiduo3;
			calcolato = L(qn.detrazioneStartup) -
						L(qn.detrazioneStartup_utilizzata);
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
						
			//Residuo detrazioni patologie
			codice = qn.creditoResiduo6;
			// The room excludes the additional child deduction from the total. For example, a
			// gross tax of 1000 minus (900 − 100) leaves 200, so medical deductions of 300 leave a
			// residue of 100.
			capienza =  L(qn.impostaLorda) -
									 (L(qn.totaleDetrazioni) - L(qn.ulterioreDetrazioneFigli));
			if (capienza < 0) capienza = 0;
			
			long detrazione_utilizzata = Math.min(L(qn.detrazioniPatologie), capienza);
			calcolato = L(qn.detrazioniPatologie) - detrazione_utilizzata;
							
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						
			if (L(codice) > L(qn.detrazioniPatologie))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), L(qn.detrazioniPatologie));
			
			crediti = new String[] {qn.creditoPrimaCasa, qn.creditoOccupazione, qn.creditoReintegro, 
									qn.creditoMediazioni, qn.creditoNegoziazioni};
			codiciResidui = new String[] {qn.creditoResiduo11, qn.creditoResiduo12, qn.creditoResiduo13, 
										  qn.creditoResiduo14, qn.creditoResiduo15};
																		
			calcolato = 0;
			long credito_utilizzato = 0;
			// The room is consumed in array order, and each credit uses what the previous ones
			// left. For example, with 500 of room, a 300 prima casa credit leaves 0. An
			// occupazione credit of 400 then gets 200 and leaves 200.
			capienza = (L(qn.impostaLorda) - L(qn.totaleDetrazioni));
			
			for (int c = 0; c < crediti.length; c++ ) {
				codice = codiciResidui[c];
				
				capienza = capienza - credito_utilizzato;
				if (capienza < 0) capienza = 0;
				credito_utilizzato = Math.min(L(crediti[c]), capienza);
				calcolato = L(crediti[c]) - credito_utilizzato;
				inserisciCampo(codice, calcolato);
			
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				
				//Il residuo non puo' superare il credito
				calcolato = L(crediti[c]);						
				if (L(codice) > calcolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
				}
			}
				
				codice = qn.creditoResiduo26;
				calcolato = L(qn.creditoCultura) - L(qn.creditoCulturaUtilizzato);
				if (calcolato < 0) calcolato = 0;
							
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
							
				codice = qn.creditoResiduo27;
				calcolato = L(qn.creditoScuola) - L(qn.creditoScuolaUtilizzato);
				if (calcolato < 0) calcolato = 0;
							
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
							
				codice = qn.creditoResiduo28;
				calcolato = L(qn.creditoVideosorveglianza) - L(qn.creditoVideosorveglianzaUtilizzato);
				if (calcolato < 0) calcolato = 0;
										
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			//Oneri deducibili con residuo
			long oneriConResiduo =
				L("RP03300300000001") +
				L("RP03400300000001") + 
				L("RP03400400000001") + 
				L("RP03400500000001") + 
				L("RP03600300000001") +	
				L("RP03600400000001");		
							
			imponibile = L(qn.complessivo) +	
						 L(qn.creditiFondi) - 
						 L(qn.deduzioneAbitazione) - 
						 L(qn.oneriDeducibili) + 
						 oneriConResiduo;
				
			if (imponibile < 0)	
				imponibile = 0;
		
			crediti = new String[] {"RP03300300000001", "RP03600300000001", "RP03400300000001",
				"RP03600400000001", "RP03400400000001", "RP03400500000001"};
					
			codiciResidui = new String[] {qn.creditoResiduo36, qn.creditoResiduo38, qn.creditoResiduo33, 
					qn.creditoResiduo37, qn.creditoResiduo32, qn.creditoResiduo31};
			// The excess of these expenses over the rebuilt taxable base is spread over the
			// residue fields in array order. For example, with 1000 of excess, 600 in RP033003 and
			// 700 in RP036003, residue 36 gets 600 and residue 38 gets 400.
			long deduzione_incapiente = oneriConResiduo - imponibile;
					
			for (int c = 0; c < codiciResidui.length; c++) {
				codice = codiciResidui[c];
				
				if (deduzione_incapiente < 0) 
					deduzione_incapiente = 0;
				
				calcolato = Math.min(L(crediti[c]), deduzione_incapiente);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
							
				// The amount subtracted is whatever ends up under codice after the write.
				deduzione_incapiente -= L(codice);
			}																	
					
			codice = qn.creditoResiduo31;
			calcolato = L("RP03400500000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);

			codice = qn.creditoResiduo32;
			calcolato = L("RP03400400000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);

			codice = qn.creditoResiduo33;
			calcolato = L("RP03400300000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);

			codice = qn.creditoResiduo36;
			calcolato = L("RP03300300000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);

			codice = qn.creditoResiduo37;
			calcolato = L("RP03600400000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
					
			codice = qn.creditoResiduo38;
			calcolato = L("RP03600300000001");
			if (L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
						
			codice = qn.creditoResiduo39;
			calcolato = L(qn.creditoSport) - L(qn.creditoSportUtilizzato);
			if (calcolato < 0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = qn.creditoResiduo40;
			calcolato = L(qn.creditoBonifica) - L(qn.creditoBonificaUtilizzato);
			if (calcolato < 0) 
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);					
	}
	
	private void liquidaDetrazioniStartup() {
		String codice;
		
		codice = qn.detrazioneStartup_prec_3_utilizzata;		
		// The room is the gross tax minus every deduction computed so far (excluding the
		// additional child deduction), floored at zero. It is consumed from the oldest start-up
		// year to the current one.
		long capienza = L(qn.impostaLorda) - 
								(L(qn.totaleDetrazioni_FamLav) - L(qn.ulterioreDetrazioneFigli)) -
							    L(qn.detrazioneRPsez5_fruita) - 
							    L(qn.detrazioneRPsez1) - 
							    L(qn.detrazioneRPsez3) - 
							    L(qn.detrazioneRPsez3C_50) - 
							    L(qn.detrazioneRPsez4) - 
							    L(qn.detrazioneForzeArmate) -
								L(qn.detrazioneRPsez6);
		if (capienza < 0) capienza = 0;
				
		long calcolato = Math.min(L(qn.detrazioneStartup_prec_3), capienza);
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
				
		codice = qn.detrazioneStartup_prec_2_utilizzata;
		// Each later year gets only what the earlier years left. For example, a room of 1000 with
		// 600 and 500 declared uses 600 and then 400, leaving 0 for the next year.
		capienza = capienza - L(qn.detrazioneStartup_prec_3_utilizzata);	
		if (capienza < 0) capienza = 0;
				
		calcolato = Math.min(L(qn.detrazioneStartup_prec_2), capienza);
      
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			
		codice = qn.detrazioneStartup_prec_utilizzata;
		capienza = capienza - L(qn.detrazioneStartup_prec_2_utilizzata);
		if (capienza < 0) capienza = 0;
				
		calcolato = Math.min(L(qn.detrazioneStartup_prec), capienza);
				
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
				
		//STARTUP ACQUISITO / CALCOLATO
		codice = qn.detrazioneStartup;									
		// The current-year start-up amount is taken from RP080006 before it competes for the
		// remaining room.
		calcolato = L("RP08000600000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);														
				
		//STARTUP UTILIZZATO DA EFFETTIVA CAPIENZA
		codice = qn.detrazioneStartup_utilizzata;
		capienza = capienza - L(qn.detrazioneStartup_prec_utilizzata);
		if (capienza < 0) capienza = 0;
						
		calcolato = Math.min(L(qn.detrazioneStartup), capienza);	
				
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	private void liquidaDetrazioniRPsez6() {
		long calcolato = 0, detrazione_Galliera_dichiarata = 0;
		// The Galliera amount is capped at 30% of the gross tax, rounded. For example, 2000 gives
		// a cap of 600.
		long limite = Math.round(D(qn.impostaLorda) * 0.3);
		
		// RP082001 equal to 1 adds a flat 1000.
		if (D("RP08200100000001") == 1)
			calcolato += 1000;
		
		String mioModello, riga, codice;			
		int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);
			riga = Util.formNum(3, 83);
			if (doc.dich.esisteQuadroRigaModello("RP", riga, mioModello)) {
				// Code 2 rows accumulate separately and go through get_detrazione_Galliera. Every
				// other code is added in full.
				if (L("RP" + riga + "001" + mioModello) == 2) {
					detrazione_Galliera_dichiarata += L("RP" + riga + "002" + mioModello);
				}
				else {
					calcolato += L("RP" + riga + "002" + mioModello);
				}
			}
		}
		
		calcolato += get_detrazione_Galliera(detrazione_Galliera_dichiarata, limite);
		
		codice = qn.detrazioneRPsez6;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	/**
	 * A protected hook that returns the smaller of the declared Galliera amount and the cap. For
	 * example, 900 against 600 gives 600.
	 */
	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata, long limite) {
		return Math.min(detrazione_Galliera_dichiarata, limite);
	}
	
	private void liquidaRitenute() {
		String codice;
		// The fixed withholding fields are summed and LM041001 is subtracted. Per-module RS, RL
		// and RM amounts are then added.
		double comodo = D("RC01000100000001") +
		D("RC01000600000001") +
		D("RE02600100000001") +
		D("RF10200600000001") + 
		D("RG03700600000001") +		
		D("RH01900100000001") +
		D("RT10400100000001") +
		D("RL00300300000001") +
		D("RL02000100000001") + 
		D("RL02300200000001") + 
		D("RL03100100000001") + 
		D("RD01900100000001") + 
		D("RM01500200000001") +  //Ritenute RM
		D(qn.altreRitenute) - 
		D("LM04100100000001");		

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			comodo += L("RS033002" + Util.formNum(8, indmod)) +
			L("RS040001" + Util.formNum(8, indmod));
		}
			
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {				
			comodo += L("RL004005" + Util.formNum(8, indmod)); //Ritenute			
		}
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++)
			comodo += L("RM023003" + Util.formNum(8, indmod));
		
		if (LSUconcorre) comodo += D("RC01100100000001");
				
		// Only a negative LC001003 − LC001004 changes the total, by its absolute value. For
		// example, 100 − 250 adds 150.
		long calcolato = L("LC00100300000001") - 
			L("LC00100400000001");
		if (calcolato < 0)
			comodo += Math.abs(calcolato);
				
		codice = qn.ritenuteTotali;
		// A negative total is stored as 0. Any difference is checked at CONFERMA, not blocking.
		if (comodo < 0)	comodo = 0;								
		inserisciCampo(codice, comodo);
		
		if (L(codice) != comodo)
			DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), comodo);	
	}
	
	private void liquidaRNImpresa() {
		// The order is ordinary then simplified income determination, each followed by its
		// exemption section, with LM only if present. Only after that come the RS checks, gains,
		// losses, ACE and state aid.
		Sezione sez = new DeterminazioneReddito_ImpresaOrdinaria_PF(d, doc, false);
		sez.liquida();
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d, doc, "RF", 130, 
				"RF13000A", "FC001011", "RF101001", doc.dich.maxModuliDaQuadro("RF"));
		esenzioneUtili.liquida();
		
		sez = new DeterminazioneReddito_ImpresaSemplificata_PF(d, doc, false);
		sez.liquida();
		
		esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d, doc, "RG", 41, "RG04100A", 
														"FC001011", "RG036001", doc.dich.maxModuliDaQuadro("RG"));
		esenzioneUtili.liquida();
		
		// LM - tassazione trasparenza
		if (doc.esisteQuadro("LM")) {	
			Quadro q = new QuadroLM(d, doc, "LM", true);
			q.liquida();
		}							
		
		//Il quadro indicato in RS001001 deve esistere
		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
									
			if (doc.dich.esisteCampo("RS001001" + modulo) && ! doc.dich.esisteQuadro(S("RS001001" + modulo))) {
				DIA(d.getInf().CONFERMA, "4726", "RN00100100000001", S("RS001001" + modulo));
			}
		}											
					
		//Plusvalenze/sopravvenienze
		sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001", "RF007002", "RF008001",
								"RF034001", "RF034002", "RF035001",
								"RS002001", "RS002002", "RS003001", "RS003002", "RS004001", "RS005001", d.getInf().CONFERMA);
		sez.liquida();
		
		sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG006001", "RG006002", "RG007001",
				"RS003001", "RS003002", "RS005001", d.getInf().CONFERMA);
		sez.liquida();
		
			sez = new SezioneRS(d, doc, numMaxMod);
			sez.liquida();
			
			Riga r = new RigaConservazioneDocumenti(d, doc, "RS", 140, "B28", true);
			r.liquida();
				
			//Perdite d'impresa in contabilita' ordinaria e semplificata
			long perdita_ordinaria = 	L("RF06000100000001") + L("RH00900200000001");
			long perdita_semplificata = L("RG02800100000001") + L("RH00900100000001");
			if (L("RF09900200000001") < 0) perdita_ordinaria = Math.abs(L("RF09900200000001"));
			if (L("RG03400200000001") < 0) perdita_semplificata = Math.abs(L("RG03400200000001"));
			
			long perdite_impresa = perdita_ordinaria + perdita_semplificata;
			
			// For RD, RF and RG the losses used, minus the first three columns, must not exceed
			// the business losses. RH010001 is compared as is.
			if (L("RD01700400000001") - L("RD01700100000001") - L("RD01700200000001") - L("RD01700300000001") > perdite_impresa)
				DIA(d.getInf().CONFERMA, "4754", "RD01700400000001", "", "");
			if (L("RF10000400000001") - L("RF10000100000001") - L("RF10000200000001") - L("RF10000300000001") > perdite_impresa)
				DIA(d.getInf().CONFERMA, "4752", "RF10000400000001", "", "");
			if (L("RG03500400000001") - L("RG03500100000001") - L("RG03500200000001") - L("RG03500300000001") > perdite_impresa)
				DIA(d.getInf().CONFERMA, "4753", "RG03500400000001", "", "");
			if (D("RH01000100000001") > perdite_impresa)
				DIA(d.getInf().CONFERMA, "4755", "RH01000100000001", "", "");
			
			sez = new SezionePerdite(d, doc, quadro, d.getInf().CONFERMA);
			sez.liquida();

			// Both ACE and state aid receive the rcAppo field, so in ASSISTENZA they run at
			// severity 4.
			RigaDeduzioneACE rt = new RigaDeduzioneACE(d, doc, "RS", 37,
					doc.dich.maxModuliDaQuadro("RS"), 
					rcAppo);
			rt.liquida();
			
			//Aiuti di Stato
			sez = new AiutiDiStato(d, doc, 401, rcAppo);
			sez.liquida();
			
			//RQ003001 confrontato con i crediti RU053006 e RU111006
			String codice = "RQ00300100000001";
			double calcolato = 0;
			numMaxMod = doc.dich.maxModuliDaQuadro("RU");
			for (int indmod = 1; indmod <= numMaxMod; indmod++) {
				String mioModello = Util.formNum(8, indmod);
				calcolato += D("RU053006" + mioModello) + D("RU111006" + mioModello);
			}
			// The RU credit sum is floored at zero before the comparison with RQ003001.
			if (calcolato < 0)
				calcolato = 0;
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "4744", codice, S(codice), calcolato);
	}
	
	/**
	 * Liquida il quadro RV (addizionali regionale e comunale).
	 */
	private void liquidaRV() {
		double calcolato = 0;
		double debito = 0;
		double credito = 0;
		
		//Azzeramento campi calcolati
		inserisciCampo("RV00100100000001", 0.0);
		inserisciCampo("RV00200200000001", 0.0);
		inserisciCampo("RV00300300000001", 0.0);
		inserisciCampo("RV00700100000001", 0.0);
		inserisciCampo("RV00800100000001", 0.0);
		inserisciCampo("RV01100100000001", 0.0);
		inserisciCampo("RV01100600000001", 0.0);
		inserisciCampo("RV01500100000001", 0.0);
		inserisciCampo("RV01600100000001", 0.0);
		inserisciCampo("RV01700600000001", 0.0);
		inserisciCampo("RV01700800000001", 0.0);
		
		String provincia_residenza = S("B50");
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false, 
				L(qn.redditoRiferimentoAgevolazioni) - L(qn.deduzioneAbitazione) + L("RS03701400000001"));
		int numeroFigli = fac.restituisciNumeroFigli();
		
		//Reddito imponibile ai fini delle addizionali
		calcolato = D(qn.complessivo) - D(qn.deduzioneAbitazione) - D(qn.oneriDeducibili);
		if (calcolato < 0)
			calcolato = 0;
		// When gross tax minus deductions, medical deductions, foreign credits and ordinary fund
		// credits is 10 or less, the surcharge base is 0. For example, 10 gives 0, while 11 keeps
		// the base.
		if (L(qn.impostaLorda) - L(qn.totaleDetrazioni) - L(qn.detrazioniPatologie) - L(qn.creditiEsteri) 
				- L(qn.creditiFondiOrdinari) <= 10)
			calcolato = 0;
		inserisciCampo("RV00100100000001", calcolato);
		if (D("RV00100100000001") != calcolato)
			DIA(d.getInf().CONFERMA, "1018", "RV001001", S("RV00100100000001"), calcolato);
		
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		if (d.getInf().ASSISTENZA) {
			Sezione sez = new SezioneRedditiAttivitaSportive(d, doc);
			sez.liquida();
		}
		
		//Casi particolari addizionale regionale compatibili con la regione di residenza
		String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
		// RV002001 values 1 and 2 are accepted only for the listed region codes of the province in
		// B50. Value 3 needs both that region and the region from B54 (when B54 has two
		// characters) to be "09".
		if (L("RV00200100000001") == 1 && ! regione.equals("21") && ! regione.equals("08") && ! regione.equals("02"))
			DIA(d.getInf().CONFERMA, "4802", "RV002001", S("RV00200100000001"));
		if (L("RV00200100000001") == 2 && ! regione.equals("21") && ! regione.equals("08"))
			DIA(d.getInf().CONFERMA, "4803", "RV002001", S("RV00200100000001"));
		if (L("RV00200100000001") == 3) {
			String regione_2020 = ComuniProvincia.getRegDaProv(provincia_residenza);
			if (S("B54").length() == 2)
				regione_2020 = ComuniProvincia.getRegDaProv(S("B54"));
			if (! regione.equals("09") || ! regione_2020.equals("09"))
				DIA(d.getInf().CONFERMA, "4804", "RV002001", S("RV00200100000001"));
		}
		
		Riga ar = new AddizionaleRegionale(d, doc, "RV", 2, L("RV00100100000001"), provincia_residenza, fac, 
				qn.getTotaleFabbricatiCedolare(), I("RV00200100000001"), L("RV00100100000001"), L("RL02200100000001"), 
				L("RL02100100000001"), eta);
		ar.liquida();
		
		//Addizionale regionale trattenuta
		if (! LSUconcorre)
			calcolato = D("RC01000200000001") + D("RL02400200000001");
		else
			calcolato = D("RC01200100000001") + D("RC01000200000001") + D("RL02400200000001");
		calcolato += D("RV00300100000001");
		inserisciCampo("RV00300300000001", calcolato);
		if (D("RV00300300000001") != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RV003003", S("RV00300300000001"), calcolato);
		
		if (D("RV00300100000001") > D("RV00300300000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "3412", "RV003001", "", "");
		
		if (D("RV00300100000001") > 0 && ! doc.dich.esisteQuadro("RA") && ! doc.dich.esisteQuadro("RD") 
				&& ! doc.dich.esisteQuadro("RH"))
			DIA(d.getInf().CONFERMA, "4705", "RV003001", "", "");
		
		if (d.getInf().ASSISTENZA && D("RV00300200000001") > D("RV00300300000001"))
			DIA(4, "4821", "RV003002", "", "");
		
		// RV004001 and RV004003 must be either both zero or both non-zero.
		if (D("RV00400100000001") == 0 && D("RV00400300000001") != 0)
			DIA(d.getInf().WARNING_CONTROLLI, "4807", "RV004001", "", "");
		if (D("RV00400100000001") != 0 && D("RV00400300000001") == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "4807", "RV004001", "", "");
		
		// This compares against RV004002 plus the ECC_3801 excess and uses the field severity.
		if (D("RV00400300000001") < D("RV00400200000001") + ECC_3801)
			DIA(this.rcAppo, "4806", "RV004002", S("RV00400300000001"), D("RV00400200000001") + ECC_3801);
		
		if (! DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.dich.esisteQuadroRiga("RV", "006"))
			DIA(d.getInf().CONFERMA, "4711", "RV006", "", "");
		
		String codice = "RV00600100000001";
		if (D(codice) > 0 && (D("RV00600200000001") > 0 || D("RV00600300000001") > 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4712", codice.substring(0,8), "", "");
		
		//Addizionale regionale a debito o a credito
		calcolato = D("RV00200200000001") - D("RV00300300000001") - D("RV00400300000001") + D("RV00500100000001")
				- D("RV00600100000001") + D("RV00600200000001") + D("RV00600300000001");
		if (calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		inserisciCampo("RV00700100000001", debito);
		inserisciCampo("RV00800100000001", credito);
		if (D("RV00700100000001") != debito)
			DIA(d.getInf().CONFERMA, "1018", "RV007001", S("RV00700100000001"), debito);
		if (D("RV00800100000001") != credito)
			DIA(d.getInf().CONFERMA, "1018", "RV008001", S("RV00800100000001"), credito);
		if (D("RV00700100000001") > 0 && D("RV00800100000001") > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4801", "RV007001", "", "");
		
		// RV009001 and RV009002 may not both be present.
		if (doc.esisteCampo("RV00900100000001") && doc.esisteCampo("RV00900200000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4811", "RV009001", "", "");
		
		//Dati per l'addizionale comunale
		long reddito_lav_dip = L("RC00500500000001") + L("RC00900100000001");
		if (LSUconcorre)
			reddito_lav_dip -= L("RC00500400000001");
		String data_nascita = S("B34");
		String codice_soglia_esenzione_dichiarata = "";
		if (L("RV01000100000001") != 0)
			codice_soglia_esenzione_dichiarata = "RV00100100000001";
		
		long partecipazione_semplificata = 0;
		// For RH rows 001 to 006 in every module, column 004 counts as simplified business income
		// when column 002 is 3.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
			for (int r = 1; r <= 6; r++) {
				if (L("RH" + Util.formNum(3, r) + "002" + Util.formNum(8, indmod)) == 3)
					partecipazione_semplificata += L("RH" + Util.formNum(3, r) + "004" + Util.formNum(8, indmod));
			}
		}
		
		String codice_catastale_saldo = S("B51");
		// A four-character B52 replaces B51 as the municipality code for the balance.
		if (S("B52").length() == 4)
			codice_catastale_saldo = S("B52");
		
		long redditiCSezII = L("RC00900100000001");
		long redditi_impresa = L("RG03200100000001") + partecipazione_semplificata;
		long redditi_diversi = L("RL01400200000001") + L("RL01500200000001") + L("RL01600200000001");
		long redditi_autonomo = L("RE02500100000001") + L("RH01700100000001");
		
		//Addizionale comunale - saldo
		Riga addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 10, 2, L(qn.complessivo), 
				L(qn.oneriDeducibili), L("RV00100100000001"), L("RA02301100000001") + L("RA02301200000001"), 
				L("RB01001300000001") + L("RB01001800000001"), reddito_pensione, redditiCSezII, reddito_lav_dip, 
				L(qn.deduzioneAbitazione), redditi_diversi, redditi_autonomo, redditi_impresa, codice_catastale_saldo, 
				data_nascita, I("RV01000100000001"), codice_soglia_esenzione_dichiarata, "", true, "RV00900200000001", 
				numeroFigli, L("RB01001400000001") + L("RB01001500000001"));
		addizionaleComunale.liquida();
		
		codice = "RV01100100000001";
		calcolato = L("RC01000300000001") + L("RC01000400000001") + L("RL02400400000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = "RV01100600000001";
		// The total withheld is the sum of RV011001 to RV011004.
		calcolato = D("RV01100100000001") + D("RV01100200000001") + D("RV01100300000001") + D("RV01100400000001");
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		
		if (d.getInf().ASSISTENZA && D("RV01100500000001") > D("RV01100600000001"))
			DIA(4, "4822", "RV011006", "", "");
		
		codice = "RV01200100000001";
		if (! doc.esisteCampo("RV01200100000001") && L("RV01200200000001") + L("RV01200300000001") != 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012001", "", "");
		if (doc.esisteCampo("RV01200100000001") && L("RV01200300000001") == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012003", "", "");
		if (doc.esisteCampo(codice) && ! ComuniProvincia.esisteCodCat(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
		
		// As with RV004, the bound includes an ECC excess, here ECC_3844.
		if (D("RV01200300000001") < D("RV01200200000001") + ECC_3844)
			DIA(this.rcAppo, "4806", "RV012003", S("RV01200300000001"), D("RV01200200000001") + ECC_3844);
		
		if (! DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.dich.esisteQuadroRiga("RV", "014"))
			DIA(d.getInf().CONFERMA, "4711", "RV014", "", "");
		
		codice = "RV01400100000001";
		if (D(codice) > 0 && (D("RV01400200000001") > 0 || D("RV01400300000001") > 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4712", codice.substring(0,8), "", "");
		
		//Addizionale comunale a debito o a credito
		debito = 0;
		credito = 0;
		// As with the regional surcharge, the balance splits into RV015001 as a debit or RV016001
		// as a credit, and both being positive is blocking.
		calcolato = D("RV01000200000001") - D("RV01100600000001") - D("RV01200300000001") + D("RV01300100000001")
				- D("RV01400100000001") + D("RV01400200000001") + D("RV01400300000001");
		if (calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		inserisciCampo("RV01500100000001", debito);
		inserisciCampo("RV01600100000001", credito);
		if (D("RV01500100000001") != debito)
			DIA(d.getInf().CONFERMA, "1018", "RV015001", S("RV01500100000001"), debito);
		if (D("RV01600100000001") != credito)
			DIA(d.getInf().CONFERMA, "1018", "RV016001", S("RV01600100000001"), credito);
		if (D("RV01500100000001") > 0 && D("RV01600100000001") > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4801", "RV015001", "", "");
		
		//Acconto addizionale comunale
		codice = "RV01700200000001";
		// The instalment base copies RV001001 only when MV017002 is zero, and B36 equal to 6
		// forces it to 0.
		if (L("MV01700200000001") == 0)
			inserisciCampo(codice, L("RV00100100000001"));
		if (L("B36") == 6)
			inserisciCampo(codice, 0.0);
		
		codice_soglia_esenzione_dichiarata = "";
		if (L("RV01700100000001") != 0)
			codice_soglia_esenzione_dichiarata = "RV01700200000001";
		
		if (doc.esisteCampo("RV01700300000001") && doc.esisteCampo("RV01700400000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4811", "RV017003", "", "");
		
		String codice_catastale_acconto = S("B55");
		// The municipality for the instalment is B56 if it has four characters, else B55, and
		// falls back to the balance code when both are empty.
		if (S("B56").length() == 4)
			codice_catastale_acconto = S("B56");
		if (codice_catastale_acconto.equals(""))
			codice_catastale_acconto = codice_catastale_saldo;
		
		addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 17, 5, L(qn.complessivo), L(qn.oneriDeducibili), 
				L("RV01700200000001"), L("RA02301100000001") + L("RA02301200000001"), 
				L("RB01001300000001") + L("RB01001800000001"), reddito_pensione, redditiCSezII, reddito_lav_dip, 
				L(qn.deduzioneAbitazione), redditi_diversi, redditi_autonomo, redditi_impresa, codice_catastale_acconto, 
				data_nascita, I("RV01700100000001"), codice_soglia_esenzione_dichiarata, "", false, "RV01700400000001", 
				numeroFigli, L("RB01001400000001") + L("RB01001500000001"));
		addizionaleComunale.liquida();
		
		codice = "RV01700500000001";
		codice = "RV01700600000001";
		calcolato = L("RC01000500000001");
		inserisciCampo(codice, calcolato);
		int rcAppo = d.getInf().CONFERMA;
		// With B36 equal to 6 and RV017006 at zero, the check runs at severity 4.
		if (L("B36") == 6 && L(codice) == 0)
			rcAppo = 4;
		if (L(codice) != calcolato)
			DIA(rcAppo, "1017", codice, S(codice), calcolato);
		
		codice = "RV01700700000001";
		if (! DatiFrontespizio.isCorrettivaIntegrativa(doc) && doc.esisteCampo(codice))
			DIA(d.getInf().CONFERMA, "4710", codice, "", "");
		
		//Acconto da versare solo se superiore a 12 euro
		codice = "RV01700800000001";
		// The instalment is due only above 12. For example, 13 is written, while 12 writes 0. In
		// the second case a non-zero declared value is flagged only if it differs from the result
		// floored at zero.
		calcolato = D("RV01700500000001") - D("RV01700600000001") - D("RV01700700000001");
		if (calcolato > 12) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
		else {
			inserisciCampo(codice, 0.0);
			if (calcolato < 0)
				calcolato = 0;
			if (L(codice) != 0 && L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}
	}
	
	@Override
	protected void preliquidaComponente() {
		inserisciCampo(qn.redditoMinimoPartecipazione, 0.0);
		inserisciCampo(qn.complessivo, 0.0);
		inserisciCampo(qn.deduzioneAbitazione, 0.0);
		inserisciCampo(qn.oneriDeducibili, 0.0);
		inserisciCampo(qn.imponibile, 0.0);
		inserisciCampo(qn.impostaLorda, 0.0);
		
		inserisciCampo(qn.detrazioneConiuge, 0.0);						
		inserisciCampo(qn.detrazioneFigli, 0.0);
		inserisciCampo(qn.ulterioreDetrazioneFigli, 0.0);
		inserisciCampo(qn.detrazioneAltriFamiliari, 0.0);
		inserisciCampo(qn.detrazioneDipendente, 0.0);
		inserisciCampo(qn.detrazionePensione, 0.0);
		inserisciCampo(qn.caselladetrazioneAssimilati, 0.0);
		inserisciCampo(qn.detrazioneAssimilati, 0.0);
		inserisciCampo(qn.totaleDetrazioni_FamLav, 0.0);
		
		inserisciCampo(qn.detrazioneRPsez5_tot, 0.0);
		inserisciCampo(qn.detrazioneRPsez5_fruita, 0.0);									
		inserisciCampo(qn.detrazioneRPsez5_residuo, 0.0);
		
		inserisciCampo(qn.detrazioneRPsez1, 0.0);
		inserisciCampo(qn.detrazioneRPsez3, 0.0);
		inserisciCampo(qn.detrazioneRPsez3C_50, 0.0);
		inserisciCampo(qn.detrazioneRPsez4, 0.0);
						
		inserisciCampo(qn.detrazioneRPsez6, 0.0);
		inserisciCampo(qn.totaleDetrazioni, 0.0);
		inserisciCampo(qn.detrazioniPatologie, 0.0);
			
		inserisciCampo(qn.creditoPrimaCasa, 0.0);
		inserisciCampo(qn.creditoOccupazione, 0.0);
		inserisciCampo(qn.creditoReintegro, 0.0);
		inserisciCampo(qn.creditoMediazioni, 0.0);
		inserisciCampo(qn.totaleAltreDetrazioni, 0.0);
		inserisciCampo(qn.impostaNetta, 0.0);
					
		inserisciCampo(qn.creditoAbruzzoAbPrinc, 0.0);
		inserisciCampo(qn.creditoAbruzzoAltriImmob, 0.0);
		
		inserisciCampo(qn.creditiEsteri, 0.0);
		inserisciCampo(qn.ritenuteTotali, 0.0);
		
		inserisciCampo(qn.differenza, 0.0);
		inserisciCampo(qn.creditiImpresa, 0.0);
		
		inserisciCampo(qn.bonusSpettante, 0.0);		
		inserisciCampo(qn.bonusFruibile, 0.0);
		inserisciCampo(qn.bonusDaRestituire, 0.0);
			
		inserisciCampo(qn.impostaDebito, 0.0);
		inserisciCampo(qn.impostaCredito, 0.0);
		
		//Azzeramento residui 
		inserisciCampo(qn.creditoResiduo1, 0.0);
		inserisciCampo(qn.creditoResiduo2, 0.0);
		inserisciCampo(qn.creditoResiduo3, 0.0);
		inserisciCampo(qn.creditoResiduo6, 0.0);
		inserisciCampo(qn.creditoResiduo11, 0.0);
		inserisciCampo(qn.creditoResiduo12, 0.0);
		inserisciCampo(qn.creditoResiduo13, 0.0);
		inserisciCampo(qn.creditoResiduo14, 0.0);
		inserisciCampo(qn.creditoResiduo15, 0.0);
		inserisciCampo(qn.creditoResiduo21, 0.0);
		inserisciCampo(qn.creditoResiduo26, 0.0);
		inserisciCampo(qn.creditoResiduo31, 0.0); 
		inserisciCampo(qn.creditoResiduo32, 0.0);
		inserisciCampo(qn.creditoResiduo33, 0.0);
		inserisciCampo(qn.creditoResiduo36, 0.0);
	}
	
	private void liquidaDetrazioniRPsez5() {
		String codice;
		// Unlike liquidaDetrazioni_Crediti, this reference income does not subtract the main-home
		// deduction.
		long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni) +
									L("RS03701400000001");
		
		// Each triple pairs the income limits 15494 and 30987 with the amounts passed to
		// Util.restituisciValoreIntervallo for the income band.
		double[] scaglioniDetrazioneInquiliniAbitazionePrincipale = new double[]{15494, 30987, 0};
		double[] detrazioneInquiliniAbitazionePrincipale = new double[]{300, 150, 0};
		double detrazioneInquiliniAbitazionePrincipaleSpettante = 0;

		double[] scaglioniDetrazioneAbitazionePrincipale = new double[]{15494, 30987, 0};
		double[] detrazioneAbitazionePrincipale = new double[]{495.8f, 247.9f, 0};
		double detrazioneAbitazionePrincipaleSpettante = 0;
		
		double[] scaglioniDetrazioneAbitazioneLavoratori = new double[]{15494, 30987, 0};
		double[] detrazioneAbitazioneLavoratori = new double[]{991.6f, 495.8f, 0};
		double detrazioneAbitazioneLavoratoriSpettante = 0;
		
		detrazioneInquiliniAbitazionePrincipaleSpettante =
			Util.restituisciValoreIntervallo(redditoDiRiferimento,
					scaglioniDetrazioneInquiliniAbitazionePrincipale,
					detrazioneInquiliniAbitazionePrincipale);
				
		detrazioneAbitazionePrincipaleSpettante =
			Util.restituisciValoreIntervallo(redditoDiRiferimento,
					scaglioniDetrazioneAbitazionePrincipale,
					detrazioneAbitazionePrincipale);

		double detrazioneCanoneLocazioneGiovani = 0;
		// The young-tenant amount applies only up to 15494, with no middle band.
		if (redditoDiRiferimento <= 15494) 
			detrazioneCanoneLocazioneGiovani = 991.6f;
		
		detrazioneAbitazioneLavoratoriSpettante =
			Util.restituisciValoreIntervallo(redditoDiRiferimento,
					scaglioniDetrazioneAbitazioneLavoratori,
					detrazioneAbitazioneLavoratori);

		//Detrazione rapportata ai giorni e alla percentuale
		long calcolato = 0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
	
			// The yearly amount is scaled by days / 365 and by the percentage. For example, if the
			// band lookup gives 300, then 182 days at 50% gives 300 × 182 / 365 × 50 / 100 =
			// 74.79, rounded to 75.
			if (L("RP071001" + modello) == 1) {
				calcolato += Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante * D("RP071002" + modello) / 365 * 
						D("RP071003" + modello) / 100);
			}
			else if (L("RP071001" + modello) == 2) {
				calcolato += Math.round(detrazioneAbitazionePrincipaleSpettante * D("RP071002" + modello) / 365 * 
						D("RP071003" + modello) / 100);
			}
			else if (L("RP071001" + modello) == 3) {
				calcolato += Math.round(detrazioneCanoneLocazioneGiovani * D("RP071002" + modello) / 365 * 
						D("RP071003" + modello) / 100);
			}
			// Row RP072 is added for every module, whatever code RP071001 holds.
			calcolato += Math.round(detrazioneAbitazioneLavoratoriSpettante * D("RP072001" + modello) / 365 * 
					D("RP072002" + modello) / 100);
		}
		
		//Terreni agricoli: 19% fino a 1200, solo per eta' inferiore a 35 anni
		double agricoli = Math.min(1200L, Math.round(D("RP07300100000001") * 0.19));
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		if (eta >= 35) agricoli = 0;
		calcolato += agricoli;															
							
		codice = qn.detrazioneRPsez5_tot;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	/**
	 * A protected hook returning RP015004, the 19% base used in liquidaDetrazioni_Crediti.
	 */
	protected double get_totale_oneri_detraibili() {
		return D("RP01500400000001");
	}
}
