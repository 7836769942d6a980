package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Classe di Liquidazione per la sezione Risparmio Energetico
 */
public class RisparmioEnergetico extends Sezione{
	
	private String tipoIntervento;
	private String anno;
	private String casiParticolari;
	private String ridetRate;
	private String rate;
	private String numeroRata;
	private String spesaTotale;
	private String importoRata;
	/**
	 * Running total passed in by the second constructor; nothing in this class reads it.
	 */
	private int totImportoRata;

	public RisparmioEnergetico(Trace trace, ContenutoDocumento doc, String quadro, long numModuli, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, numModuli, primaRiga, ultimaRiga);
	}
	
	/**
	 * Same as the other constructor, but also stores a total instance amount.
	 */
	public RisparmioEnergetico(Trace trace, ContenutoDocumento doc, String quadro, long numModuli, int primaRiga, int ultimaRiga, int totImporto) {
		super(trace, doc, quadro, numModuli, primaRiga, ultimaRiga);
		this.totImportoRata=totImporto;
	}

	@Override
	protected void liquidaComponente() {
		// Checks run before the calculation, so any diagnostics are raised before amounts are
		// summed.
		controllaRisparmioEnergetico();
		calcolaImportoRata();
	}

	public void controllaRisparmioEnergetico() {
		String mioModello = "";
		String miaRiga = "";

		// Scans every module and every row in the range, and handles only the quadro-row-module
		// keys present in the declaration.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich
						.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					controllaRiga(quadro, miaRiga, mioModello);
				}
			}
		}

	}

	private void controllaRiga(String quadro, String riga, String mod) {
		// Must run first: every check below reads the field keys this sets for the current row.
		impostaCampi(quadro, riga, mod);

		//DIA 16 se il Tipo di Intervento non è stato valorizzato
		if (L(tipoIntervento) == 0)
			DIA(16, "1016", tipoIntervento, "", "");
		//DIA 16 se l'anno di di Intervento non è stato valorizzato
		if (L(anno) == 0)
			DIA(16, "1016", anno, "", "");
		//DIA 16 se la rata non è stato valorizzato
		if (L(rate) == 0)
			DIA(16, "1016", rate, "", "");
		//DIA 16 se il numero di rata non è stato valorizzato
		if (L(numeroRata) == 0)
			DIA(16, "1016", numeroRata, "", "");
		//DIA di conferma se la Spesa Totale non è stata valorizzata
		if (L(spesaTotale) == 0)
			DIA(d.getInf().CONFERMA, "1016", spesaTotale, "", "");
		
		// The ceiling depends only on the intervention type: 1 gives 181818, 2 or 3 give 109091, 4
		// gives 54545, and any other value gives 0.
		int limiteSpesaTotale = calcolaLimite(tipoIntervento);
		//Controllo che il Limite non sia Superato
			//se  "Tipo intervento"= 1 e  "Spesa totale"> 181.818
		if (L(tipoIntervento) == 1 && L(spesaTotale) > limiteSpesaTotale)
			DIA(16, "1027", spesaTotale, "", "");
			//se "Tipo intervento" = 2 o 3 e  "Spesa totale"> 109.091
		if ((L(tipoIntervento) == 2 || L(tipoIntervento) == 3)
				&& L(spesaTotale) > limiteSpesaTotale)
			DIA(16, "1027", spesaTotale, "", "");
			//se "Tipo intervento" = 4 e  "Spesa totale"> 54.545
		if (L(tipoIntervento)==4 && L(spesaTotale) > limiteSpesaTotale)
			DIA(16, "1027", spesaTotale, "", "");
		//Controllo che per l'anno 2008 il numero di rate sia compreso i 3 e 10
		if (L(anno)==2008 && (L(rate) < 3 || L(rate) >10))
			DIA(d.getInf().CONFERMA, "1012", rate, "", "");
		//Controllo che per l'anno 2007 il numero di rate sia 3
		if (L(anno)==2007 && L(rate) != 3)
			DIA(d.getInf().CONFERMA, "1012", rate, "", "");
		//Controllo che per l'anno 2008 il numero di rata sia 1
		if (L(anno)==2008 && L(numeroRata)!=1)
			DIA(d.getInf().CONFERMA, "1012", numeroRata, "", "");
		//Controllo che per l'anno 2007 il numero di rata sia 2
		if (L(anno)==2007 && L(numeroRata)!=2)
			DIA(d.getInf().CONFERMA, "1012", numeroRata, "", "");
		//Controllo che il numero di rata non sia maggiore di quello indicato
		if (L(rate)<L(numeroRata))
			DIA(d.getInf().WARNING_CONTROLLI, "1012", rate, "", "");
	}

	private int calcolaLimite(String tipo) {
		// Reads the tipoIntervento field, not the tipo argument, so impostaCampi must already have
		// run for the row.
		if(L(tipoIntervento)==1)
			return 181818;
		else if(L(tipoIntervento)==2||L(tipoIntervento)==3)
			return 109091;
		else if(L(tipoIntervento)==4)
			return 54545;
		else
			return 0;
	}

	private void impostaCampi(String quadro, String riga, String mod) {
		// In RP the number of instalments is column 005, the instalment number is 006 and the
		// instalment amount is 008.
		if (quadro.equals("RP")) {
			tipoIntervento  = quadro + riga + ("001") + mod;
			anno 			= quadro + riga + ("002") + mod;
			casiParticolari = quadro + riga + ("003") + mod;
			ridetRate 		= quadro + riga + ("004") + mod;
			rate			= quadro + riga + ("005") + mod;
			numeroRata		= quadro + riga + ("006") + mod;
			spesaTotale		= quadro + riga + ("007") + mod;
			importoRata		= quadro + riga + ("008") + mod;
		} else {
			// Outside RP the number of instalments shares column 004 with ridetRate, the
			// instalment number is 005, and importoRata is left as it was.
			tipoIntervento = quadro + riga + ("001") + mod;
			anno = quadro + riga + ("002") + mod;
			casiParticolari = quadro + riga + ("003") + mod;
			ridetRate = quadro + riga + ("004") + mod;
			rate = quadro + riga + ("004") + mod;
			numeroRata		= quadro + riga + ("005") + mod;
			spesaTotale = quadro + riga + ("007") + mod;
		}

	}

	/**
	 * Calcola l'importo della rata per tutti i moduli inseriti
	 * @return l'importo totale delle rate, arrotondato
	 */
	public int calcolaImportoRata() {
		// Float accumulator across all rows; it is rounded to an int only once, at the end.
		float importo = 0;
		String mioModello = "";
		String miaRiga = "";
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich
						.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					importo += liquidaRiga(quadro, miaRiga, mioModello);
				}
			}
		}
		return (Math.round(importo));
	}

	private float liquidaRiga(String quadro, String miaRiga, String mioModello) {
		// Field keys and the ceiling are recomputed per row, because they depend on the row being
		// read.
		impostaCampi(quadro, miaRiga, mioModello);
		int limiteSpesaTotale = calcolaLimite(tipoIntervento);
		float mioImp = 0;
		// No instalments means no amount, which also avoids dividing by zero.
		if(L(rate) == 0){
			return 0;
		}
		else if( L(spesaTotale) > limiteSpesaTotale){
			mioImp = (float) limiteSpesaTotale / L(rate);
		}
		else{
			mioImp = (float) L(spesaTotale) / L(rate); 
		}
		return (mioImp);
	}

}
