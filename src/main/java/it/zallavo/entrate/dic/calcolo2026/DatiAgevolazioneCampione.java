package it.zallavo.entrate.dic.calcolo2026;

import it.zallavo.entrate.dic.documento.v5.Codice;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.enums2026.CodiciCampione;
import it.zallavo.entrate.dic.enums2026.RedditiCampione;

/**
* Strumenti comuni di calcolo e gestione per le agevolazioni relative al campione d'affari
*
*/
public class DatiAgevolazioneCampione {
	
	public static final long MIN_AGEV=26000;

	/**
	 * Riferimento al documento
	 */
	protected ContenutoDocumento documento;
	
	/**
	 * Elenco dei redditi relativi al campione (si veda il quadro CM)  
	 */
	protected CodiciCampione [] redditiCampione;


	public DatiAgevolazioneCampione(ContenutoDocumento documento) {
		this.documento=documento;
		// The default list is every RedditiCampione value; the field is not read by the methods
		// shown, which take the list as a parameter.
		redditiCampione =RedditiCampione.values();
	}

	/**
	 * Calcola l'importo agevolabile ricavato dalle righe nel campione relative ad un particolare tipo di reddito
	 * @param quadroCampione Il nome del quadro che contiene il campione (Esempio "CM" oppure CI)
	 * @param rigoCampione 1 oppure 2
	 * @param reddito il tipo di reddito di cui calcolare l'importo agevolabile
	 * @return l'importo agevolabile 
	 */
	public long calcImportoAgevolabile(String quadroCampione,int rigoCampione, CodiciCampione reddito) {
		int maxMod=documento.getMaxModulo(quadroCampione);
		long importoAgevolabile=0;
		for (int i=1;i<maxMod+1;i++) {				
				// Column 1 holds the income code and column 2 its amount; only modules whose code
				// matches are summed. With no modules maxMod is 0 and the result is 0.
				if (documento.I(Codice.crea(quadroCampione,rigoCampione, 1,i))==reddito.getCodice()) {								
					importoAgevolabile+=documento.L(Codice.crea(quadroCampione,rigoCampione, 2,i));						
				}
		}
		return importoAgevolabile;
	}
	
	/**
	 * Calcola il totale delle cessioni agevolabili dai <i>redditi diversi</i>, che si ottiene come importo agevolabile da righe dove compare RedditiCampione.COD_DIVERSI meno il totale
	 * dei rimborsi forfettari di attivita' sportive, meno l'importo agevolabile con detrazione di imposta dai redditi diversi 
	 * @param quadroCampione
	 * @param rigoCampione
	 * @param compensiAttSportive
	 * @param importoAgevAltriRedditiConDetr
	 * @return
	 */
	public long calcImportoAgevolabileRedditiDiversi(String quadroCampione,int rigoCampione, long compensiAttSportive, long importoAgevAltriRedditiConDetr) {
		long importoAgevolabile=calcImportoAgevolabile(quadroCampione, rigoCampione, RedditiCampione.COD_DIVERSI);
		// The result is floored at zero, so deductions larger than the diversi amount never
		// produce a negative value.
		return Math.max(importoAgevolabile-compensiAttSportive-importoAgevAltriRedditiConDetr,0);
	}

	/**
	 * Restituisce il 30% di importoAgevolabile
	 * @param importoAgevolabile
	 * @return
	 */
	protected long calcImportoAbbattimentoPerc(long importoAgevolabile) {
		// Rounds half up, so 1001 gives 300.3 and returns 300.
		double importoAbbattimento=importoAgevolabile*0.30d;	
		return Math.round(importoAbbattimento);
	}

	/**
	 * Calcola l'importo di abbattimento dei redditi agevolabili per cessioni di autovetture. 
	 * @param totaleAbbattimento Il totale degli abbattimenti
	 * @param importoAgevolabile L'importo agevolabile su cui deve applicarsi l'abbattimento
	 * @param totaleAgevolabile   Il totale degli importi agevolabili (nel caso di autovetture e altri redditi)
	 * @return
	 */
	public long calcImportoAbbattimento(long totaleAbbattimento, long importoAgevolabile, long totaleAgevolabile) {
		
		// A zero total means nothing to reduce, so proportional sharing is never reached.
		if (totaleAbbattimento==0) {
			return 0;
		}
		
		// When 30% of all incomes reaches MIN_AGEV, each income simply gets its own 30%.
		if (totaleAbbattimento>=MIN_AGEV) {
			return calcImportoAbbattimentoPerc(importoAgevolabile);
		}
		// Below the threshold the fixed 26000 is split among incomes in proportion to their share:
		// with 10000 agevolabile out of a total of 40000 the share is 6500. Division by a zero
		// total is not guarded here, and the result never exceeds importoAgevolabile.
		double importoAbbattimento =(double) MIN_AGEV*importoAgevolabile/totaleAgevolabile;
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}

	/**
	 * Calcola l'importo da abbattere da un importo agevolabile. Per importo agevolabile si intende la somma delle plusvalenze assoggettate ad imposte sostitutive, ovvero 
	 * le plus da redditi diversi per quelle soggette ad imposta sul reddito.
	 * 
	 * @param quadroCampione
	 * @param rigoCampione
	 * @param reddito
	 * @param redditiCampione
	 * @return
	 */
	public long calcImportoAbbattimento(String quadroCampione,int rigoCampione, CodiciCampione reddito, CodiciCampione [] redditiCampione) {
		long totaleAbbattimento = calcTotaleAbbattimento(quadroCampione,rigoCampione, redditiCampione);
		if (totaleAbbattimento == 0) {
			return 0;
		}
		
		// The threshold compares the sum of per-income 30% amounts, each rounded separately, so it
		// can differ by a unit from 30% of the total.
		if (totaleAbbattimento >= MIN_AGEV) {
			return calcImportoAbbattimentoPerc(quadroCampione,rigoCampione, reddito);
		} 
		long importoAgevolabile=calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		// The denominator is the sum over the same redditiCampione array passed in, so the shares
		// of all listed incomes add up to about MIN_AGEV.
		double importoAbbattimento = (double) MIN_AGEV * importoAgevolabile / calcTotaleAgevolabile(quadroCampione,rigoCampione, redditiCampione);
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}

	/**
	 * Calcola il totale imponibile agevolato delle plus da redditi diversi e autovetture  
	 * @param quadroCampione
	 * @param rigoCampione
	 * @param redditiCampione
	 * @return il totale imponibile agevolato delle plus da redditi diversi e autovetture
	 */
	public long calcTotaleAgevolabile(String quadroCampione,int rigoCampione, CodiciCampione [] redditiCampione) {
		long importoAgevolabile=0;
		for (CodiciCampione reddito: redditiCampione) {
			importoAgevolabile+=calcImportoAgevolabile(quadroCampione, rigoCampione, reddito );
		}
		return importoAgevolabile;
	}

	private long calcTotaleAbbattimento(String quadroCampione,int rigoCampione, CodiciCampione [] redditiCampione) {		
		long  importoAbbattimento=0;
		for (CodiciCampione reddito: redditiCampione) {
			importoAbbattimento+= calcImportoAbbattimentoPerc(quadroCampione,rigoCampione, reddito );
		}
		return importoAbbattimento;
	}

	private long calcImportoAbbattimentoPerc(String quadroCampione,int rigoCampione, CodiciCampione reddito) {
		double importoAbbattimento=calcImportoAgevolabile(quadroCampione, rigoCampione, reddito)*0.30;
		return Math.round(importoAbbattimento);
	}
		
}
