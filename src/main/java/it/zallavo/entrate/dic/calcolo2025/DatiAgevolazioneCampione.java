package it.zallavo.entrate.dic.calcolo2025;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;

/**
 * Computes the deductible amounts and the abatement for the sample incomes listed in a quadro
 * across all its modules.
 */
public class DatiAgevolazioneCampione {

	/** Soglia dell'abbattimento */
	public static final long MIN_AGEV = 26000;

	/**
	 * Documento
	 */
	protected ContenutoDocumento documento;

	/** Elenco dei codici validi per l'agevolazione */
	protected CodiciCampione[] redditiCampione;

	/**
	 * Costruttore
	 *
	 * @param documento Documento
	 */
	public DatiAgevolazioneCampione(ContenutoDocumento documento) {
		this.documento = documento;
		// By default every value of RedditiCampione is considered valid for the allowance.
		this.redditiCampione = RedditiCampione.values();
	}

	/**
	 * <p>
	 * L’importo agevolabile è la somma, su tutti i moduli, degli importi
	 * (colonna 2) delle righe il cui codice (colonna 1) corrisponde al reddito.
	 *
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param reddito Reddito
	 * @return Importo agevolabile totale
	 */
	public long calcImportoAgevolabile(String quadroCampione, int rigoCampione, CodiciCampione reddito) {

		int maxMod = documento.getMaxModulo(quadroCampione);
		long importoAgevolabile = 0;
		// Modules are numbered from 1 up to maxMod inclusive; if maxMod is 0 the loop never runs
		// and the result is 0.
		for (int i = 1; i < maxMod + 1; i++) {
			// Column 1 holds the income code and column 2 the amount, so only rows whose code
			// matches add their amount; duplicate matching modules are summed.
			if (documento.I(Codice.crea(quadroCampione, rigoCampione, 1, i)) == reddito.getCodice()) {
				importoAgevolabile += documento.L(Codice.crea(quadroCampione, rigoCampione, 2, i));
			}
		}
		return importoAgevolabile;
	}

	/**
	 * <p>
	 * La deduzione spettante dai redditi diversi non può eccedere la differenza
	 * tra l’importo agevolabile e le deduzioni già utilizzate.
	 *
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param compensiAttSportive Compensi per attività sportiva già calcolati
	 * @param importoAgevAltriRedditiConDetr Altri redditi già calcolati
	 * @return The amount of the allowance for other incomes
	 */
	public long calcImportoAgevolabileRedditiDiversi(
			String quadroCampione, int rigoCampione,
			long compensiAttSportive,
			long importoAgevAltriRedditiConDetr) {

		long importoAgevolabile = calcImportoAgevolabile(
				quadroCampione, rigoCampione, RedditiCampione.COD_DIVERSI);

		// Floored at 0, so deductions already used can never make the result negative; for example
		// 10000 - 7000 - 5000 gives 0.
		return Math.max(importoAgevolabile - compensiAttSportive - importoAgevAltriRedditiConDetr, 0);
	}

	/**
	 * <p>
	 * L’importo è ottenuto riducendo del 30 per cento la quota di reddito
	 * agevolabile.
	 *
	 * @param importoAgevolabile Importo agevolabile totale
	 * @return Importo abbattimento
	 */
	protected long calcImportoAbbattimentoPerc(long importoAgevolabile) {

		// 30% of the deductible amount, rounded half up; for example 1005 gives 301.5, which
		// rounds to 302.
		double importoAbbattimento = importoAgevolabile * 0.3;
		return Math.round(importoAbbattimento);
	}

	/**
	 * <p>
	 * Metodo di calcolo dell'importo abbattimento
	 *
	 * @param totaleAbbattimento Totale abbattimento
	 * @param importoAgevolabile Importo agevolabile totale
	 * @param totaleAgevolabile Importo agevolabile
	 * @return Importo abbattimento
	 */
	public long calcImportoAbbattimento(long totaleAbbattimento, long importoAgevolabile, long totaleAgevolabile) {

		// With no total abatement there is nothing to share out. This check also avoids the
		// division below when every amount is zero.
		if (totaleAbbattimento == 0)
			return 0;

		// At or above the threshold each income keeps its full 30%; below it, the threshold is
		// split in proportion to the amounts.
		if (totaleAbbattimento >= MIN_AGEV)
			return calcImportoAbbattimentoPerc(importoAgevolabile);

		// Proportional share: with MIN_AGEV 26000, importoAgevolabile 20000 and totaleAgevolabile
		// 80000, the result is 6500. A totaleAgevolabile of 0 gives a division result of NaN or
		// Infinity.
		double importoAbbattimento = (MIN_AGEV * (double) importoAgevolabile) / (double) totaleAgevolabile;

		// The result is capped at the income's own deductible amount.
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}

	/**
	 * <p>
	 * Metodo di calcolo dell'importo abbattimento
	 *
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param reddito Reddito
	 * @param redditiCampione Redditi
	 * @return Importo abbattimento
	 */
	public long calcImportoAbbattimento(String quadroCampione, int rigoCampione, CodiciCampione reddito, CodiciCampione[] redditiCampione) {

		// The total is the sum of each income's rounded 30% share, so it can differ by rounding
		// from 30% of the overall sum.
		long totaleAbbattimento = calcTotaleAbbattimento(quadroCampione, rigoCampione, redditiCampione);
		if (totaleAbbattimento == 0)
			return 0;

		if (totaleAbbattimento >= MIN_AGEV)
			return calcImportoAbbattimentoPerc(quadroCampione, rigoCampione, reddito);

		long importoAgevolabile = calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		// Both the total abatement and this share are recomputed from the document on each call,
		// so the document is rescanned several times.
		double importoAbbattimento = (MIN_AGEV * (double) importoAgevolabile) /
			(double) calcTotaleAgevolabile(quadroCampione, rigoCampione, redditiCampione);

		// L'importo abbattimento non deve mai essere superiore all'importo agevolabile
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}

	/**
	 * Calcolo del totale agevolabile
	 *
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param redditiCampione Redditi
	 * @return Totale importo agevolabile
	 */
	public long calcTotaleAgevolabile(String quadroCampione, int rigoCampione, CodiciCampione[] redditiCampione) {

		long importoAgevolabile = 0;
		// The same code appearing twice in the array is counted twice.
		for (CodiciCampione reddito : redditiCampione) {
			importoAgevolabile += calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		}
		return importoAgevolabile;
	}

	/**
	 * Calcolo del totale abbattimento
	 *
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param redditiCampione Redditi
	 * @return Totale importo abbattimento
	 */
	private long calcTotaleAbbattimento(String quadroCampione, int rigoCampione, CodiciCampione[] redditiCampione) {

		long importoAbbattimento = 0;
		for (CodiciCampione reddito : redditiCampione) {
			importoAbbattimento += calcImportoAbbattimentoPerc(quadroCampione, rigoCampione, reddito);
		}
		return importoAbbattimento;
	}

	/**
	 * @param quadroCampione Codice quadro
	 * @param rigoCampione Codice riga
	 * @param reddito Reddito
	 * @return valore dell'abbattimento
	 */
	private long calcImportoAbbattimentoPerc(String quadroCampione, int rigoCampione, CodiciCampione reddito) {

		// Applies the same rounding as the public 30% variant, but reads the amount from the
		// document first.
		double importoAbbattimento = calcImportoAgevolabile(quadroCampione, rigoCampione, reddito) * 0.3;
		return Math.round(importoAbbattimento);
	}
}
