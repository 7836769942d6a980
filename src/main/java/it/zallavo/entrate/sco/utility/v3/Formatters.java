package it.zallavo.entrate.sco.utility.v3;

import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Video Passi tipi di formattazione comuni a tutte le applicazioni
 */
public class Formatters {
	/**
	 * Formattatore di numeri (con 2 decimali).
	 */
	public final static DecimalFormat DatoVP = new DecimalFormat(
			"############0.00", new DecimalFormatSymbols(Locale.ITALY));

	/**
	 * Formatta un valore numerico in formato Video Passi. Se 0 ritorna
	 * stringa vuota.
	 *
	 * @param d
	 *            valore da formattare.
	 * @return stringa ottenuta dalla formattazione del valore.
	 */
	public static String formatDatoVP(double d) {
		String text = "";
		// Zero returns an empty string, not "0,00".
		if (0 != d) {
			// Italian symbols: 82778 becomes "82778,00", with a comma decimal separator and no
			// grouping.
			text = DatoVP.format(d);
		}//if
		return text;
	}

	/**
	 * Esegue il parsing in formato Video Passi.
	 *
	 * @param value
	 *            valore da parsare.
	 * @return double pari al valore parsato, 0 se non parsabile.
	 */
	public static double formatDatoStr(String value) {
		double d = 0;
		if ( value != null ) {
			try {
				// Expects a comma as the decimal separator; "12.5" is not read as 12.5.
				d = DatoVP.parse( value ).doubleValue();
			} catch ( Exception e ) {
				e.printStackTrace();
				// Unparsable input yields 0, the same as a real zero value.
				d = 0.0;
			}
		}//if
		return d;
	}

	public static void main(String[] args) {
		LiquidazioneLogger.info( formatDatoVP( 82778 ) );
		LiquidazioneLogger.info( formatDatoVP( 0 ) );
	}

}
