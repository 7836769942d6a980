/*
 * Checked exception carrying the failed checks as a list, with a message holding only their count,
 * e.g. "3 controlli non superati".
 */
package it.talvalix.isa.calcolo.util;

import java.util.List;

/**
 * Controlli non superati, uno per errore.
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final List<ValidationError> listaErrori;

	public ValidationException(List<ValidationError> listaErrori) {
		// A null list fails here with NullPointerException.
		super(listaErrori.size() + " controlli non superati");
		this.listaErrori = listaErrori;
	}

	public List<ValidationError> getListaErrori() {
		return listaErrori;
	}
}
