package talvalix.BQJAA000.utility;

/**
 * Funzioni di servizio sulle stringhe dei tracciati F24: importi in centesimi, valori numerici,
 * sostituzioni.
 */
public class Stringhe {

	private Stringhe() {
	}

	/**
	 * @return true se la stringa, non vuota, e' composta da sole cifre
	 */
	public static boolean isNumeric(String s) {
		if (s == null || s.length() == 0) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sostituisce ogni occorrenza di da con a (testo semplice, non espressione regolare).
	 */
	public static String replace(String s, String da, String a) {
		if (s == null || da == null || da.length() == 0) {
			return s;
		}
		return s.replace(da, a == null ? "" : a);
	}

	/**
	 * Toglie da un importo il formato di visualizzazione (punti delle migliaia, virgola dei
	 * decimali, spazi): "1.234,56" diventa "123456" centesimi; il segno resta.
	 */
	public static String rimuoviFormato(String importo) {
		if (importo == null) {
			return "";
		}
		return importo.replaceAll("[.,\\s]", "");
	}

	/**
	 * Un importo in centesimi nel formato di visualizzazione: 123456 diventa "1.234,56".
	 */
	public static String formattaEuro(long centesimi) {
		String segno = centesimi < 0 ? "-" : "";
		String cifre = Long.toString(Math.abs(centesimi));
		while (cifre.length() < 3) {
			cifre = "0" + cifre;
		}
		String interi = cifre.substring(0, cifre.length() - 2);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < interi.length(); i++) {
			if (i > 0 && (interi.length() - i) % 3 == 0) {
				sb.append('.');
			}
			sb.append(interi.charAt(i));
		}
		return segno + sb + "," + cifre.substring(cifre.length() - 2);
	}

	/**
	 * Come formattaEuro(long) per un importo in centesimi scritto come testo ("123456", anche
	 * gia' formattato o con spazi). Un testo vuoto vale zero.
	 */
	public static String formattaEuro(String centesimi) {
		String valore = rimuoviFormato(centesimi == null ? "" : centesimi.trim());
		if (valore.length() == 0) {
			valore = "0";
		}
		return formattaEuro(Long.parseLong(valore));
	}
}
