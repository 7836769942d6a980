/*
 * Maps error codes to user-facing descriptions; unknown codes return null.
 */
package it.wki.sispac.carrier.multithreading;

public class ErrorCode {
	public static final long MULTITHRED_NOT_APPLICABLE = 60000; 
	
	public static String getStatusDescription(long code) {
		String descr = null;
		
		if (code == MULTITHRED_NOT_APPLICABLE)
			descr = "La funzione non è disponibile con la modalità MultiThreding!";
		return descr;
	}
}
