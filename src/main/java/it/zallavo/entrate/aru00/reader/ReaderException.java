package it.zallavo.entrate.aru00.reader;

import java.io.IOException;

/**
 * Eccezioni utilizzate per la lettura di oggetti di input
 */
public class ReaderException extends IOException {
	private static final long serialVersionUID = -8225081602989847635L;

	public ReaderException() {
		super();
	}

	public ReaderException(String err) {
		super(err);
	}

	/**
	 * Only the message is kept; the cause and its stack trace are dropped, and a null ex throws
	 * NullPointerException here.
	 */
	public ReaderException(Exception ex) {
		super(ex.getMessage());
	}

}
