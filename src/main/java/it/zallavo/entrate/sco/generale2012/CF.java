package it.zallavo.entrate.sco.generale2012;

/**
 * Controllo formale del codice fiscale di persona fisica (16 caratteri).
 * Codice di ritorno: 0 valido, 1 carattere di controllo errato, 2 lunghezza errata, 3 codice non
 * leggibile (null o caratteri non ammessi).
 */
public class CF {

	/** Valori dei caratteri in posizione dispari (1a, 3a, ...) per A..Z e per 0..9. */
	private static final int[] DISPARI_LETTERE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3,
			6, 8, 12, 14, 16, 10, 22, 25, 24, 23 };
	private static final int[] DISPARI_CIFRE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21 };

	private int fieldCfCodiceRitorno = 0;

	/**
	 * Never throws: a null code, or any other runtime failure in the check, becomes code 3.
	 */
	public CF(String cf) {
		try {
			fieldCfCodiceRitorno = controlla(cf);
		} catch (RuntimeException e) {
			fieldCfCodiceRitorno = 3;
		}
	}

	/**
	 * Only digits and upper-case letters are accepted, so a lower-case code returns 3. A wrong
	 * length returns 2 before any character is looked at.
	 */
	private static int controlla(String cf) {
		if (cf.length() != 16) {
			return 2;
		}
		int somma = 0;
		// Only the first 15 characters enter the sum; the 16th is the check character.
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			// i is 0-based, so an even i is an odd position (1st, 3rd, ...).
			boolean dispari = i % 2 == 0;
			if (c >= '0' && c <= '9') {
				// At even positions a digit adds its value and a letter its 0-25 rank, directly.
				somma += dispari ? DISPARI_CIFRE[c - '0'] : c - '0';
			} else if (c >= 'A' && c <= 'Z') {
				somma += dispari ? DISPARI_LETTERE[c - 'A'] : c - 'A';
			} else {
				return 3;
			}
		}
		// The sum modulo 26 is read as a letter A-Z: a sum of 27 expects 'B'.
		return cf.charAt(15) == (char) ('A' + somma % 26) ? 0 : 1;
	}

	public int getCfCodiceRitorno() {
		return fieldCfCodiceRitorno;
	}

	/* Date, sex and place of birth read from the tax code, as the v4 framework's CF reads them. */

	public static int getAnnoInt(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getAnnoInt(cf);
	}

	public static String getAnno(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getAnno(cf);
	}

	public static int getMeseInt(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getMeseInt(cf);
	}

	public static String getMese(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getMese(cf);
	}

	/** Day of birth without the 40 added for women. */
	public static int getGiornoInt(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getGiornoInt(cf);
	}

	public static String getGiorno(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getGiorno(cf);
	}

	public static String getSesso(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getSesso(cf);
	}

	/** Cadastral code of the place of birth: the letter at 11 and three digits. */
	public static String getCodiceCatastale(String cf) {
		return it.zallavo.entrate.dic.common.v4.CF.getCodiceCatastale(cf);
	}
}
