package it.zallavo.talvalix.anagrafico.ctrlCFPiva;

/**
 * Controllo del carattere di controllo di un codice fiscale di persona fisica (16 caratteri).
 * Le cifre possono essere sostituite dalle lettere di omocodia (L M N P Q R S T U V).
 */
public class U1CheckDigit {

	private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14,
			16, 10, 22, 25, 24, 23 };
	private static final String OMOCODIA = "LMNPQRSTUV";
	private static final String FORMATO = "AAAAAANNANNANNNA";

	private final String codice;

	public U1CheckDigit(String codice) {
		// Null becomes empty, so the check returns false instead of throwing. Surrounding spaces
		// and lowercase are accepted.
		this.codice = codice == null ? "" : codice.trim().toUpperCase();
	}

	/**
	 * @return true se il codice ha la struttura di un codice fiscale e l'ultimo carattere
	 *         corrisponde a quello calcolato sui primi quindici
	 */
	public boolean controllaCorrettezza() {
		if (codice.length() != 16) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = codice.charAt(i);
			boolean lettera = c >= 'A' && c <= 'Z';
			boolean cifra = c >= '0' && c <= '9';
			// Letter positions need A-Z. Digit positions take a digit or one of the homocode
			// letters.
			if (FORMATO.charAt(i) == 'A' ? !lettera : !(cifra || OMOCODIA.indexOf(c) >= 0)) {
				return false;
			}
			// Digits map to 0-9 and letters to 0-25 (A=0). A homocode letter keeps its letter
			// value, so L counts as 11.
			int valore = cifra ? c - '0' : c - 'A';
			// Even indexes are the 1-based odd positions and go through DISPARI. The others add
			// their plain value.
			somma += (i % 2 == 0) ? DISPARI[valore] : valore;
		}
		// The remainder 0-25 maps to A-Z. For example, a sum of 27 gives 1, so the last character
		// must be 'B'.
		return codice.charAt(15) == (char) ('A' + somma % 26);
	}
}
