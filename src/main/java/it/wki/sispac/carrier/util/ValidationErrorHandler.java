/*
 * Collects XSD validation errors as a validator calls back. error and fatalError both raise the
 * count and may write a line, while warnings go only to the FINE log.
 */
package it.wki.sispac.carrier.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Conta gli errori della validazione XSD; con un flusso di report scrive una riga per errore
 * (riga, colonna e messaggio) quando lo schema e' esterno o e' chiesto il dettaglio.
 */
public class ValidationErrorHandler implements ErrorHandler {

	private static final Logger log = Logger.getLogger(ValidationErrorHandler.class.getName());

	private final OutputStream output;
	private final boolean writeErrors;
	private int errorCount = 0;

	public ValidationErrorHandler() {
		this(null, Boolean.FALSE, Boolean.FALSE);
	}

	public ValidationErrorHandler(OutputStream output, Boolean externalSchema, Boolean reportErrors) {
		this.output = output;
		// Setting either flag to TRUE enables writing; null counts as false.
		this.writeErrors = Boolean.TRUE.equals(externalSchema) || Boolean.TRUE.equals(reportErrors);
	}

	public int getErrorCount() {
		return errorCount;
	}

	@Override
	public void warning(SAXParseException exception) {
		log.fine("Warning di validazione: " + exception.getMessage());
	}

	@Override
	public void error(SAXParseException exception) {
		report(exception);
	}

	@Override
	public void fatalError(SAXParseException exception) {
		report(exception);
	}

	private void report(SAXParseException e) {
		// Counted even when nothing is written, so getErrorCount reflects every error and fatal
		// error.
		errorCount++;
		if (output != null && writeErrors) {
			String line = "Riga " + e.getLineNumber() + ", colonna " + e.getColumnNumber() + ": " + e.getMessage() + "\n";
			try {
				output.write(line.getBytes(StandardCharsets.UTF_8));
			} catch (IOException io) {
				// A failed write is only logged, so validation keeps going.
				log.warning(io.getMessage());
			}
		}
	}
}
