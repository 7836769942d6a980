package it.zallavo.entrate.sco.enums2021;

/**
 * Percentuali di detrazione delle spese di riqualificazione energetica: ogni percentuale ha la
 * sua colonna (indice) nei righi dei totali e delle detrazioni della sezione.
 */
public enum DetrazRispEnergetico {

	DETRAZ55(1, 55),
	DETRAZ65(2, 65),
	DETRAZ50(3, 50),
	DETRAZ70(4, 70),
	DETRAZ75(5, 75),
	DETRAZ80(6, 80),
	DETRAZ85(7, 85),
	DETRAZ90(8, 90),
	DETRAZ110(9, 110);

	/**
	 * Columns 1-7 are those of the 2020 enum. 90 and 110 add columns 8 and 9, so a percentage can
	 * exceed 100.
	 */
	private final int indice;
	private final int percentuale;

	DetrazRispEnergetico(int indice, int percentuale) {
		this.indice = indice;
		this.percentuale = percentuale;
	}

	public int getIndice() {
		return indice;
	}

	public int getPercentuale() {
		return percentuale;
	}
}
