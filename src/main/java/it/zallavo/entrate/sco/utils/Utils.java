/*
 * Static helpers for numbers written with a comma decimal separator, half-up rounding to cents,
 * text of minutes and seconds, and strict date parsing. The string parse and format methods share
 * the one FORMATTER, so both use the same separator.
 */
package it.zallavo.entrate.sco.utils;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
	
	/**
	 * The pattern keeps at least one integer digit and exactly two decimals, so 3.5 formats as
	 * "3,50".
	 */
	public static final DecimalFormat FORMATTER = new DecimalFormat("#0.00");
	
	static {
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		// Only the decimal separator is replaced. The other symbols keep the default locale, and
		// the pattern has no grouping.
		decimalFormatSymbols.setDecimalSeparator(',');
		FORMATTER.setDecimalFormatSymbols(decimalFormatSymbols);
	}
	
	public static double arrotondaAlCentesimo(final double val) {
		return round(val, 2);
	}

	private static double round(double value, int decimalPlace) {
	    // Building from the string form keeps the printed value. For example, 2.675 rounds to
	    // 2.68, while new BigDecimal(2.675) holds 2.67499… and would round to 2.67.
	    BigDecimal bd = new BigDecimal("" + value);
	    bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
	    
	    
	    return bd.doubleValue();
	}
	
	public static double parseDouble(final String valore) {
		try {
			// "12,34" gives 12.34. Text with no leading number raises ParseException, which is
			// rethrown as IllegalArgumentException.
			return FORMATTER.parse(valore).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
	}
	
	public static String formatDouble(final double valore) {
		return FORMATTER.format(valore);
	}
	
	public static double parseDouble(final Dichiarazione dich, String codiceCampo) {
        String valore = dich.prendiValoreCampo(codiceCampo);
        return parseDouble(valore);
	}
	
	public static String timeElapsed(long seconds) {
		
		Long serverUptimeSeconds = seconds;
		// The remainders drop whole days and hours. For example, 3725 gives 3725 % 3600 = 125,
		// which becomes "2 Minuti - 5 Secondi ".
		String serverUptimeText = String.format(
		        "%d Minuti - %d Secondi ",
		        serverUptimeSeconds % (60 * 60 * 24) % 3600 / 60,
		        serverUptimeSeconds % (60 * 60 * 24) % 3600 % 60);
		
		return serverUptimeText;		
	}
	
	
	public static Date parseData(String data, String format) {
	    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ITALIAN);
	    // With non-lenient parsing, impossible dates such as 31 April are rejected. A failure
	    // prints a message and returns null, so callers must check for null.
	    sdf.setLenient(false);
	    Date date = null;
		try {
			date = sdf.parse(data);
		} catch (ParseException e) {
			System.out.println("Data non corretta: " + data);
			date = null;
		}
	    return date;
	}
	

}
