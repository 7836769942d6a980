package it.zallavo.entrate.sco.utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 
 * Formatters: Classe contenente metodi statici per l'esecuzione di formattazioni necessarie alla scrittura delle uscite testuali.<br>
 * 
 */

public class Formatters {
	
	/**
	 * Italian symbols give a comma decimal separator and at least one integer digit, e.g. 82778
	 * gives "82778,00".
	 */
	public static final DecimalFormat DatoVP = new DecimalFormat("############0.00", new DecimalFormatSymbols(Locale.ITALY));

	public static String formatDatoVP(double num) {
		
		String result = "";
		// Zero is written as an empty string, not "0,00".
		if ( ! (0d == num) ) {
			result = DatoVP.format(num);
		}
		return result;
	}

	public static void main(String[] args) {

		System.out.println(formatDatoVP(82778d));
		System.out.println(formatDatoVP(0d));
	}

}
