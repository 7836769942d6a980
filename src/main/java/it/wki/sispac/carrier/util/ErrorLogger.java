/*
 * Writes an error at SEVERE level, prefixed with the session identifier when a session is given.
 */
package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registra gli errori che non e' stato possibile riportare nel file di output.
 */
public final class ErrorLogger {

	private static final Logger LOGGER = Logger.getLogger(ErrorLogger.class.getName());

	private ErrorLogger() {
	}

	public static void logError(CarrierSession session, String message, Throwable t) {
		StringBuilder sb = new StringBuilder();
		if (session != null) {
			sb.append("[").append(session.getIdentifier()).append("] ");
		}
		// Without a message, the throwable's text is used, e.g. "[A1] java.io.IOException: disk
		// full".
		sb.append(message != null ? message : String.valueOf(t));
		LOGGER.log(Level.SEVERE, sb.toString(), t);
	}
}
