package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2013.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2013.Riga;
import it.zallavo.entrate.sco.liquidatori2013.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2013.VerificaLimiteImmobili;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;
	
	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione II del quadro E
	 */
	private int liquidaESezII(String quadro) {
		int continua = 0, contatore[]=new int[5];
		float comodo = 0;
		String codice="";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);

		String pannelloE;
		// "ED" selects JE, column 001, CD and XC. Any other quadro uses LE, 002, CC and YC.
		if (quadro.equals("ED")) pannelloE = "JE";
		else pannelloE = "LE";
		
		String col = quadro.equals("ED") ? "001" : "002";
		String quadroC = quadro.equals("ED") ? "CD" : "CC";
		String XC = quadro.equals("ED") ? "XC" : "YC";
		float PL137 = F("PL137" + col + "00000001");
		
		// In assistenza il rigo 21 viene ridotto di 40, senza scendere sotto 0
		if (d.getInf().ASSISTENZA) {
			// The value is read from the JE/LE panel but written to this quadro's row 21. For
			// example, 100 becomes 60, and 25 becomes 0.
			comodo = F(pannelloE + "021001" + "00000001") - 40;
			if (comodo < 0) comodo = 0;
			inserisciCampo(quadro + "021001" + "00000001", comodo);
		}
		
		// Controllo le Spese non rimborsabili inferiori al limite
		codice = quadro + "023001";
		if (F(codice + "00000001") > 1549D)
			continua = d.DIA(continua, 16, codFiscDichiarante, "1027", codice + "00000001", F(codice + "00000001"), 1549D);

		// Controllo le Spese rimborsabili inferiori al limite
		codice = quadro + "024001";
		if (F(codice + "00000001") > 10329D)
			continua = d.DIA(continua, 16, codFiscDichiarante, "1027", codice + "00000001", F(codice + "00000001"), 10329D);

		float cod[] = new float[6];
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			// Controllo se vi sono casi anomali
			// Importo relativo al codice onere senza soggetto
			if (F(quadro + "022002" + mioModello) > 0.0f && !dich.esisteCampo(quadro + "022001" + mioModello))
				continua = d.DIA(continua, 16, codFiscDichiarante, "2211", quadro + "022" + "   " + mioModello, "","");

			// Controllo cod_onere-importo
			int codice_onere = I(quadro + "026001" + mioModello);
			float importo = F(quadro + "026002" + mioModello);

			// Codice onere inserito ma mancano Importi
			if (codice_onere != 0 && importo == 0.0f)
				continua = d.DIA(continua, CODWARNING, codFiscDichiarante, "2946", quadro + "026" + "   " + mioModello,"","");

			// Importi inseriti ma mancano Codici onere
			if (codice_onere == 0 && importo != 0.0f)
				continua = d.DIA(continua, CODWARNING, codFiscDichiarante, "2947", quadro + "026" + "   " + mioModello,"","");
			
			// cod[i] accumulates the amounts for onere code i. cod[0] is never filled.
			for (int i = 1; i <= cod.length; i++)
				if (codice_onere == i) cod[i] += importo;
			
			// Se sono stati inseriti dati devo controllare poi che non vi siano più di un campo
			// per codice onere del tipo specifico
			if (codice_onere-1 >= 0) contatore[codice_onere-1]++;
		} // Fine ciclo sui moduli

		// Controllo i limiti sui totali per codice onere
		if (cod[1] > 3615.00f)
			continua = d.DIA(continua, 16, codFiscDichiarante, "2964", quadro, cod[1], 3615.00d);
		
		if (!isAssistenza()) {
			// The limit for code 2 is 2% of PL137, rounded, plus 1 of tolerance. For example,
			// 30000 gives 600 + 1 = 601. Math.round returns a long here, which is stored in a
			// float.
			comodo = Math.round(PL137 * 0.02) + 1; // Mi arrotonda
			if (cod[2] > comodo)
				continua = d.DIA(continua, 16, codFiscDichiarante, "2965", quadro, cod[2], comodo);

			// The limit for code 3 is 10% of PL137, rounded, plus 1. Line 94 then caps it at
			// 70000. For example, 800000 gives 80001, which is capped to 70000.
			comodo = Math.round(PL137 * 0.10) + 1;
			comodo = comodo < 70000 ? comodo : 70000;
			if (cod[3] > comodo)
				continua = d.DIA(continua, 16, codFiscDichiarante, "2120", quadro, cod[3], comodo);
		}
		
		// Controllo che vi sia solo un modulo per onere
		for (int i=0; i<contatore.length; i++) {
			// Index i maps to diagnostic 2848+i. For example, duplicated code 3 (contatore[2])
			// raises 2850.
			String diagn = Util.formNum(4, 2848+i);
			if (contatore[i] > 1) continua = d.DIA(continua, CODWARNING, codFiscDichiarante, diagn, quadro, "","");
		}
		
		// LSU_concorre vale true se la casella del LSU non è uguale ad 1
		long redditoComplessivo = L("PL011" + col + "00000001");
		// Any value other than 1, 0 included, lets LSU income count.
		boolean LSU_concorre = L(XC + "005001" + "00000001") != 1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(d,doc,quadro,27,redditoComplessivo,L("PL012" + col + "00000001"),BI("Casella Soggetto fiscalmente a carico di altri"),quadroC,1,3,LSU_concorre,5);
		pc.liquida();
		
		// continua is passed into d first, so the value returned is the combined code from d,
		// which also reflects what pc.liquida() reported.
		d.aggiornaRC(continua);
		continua = d.restituisciRC();

		return continua;
	}
	
	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione III del quadro E
	 */
	private int liquidaESezIII(String quadro) {
		String data_nascita;
		int eta = 0;
		if (quadro.equals("ED")) data_nascita = BS("Data di nascita Dic").trim();
		else data_nascita = BS("Data di nascita Con").trim();
			
		// The year is read from the last four characters. Any other length leaves eta at 0.
		if (data_nascita.length() == 8)
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
		
		// An age above 150 is treated like a missing date.
		if (eta > 150) eta = 0;
		
		Riga riga;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 41; indriga <= 44; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					riga = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		}
		
		// Controllo a livello di sezione E
		int rcAppo = d.getInf().CONFERMA;
		
		// In assistance the section checks below receive 4 instead of CONFERMA.
		if (d.getInf().ASSISTENZA) rcAppo = 4;
		
		// Rows 41–44 of every module are liquidated above, before these section-wide checks run
		// over rows 41–44 and 51–53.
		Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, numMaxMod, 51, 53, 41, 44);
		sez.liquida();

		sez = new RicercaDatiRistrutturazione(d, doc, quadro, numMaxMod, 41, 44, 51, 53, rcAppo);
		sez.liquida();

		sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41,44, rcAppo);
		sez.liquida();
		
		return d.restituisciRC();
	}
	
	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione IV del quadro E, relativi a
	 * spese risparmio energetico.
	 * */
	private int liquidaESezIV(String quadro){

		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, numMaxMod, 61,true);
		sezioneSpeseRiqEnerg.liquida();
		return d.restituisciRC();
		
	}
	
	/**
	 * Metodo responsabile di liquidare i dati inseriti nella sezione
	 * V del quadro E
	 */
	private int liquidaESezV(String quadro) {
		int continua = 0;
		int nMaxMod = dich.maxModuliDaQuadro(quadro);
		int giorniPrincipale=0, giorniLavoro=0;

		for (int i=1; i<=nMaxMod; i++) {
			String numMod = Util.formNum(8,i);
			String tipologiaPrincipale = quadro + "071001" + numMod;
			String nGiorniPrincipale = quadro + "071002" + numMod;
			String percPrincipale = quadro + "071003" + numMod;
			String nGiorniLavoro = quadro + "072001" + numMod;
			String percLavoro = quadro + "072002" + numMod;
			
			// Controllo se ho giorni ma non ho la percentuale
			if (L(nGiorniPrincipale) != 0 && F(percPrincipale) == 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2886", nGiorniPrincipale, "","");
			
			// Controllo se ho la percentuale ma non ho giorni
			if (L(nGiorniPrincipale) == 0 && F(percPrincipale) != 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2887", percPrincipale, "","");
			
			// Controllo se ho giorni lav dip ma non ho la percentuale
			if (L(nGiorniLavoro) != 0 && F(percLavoro) == 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2886", nGiorniLavoro, "","");
			
			// Controllo se ho la percentuale lav dip ma non ho giorni
			if (L(nGiorniLavoro) == 0 && F(percLavoro) != 0)
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2887", percLavoro, "","");
			
			// Giorni o percentuale presenti ma manca la tipologia
			if (L(tipologiaPrincipale) == 0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
				continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "1016", tipologiaPrincipale, "","");
			
			// The day totals are summed across all modules and checked against 365 only after the
			// loop.
			giorniPrincipale += I(nGiorniPrincipale);
			giorniLavoro += I(nGiorniLavoro);
		}
	
		if (giorniPrincipale > 365)
			continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2846", quadro+"071002", "","");
		
		if (giorniLavoro > 365)
			continua = d.DIA(continua, codGravConferma, codFiscDichiarante, "2846", quadro+"072001", "","");
		
		// Each total above 365 is already flagged on its own row. Diagnostic 2956 covers only the
		// case where each stays within 365 but the sum exceeds it, for example 200 + 200 = 400.
		if (giorniPrincipale < 365 && giorniLavoro < 365 && giorniPrincipale + giorniLavoro > 365)
			continua = d.DIA(continua, 16, codFiscDichiarante, "2956", quadro, "","");
		
		return continua;
	}

	/**
	 * Metodo responsabile di controllare il quadro E, Sez. VI
	 */
	private int liquidaESezVI(String quadro) {
		int rc=0, indmod;
		int nMaxMod = dich.maxModuliDaQuadro(quadro);
		int[] contatore = new int[2];
		String col = quadro.equals("ED") ? "001" : "002";
		float comodo, galliera=0;
		
		for (indmod=1; indmod<=nMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			float importo = F(quadro + "082001" + modello);
			// The limit is strict: exactly 10000 is accepted.
			if (importo > 10000) {
				// Importo non ammesso se superiore al limite
				rc = d.DIA(rc, 16, codFiscDichiarante, "1027", quadro + "082001" + modello, importo, "");
			}
			
			int codice_onere = I(quadro + "083001" + modello);
			importo = F(quadro + "083002" + modello);
			// Codice onere inserito ma mancano Importi
			if (codice_onere != 0 && importo == 0.0f)
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2946", quadro + "083" + "   " + modello,"","");

			// Only code 2 amounts count toward the limit checked after the loop.
			if (codice_onere == 2) galliera += importo;
			
			// Importi inseriti ma mancano Codici onere
			if (codice_onere == 0 && importo != 0.0f)
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2947", quadro + "083" + "   " + modello,"","");
			
			// Se sono stati inseriti dati devo controllare poi che non vi siano più di un campo
			// per codice onere del tipo specifico
			if (codice_onere-1 >= 0) contatore[codice_onere-1]++;
			
			for (int i=0; i<contatore.length; i++) {
				// Index 0 (code 1) maps to 2827, and index 1 (code 2) maps to 2828.
				String diagn = Util.formNum(4, 2827+i);
				if (contatore[i] > 1) rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "","");
			}
		}

		// The code 2 total of section VI may reach 30% of PL016, rounded, with 1 of tolerance. For
		// example, 5000 gives 1500, so a galliera total of up to 1501 passes.
		comodo = Math.round(F("PL016" + col + "00000001") * 0.30);
		
		// In assistenza il controllo non viene eseguito
		if (!isAssistenza()) {
			if (galliera > comodo + 1)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2966", quadro, galliera, comodo);
		}
		
		return rc;
	}

}
