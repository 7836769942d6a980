/*
 * Extends Throwable directly, so catch (Exception) blocks do not catch it; toString shows only the
 * message, or a fixed text when the message is null.
 */
package it.zallavo.entrate.sco.generale2013;

/**
 * MainException: eccezione controllata per segnalare errori non riparabili
 */
public class MainException extends java.lang.Throwable {

	private static final long serialVersionUID = 815922451171230039L;
	
	public MainException() {
		super();
	}
	public MainException(String message) {
		super(message);
	}
	@Override
	public String toString(){
		String message = this.getMessage();
		if (message != null){
			return message;
		}
		return "Errore irreversibile";
	}
}
