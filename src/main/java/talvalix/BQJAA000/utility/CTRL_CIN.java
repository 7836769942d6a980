package talvalix.BQJAA000.utility;

/**
 * Controllo del CIN delle coordinate bancarie italiane (BBAN): ABI (5 cifre), CAB (5 cifre),
 * conto (12 caratteri) e CIN (una lettera). Il CIN si calcola sui 22 caratteri di ABI, CAB e
 * conto come il carattere di controllo del codice fiscale: nelle posizioni dispari il valore
 * della tabella dei dispari, nelle pari il valore della cifra o della lettera (A=0), somma mod 26.
 */
public class CTRL_CIN {

	private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14,
			16, 10, 22, 25, 24, 23 };

	/**
	 * @param coordinate ABI + CAB + conto + CIN (23 caratteri)
	 * @return "0" se il CIN e' corretto, altrimenti "1" seguito dal messaggio
	 */
	public String isCorrect(String coordinate) {
		String s = coordinate == null ? "" : coordinate.toUpperCase();
		// Uppercasing comes first so lowercase letters pass the checks and can index the table;
		// null fails the length check.
		if (s.length() != 23 || !s.substring(0, 10).matches("[0-9]{10}") || !s.substring(10).matches("[0-9A-Z]{13}")
				|| !Character.isLetter(s.charAt(22))) {
			return "1indicare ABI e CAB di 5 cifre, il numero di conto di 12 caratteri e il CIN (una lettera)";
		}
		int somma = 0;
		for (int i = 0; i < 22; i++) {
			char c = s.charAt(i);
			// Digits and letters share the values 0-25 (A=0), so either kind can index DISPARI.
			int v = Character.isDigit(c) ? c - '0' : c - 'A';
			// An even index i is an odd position counted from 1, so it takes the odd table.
			somma += (i % 2 == 0) ? DISPARI[v] : v;
		}
		char atteso = (char) ('A' + somma % 26);
		if (s.charAt(22) != atteso) {
			return "1il CIN non corrisponde alle coordinate bancarie, valore atteso '" + atteso + "'";
		}
		return "0";
	}
}
