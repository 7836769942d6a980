/*
 * Computes deductions for employment, pension, a dependent spouse and other income from one return
 * document. The constructor stores the section code and row bounds, then impostaVariabiliQuadroC
 * scans the modules of quadroC and sets the flags (pensione, dipendente, soloLSU,
 * lavoroDeterminato, assegniConiuge, section presence) that the calcola methods read. Each calcola
 * method phases its amount out linearly with redditoDiRiferimento, truncating the ratio to four
 * decimals before rounding. The employment and pension methods also prorate by days read from
 * module 1.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiDetrazioniLavoro {

	protected ContenutoDocumento documento;
	int anno_riferimento;

	long redditoDiRiferimento;
	String quadroC;
	private int riga_giorni;
	private int prima_riga_sezII;
	private int ultima_riga_sezII;

	String data_nascita;
	boolean LSUconcorre;
	boolean detrazione_altri_redditi;

	/**
	 * Module key used for both day counts, so only the first module's days are read.
	 */
	String mod1 = "00000001";

	/**
	 * Set only by impostaVariabiliQuadroC during construction and read by the calcola methods.
	 */
	boolean pensione = false;
	boolean dipendente = false;
	boolean soloLSU = false;
	boolean lavoroDeterminato = false;
	boolean assegniConiuge = false;

	boolean esisteSezI = false;
	boolean esisteSezII = false;

	/**
	 * @return the esisteSezI
	 */
	public boolean esisteSezI() {
		return esisteSezI;
	}

	/**
	 * @param esisteSezI
	 *            the esisteSezI to set
	 */
	public void setEsisteSezI(boolean esisteSezI) {
		this.esisteSezI = esisteSezI;
	}

	/**
	 * @return the esisteSezII
	 */
	public boolean esisteSezII() {
		return esisteSezII;
	}

	/**
	 * @param esisteSezII
	 *            the esisteSezII to set
	 */
	public void setEsisteSezII(boolean esisteSezII) {
		this.esisteSezII = esisteSezII;
	}

	/**
	 * @param doc
	 *            documento della dichiarazione
	 * @param _anno_riferimento
	 *            anno di riferimento della dichiarazione
	 * @param _redditoDiRiferimento
	 *            reddito utilizzato per la verifica delle soglie di reddito per le detrazioni
	 * @param _quadroC
	 * @param _riga_giorni
	 * @param _prima_riga_sezII
	 * @param _ultima_riga_sezII
	 * @param _data_nascita
	 * @param _LSUconcorre
	 * @param _detrazione_altri_redditi
	 */
	public DatiDetrazioniLavoro(ContenutoDocumento doc, int _anno_riferimento, long _redditoDiRiferimento, String _quadroC, int _riga_giorni, int _prima_riga_sezII, int _ultima_riga_sezII, String _data_nascita, boolean _LSUconcorre, boolean _detrazione_altri_redditi) {
		documento = doc;
		anno_riferimento = _anno_riferimento;
		redditoDiRiferimento = _redditoDiRiferimento;
		quadroC = _quadroC;
		riga_giorni = _riga_giorni;
		prima_riga_sezII = _prima_riga_sezII;
		ultima_riga_sezII = _ultima_riga_sezII;
		data_nascita = _data_nascita;
		LSUconcorre = _LSUconcorre;
		detrazione_altri_redditi = _detrazione_altri_redditi;

		// Must run after all fields are assigned, since the scan reads quadroC, the section II row
		// bounds and LSUconcorre.
		impostaVariabiliQuadroC();
	}

	/**
	 * Costruttore in cui le variabili anno_riferimento, prima_riga_sezII, ultima_riga_sezII e data_nascita vengono
	 * ignorate
	 * 
	 * @param doc
	 * @param _redditoDiRiferimento
	 * @param _quadroC
	 * @param _riga_giorni
	 * @param _LSUconcorre
	 */
	public DatiDetrazioniLavoro(ContenutoDocumento doc, long _redditoDiRiferimento, String _quadroC, int _riga_giorni, boolean _LSUconcorre) {
		// With both section II bounds at 0 the scan still visits row 0 once. The empty birth date
		// leaves the pension age at 0, which selects the under-75 rules.
		this(doc, 0, _redditoDiRiferimento, _quadroC, _riga_giorni, 0, 0, "", _LSUconcorre, false);
	}

	/**
	 * @return detrazione per altri redditi
	 */
	public long calcolaDetrazioneAltriRedditi() {
		if (!detrazione_altri_redditi)
			return 0;

		float quoziente = 0;
		long detrazione = 0;

		if (redditoDiRiferimento <= 4800) {
			detrazione = 1104;
			return detrazione;
		} else if (redditoDiRiferimento <= 55000) {
			// Example: 30000 gives 25000/50200 = 0.49800…, truncated to 0.4980, and round(1104 ×
			// 0.4980) = 550. Above 55000 the result is 0.
			quoziente = (55000 - redditoDiRiferimento) / (float) 50200;
			quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
			detrazione = Math.round(1104 * quoziente);
			return detrazione;

		} else {
			return 0;
		}
	}

	/**
	 * Calcolo detrazione per coniuge a carico
	 * 
	 * @return detrazione per coniuge
	 */
	public long calcolaDetrazioneAssegniConiuge() {

		if (!assegniConiuge)
			return 0;

		long detrazione = 0;
		float quoziente = 0;
		if (redditoDiRiferimento <= 7500) {
			detrazione = 1725;
		} else if (redditoDiRiferimento <= 15000) {
			// Between 7500 and 15000 the amount falls from 1725 to 1255, and 10000 gives ratio
			// 0.6666 and round(1255 + 313.3) = 1568. In the next band 30000 gives 1255 × 0.625,
			// rounded to 784.
			quoziente = (15000 - redditoDiRiferimento) / (float) 7500;
			quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
			detrazione = Math.round(1255 + 470 * quoziente);
		} else if (redditoDiRiferimento <= 55000) {
			quoziente = (55000 - redditoDiRiferimento) / (float) 40000;
			quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
			detrazione = Math.round(1255 * quoziente);
		} else {
			detrazione = 0;
		}

		return detrazione;
	}

	/**
	 * @return detrazione per lavoro dipendente/redditi assimilati posizione 0, detrazione report posizione 1
	 */
	public long[] calcolaDetrazioneLavoroDipendente() {

		long detrazione[] = new long[2];
		int i = 0;
		float quoziente = 0;
		// Days come from column 001 of row riga_giorni in module 1. Zero days, no employee row, or
		// soloLSU without LSUconcorre return both slots as 0.
		int giorni = documento.I(quadroC + Util.formNum(3, riga_giorni) + "001" + mod1);
		if ((!dipendente) || giorni == 0)
			return detrazione;
		if (soloLSU && !LSUconcorre) {
			return detrazione;
		}
		if (redditoDiRiferimento <= 8000) {
			// Slot 0 is prorated by days. Slot 1, the report value, is not prorated and is filled
			// only in this lowest band: 1380 with fixed-term work, 690 otherwise.
			detrazione[i] = Math.round(1880 * ((float) giorni / 365));
			// Detrazione report
			if (lavoroDeterminato) {
				i = 1;
				detrazione[i] = Math.round(1380);
			} else {
				i = 1;
				detrazione[i] = Math.round(690);
			}

		} else if (redditoDiRiferimento <= 28000) {
			i = 0;
			quoziente = (28000 - redditoDiRiferimento) / (float) 20000;
			quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
			// Example: 18000 with 180 days gives ratio 0.5, so 978 + 451 = 1429, times 180/365,
			// rounded to 705.
			detrazione[i] = Math.round((978 + 902 * quoziente) * ((float) giorni / 365));
		} else if (redditoDiRiferimento <= 55000) {
			i = 0;
			quoziente = (55000 - redditoDiRiferimento) / (float) 27000;
			quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
			detrazione[i] = Math.round(978 * quoziente * ((float) giorni / 365));
		} else {
			i = 0;
			detrazione[i] = 0;
		}

		return detrazione;
	}

	/**
	 * @return detrazione per pensione posizione 0, detrazione report posizione 1
	 */
	public long[] calcolaDetrazionePensione() {

		long detrazione[] = new long[2];

		int i = 0, eta = 0;

		float quoziente = 0;

		// Pension days come from column 002 of the same row and module as the employment days.
		int giorni = documento.I(quadroC + Util.formNum(3, riga_giorni) + "002" + mod1);

		if (data_nascita.length() == 8) {
			// The last four characters of an eight-character date are parsed as the birth year.
			// Any other length leaves the age at 0, and an age above 150 is also reset to 0, so
			// both cases use the under-75 rules.
			eta = anno_riferimento - Util.valoreInt(data_nascita.substring(4, 8));
		}
		if (eta > 150)
			eta = 0;
		if (!pensione || giorni == 0)
			return detrazione;

		if (eta < 75) {
			if (redditoDiRiferimento <= 7500) {
				i = 0;
				detrazione[i] = Math.round(1725 * ((float) giorni / 365));
				// Detrazione report
				i = 1;
				detrazione[i] = Math.round(690);

			} else if (redditoDiRiferimento <= 15000) {
				i = 0;
				quoziente = (15000 - redditoDiRiferimento) / (float) 7500;
				quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
				detrazione[i] = Math.round((1255 + 470 * quoziente) * ((float) giorni / 365));
			} else if (redditoDiRiferimento <= 55000) {
				i = 0;
				quoziente = (55000 - redditoDiRiferimento) / (float) 40000;
				quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
				detrazione[i] = Math.round(1255 * quoziente * ((float) giorni / 365));
			}
		} else {
			// From age 75 the bands and amounts are higher. For 10000 with 365 days the ratio
			// 5000/7250 truncates to 0.6896 and gives round(1297 + 335.1) = 1632. Above 55000 both
			// slots stay 0 in either branch.
			if (redditoDiRiferimento <= 7750) {
				i = 0;
				detrazione[i] = Math.round(1783 * ((float) giorni / 365));
				// Detrazione report
				i = 1;
				detrazione[i] = Math.round(713);
			} else if (redditoDiRiferimento <= 15000) {
				i = 0;
				quoziente = (15000 - redditoDiRiferimento) / (float) 7250;
				quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
				detrazione[i] = Math.round((1297 + 486 * quoziente) * ((float) giorni / 365));
			} else if (redditoDiRiferimento <= 55000) {
				i = 0;
				quoziente = (55000 - redditoDiRiferimento) / (float) 40000;
				quoziente = (float) (Math.floor(quoziente * 10000) / 10000);
				detrazione[i] = Math.round(1297 * quoziente * ((float) giorni / 365));
			}
		}
		return detrazione;
	}

	private void impostaVariabiliQuadroC() {

		long frontalieri = 0;
		long lsu = 0;
		boolean sologilavoratori = false;

		// For each module, rows 1 to 3 form section I, where column 001 holds the type: 1 pension,
		// 2 employee, 3 LSU, and 4 adds column 003 to a running total. In the section II rows, a 1
		// in column 001 marks a spouse allowance.
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadroC); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (documento.dich.esisteQuadroRiga(quadroC, riga))
					this.setEsisteSezI(true);
				if (documento.L(quadroC + riga + "001" + modello) == 1) {
					pensione = true;
				}
				if (documento.L(quadroC + riga + "001" + modello) == 2) {
					sologilavoratori = true;
					dipendente = true;
				}
				if (documento.L(quadroC + riga + "001" + modello) == 4) {
					frontalieri = frontalieri + documento.L(quadroC + riga + "003" + modello);
				}

				if (documento.L(quadroC + riga + "001" + modello) == 3) {
					soloLSU = true;
					dipendente = true;
					lsu = lsu + documento.L(quadroC + riga + "003" + modello);
				}
				// Column 002 equal to 2 marks fixed-term work, except on a type 3 row when
				// LSUconcorre is false.
				if (documento.L(quadroC + riga + "002" + modello) == 2
						&& (documento.L(quadroC + riga + "001" + modello) != 3 || LSUconcorre)) {
					lavoroDeterminato = true;
				}
			}
			for (int indriga = prima_riga_sezII; indriga <= ultima_riga_sezII; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (documento.dich.esisteQuadroRigaModello(quadroC, riga, modello))
					this.setEsisteSezII(true);
				// Assegni al coniuge
				if (documento.L(quadroC + riga + "001" + modello) == 1) {
					assegniConiuge = true;
				}
			}
		}
		long limite = 6700;
		// Type 4 amounts summing above 6700, e.g. 4000 + 3000 = 7000 over two rows, count as
		// employment.
		if (frontalieri > limite) {
			sologilavoratori = true;
			dipendente = true;
		}

		// Se c'e' reddito da pensione o lavoro dipendente allora LSU dipendente annullato per ripartizione
		// detrazioni
		if (pensione || sologilavoratori)
			soloLSU = false;
	}

}
