/*
 * Recomputes and checks the per-row IVAFE and IVIE columns of the RW form for this model, then
 * writes their totals. preliquidaComponente clears the computed columns 011, 013, 015 and 017 of
 * rows 1-5. controllaIVIE_IVAFE rebuilds them for one row and module and adds the results to two
 * instance totals. liquidaComponente reads those totals only after super.liquidaComponente
 * returns, so every per-row call must have run by then.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2014.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;

public class QuadroRW_PF extends QuadroRW {

	/**
	 * Running sum of column 015 (IVAFE due) over every row passed to controllaIVIE_IVAFE; written
	 * to row 006, column 001.
	 */
	long totale_IVAFE = 0;
	/**
	 * Running sum of column 017 (IVIE due), written to row 007, column 001.
	 */
	long totale_IVIE = 0;

	public QuadroRW_PF (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super (d, doc, quadroDaLiquidare);
	}

	protected void preliquidaComponente () {
		// Azzera le colonne calcolate delle righe 1-5
		for (int r = 1; r <= 5; r++) {
			// Three-character row code, the same width as the literal row codes "006" and "007"
			// used below.
			String riga = Util.formNum (3, r);
			doc.dich.eliminaQuadroRigaColonna (quadro, riga, "011");
			doc.dich.eliminaQuadroRigaColonna (quadro, riga, "013");
			doc.dich.eliminaQuadroRigaColonna (quadro, riga, "015");
			doc.dich.eliminaQuadroRigaColonna (quadro, riga, "017");
		}
	}

	protected boolean esisteVedereIstruzioni (String riga, String modulo) {
		// True only when column 002 of the row holds exactly 2.
		if (I (quadro + riga + "002" + modulo) == 2) return true;
		return false;
	}

	protected void controllaIVIE_IVAFE (String riga, String modulo) {

		double imposta = 0;
		long calcolato = 0;
		String codice = quadro + riga + "012" + modulo;
		// A row that fills any IVIE-only column and also any IVAFE-only column gets blocking
		// diagnostic 4390, reported on column 012.
		boolean IVIE = doc.esisteCampo (quadro + riga + "012" + modulo) || doc.esisteCampo (quadro + riga + "013" + modulo) || doc.esisteCampo (quadro + riga + "016" + modulo)|| doc.esisteCampo (quadro + riga + "017" + modulo);
		boolean IVAFE = doc.esisteCampo (quadro + riga + "010" + modulo) || doc.esisteCampo (quadro + riga + "011" + modulo) || doc.esisteCampo (quadro + riga + "015" + modulo);

		if (IVAFE && IVIE) DIA (d.getInf ().BLOCCANTE_NO_BP, "4390", codice, "", "");

		// IVAFE applies only when the type in column 003 is not 15-19; for those types calcolato
		// stays 0, so column 011 is written as 0.
		if (!Util.isInside (I (quadro + riga + "003" + modulo), "15,16,17,18,19")) {
			codice = quadro + riga + "010" + modulo;
			// Column 010 (days held) is expected unless column 002 is present.
			if (!doc.dich.esisteCampo (codice) && !doc.esisteCampo (quadro + riga + "002" + modulo)) DIA (d.getInf ().CONFERMA, "4391", codice, "", "");

			// IVAFE = ((PRODOTTO FINANZIARIO VALORE IN EURO * 0,15%)/365)X GIORNI DETENZIONE QUOTA
			imposta = 0;
			if (doc.esisteCampo (quadro + riga + "003" + modulo)) {
				// Type other than 1 pays 0.15% of column 008 (10000 gives 15.0); type 1 pays a
				// flat 34.2 only above 5000, otherwise 0.
				if (I (quadro + riga + "003" + modulo) != 1) imposta = D (quadro + riga + "008" + modulo) * 0.15 / 100.0;
				else if (L (quadro + riga + "008" + modulo) > 5000) imposta = 34.2;
			}
			// Scales by the percentage in column 005 and the days in column 010: tax 15, share 50,
			// 365 days gives 15*50/100*365/365 = 7.5, rounded to 8.
			calcolato = Math.round (imposta * D (quadro + riga + "005" + modulo) / 100.0 * D (quadro + riga + "010" + modulo) / 365.0);
		}
		codice = quadro + riga + "011" + modulo;
		inserisciCampo (codice, calcolato);
		controllaMoltiplicazione (codice, calcolato, d.getInf ().CONFERMA);

		// IVIE = ((VALORE IN EURO * 0,76% oppure 0,4%)/12)X NUMERO MESI DETENZIONE QUOTA
		calcolato = 0;
		// IVIE applies only to types 15 and 19, so types 16-18 end with 0 in both 011 and 013.
		if (Util.isInside (I (quadro + riga + "003" + modulo), "15,19")) {
			codice = quadro + riga + "012" + modulo;
			// Missing months in column 012 is blocking, except when column 001 equals 3.
			if (I (quadro + riga + "001" + modulo) != 3 && !doc.dich.esisteCampo (codice)) DIA (d.getInf ().BLOCCANTE_NO_BP, "4392", codice, "", "");
			if (I (quadro + riga + "003" + modulo) == 15) {
				imposta = D (quadro + riga + "008" + modulo) * 0.76 / 100.0;
				// For type 15 a base tax below 200 is dropped: value 20000 gives 152 and becomes
				// 0, while 30000 gives 228 and is kept.
				if (imposta < 200.0) imposta = 0;
			} else imposta = D (quadro + riga + "008" + modulo) * 0.4 / 100.0;
			// Scaled by share and months: 228 at 100% for 6 months gives 228*100/100*6/12 = 114.
			calcolato = Math.round (imposta * D (quadro + riga + "005" + modulo) / 100.0 * D (quadro + riga + "012" + modulo) / 12.0);
		}
		codice = quadro + riga + "013" + modulo;
		inserisciCampo (codice, calcolato);
		controllaMoltiplicazione (codice, calcolato, d.getInf ().CONFERMA);

		//... Colonna 14 non superiore alla somma delle colonne 11 e 13
		codice = quadro + riga + "014" + modulo;
		// Reads back the values just inserted in 011 and 013, so the limit uses the recomputed
		// amounts.
		calcolato = L (quadro + riga + "011" + modulo) + L (quadro + riga + "013" + modulo);
		if (L (codice) > calcolato) DIA (d.getInf ().CONFERMA, "4436", codice, S (codice), calcolato);

		// CALCOLO IVAFE 
		codice = quadro + riga + "015" + modulo;
		// Column 014 is deducted from IVAFE here and again from IVIE on column 017.
		calcolato = L (quadro + riga + "011" + modulo) - L (quadro + riga + "014" + modulo);
		if (calcolato < 0) calcolato = 0;
		inserisciCampo (codice, calcolato);
		controllaUguaglianza (codice, calcolato, d.getInf ().CONFERMA);

		//... IVIE
		codice = quadro + riga + "016" + modulo;
		// Column 016 may not exceed column 013 nor 600.
		calcolato = Math.min (L (quadro + riga + "013" + modulo), 600);
		if (L (codice) > calcolato) DIA (d.getInf ().CONFERMA, "1027", codice, S (codice), calcolato);

		codice = quadro + riga + "017" + modulo;
		// Example: 013=800, 014=100, 016=600 gives 100; a negative result is clamped to 0.
		calcolato = L (quadro + riga + "013" + modulo) - L (quadro + riga + "014" + modulo) - L (quadro + riga + "016" + modulo);
		if (calcolato < 0) calcolato = 0;
		inserisciCampo (codice, calcolato);
		controllaUguaglianza (codice, calcolato, d.getInf ().CONFERMA);

		totale_IVAFE += L (quadro + riga + "015" + modulo);
		totale_IVIE += L (quadro + riga + "017" + modulo);
	}

	protected void liquidaComponente() {
		// The parent liquidation runs first; the totals are read only after it returns.
		super.liquidaComponente ();

		// Riga 0600 - Totale IVAFE
		String riga = "006";
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo (codice, totale_IVAFE);
		controllaUguaglianza (codice, totale_IVAFE, d.getInf ().CONFERMA);

		// Net amount = col 001 - col 002 + col 003 - col 004, e.g. 500 - 100 + 0 - 50 = 350. It is
		// passed with the codes of columns 005 and 006 to SezioneImpostaDebitoCredito.
		long calcolato = L (quadro + riga + "001" + "00000001") - L (quadro + riga + "002" + "00000001") + L (quadro + riga + "003" + "00000001") - L (quadro + riga + "004" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito (d, doc, quadro, quadro + riga + "005" + "00000001", quadro + riga + "006" + "00000001", calcolato);
		sez.liquida ();

		// Riga 0700 - Totale IVIE
		riga = "007";
		codice = quadro + riga + "001" + "00000001";
		inserisciCampo (codice, totale_IVIE);
		controllaUguaglianza (codice, totale_IVIE, d.getInf ().CONFERMA);

		// Same net formula and liquidation for the IVIE total row 007.
		calcolato = L (quadro + riga + "001" + "00000001") - L (quadro + riga + "002" + "00000001") + L (quadro + riga + "003" + "00000001") - L (quadro + riga + "004" + "00000001");
		sez = new SezioneImpostaDebitoCredito (d, doc, quadro, quadro + riga + "005" + "00000001", quadro + riga + "006" + "00000001", calcolato);
		sez.liquida ();
	}

}
