package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RigaPerditePrecedenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.RigaAltriCrediti;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRedditiEsteri;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRiacquistoPrimaCasa;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoCultura;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoMediazioni;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoNegoziazioniArbitrato;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoReintegro;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoScuola;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoVideosorveglianza;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLM extends Quadro {
	/**
	 * Both severities start at 4 and are raised to BLOCCANTE_NO_BP and CONFERMA by the constructor
	 * unless ASSISTENZA is set and RN is false.
	 */
	int rcAppoConferma = 4;
	int rcAppoBloccante = 4; 
	boolean RN;
	
	// preliquida
	@Override protected void preliquidaComponente() {
		
		// Preliquidation pre-inserts zero for every field this class later computes, so reads of L
		// or D before liquidation find a defined value.
		inserisciCampo("LM00400100000001", 0D); // LM.004
		inserisciCampo("LM00600100000001", 0D); // LM.006
		inserisciCampo("LM00800100000001", 0D); // LM.008
		inserisciCampo("LM01000100000001", 0D); // LM.010
		inserisciCampo("LM01100100000001", 0D); // LM.011
		
		// Per-modulo fields are keyed by the 8-digit modulo number from Util.formNum, e.g. modulo
		// 2 gives "00000002".
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum(8,m);
			
			inserisciCampo("LM022002" + modello, 0D); // LM.022
			inserisciCampo("LM022005" + modello, 0D); // LM.022
			inserisciCampo("LM023002" + modello, 0D); // LM.023
			inserisciCampo("LM023005" + modello, 0D); // LM.023
			inserisciCampo("LM024002" + modello, 0D); // LM.024
			inserisciCampo("LM024005" + modello, 0D); // LM.024
			inserisciCampo("LM025002" + modello, 0D); // LM.025
			inserisciCampo("LM025005" + modello, 0D); // LM.025
			inserisciCampo("LM026002" + modello, 0D); // LM.026
			inserisciCampo("LM026005" + modello, 0D); // LM.026
			inserisciCampo("LM027002" + modello, 0D); // LM.027
			inserisciCampo("LM027005" + modello, 0D); // LM.027
			inserisciCampo("LM034003" + modello, 0D); // LM.034
			inserisciCampo("LM035002" + modello, 0D); // LM.035
			inserisciCampo("LM035002" + modello, 0D); // LM.035
			inserisciCampo("LM036001" + modello, 0D); // LM.036
			inserisciCampo("LM036001" + modello, 0D); // LM.036
			inserisciCampo("LM038001" + modello, 0D); // LM.038
			inserisciCampo("LM039001" + modello, 0D); // LM.039
			inserisciCampo("LM039001" + modello, 0D); // LM.039
		}
		
		inserisciCampo("LM04001300000001", 0D); // LM.040
		inserisciCampo("LM04200100000001", 0D); // LM.042
		inserisciCampo("LM04600100000001", 0D); // LM.046
		inserisciCampo("LM04700100000001", 0D); // LM.047 
		inserisciCampo("LM04800100000001", 0D); // LM.048 
	}

	// liquida
	@Override protected void liquidaComponente() {
		
		final boolean esisteSezioneI = doc.esisteSezione(quadro, 0, 11);
		final boolean esisteSezioneII = doc.esisteSezione(quadro, 20, 39);
		final boolean esisteSezioneIII = doc.esisteSezione(quadro, 40, 49);
		
		if(esisteSezioneI)
			liquidaSezI();
		
		if(esisteSezioneII)
			liquidaSezII();

		// sezione III presente senza sezione I o II
		if(esisteSezioneIII && !esisteSezioneI && !esisteSezioneII)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4611", "LM", "");
		
		/*
		 *  Sezione 3 altri crediti
		 */
		
		final long somma_redditi = L("LM01100100000001") + L("LM03900100000001") +  L("LM03900100000002"); // LM.011 + LM.039 (moduli 1 e 2)
		// Running total of credits already granted in rows 040. Each row's ceiling is the income
		// still left after the earlier rows, so the order of the rows below decides which credit
		// gets absorbed first.
		long somma_detrazioni = 0;
		Riga r; Sezione sez;
		
		String codice = quadro + "040001" + "00000001";
		long comodo = 0;
		// When ASSISTENZA is set, the RN amounts are not read and comodo keeps its previous value;
		// here it stays 0.
		if(!d.getInf().ASSISTENZA)
			comodo = L("RN02400100000001");
		long tetto = somma_redditi;
		r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 40, 1, comodo, rcAppoBloccante, tetto); // LM.040_001
		r.liquida();
		
		somma_detrazioni += L("LM04000100000001");
		
		// riga 002
		if(!d.getInf().ASSISTENZA)
			comodo = L("RN02900200000001");
		// Example: incomes 1000 and row 001 equal to 300 give a ceiling of 700 for row 002; it is
		// never negative.
		tetto = Math.max(0, somma_redditi - somma_detrazioni);

		r = new RigaCreditoRedditiEsteri(d, doc, quadro, 40, 2, comodo, rcAppoBloccante, tetto); // LM.040_002
		r.liquida();
	
		somma_detrazioni += L("LM04000200000001");
		
		// riga 003
		// RH020 + RF102 + RG037 + RL004 - RN032
		codice = quadro + "040003" + "00000001";
		String diagn = "4601";
		if (!d.getInf().ASSISTENZA)
			comodo = L("RN03200100000001");
		// Row 003 is checked against the smaller of the clamped sum from the other quadri and the
		// residual ceiling, e.g. a sum of 500 with a ceiling of 200 gives 200.
		double calcolato = L("RH02000100000001") + L("RF10200200000001") + L("RG03700200000001") + L("RL00400300000001") - comodo;
		if(calcolato < 0)
			calcolato = 0;
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		// Exceeding the ceiling is blocking only outside ASSISTENZA; the later check against
		// calcolato uses rcAppoBloccante.
		if (!d.getInf().ASSISTENZA && L(codice) > tetto)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto); // LM.040_003_001
		calcolato = Math.min(calcolato, tetto); // LM.040_003_001
		
		if(L(codice) > calcolato)
		{
			DIA(rcAppoBloccante, diagn, codice.substring(0, 8), S(codice), calcolato); // LM.040_003_001
		}
		
		somma_detrazioni += L("LM04000300000001");
		
		// righe 004 - 011
		long comodo4 = 0;
		long comodo5 = 0;
		long comodo6 = 0;
		long comodo7 = 0;
		long comodo8 = 0;
		long comodo9 = 0;
		long comodo10 = 0;
		long comodo11 = 0;
		// Under ASSISTENZA all eight RN amounts stay 0.
		if(!d.getInf().ASSISTENZA)
		{
			comodo4 = L("RN02700100000001"); 
			comodo5 = L("RN02800100000001"); 
			comodo6 = L("RN02400300000001"); 
			comodo7 = L("RN02400400000001"); 
			comodo8 = L("RN02400500000001"); 
			comodo9 = L("RN03000300000001"); 
			comodo10 = L("RN03000600000001"); 
			comodo11 = L("RN03000800000001"); 
		}
		tetto = Math.max(0,somma_redditi-somma_detrazioni);
		sez = new SezioneCreditoAbruzzo(d, doc, quadro, "LM04000400000001", "LM04000500000001", comodo4, comodo5, tetto, rcAppoConferma); // LM.040_004_001 - LM.040_005_001 
		sez.liquida();
		
		// Abruzzo covers two rows (004 and 005), so both are added before the next ceiling is
		// computed.
		somma_detrazioni += L("LM04000400000001") + L("LM04000500000001");
		
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoReintegro(d, doc, quadro, "LM04000600000001", comodo6, tetto, rcAppoConferma); // LM.040_006_001
		sez.liquida();
		
		somma_detrazioni += L("LM04000600000001");
		
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoMediazioni(d, doc, quadro, "LM04000700000001", comodo7, tetto, rcAppoConferma); // LM.040_007_001
		sez.liquida();
		
		somma_detrazioni += L("LM04000700000001");
		
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoNegoziazioniArbitrato(d, doc, quadro, "LM04000800000001", comodo8, tetto, rcAppoConferma); // LM.040_008_001
		sez.liquida();
		
		somma_detrazioni += L("LM04000800000001");
		
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoCultura(d, doc, quadro, "LM04000900000001", comodo9, tetto, rcAppoConferma); // LM.040_009_001
		sez.liquida();
		
		somma_detrazioni += L("LM04000900000001");

		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoScuola(d, doc, quadro, "LM04001000000001", comodo10, tetto, rcAppoConferma); // LM.040_010_001
		sez.liquida();
		
		somma_detrazioni += L("LM04001000000001");
		
		tetto = Math.max(0, somma_redditi - somma_detrazioni);
		sez = new SezioneCreditoVideosorveglianza(d, doc, quadro, "LM04001100000001", comodo11, tetto, rcAppoConferma); // LM.040_011_001
		sez.liquida();
		
		somma_detrazioni += L("LM04001100000001");
		
		// riga 012
		// LM.040_012_001
		if(!d.getInf().ASSISTENZA)
			comodo = L("RN03200200000001");
		tetto = Math.max(0,somma_redditi-somma_detrazioni);
		r = new RigaAltriCrediti(d, doc, quadro, 40, 12, comodo, rcAppoConferma, tetto);
		r.liquida();
		
		somma_detrazioni += L("LM04001200000001");
		
		// riga 013
		// LM.040_013_001 = SUM(040_001 : 040_012_001)
		codice = quadro + "040013" + "00000001";
		// The total is always overwritten with the recomputed sum of rows 001-012.
		inserisciCampo(codice, somma_detrazioni);
		controllaUguaglianza(codice, somma_detrazioni, d.getInf().BLOCCANTE_NO_BP); // SUM(040_001 : 040_012_001)
		
		// controllo base imponibile rispetto al reddito complessivo
		calcolato = somma_redditi;
		if(L(codice) > calcolato)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4602",codice.substring(0, 8), S(codice), calcolato);
		}
		
		// Base imponibile delle detrazioni e deduzioni spettanti
		// LM.041_001
		codice = quadro + "041001" + "00000001";
		// controllo quadro RS
		calcolato = L("RS04000100000001");

		// Adds RS.033 column 002 of every RS modulo to RS.040; with no RS modulo the loop does not
		// run.
		for(int modRS = 1; modRS <= doc.getMaxModulo("RS"); modRS++)
			calcolato += L("RS033002" + Util.formNum(8, modRS));

		if(L(codice) > calcolato)
		{
			DIA(rcAppoBloccante, "4600", codice, S(codice), calcolato);
		}
				
		//	LM.042_001
		// base per l'imposta sostitutiva
		codice = quadro + "042001" + "00000001";
		// The taxable base is the incomes less the credits and less LM.041 as declared, so it can
		// be negative.
		calcolato = somma_redditi-L(quadro + "040013" + "00000001") - L(quadro + "041001" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // somma redditi - LM.040_013_001 - LM.041_001
		
		// controllo presenza LM.045
		// LM.045_001_001
		codice = quadro + "045001" + "00000001";
		if(L(codice) > 0 && I("B24") == 0)
			DIA(rcAppoBloccante, "3042", codice, S(codice)); 
		
		codice = quadro + "045001" + "00000001";
		calcolato = L(quadro + "045002" + "00000001");
		if(L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), calcolato); // LM.045_002_001
		
		// Only one of debito and credito is non-zero: a positive balance goes to LM.046 and a zero
		// or negative one goes to LM.047, e.g. -150 gives credito 150.
		double credito = 0, debito = 0;
		
		calcolato = L(quadro + "042001" + "00000001") - L(quadro + "043001" + "00000001") 
				+ L(quadro + "044001" + "00000001") - L(quadro + "045002" + "00000001");
		
		if(calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		
		codice = quadro + "046001" + "00000001";
				
		inserisciCampo(codice, debito);
		if(L(codice) != debito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), debito);
		
		codice = quadro + "047001" + "00000001";
		
		inserisciCampo(codice, credito);
		if(L(codice) != credito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), credito);
		
		codice = quadro + "048001" + "00000001";
		//	LM.003
		//	LM.002
		//	LM.048_001_001:
		//	max((LM.003 - LM.002),0)
		calcolato = L(quadro + "003001" + "00000001") - L(quadro + "002001" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // max(LM.003 - LM.002)
		
		// LM.049_001
		// LM.007_001
		// LM.007_002
		// LM.035_001
		// LM.035_002
		// LM.035_001_002
		// LM.035_002_002
		codice = quadro + "049001" + "00000001";
		calcolato = L(quadro + "007001" + "00000001") - L(quadro + "007002" + "00000001") + 
				L(quadro + "035001" + "00000001") - L(quadro + "035002" + "00000001") + 
				L(quadro + "035001" + "00000002") - L(quadro + "035002" + "00000002");
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4603",codice.substring(0, 8),S(codice),calcolato);
			
		// LM.050_006
		// LM.006_001
		// LM.051_001
		calcolato = 0;
		if (L(quadro + "006001" + "00000001") < 0)
			 calcolato = Math.abs(L(quadro + "006001" + "00000001"));
		
		long dichiarato = L(quadro + "050006" + "00000001") + L(quadro + "051001" + "00000001");
		String codice_campo;
		// The message is attached to LM.050_006 when that field is positive, otherwise to
		// LM.051_001.
		if (L(quadro + "050006" + "00000001") > 0)
			codice_campo = quadro + "050006" + "00000001";
		else
			codice_campo = quadro + "051001" + "00000001";
		if (dichiarato > calcolato)
		{
			// Riportare nelle perdite 050_006_001 solo la differenza che puo' scaricare a patto che abbia introitato redditi
			DIA(d.getInf().CONFERMA, "4604", codice_campo, Util.format(dichiarato), calcolato);
		}
		// The same 4604 condition is emitted twice, once as CONFERMA and once as
		// WARNING_CONTROLLI.
		if (dichiarato > calcolato)
		{
			// Riportare nelle perdite 050_006_001 solo la differenza che puo' scaricare a patto che abbia introitato redditi
			DIA(d.getInf().WARNING_CONTROLLI, "4604", codice_campo, Util.format(dichiarato), calcolato);
		}
		
		// LM.051_002_001
		// LM.051_001_001
		codice = quadro + "051002" + "00000001";
		calcolato = L(quadro + "051001" + "00000001");
		if(L(codice) < calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato); // LM.051_001_001
	}
	
	/**
	 * Section I: exactly one of boxes 001-003 in row 000 must be 1.
	 */
	private void liquidaSezI()
	{
		// Controllo sul quadro numero campi dichiarati a 1
		int count = 0;
		String codice = quadro + "000003" + "00000001";
		int col = 3;
		// The scan runs from box 3 down to 1, so col ends on the lowest box set to 1, or stays 3
		// when none is set; that box is where 4605 or 4606 is reported.
		for(int c = 3; c > 0; c--)
		{
			codice = quadro + "000" + Util.formNum(3, c) + "00000001";
			if(L(codice) == 1)
			{
				count++;
				col = c;
			}
		}
		if(count > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4605", quadro + "000" + Util.formNum(3, col) + "00000001", "");
		else if(count == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4606", quadro + "000" + Util.formNum(3, col) + "00000001", "");
		
		// LM.001 - LM.002 - LM.003 - LM.004 - LM.005 - LM.006 - LM.007 - LM.008 - LM.009 - LM.010 - LM.011
		Sezione sez;
		
		sez = new SezCodAtt(d, doc, this.getQuadro());
		sez.liquida();
		
		// LM.004_001
		// LM.002_001
		// LM.003_001
		codice = quadro + "004001" + "00000001";
		double calcolato = L(quadro + "002001" + "00000001") - L(quadro + "003001" + "00000001") ;
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // max(LM.002_001 - LM.003_001)
		
		Riga r;
		// LM.005
		r = new MaggioreSommaColonne(d, doc, quadro, 5, 1L, 5, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		// LM.006_001 = LM.004_001 - LM.005_005
		codice = quadro + "006001" + "00000001";
		// This result is not clamped, so LM.006 can be negative; liquidaComponente uses that as
		// the loss limit.
		calcolato = L(quadro + "004001" + "00000001") - L(quadro + "005005" + "00000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // LM.004_001 - LM.005_005_001
		
		// riga 007
		// LM.007_001
		// LM.006_001
		// LM.007_002
		codice = quadro + "007001" + "00000001";
		if(L(codice) > 0 && L(quadro + "006001" + "00000001") <= 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4607",codice,S(codice));
		
		codice = quadro + "007002" + "00000001";
		calcolato = Math.min(L(quadro + "006001" + "00000001"), L(quadro + "007001" + "00000001"));
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // min(LM.006_001, LM.007_001)
		
		// riga 008
		// LM.008 = LM.006_001 - LM.007_002
		// LM.008_001
		// LM.006_001
		// LM.007_002
		
		codice = quadro + "008001" + "00000001";
		
		// When LM.006 is a loss, row 008 is 0 and not the negative difference.
		if(L(quadro + "006001" + "00000001") < 0)
			calcolato = 0;
		else
			calcolato = L(quadro + "006001" + "00000001") - L(quadro + "007002" + "00000001");
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// LM.009 - Casella 1
		
		String riga = "009";
		final double reddito = D(quadro + "008001" + "00000001");
			
		// LM.009_001 - 80%
		codice = quadro + riga + "001" + "00000001";
		// min(0.8·reddito, reddito) equals 0.8·reddito for non-negative income. The +1 allows for
		// rounding, e.g. income 1001 gives 800.8 and accepts 801.
		calcolato = Math.min(reddito*.8, reddito);
		if(L(codice) > calcolato+1)
			DIA(d.getInf().CONFERMA, "4413", codice, S(codice), calcolato);
		
		// LM.009_002 - 20%
		codice = quadro + riga + "002" + "00000001";
		// Uses the declared LM.009_001 and not the 80% share, so the two boxes together never
		// exceed the income.
		calcolato = reddito - L(quadro + riga + "001" + "00000001");
		if(L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "4414", codice, S(codice), calcolato);
		
		// LM.009_003 = SUM(LM.009_001 ; LM.009_002)
		codice = quadro + "009003" + "00000001";
		calcolato = L(quadro + "009001" + "00000001") + L(quadro + "009002" + "00000001");
		if(L(codice) < calcolato)
			DIA(d.getInf().CONFERMA, "1402", codice, S(codice), calcolato);
		
		// Controllo che le perdite non compensino più del reddito (LM.009_003 deve essere <= di LM.008_001)
		if (L(codice) > L(quadro + "008001" + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4632", codice, S(codice), L(quadro + "008001" + "00000001")); // Si richiede la correzione perché il reddito ammesso in compensazione non può essere superiore al reddito imponibile
		
		// LM.010_001 = LM.008_001 - LM.009_003
		codice = quadro + "010001" + "00000001";
		calcolato = L(quadro + "008001" + "00000001") - L(quadro + "009003" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// LM.011_001 = LM.010_001 * 5%
		codice = quadro + "011001" + "00000001";
		// Example: LM.010 of 10000 gives 500; controllaMoltiplicazione checks the declared value
		// against it.
		calcolato = D(quadro + "010001" + "00000001") * 0.05;
			
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
	}
	
	/**
	 * Section II is repeated for every modulo; each modulo is one activity with its own rows
	 * 020-039.
	 */
	private void liquidaSezII()
	{
		// Controllo sul modulo numeri campi dichiarati a 1
		
		int nuova_attivita_modulo_precedente = -1;
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum(8, m);
			
			// +++ Controllo attività +++
			// LM.020
			// Numero campi contrassegnati uguale a 1
			int count = 0;
			int col = 3;
			String codice = quadro + "020003" + modello; // casella 3
			for(int c = 3; c > 0; c--)
			{
				codice = quadro + "020" + Util.formNum(3, c) + modello;
				if(L(codice) == 1)
				{
					count++;
					col = c;
				}
			}
			if(count > 1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4605", quadro + "020" + Util.formNum(3, col) + modello, "");
			else if(count == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4606", quadro + "020" + Util.formNum(3, col) + modello, "");	
			
			// LM.021
			// +++ LM.021_001 +++
			codice = quadro + "021001" + modello;
			if(L(codice) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice)); // LM.021_001_XXX
			
			if(!doc.esisteSezione("RS", 374, 382))
				DIA(rcAppoBloccante, "4628", codice, ""); // se esiste LM.021_001 deve esistere RS.374
			
			// +++ LM.021_002 +++
			codice = quadro + "021002" + modello;
			if(L(codice) == 0)
				DIA(d.getInf().CONFERMA, "1016", codice, S(codice)); // LM.021_002_XXX
			
			// +++ LM.021_003 +++
			codice = quadro + "021003" + modello;
			if(L(codice) == nuova_attivita_modulo_precedente)
				DIA(d.getInf().CONFERMA, "4620", codice, S(codice)); // LM.021_003
				
			// Remembers this modulo's LM.021_003 for comparison with the next modulo.
			nuova_attivita_modulo_precedente = I(codice);
			
			// ***
			// LM.022
			// LM.023
			// LM.024
			// LM.025
			// LM.026
			// LM.027
			Riga r;
			Sezione sez;
			String riga;
			long somma = 0;
			for(int r1 = 22; r1 <= 27; r1++)
			{
				riga = Util.formNum(3,r1);
				// Row 022 is always processed; rows 023-027 only when present in this modulo.
				if(r1 == 22 || doc.esisteQuadroRigaModello(quadro, riga, modello))
				{
					sez = new SezCodAtt(d, doc, this.getQuadro(), riga);
					sez.liquida();
					
					// LM.022_002 - LM.023_002 - LM.024_002 - LM.025_002 - LM.026_002 - LM.027_002
					codice = quadro + riga + "002" + modello;
					// This inserts the coefficient expected for the activity code before the
					// declared value is checked, and it returns early for non-numeric codes or
					// codes that are not 6 characters long.
					controllaCoefficienteRedditivita(riga, modello);
					if(D(codice) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
					else if(D(codice) != 40D && D(codice) != 54D && D(codice) != 62D && D(codice) != 67D  && D(codice) != 78D  && D(codice) != 86D)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
					// LM.022
					// LM.022_002
					// LM.023_002
					// LM.024_002
					// LM.025_002
					// LM.026_002
					// LM.027_002
					codice = quadro + riga + "004" + modello;
					// Example: revenues 20000 with coefficient 78 give 15600.
					double calcolato = D(quadro + riga + "003" + modello) * D(quadro + riga + "002" + modello) / 100;
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
					
					// Only rows actually processed add to the sum that becomes LM.034_003.
					somma += L(codice); // somma di LM.022_004 - LM.027_004
				}
			}
			
			// LM.034
			// LM.034_003
			codice = quadro + "034003" + modello;
			double calcolato = somma;
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // SUM(LM.022_004 : LM.027_004)
			
			// riga 034 determinazione del reddito di impresa
			// max((LM.034_003 - LM.034_002),0)
			codice = quadro + "034001" + modello;
			// LM.034_001 and LM.034_002 each may not exceed LM.034_003 minus the other, so
			// together they never exceed it.
			calcolato = L(quadro + "034003" + modello) - L(quadro + "034002" + modello);
			if(calcolato < 0)
				calcolato = 0;
			
			if(L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4633", codice, S(codice), calcolato);
			
			// max((LM.034_003 - LM.034_001),0)
			codice = quadro + "034002" + modello;
			calcolato = L(quadro + "034003" + modello) - L(quadro + "034001" + modello);
			if(calcolato < 0)
				calcolato = 0;
			
			if(L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4634", codice, S(codice), calcolato);
			
			codice = quadro + "035001" + modello;
			if(L(codice) > 0 && L(quadro + "034003" + modello) <= 0) // Controllo se c'e' il codice attivita' in riga 022: LM.034_003 > 0
				DIA(d.getInf().BLOCCANTE_NO_BP, "4607", codice, S(codice));
			
			// LM.035_002 = min(LM.034_003,LM.035_001)
			codice = quadro + "035002" + modello;
			calcolato = Math.min(L(quadro + "034003" + modello), L(quadro + "035001" + modello));
			if(calcolato < 0)
				calcolato = 0;
			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // min(LM.034_003,LM.035_001)
			
			// LM.036_001
			// max((LM.034_003 - LM.035_002),0)
			codice = quadro + "036001" + modello;
			calcolato = L(quadro + "034003" + modello) - L(quadro + "035002" + modello);
			if(calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // max(LM.034_003 - LM.035_002_001,0)
			
			// RIGA 037
			// LM.037_001
			// LM.034_001
			codice = quadro + "037001" + modello;
			if(L(codice) > L(quadro + "034001" + modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4632", codice, S(codice), L(quadro + "034001" + modello)); // LM.034_001
			
			// LM.037_001
			// LM.037_006
			// LM.037_002
			calcolato = L(quadro + "037006" + modello) - L(quadro + "037002" + modello);
			if(L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4633", codice, S(codice), calcolato);
			
			// LM.037_002
			// LM.034_002
			codice = quadro + "037002" + modello;
			if(L(codice) > L(quadro + "034002" + modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4632", codice, S(codice), L(quadro + "034002" + modello)); // LM.034_002
			
			// LM.037_002
			// LM.037_006
			// LM.037_001
			calcolato = L(quadro + "037006" + modello) - L(quadro + "037001" + modello);
			if(L(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4634", codice, S(codice), calcolato);
			
			// LM.037_003 LM.037_004 LM.037_005 LM.037_006
			Riga rigaPerditePrecedenti = new RigaPerditePrecedenti(d, doc, quadro, 37, 3, m, D(quadro + "036001" + modello));
			rigaPerditePrecedenti.liquida();
			
			r = new MaggioreSommaColonne(d, doc, quadro, 37, m, 6, 3, 5, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();
			
			// LM.037_006
			// LM.036_001
			codice = quadro + "037006" + modello;
			if(L(codice) > L(quadro + "036001" + modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4632", codice, S(codice), L(quadro + "036001" + modello));
			
			// LM.038_001
			// LM.036
			// LM.037_006
			codice = quadro + "038001" + modello;
			calcolato = L(quadro + "036001" + modello) - L(quadro + "037006" + modello);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP); // LM.036_001 - LM.037_006
			
			// LM.039_001
			// LM.038_001
			// LM.021_003_001 0,05 regime dei forfetari
			// 0,15 determinazione del reddito
			codice = quadro + "039001" + modello;
			// 15% by default; 5% when LM.021_003 is 1.
			double aliquota = 0.15;
			if(L(quadro + "021003" + modello) == 1) // se nuova attivita
				aliquota = 0.05;
			calcolato = D(quadro + "038001" + modello) * aliquota;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	/**
	 * Derives the expected profitability coefficient from the first digits of the 6-digit activity
	 * code. It is checked in order: sub-category 4782/4789, then class 41-43/68, then category
	 * 461, then the 78% and 67% class lists, with 40% as the fallback. Because of that order, 4782
	 * gets 54 even though class 47 is in no list.
	 */
	private void controllaCoefficienteRedditivita(String riga, String modello)
	{
		String codAtt = S(quadro + riga + "001" + modello);
		String codice = quadro + riga + "002" + modello;
	
		// solo codici attivita' numerici di 6 cifre
		if(!Util.isNumericoAssoluto(codAtt) || codAtt.length() != 6)
			return;
		
		// LM.022_001
		// LM.022_002
		// LM.023_001
		// LM.023_002
		// LM.024_001
		// LM.024_002
		// LM.025_001
		// LM.025_002
		// LM.026_002
		// LM.027_001
		// LM.027_002
		
		// CODICE ATTIVITA --> COEFFICIENTE
		
		// 1. Coeff = 54%
		// Attivita' connesse a: 
		//    4782 - Ipermercati
		//    4789 - Supermercati

		// 2. Coeff = 86%
		// Attivita' connesse a: 
		//    41 - Costruzione di edifici
		//    42 - Ingegneria civile
		//    43 - Lavori di costruzione specializzata
		//    68 - Attività immobiliari

		// 3. Coeff = 62%
		// Attivita' connesse a: 
		//    461 - Intermediari del commercio

		// 4. Coeff = 78%
		// Attivita' connesse a: 
		//    64 - Attività dei servizi finanziari
		//    65 - Assicurazioni, riassicurazioni e fondi pensione
		//    66 - Attività ausiliarie dei servizi finanziari ed assicurativi
		//    69 - Attività legali e contabilità
		//    70 - Attività di direzione aziendale e di consulenza gestionale
		//    71 - Attività degli studi di architettura e d'ingegneria; collaudi e analisi tecniche
		//    72 - Ricerca scientifica e sviluppo
		//    73 - Pubblicità e ricerche di mercato
		//    74 - Altre attività professionali, scientifiche e tecniche
		//    75 - Servizi veterinari
		//    85 - Istruzione
		//    86 - Assistenza sanitaria
		//    87 - Servizi di assistenza sociale residenziale
		//    88 - Assistenza sociale non residenziale  
		
		// 5. Coeff = 67%
		// Attivita' connesse alle classi 01-03, 05-09, 12-33, 35-39, 49-53, 58-63, 77-82, 84, 90-99

		// 6. Coeff = 40%
		// Attivita' connesse a: tutte le altre

		int classe = Integer.parseInt(codAtt.substring(0, 2));
		int categoria = Integer.parseInt(codAtt.substring(0, 3));
		String sottoCategoria = codAtt.substring(0,4);
		
		double coefficiente = 40; // altre attivita
		
		if (sottoCategoria.equals("4782") || sottoCategoria.equals("4789")) // ipermercati e supermercati
			coefficiente = 54;
		else if ((classe == 41) || (classe == 42) || (classe == 43) || (classe==68)) // costruzioni, lavori di costruzione specializzata e attivita' immobiliari
			coefficiente = 86;
		else if (categoria == 461) 
			coefficiente = 62;
		else if (((classe >= 64) && (classe <= 66)) || ((classe >= 69) && (classe <= 75)) || ((classe >= 85) && (classe <= 88)))
			coefficiente = 78;	
		else if (((classe >= 1) && (classe <= 3)) || ((classe >= 5) && (classe <= 9)) || ((classe >= 12) && (classe <= 33)) || ((classe >= 35) && (classe <= 39)) || ((classe >= 49) && (classe <= 53)) || ((classe >= 58) && (classe <= 63)) || ((classe >= 77) && (classe <= 82)) || (classe == 84) || ((classe >= 90) && (classe <= 99)))
			coefficiente = 67;
		
		// The expected coefficient is inserted before the declared value is read back here;
		// liquidaSezII also checks the declared value.
		inserisciCampo(codice, coefficiente);
		
		// A zero coefficient is left to the 1016 check in liquidaSezII.
		if(L(codice) == 0)
			return;
		
		if (D(codice) != 40 && D(codice) != 54 && D(codice) != 62 && D(codice) != 67 && D(codice) != 78 && D(codice) != 86)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice)); 
		
		// A permitted value that does not match the activity only asks for confirmation; it is not
		// blocking.
		if (D(codice) != coefficiente)
			DIA(d.getInf().CONFERMA, "4621", codice, S(codice),coefficiente); // Indicare il coefficiente per l’attività esercitata
	}
	

	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// Defaults RN to false, so under ASSISTENZA the severities keep their initial value of 4.
		this(d, doc, quadroDaLiquidare, false);
	}
	// costruttore
	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean RN) {
		super(d, doc, "LM", quadroDaLiquidare);
		
		this.RN = RN;
		if(!d.getInf().ASSISTENZA || RN)
		{
			rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP; 
			rcAppoConferma = d.getInf().CONFERMA; 
		}
	}
}
