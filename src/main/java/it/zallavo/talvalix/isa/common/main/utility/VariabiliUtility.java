package it.zallavo.talvalix.isa.common.main.utility;

import java.math.BigDecimal;

/**
 * Utility sulle variabili della configurazione di esito.
 */
public class VariabiliUtility {

	/**
	 * Prefisso dei codici telematici delle probabilita' di assegnazione ai MoB.
	 */
	public static final String PREFISSO_TELEMATICO_MOB = "IMB";

	/**
	 * Codice telematico: prefisso seguito dal progressivo completato a sinistra con zeri.
	 */
	public static String generaCodiceTelematico(String prefissoTelematico, String progressivoTelematico) {
		return BeanUtility.getCodiceTelematico(prefissoTelematico, progressivoTelematico);
	}

	/**
	 * I flag della configurazione valgono 1 (vero) o 0/assente (falso).
	 */
	public static boolean integer2boolean(Integer valore) {
		// Any value other than 1, such as 2 or -1, is false.
		return valore != null && valore.intValue() == 1;
	}

	/**
	 * Riporta apici e virgolette tipografici della configurazione alla forma semplice (' e ")
	 * usata dai testi di esito; xml e html fanno da se' l'escape dei caratteri speciali.
	 */
	public static String escape(String testo) {
		// Null passes through unchanged.
		if (testo == null) {
			return null;
		}
		// Left and right single quotes become ', and left and right double quotes become ".
		return testo.replace('\u2019', '\'').replace('\u2018', '\'').replace('\u201C', '"').replace('\u201D', '"');
	}

	/**
	 * Un valore numerico diventa BigDecimal per il calcolo; gli altri restano stringhe.
	 */
	public static Object convertiValorePerCalcolo(String valore) {
		if (valore == null) {
			return null;
		}
		String trim = valore.trim();
		try {
			// A comma is read as the decimal point, so "1,5" becomes 1.5. "1.234,5" does not parse
			// and stays a string.
			return new BigDecimal(trim.replace(',', '.'));
		} catch (NumberFormatException e) {
			// An empty or blank value also comes back as the trimmed string "".
			return trim;
		}
	}
}
