/*
 * Static helpers that check whether strings parse as numbers, print error lines to standard output
 * tagged with a caller's class, method and line, and look up error-code descriptions in two
 * resource sets; stampaErrore takes its text from that lookup.
 */
package it.zallavo.entrate.sfe.utility;

import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;

public class Utility {
	
	/**
	 * Anything Double.parseDouble accepts counts as numeric, so "1e3" and "NaN" return true, while
	 * null returns false without parsing.
	 */
	public static boolean isNumeric(String strNum) {
	    if (strNum == null) {
	        return false;
	    }
	    try {
	        @SuppressWarnings("unused")
			double d = Double.parseDouble(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Integer.parseInt rejects decimals and values outside int range, so "12.0" and "2147483648"
	 * both return false.
	 */
	public static boolean isNumericInteger(String strNum) {
	    if (strNum == null) {
	        return false;
	    }
	    try {
	        @SuppressWarnings("unused")
			double d = Integer.parseInt(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	public static void stampaErrore(int codiceErrore, StackTraceElement l) {
		
		// Prints one past the frame's line number, and only the part of the class name after its
		// last dot, or the whole name when it has no dot.
		int riga = l.getLineNumber()+1;
		System.out.println("***ERRORE Controllo*** "+codiceErrore+" "+getDescrizioneErrore(codiceErrore)+" - " +l.getClassName().substring(l.getClassName().lastIndexOf(".") + 1)+"/"+l.getMethodName()+":"+riga+"\n");
		
	}
	
	public static void stampaErroreGenerico(String errore, String descrizioneErrore, StackTraceElement l) {
		
		int riga = l.getLineNumber()+1;
		System.out.println("***ECCEZIONE*** "+errore+": "+descrizioneErrore+" - " +l.getClassName().substring(l.getClassName().lastIndexOf(".") + 1)+"/"+l.getMethodName()+":"+riga+"\n");
		
	}

	public static String getDescrizioneErrore(int codiceErrore) {

		try {

			UtilizzaRisorsa res = new UtilizzaRisorsa("IRA21_descrizioni");

			String descr = res.getDescrizione(String.valueOf(codiceErrore));

			// codes below 4600, or without a specific description, come from the general resource
			if (codiceErrore < 4600 || descr == null || descr.trim().length() == 0) {
				res = new UtilizzaRisorsa("generale21_descrizioni");
				descr = res.getDescrizione(String.valueOf(codiceErrore));
			}

			if (descr != null && descr.trim().length() > 0) {
				return descr;
			}

			else {
				return "";
			}

		} catch (Exception e) {
			// Any exception while reading the resources yields the code itself, so 4601 gives
			// "4601", whereas a blank lookup gives "" instead.
			return String.valueOf(codiceErrore);
		}
	}
}
