package it.zallavo.entrate.aru00.reader;

/**
 * La lunghezza di un record e' non corretta
 */
public class InvalidRecordLenException extends ReaderException {

	/**
	 * Thrown when a record's length does not match what the layout expects; adds no state beyond
	 * ReaderException.
	 */
	private static final long serialVersionUID = 5573828116579452653L;

}
