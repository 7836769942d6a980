package it.zallavo.entrate.sco.services.v1;

/**
 * Eccezione per il servizio.
 */
public class ServiceException extends Exception {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Il codice XML non è corretto dal punto di vista formale.
	 */
	public static final int XML_NOT_WELL_FORMED = 0;


	/**
	 * Il servizio non è disponibile per l'elaborazione della fornitura.
	 */
	public static final int SVC_NOT_AVAILABLE = 1;

	/**
	 * I namespace dei nodi xml sono errati o mancanti.
	 */
	public static final int NS_ERROR = 2;

	/**
	 * Codice di errore.
	 */
	private int errorCode = SVC_NOT_AVAILABLE;

	/**
	 * Restituisce il codice di errore.
	 * 
	 * @return codice di errore
	 */
	public int getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Costruttore.
	 * 
	 * @param t         causa
	 * @param errorCode codice di errore
	 */
	public ServiceException(Throwable t, int errorCode) {

		super(t);
		this.errorCode = errorCode;
	}

	/**
	 * Costruttore.
	 * 
	 * @param t causa
	 */
	public ServiceException(Throwable t) {

		// errorCode keeps its default SVC_NOT_AVAILABLE with this constructor.
		super(t);
	}

	@Override
	public String getMessage() {

		// The message is taken from the cause; a null cause makes this throw NullPointerException.
		return getCause().getMessage();
	}
}
