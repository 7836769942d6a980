package it.mef.talvalix.isa.a2019.lib.util.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

	/**
	 * Restituisce la stack di una eccezione sotto forma di stringa
	 * 
	 * @param e
	 * @return
	 */
	public static String exceptionToString(Exception e) {
		// The whole trace, including any chained causes, is printed into a string buffer, so the
		// result is multi-line text rather than just the message.
		StringWriter stackEccezione = new StringWriter();
		e.printStackTrace(new PrintWriter(stackEccezione));
		return stackEccezione.toString();
	}

}
