/*
 * Works out a municipal surcharge on RL sporting-activity income and subtracts it from the amount
 * at RL024003. It reads RL and RV fields from the document, looks up the municipality's rates in
 * the addizionali_comunali_2020 resource, and computes the surcharge by brackets or a single rate.
 * It then applies the exemption threshold and returns the difference, floored at zero.
 * calcolaImpostaScaglioni does the bracket arithmetic.
 */
package it.zallavo.entrate.sco.modRPF2020.dati;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.sco.modRPF2020.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.pf2020.AliquoteBean;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAttivitaSportive implements Anagrafica, Costanti {

	ContenutoDocumento documento;
	DatiComuniIrpef qn;

	public DatiAttivitaSportive(ContenutoDocumento documento) {
		this.documento = documento;
		this.qn = new DatiComuniIrpef(documento, "RN");
	}

	public long calcRitenuteAddComATitoloAcconto() {
		String mod1 = MOD1;
		String codiceCatastale = documento.S(codiceComuneSaldo).trim();
		long cedolareSecca = qn.getTotaleFabbricatiCedolare();

		long imponibileAddizionali = documento.L("RV001001" + mod1);
		// B2 and B3 start at zero, so a blank municipality code returns 0, and a type other than 2
		// or 3 leaves the surcharge at zero.
		long B1, B2 = 0, B3 = 0, C1, C3;
		C1 = documento.L("RL021001" + mod1) + documento.L("RL021002" + mod1);
		C3 = documento.L("RL022001" + mod1);
		B1 = documento.L("RL024003" + mod1);

		if (codiceCatastale.length() != 0) {

			UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_2020");
			// The resource description for the code is split on asterisks into the fields that
			// AliquoteBean reads.
			AliquoteBean aliqBean = new AliquoteBean(codiceCatastale, tabCatastali.getDescrizione(codiceCatastale).split("\\*"));

			int tipologia = aliqBean.saldo_tipologia;
			double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			int soglia_esenzione = aliqBean.saldo_esenzione;
			String casi_particolari = aliqBean.saldo_casi_particolari;

			if (tipologia == 3) {

				B2 = calcolaImpostaScaglioni(C3, new double[] { 15000, 28000, 55000, 75000 },
						new double[] { aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4,
								aliquota_fascia5 });
			} else if (tipologia == 2) {
				// C3 times a percent rate, rounded: C3 of 20000 at 0.8 gives 160.
				B2 = Math.round(C3 * aliqBean.saldo_aliquota_unica / 100);
			}
			// soglia di esenzione
			if (casi_particolari.trim().length() == 0 || casi_particolari.trim().equals("Z1")) {
				// C1 is cut by 10000 and floored at zero before the threshold test; a C1 of 12000
				// gives 2000.
				long RedditoSpecie = C1 - 10000;
				if (RedditoSpecie < 0) {
					RedditoSpecie = 0;
				}
				if (RedditoSpecie <= soglia_esenzione) {
					// Both tests must pass to zero the surcharge: with a threshold of 10000, an RV
					// income of 8000 and a cedolare total of 1000 sum to 9000, so B2 becomes 0.
					if ((imponibileAddizionali + cedolareSecca) <= soglia_esenzione) {
						B2 = 0;
					}
				}
			}

			// A surcharge above the RL024003 amount yields 0, not a negative result.
			B3 = B1 - B2;
			if (B3 < 0)
				B3 = 0;
		}
		return B3;
	}

	/**
	 * Calcola l'imposta in caso di suddivisione imponibile in scaglioni
	 * 
	 * @param reddito_imponibile
	 * @param imponibili         soglie degli scaglioni
	 * @param aliquote
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote) {
		double calcolato = (double) 0;
		// Holds the cumulative tax at each threshold; the extra last slot is never filled.
		// aliquote needs one more entry than imponibili, which must be non-empty and ascending.
		double[] imposta = new double[imponibili.length + 1];

		for (int i = 0; i < imponibili.length; i++) {
			if (i > 0)
				imposta[i] = (imponibili[i] - imponibili[i - 1]) * aliquote[i] / 100 + imposta[i - 1];
			else
				imposta[i] = imponibili[i] * aliquote[i] / 100;
		}

		// reddito imponibile <= soglia primo imponibile
		if (reddito_imponibile <= imponibili[0]) {
			// An income exactly on the first threshold also lands here: 15000 at 0.5 percent gives
			// 75.
			calcolato = reddito_imponibile * aliquote[0] / 100;
		}
		// reddito imponibile> soglia ultimo imponibile
		else if (reddito_imponibile > imponibili[imponibili.length - 1]) {
			calcolato = imposta[imponibili.length - 1]
					+ (reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length] / 100;
		} else {
			// Finds the bracket above threshold i-1: with thresholds 15000 and 28000 and rates 0.5
			// and 0.6, an income of 20000 gives 75 plus 5000 at 0.6 percent, which is 105.
			for (int i = 1; i < imponibili.length; i++) {
				if (reddito_imponibile > imponibili[i - 1] && reddito_imponibile <= imponibili[i]) {
					calcolato = imposta[i - 1] + (reddito_imponibile - imponibili[i - 1]) * aliquote[i] / 100;
				}
			}
		}
		return Math.round(calcolato);
	}

}
