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

	public CF(String cf) {
		try {
			fieldCfCodiceRitorno = controlla(cf);
		} catch (RuntimeException e) {
			fieldCfCodiceRitorno = 3;
		}
	}

	private static int controlla(String cf) {
		if (cf.length() != 16) {
			return 2;
		}
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			boolean dispari = i % 2 == 0;
			if (c >= '0' && c <= '9') {
				somma += dispari ? DISPARI_CIFRE[c - '0'] : c - '0';
			} else if (c >= 'A' && c <= 'Z') {
				somma += dispari ? DISPARI_LETTERE[c - 'A'] : c - 'A';
			} else {
				return 3;
			}
		}
		return cf.charAt(15) == (char) ('A' + somma % 26) ? 0 : 1;
	}

	public int getCfCodiceRitorno() {
		return fieldCfCodiceRitorno;
	}

	/** Lettere che sostituiscono le cifre nei codici fiscali omocodici (0..9). */
	private static final String OMOCODICE = "LMNPQRSTUV";

	private static int getOmocodeDigit(char ch) {
		return Character.isDigit(ch) ? Character.getNumericValue(ch) : OMOCODICE.indexOf(ch);
	}

	/** Two-digit number at positions i, i+1 (digits or omocode letters), -1 when not readable. */
	private static int getNumero(String cf, int i) {
		int decine = getOmocodeDigit(cf.charAt(i));
		int unita = getOmocodeDigit(cf.charAt(i + 1));
		return decine < 0 || unita < 0 ? -1 : decine * 10 + unita;
	}

	private static String formNum(int val) {
		return val > -1 ? Util.formNum(2, val) : null;
	}

	public static int getAnnoInt(String cf) {
		return getNumero(cf, 6);
	}

	public static String getAnno(String cf) {
		return formNum(getAnnoInt(cf));
	}

	public static int getMeseInt(String cf) {
		int val = "ABCDEHLMPRST".indexOf(cf.charAt(8));
		return val > -1 ? val + 1 : val;
	}

	public static String getMese(String cf) {
		return formNum(getMeseInt(cf));
	}

	/** Day of birth without the 40 added for women. */
	public static int getGiornoInt(String cf) {
		int val = getNumero(cf, 9);
		return val > 40 ? val - 40 : val;
	}

	public static String getGiorno(String cf) {
		return formNum(getGiornoInt(cf));
	}

	public static String getSesso(String cf) {
		int val = getOmocodeDigit(cf.charAt(9));
		return val < 0 ? null : val >= 4 ? "F" : "M";
	}

	/** Cadastral code of the place of birth: the letter at 11 and three digits. */
	public static String getCodiceCatastale(String cf) {
		StringBuilder ccat = new StringBuilder().append(cf.charAt(11));
		for (int i = 12; i < 15; i++) {
			int val = getOmocodeDigit(cf.charAt(i));
			if (val < 0)
				return null;
			ccat.append(val);
		}
		return ccat.toString();
	}
}
