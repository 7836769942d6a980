/*
 * Converts doubles to and from Italian-locale text with exactly two decimals, using the single
 * shared DatoVP pattern for both directions.
 */
package it.zallavo.entrate.dic.utility.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *
 *
 *         Questa classe raccoglie diverse utility di FORMATTAZIONE di stringhe
 *
 */
public class Formatters {

// NUMERO
	public static final DecimalFormat DatoVP=new DecimalFormat("############0.00",new DecimalFormatSymbols(Locale.ITALY));


    /**
     * Zero becomes an empty string rather than "0,00"; 82778.0 becomes "82778,00", with a comma as
     * separator and no thousands grouping.
     */
    public static String formatDatoVP(double value) {
    	String text = "";
    	if (0.0 != value) {
    		text = DatoVP.format(value);
    	}

    	return text;
    }

    /**
     * Null or unparsable text yields 0. Parsing reads only the leading number, so "12,5abc" gives
     * 12.5.
     */
    public static double formatDatoStr(String text) {
    	
    	double value = 0D;
    	if (text != null) {
			try {
				value = DatoVP.parse(text).doubleValue();
			} catch (Exception e) {
				e.printStackTrace();
				return 0D;
			}
    	}
    	
    	return value;
    }
    
	
	
	
	public static void main(String[] args) {


		LiquidazioneLogger.info(formatDatoVP(82778.00));
		LiquidazioneLogger.info(formatDatoVP(0));
	}


	
	
	
	

}
