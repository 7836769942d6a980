package it.zallavo.entrate.dic.calcolo2026;

import it.zallavo.entrate.dic.calcolo.v5.Calcolato;
import it.zallavo.entrate.dic.calcolo.v5.DatiQuadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class DatiPlusvalenze extends DatiQuadro {
	
	public DatiPlusvalenze(final ContenutoDocumento documento, final String quadro) {
		super(documento, quadro);
	}

	/**
	 * Risultato netto plusvalenze/minusvalenze, con importi affrancati.
	 * 
	 * [ Plusvalenze = differenze positive tra colonna 3 e colonna 4 ]
	 * [ Minusvalenze = differenze negative, solo se la colonna 2 e' valorizzata ]
	 */
	public long calcolaMinusPlus(final int rigaTotCorrispettivi) {
		// Example: module differences of +500 and -200, with column 2 above zero on the second
		// module, and a totals row with column 1 = 1000 and column 2 = 400 give 1000 - 400 + 500 -
		// 200 = 900.
		long totPlusvalenze = 0;
		long totMinusValenze = 0;
		
		// La riga dei corrispettivi segue quella del totale
		int rigaCorrispettiviMulti = rigaTotCorrispettivi + 1;

		// The upper bound is inclusive, so modules 1 to getMaxModulo are read; if it returns 0 the
		// loop is skipped and only the totals row counts.
		for (int i = 1; i < documento.getMaxModulo(quadro) + 1; i++) {
			// colonna 3 - colonna 4
			long differenza = L(rigaCorrispettiviMulti, 3, i) - L(rigaCorrispettiviMulti, 4, i);

			if (differenza > 0) {
				totPlusvalenze += differenza;
			} else {
				// la differenza negativa conta solo se la colonna 2 e' valorizzata
				if (I(rigaCorrispettiviMulti, 2, i) > 0) {
					totMinusValenze += Math.abs(differenza);
				}
			}
		}
		// (totale colonna 1 - totale colonna 2) + plusvalenze - minusvalenze
		return L(rigaTotCorrispettivi, 1, 1) - L(rigaTotCorrispettivi, 2, 1) + totPlusvalenze - totMinusValenze;
	}


	/**
	 * Same as calcolaMinusPlus but on columns 1 and 2, and a negative module difference is
	 * dropped, so only the totals row can make the result negative.
	 */
	public long calcolaMinusPlusNoAffrancato(final int rigaTotCorrispettivi) {
		long totPlusvalenze = 0;
		
		// La riga dei corrispettivi segue quella del totale
		int rigaCorrispettiviMulti = rigaTotCorrispettivi + 1;
		
		// Pesco tutti i moduli.
		for (int i = 1; i < documento.getMaxModulo(quadro) + 1; i++) {
			// colonna 1 - colonna 2
			long differenza = L(rigaCorrispettiviMulti, 1, i) - L(rigaCorrispettiviMulti, 2, i);

			if (differenza > 0) {
				totPlusvalenze += differenza;
			}
			
		}
		// (totale colonna 1 - totale colonna 2) + plusvalenze
		return L(rigaTotCorrispettivi, 1, 1) - L(rigaTotCorrispettivi, 2, 1) + totPlusvalenze;
	}
	
	
	/**
	 * Risultato netto plusvalenze/minusvalenze sulle colonne 3 e 4.
	 * 
	 * [ Plusvalenze = differenze positive tra colonna 3 e colonna 4 ]
	 */
	public long calcolaMinusPlusCripto2025(final int rigaTotCorrispettivi) {
		// Negative module differences are dropped here too, so only the totals-row difference of
		// columns 3 and 4 can make the result negative.
		long totPlusvalenze = 0;
		
		// La riga dei corrispettivi segue quella del totale
		int rigaCorrispettiviMulti = rigaTotCorrispettivi + 1;

		for (int i = 1; i < documento.getMaxModulo(quadro) + 1; i++) {
			// colonna 3 - colonna 4
			long differenza = L(rigaCorrispettiviMulti, 3, i) - L(rigaCorrispettiviMulti, 4, i);

			if (differenza > 0) {
				totPlusvalenze += differenza;
			}
		}
		// (totale colonna 3 - totale colonna 4) + plusvalenze
		return L(rigaTotCorrispettivi, 3, 1) - L(rigaTotCorrispettivi, 4, 1) + totPlusvalenze;
	}

	
	/**
	 * Plusvalenza totale: risultato netto se positivo, altrimenti 0.
	 */
	public long calcolaPlusvalenza(final int rigaTotCorrispettivi, final boolean presenzaAffrancato) {
		long plusValenza = 0;
		
		// The flag only chooses between the column 3/4 netting with losses and the column 1/2
		// netting without them.
		long minusPlus = presenzaAffrancato ? calcolaMinusPlus(rigaTotCorrispettivi) : calcolaMinusPlusNoAffrancato(rigaTotCorrispettivi);
		if (minusPlus > 0) {
			plusValenza = minusPlus;
		}
		return plusValenza;
	}

	public long calcolaPlusvalenzaSezIV() {
		long plusValenza = 0;
		
		// Section IV is row 31; row 33 is netted in as column 1 minus column 2 before clamping at
		// zero.
		long minusPlus = calcolaMinusPlusNoAffrancato(31) + L(33, 1) - L(33, 2);
		
		if (minusPlus > 0) {
			plusValenza = minusPlus;
		}
		return plusValenza;
	}
	
	public long calcolaImponibileSezIV() {
		// Row 34 column 1 is subtracted from the section IV gain, and the result is floored at
		// zero.
		return Math.max(0, calcolaPlusvalenzaSezIV() - L(34, 1));
	}
	

	/**
	 * Minusvalenza totale: valore assoluto del risultato netto se negativo, altrimenti 0.
	 */
	public long calcolaMinusvalenza(final int rigaTotCorrispettivi, final boolean presenzaAffrancato) {
		long minusValenza = 0;

		// Uses the same netting choice as calcolaPlusvalenza, so for the same arguments at most
		// one of the two methods returns a non-zero value.
		long minusPlus = presenzaAffrancato ? calcolaMinusPlus(rigaTotCorrispettivi) : calcolaMinusPlusNoAffrancato(rigaTotCorrispettivi);
		if (minusPlus < 0) { // Perche' le minusvalenze sono in valore assoluto
			minusValenza = Math.abs(minusPlus);
		}
		return minusValenza;

	}

	
	public long calcolaDifferenza(final int rigaTotCorrispettivi, final int rigaEccedenza) {
		// Always uses the column 1/2 netting, whatever the section.
		return Math.max(0, calcolaPlusvalenza(rigaTotCorrispettivi, false) - L(rigaEccedenza, 1));
	}

	
	public Calcolato calcolaEccedenzaMinusvalenzeSezI(final long pluValenzaSezII) {
		int tolleranza = 0;
		double minusValenzaSezI = calcolaMinusvalenza(1, true);
		// 0.7692 is about 1/1.3, the inverse of the 1.3 factor applied in
		// calcolaEccedenzaAnnoPrecSezI; for example, a 1000 loss allows round(769.2) = 769.
		long eccedenzaMaxSezI = Math.round(minusValenzaSezI * 0.7692);
		if (eccedenzaMaxSezI > 0) {
			tolleranza++;
		}

		// Both operands are zero or more, so the result lies between 0 and pluValenzaSezII.
		long eccedenzaMinusvalenzeSezI = Math.min(eccedenzaMaxSezI, pluValenzaSezII);

		return new Calcolato(eccedenzaMinusvalenzeSezI, tolleranza);
	}


	public long calcolaEccedenzaMinusvalenzeSezII(final long pluValenzaSezI) {
		return Math.min(calcolaMinusvalenza(11, true), pluValenzaSezI);
	}


	public long calcolaEccedenzaMinusvalenzeSezIII(final long pluValenzaSezII, final long eccedenzaMinusvalenzeSezI) {
		// Sums the losses of the three section III totals rows, each netted without the column 3/4
		// logic.
		long eccedenzaMaxSezIII = calcolaMinusvalenza(21, false) + calcolaMinusvalenza(24, false) + calcolaMinusvalenza(27, false);

		return Math.min(eccedenzaMaxSezIII, pluValenzaSezII - eccedenzaMinusvalenzeSezI);
	}

	
	public Calcolato calcolaImpostaPlusvalenze() {
		// Sezione I
		long pluValenzaSezI = calcolaPlusvalenza(1, true); 
		// Rows 3 and 4 are subtracted after the loss offset.
		double differenzaSezI = Math.max(0, pluValenzaSezI - calcolaEccedenzaMinusvalenzeSezII(pluValenzaSezI) - L(3, 1) - L(4, 2));

		// Sezione II
		long pluValenzaSezII = calcolaPlusvalenza(11, true);
		Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);  
		long eccedenzaMinusvalenzeSezI = calcolato.getValore();
		int tolleranza = calcolato.getTolleranza();
				
		long eccedenzaMinusvalenzeSezIII = calcolaEccedenzaMinusvalenzeSezIII(pluValenzaSezII, eccedenzaMinusvalenzeSezI);
		double differenzaSezII = Math.max(0, pluValenzaSezII - eccedenzaMinusvalenzeSezI - eccedenzaMinusvalenzeSezIII - L(13, 1) - L(14, 2));

		if (differenzaSezI > 0) {
			tolleranza++;
		}
		if (differenzaSezII > 0) {
			tolleranza++;
		}

		// Example: both differences at 1000 give round(200 + 260) = 460 before rows 5 and 15 are
		// subtracted; the final value is floored at zero.
		long imposta = Math.round(differenzaSezI * 0.20 + differenzaSezII * 0.26) - L(5, 1) - L(15, 1);
		return new Calcolato(Math.max(0, imposta), tolleranza);
	}
	

	/**
	 * Eccedenza residua (rigo 111 col. 1 - col. 2) al netto dei righi 5 e 15, se positiva.
	 */
	public long getEccedenzaPrecPlusvalenze() {
		return Math.max(0, L(111, 1) - L(111, 2) - L(5, 1) - L(15, 1));
	}
	
	
	/**
	 * Section V (row 41) combines two nets: columns 1 and 2 with a 2000 allowance, and columns 3
	 * and 4 without one.
	 */
	public Calcolato calcolaImpostaPlusvalenzeCripto() {
		long minusPlus = calcolaMinusPlusNoAffrancato(41);
		
		long plusValenza = 0;
		long minusValenza = 0;

		long plusValenzaA = 0;
		long minusValenzaA = 0;

		long plusValenzaB = 0;
		long minusValenzaB = 0;
		
		// Franchigia di 2000 sul netto delle colonne 1 e 2
		if (minusPlus >= 0) {
			// Example: a net of 2500 leaves a 500 gain, and a net of 1500 leaves none.
			plusValenzaB = Math.max(0, minusPlus - 2000);
		} else if (minusPlus < 0) {
			// Losses get the same allowance: -2500 gives a 500 loss, and -1500 gives none.
			minusValenzaB = Math.max(0, Math.abs(minusPlus) - 2000);
		}
		
		// Netto delle colonne 3 e 4, senza franchigia
		minusPlus = calcolaMinusPlusCripto2025(41);
		if (minusPlus >= 0) {
			plusValenzaA = minusPlus;
		} else if (minusPlus < 0) {
			minusValenzaA = Math.abs(minusPlus);
		}

		// A negative total leaves plusValenza at zero; calcolaEccedenzaAnnoPrecSezV keeps that
		// case instead.
		long totMinusPlus = (plusValenzaA + plusValenzaB) - (minusValenzaA + minusValenzaB);
		if (totMinusPlus >= 0) {
			plusValenza = totMinusPlus;
		}
		
		// Sezione V
		double differenzaSezV = Math.max(0, plusValenza - L(43, 1) - L(44, 2));
		int tolleranza = 0;
		// tolleranza is 1 only when a positive taxable base went through rounding.
		if (differenzaSezV > 0) {
			tolleranza++;
		}
		// Only the 0.26 rate applies, and row 45 column 1 is subtracted after rounding.
		long imposta = Math.round(differenzaSezV * 0.26) - L(45, 1);
		return new Calcolato(Math.max(0, imposta), tolleranza);
	}
	

	/**
	 * Row 112 column 1 less row 45 column 1, floored at zero.
	 */
	public long getEccedenzaPrecPlusvalenzeCripto() {
		return Math.max(0, L(112, 1) - L(45, 1));
	}
	
	
	public Calcolato calcolaEccedenzaAnnoPrecSezI() {
		// Sezione II
		long  pluValenzaSezII = calcolaPlusvalenza(11, true);
		Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);
		int tolleranza = calcolato.getTolleranza();
		double eccedenza = calcolato.getValore();
		long retValue = Math.round(calcolaMinusvalenza(1, true) - (eccedenza * 1.3)) ;

		// A second tolleranza step, since this method rounds again on top of the rounding inside
		// calcolaEccedenzaMinusvalenzeSezI.
		if (eccedenza > 0) {
			tolleranza++;
		}
		
		return new Calcolato(Math.max(0, retValue), tolleranza);
	}

	
	public long calcolaEccedenzaAnnoPrecSezII() {
		// Sezione I
		long pluValenzaSezI= calcolaPlusvalenza(1, true);
		
		long eccedenza = calcolaEccedenzaMinusvalenzeSezII(pluValenzaSezI);
		long retValue = calcolaMinusvalenza(11, true) - eccedenza;
		
		return Math.max(0, retValue);
	}
	
	public Calcolato calcolaEccedenzaAnnoPrecSezIII() {
		// Sezione II
		
		long  pluValenzaSezII = calcolaPlusvalenza(11, true);
		Calcolato calcolato = calcolaEccedenzaMinusvalenzeSezI(pluValenzaSezII);
		int tolleranza = calcolato.getTolleranza();
		long eccedenza = calcolato.getValore();
		
		long eccedenzaMinusvalenzeSezIII = calcolaEccedenzaMinusvalenzeSezIII(pluValenzaSezII, eccedenza);
		
		// The three section III losses minus the part used against section II, floored at zero.
		long retValue = calcolaMinusvalenza(21, false) + calcolaMinusvalenza(24, false) + calcolaMinusvalenza(27, false) - eccedenzaMinusvalenzeSezIII;
		
		return new Calcolato(Math.max(0, retValue), tolleranza);
	}

	public long calcolaEccedenzaAnnoPrecSezIV() {
		// The section IV loss, computed without the column 3/4 logic.
		return calcolaMinusvalenza(31, false);
	}

	public long calcolaEccedenzaAnnoPrecSezV() {
		// Leggo il netto delle plus/minus
		long minusPlus = calcolaMinusPlusNoAffrancato(41);
		
		long plusValenza = 0;
		long minusValenza = 0;

		long plusValenzaA = 0;
		long minusValenzaA = 0;

		long plusValenzaB = 0;
		long minusValenzaB = 0;
		
		// Franchigia di 2000 sul netto delle colonne 1 e 2
		if (minusPlus >= 0) {
			// Repeats the allowance logic of calcolaImpostaPlusvalenzeCripto so that both methods
			// see the same combined total.
			plusValenzaB = Math.max(0, minusPlus - 2000);
		} else if (minusPlus < 0) {
			minusValenzaB = Math.max(0, Math.abs(minusPlus) - 2000);
		}
		
		// Netto delle colonne 3 e 4, senza franchigia
		minusPlus = calcolaMinusPlusCripto2025(41);
		if (minusPlus >= 0) {
			plusValenzaA = minusPlus;
		} else if (minusPlus < 0) {
			minusValenzaA = Math.abs(minusPlus);
		}
		
		// Only a negative total is returned here, as its absolute value; a positive one gives
		// zero.
		long totMinusPlus = (plusValenzaA + plusValenzaB) - (minusValenzaA + minusValenzaB);
		if (totMinusPlus < 0) {
			minusValenza = Math.abs(totMinusPlus);
		}
		return minusValenza;
	}

}
