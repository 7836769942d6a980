/*
 * Computes family deductions and counts from a tax document. Each field is read by a key made of
 * quadro, a three-digit row, a three-character column and an eight-digit module number. Every
 * method scans each module returned by maxModuliDaQuadro and the child rows from PRIMO_RIGO_FIGLI
 * to ULTIMO_RIGO_FIGLI, which the constructor sets from is730. The reference income fixed at
 * construction picks the bracket of each deduction and scales it by a quotient truncated to four
 * decimals. Child counts merge distinct fiscal codes with the number held in the field named by
 * campoFigliAffidoDichiarati, and that same number gates calcolaDetrazioneFigli.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.TreeSet;

/**
 * Classe che implementa il calcolo della detrazioni connesse ai familiari a
 * carico.Dovranno essere calcolate le detrazioni previste per:
 * <p>
 * <ul>
 * <li> Coniuge a carico;
 * <li> Figli a carico (con e senza disabilita');
 * <li> Altri familiari a carico.
 * </ul>
 *
 *
 * <ul>
 * <li>&nbsp; Detrazione figli di eta' inferiore a 3 anni: 1220;
 * <li>&nbsp; Detrazione figli di eta' pari o superiore a 3 anni: 950;
 * <li>&nbsp; Maggiorazione figli disabili: 400;
 * <li>&nbsp; Maggiorazione con piu' di 3 figli: 200;
 * <li>&nbsp; Detrazione altri familiari a carico: 750.
 * </ul>
 */
public class DatiFamiliariAcarico {

	/**
	 * Il documento fiscale da cui leggere i dati dei familiari a carico.
	 */
	protected ContenutoDocumento documento;
	/**
	 * Module suffix for fields read only from module one: the percentage in campoPercUltDetr4figli
	 * and the key from campoFigliAffidoDichiarati.
	 */
	String mod1 = "00000001";
	/**
	 * Child scans start at row 2 and calcolaDetrazioneAltri at row 3; row 1 is read by the spouse
	 * methods through "001" and by the family counters that start from 1.
	 */
	private int PRIMO_RIGO_FIGLI = 2;
	/**
	 * The constructor always overwrites this: 5 when is730, otherwise 6.
	 */
	private int ULTIMO_RIGO_FIGLI = 2;
	private boolean is730 = false;

	private int numeroNucleoFam = 1;
	private double redditoDiRiferimento = 0;
	private int redditoConiuge = 0, redditoAltri = 0;

	/**
	 * Prefix of every key built from this.quadro; stessiFigliDichiaranteConiuge uses its own
	 * literal prefixes instead.
	 */
	String quadro;

