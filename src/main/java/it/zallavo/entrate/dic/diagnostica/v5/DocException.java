package it.zallavo.entrate.dic.diagnostica.v5;

public class DocException extends Exception {

	private static final long serialVersionUID = -2186836294193938074L;
	ErrorCode errorCode;	
	
	/**
	 * Crea l'eccezione a partire dalla causa originale.
	 * 
	 * @param t causa dell'eccezione
	 * @param errorCode codice di errore
	 */
	public DocException(Throwable t, ErrorCode errorCode) {
		super(t);
		this.errorCode=errorCode;
	}	
	
	/**
	 * Crea l'eccezione con il solo codice di errore; il messaggio
	 * e' la descrizione del codice.
	 * 
	 *  @param errorCode codice di errore
	 */
	public DocException(ErrorCode errorCode) {
		super();
		this.errorCode=errorCode;
	}
	
	public DocException(ErrorCode errorCode, String message) {
		super(message);
		this.errorCode=errorCode;
	}	
	
	@Override
	public String getMessage() {
		String superMess = super.getMessage();
		// A message passed to a constructor wins; only without one does the code's description
		// become the message, so a null errorCode there would throw here.
		if (superMess != null)
			return super.getMessage();
		else
			return errorCode.getDescription();
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

}
