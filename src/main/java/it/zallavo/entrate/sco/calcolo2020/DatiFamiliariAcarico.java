/*
 * Computes family-related tax deductions and counts of dependants from one section (quadro) of a
 * declaration document. Field keys are built as quadro + three-digit row + three-character column
 * + eight-digit module number. Most methods loop over every module up to maxModuliDaQuadro and
 * over rows PRIMO_RIGO_FIGLI..ULTIMO_RIGO_FIGLI. Child rows are those whose column 001 holds "F"
 * or "D". The constructor fixes the row range and the reference income. The deduction methods
 * scale a theoretical amount by an income quotient truncated to four decimals, and the counting
 * methods add distinct codes from column 004 to the number held in the field returned by
 * campoFigliAffidoDichiarati.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.TreeSet;

/**
 * Questa classe recupera i dati dei familiari a carico del contribuente, utili per determinare le detrazioni, al fine di calcolare l'imposta lorda o lorda presunta.
 */

public class DatiFamiliariAcarico {

	/**
	 * Every value comes from this document, read through S (text), I (integer), D (decimal) and
	 * esisteCampo, with dich.maxModuliDaQuadro giving the module count.
	 */
	protected ContenutoDocumento documento;

	/**
	 * Module suffix for fields that exist once per section, used by campoPercUltDetr4figli and
	 * campoFigliAffidoDichiarati.
	 */
	String mod1 = "00000001";

	/**
	 * First row scanned for children; calcolaDetrazioneAltri starts one row later, and the
	 * whole-family counts start at row 1.
	 */
	private int PRIMO_RIGO_FIGLI   = 2;  
	/**
	 * Placeholder only: the constructor always replaces it with 5 or 6.
	 */
	private int ULTIMO_RIGO_FIGLI = 2;

	private boolean is730 = false;

	private int numeroNucleoFam      = 1;
	private double redditoDiRiferimento = 0.0;
	private int redditoConiuge  =   0;
	private int redditoAltri    =   0;


	String quadro;

