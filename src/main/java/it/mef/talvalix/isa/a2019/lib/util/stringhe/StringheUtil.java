package it.mef.talvalix.isa.a2019.lib.util.stringhe;

public class StringheUtil {

	/**
	 * Antepone caratteri ad una stringa fino a che raggiunge la lunghezza
	 * richiesta
	 * 
	 * @param saturatore:
	 *            carattere da anteporre alla stringa
	 * @param dato:
	 *            stringa da completare
	 * @param lunghezzaRichiesta:
	 *            lunghezza da raggiungere
	 * @return stringa completata con il prefisso necessario
	 */
	public static String anteponi(String saturatore, String dato, int lunghezzaRichiesta) {
		int partenza = 0;
		return satura(partenza, saturatore, lunghezzaRichiesta, dato);
	}

	/**
	 * Accoda caratteri ad una stringa fino a che raggiunge la lunghezza
	 * richiesta
	 * 
	 * @param saturatore:
	 *            carattere da accodare alla stringa
	 * @param dato:
	 *            stringa da completare
	 * @param lunghezzaRichiesta:
	 *            lunghezza da raggiungere
	 * @return stringa completata con il suffisso necessario
	 */
	public static String accoda(String saturatore, String dato, int lunghezzaRichiesta) {
		int partenza = dato.length();
		return satura(partenza, saturatore, lunghezzaRichiesta, dato);
	}

	/**
	 * For prepending, the start position is always 0, so padding goes in front; for appending it
	 * is the original length, so padding goes at the end, since inserts at that fixed position
	 * push nothing already placed after it.
	 */
	private static String satura(int partenza, String saturatore, int lunghezzaRichiesta, String dato) {

		int lunghezzaDato = dato.length();
		int differenza = lunghezzaRichiesta - lunghezzaDato;
		// Input exactly as long as required comes back unchanged. The filler string is inserted
		// once per missing character, so a filler longer than one character overshoots the length:
		// "ab" with "00" and length 4 gives "0000ab".
		if (differenza >= 0) {
			StringBuilder sb = new StringBuilder(dato);
			for (int index = 0; index < differenza; index++) {
				sb.insert(partenza, saturatore);
			}
			return sb.toString();
		}
		throw new IllegalArgumentException(
				"Impossibile formattare il dato " + dato + " in quanto supera la lunghezza " + lunghezzaRichiesta + " richiesta.");
	}
}
