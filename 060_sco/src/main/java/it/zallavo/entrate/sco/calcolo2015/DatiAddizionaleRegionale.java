/*
 * Computes a regional surcharge on a taxable amount, choosing the rule from the region code that
 * the constructor looks up once from the province of residence. calcolaAddizionaleRegionale
 * matches that code against fixed lists. Some codes apply one flat rate, some pick a single rate
 * by threshold, and five codes pass their own rate arrays with shared brackets to
 * calcolaImpostaScaglioni for a marginal calculation. Codes "03" and "21" test
 * imponibile_per_agevolazioni plus cedolare_secca against their limits, and any unlisted code
 * yields 0.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.bdf.common.ComuniProvincia;

public class DatiAddizionaleRegionale {

	private long imponibile;
	/**
	 * Subtracted from the tax in the "03" branch, which sets it to 0 when the threshold sum
	 * exceeds 70000; that zero stays for later calls on the same instance.
	 */
	private double detrazioneBolzano;
	private String regione;
	private long cedolare_secca;
	/**
	 * Added to cedolare_secca to form the income tested against the "03" and "21" thresholds,
	 * while the rate itself is applied to imponibile.
	 */
	private long imponibile_per_agevolazioni;
	int casiParticolari;
	
	/**
	 * @param _imponibile
	 * @param _provincia_residenza
	 * @param _detrazioneBolzano
	 * @param _cedolare_Secca
	 * @param _casiParticolari
	 * @param _imponibile_per_agevolazioni
	 */
	public DatiAddizionaleRegionale(long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni){
		
		imponibile = _imponibile;
		regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
		detrazioneBolzano = _detrazioneBolzano;
		cedolare_secca = _cedolare_Secca;
		casiParticolari = _casiParticolari;
		imponibile_per_agevolazioni = _imponibile_per_agevolazioni;
		
	}

	/**
	 * Calcolo imposta per addizionale regionale diviso in scaglioni di reddito.
	 * 
	 * @param reddito_imponibile
	 *            reddito
	 * @param scaglioni
	 *            scaglioni di reddito
	 * @param aliquote
	 *            aliquote corrispondenti ai rispettivi {@code scaglioni} di reddito
	 * @return addizionale regionale all'IRPEF
	 */
	private long calcolaImpostaScaglioni(long reddito_imponibile, double[] scaglioni, double[] aliquote) {
		double calcolato = 0;
		// Holds the cumulative tax at the top of each bracket. With brackets 15000, 28000, 55000,
		// 75000 and rates 1.23, 1.58, 1.73, 1.73 it holds 184.5, 389.9, 857.0, 1203.0. aliquote
		// needs one entry more than scaglioni, for the rate above the top bracket.
		double[] scaglioniImposta = new double[scaglioni.length + 1];
		for (int i = 0; i < scaglioni.length; i++) {
			if (i > 0) {
				scaglioniImposta[i] = (scaglioni[i] - scaglioni[i - 1]) * aliquote[i] / 100 + scaglioniImposta[i - 1];
			} else {
				scaglioniImposta[i] = scaglioni[i] * aliquote[i] / 100;
			}
		}
		if (reddito_imponibile <= scaglioni[0]) {
			calcolato = (reddito_imponibile) * aliquote[0] / 100;
		} else if (reddito_imponibile > (scaglioni[scaglioni.length - 1])) {
			// Above the top bracket, e.g. 80000: 1203.0 + 5000 × 1.73% = 1289.5, rounded to 1290.
			calcolato = scaglioniImposta[scaglioni.length - 1] + (reddito_imponibile - scaglioni[scaglioni.length - 1]) * aliquote[scaglioni.length] / 100;
		} else {
			// Finds the bracket holding the amount and adds its marginal share to the cumulative
			// tax below. For 20000 that is 184.5 + 5000 × 1.58% = 263.5, rounded to 264.
			for (int i = 1; i < scaglioni.length; i++) {
				if (reddito_imponibile > scaglioni[i - 1] && reddito_imponibile <= scaglioni[i]) {
					calcolato = scaglioniImposta[i - 1] + (reddito_imponibile - scaglioni[i - 1]) * aliquote[i] / 100;
				}
			}
		}
		return Math.round(calcolato);
	}
	
	/**
	 * Calcolo addizionale regionale
	 * <p>
	 * L'aliquota dipende dalla regione della provincia di residenza
	 * 
	 * @return addizionale regionale
	 */
	public long calcolaAddizionaleRegionale() {
	
		double[] scaglioni = { 15000, 28000, 55000, 75000 };
		double[] aliquote = {};
		
		long imposta = 0;
		
		if ((regione.equals("02") || regione.equals("15") || regione.equals("18") || regione.equals("20"))) {
			imposta = Math.round(0.0123 * imponibile);
			return imposta;
			
		} else if (regione.equals("01") || regione.equals("08") || regione.equals("16")) {
			imposta = Math.round(0.0173 * imponibile);
			return imposta;
			
		} else if (regione.equals("04") || regione.equals("05") || regione.equals("12")) {
			imposta = Math.round(0.0203 * imponibile);
			return imposta;
			
		} else if (regione.equals("03")) {

			if ((imponibile_per_agevolazioni + cedolare_secca) > 70000) {
				detrazioneBolzano = 0;
			}
			// At 15000 or less the tax stays 0. Above it, imponibile 20000 with a deduction of 100
			// gives round(246 − 100) = 146, and a deduction larger than the tax is clamped to 0.
			if ((imponibile_per_agevolazioni + cedolare_secca) > 15000)
				imposta = Math.round((0.0123 * imponibile) - detrazioneBolzano);
			if (imposta < 0)
				imposta = 0;
			
			return imposta;
			
		} else if (regione.equals("06")) {
			// The threshold only selects the rate, which then applies to the whole amount, so
			// 25001 gives 433 while 25000 gives round(407.5) = 408.
			if (imponibile > 25000) {
				imposta = Math.round(0.0173 * imponibile);
				return imposta;
			} else {
				if (imponibile > 20000) {
					imposta = Math.round(0.0163 * imponibile);
					return imposta;
				} else {
					if (imponibile > 15000) {
						imposta = Math.round(0.0153 * imponibile);
						return imposta;
					} else {
						imposta = Math.round(0.0143 * imponibile);
						return imposta;
					}
				}
			}
		} else if (regione.equals("07")) {
			if (imponibile > 15000) {
				imposta = Math.round(0.0123 * imponibile);
				return imposta;
			} else {
				imposta = Math.round(0.0070 * imponibile);
				return imposta;
			}
			
		} else if (regione.equals("09")) {
			// Because imponibile is a long, this window covers 28001 to 28142. The subtracted term
			// shrinks to zero across it, so 28001 yields 345, just above the 344 of 28000, and
			// 28142 yields 486.
			if (imponibile >= 28000.01 && imponibile <= 28142.46) {
				imposta = Math.round(0.0173 * imponibile - 0.9827 * (28142.46 - imponibile));
			} else if (imponibile > 28000) {
				imposta = Math.round(0.0173 * imponibile);
			} else {
				imposta = Math.round(0.0123 * imponibile);
			}
			return imposta;
			
		} else if (regione.equals("10")) {
			// - REDDITO - progressiva
			aliquote = new double[] { 1.23, 1.58, 1.73, 1.73, 1.73 };
			imposta = calcolaImpostaScaglioni(imponibile, scaglioni, aliquote);
			return imposta;
			
		} else if (regione.equals("11")) {
			// - REDDITO - progressiva
			aliquote = new double[] { 1.23, 1.53, 1.70, 1.72, 1.73 };
			imposta = calcolaImpostaScaglioni(imponibile, scaglioni, aliquote);
			return imposta;
			
		} else if (regione.equals("13")) {
			// - REDDITO - progressiva
			aliquote = new double[] { 1.69, 1.70, 1.71, 1.72, 1.73 };
			imposta = calcolaImpostaScaglioni(imponibile, scaglioni, aliquote);
			return imposta;
			
		} else if (regione.equals("14")) {
			// - REDDITO - progressiva
			aliquote = new double[] { 1.33, 1.43, 1.71, 1.72, 1.73 };
			imposta = calcolaImpostaScaglioni(imponibile, scaglioni, aliquote);
			return imposta;
			
		} else if (regione.equals("17")) {
			// - REDDITO - progressiva
			aliquote = new double[] { 1.42, 1.43, 1.68, 1.72, 1.73 };
			imposta = calcolaImpostaScaglioni(imponibile, scaglioni, aliquote);
			return imposta;
			
		} else if (regione.equals("19")) {
			if (imponibile > 15000) {
			imposta = Math.round(0.0143 * imponibile);
			return imposta;
			} else {
				imposta = Math.round(0.0123 * imponibile);
				return imposta;
			}


		} else if (regione.equals("21")) {
			if (casiParticolari == 1 && (imponibile_per_agevolazioni + cedolare_secca) <= 45000) {
				// casi particolari, confermare la regola <= 45000 o < 45000???
				imposta = Math.round(0.0090 * imponibile);
				return imposta;
			} else {
				imposta = Math.round(0.0123 * imponibile);
				return imposta;
			}
		} else {
			// Any code not listed above gets no surcharge.
			return 0;
		}
	}
}
