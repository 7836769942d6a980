package it.zallavo.entrate.aru00.util;

import it.zallavo.entrate.aru00.util.legacy.CodiceFiscale;

/**
 * Classe di wrapping introdotta per utilizzare la libreria di codice fiscale,
 * necessaria per i controlli della chiave e della trasformazione a 16 caratteri
 */
public class CodiceFiscaleUtils {
	/**
	 * Torna vero se il codice e' valido per i soggetti ad es. se il codice e' per
	 * le ditte, torna false
	 * 
	 * @param recordBuffer
	 * @param start
	 * @return
	 */
	public static boolean isCodiceFiscalePF(final char[] recordBuffer, final int start) {
		// Reads exactly 16 characters from start (0-based) with trailing blanks trimmed, so a
		// shorter code reaches the library already trimmed.
		final String cf = ConversionUtils.charArrayToString(recordBuffer, start, 16);

		return CodiceFiscale.isCodiceFiscalePF(cf);
	}

	/**
	 * Calcolo del codice fiscale attraverso l'utility
	 * 
	 * @return Stringa del codice fiscale calcolato.
	 */
	public static char[] calcCodiceFiscale(final char[] recordBuffer, final Campo cognome, final Campo nome,
			final Campo sesso, final Campo dataNascita) {

		// Field positions are 1-based, hence the minus one before indexing the 0-based buffer.
		final String cognomeStr = ConversionUtils.charArrayToString(recordBuffer, cognome.getPosizioneIniziale() - 1,
				cognome.getLunghezza());
		final String nomeStr = ConversionUtils.charArrayToString(recordBuffer, nome.getPosizioneIniziale() - 1, nome
				.getLunghezza());
		final String sessoStr = ConversionUtils.charArrayToString(recordBuffer, sesso.getPosizioneIniziale() - 1, sesso
				.getLunghezza());
		final String dataNascitaStr = ConversionUtils.charArrayToString(recordBuffer, dataNascita
				.getPosizioneIniziale() - 1, dataNascita.getLunghezza());

		// Each value is passed with trailing blanks removed; the birth date stays in the record's
		// own text form.
		return CodiceFiscale.getCodiceFiscale(cognomeStr, nomeStr, sessoStr, dataNascitaStr).toCharArray();
	}

	/**
	 * Torna vero se il codice inserito ha lunghezza pari a 16 caratteri.
	 * 
	 * @param recordBuffer
	 * @param start
	 * @return
	 */
	public static boolean isCodFisc16(final char[] recordBuffer, final int start) {
		int len = 0;
		// Counts only up to the first blank, so "ABC" followed by 13 blanks gives 3, and an
		// embedded blank also ends the count. Reading past the buffer end throws
		// ArrayIndexOutOfBoundsException.
		for (int idx = start; idx < start + 16 && recordBuffer[idx] != ' '; idx++) {
			len++;
		}
		if (len == 16) {
			return true;
		} else {
			return false;
		}
	}
}
