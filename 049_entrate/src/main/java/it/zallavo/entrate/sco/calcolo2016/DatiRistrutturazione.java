/*
 * Computes the yearly instalment of a renovation expense read from a declaration document. The
 * constructor stores the document and the reference year, and liquida_Ristrutturazione builds
 * field keys from quadro, riga and mod, picks a 5- or 10-instalment option and returns the rounded
 * share.
 */
package it.zallavo.entrate.sco.calcolo2016;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiRistrutturazione {

	protected ContenutoDocumento documento;
	int anno_riferimento;		

	public DatiRistrutturazione(ContenutoDocumento documento, int anno_riferimento) {
		this.documento = documento;
		this.anno_riferimento = anno_riferimento;
	}

	public long liquida_Ristrutturazione(String quadro, String riga, String mod) {

		double rata_spettante = 0;			// determina l'importo della detrazione/deduzione rata

		// For quadro "RP" the instalment counts come from columns A08/B08, otherwise from B08/C08.
		double rateizzazione5 = documento.D(quadro.equals("RP") ? quadro + riga + "A08" + mod : quadro + riga + "B08" + mod);
		double rateizzazione10 = documento.D(quadro.equals("RP") ? quadro + riga + "B08" + mod : quadro + riga + "C08" + mod);

		double numRate = 0;
		double opzioneRateizzazione = 0;

		// A positive 5-instalment count wins; otherwise option 10 applies even when its count is
		// zero.
		if (rateizzazione5 > 0) {
			opzioneRateizzazione = 5;
			numRate = rateizzazione5;
		}
		else {
			opzioneRateizzazione = 10;
			numRate = rateizzazione10;
		}

		// determiniamo l'importo della spesa

		double importoSpesa = documento.D((quadro.equals("RP") ? "MP" : quadro) + riga + "009" + mod);		
		long rideterminazione = documento.L(quadro + riga + "007" + mod);

		if (rideterminazione == 0) 	// se e' zero dividiamo la quantita' per l'opzione di rateizzazione scelta
			rata_spettante = Math.round(importoSpesa/opzioneRateizzazione);

		else {								// altrimenti
			long anno = documento.L(quadro + riga + "001" + mod);
			// Example: reference year 2016, year 2012, 3 instalments gives N = 2; expense 1000
			// with rideterminazione 4 gives R = 250, S = 500, and with option 10 a share of 50.
			double N = anno_riferimento - anno - numRate + 1;
			double R = 0;
			R = importoSpesa / rideterminazione;
			double S = importoSpesa - (N * R);
			rata_spettante = S / opzioneRateizzazione;
			// S goes negative when N times R exceeds the expense, so the share is clamped to zero.
			if (rata_spettante < 0)
				rata_spettante = 0;
		}	
		return Math.round(rata_spettante);
	}
}
