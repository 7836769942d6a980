package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2016.DatiRistrutturazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2017.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2017.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2016.Ristrutturazione;
import it.zallavo.entrate.sco.pf2016.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2016.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2016.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRP extends Quadro {

	@Override
	protected void preliquidaComponente() {
		
		// Seeds computed fields with 0.0. Several of them, such as RP039001, RP04x010 and
		// RP048001-004, are overwritten with computed values later in liquidaComponente.
		inserisciCampo("RP03900100000001", 0.0);

		// Builds one code per row 41..47, e.g. RP04101000000001 for row 41.
		for (int indriga = 41; indriga <= 47; indriga++) {
			String riga = Util.formNum(3, indriga);
			inserisciCampo("RP" + riga + "010" + "00000001", 0.0);
		}

		inserisciCampo("RP04800100000001", 0.0);
		inserisciCampo("RP04800200000001", 0.0);
		inserisciCampo("RP04800300000001", 0.0);
		inserisciCampo("RP04800400000001", 0.0);
		inserisciCampo("RP05700300000001", 0.0);
		inserisciCampo("RP05700600000001", 0.0);
		inserisciCampo("RP05700700000001", 0.0);

		for (int indriga = 61; indriga <= 64; indriga++) {
			String riga = Util.formNum(3, indriga);
			inserisciCampo("RP" + riga + "009" + "00000001", 0.0);
		}

		inserisciCampo("RP06500100000001", 0.0);
		inserisciCampo("RP06600100000001", 0.0);
	}

	@Override
	protected void liquidaComponente() {

		int rc;

		// Severity for the non-resident section; assistance mode replaces it with 4.
		rc = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rc = 4;

		// --- RP - Oneri dei non residenti
		new QuadroRPNoResidenti(d, doc, quadro, rc).liquida();

		//--- RP - Oneri detraibili
		Sezione sez =  new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
		sez.liquida();

		//--- RP - Sezione II
		liquidaRPSezII();

		//--- RP - Sezione III A - Ristrutturazione edilizia (righe RP041-RP047)
		liquidaRPSezIII_A();
		
		//Calcola i dati della ristrutturazione
		sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
		sez.liquida();
		
		//Ricerca i dati relativi all'acquisto di immobile da ristrutturare
		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA){
			rcAppo = 4;
		}
		sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 53, rcAppo);
		sez.liquida();
		// verifica la presenza di piu' immobili ristrutturati nell'anno
		sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41, 47, rcAppo);
		sez.liquida();
		
		//--- RP - Spese per arredo degli immobili oggetto di ristrutturazione edilizia
		new SpeseArredoImmobiliRistrutturati(d, doc, quadro, 57).liquida();
		
		//--- RP - Interventi di riqualificazione energetica
		sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
		sez.liquida();
		
		//--- RP - Sezioni V e VI
		liquidaRPSezV_VI();

		//--- RP - Oneri rideterminati
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if(d.getInf().ASSISTENZA || I("B182") == 7){
			rcAppo = 4;
		}
		sez = new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rcAppo);
		sez.liquida();
		
	}

/**
 * Passes "RP" as the quadro code to Quadro.
 */
