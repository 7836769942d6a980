package it.zallavo.talvalix.anagrafico.ctrlCFPiva;

/**
 * Controllo di un codice numerico di 11 cifre (partita IVA o codice fiscale numerico):
 * sette cifre di matricola, tre di codice ufficio e una cifra di controllo.
 */
public class U1CkPartitaIva {

	private final String codice;

	public U1CkPartitaIva(String codice) {
		this.codice = codice == null ? "" : codice.trim();
	}

	/**
	 * @return true se il codice e' di 11 cifre e la cifra di controllo e' corretta
	 */
	public boolean controllaPartitaIva() {
		// Also rejects null, since the constructor maps it to an empty string, and any non-digit.
		if (!codice.matches("[0-9]{11}")) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int c = codice.charAt(i) - '0';
			// The 2nd, 4th, ... 10th digits are doubled, minus 9 above 9. For example, 7 gives 14,
			// which becomes 5.
			if (i % 2 == 1) {
				c *= 2;
				if (c > 9) {
					c -= 9;
				}
			}
			somma += c;
		}
		// A sum of 43 needs check digit 7. A sum of 40 needs 0, not 10.
		return (10 - somma % 10) % 10 == codice.charAt(10) - '0';
	}

	/**
	 * Tipo del codice: "0" codice errato; "2" partita IVA (matricola da 0000001 a 7999999,
	 * ufficio da 001 a 100, 120 o 121); "5" codice fiscale numerico di soggetto diverso da
	 * persona fisica (matricola da 8000000 in su); "1" codice provvisorio o di ufficio speciale
	 * (ogni altro codice ufficio, es. 888 o 999).
	 */
	public String trattPartitaIva() {
		// "00000000000" passes the check digit (sum 0, digit 0), so a zero matricola is rejected
		// separately.
		if (!controllaPartitaIva() || codice.startsWith("0000000")) {
			return "0";
		}
		// Positions 8-10 are the office code. The parse is guaranteed because all 11 digits were
		// checked.
		int ufficio = Integer.parseInt(codice.substring(7, 10));
		if (ufficio >= 1 && ufficio <= 100 || ufficio == 120 || ufficio == 121) {
			// A first digit of 8 or 9 means a matricola of 8000000 or more.
			return codice.charAt(0) >= '8' ? "5" : "2";
		}
		// Office 000 also falls here.
		return "1";
	}
}
