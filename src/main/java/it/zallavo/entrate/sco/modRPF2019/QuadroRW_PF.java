/*
 * Liquidates the RW section for individual filers. Before the checks run, columns 11, 13, 15 and
 * 17 of rows 1–5 are removed from the declaration. Each row and module check then recomputes those
 * columns from columns 3, 5, 8, 10 and 12, compares the declared amounts against them, and adds
 * columns 15 and 17 into two running totals kept in instance fields. The final liquidation writes
 * those totals into column 1 of rows 6 and 7 and passes each row's balance to a
 * SezioneImpostaDebitoCredito.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW_PF extends QuadroRW {

	/**
	 * Running sum of column 15 over every row and module checked; written to row 6 column 1 by
	 * liquidaComponente.
	 */
	long totale_IVAFE;
	/**
	 * Running sum of column 17 over every row and module checked; written to row 7 column 1 by
	 * liquidaComponente.
	 */
	long totale_IVIE;

	public QuadroRW_PF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, quadroDaLiquidare, rc);
		totale_IVAFE = 0;
		totale_IVIE = 0;
	}

	@Override
	protected void preliquidaComponente() {
		// Only rows 1 to 5 are cleared, so the total rows 6 and 7 keep their declared values.
		for (int r = 1; r <= 5; r++) {
			String riga = Util.formNum(3, r);
			// elimino i campi relativi al calcolo delle imp dovute
			doc.dich.eliminaQuadroRigaColonna(quadro, riga, "011");
			doc.dich.eliminaQuadroRigaColonna(quadro, riga, "013");
			doc.dich.eliminaQuadroRigaColonna(quadro, riga, "015");
			doc.dich.eliminaQuadroRigaColonna(quadro, riga, "017");
		}
	}

	@Override
	protected boolean esisteVedereIstruzioni(String riga, String modulo) {
		// se è inserita una definizione fiscale che non consente di calcolare il valore
		// delle attività, deve essere barrato il campo Vedere istruzioni
		if (I(quadro + riga + "002" + modulo) == 2)
			return true;
		else
			return false;
	}

	@Override
	protected void controllaIVIE_IVAFE(String riga, String modulo) {
		double imposta = 0;
		long calcolato = 0;
		String codice = quadro + riga + "012" + modulo;

		// Field keys are section, row, column and module concatenated. The row counts as IVIE if
		// any of columns 12, 13, 16 or 17 exists, and as IVAFE if any of columns 10, 11 or 15
		// exists.
		boolean IVIE = doc.esisteCampo(quadro + riga + "012" + modulo)
				|| doc.esisteCampo(quadro + riga + "013" + modulo) || doc.esisteCampo(quadro + riga + "016" + modulo)
				|| doc.esisteCampo(quadro + riga + "017" + modulo);

		boolean IVAFE = doc.esisteCampo(quadro + riga + "010" + modulo)
				|| doc.esisteCampo(quadro + riga + "011" + modulo) || doc.esisteCampo(quadro + riga + "015" + modulo);

		boolean noMonitoraggio = doc.esisteCampo(quadro + riga + "009" + modulo)
				|| IVIE || IVAFE
				|| doc.esisteCampo(quadro + riga + "014" + modulo) || doc.esisteCampo(quadro + riga + "019" + modulo);

		// Column 20 must stand alone: if it is present together with any of columns 9 to 17 or 19,
		// message 4581 is raised.
		codice = quadro + riga + "020" + modulo;
		if (doc.esisteCampo(codice) && noMonitoraggio)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4581", codice, "", "");

		// Filling both groups in one row raises 4582, reported on column 20.
		if (IVAFE && IVIE)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4582", codice, "", "");

		// All recomputation, and both running totals, are skipped for a row whose column 20 is
		// present.
		if (!doc.esisteCampo(codice)) {
			// se in colonna 3 si sceglie 15,16,17,18,19 l'imposta della colonna 11
			// non viene calcolata
			if (!Util.isInside(I(quadro + riga + "003" + modulo), "15,16,17,18,19")) {
				codice = quadro + riga + "010" + modulo;
				// controllo se esiste una definizione fiscale regime fiscale speciale
				if (!doc.dich.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "002" + modulo))
					DIA(d.getInf().CONFERMA, "4583", codice, "", "");
				imposta = 0;

				// Column 3 equal to 1 gives a flat 34.20, but only when column 8 exceeds 5000,
				// otherwise zero. Any other code gives 0.2% of column 8, so 10000 gives 20.
				if (doc.esisteCampo(quadro + riga + "003" + modulo)) {
					if (I(quadro + riga + "003" + modulo) != 1)
						imposta = 0.2 * D(quadro + riga + "008" + modulo) / 100;
					else if (L(quadro + riga + "008" + modulo) > 5000)
						imposta = 34.20d;
				}

				// Scaled by column 5 as a percentage and by column 10 as days out of 365: 20 ×
				// 50/100 × 73/365 = 2.
				calcolato = Math.round(imposta * D(quadro + riga + "005" + modulo) / 100 * D(quadro + riga + "010" + modulo) / 365);
			}
			// When column 3 is one of 15 to 19, calcolato is still 0 here, so column 11 is written
			// as zero.
			codice = quadro + riga + "011" + modulo;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			// Reset so that column 13 is written as zero unless column 3 is 15 or 19.
			calcolato = 0;
			if (Util.isInside(I(quadro + riga + "003" + modulo), "15,19")) {
				codice = quadro + riga + "012" + modulo;
				// controllo se esiste una definizione fiscale regime fiscale di esonero
				if (I(quadro + riga + "001" + modulo) != 3) {
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4584", codice, "", "");
				}
				// Code 15 takes 0.76% of column 8 and drops it to zero below 200 (20000 gives 152,
				// then 0; 50000 gives 380). Code 19 takes 0.4%.
				if (I(quadro + riga + "003" + modulo) == 15) {
					imposta = 0.76*D(quadro + riga + "008" + modulo)/100;  
					if (imposta < 200)
						imposta=0;
				} else
					imposta = 0.4*D(quadro + riga + "008" + modulo)/100;
					
				// Column 12 acts as months out of 12: 380 × 100/100 × 6/12 = 190.
				calcolato = Math.round(imposta * D(quadro + riga + "005" + modulo) / 100 * D(quadro + riga + "012" + modulo)/12);
			}
			codice = quadro + riga + "013" + modulo;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

			codice = quadro + riga + "014" + modulo;
			// Column 14 is only checked, not rewritten: message 4585 is raised when it exceeds
			// column 11 plus column 13.
			calcolato = L(quadro + riga + "011" + modulo) + L(quadro + riga + "013" + modulo);
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4585", codice, S(codice), calcolato);

			codice = quadro + riga + "015" + modulo;
			// Column 15 is column 11 less column 14, floored at zero, so 50 − 80 gives 0.
			calcolato = L(quadro + riga + "011" + modulo) - L(quadro + riga + "014" + modulo);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

			codice = quadro + riga + "016" + modulo;
			// The declared column 16 may not exceed column 13, capped at 600.
			calcolato = Math.min(L(quadro + riga + "013" + modulo), 600);
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);

			codice = quadro + riga + "017" + modulo;
			// Floored at zero, for example 800 − 100 − 600 = 100.
			calcolato = L(quadro + riga + "013" + modulo) - L(quadro + riga + "014" + modulo)
					- L(quadro + riga + "016" + modulo);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

			// The totals read back the fields just written, so they add the floored values.
			this.totale_IVAFE += L(quadro + riga + "015" + modulo);
			this.totale_IVIE += L(quadro + riga + "017" + modulo);
		}
	}

	@Override
	protected void liquidaComponente() {
		// The totals are written only after the inherited liquidation has run.
		super.liquidaComponente();

		// rigo 6: totale IVAFE, rigo 7: totale IVIE

		String riga = "006";
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, this.totale_IVAFE);
		controllaUguaglianza(codice, this.totale_IVAFE, d.getInf().CONFERMA);

		// Row balance is column 1 − 2 + 3 − 4, for example 300 − 100 + 0 − 50 = 150. It is handed
		// over together with the keys of columns 5 and 6 of the same row.
		long calcolato = L(quadro + riga + "001" + "00000001") 
				- L(quadro + riga + "002" + "00000001")
				+ L(quadro + riga + "003" + "00000001") 
				- L(quadro + riga + "004" + "00000001"); 
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "005" + "00000001", quadro + riga + "006" + "00000001", calcolato);
		sez.liquida();

		// Row 7 repeats the same steps for the IVIE total.
		riga = "007";
		codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, this.totale_IVIE);
		controllaUguaglianza(codice, this.totale_IVIE, d.getInf().CONFERMA);

		calcolato = L(quadro + riga + "001" + "00000001") 
				- L(quadro + riga + "002" + "00000001") 
				+ L(quadro + riga + "003" + "00000001") 
				- L(quadro + riga + "004" + "00000001"); 
		sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "005" + "00000001", quadro + riga + "006" + "00000001", calcolato);
		sez.liquida();

	}

}
