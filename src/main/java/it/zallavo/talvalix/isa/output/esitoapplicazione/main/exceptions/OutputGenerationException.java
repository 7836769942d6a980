/*
 * Checked exception that carries a message and, with its second constructor, the underlying cause,
 * so every caller must catch or declare it.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions;

/**
 * Errore nella generazione dell'output di esito.
 */
public class OutputGenerationException extends Exception {

	private static final long serialVersionUID = 1L;

	public OutputGenerationException(String message) {
		super(message);
	}

	public OutputGenerationException(String message, Throwable cause) {
		super(message, cause);
	}
}
