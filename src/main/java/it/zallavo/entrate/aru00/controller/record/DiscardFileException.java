package it.zallavo.entrate.aru00.controller.record;

/**
 * Errore bloccante su un record: l'intero file viene scartato.
 */
public class DiscardFileException extends Exception {

	/**
	 * Checked exception, so a blocking error found on one record must be handled or declared by
	 * every caller up to where the whole file is discarded.
	 */
	private static final long serialVersionUID = 1L;
}