	/**
	 * Uses a reference income of 0, so calcolaDetrazioneConiuge and calcolaDetrazioneFigli return
	 * zeros, and calcolaDetrazioneAltri also gives 0 because its quotient becomes exactly 1 and is
	 * then reset.
	 */
	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730) {
		this(doc, quadro, _is730, 0);
	}

	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730, long _redditoDiRiferimento) {

		this.quadro = quadro; 

		documento = doc;
		is730 = _is730;
		this.redditoDiRiferimento = _redditoDiRiferimento;

		// The last row scanned depends on the form type: rows 2..5 for the 730, rows 2..6
		// otherwise.
		if (is730) {
			this.ULTIMO_RIGO_FIGLI = 5;
		} else {
			this.ULTIMO_RIGO_FIGLI = 6;
		}

	}       

	/**
	 * Adds 750 × months/12 × share/100 for each row marked "A" in every module, then scales the
	 * total by 1 − income/80000. Example: one row with 12 months at 100% and an income of 40000
	 * gives 750 × 0.5 = 375.
	 */
	public long calcolaDetrazioneAltri() {

		double totDetrazioneTeorica    = 0.0, 
				totDetrazioneOrdinaria = 0.0;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8,i);
			for (int j = PRIMO_RIGO_FIGLI + 1; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String relazioneParentela = documento.S(quadro + riga + "001" + modulo);           

				if ("A".equals(relazioneParentela)) {

					double mesiCarico         = documento.I(quadro + riga + "005" + modulo);
					double perc               = documento.D(quadro + riga + "A07" + modulo);

					totDetrazioneTeorica      += 750.0 * mesiCarico / 12.0 * perc / 100.0;
				                
				}

			}
		}

		double quoziente = 1.0 - redditoDiRiferimento / 80000.0;
		// A quotient outside (0,1) becomes 0, so an income of 80000 or more, or of 0 or less,
		// yields no deduction. Otherwise it is truncated to four decimals, e.g. 30000 → 0.625.
		quoziente = (quoziente > 0.0 && quoziente < 1.0) ? Math.floor(quoziente * 10000) / 10000.0 : 0.0;

		totDetrazioneOrdinaria = totDetrazioneTeorica * quoziente;

		return Math.round(totDetrazioneOrdinaria);

	}

	//restituisce la detrazione di ogni riga; con riga 001-002-003; deve essere usata con attenzione
	public long calcolaDetrazioneConiuge() {
		// Always evaluates row 001, with months summed across modules.
		return calcolaDetrazioneConiuge("001");                      
	}

	/**
	 * Three income bands, each pro-rated by months from calcolaMesiAcarico. Up to 15000: 800 −
	 * 110·q with q = income/15000. Up to 40000: 690 plus a table surcharge. Up to 80000:
	 * 690·(80000 − income)/40000. Above 80000 the result stays 0. Example: 60000 → q 0.5 → 345 for
	 * 12 months.
	 */
	private long calcolaDetrazioneConiuge(String riga) {

		if (redditoDiRiferimento <= 0) return 0;

		long detrazioneConiuge = 0L;

		double quoziente = 0.0;

		if (redditoDiRiferimento <= 15000.0) {

			quoziente = redditoDiRiferimento / 15000.0;
			quoziente = Math.floor(quoziente * 10000) / 10000.0;
			// Incomes below 1.5 truncate q to 0 and return 0 instead of the full 800.
			if (quoziente == 0) return 0;

			// Example: income 10000 → q 0.6666 → 800 − 73.326 = 726.674, rounded to 727 for 12
			// months.
			detrazioneConiuge = Math.round((800.0 - 110.0 * quoziente) * (calcolaMesiAcarico(riga) / 12.0));

		} else if (redditoDiRiferimento <= 40000.0) {

			//tabella per detrazioni familiari
			double[] redRif  = new double[] { 15000.0, 29000.0, 29200.0, 34700.0, 35000.0, 35100.0, 35200.0, 40000.0 };
			double[] maggio  = new double[] {     0.0,     0.0,    10.0,    20.0,    30.0,    20.0,    10.0,     0.0 };     
			// The surcharge is looked up from the income in redRif/maggio through
			// Util.restituisciValoreIntervallo.
			double maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);

			// The base is rounded first. The compound += below narrows the double sum back to
			// long, dropping any fraction of the surcharge.
			detrazioneConiuge = Math.round((690.0) *  (calcolaMesiAcarico(riga) / 12.0));

			// The surcharge is added only when there is at least one month, so zero months gives
			// exactly 0.
			if (calcolaMesiAcarico(riga) > 0) {                   
				detrazioneConiuge += maggiorazione;                    
			}

		} else if (redditoDiRiferimento <= 80000.0) {

			quoziente = (80000.0 - redditoDiRiferimento) / 40000.0;
			quoziente = Math.floor(quoziente * 10000) / 10000.0;

			detrazioneConiuge = Math.round((690.0 * quoziente) *  (calcolaMesiAcarico(riga) / 12.0));

		}

		return detrazioneConiuge;

	}   

	/**
	 * Same bands as calcolaDetrazioneConiuge, but months come from column 005 of the given row and
	 * module only. They are neither summed across modules nor capped at 12. The long result is
	 * widened to double.
	 */
	private double calcolaDetrazioneConiugeDeceduto(String riga, String modulo) {

		if (redditoDiRiferimento <= 0) return 0;

		long detrazioneConiuge = 0L;

		double quoziente = 0.0;

		if (redditoDiRiferimento <= 15000.0) {

			quoziente = redditoDiRiferimento / 15000.0;
			quoziente = Math.floor(quoziente * 10000) / 10000.0;
			if (quoziente == 0) return 0;

			detrazioneConiuge = Math.round((800.0 - 110.0 * quoziente) * ( documento.D(quadro + riga + "005" + modulo) / 12.0 ));

		} else if (redditoDiRiferimento <= 40000.0) {

			//tabella per detrazioni familiari
			double[] redRif  = new double[] { 15000.0, 29000.0, 29200.0, 34700.0, 35000.0, 35100.0, 35200.0, 40000.0 };
			double[] maggio  = new double[] {     0.0,     0.0,    10.0,    20.0,    30.0,    20.0,    10.0,     0.0 };        
			double maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);

			detrazioneConiuge = Math.round((690.0) * ( documento.D(quadro + riga + "005" + modulo) / 12.0 ) );

			// The test uses the integer reading of column 005, while the amount above uses its
			// decimal reading.
			if (documento.I(quadro + riga + "005" + modulo) > 0) {                   
				detrazioneConiuge += maggiorazione;                    
			}

		} else if (redditoDiRiferimento <= 80000.0) {

			quoziente = (80000.0 - redditoDiRiferimento) / 40000.0;
			quoziente = Math.floor(quoziente * 10000) / 10000.0;

			detrazioneConiuge = Math.round((690.0 * quoziente) * ( documento.D(quadro + riga + "005" + modulo) / 12.0 ) );

		}

		return detrazioneConiuge;
		
	}   

	/**
	 * Returns {ordinary child deduction, additional deduction}, both rounded. Rows with B07 = "C"
	 * are kept apart: the larger of the spouse amount and the scaled child amount counts. The
	 * declared count must fall within the bounds from restituisciNumeroFigliAffido, otherwise both
	 * values are 0.
	 */
	public long[] calcolaDetrazioneFigli() {

		if (redditoDiRiferimento <= 0) return (new long[] { 0, 0 });

		int numeroFigli         = restituisciNumeroFigli();
		// The child count includes the declared count from campoFigliAffidoDichiarati, so declared
		// children can trigger the 200 surcharge.
		int maggPiu3Figli       = (numeroFigli > 3) ? 200 : 0; 

		double totDetrazioneTeorica        = 0.0,
			   totDetrazioneTeoricaConiuge = 0.0, 
			   totDetrazioneTeoricaPrimoFiglio = 0.0, 
			   detrazioneSpettantePrimoFiglio = 0.0, 
			   detrazioneFavorevolePrimoFiglio = 0.0, 
			   detrazioneFigli             = 0.0, 
			   totDetrazioneOrdinaria      = 0.0;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8,i);
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String relazioneParentela = documento.S(quadro + riga + "001" + modulo);
				if ("FD".indexOf(relazioneParentela) >= 0) {

					double mesiMeno3 = documento.I(quadro + riga + "006" + modulo); 
					double mesiCarico         = documento.I(quadro + riga + "005" + modulo);
					// Months from column 005 minus those in column 006, floored at 0 so a larger
					// 006 value cannot make the term negative.
					double mesiPiu3           = ((mesiCarico - mesiMeno3) < 0) ? 0 : (mesiCarico - mesiMeno3);
					// A B07 value of "C" forces a 100% share and ignores column A07.
					double perc               = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100.0 : documento.D(quadro + riga + "A07" + modulo);
					int    maggDisabile       = (relazioneParentela.equals("D")) ? 400 : 0;

					// Example: 12 months, none in column 006, relation "F", share 50, three or
					// fewer children: 950 × 0.5 = 475 before the quotient.
					double detrazioneTeorica  = ( (1220.0 * mesiMeno3 / 12.0) + (950.0 * mesiPiu3 / 12.0) + (maggDisabile + maggPiu3Figli) * mesiCarico / 12.0) * perc / 100.0;

					if (!documento.S(quadro + riga + "B07" + modulo).equals("C")) {
						
						totDetrazioneTeorica += detrazioneTeorica;
						
					} else {
						
						totDetrazioneTeoricaConiuge     += calcolaDetrazioneConiugeDeceduto(riga, modulo);
						totDetrazioneTeoricaPrimoFiglio += detrazioneTeorica;
						
					}

				}

			}
		}

		// All child amounts share one quotient, based on the total child count.
		double quoziente = determinaQuoziente(numeroFigli);
		detrazioneSpettantePrimoFiglio = totDetrazioneTeoricaPrimoFiglio * quoziente;
		detrazioneFavorevolePrimoFiglio = Math.max(totDetrazioneTeoricaConiuge, detrazioneSpettantePrimoFiglio);
	
		detrazioneFigli = totDetrazioneTeorica * quoziente;

		int[] figliAffido = restituisciNumeroFigliAffido();

		// The bounds check runs after the totals are computed, and a declared count outside
		// [min,max] discards them all.
		if (documento.I(campoFigliAffidoDichiarati()) < figliAffido[0]) return (new long[] { 0, 0 });

		if (documento.I(campoFigliAffidoDichiarati()) > figliAffido[1]) return (new long[] { 0, 0 });

		totDetrazioneOrdinaria = detrazioneFigli + detrazioneFavorevolePrimoFiglio;

		double ulterioreDetrazione = 0.0;

		// Needs a positive percentage, at least 4 children and an income below 140000 + 15000 per
		// child beyond the fourth. Example: 5 children → limit 155000; percentage 50 → 600. This
		// amount is not scaled by the quotient.
		if (campoPercUltDetr4figli() > 0) {          
			if (numeroFigli >= 4 && redditoDiRiferimento < 140000 + (numeroFigli - 4) * 15000) {
				ulterioreDetrazione = 1200.0 * (campoPercUltDetr4figli() / 100.0);
			}                   
		}

		return (new long[] { Math.round(totDetrazioneOrdinaria), Math.round(ulterioreDetrazione) });

	}

	/**
	 * The divisor grows by 15000 per child after the first. Example: 2 children with income 44000
	 * → 1 − 44000/110000 = 0.6. With 0 children the divisor drops to 80000.
	 */
	private double determinaQuoziente(int numeroFigli) {
		long incremento = (numeroFigli - 1) * 15000;
		double quoziente = 1.0 - redditoDiRiferimento / ( 95000 + incremento);
		quoziente = (quoziente > 0.0 && quoziente < 1.0) ? Math.floor(quoziente * 10000) / 10000.0 : 0.0; 

		return quoziente;
	}

	/**
	 * Recomputes the child count on each call, including the declared count.
	 */
	public double determinaQuoziente() {
		return determinaQuoziente(restituisciNumeroFigli());
	}

	/**
	 * The field address differs between the 730 and the other form, but it is always in module 1.
	 */
	private double campoPercUltDetr4figli() {
		return (is730) ? documento.D(quadro + "000002" + mod1) : documento.D(quadro + "007001" + mod1);          
	}

	public String campoFigliAffidoDichiarati() {
		return (is730) ? quadro + "000003" + mod1 : quadro + "009001" + mod1;    
	}

	/**
	 * Sums column 005 of one row over all modules and caps the total at 12. Example: 8 + 7 → 12.
	 */
	private double calcolaMesiAcarico(String riga) {

		double numeroMesi = 0;
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8,i);
			numeroMesi += documento.I(quadro + riga + "005" + modulo);
		}

		return (numeroMesi > 12) ? 12 : numeroMesi;     
	}

	public int getNumeroNucleoFam() {
		return numeroNucleoFam;
	}

	public int getRedditoAltri() {
		return redditoAltri;
	}

	public int getRedditoConiuge() {
		return redditoConiuge;
	}

	/**
	 * Distinct non-"0" codes from the child rows plus the declared count.
	 */
	public int restituisciNumeroFigli() {
		return restituisciNumeroFigliConCF() + documento.I(campoFigliAffidoDichiarati());
	}

	/**
	 * For rows marked "D", adds the fixed amount × share/100 × months/12. Rows are not
	 * deduplicated by code, so the same person appearing in two modules counts twice.
	 */
	public double restituisciDetrazioneRegionaleDisabili(double detrazione_fissa) {

		double totaleDetrazione = 0;
		double detrazione = 0;
		double percentualeCarico = 0;

		for (int i=1;i<=documento.dich.maxModuliDaQuadro(quadro);i++) {
			String modulo=Util.formNum(8,i); 

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);

				if ("D".indexOf( documento.S(quadro+riga+"001"+modulo ))>=0) {

					percentualeCarico = (documento.S(quadro+riga+"B07"+modulo ).equals("C")) ? 100 : documento.D(quadro+riga+"A07"+modulo);
					detrazione = detrazione_fissa * percentualeCarico / 100 * documento.D(quadro + riga + "005" + modulo) / 12.0;
					totaleDetrazione += detrazione;

				} 

			}
		}

		return totaleDetrazione;

	}

	/**
	 * 100 if any "D" row has a full share (B07 "C" or A07 exactly 100), 50 if "D" rows exist but
	 * none is full, else 0.
	 */
	public int restituisciPercentualeDisabiliRegioneLazio() {

		boolean esiste_disabile = false;
		boolean esiste_disabile_100 = false;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8,i); 

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				if ("D".equals( documento.S(quadro+riga+"001"+modulo ))) {

					esiste_disabile = true;

					if ( (documento.S(quadro+riga+"B07"+modulo ).equals("C")) || (documento.D(quadro+riga+"A07"+modulo) == 100.0) ) {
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
	 * Each child row contributes the child amount, and "D" rows also the disability amount, both
	 * pro-rated by share and months. Example: 100 at a 50% share for 6 months → 25.
	 */
	public double restituisciDetrazioneRegionaleFigli(double detrazione_figli, double detrazione_disabili) {
		double totaleDetrazione = 0;
		double detrazione = 0;
		double percentualeCarico = 0;

		for (int i=1;i<=documento.dich.maxModuliDaQuadro(quadro);i++) {

			String modulo=Util.formNum(8,i); 

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);

				if ("FD".indexOf( documento.S(quadro+riga+"001"+modulo ))>=0) {

					percentualeCarico = (documento.S(quadro+riga+"B07"+modulo ).equals("C")) ? 100 : documento.D(quadro+riga+"A07"+modulo);
					detrazione = detrazione_figli * percentualeCarico / 100 * documento.D(quadro + riga + "005" + modulo) / 12.0;                
					if ("D".indexOf( documento.S(quadro+riga+"001"+modulo ))>=0) {
						detrazione += detrazione_disabili * percentualeCarico / 100 * documento.D(quadro + riga + "005" + modulo) / 12.0;
					}
					totaleDetrazione += detrazione;
				} 

			}
		}

		return totaleDetrazione;
	}
	// Calcolo detrazione reigonale figli.
	public double restituisciDetrazioneRegionaleFigliSardegna(double detrazione_figli, double detrazione_disabili, int annoRiferimento) {
		double totaleDetrazione = 0;
		double detrazione = 0;
		double percentualeCarico = 0;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				String riga = Util.formNum(3, j);
				boolean isMinorenne = false;

				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {

					String cf = documento.S(quadro + riga + "004" + modulo);
					if (cf.length() == 16) {
						// Controllo se il familiare è minore.
						int anni = annoRiferimento - 2000 - Util.valoreInt(cf.substring(6, 8));
						if (anni >= 0 && anni < 18)
							isMinorenne = true;
					}

					// Controllo se il CF non è disponibile oppure se l'utente è minore di eta.
					if (cf.equals("0") || isMinorenne) {

						percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100
								: documento.D(quadro + riga + "A07" + modulo);
						detrazione = detrazione_figli * percentualeCarico / 100
								* documento.D(quadro + riga + "005" + modulo) / 12.0;
						if ("D".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
							detrazione += detrazione_disabili * percentualeCarico / 100
									* documento.D(quadro + riga + "005" + modulo) / 12.0;
						}
						totaleDetrazione += detrazione;
					}

				}
			}
		}

		return totaleDetrazione;
	}
	// serve per ricavare il numero di figli sulla base dei CF
	public int restituisciNumeroFigliConCF() {

		Hashtable<String, Object> ht = new Hashtable<String, Object>();

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);

				if ("FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0) {

					String cf = documento.S(quadro + riga + "004" + modulo);

					if (!cf.equals("0")) {
						// Utente con CF.
						ht.put(cf, "");
					}

				} 

			}

		}

		return ht.size();

	}

	/**
	 * Counts child rows whose column 004 does not exist, split by whether column 005 equals 12,
	 * and returns {minimum, maximum}.
	 */
	public int[] restituisciNumeroFigliAffido() {

		int[] figli = new int[]{ 0, 0 };

		int numFigli12MesiSenzaCF = 0, numFigliNo12MesiSenzaCF = 0; 

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);

				if ("FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0 && !documento.esisteCampo(quadro + riga + "004" + modulo)) {


					if (documento.I(quadro + riga + "005" + modulo) == 12) {
						numFigli12MesiSenzaCF++;
					} else {
						numFigliNo12MesiSenzaCF++;
					}   

				} 

			}

		}

		// With more than one partial-year row, partial rows are counted in pairs, rounded up, for
		// the minimum. Example: 1 full and 3 partial → min 1 + 2 = 3, max 4.
		if (numFigliNo12MesiSenzaCF > 1) {
			figli[0] = numFigli12MesiSenzaCF + (numFigliNo12MesiSenzaCF + 1) / 2;
			figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
		} else {
			figli[0] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
			figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;            
		}   

		return figli;

	}

	/**
	 * Counts child rows, not people: duplicates across modules are each counted.
	 */
	public int restituisciNumeroRighiFigli() {

		int contaRighi = 0;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);

				if ("FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0) {
					contaRighi++;
				} 

			}
		}

		return contaRighi;

	}

	/**
	 * Counts child rows whose share is 100, with B07 "C" counted as 100.
	 */
	public int restituisciNumeroRighiFigli_100() {

		int contaRighi = 0;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga=Util.formNum(3,j);
				if ("FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0) {

					double percentualeCarico = (documento.S(quadro+riga+"B07"+modulo ).equals("C")) ? 100 : documento.D(quadro+riga+"A07"+modulo);
					if (percentualeCarico ==100) 
						contaRighi++;
				}                

			}
		}

		return contaRighi;

	}

	/**
	 * Collects child codes from sections PD and PC into sorted sets, regardless of this object's
	 * quadro. Returns true only if both sets hold the same codes and at least one "D" row exists
	 * in either section.
	 */
	public boolean stessiFigliDichiaranteConiuge() { 
		TreeSet<String> figliDic = new TreeSet<String>();
		TreeSet<String> figliCon = new TreeSet<String>();

		int numMaxModPD = documento.dich.maxModuliDaQuadro("PD");
		int numMaxModPC = documento.dich.maxModuliDaQuadro("PC");

		boolean disabile = false;

		for (int indmod = 1; indmod <= numMaxModPD; indmod++) {
			String modello = Util.formNum(8,indmod);
			for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
				String riga = Util.formNum(3,indriga);
				if ( documento.S("PD" + riga + "001" + modello).equals("F") ||
					 documento.S("PD" + riga + "001" + modello).equals("D")   ) {
					figliDic.add(documento.S("PD" + riga + "004"+ modello));
				}
				if ( documento.S("PD" + riga + "001" + modello).equals("D")) 
					disabile = true;
			}
		}

		for (int indmod = 1; indmod <= numMaxModPC; indmod++) {
			String modello = Util.formNum(8,indmod);
			for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
				String riga = Util.formNum(3,indriga);
				if ( documento.S("PC" + riga + "001" + modello).equals("F") ||
					 documento.S("PC" + riga + "001" + modello).equals("D")   ) {
					figliCon.add(documento.S("PC" + riga + "004"+ modello));
				}
				if ( documento.S("PC" + riga + "001" + modello).equals("D")) 
					disabile = true;
			}
		}
		// With equal sizes and both sets sorted, comparing element by element is enough to prove
		// the sets are equal.
		if (figliDic.size() != figliCon.size() )
			return false;
		Object[] arrayDic = figliDic.toArray();
		Object[] arrayCon = figliCon.toArray();
		for (int i=0; i < arrayDic.length; i++) {			
			if (!((String)arrayDic[i]).equals((String)arrayCon[i]))
				return false;
		}
		if (disabile == false) 
			return false;
		return true;
	}
	
	/**
	 * Scans from row 1 with no relation filter, counting distinct non-"0" codes that have months >
	 * 0, plus the declared count.
	 */
	public int restituisciNumeroFamiliariACarico() {

		Hashtable<String, Object> ht = new Hashtable<String, Object>();

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = 1 ; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String cf = documento.S(quadro + riga + "004" + modulo);

				if (!cf.equals("0") && documento.I(quadro + riga + "005" + modulo) > 0) {
					ht.put(cf, "");
				}

			}

		}

		return ht.size() + documento.I(campoFigliAffidoDichiarati());

	}
	
	
	public int restituisciNumeroFamiliariAttivitaSportive(int annoRiferimento) {

		Hashtable<String, Object> ht = new Hashtable<String, Object>();

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = 1 ; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String cf = documento.S(quadro + riga + "004" + modulo);

				if (!cf.equals("0") && documento.I(quadro + riga + "005" + modulo) > 0) {
					
					int annoNascita = CF.getAnnoInt(cf);
					
					// Accepts year values from 0 to reference−2005, or from reference−1920 to 99.
					// Example: for 2020 this is 0..15, and the second range starts at 100, so it
					// adds nothing.
					if ( (annoNascita >= 0 && annoNascita <= annoRiferimento - 2000 - 5) || (annoNascita >= (annoRiferimento - 1900) - 20  && annoNascita <= 99) ) {
						// Bimbo/A sotto i 5 anni, oppure ultraventenne/i.
						ht.put(cf, ""); // conteggio bimbo o overventenne.
					}

				}

			}

		}

		return ht.size() + documento.I(campoFigliAffidoDichiarati());

	}
	
	
	public int restituisciNumeroFigliAsiliNido( int annoRiferimento ) {
		
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = 1 ; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String cf = documento.S(quadro + riga + "004" + modulo);

				if (!cf.equals("0") && documento.I(quadro + riga + "005" + modulo) > 0) {

					int annoNascita = CF.getAnnoInt(cf);

					// Two-digit years are always read as 20xx.
					annoNascita += 2000; // Tabella anni nascita a 2 cifre.
					
					// Keeps child rows whose year falls within the reference year and the seven
					// before it. Example: for 2020, years 2013..2020.
					if ( annoNascita >= (annoRiferimento - 7) && annoNascita <= annoRiferimento 
							&& "FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0) {
						ht.put(cf, "");
					} 

				}

			}

		}
		
		return ht.size() + documento.I(campoFigliAffidoDichiarati());
		
		
	}
	
	
	/**
	 * Stops at the first child row with months > 0 that has either a birth year equal to the
	 * reference year or code "0". The code-"0" case also requires a positive declared count and a
	 * positive column 006.
	 */
	public boolean esisteFiglioNatoAnno(int annoRiferimento) {
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

			String modulo = Util.formNum(8,i);

			for (int j = 1 ; j <= ULTIMO_RIGO_FIGLI; j++) {

				String riga = Util.formNum(3,j);

				String cf = documento.S(quadro + riga + "004" + modulo);

				if ("FD".indexOf( documento.S(quadro + riga + "001" + modulo ))>=0) {
					if (documento.I(quadro + riga + "005" + modulo) > 0) {

						if ( !cf.equals("0") ) {
							int annoNascita = CF.getAnnoInt(cf);
							annoNascita += 2000; // Tabella anni nascita a 2 cifre.
							if (annoNascita == annoRiferimento) return true;				
						} else {				
							if (documento.I(campoFigliAffidoDichiarati()) > 0 && documento.I(quadro + riga + "006" + modulo) > 0) return true;
						}	
					}
				}

			}

		}		
		return false;
	}
	
}