public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc
		, "RP" // quadro
		, quadroDaLiquidare);
	}

	// ------------------------------------------------------------------------------------------------

	//--- RP - Sezione II
	// Controlla le righe RP022-RP034 e fa la somma
	private void liquidaRPSezII() {

		//--- RP023
		if (L(quadro + "023001" + "00000001") > 1549) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027",  quadro + "023001", S(quadro + "023001" + "00000001"), 1549L);

		//--- RP024
		if (L(quadro + "024001" + "00000001") > 12395) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027",  quadro + "024001", S(quadro + "024001" + "00000001"), 12395L);

		// Appoggi per il controllo su codice = 6,7,8
		final int N_CODICI = 11;
		// Arrays are sized N_CODICI+1 so the index equals the code 1..11; index 0 is never filled.
		int[]    contaCodiceSezII    = new int[N_CODICI+1];
		double[] importoCodiceSezII  = new double[N_CODICI+1];
		// somma collects RP022 column 2 and RP026 amounts over all modules for the RP039 total;
		// somma_startup collects RP034 column 2 for RP034003.
		long somma = 0, somma_startup = 0;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			String modello = Util.formNum(8, indmod);

			//--- RP022
			if (doc.dich.esisteQuadroRigaModello(quadro, "022", modello)) {
				// A present row 022 without its code field gets a 1016 diagnostic, and its amount
				// is then not added to somma.
				if (!doc.esisteCampo("RP022001" + modello)) 
					DIA(d.getInf().CONFERMA, "1016", "RP022001" + modello , "", "");
				else  {
					
					somma += L("RP022002"+modello);
					
					// Segnala il codice RP022001 uguale al valore di B2
					if(S("RP022001" + modello).equals(S("B2")))
						DIA(d.getInf().WARNING_CONTROLLI,"4532", "RP022001" + modello, S("RP022001" + modello),"");
					
				} // else  
			} // esisteQuadroRigaModello -- RP022

			//--- RP026
			if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {

				String quadroRiga = quadro + "026";

				// Code and amount of each RP026 row are read as long, so the comparisons below are
				// on whole values.
				long codice_oneri_deducibili = L(quadroRiga + "001" + modello);
				long importo_oneri_deducibili = L(quadroRiga + "002" + modello);

				if ((codice_oneri_deducibili != 0) && (importo_oneri_deducibili == 0))
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");

				if ((codice_oneri_deducibili == 0) && (importo_oneri_deducibili != 0))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modello, "", "");

				// Codici da 1 a 11
				for (int codice = 1; codice <= N_CODICI; codice++) {
					if (codice_oneri_deducibili == codice) {
						contaCodiceSezII[codice]++;
						if (contaCodiceSezII[codice] > 1)
							DIA(d.getInf().WARNING_CONTROLLI, "4025",  quadroRiga + "001" + modello, "", "");
						importoCodiceSezII[codice] += importo_oneri_deducibili;
						break;
					} // if
				} // for

				somma += importo_oneri_deducibili;
			} // esisteQuadroRigaModello -- RP026

			//--- RP034
			String riga = "034";
			String codice = quadro + riga + "001" + modello;

            // Runs for every module whether or not row 034 exists: an amount in column 2 without a
            // code raises 1016.
            if (doc.dich.esisteCampo(quadro + riga + "002" + modello) && !doc.esisteCampo(codice)) 
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

            somma_startup += L(quadro + riga + "002" + modello);

		} // for indmod

		// codice 6: max 3615
		if (importoCodiceSezII[6] > 3615) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "4068", quadro, Util.format(importoCodiceSezII[6]), 3615L);

		long comodo = 0;
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		
		if (!d.getInf().ASSISTENZA) {
			double redditoRiferimentoAgevolazioni= D(qn.redditoRiferimentoAgevolazioni);
			
			// codice 7: max 2% del reddito
			comodo = Math.round(redditoRiferimentoAgevolazioni * 0.02);
			if (comodo < 0) comodo = 0;   // per sicurezza mai minore di 0
			if (importoCodiceSezII[7] > comodo + 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[7]), comodo);

			// codice 8: minimo tra 10% del reddito e 70.000
			comodo = Math.min(70000 , Math.round(redditoRiferimentoAgevolazioni * 0.1) );
			if (comodo < 0) comodo = 0;   // per sicurezza mai minore di 0

			if (importoCodiceSezII[8] > comodo + 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1027",  quadro, Util.format(importoCodiceSezII[8]), comodo);
		} else {
			// In assistance mode code 7 is not checked, and code 8 uses the fixed 70000 without
			// tolerance.
			comodo=70000;
			if (importoCodiceSezII[8] > comodo) DIA(d.getInf().BLOCCANTE_NO_BP, "1027",  quadro, Util.format(importoCodiceSezII[8]), comodo);
		}
		
		// controllo importo max per righe rp027, rp028, rp030, rp031
		long limite = 0;
		String non_esclusi = "002";
		String codice;

		// Checks rows 27, 28, 30 and 31 of the first module only; row 28 has limit 7747, the
		// others 5165. non_esclusi switches to "003" only on the last pass (31), so the earlier
		// rows check column 002.
		for (int r = 27; r <= 31; r++) {
			
			if (r == 29)
				continue;
			
			// rp028
			if (r == 28)
				limite = 7747;
			else
				limite = 5165;
			
			// rp031
			if (r == 31)
				non_esclusi = "003";
				
			// versato
			codice = quadro + Util.formNum(3, r) + "001" + "00000001";
			if (L(codice) > limite) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);

			// non esclusi
			codice = quadro + Util.formNum(3, r) + non_esclusi + "00000001";
			if (L(codice) > limite) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
			
		}
	    
		if (!d.getInf().ASSISTENZA) {
				
			// Previdenza complementare
			Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27, 
				L(qn.complessivo),
				L("RN00200100000001"), 
				1, 
				3, 
				L("RC00500200000001"));
			previdenzaComplementare.liquida();
			
		} else {
			
			// Example: RP028001+RP028002 = 3000 is below 5165, so the limit becomes 7747. If
			// column 001 of rows 27-31 sums to 2000, the usable amount is 5747, floored at 0, and
			// a requested total above 5747 raises 4533.
			limite = 5165;
			// se RP028001 + RP028002 sono inferiori a 5165 il limite diventa 7747
			if (L("RP02800100000001")+L("RP02800200000001") < limite)
				limite = 7747;
			long deduzione_fruibile_1 = limite - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001") - L("RP03000100000001") - L("RP03100100000001");
			if (deduzione_fruibile_1 < 0)
				deduzione_fruibile_1 = 0;
			// This sum mixes column 2 of RP027, RP028 and RP030 and column 3 of RP031;
			// each code matches the fields listed in the total below.
			long deduzione_richiesta = L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001") + L("RP03100300000001");
			if(deduzione_richiesta > deduzione_fruibile_1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4533", "RP02700200000001", Util.format(deduzione_richiesta), deduzione_fruibile_1);
			
		} // ! ASSISTENZA
		
	    // --- RP032
		Riga speseAcquistoAbitazioniLocazione = new SpeseAcquistoAbitazioniLocazione(d, doc, quadro, 32);
		speseAcquistoAbitazioniLocazione.liquida();
		
	    // --- RP033003 (somma(RP033001+RP033002), RP034003 (som RP034002), RP039001
		codice = quadro + "033003" + "00000001";
		// Uses the first module only. The value is written before the check, so the RP039 total
		// below reads this computed value.
		long calcolato = L(quadro + "033001" + "00000001") + L(quadro + "033002" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

		
		codice = quadro + "034003" + "00000001";
		inserisciCampo(codice, somma_startup); 
		controllaUguaglianza(codice, somma_startup, d.getInf().CONFERMA);

		// Totale Generale
		codice = quadro + "039001" + "00000001";
		// Adds the module-summed RP022/RP026 amounts to first-module fields. RP032004 is read
		// after SpeseAcquistoAbitazioniLocazione ran, and RP033003/RP034003 after being set above,
		// so moving this sum earlier would change the total.
		somma = somma + 
				L("RP02100100000001") + 
                L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001") + 
                L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001") + L("RP03100300000001") + 
                L("RP03200400000001") + 
                L("RP03300300000001") + 
                L("RP03400300000001") + L("RP03400400000001") + L("RP03400500000001");

		inserisciCampo(codice, somma); 
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

	} // End of liquidaSezII


	//==================================================================
	//--- RP - Sezione III A - Ristrutturazione edilizia, righe RP041-RP047 e totali RP048
	private void liquidaRPSezIII_A() {

		// The taxpayer's age for the reference year is computed once and passed to each
		// Ristrutturazione row.
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());

		String codice = "";

		// Assigns the shared field, so every later section in liquidaComponente also sees "RP".
		quadro = "RP";    // forzatura del quadro

		// Buckets are indexed by the instalment value in column 002; only indexes 1..4 are written
		// out as RP048001-004.
		long[] totRate = new long[5];

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			String modello = Util.formNum(8, indmod);
			for (int indriga = 41; indriga <= 47; indriga++) {
				String riga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

					String quadroRiga = quadro + riga;

					Ristrutturazione rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					rigaRP.liquida();


					// RP04x010
					codice = quadroRiga + "010" + modello;

					// The computed amount goes into column 010 of the row and module, replacing
					// the 0.0 seeded by preliquidaComponente for the first module.
					long calcolato = new DatiRistrutturazione(doc, d.getInf().getAnnoRiferimento()).liquida_Ristrutturazione(quadro, riga, modello);
					inserisciCampo(codice, calcolato);

					// Calcolo totali col controllo delle rate
					int anno = I(quadroRiga + "001" + modello);
					// With column 002 at 0, the year in column 001 picks the bucket: 2013 goes to
					// bucket 3 (RP048003), 2012 or earlier to bucket 2. Otherwise column 002 is
					// the bucket itself, e.g. 4 goes to RP048004.
					if (I(quadroRiga + "002" + modello) == 0) {
						if (anno > 2012) 
							totRate[3] += L(codice);
						else
							totRate[2] += L(codice);	
					}
					else
						totRate[I(quadroRiga + "002" + modello)] += L(codice);

				} // if quadro

			} // for indriga

		} // for indmod


		// Inserisco i totali
		for (int c = 1; c <= 4; c++) {
			// Totals are written to the first module only and checked as blocking.
			codice = "RP048" + Util.formNum(3, c) + "00000001";
			inserisciCampo(codice, totRate[c]);
			controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);	 
		} // for c

	} // End of LiquidaSezIII_A


	// ==================================================================
	// --- RP - Sezioni V e VI: righe RP071-RP072, RP073, RP080, RP083
	private void liquidaRPSezV_VI(){
		// Size 3 so codes 1 and 2 index directly.
		int[] contaCodiceSezIV    = new int[3];
		long somma_giorni = 0, investimenti = 0;
		double codice_onere_deducibile, importo_onere_deducibile, calcolato;

		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String nModello=Util.formNum(8,indmod);

			// --- RP071-RP072
			for(int r=71;r<=72;r++){
				String riga=Util.formNum(3,r);
				int i=0;
				if(r==72)
					i=1;
				// Row 71 uses column 002 for days and 003 for percentage; row 72 is shifted one
				// column left. Example: RP072 days are column 001 and the percentage is column
				// 002.
				String giorni=quadro+riga+Util.formNum(3,2-i)+nModello;
				String perc=quadro+riga+Util.formNum(3,3-i)+nModello;

				// Only row 71 requires a non-zero column 001 when the row is present.
				if(r==71){
					if(doc.dich.esisteQuadroRigaModello(quadro+riga+nModello))
						if(L(quadro+riga+"001"+nModello)==0)
							DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro+riga+"001"+nModello,"","");
				}
				if(D(perc)!=0 && I(giorni) == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "4032", giorni, "", "");
				if(I(giorni)!=0 && D(perc)==0)
					DIA(d.getInf().WARNING_CONTROLLI, "4031", perc, "", "");
				// Days from both rows over all modules add up to one total, checked against 365
				// after the loop.
				somma_giorni = somma_giorni + I(giorni);
			} // for r
			// --- RP073001
			String riga="073";
			String codice=quadro+riga+"001"+nModello;
			if (L(codice) > 6318) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6318L);

			// --- RP080
			riga="080";
			// Columns 001 and 002 are required. When column 002 is below 4, columns 004 and 005
			// are also required, and column 006 is computed.
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, nModello)) {
				codice=quadro+riga+"001"+nModello;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				codice=quadro+riga+"002"+nModello;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				if((L(quadro+riga+"002"+nModello))<4){
					codice=quadro+riga+"004"+nModello;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
					codice=quadro+riga+"005"+nModello;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				}
				codice=quadro+riga+"006"+nModello;
				calcolato=0;
				// Rate is 19% when column 005 is 1 and 25% otherwise. Example: 004 = 1000 with 005
				// = 2 gives 250.
				if(I(quadro+riga+"002"+ nModello)<4){
					if(I(quadro+riga+"005"+ nModello)==1)
						calcolato=D(quadro+riga+"004"+ nModello)*0.19;
					else
						calcolato=D(quadro+riga+"004"+ nModello)*0.25;
					inserisciCampo(codice,calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

				}
				// Adds column 006 even when column 002 is 4 or more, in which case the field is
				// not recomputed above.
				investimenti += L(codice);
			}
			// --- RP083
			riga="083";
			// Values are read as double, so the code comparison with i2 below is on a floating
			// value.
			codice_onere_deducibile = D(quadro + riga + "001" + nModello);
			importo_onere_deducibile = D(quadro + riga + "002" + nModello);

			if ((codice_onere_deducibile != 0) && (importo_onere_deducibile == 0))
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + nModello, "", "");

			if ((codice_onere_deducibile == 0) && (importo_onere_deducibile != 0))
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + nModello, "", "");

			// da 1 a 2
			for (int i2 = 1; i2 <= 2; i2++) {
				// Only duplicates of codes 1 and 2 across modules are reported; no amounts are
				// kept for this row.
				if (codice_onere_deducibile == i2) {
					contaCodiceSezIV[i2]++;
					if (contaCodiceSezIV[i2] > 1)
						DIA(d.getInf().WARNING_CONTROLLI, "4025", quadro + riga + "001" + nModello, "", "");

					break;
				} // if
			} // for

		}

		if(somma_giorni>365)
			DIA(d.getInf().CONFERMA, "4024", quadro+"071002", "","");

		// The investment total over all modules is written to RP080007 of the first module and
		// checked as blocking.
		String codice=quadro+"080007"+ "00000001";
		inserisciCampo(codice,investimenti);
		controllaUguaglianza(codice, investimenti, d.getInf().BLOCCANTE_NO_BP);

	}


}
