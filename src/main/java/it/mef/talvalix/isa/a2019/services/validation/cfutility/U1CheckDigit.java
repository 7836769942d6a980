package it.mef.talvalix.isa.a2019.services.validation.cfutility;

/**
 * Controllo del codice fiscale di 16 caratteri di una persona fisica: forma (lettere e cifre ai
 * loro posti, con le lettere di omocodia al posto delle cifre) e carattere di controllo.
 */
public class U1CheckDigit {

	private static final String FORMA = "[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]";
	/** Valori dei caratteri in posizione dispari (1a, 3a, ...), per 0-9 e poi per A-Z. */
	private static final int[] DISPARI_CIFRE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21 };
	private static final int[] DISPARI_LETTERE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16,
			10, 22, 25, 24, 23 };

	private final String codiceFiscale;

	public U1CheckDigit(String codiceFiscale) {
		// Null becomes empty and fails FORMA; lower case and surrounding spaces are accepted.
		this.codiceFiscale = codiceFiscale == null ? "" : codiceFiscale.trim().toUpperCase();
	}

	public boolean controllaCorrettezza() {
		if (!codiceFiscale.matches(FORMA)) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = codiceFiscale.charAt(i);
			boolean cifra = Character.isDigit(c);
			// i is zero-based, so i % 2 == 0 covers the 1st, 3rd, ... characters of the code.
			if (i % 2 == 0) {
				somma += cifra ? DISPARI_CIFRE[c - '0'] : DISPARI_LETTERE[c - 'A'];
			} else {
				// Even positions add the plain value: digit 7 adds 7, letter C adds 2.
				somma += cifra ? c - '0' : c - 'A';
			}
		}
		// The 16th character is the remainder as a letter: a sum of 53 gives 53 % 26 = 1, so B.
		return codiceFiscale.charAt(15) == (char) ('A' + somma % 26);
	}
}
