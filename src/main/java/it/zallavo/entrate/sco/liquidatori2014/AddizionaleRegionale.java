package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

/**
 * Liquidatore della addizionale regionale
 */

public class AddizionaleRegionale extends Riga {

	private long imponibile;// Reddito prima delle detrazioni in base alle
							// quali si calcola l'importo
	private double detrazioneBolzano; // Detrazione spettante per la provincia di Bolzano
	/**
	 * Region code taken from the province of residence; calcolaAddizionaleRegionale returns 0 for
	 * any code it does not list.
	 */
	private String regione; // Codice della regione

	private long addizionale_trattenuta; // Addizionale trattenuta dai sostituti
	// di imposta

	private long cedolare_secca; // Importo della cedolare secca

	private long imponibile_per_agevolazioni; //Per alcune regioni l'agevolazione si perde al superamento di una soglia di reddito

	int casiParticolari;
	
	String colonna;

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _addizionale_trattenuta, long _cedolare_Secca,int _casiParticolari, long _imponibile_per_agevolazioni) {
		this(d,doc,quadro,indriga,2,_imponibile,_provincia_residenza,_detrazioneBolzano,_addizionale_trattenuta,_cedolare_Secca,_casiParticolari,_imponibile_per_agevolazioni);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni) {
		this(d,doc,quadro,indriga,2,_imponibile,_provincia_residenza,_detrazioneBolzano,0,_cedolare_Secca, _casiParticolari, _imponibile_per_agevolazioni);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni) {
		this(d,doc,quadro,indriga,n_colonna,_imponibile,_provincia_residenza,_detrazioneBolzano,0,_cedolare_Secca, _casiParticolari, _imponibile_per_agevolazioni);
	}

	private AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _addizionale_trattenuta, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni) {

		super(d, doc, quadro, indriga);
		// Column padded to three digits to build the field key; the shorter constructors use
		// column 2.
		colonna = Util.formNum(3,n_colonna);
		imponibile = _imponibile;
		regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
		detrazioneBolzano = _detrazioneBolzano;
		addizionale_trattenuta = _addizionale_trattenuta;
		cedolare_secca = _cedolare_Secca;
		casiParticolari = _casiParticolari;
		imponibile_per_agevolazioni = _imponibile_per_agevolazioni;
	}

	/**
	 * Liquidazione del codice
	 */
	protected void liquidaComponente() {

		long calcolato = 0L;
		String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";

		calcolato = calcolaAddizionaleRegionale();
		if (quadro.equals("RL")) {
			// For quadro RL the stored value is the part withheld beyond the computed tax, never
			// below zero.
			calcolato = Math.max(0, addizionale_trattenuta - calcolato);
		}
		inserisciCampo(codice, calcolato);

		// Info : la differenza tra l'importo calcolato e quello
		// effettivamente inserito dall'utente puo' derivare da
		// un corretto arrotondamento dell'utente
		if (Math.abs(L(codice) - calcolato) > 1) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		// Blocco no BP se l'importo supera 0,0203 * imponibile
		if (!quadro.equals("RL")) {
			// 2.03% is the highest single rate applied below, so a value above this plus 1 gets
			// the blocking message.
			calcolato = Math.round(imponibile * 0.0203);
			// Se l'utente ha inserito un importo troppo grande
			if ((float)D(codice) > calcolato + 1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
		}

	}// Fine liquidaComponente

	/**
	 * Calcolo dell'addizionale regionale
	 * 
	 * @return l'importo dell'addizionale
	 */
	public long calcolaAddizionaleRegionale() {

		// Band limits shared by all regions taxed by bands; each rate array needs one more entry
		// than this, for income above 75000.
		double imponibili[] = { 15000, 28000, 55000, 75000 };

		double aliquote[] = {};

		long imposta = 0;

		// Aliquota unica dell'1,23%
		if (regione.equals("02") || regione.equals("15") || regione.equals("18") || regione.equals("20"))
			return imposta = Math.round(0.0123 * imponibile);

		// Aliquota unica dell'1,73%
		if (regione.equals("01") || regione.equals("08") || regione.equals("16"))
			return imposta = Math.round(0.0173 * imponibile);

		// Aliquota unica del 2,03%
		if (regione.equals("04") || regione.equals("05") || regione.equals("12"))
			return imposta = Math.round(0.0203 * imponibile);

		if (regione.equals("03")) {
			// Al di sopra di 70000 euro la detrazione si perde
			if (imponibile_per_agevolazioni + cedolare_secca > 70000)
				detrazioneBolzano = 0;
			// Fino a 15000 euro l'addizionale non e' dovuta
			if (imponibile_per_agevolazioni + cedolare_secca > 15000)
				imposta = Math.round(0.0123 * imponibile - detrazioneBolzano);

			if (imposta < 0)
				imposta = 0;
			return imposta;
		}

		// Aliquota unica determinata dalla fascia di reddito
		if (regione.equals("06")) {
			if (imponibile > 25000)
				return imposta = Math.round(0.0173 * imponibile);
			if (imponibile > 20000)
				return imposta = Math.round(0.0163 * imponibile);
			if (imponibile > 15000)
				return imposta = Math.round(0.0153 * imponibile);
			return imposta = Math.round(0.0143 * imponibile);
		}

		// Aliquota ridotta per redditi fino a 15000 euro
		if (regione.equals("07")) {
			if (imponibile > 15000)
				return imposta = Math.round(0.0123 * imponibile);
			else
				return imposta = Math.round(0.007 * imponibile);
		}

		if (regione.equals("09")) {
			// Riduzione per i redditi appena sopra la soglia di 28000 euro
			if (imponibile >= 28000.01 && imponibile <= 28142.46)
				return imposta = Math.round(0.0173 * imponibile - 0.9827 * (28142.46 - imponibile));
			if (imponibile > 28000)
				return imposta = Math.round(0.0173 * imponibile);
			else
				return imposta = Math.round(0.0123 * imponibile);
		}

		if (regione.equals("10")) {

			aliquote = new double[] { 1.23, 1.58, 1.73, 1.73, 1.73 };

			return calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
		}

		if (regione.equals("11")) {

			aliquote = new double[] { 1.23, 1.53, 1.70, 1.72, 1.73 };

			return calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
		}

		if (regione.equals("13")) {

			aliquote = new double[] { 1.69, 1.70, 1.71, 1.72, 1.73 };

			return calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
		}

		if (regione.equals("14")) {

			aliquote = new double[] { 1.33, 1.43, 1.71, 1.72, 1.73 };

			return calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
		}

		if (regione.equals("17")) {

			aliquote = new double[] { 1.42, 1.43, 1.68, 1.72, 1.73 };

			return calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
		}

		if (regione.equals("19")) {

			if (imponibile > 15000)
				return imposta = Math.round(0.0143 * imponibile);
			else
				return imposta = Math.round(0.0123 * imponibile);

		}

		if (regione.equals("21")) {

			// Aliquota agevolata per i casi particolari entro 45000 euro di reddito
			if (casiParticolari == 1 && imponibile_per_agevolazioni + cedolare_secca <= 45000)
				return imposta = Math.round(0.009 * imponibile);
			else
				return imposta = Math.round(0.0123 * imponibile);

		}

		return 0;
	}// fine calcolaAddizionaleRegionale

	// calcola l'imposta con aliquote a scaglioni progressivi
	private long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote) {

		double calcolato = 0;

		// imposta[i] holds the cumulative tax up to band limit i. Example for region 10: 15000 ×
		// 1.23% = 184.5, then plus 13000 × 1.58% = 389.9.
		double imposta[] = new double[imponibili.length + 1];

		for (int i = 0; i < imponibili.length; i++) {

			if (i > 0)
				imposta[i] = (imponibili[i] - imponibili[i - 1]) * aliquote[i] / 100 + imposta[i - 1];
			else
				imposta[i] = imponibili[i] * aliquote[i] / 100;
		}

		// The limits must be in ascending order; a value equal to a limit is taxed in the lower
		// band.
		if (reddito_imponibile <= imponibili[0])
			calcolato = reddito_imponibile * aliquote[0] / 100;
		else if (reddito_imponibile > imponibili[imponibili.length - 1])
			calcolato = imposta[imponibili.length - 1] + (reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length] / 100;
		else {
			for (int i = 1; i < imponibili.length; i++)
				if (reddito_imponibile > imponibili[i - 1] && reddito_imponibile <= imponibili[i]) {
					calcolato = imposta[i - 1] + (reddito_imponibile - imponibili[i - 1]) * aliquote[i] / 100;
				}
		}

		return Math.round(calcolato);
	}

}
