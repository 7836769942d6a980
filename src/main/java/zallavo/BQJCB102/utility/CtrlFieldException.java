/*
 * Checked exception that carries a ready-made StrErroreF24 diagnostic built from the constructor
 * arguments; its message is the field name, and the code that catches it reads the diagnostic
 * through getErrore.
 */
package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.strutture.StrErroreF24;

/**
 * Errore rilevato sul contenuto di un campo: porta il diagnostico gia' composto.
 */
public class CtrlFieldException extends Exception {

	private static final long serialVersionUID = 1L;

	private final StrErroreF24 errore;

	public CtrlFieldException(char tipo, int cod, String recordType, String fieldName, String value, String suggerimenti) {
		super(fieldName);
		errore = new StrErroreF24(tipo, cod, recordType, fieldName, value);
		// A null or empty suggestion attaches no hint.
		if (suggerimenti != null && suggerimenti.length() > 0)
			errore.addSuggerimenti(suggerimenti);
	}

	public StrErroreF24 getErrore() {
		return errore;
	}
}
