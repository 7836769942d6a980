package it.mef.talvalix.isa.a2019.lib.util.numeri;

import java.math.BigDecimal;

public class NumeriUtil {

	/**
	 * verifica se la stringa rappresenta un numro
	 * 
	 * @param strNum: stringa da analizzare
	 * @return true se la stringa rappresenta un numero
	 */
	public static boolean isNumeric(String strNum) {
		// Null, empty and whitespace-only input are all rejected before any character is looked
		// at.
		if (strNum == null || strNum.trim().length()==0) {
			return false;
		}
		for (int index = 0; index < strNum.length(); index++) 
		{
			// Only letters are rejected, so "1-2", "1.2.3" or "$5" still count as numeric; callers
			// that parse the value afterwards can still fail.
			if (Character.isLetter(strNum.charAt(index))) {
				return false;
			}
	    }
		return true;
	}

	/**
	 * verifica se il valore numerico passato e' compreso negli estremi
	 * 
	 * @param valore
	 * @param min
	 * @param max
	 * @return
	 */
	public static boolean isBetweenDouble(String valore, double min, double max) {

		// A null or unparsable value throws rather than returning false; both bounds are
		// inclusive, so 5 is between 5 and 10.
		double val = Double.parseDouble(valore);

		if (val < min || val > max)
			return false;

		return true;
	}
	
	public static int toInt(Object obj) throws Exception {
		if (obj instanceof BigDecimal) {
			// Any fractional part is dropped, so 3.9 gives 3.
			return ((BigDecimal)obj).intValue();
		}
		else if (obj instanceof String) {
			// Surrounding spaces are trimmed, so " 42 " gives 42.
			return Integer.parseInt(((String)obj).trim());
		}
		else if (obj instanceof Integer) {
			return (((Integer)obj).intValue());
		}
		// Null input fails here with a NullPointerException from obj.getClass(), not with this
		// message.
		throw new Exception("Tipo dell'oggetto da rendere int non gestito: " + obj.getClass());
	}

	public static BigDecimal toBigDecimal(Object obj) throws Exception {
		if (obj instanceof BigDecimal) {
			return (BigDecimal)obj;
		}
		else if (obj instanceof String) {
			// A comma is treated as the decimal separator, so "1,5" gives 1.5; a string with both
			// separators, such as "1.000,5", does not parse.
			return new BigDecimal(((String)obj).replace(",", ".").trim());
		}
		else if (obj instanceof Integer) {
			return new BigDecimal(((Integer)obj).intValue());
		}
		throw new Exception("Tipo dell'oggetto da rendere BigDecimal non gestito: " + obj.getClass());
	}
}
