package it.mef.talvalix.isa.a2019.services.validation.cfutility;

/**
 * Controllo del codice numerico di 11 cifre (partita IVA o codice fiscale numerico): cifra di
 * controllo e tipo del codice.
 */
public class U1CkPartitaIva {

	/** Codice fiscale numerico provvisorio di persona fisica (ufficio 999). */
	public static final String PROVVISORIO_PERSONA_FISICA = "1";
	/** Partita IVA. */
	public static final String PARTITA_IVA = "2";
	/** Codice fiscale numerico di soggetto diverso da persona fisica (prima cifra 8 o 9). */
	public static final String SOGGETTO_DIVERSO = "5";

	private final String codice;

	public U1CkPartitaIva(String codice) {
		this.codice = codice == null ? "" : codice.trim();
	}

	/**
	 * Undici cifre con l'ultima uguale alla cifra di controllo delle prime dieci: le cifre in
	 * posizione dispari si sommano, quelle in posizione pari si raddoppiano (togliendo 9 se il
	 * doppio supera 9); il controllo e' quanto manca alla decina.
	 */
	public boolean controllaPartitaIva() {
		if (!codice.matches("[0-9]{11}")) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int cifra = codice.charAt(i) - '0';
			if (i % 2 == 1) {
				cifra *= 2;
				if (cifra > 9) {
					cifra -= 9;
				}
			}
			somma += cifra;
		}
		// The outer % 10 turns a sum ending in 0 into check 0; for 1234567890 the sum is 47 and
		// the check is 3, so 12345678903 passes.
		return (10 - somma % 10) % 10 == codice.charAt(10) - '0';
	}

	/**
	 * Tipo del codice: {@link #SOGGETTO_DIVERSO}, {@link #PROVVISORIO_PERSONA_FISICA} o
	 * {@link #PARTITA_IVA}.
	 */
	public String trattPartitaIva() {
		// Checked first: a code starting with 8 or 9 is never provisional, and its length is not
		// checked here.
		if (codice.startsWith("8") || codice.startsWith("9")) {
			return SOGGETTO_DIVERSO;
		}
		// substring(7, 10) is the 8th to 10th digit; shorter codes fall through to PARTITA_IVA.
		if (codice.length() == 11 && codice.substring(7, 10).equals("999")) {
			return PROVVISORIO_PERSONA_FISICA;
		}
		return PARTITA_IVA;
	}
}
