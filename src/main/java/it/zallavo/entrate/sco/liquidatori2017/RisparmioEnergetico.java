/*
 * Checks and settles the rows of an energy-saving section for each module from 1 to getNumMaxMod()
 * and each row from primaRiga to ultimaRiga, visiting only rows that exist in doc.dich.
 * liquidaComponente runs the checks first, then sums the per-row amount. Both passes go through
 * impostaCampi, which rewrites the five shared field-code strings for the current row, so every
 * per-row method must call it before reading those fields.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlla e liquida la sezione RISPARMIO ENERGETICO
 */
public class RisparmioEnergetico extends Sezione {
	
	/**
	 * Field codes of the row being processed, built as quadro + row + column + module and
	 * overwritten on every row.
	 */
	private String tipoIntervento;
	private String anno;
	private String rate;
	private String numeroRata;
	private String spesaTotale;
	
	public RisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, long maxModuli, 
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, maxModuli, primaRiga, ultimaRiga);
	}
	
	public RisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, long maxModuli, 
			int primaRiga, int ultimaRiga, int totImportoRata) {
		super(d, doc, quadro, maxModuli, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void liquidaComponente() {
		controllaRisparmioEnergetico();
		calcolaImportoRata();
	}
	
	/**
	 * Controlla la sezione RISPARMIO ENERGETICO
	 */
	public void controllaRisparmioEnergetico() {
		
		String mioModello = "";
		String miaRiga = "";
		
		// Modules are formatted with width 8 and rows with width 3, the same layout
		// calcolaImportoRata uses, so both passes visit the same rows.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					controllaRiga(quadro, miaRiga, mioModello);
				}
			}
		}
	}
	
	
	private void controllaRiga(String quadro, String riga, String mod) {
		
		impostaCampi(quadro, riga, mod);
		
		// Each empty field is reported with code 1016; only spesaTotale uses the CONFERMA level
		// instead of 16.
		if (L(tipoIntervento) == 0)	DIA(16, "1016", tipoIntervento, "", "");
		if (L(anno) == 0)			DIA(16, "1016", anno, "", "");
		if (L(rate) == 0)			DIA(16, "1016", rate, "", "");
		if (L(numeroRata) == 0)		DIA(16, "1016", numeroRata, "", "");
		if (L(spesaTotale) == 0)	DIA(d.getInf().CONFERMA, "1016", spesaTotale, "", "");
		
		// Tipo 1, tipo 2 or 3, and tipo 4 give limits of 181818, 109091 and 54545; any other tipo
		// gives 0, and none of the 1027 checks below fires for it.
		int limiteSpesaTotale = calcolaLimite(tipoIntervento);
		
		if (L(tipoIntervento) == 1) {
			if ( L(spesaTotale) > limiteSpesaTotale) {
				DIA(16, "1027", spesaTotale, "", "");
			}
		}
		if (L(tipoIntervento) == 2 || L(tipoIntervento) == 3) {
			if ( L(spesaTotale) > limiteSpesaTotale) {
				DIA(16, "1027", spesaTotale, "", "");
			}
		}
		if (L(tipoIntervento) == 4) {
			if (L(spesaTotale) > limiteSpesaTotale) {
				DIA(16, "1027", spesaTotale, "", "");
			}
		}
		// For 2008, rate must lie in 3..10 and numeroRata must be 1; for 2007, rate must be 3 and
		// numeroRata 2; other years skip these checks, though a rate below numeroRata always
		// warns.
		if (L(anno) == 2008 && (L(rate) < 3 || L(rate) > 10)) {
			DIA(d.getInf().CONFERMA, "1012", rate, "", "");
		}
		if (L(anno) == 2007 && L(rate) != 3) {
			DIA(d.getInf().CONFERMA, "1012", rate, "", "");
		}
		if (L(anno) == 2008 && L(numeroRata) != 1) {
			DIA(d.getInf().CONFERMA, "1012", numeroRata, "", "");
		}
		if (L(anno) == 2007 && L(numeroRata) != 2) {
			DIA(d.getInf().CONFERMA, "1012", numeroRata, "", "");
		}
		if (L(rate) < L(numeroRata)) {
			DIA(d.getInf().WARNING_CONTROLLI, "1012", rate, "", "");
		}
	}
	
	
	/**
	 * Determina il limite di spesa totale per tipo intervento
	 * @param tipoIntervento2
	 * @return limiteSpesaTotale
	 */
	private int calcolaLimite(String tipoIntervento2) {
		// Reads the tipoIntervento field rather than the parameter, so impostaCampi must already
		// have run for the row.
		if (L(tipoIntervento) == 1) {
			return 181818;
		} 
		if (L(tipoIntervento) == 2  || L(tipoIntervento) == 3) {
			return 109091;
		}
		if (L(tipoIntervento) == 4) {
			return 54545;
		}
		return 0;
	}
	
	
	private void impostaCampi(String quadro, String riga, String mod) {
		
		// Quadro RP keeps rate and numeroRata in columns 005 and 006; any other quadro uses 004
		// and 005.
		if (quadro.equals("RP")) {
			tipoIntervento 	= quadro + riga + "001" + mod;
			anno 			= quadro + riga + "002" + mod;
			rate 			= quadro + riga + "005" + mod;
			numeroRata 		= quadro + riga + "006" + mod;
			spesaTotale 	= quadro + riga + "007" + mod;
		} else {
			tipoIntervento 	= quadro + riga + "001" + mod;
			anno 			= quadro + riga + "002" + mod;
			rate 			= quadro + riga + "004" + mod;
			numeroRata 		= quadro + riga + "005" + mod;
			spesaTotale 	= quadro + riga + "007" + mod;
		}
	}


	public int calcolaImportoRata() {
		
		double importo = 0;
		String mioModello = "";
		String miaRiga = "";
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					importo += liquidaRiga(quadro, miaRiga, mioModello);
				}
			}
		}
		// Rounding happens once on the summed total: three rows of 0.4 give 1.2 and return 1,
		// where per-row rounding would give 0.
		return (int) Math.round(importo);
	}
	
	private double liquidaRiga(String quadro, String miaRiga, String mioModello) {
			
		impostaCampi(quadro, miaRiga, mioModello);
		int limiteSpesaTotale = calcolaLimite(tipoIntervento);
		
		double importoRata = 0;
		
		// A zero rate returns 0 before the division is reached.
		if (L(rate) == 0) return 0; 
		
		// Spending above the limit is capped at it: a limit of 181818 over a rate of 10 gives
		// 18181.8 for the row.
		importoRata = ((L(spesaTotale) > limiteSpesaTotale) ? limiteSpesaTotale : D(spesaTotale)) / (double) L(rate);
		return importoRata;
	}


}
