package it.zallavo.entrate.sco.calcolo2016;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * classe con metodi relativi al calcolo delle spettanze per interventi di recupero del patrimonio edilizio
 * 
 */

public class DatiRistrutturazione {
	protected ContenutoDocumento documento;
	int anno_riferimento;

	/**
	 * metodo costruttore per la classe
	 * 
	 * @param documento
	 * @param anno_riferimento
	 */
	public DatiRistrutturazione(ContenutoDocumento documento, int anno_riferimento) {
		this.documento = documento;
		this.anno_riferimento = anno_riferimento;
	}

	/**
	 * metodo per calcolare la rata relative alla ristrutturazione edilizia
	 * 
	 * @param quadro
	 * @param riga
	 * @param mod
	 * @return
	 */
	public long liquida_Ristrutturazione(String quadro, String riga, String mod) {
		// For RP the five-year count sits in A08 and the ten-year one in B08; other quadri use B08
		// and C08.
		double rateizzazione5 = documento
				.D(quadro.equals("RP") ? quadro + riga + "A08" + mod : quadro + riga + "B08" + mod);
		double rateizzazione10 = documento
				.D(quadro.equals("RP") ? quadro + riga + "B08" + mod : quadro + riga + "C08" + mod);
		double numRate = 0;
		double opzioneRateizzazione = 0;
		// Any positive five-year count chooses 5 instalments; otherwise 10 is used, even if its
		// count is 0.
		if (rateizzazione5 > 0) {
			opzioneRateizzazione = 5;
			numRate = rateizzazione5;
		} else {
			opzioneRateizzazione = 10;
			numRate = rateizzazione10;
		}

		double rataSpettante = 0;

		double importoSpesa = documento.D(quadro + riga + "009" + mod);

		long rideterminazione = documento.L(quadro + riga + "007" + mod);
		if (rideterminazione == 0) {
			// Rata spettante uguale all'importo della spesa diviso per il numero di rate (5 o 10)
			rataSpettante = Math.round(importoSpesa / opzioneRateizzazione);
		} else {
			long anno = documento.L(quadro + riga + "001" + mod);
			// N counts the instalments already used before the reference year: with year 2012,
			// reference 2016 and count 3 it is 2.
			double N = this.anno_riferimento - anno - numRate + 1;

			double R = 0;
			// The spending is split into as many equal parts as field 007 gives; the remainder
			// after N parts is then spread over 5 or 10.
			R = importoSpesa / rideterminazione;

			double S = importoSpesa - N * R;
			rataSpettante = S / opzioneRateizzazione;
			if (rataSpettante < 0) {
				rataSpettante = 0;
			}
		}

		return Math.round(rataSpettante);
	}

}