	/**
	 * Costruttore.
	 * 
	 * @param doc
	 *            <code>ContenutoDocumento</code> contiene le informazioni
	 *            necessarie al calcolo delle detrazioni per familiari a carico del
	 *            contribuente.
	 */
	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730) {
		// Reference income 0 gives zero from every deduction: the spouse and child methods return
		// early on a non-positive income, and in calcolaDetrazioneAltri the quotient 1 - 0 = 1
		// fails the strict upper bound and becomes 0.
		this(doc, quadro, _is730, 0);
	}

	/**
	 * Costruttore.
	 * 
	 * @param doc
	 *            <code>ContenutoDocumento</code> contiene le informazioni
	 *            necessarie al calcolo delle detrazioni per familiari a carico del
	 *            contribuente.
	 */
	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730, long _redditoDiRiferimento) {
		this.quadro = quadro;
		this.documento = doc;
		this.is730 = _is730;
		// The long is widened to double because every bracket test and quotient divides it.
		this.redditoDiRiferimento = _redditoDiRiferimento;
		// Sets the last row scanned; only the upper bound of the row range depends on the model
		// flag.
		if (this.is730)
			this.ULTIMO_RIGO_FIGLI = 5;
		else
			this.ULTIMO_RIGO_FIGLI = 6;
	}

	/**
	 * Adds 750 times months over 12 times percentage over 100 for each row with relation "A" in
	 * every module, then scales the total by one quotient for the whole return.
	 */
	public long calcolaDetrazioneAltri() {
		String riga, modulo, relazioneParentela;
		double totDetrazioneTeorica = 0;
		double totDetrazioneOrdinaria = 0;
		double mesiCarico, perc;

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			// Starts one row after the first child row, so row 2 is never checked for "A".
			for (int j = this.PRIMO_RIGO_FIGLI + 1; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);

				relazioneParentela = this.documento.S(this.quadro + riga + "001" + modulo);
				if ("A".equals(relazioneParentela)) {
					mesiCarico = this.documento.I(this.quadro + riga + "005" + modulo);
					perc = this.documento.D(this.quadro + riga + "A07" + modulo);
					// Example: 6 months at 50% gives 750 * 6 / 12 * 50 / 100 = 187.5.
					totDetrazioneTeorica += (750 * mesiCarico / 12 * perc / 100);
				}
			}
		}
		// total*quoziente
		double quoziente = 1.0 - this.redditoDiRiferimento / 80000.0;
		// Example: income 30000 gives 1 - 0.375 = 0.625. A quotient of exactly 1 (income 0) or 0
		// and below (income 80000 and up) is forced to 0, so the result is 0.
		quoziente = (quoziente > 0) && (quoziente < 1) ? Math.floor(quoziente * 10000) / 10000 : 0;
		totDetrazioneOrdinaria = totDetrazioneTeorica * quoziente;
		// Rounding happens once, on the scaled total, not on each row.
		return Math.round(totDetrazioneOrdinaria);
	}

	public long calcolaDetrazioneConiuge() {
		// The spouse is read from row 001, outside the child row range.
		return this.calcolaDetrazioneConiuge("001");
	}

	/**
	 * Three income brackets up to 80000; a higher income leaves the initial 0. Months are the
	 * row-001 months summed over all modules and capped at 12.
	 */
	private long calcolaDetrazioneConiuge(String riga) {
		if (this.redditoDiRiferimento <= 0) {
			return 0;
		}
		long detrazioneConiuge = 0;
		double quoziente = 0;
		if (this.redditoDiRiferimento <= 15000) {
			quoziente = this.redditoDiRiferimento / 15000.0;
			// Truncates rather than rounds: 10000 / 15000 = 0.66666… becomes 0.6666.
			quoziente = Math.floor(quoziente * 10000) / 10000;

			if (quoziente == 0) {
				return 0;
			}
			// Example: income 7500 gives quotient 0.5 and (800 - 55) * 12 / 12 = 745 for a full
			// year.
			detrazioneConiuge = Math.round((800 - 110 * quoziente) * (this.calcolaMesiAcarico(riga) / 12));
		} else if (this.redditoDiRiferimento <= 40000) {
			double redRif[] = { 15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000 };
			double maggio[] = { 0, 0, 10, 20, 30, 20, 10, 0 };
			// The bonus comes from the paired income and amount tables through
			// Util.restituisciValoreIntervallo, which holds the selection rule.
			double maggiorazione = Util.restituisciValoreIntervallo(this.redditoDiRiferimento, redRif, maggio);

			detrazioneConiuge = Math.round(690 * (this.calcolaMesiAcarico(riga) / 12));
			// The bonus is added whole, not scaled by months, once any month is present;
			// calcolaMesiAcarico scans every module again on each call.
			if (this.calcolaMesiAcarico(riga) > 0) {
				detrazioneConiuge += maggiorazione;
			}
		} else if (this.redditoDiRiferimento <= 80000) {
			// Example: income 60000 gives (80000 - 60000) / 40000 = 0.5, so 345 for twelve months.
			quoziente = (80000 - this.redditoDiRiferimento) / 40000.0;
			quoziente = Math.floor(quoziente * 10000) / 10000;
			detrazioneConiuge = Math.round(690 * quoziente * (this.calcolaMesiAcarico(riga) / 12));
		}
		return detrazioneConiuge;
	}

	/**
	 * Same brackets as calcolaDetrazioneConiuge, but months come from column 005 of the given
	 * child row and module rather than a sum over modules. The long result is returned as double.
	 */
	private double calcolaDetrazioneConiugeDeceduto(String riga, String modulo) {
		if (this.redditoDiRiferimento <= 0) {
			return 0;
		}
		long detrazioneConiuge = 0;
		double quoziente = 0;

		if (this.redditoDiRiferimento <= 15000) {
			quoziente = this.redditoDiRiferimento / 15000;
			quoziente = Math.floor(quoziente * 10000) / 10000;

			if (quoziente == 0) {
				return 0;
			}
			detrazioneConiuge = Math
					.round((800 - 110 * quoziente) * (this.documento.D(this.quadro + riga + "005" + modulo) / 12));
		} else if (this.redditoDiRiferimento <= 40000) {
			double redRif[] = { 15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000 };
			double maggio[] = { 0, 0, 10, 20, 30, 20, 10, 0 };

			double maggiorazione = Util.restituisciValoreIntervallo(this.redditoDiRiferimento, redRif, maggio);

			detrazioneConiuge = Math
					.round(690 * (this.documento.D(this.quadro + riga + "005" + modulo) / 12));

			// The bonus test reads the same months field as an int, while the amount above reads
			// it as a double.
			if (this.documento.I(this.quadro + riga + "005" + modulo) > 0) {
				detrazioneConiuge += maggiorazione;
			}
		} else if (this.redditoDiRiferimento <= 80000) {
			quoziente = (80000 - this.redditoDiRiferimento) / 40000;
			quoziente = Math.floor(quoziente * 10000) / 10000;

			detrazioneConiuge = Math
					.round(690 * quoziente * (this.documento.D(this.quadro + riga + "005" + modulo) / 12));
		}
		return detrazioneConiuge;
	}

	/**
	 * Returns a pair: element 0 is the ordinary child deduction, element 1 the further deduction.
	 * Both stay 0 for a non-positive income or when the declared-count check below fails.
	 */
	public long[] calcolaDetrazioneFigli() {
		long[] u = new long[2];
		if (this.redditoDiRiferimento <= 0) {
			return u;
		}

		String modulo, riga, relazioneParentela;
		int numeroFigli = this.restituisciNumeroFigli();
		int maggPiu3Figli;
		int maggDisabile;
		double mesiMeno3, mesiPiu3, mesiCarico, perc;
		double quoziente;

		// numeroFigli includes the declared count, so children without rows can trigger the 200
		// bonus.
		if (numeroFigli > 3) {
			maggPiu3Figli = 200;
		} else {
			maggPiu3Figli = 0;
		}

		double totDetrazioneTeorica = 0;
		double totDetrazioneTeoricaConiuge = 0;
		double totDetrazioneTeoricaPrimoFiglio = 0;
		double detrazioneSpettantePrimoFiglio = 0;
		double detrazioneFavorevolePrimoFiglio = 0;
		double detrazioneFigli = 0;
		double totDetrazioneOrdinaria;
		double detrazioneTeorica;

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				relazioneParentela = this.documento.S(this.quadro + riga + "001" + modulo);
				if ("FD".indexOf(relazioneParentela) >= 0) {
					mesiMeno3 = this.documento.I(this.quadro + riga + "006" + modulo);
					mesiCarico = this.documento.I(this.quadro + riga + "005" + modulo);
					// Months at the 950 rate are total months minus mesiMeno3, floored at 0 when
					// the under-three months exceed the total.
					mesiPiu3 = (mesiCarico - mesiMeno3 < 0) ? 0 : mesiCarico - mesiMeno3;
					// Code "C" in column B07 forces 100% and ignores the A07 percentage.
					perc = (this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")) ? 100
							: this.documento.D(this.quadro + riga + "A07" + modulo);
					maggDisabile = (relazioneParentela.equals("D")) ? 400 : 0;

					// Example: 12 months, 4 of them in mesiMeno3, relation F, three children,
					// 100%: 1220 * 4 / 12 + 950 * 8 / 12 = 406.67 + 633.33 = 1040.
					detrazioneTeorica = ((1220 * mesiMeno3 / 12) + (950 * mesiPiu3 / 12)
							+ (maggDisabile + maggPiu3Figli) * mesiCarico / 12) * perc / 100;

					// Rows marked "C" are kept apart: their child amount and the spouse amount for
					// the same row are summed in separate totals and compared after scaling.
					if (!this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")) {
						totDetrazioneTeorica += detrazioneTeorica;
					} else {
						totDetrazioneTeoricaConiuge += this.calcolaDetrazioneConiugeDeceduto(riga, modulo);
						totDetrazioneTeoricaPrimoFiglio += detrazioneTeorica;
					}
				}
			}
		}

		// calcolo del quoziente. Vedi Determina quoziente();
		quoziente = this.determinaQuoziente(numeroFigli);

		detrazioneSpettantePrimoFiglio = totDetrazioneTeoricaPrimoFiglio * quoziente;
		// Only the spouse total is not scaled by the child quotient; the larger of the two totals
		// is kept.
		detrazioneFavorevolePrimoFiglio = Math.max(totDetrazioneTeoricaConiuge, detrazioneSpettantePrimoFiglio);
		detrazioneFigli = totDetrazioneTeorica * quoziente;

		// Element 0 is the lowest and element 1 the highest count the rows without a fiscal code
		// allow; a declared count outside that range voids both results.
		int[] numerofigliaffido = this.restituisciNumeroFigliAffido();
		if (this.documento.I(this.campoFigliAffidoDichiarati()) < numerofigliaffido[0]) {
			return new long[2];
		}
		if (this.documento.I(this.campoFigliAffidoDichiarati()) > numerofigliaffido[1]) {
			return new long[2];
		}
		totDetrazioneOrdinaria = detrazioneFigli + detrazioneFavorevolePrimoFiglio;
		double ulterioreDetrazione = 0;
		// Needs a positive percentage, at least four children and an income under 140000 plus
		// 15000 per child beyond four. Example: five children set the limit at 155000, and 50%
		// gives 1200 * 0.5 = 600.
		if (this.campoPercUltDetr4figli() > 0) {
			if (numeroFigli >= 4) {
				if (this.redditoDiRiferimento < (((numeroFigli - 4) * 15000) + 140000)) {
					ulterioreDetrazione = 1200 * (this.campoPercUltDetr4figli() / 100);
				}
			}
		}
		// Each element is rounded on its own.
		u[0] = Math.round(totDetrazioneOrdinaria);
		u[1] = Math.round(ulterioreDetrazione);

		return u;
	}

	/**
	 * The divisor is 95000 plus 15000 for each child after the first. Example: two children give
	 * 110000, and income 55000 gives 0.5.
	 */
	private double determinaQuoziente(int numeroFigli) {
		double quoziente;
		long incremento;
		// 95.000 + 15.000 x (numero di figli - 1)
		incremento = (numeroFigli - 1) * 15000;
		// A count of 0 gives the divisor 80000. The quotient is forced to 0 unless it lies
		// strictly between 0 and 1, as in calcolaDetrazioneAltri.
		quoziente = 1 - this.redditoDiRiferimento / (95000L + incremento);

		quoziente = (quoziente > 0) && (quoziente < 1) ? Math.floor(quoziente * 10000) / 10000 : 0;
		return quoziente;
	}

	public double determinaQuoziente() {
		return this.determinaQuoziente(this.restituisciNumeroFigli());
	}

	private double campoPercUltDetr4figli() {
		// The 730 model keeps this percentage in row 000 column 002 of module one; the other model
		// keeps it in row 007 column 001.
		if (this.is730)
			return this.documento.D(this.quadro + "000002" + this.mod1);
		else
			return this.documento.D(this.quadro + "007001" + this.mod1);
	}

	public String campoFigliAffidoDichiarati() {
		// Returns a key, not a value; callers read it with documento.I.
		if (this.is730)
			return this.quadro + "000003" + this.mod1;
		else
			return this.quadro + "009001" + this.mod1;
	}

	/**
	 * Sums one row across all modules and caps the total at 12. Example: 8 and 7 months in two
	 * modules give 12.
	 */
	private double calcolaMesiAcarico(String riga) {
		String modulo;
		double numeroMesi = 0;
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			numeroMesi += this.documento.I(this.quadro + riga + "005" + modulo);
		}
		return (numeroMesi > 12) ? 12 : numeroMesi;
	}

	public int getNumeroNucleoFam() {
		return this.numeroNucleoFam;
	}

	public int getRedditoAltri() {
		return this.redditoAltri;
	}

	public int getRedditoConiuge() {
		return this.redditoConiuge;
	}

	/**
	 * Distinct fiscal codes on F or D rows, plus the declared number of children without rows.
	 */
	public int restituisciNumeroFigli() {
		return this.restituisciNumeroFigliConCF() + this.documento.I(this.campoFigliAffidoDichiarati());
	}

	/**
	 * restituisciDetrazioneRegionaleDisabili
	 * 
	 * @param: detrazione_fissa
	 * @returns: double
	 * @description: Metodo che calcola la detrazione relativa ai contribuenti con
	 *               figli disabili, rapportata alla percentuale e ai mesi di
	 *               carico
	 */
	public double restituisciDetrazioneRegionaleDisabili(double detrazione_fissa) {
		// Each row with relation "D" adds detrazione_fissa times its percentage over 100 times
		// months over 12; months are not capped.
		String modulo, riga;
		double totaleDetrazione = 0;
		double detrazione = 0;
		double percentualeCarico = 0;
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("D".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
					percentualeCarico = (this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")) ? 100
							: this.documento.D(this.quadro + riga + "A07" + modulo);
					// Example: 1000 at 50% for 6 months gives 250.
					detrazione = (detrazione_fissa * percentualeCarico / 100)
							* this.documento.D(this.quadro + riga + "005" + modulo) / 12;
					// aggiorno il totale della detrazione
					totaleDetrazione += detrazione;
				}
			}
		}
		return totaleDetrazione;
	}

	/**
	 * restituisciPercentualeDisabiliRegioneLazio
	 * 
	 * @param
	 * @returns: int
	 * @description: Metodo che calcola la percentuale di detrazione per la regione
	 *               Lazio tra 0%, 50%, 100%
	 */
	public int restituisciPercentualeDisabiliRegioneLazio() {
		// Any D row at 100%, or marked "C", makes the result 100. D rows that all have lower
		// percentages give 50, and no D row gives 0.
		String modulo, riga;
		boolean esiste_disabile = false;
		boolean esiste_disabile_100 = false;

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("D".equals(this.documento.S(this.quadro + riga + "001" + modulo))) {
					esiste_disabile = true;
					if (this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")
							|| this.documento.D(this.quadro + riga + "A07" + modulo) == 100) {
						esiste_disabile_100 = true;
					}
				}
			}
		}
		if (esiste_disabile) {
			if (esiste_disabile_100) {
				return 100;
			} else {
				return 50;
			}
		} else {
			return 0;
		}
	}

	/**
	 * restituisciDetrazioneRegionaleFigli
	 * 
	 * @param: detrazione_figli detrazione_disabili
	 * @returns: double
	 * @description: Metodo che calcola la detrazione relativa ai contribuenti con
	 *               figli a carico, rapportata alla percentuale e ai mesi di
	 *               carico; a questa si aggiunge una maggiorazione se il figlio
	 *               è disabile
	 */
	public double restituisciDetrazioneRegionaleFigli(double detrazione_figli, double detrazione_disabili) {
		// Works like restituisciDetrazioneRegionaleDisabili over F and D rows; a D row also gets
		// detrazione_disabili, scaled by the same percentage and months.
		String modulo, riga;
		double totaleDetrazione = 0;
		double detrazione = 0;
		double percentualeCarico = 0;
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
					percentualeCarico = (this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")) ? 100
							: this.documento.D(this.quadro + riga + "A07" + modulo);
					detrazione = (detrazione_figli * percentualeCarico / 100)
							* this.documento.D(this.quadro + riga + "005" + modulo) / 12;
					// controllo se il figlio è disabile
					if ("D".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
						// Example: F amount 600 and D amount 300, 100%, 12 months: a D row adds
						// 900 and an F row 600.
						detrazione += (detrazione_disabili * percentualeCarico / 100)
								* this.documento.D(this.quadro + riga + "005" + modulo) / 12;
					}
					// aggiorno il totale della detrazione
					totaleDetrazione += detrazione;
				}
			}
		}
		return totaleDetrazione;
	}

	/**
	 * The Hashtable keys remove repeated fiscal codes across rows and modules, so a child listed
	 * twice counts once; the code "0" is left out.
	 */
	public int restituisciNumeroFigliConCF() {
		String modulo, riga, cf;
		Hashtable<String, Object> ht = new Hashtable<>();

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
					cf = this.documento.S(this.quadro + riga + "004" + modulo);
					if (!(cf.equals("0"))) {
						ht.put(cf, "");
					}
				}
			}
		}
		return ht.size();
	}

	/**
	 * Counts F and D rows whose fiscal-code field does not exist, split into rows with exactly 12
	 * months and all other rows.
	 */
	public int[] restituisciNumeroFigliAffido() {
		int[] figli = new int[2];
		String modulo, riga;
		int numFigli12MesiSenzaCF = 0, numFigliNo12MesiSenzaCF = 0;

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0
						&& (!this.documento.esisteCampo(this.quadro + riga + "004" + modulo))) {
					// non ha CF
					if (this.documento.I(this.quadro + riga + "005" + modulo) == 12) {
						// a carico per 12 mesi
						numFigli12MesiSenzaCF++;
					} else {
						numFigliNo12MesiSenzaCF++;
					}
				}
			}
		}

		// With two or more part-year rows, the lower bound counts them by half rounded up.
		// Example: 1 full and 3 part-year rows give a range of 1 + 2 = 3 to 4.
		if (numFigliNo12MesiSenzaCF > 1) {
			figli[0] = numFigli12MesiSenzaCF + ((numFigliNo12MesiSenzaCF + 1) / 2);
			figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
		} else {
			figli[0] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
			figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
		}
		return figli;
	}

	/**
	 * Counts rows, not distinct children: a child repeated in two modules counts twice.
	 */
	public int restituisciNumeroRighiFigli() {

		String modulo, riga;
		int contaRighi = 0;
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
					contaRighi++;
				}
			}
		}
		return contaRighi;
	}

	/**
	 * Counts only F and D rows whose effective percentage is exactly 100, with "C" in B07 counting
	 * as 100.
	 */
	public int restituisciNumeroRighiFigli_100() {
		String modulo, riga;
		double percentualeCarico;
		int contaRighi = 0;
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = this.PRIMO_RIGO_FIGLI; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
					percentualeCarico = (this.documento.S(this.quadro + riga + "B07" + modulo).equals("C")) ? 100
							: this.documento.D(this.quadro + riga + "A07" + modulo);
					if (percentualeCarico == 100) {
						contaRighi++;
					}
				}
			}
		}
		return contaRighi;
	}

	/**
	 * Compares the F and D fiscal codes in quadri PD and PC, whatever this.quadro is. It is true
	 * only when both sets match and at least one D row exists in either quadro.
	 */
	public boolean stessiFigliDichiaranteConiuge() {
		// metto i figli e disabili a carico dichiarante in un set
		TreeSet<String> figliDic = new TreeSet<String>();
		TreeSet<String> figliCon = new TreeSet<String>();
		String modello, riga;
		int numMaxModPD = this.documento.dich.maxModuliDaQuadro("PD");
		int numMaxModPC = this.documento.dich.maxModuliDaQuadro("PC");
		boolean disabile = false;
		for (int indmod = 1; indmod <= numMaxModPD; indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga = this.PRIMO_RIGO_FIGLI; indriga <= this.ULTIMO_RIGO_FIGLI; indriga++) {
				riga = Util.formNum(3, indriga);
				if (this.documento.S("PD" + riga + "001" + modello).equals("F")
						|| this.documento.S("PD" + riga + "001" + modello).equals("D")) {
					figliDic.add(this.documento.S("PD" + riga + "004" + modello));
				}
				if (this.documento.S("PD" + riga + "001" + modello).equals("D")) {
					disabile = true;
				}

			}
		}
		for (int indmod = 1; indmod <= numMaxModPC; indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga = this.PRIMO_RIGO_FIGLI; indriga <= this.ULTIMO_RIGO_FIGLI; indriga++) {
				riga = Util.formNum(3, indriga);
				if (this.documento.S("PC" + riga + "001" + modello).equals("F")
						|| this.documento.S("PC" + riga + "001" + modello).equals("D")) {
					figliCon.add(this.documento.S("PC" + riga + "004" + modello));
				}
				if (this.documento.S("PC" + riga + "001" + modello).equals("D")) {
					disabile = true;
				}
			}
		}
		// controllo che i set siano uguali
		if (figliDic.size() != figliCon.size()) {
			return false;
		}
		// TreeSet iterates in sorted order, so equal sets of the same size give equal arrays
		// position by position.
		Object[] arrayDic = figliDic.toArray();
		Object[] arrayCon = figliCon.toArray();
		for (int i = 0; i < arrayDic.length; i++) {
			if (!((String) arrayDic[i]).equals((String) arrayCon[i])) {
				return false;
			}
		}
		// Matching sets still give false when no row in either quadro has relation D.
		if (!disabile) {
			return false;
		}
		return true;
	}

	/**
	 * Scans from row 1 regardless of relation, counting distinct non-"0" fiscal codes on rows with
	 * some months, plus the declared count.
	 */
	public int restituisciNumeroFamiliariACarico() {

		String modulo, riga;
		String cf;
		Hashtable<String, Object> ht = new Hashtable<>();

		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			// Starts at row 1, so the row-001 person is included, unlike the child scans.
			for (int j = 1; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				cf = this.documento.S(this.quadro + riga + "004" + modulo);
				if (!(cf.equals("0"))) {
					if (this.documento.I(this.quadro + riga + "005" + modulo) > 0) {
						ht.put(cf, "");
					}
				}
			}
		}
		return ht.size() + this.documento.I(this.campoFigliAffidoDichiarati());
	}

	public int restituisciNumeroFamiliariAttivitaSportive(int annoRiferimento) {

		String modulo;
		String riga;
		int annoNascita;
		String cf;
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = 1; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				cf = this.documento.S(this.quadro + riga + "004" + modulo);
				if (!(cf.equals("0"))) {
					if (this.documento.I(this.quadro + riga + "005" + modulo) > 0) {
						// anno di nascita a due cifre ricavato dal codice fiscale
						annoNascita = CF.getAnnoInt(cf);
						// CF.getAnnoInt gives a two-digit year. For 2017 the accepted years are 00
						// to 12 and 98 to 99, that is people born from 1998 to 2012.
						if ((annoNascita >= 0 && annoNascita <= annoRiferimento - 2000 - 5)
								|| (annoNascita >= (annoRiferimento - 1900 - 19) && annoNascita <= 99)) {
							ht.put(cf, "");
						}
					}
				}
			}
		}
		return ht.size() + this.documento.I(this.campoFigliAffidoDichiarati());
	}

	public int restituisciNumeroFigliAsiliNido(int annoRiferimento) {

		String modulo, riga, cf;
		int annoNascita;
		Hashtable<String, Object> ht = new Hashtable<>();
		for (int i = 1; i <= this.documento.dich.maxModuliDaQuadro(this.quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = 1; j <= this.ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				cf = this.documento.S(this.quadro + riga + "004" + modulo);
				if (!(cf.equals("0"))) {
					if (this.documento.I(this.quadro + riga + "005" + modulo) > 0) {
						annoNascita = CF.getAnnoInt(cf);
						// Every two-digit year is read as 20xx. For 2017 only years 2013 to 2017
						// pass, and only on F or D rows.
						annoNascita += 2000;
						if (annoNascita >= annoRiferimento - 4 && annoNascita <= annoRiferimento
								&& "FD".indexOf(this.documento.S(this.quadro + riga + "001" + modulo)) >= 0) {
							ht.put(cf, "");
						}
					}
				}
			}
		}
		// The declared count is added without any age filter.
		return ht.size() + this.documento.I(this.campoFigliAffidoDichiarati());
	}

}
