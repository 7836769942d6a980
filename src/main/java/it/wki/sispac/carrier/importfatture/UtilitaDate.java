package it.wki.sispac.carrier.importfatture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lettura delle date scritte come testo nei fogli importati.
 */
public final class UtilitaDate {

	private static final String[] FORMATI = {"dd/MM/yyyy", "dd-MM-yyyy", "dd.MM.yyyy", "yyyy-MM-dd", "dd/MM/yy", "ddMMyyyy", "yyyyMMdd"};

	private UtilitaDate() {
	}

	/**
	 * La data nel primo formato che corrisponde a tutto il testo, o null se nessuno corrisponde.
	 */
	public static Date convertToDate(String valore) {
		if (valore == null) {
			return null;
		}
		String testo = valore.trim();
		for (String formato : FORMATI) {
			// parse ignores trailing text, so only same-length formats are tried. For example,
			// "20230102" fails dd/MM/yy and ddMMyyyy (month 23) and matches yyyyMMdd.
			if (testo.length() != formato.length()) {
				continue;
			}
			SimpleDateFormat sdf = new SimpleDateFormat(formato);
			sdf.setLenient(false);
			try {
				return sdf.parse(testo);
			} catch (ParseException e) {
				// si prova il formato successivo
			}
		}
		return null;
	}
}
