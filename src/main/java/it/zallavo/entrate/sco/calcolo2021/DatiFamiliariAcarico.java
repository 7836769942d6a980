/*
 * Computes deduction amounts and counts of dependants from one section (quadro) of a tax document,
 * which it reads through the inherited documento. Nearly every method scans each module of the
 * section and each row in a fixed range. It reads a relation code from column 001 and, as needed,
 * months from 005, a percentage from A07, a B07 flag and a code from 004, with keys built as
 * quadro + row + column + module. The constructor fixes the section, the 730 flag and a reference
 * income. The flag sets the last row scanned and which fields hold the declared count of children
 * without a code and the further-deduction percentage, while the income drives every quotient. No
 * method changes that state, so calls may come in any order.
 */
package it.zallavo.entrate.sco.calcolo2021;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

public class DatiFamiliariAcarico extends DatiContabili {
	
	/**
	 * Base of the lowest income band in both spouse calculations, reduced there by 110 times the
	 * quotient.
	 */
	public static final int MAX_DETR_CONIUGE = 800;
	/**
	 * Module number used for the single-module fields read by campoPercUltDetr4figli and
	 * campoFigliAffidoDichiarati.
	 */
	public static final String mod1 = "00000001";

	/**
	 * Child rows start at row 2. Row 1 is read as the spouse row and by the methods that loop from
	 * 1, and calcolaDetrazioneAltri starts one row later.
	 */
	private int PRIMO_RIGO_FIGLI    = 2; 
	/**
	 * The constructor overwrites this with 5 for a 730 section and 6 otherwise, so no scan uses
	 * the default.
	 */
	private int ULTIMO_RIGO_FIGLI   = 2; 

	private boolean is730 = false;

	private int numeroNucleoFam =   1;
	private double redditoDiRiferimento = 0.0; 
	private int redditoConiuge = 0;
	private int redditoAltri   = 0;


	String quadro;

