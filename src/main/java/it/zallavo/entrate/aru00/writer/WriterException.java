/*
 * Checked exception for writer failures, carrying either a message or a wrapped cause.
 */
package it.zallavo.entrate.aru00.writer;

public class WriterException extends Exception {
	
	private static final long serialVersionUID = 1737285751556925457L;

	public WriterException(String msg) {
		super(msg);
	}
	
	public WriterException(Exception ex) {
		super(ex);
	}
	
}
