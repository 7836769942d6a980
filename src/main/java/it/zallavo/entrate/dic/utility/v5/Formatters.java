package it.zallavo.entrate.dic.utility.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Formatters {

	/** Formato standard per i dati VP. */
	public static final DecimalFormat DatoVP = new DecimalFormat("############0.00", new DecimalFormatSymbols(Locale.ITALY));

	/** Format dato VP (stringa vuota se zero).
	 * @param value value
	 * @return string
	 */
	public static String formatDatoVP(double value) {
		String text="";
		// Zero maps to an empty string, so formatDatoStr("") falls back to 0 and the round trip
		// holds.
		if (0d != value) {
			text = DatoVP.format(value);
		}
		return text;
	}

	/** Converte una stringa in formato VP in valore numerico.
	 * @param text text
	 * @return valore numerico
	 */
	public static double formatDatoStr(String text) {
		double value=0;
		if (text!=null) {
			// Parse failures, including on an empty string, are logged and return 0. A null text
			// returns 0 without logging.
			try {
				value = DatoVP.parse(text).doubleValue();
			} catch (Exception e) {
				LiquidazioneLogger.error("Errore nella conversione del dato VP: "+text,e);
				return 0d;
			}
		}
		return value;
	}

	public static void main(String[] args) {
		LiquidazioneLogger.info(formatDatoVP(82778D));
		LiquidazioneLogger.info(formatDatoVP(0d));
	}
}
