package it.zallavo.entrate.sco.calcolo2016;

import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * classe con alcuni metodi di utilita' per il calcolo delle spettanze relative ad es a redditi di lavoro dipendente presenti in piu' sezioni, periodi
 * di lavoro, campo della dichiarazione
 * 
 */

public class DatiLavoroDipAssimilati implements RedditiLavoro {

	/**
	 * All figures are read from this document through keys built as quadro code, three-digit row,
	 * three-character field and eight-digit module number.
	 */
	private ContenutoDocumento documento;

	public DatiLavoroDipAssimilati(ContenutoDocumento documento) {
		this.documento = documento;
	}

	/**
	 * metodo per calcolare il totale dei redditi di qualunque tipo per una sezione I
	 * 
	 * @param quadroC ad es 03, 02 ecc
	 * @return il totale
	 */

	public long calcTotaleRedditiSezI(String quadroC) {
		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int indriga = 1; indriga <= 3; indriga++) {
				// Field 003 of rows 1 to 3 in every module is summed whatever its income type;
				// with no modules the result is 0.
				retValue += documento.L(quadroC + Util.formNum(3, indriga) + "003" + Util.formNum(8, indmod));
			}
		}

		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi da pensione di una sezione I
	 * 
	 * @param quadroC
	 * @return
	 */
	public long calcTotaleRedditiPensioni(String quadroC) {
		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				// Field 001 holds the income type of the row; only type 1 is counted here.
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito == 1) {
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				}
			}
		}

		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi Lsu di una sezione I
	 * 
	 * @param quadroC
	 * @return
	 */
	public long calcTotaleRedditiLsu(String quadroC) {
		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				// Only rows whose type is 3 are added, so rows of other types never reach the Lsu
				// total.
				if (tipoReddito == 3) {
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				}
			}
		}

		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi di qualunque tiopo per una sezione II
	 * 
	 * @param quadroC
	 * @param primaRiga
	 * @param ultimaRiga
	 * @return
	 */

	public long calcTotaleRedditiSezII(String quadroC, int primaRiga, int ultimaRiga) {
		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				// Section II reads field 002 over the caller's row range; if primaRiga is greater
				// than ultimaRiga nothing is added.
				retValue += documento.L(quadroC + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod));
			}
		}
		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi da frontaliere abbattuto di 7500 euro
	 * 
	 * @param quadroC
	 * @return
	 */
	public long calcTotaleRedditiFrontalieri(String quadroC) {

		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String quadroRiga = quadroC + Util.formNum(3, indriga);

				if (documento.L(quadroRiga + "001" + modello) == 4) {// Frontalieri
					retValue += documento.L(quadroRiga + "003" + modello);
				}
			}
		}
		// The 7500 is taken off the total across all modules, not per row: 9000 in one module and
		// 1000 in another give 2500.
		retValue -= 7500;
		// Below 7500 the result is floored at 0, so it can never be negative.
		if (retValue < 0) {
			retValue = 0;
		}

		return retValue;

	}

	/**
	 * metodo per calcolare la spettanza dei redditi di lavoro campione di uno specifico quadroC es 03
	 * 
	 * @param quadroC
	 * @return
	 */

	public long calcTotaleRedditiLavoroCampione(String quadroC) {
		long redditiLavoro = calcTotaleLavoroCampione(quadroC);
		// The exemption share depends on both work and pension sample totals, so it is computed
		// from the total just read.
		long quotaEsenzioneLavoro = calcQuotaEsenzioneLavoroCampione(quadroC, redditiLavoro);
		redditiLavoro = redditiLavoro - quotaEsenzioneLavoro;

		if (redditiLavoro < 0) {
			redditiLavoro = 0;
		}

		return redditiLavoro;
	}

	/**
	 * metodo per calcolare la spettanza dei redditi da pensione campione di uno specifico quadroC es 03
	 * 
	 * @param quadroC
	 * @return
	 */

	public long calcTotaleRedditiPensioneCampione(String quadroC) {

		long redditiPensione = calcTotalePensioneCampione(quadroC);
		// The pension exemption is whatever remains of 6700 after the work share: with work 3000
		// and pension 7000 the work share is 2010 and the pension share 4690.
		long quotaEsenzionePensione = 6700 - calcQuotaEsenzioneLavoroCampione(quadroC);
		redditiPensione = redditiPensione - quotaEsenzionePensione;

		if (redditiPensione < 0) {
			redditiPensione = 0;
		}

		return redditiPensione;
	}

	/**
	 * metodo per verificare che ci siano redditi da frontaliere
	 * 
	 * @param quadroC
	 * @return
	 */
	public boolean presenzaFrontalieri(String quadroC) {

		// Returns on the first type 4 row found; the remaining rows and modules are not read.
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 4) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * private method to calculate the total spettanza for lavoro campione
	 * 
	 * @param quadroC
	 * @return
	 */
	private long calcTotaleLavoroCampione(String quadroC) {

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long redditiLavoro = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String quadroRiga = quadroC + Util.formNum(3, indriga);

				// Type 5 rows are the work sample income.
				if (documento.I(quadroRiga + "001" + modello) == 5) {// campione
					redditiLavoro += documento.L(quadroRiga + "003" + modello);
				}
			}
		}
		return redditiLavoro;
	}

	/**
	 * private method per calcolare il totale delle pensioni campione
	 * 
	 * @param quadroC
	 * @return
	 */

	private long calcTotalePensioneCampione(String quadroC) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long redditiPensione = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String quadroRiga = quadroC + Util.formNum(3, indriga);

				// Type 6 rows are the pension sample income.
				if (documento.I(quadroRiga + "001" + modello) == 6) {// campione
					redditiPensione += documento.L(quadroRiga + "003" + modello);
				}
			}
		}
		return redditiPensione;
	}

	/**
	 * private method che permette di calcolare la quota esenzione da sottrarre al totale dei redditi di lavoro campione in un quadroC quando e' dato
	 * il totale redditi di lavoro campione
	 * 
	 * @param quadroC
	 * @param redditiLavoroCampione
	 * @return
	 */
	private long calcQuotaEsenzioneLavoroCampione(String quadroC, long redditiLavoroCampione) {
		long redditiPensione = calcTotalePensioneCampione(quadroC);
		// When both sample totals are 0 this divides 0.0 by 0.0, giving NaN, and Math.round of NaN
		// is 0, so no exemption is taken.
		double percEsenzioneLavoro = (double) redditiLavoroCampione / (redditiLavoroCampione + redditiPensione);

		// The 6700 exemption is split in proportion to work income: 4000 work and 4000 pension
		// give 3350.
		return Math.round(percEsenzioneLavoro * 6700);

	}

	/**
	 * private method che permette di calcolare la quota esenzione campione da sottrarre al totale dei redditi di lavoro campione in un quadroC
	 * 
	 * @param quadroC
	 * @return
	 */
	private long calcQuotaEsenzioneLavoroCampione(String quadroC) {
		return calcQuotaEsenzioneLavoroCampione(quadroC, calcTotaleLavoroCampione(quadroC));
	}

	/**
	 * metodo per calcolare la somma dei redditi esenti
	 * 
	 * @param quadroC
	 * @return
	 */
	public long calcTotaleRedditoEsente(String quadroC) {
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Only row 14, field 004 is read, once per module.
			retValue += documento.L(quadroC + Util.formNum(3, 14) + "004" + Util.formNum(8, indmod));
		}
		return retValue;
	}

	/**
	 * metodo per verificare che ci siano redditi a tempo determinato
	 * 
	 * @param quadroC
	 * @return
	 */

	public boolean presenzaTempoDeterminato(String quadroC) {
		// The module count comes from getMaxModulo here, while the totals above use
		// dich.maxModuliDaQuadro.
		int numMaxMod = documento.getMaxModulo(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				// This checks field 002 for the value 2, not the type in field 001.
				if (documento.I(quadroC + miaRiga + "002" + mioModello) == 2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * metodo per verificare che ci siano assegni del coniuge in una sezione II
	 * 
	 * @param quadroC
	 * @param primaRiga
	 * @param ultimaRiga
	 * @return
	 */
	public boolean presenzaAssegniConiuge(String quadroC, int primaRiga, int ultimaRiga) {
		int numMaxMod = documento.getMaxModulo(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				// Type 1 is checked only over the caller's row range.
				if (documento.I(quadroC + miaRiga + "001" + mioModello) == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * metodo per calcolare il totale dei redditi che concorrono alla spettanza delle detrazioni per redditi di lavoro - va chiamato dopo tutti i
	 * calcoli precedenti quando sono gia' determinati i redidti abbattuti
	 * 
	 * @param quadroC
	 * @param sommaRedditi
	 * @return
	 */
	public long calcTotaleRedditiDetrazioniLavoro(String quadroC, long sommaRedditi) {
		return calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, 0);

	}

	/**
	 * metodo per calcolare il totale dei redditi che concorrono alla spettanza delle detrazioni per redditi di lavoro - va chiamato dopo tutti i
	 * calcoli precedenti quando sono gia' determinati i redditi abbattuti - viene considerato il caso delle perdite
	 * 
	 * @param quadroC
	 * @param sommaRedditi
	 * @param perdite
	 * @return
	 */

	public long calcTotaleRedditiDetrazioniLavoro(String quadroC, long sommaRedditi, long perdite) {
		// Type 2 work income and frontier income after its 7500 reduction always count toward the
		// work deductions.
		long retValue = calcTotaleRedditiLavoro(quadroC) + calcTotaleRedditiFrontalieri(quadroC);

		// Sample income is added only when a type 5 or 6 row exists.
		if (presenzaRedditiCampione(quadroC)) {
			retValue += calcTotaleRedditiLavoroCampione(quadroC);
		}

		long totaleRedditiLsu = calcTotaleRedditiLsu(quadroC);
		// Lsu income is added only when lsuConcorre allows it for the given total and losses.
		if (lsuConcorre(sommaRedditi, perdite, totaleRedditiLsu)) {
			retValue += totaleRedditiLsu;
		}

		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi da pensione che concorrono alla spettanza delle detrazioni per redditi da pensione - va chiamato
	 * dopo tutti i calcoli precedenti quando sono gia' determinati i redditi abbattuti
	 * 
	 * @param quadroC
	 * @return
	 */
	public long calcTotaleRedditiDetrazioniPensione(String quadroC) {
		// Type 1 pensions, plus pension sample income after its exemption share when sample rows
		// exist.
		long retValue = calcTotaleRedditiPensioni(quadroC);

		if (presenzaRedditiCampione(quadroC)) {
			retValue += calcTotaleRedditiPensioneCampione(quadroC);
		}
		return retValue;
	}

	/**
	 * metodo per calcolare il totale dei redditi di lavoro escluso lavoro campione dei quadri A,B ecc
	 * 
	 * @param quadroC
	 * @return
	 */

	public long calcTotaleRedditiLavoro(String quadroC) {
		// quadoC -> 02,03,04 ecc
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				if (tipoReddito == 2) {
					retValue += documento.L(quadroC + miaRiga + "003" + mioModello);
				}
			}
		}

		return retValue;
	}

	/**
	 * metodo per calcolare se l'Lsu concorre o meno che nelle spettanze di detrazioni quando perdite e redditi non cambiano
	 * 
	 * @param sommaRedditi
	 * @param redditoLsu
	 * @return
	 */
	public boolean lsuConcorre(long sommaRedditi, long redditoLsu) {
		return lsuConcorre(sommaRedditi, 0, redditoLsu);
	}

	/**
	 * metodo per calcolare se l'Lsu concorre o meno ovvero da luogo alla deduzione del contributo soggettivo quando si deve tenere in considerazione
	 * le perdite e il reddito complessivo
	 * 
	 * @param totaleRedditiSommati
	 * @param totalePerdite
	 * @param redditoLsu
	 * @return
	 */
	public boolean lsuConcorre(long totaleRedditiSommati, long totalePerdite, long redditoLsu) {
		if (totalePerdite > 0) {
			return true;
		} else if (totaleRedditiSommati - redditoLsu > 9296) {
			return true; // superamento minimo
		}
		return false;
	}

	/**
	 * metodo per calcolare se l'Lsu concorre o meno ovvero da luogo alla deduzione del contributo soggettivo - va chiamato dopo tutti i calcoli
	 * precedenti quando sono gia' determinati i redditi abbattuti
	 * 
	 * @param totaleRedditiAbbattuti
	 * @param quadroC
	 * @return
	 */
	public boolean lsuConcorre(long totaleRedditiAbbattuti, String quadroC) {
		return lsuConcorre(totaleRedditiAbbattuti, calcTotaleRedditiLsu(quadroC));
	}

	/**
	 * metodo per verificare che ci siano redditi da lavoro escluse le pensioni, anche campione
	 * 
	 * @param quadroC
	 * @return
	 */
	public boolean presenzaRedditiDaLavoro(String quadroC) {
		int numMaxMod = documento.getMaxModulo(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				// Every positive type except 1 and 6 counts as work income, so type 5 is included.
				if (tipoReddito > 0 && tipoReddito != 1 && tipoReddito != 6) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * metodo per verificare che ci siano redditi da lavoro campione e pensioni
	 * 
	 * @param quadroC
	 * @return
	 */

	public boolean presenzaRedditiCampione(String quadroC) {
		int numMaxMod = documento.getMaxModulo(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				int tipoReddito = documento.I(quadroC + miaRiga + "001" + mioModello);
				// Only types 5 and 6 count, and both are positive, so the first test adds nothing.
				if (tipoReddito > 0 && (tipoReddito == 5 || tipoReddito == 6)) {
					return true;
				}
			}
		}
		return false;
	}
}