	/**
	 * Delegates with a reference income of 0, which makes calcolaDetrazioneAltri,
	 * calcolaDetrazioneConiuge and calcolaDetrazioneFigli all return zero.
	 */
	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730) { 
		this(doc, quadro, _is730, 0);
	}

	/**
	 * The long income is widened to double, so the quotient divisions below are floating point.
	 */
	public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, boolean _is730, long _redditoDiRiferimento) {
		super(doc);
		this.quadro = quadro;
		this.is730             = _is730;
		this.redditoDiRiferimento = _redditoDiRiferimento;
		if (is730) {
			ULTIMO_RIGO_FIGLI   = 5;
		} else {
			ULTIMO_RIGO_FIGLI   = 6;
		}

	}	

	
	
	
	/**
	 * Sums 750 times months/12 times the percentage over rows from PRIMO_RIGO_FIGLI + 1 whose
	 * relation is "A", then scales the total by an income quotient. For example, 12 months at 50
	 * percent give 375; with an income of 20000 the quotient is 0.75, and 281.25 rounds to 281.
	 */
	public long calcolaDetrazioneAltri() {
		double totDetrazioneTeorica   = 0.0;
		double totDetrazioneOrdinaria = 0.0;
		
		String modulo;
		String riga;
		String relazioneParentela;
		double percCarico;
		double mesiCarico;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI + 1; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				relazioneParentela = documento.S(quadro + riga + "001" + modulo);
				if ("A".equals(relazioneParentela)) {
					mesiCarico = documento.I(quadro + riga + "005" + modulo);
					percCarico = documento.D(quadro + riga + "A07" + modulo);
					totDetrazioneTeorica  += 750.0 * mesiCarico/12.0 * percCarico/100.0;
				}
			}
		}
		
		if (totDetrazioneTeorica != 0.0) {
			
			double quoziente = 1.0 - redditoDiRiferimento/80000.0;
			
			// The quotient is truncated to four decimals and forced to 0 unless it lies strictly
			// between 0 and 1, so an income of 0, or of 80000 or more, yields no deduction.
			quoziente = (quoziente > 0.0 && quoziente < 1.0) ? Math.floor(quoziente*Math.pow(10,4)) /Math.pow(10,4) : 0.0; 
			totDetrazioneOrdinaria = totDetrazioneTeorica * quoziente;
		} 
		
		return Math.round(totDetrazioneOrdinaria);
	}
	
	/**
	 * Uses row 001, the spouse row, with its months summed across modules.
	 */
	public long calcolaDetrazioneConiuge() {
		return calcolaDetrazioneConiuge("001");
	} 
	
	/**
	 * Picks one of three income bands, and above 80000 the result stays 0. In the lowest band an
	 * income of 7500 gives quotient 0.5 and, for 12 months, 800 - 55 = 745. In the top band an
	 * income of 60000 gives quotient 0.5 and 690 × 0.5 = 345.
	 */
	private long calcolaDetrazioneConiuge(String riga) {
		if (redditoDiRiferimento <= 0) {
			return 0;
		}
		
		long detrazioneConiuge = 0;
		double quoziente = 0;
			
		if (redditoDiRiferimento <= 15000 ) {
			quoziente = redditoDiRiferimento / 15000;
			quoziente = Math.floor(quoziente * Math.pow(10,4)) /Math.pow(10,4); 
			// A small income whose quotient truncates to 0, such as 1, returns 0 rather than the
			// full base.
			if (quoziente ==0) return 0;

			detrazioneConiuge = Math.round((MAX_DETR_CONIUGE - 110 * quoziente) * (calcolaMesiAcarico(riga) / 12));
		} 
		else if (redditoDiRiferimento <= 40000) {
				double redRif [] = {15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000};
				double maggio [] = {0, 0, 10, 20, 30, 20, 10, 0};
				// The increment comes from the Util interval lookup over the income bands in
				// redRif and the values in maggio. It is added only when some months are on file.
				double maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio); 
				detrazioneConiuge = Math.round(690 * (calcolaMesiAcarico(riga) / 12));
				// The compound += casts the double sum back to long, which drops any fraction of
				// the increment.
				if(calcolaMesiAcarico(riga) > 0) detrazioneConiuge += maggiorazione;
				
			} 
		else if (redditoDiRiferimento <= 80000 ) {
				quoziente = (80000 - redditoDiRiferimento )/ 40000;
				quoziente = Math.floor(quoziente * Math.pow(10,4)) /Math.pow(10,4);
				detrazioneConiuge = Math.round(690 * quoziente * (calcolaMesiAcarico(riga) / 12));
			}
		 
		return detrazioneConiuge;
}


	/**
	 * Uses the same bands as calcolaDetrazioneConiuge, but reads months only from column 005 of
	 * the given child row and module, with no cap at 12. calcolaDetrazioneFigli calls it for rows
	 * flagged "C" in B07.
	 */
	private double calcolaDetrazioneConiugeDeceduto(String riga, String modulo) {
		if (redditoDiRiferimento <= 0) {
			return 0;
		}
		
		long detrazioneConiuge = 0;
		double quoziente = 0;
			
		if (redditoDiRiferimento <= 15000 ) {
			quoziente = redditoDiRiferimento / 15000;
			quoziente = Math.floor(quoziente * Math.pow(10,4)) /Math.pow(10,4); 
			if (quoziente ==0) return 0;

			detrazioneConiuge = Math.round((MAX_DETR_CONIUGE - 110 * quoziente) * ((documento.D(quadro + riga + "005" + modulo)) / 12));
		} 
		else if (redditoDiRiferimento <= 40000) {
				double redRif [] = {15000, 29000, 29200, 34700, 35000, 35100, 35200, 40000};
				double maggio [] = {0, 0, 10, 20, 30, 20, 10, 0};
				double maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio); 
				detrazioneConiuge = Math.round(690 * ((documento.D(quadro + riga + "005" + modulo)) / 12));
				// The month test uses the integer reading of the same field whose double reading
				// sets the amount.
				if(documento.I(quadro + riga + "005" + modulo) > 0) detrazioneConiuge += maggiorazione;
				
			} 
		else if (redditoDiRiferimento <= 80000 ) {
				quoziente = (80000 - redditoDiRiferimento )/ 40000;
				quoziente = Math.floor(quoziente * Math.pow(10,4)) /Math.pow(10,4);
				detrazioneConiuge = Math.round(690 * quoziente * ((documento.D(quadro + riga + "005" + modulo)) / 12));
			}
	
		return detrazioneConiuge;
	
	}
	

	/**
	 * Returns {ordinary deduction, further deduction}, both rounded. Each child row yields a
	 * theoretical amount, and rows flagged "C" in B07 are kept apart. Those rows are replaced by
	 * the larger of their quotient-scaled total and the spouse-style amount from
	 * calcolaDetrazioneConiugeDeceduto, while the other rows are scaled by the same quotient.
	 */
	public long[] calcolaDetrazioneFigli() {
		if (redditoDiRiferimento <= 0) {
			return new long[] {0, 0};
		}

		int numeroFigli = restituisciNumeroFigli();
		// With more than three children counted by restituisciNumeroFigli, every child row gets an
		// extra 200 a year, prorated by its months and percentage.
		int maggPiu3Figli = (numeroFigli > 3) ? 200 : 0;
		
		double totDetrazioneTeorica = 0.0;
		double totDetrazioneTeoricaConiuge = 0.0;
		double totDetrazioneTeoricaPrimoFiglio = 0.0;
		double detrazioneSpettantePrimoFiglio = 0.0;
		double detrazioneFavorevolePrimoFiglio = 0.0;
		double detrazioneFigli = 0.0;
		double totDetrazioneOrdinaria = 0.0;
		
		String modulo;
		String riga;
		String relazioneParentela;
		double mesiMeno3;
		double mesiPiu3;
		double mesiCarico;
		double perc;
		int maggDisabile;
		double detrazioneTeorica;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				relazioneParentela = documento.S(quadro + riga + "001" + modulo);
				if ("FD".indexOf(relazioneParentela) >= 0) {
					mesiMeno3 = documento.I(quadro + riga + "006" + modulo);
					mesiCarico = documento.I(quadro + riga + "005" + modulo);
					// Months beyond column 006 are clamped at 0 when 006 exceeds 005.
					mesiPiu3 = (mesiCarico - mesiMeno3 < 0) ? 0 : mesiCarico - mesiMeno3;
					// A "C" flag in B07 forces 100 percent, whatever A07 holds.
					perc = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100.0 : documento.D(quadro + riga + "A07" + modulo);
					maggDisabile = (relazioneParentela.equals("D")) ? 400 : 0;
					
					// For example, an F row with 12 months, none in column 006, 50 percent and no
					// extras gives 950 × 0.5 = 475. A D row adds 400 a year before the percentage
					// is applied.
					detrazioneTeorica = (1220.0 * mesiMeno3/12.0 + 950.0 * mesiPiu3/12.0 +
							(maggDisabile + maggPiu3Figli) * mesiCarico/12.0) * perc/100.0;

					if (!documento.S(quadro + riga + "B07" + modulo).equals("C")) {
						totDetrazioneTeorica += detrazioneTeorica;
					} else {
						totDetrazioneTeoricaConiuge = totDetrazioneTeoricaConiuge + calcolaDetrazioneConiugeDeceduto(riga, modulo);
						totDetrazioneTeoricaPrimoFiglio = totDetrazioneTeoricaPrimoFiglio + detrazioneTeorica;
					}
				}
			}
		}
		
		// One quotient serves both totals. With 2 children and an income of 22000 it is 0.8, which
		// turns 475 into 380.
		double quoziente = determinaQuoziente(numeroFigli);

		detrazioneSpettantePrimoFiglio = totDetrazioneTeoricaPrimoFiglio * quoziente;
		detrazioneFavorevolePrimoFiglio = Math.max(totDetrazioneTeoricaConiuge, detrazioneSpettantePrimoFiglio);
		detrazioneFigli = totDetrazioneTeorica * quoziente;

		int[] figliAffido = restituisciNumeroFigliAffido();
		// The declared count of children without a code must lie between the bounds from
		// restituisciNumeroFigliAffido, and outside them both results are zero.
		if (documento.I(this.campoFigliAffidoDichiarati()) < figliAffido[0]) {
			return new long[] {0, 0};
		}
		if (documento.I(this.campoFigliAffidoDichiarati()) > figliAffido[1]) {
			return new long[] {0, 0};
		}
		
		totDetrazioneOrdinaria = detrazioneFigli + detrazioneFavorevolePrimoFiglio;

		double ulterioreDetrazione = 0.0;
		
		// The further deduction needs a positive percentage, at least four children and an income
		// below 140000 plus 15000 per child beyond four. With 5 children, an income of 150000
		// (under 155000) and 50 percent, it is 600.
		if (this.campoPercUltDetr4figli() > 0 && numeroFigli >= 4 && redditoDiRiferimento < (numeroFigli - 4) * 15000 + 140000) {
			ulterioreDetrazione = 1200 * (this.campoPercUltDetr4figli() / 100);
		}

		return new long[]{Math.round(totDetrazioneOrdinaria), Math.round(ulterioreDetrazione)};
	}

	/**
	 * The denominator grows by 15000 per child beyond the first, so 1 child uses 95000 and 3
	 * children use 125000; with 0 children it drops to 80000. The truncation and the (0,1) rule
	 * match calcolaDetrazioneAltri.
	 */
	private double determinaQuoziente(int numeroFigli) {
		long incremento = (numeroFigli - 1) * 15000; 
		double quoziente = 1.0 - redditoDiRiferimento/(95000L + incremento);
		
		quoziente = (quoziente > 0.0 && quoziente < 1.0) ? Math.floor(quoziente*Math.pow(10,4)) /Math.pow(10,4) : 0.0;
		return quoziente;
	}

	public double determinaQuoziente() {
		return determinaQuoziente(restituisciNumeroFigli());
	}

	/**
	 * 730 sections read row 000 column 002, and other sections read row 007 column 001, both in
	 * module 1.
	 */
	private double campoPercUltDetr4figli() {
		return (is730) ? 
				documento.D(quadro + "000002" +  mod1) : 
				documento.D(quadro + "007001" +  mod1);
	}

	/**
	 * Returns the key, not the value, so callers here read it with documento.I. The layout
	 * switches with is730, as in campoPercUltDetr4figli.
	 */
	public String campoFigliAffidoDichiarati() {
		return (is730) ? 
				quadro + "000003" +  mod1 : 
				quadro + "009001" +  mod1;
	}

	/**
	 * Adds column 005 of one row over all modules and caps the sum at 12, so 8 and 6 months give
	 * 12.
	 */
	private double calcolaMesiAcarico(String riga) {
		
		double numeroMesi = 0;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);
			numeroMesi += documento.I(quadro + riga + "005" + modulo);
		}
		return (numeroMesi > 12 ? 12 : numeroMesi);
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
	 * Counts children with a code once per distinct code, then adds the declared count of children
	 * without one.
	 */
	public int restituisciNumeroFigli() {
		return restituisciNumeroFigliConCF() + this.documento.I((this.campoFigliAffidoDichiarati()));
	}


	/**
	 * Each row passing the "D" relation test adds the fixed amount times its percentage (100 when
	 * B07 is "C") times months/12. A fixed amount of 300 at 50 percent for 6 months gives 75.
	 */
	public double restituisciDetrazioneRegionaleDisabili(double detrazione_fissa) {
	
		double totaleDetrazione = 0.0;
		double detrazione = 0.0;
		double percentualeCarico;
		
		String modulo;
		String riga;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("D".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
						percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100 : documento.D(quadro + riga + "A07" + modulo);
						detrazione = detrazione_fissa * percentualeCarico /100 * documento.D(quadro + riga + "005" + modulo) / 12;
						totaleDetrazione += detrazione;
				}
			}
		}
		return totaleDetrazione;
	}

	/**
	 * Returns 100 if any D row is flagged "C" or sits at exactly 100 percent. It returns 50 if D
	 * rows exist but none qualifies, and 0 when there is no D row.
	 */
	public int restituisciPercentualeDisabiliRegioneLazio() {
		
		boolean esiste_disabile = false;
		boolean esiste_disabile_100 = false;
		
		String modulo;
		String riga;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("D".equals(documento.S(quadro + riga + "001" + modulo))) {
						esiste_disabile = true;
						if ((documento.S(quadro + riga + "B07" + modulo).equals("C")) || (documento.D(quadro + riga + "A07" + modulo) == 100)) {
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
	 * Each child row adds detrazione_figli prorated by percentage and months, and D rows also add
	 * detrazione_disabili on the same terms. A D row at 100 percent for 12 months, with amounts
	 * 200 and 100, gives 300.
	 */
	public double restituisciDetrazioneRegionaleFigli(double detrazione_figli, double detrazione_disabili) {
		
		double totaleDetrazione = 0.0;
		double detrazione = 0.0;
		double percentualeCarico;
		
		String modulo;
		String riga;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
						percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100 : documento.D(quadro + riga + "A07" + modulo);
						detrazione = detrazione_figli * percentualeCarico /100 * documento.D(quadro + riga + "005" + modulo) / 12;
						if ("D".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
							detrazione +=  detrazione_disabili * percentualeCarico /100 * documento.D(quadro + riga + "005" + modulo) / 12;
						}
						totaleDetrazione += detrazione;
				}
			}
		}
		return totaleDetrazione;
		
	}
	
	/**
	 * Minors count in full, prorated. A child who reaches 18 in the year, judged by the code's
	 * year when the code has 16 characters, counts only for the months before that, and any other
	 * age counts nothing. Rows without a 16-character code are treated as minors.
	 */
	public double restituisciDetrazioneRegionaleFigliSardegna(double detrazione_figli, double detrazione_disabili, int annoRiferimento) {
		
		double totaleDetrazione = 0.0;
		// Per-code accumulator for children turning 18. detr holds the first row's amount limited
		// to the months as a minor, while detrMulti and totMesiCarico sum every row with the same
		// code.
		class MemoFiglio {
			double detr = 0.0;
			double detrMulti = 0.0;
			boolean rigaSingola = true;
			double totMesiCarico = 0.0;
			double mesiMinorenne = 0.0;
			
			public MemoFiglio(double detrazione, double detrazioneMulti, double mesiCarico, double mesiMinore) {
				detr = detrazione;
				detrMulti = detrazioneMulti;
				totMesiCarico = mesiCarico;
				mesiMinorenne = mesiMinore;
			}
			
			/**
			 * Any second row for a code switches its entry to the multi-row rule applied after the
			 * loop.
			 */
			public void addDetrazioneMulti(double detrazioneMulti, double mesiCarico) {
				detrMulti += detrazioneMulti;
				totMesiCarico += mesiCarico;
				if (rigaSingola) rigaSingola = false;
			}
		}
		Hashtable<String, MemoFiglio> htDet = new Hashtable<String, MemoFiglio>();
		
		double detrazione = 0.0;
		double percentualeCarico;
		double mesiCarico;
		
		String cf;
		boolean isFiglio, isMinorenne;
		String modulo, riga, tipoFamiliare;
		int anni;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				tipoFamiliare = documento.S(quadro + riga + "001" + modulo);
				isFiglio = "FD".indexOf(tipoFamiliare) >= 0;
				
				if (isFiglio) {
					isMinorenne = true;
					anni = 0;
					cf = documento.S(quadro + riga + "004" + modulo);
					if (cf.length() == 16) {
						// With annoRiferimento 2021 and a code year of 3, anni is 18, so the child
						// falls in the turning-18 branch.
						anni = annoRiferimento - 2000 - CF.getAnnoInt(cf);
						isMinorenne = (anni >= 0) && (anni < 18);
					}
					
					percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100 : documento.D(quadro + riga + "A07" + modulo);
					mesiCarico = documento.D(quadro + riga + "005" + modulo);
					detrazione = detrazione_figli;
					if ("D".indexOf(tipoFamiliare) >= 0) {
						detrazione +=  detrazione_disabili;
					}
					
					if (isMinorenne) {
						totaleDetrazione += detrazione * (percentualeCarico / 100.0) * (mesiCarico / 12.0);
					} else if (anni == 18) {
						// figlio diventato maggiorenne nell'anno: vale solo per i mesi da minorenne
						double mesiMinorenne = CF.getMeseInt(cf);
						// A day below 16 removes one month.
						if (CF.getGiornoInt(cf) < 16) mesiMinorenne -= 1.0;
						
						
						double detrazioneSingola = detrazione * (percentualeCarico / 100.0) * (Math.min(mesiCarico, mesiMinorenne) / 12.0);
						double detrazioneMulti = detrazione * (percentualeCarico / 100.0) * mesiCarico / 12.0;
						MemoFiglio memo = htDet.get(cf);
						if (memo == null) {
							htDet.put(cf, new MemoFiglio(detrazioneSingola, detrazioneMulti, mesiCarico, mesiMinorenne));
						} else {
							memo.addDetrazioneMulti(detrazioneMulti, mesiCarico);
						}
					}
				}
			}
		}
		
		
		// Multi-row entries scale their summed amount by mesiMinorenne/totMesiCarico when that
		// ratio is below 1. For example, two 6-month rows at 50 percent of 240 sum to 120 over 12
		// months, and with 4 months as a minor they give 40.
		Collection<MemoFiglio> memoEnum = htDet.values();
		Iterator<MemoFiglio> iterator = memoEnum.iterator();
		while (iterator.hasNext()) {
			MemoFiglio memoFiglio = iterator.next();
			
			if (memoFiglio.rigaSingola) {
				totaleDetrazione += memoFiglio.detr;
			} else {
				if (memoFiglio.mesiMinorenne < memoFiglio.totMesiCarico) {
					totaleDetrazione += memoFiglio.detrMulti * memoFiglio.mesiMinorenne / memoFiglio.totMesiCarico;
				} else {
					totaleDetrazione += memoFiglio.detrMulti;
				}
			}
		}
		
		return totaleDetrazione;
		
	}
	
	
	/**
	 * The table keys remove duplicate codes, so a child on several rows or modules counts once,
	 * and code "0" is skipped.
	 */
	public int restituisciNumeroFigliConCF() {
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		
		String modulo;
		String riga;
		String cf;
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0 ) {
					cf = documento.S(quadro + riga + "004" + modulo);
					if (!cf.equals("0")) ht.put(cf, "");
				}
			}
		}
		return ht.size();
	}

	/**
	 * Counts child rows with no column 004 field, split into rows with 12 months and the rest.
	 * With more than one partial row, the lower bound counts the partial rows by halves rounded
	 * up, so 1 full and 3 partial rows give {3, 4}. Otherwise both bounds are equal.
	 */
	public int[] restituisciNumeroFigliAffido() {
		int[] figli = new int[]{0, 0};
		int numFigli12MesiSenzaCF = 0;
		int numFigliNo12MesiSenzaCF = 0;
		
		String modulo;
		String riga;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
					if (!documento.esisteCampo(quadro + riga + "004" + modulo)) {
						if (documento.I(quadro + riga + "005" + modulo) == 12) {
							numFigli12MesiSenzaCF++;
						} else {
							numFigliNo12MesiSenzaCF++;
						}
					}
				}
			}
		}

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
	 * Counts rows, not distinct children, so a child on two rows counts twice.
	 */
	public int restituisciNumeroRighiFigli() {
		int contaRighi=0;
		
		String modulo;
		String riga;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
					contaRighi++;
				}
			}
		}
		
		return contaRighi;
	}
	

	/**
	 * Counts child rows at exactly 100 percent, including those flagged "C".
	 */
	public int restituisciNumeroRighiFigli_100() {
		int contaRighi=0;
		
		String modulo;
		String riga;
		double percentualeCarico;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			
			modulo = Util.formNum(8, i);
			
			for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
					percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100 : documento.D(quadro + riga + "A07" + modulo);
					if (percentualeCarico == 100.0 ) contaRighi++;
				}
			}
		}
		
		return contaRighi;
	}

	
	/**
	 * Ignores quadro and compares sections "PD" and "PC" directly, using this instance's row
	 * range. Returns true only when both sections hold the same set of child codes and at least
	 * one D row appears in either.
	 */
	public boolean stessiFigliDichiaranteConiuge() {

		TreeSet<String> figliDic = new TreeSet<String>();
		TreeSet<String> figliCon = new TreeSet<String>();

		int indmod;
		int indriga;
		String modello;
		String riga;
		int numMaxModPD = documento.dich.maxModuliDaQuadro("PD");
		int numMaxModPC = documento.dich.maxModuliDaQuadro("PC");
		boolean disabile = false;
		
		for (indmod = 1; indmod <= numMaxModPD; indmod++) {
			modello = Util.formNum(8, indmod);
			for (indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
				riga = Util.formNum(3, indriga);
				if (documento.S("PD" + riga + "001" + modello).equals("F") || documento.S("PD" + riga + "001" + modello).equals("D")) {
					figliDic.add(documento.S("PD" + riga + "004" + modello));
				}
				if (documento.S("PD" + riga + "001" + modello).equals("D")) {
					disabile = true;
				}
			}
		}

		for (indmod = 1; indmod <= numMaxModPC; indmod++) {
			modello = Util.formNum(8, indmod);
			for (indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
				riga = Util.formNum(3, indriga);
				if (documento.S("PC" + riga + "001" + modello).equals("F") || documento.S("PC" + riga + "001" + modello).equals("D")) {
					figliCon.add(documento.S("PC" + riga + "004" + modello));
				}
				if (documento.S("PC" + riga + "001" + modello).equals("D")) {
					disabile = true;
				}
			}
		}
		
		if (figliDic.size() != figliCon.size()) return false;

		Object[] arrayDic = figliDic.toArray();
		Object[] arrayCon = figliCon.toArray();

		// Both sets are sorted TreeSets of equal size, so matching element by index checks that
		// they are equal.
		for (int i=0; i < arrayDic.length; i++) {
			if (!((String)arrayDic[i]).equals((String)arrayCon[i])) return false;
		}


		if (!disabile) return false;
		
		return true;
	}
	
	
	/**
	 * Scans from row 1, so the spouse row and any relation count. Each distinct code with months
	 * above 0 counts once, and the declared count without a code is added.
	 */
	public int restituisciNumeroFamiliariACarico() {
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		
		String modulo;
		String riga;
		String cf;
		
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			modulo = Util.formNum(8, i);
			for (int j = 1; j <= ULTIMO_RIGO_FIGLI; j++) {
				riga = Util.formNum(3, j);
				cf = documento.S(quadro + riga + "004" + modulo); 
				if (!cf.equals("0") && this.documento.I(quadro + riga + "005" + modulo) > 0) {
					ht.put(cf, "");
				}
			}
		}
		return ht.size() + this.documento.I((this.campoFigliAffidoDichiarati()));
	}

	public int restituisciNumeroFamiliariAttivitaSportive(int annoRiferimento) {
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		
		String cf;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);
			for (int j = 1; j <= ULTIMO_RIGO_FIGLI; j++) {
				String riga = Util.formNum(3, j);
				cf = documento.S(quadro + riga + "004" + modulo); 
				if (!cf.equals("0") && documento.I(quadro + riga + "005" + modulo) > 0) {
					int annoNascita = CF.getAnnoInt(cf);
					// Accepts a code year from 0 to annoRiferimento - 2005 (0 to 16 for 2021) or
					// from annoRiferimento - 1920 to 99. The declared count without a code is
					// added on top.
					if ((annoNascita >= 0 && annoNascita <=  annoRiferimento - 2000 - 5) ||
					    (annoNascita >= annoRiferimento - 1900 - 20 && annoNascita <=  99)) {
						ht.put(cf, "");
					}
				}
			}
		}
		return ht.size() + documento.I((campoFigliAffidoDichiarati()));
	}
	

	public int restituisciNumeroFigliAsiliNido(int annoRiferimento) {
		Hashtable<String, Object> ht = new Hashtable<String, Object>();
		
		String cf;

		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);
			for (int j = 1; j <= ULTIMO_RIGO_FIGLI; j++) {
				String riga = Util.formNum(3, j);
				cf = documento.S(quadro + riga + "004" + modulo); 
				if (!cf.equals("0") && documento.I(quadro + riga + "005" + modulo) > 0) {
					int annoNascita = CF.getAnnoInt(cf);
					annoNascita += 2000;
					// The code year plus 2000 must fall within the seven years before
					// annoRiferimento or in that year itself, so 2014 to 2021 for 2021. The row
					// must also be a child row.
					if (annoNascita >= annoRiferimento - 7 && annoNascita <= annoRiferimento) {
						if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {
							ht.put(cf, "");
						}
					}
				}
			}
		}
		return ht.size() + documento.I((campoFigliAffidoDichiarati()));
	}
	
	/**
	 * Stops at the first child row with months whose code year plus 2000 equals annoRiferimento.
	 * For a row with code "0" it instead needs a positive declared count and months in column 006.
	 */
	public boolean esisteFiglioNatoAnno(int annoRiferimento) {
		String cf;
		for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);
			for (int j = 1; j <= ULTIMO_RIGO_FIGLI; j++) {
				String riga = Util.formNum(3, j);
				cf = documento.S(quadro + riga + "004" + modulo); 
				if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0 && documento.I(quadro + riga + "005" + modulo) > 0) {
					if (!cf.equals("0")) {
						int annoNascita = CF.getAnnoInt(cf);
						annoNascita += 2000;
						if (annoNascita == annoRiferimento) {
							return true;
						}
					} else {
						if (documento.I(campoFigliAffidoDichiarati()) > 0 && documento.I(quadro + riga + "006" + modulo) > 0) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * Sums percentages over child rows, counting 100 for rows flagged "C", so rows at 50 and 100
	 * give 150. Unlike the other scans, it takes the module count from getMaxModulo and reads the
	 * relation through this.S.
	 */
	public double restituisciPercentualeFigli() {
		double percFigli = 0.0;
		double percentualeCarico;
		
		int maxMod = documento.getMaxModulo(quadro);

		for(int indMod = 1; indMod <= maxMod; indMod++) {
			for (int indRiga = PRIMO_RIGO_FIGLI; indRiga <= ULTIMO_RIGO_FIGLI; indRiga++) {
				String riga = Codice.creaRiga(indRiga);
				String modulo = Codice.creaModulo(indMod);

				if ("FD".indexOf(this.S(quadro, indRiga, 1, indMod)) >= 0) {
					percentualeCarico = (documento.S(quadro + riga + "B07" + modulo).equals("C")) ? 100 : documento.D(quadro + riga + "A07" + modulo);
					percFigli += percentualeCarico;
				}
			}
		}
		return percFigli;
	}	

}
