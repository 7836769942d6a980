/*
 * Checked exception for document conversion failures that always takes its message from the
 * attached DocErrorCode, optionally wrapping the underlying cause.
 */
package it.zallavo.entrate.sfe.services;

/**
 * Classe per l'errore dovuto al Documento
 *
 */
public class DocException extends Exception {

	
	/**
	 * Serial UID
	 */
	private static final long serialVersionUID = -2186836294193938074L;
	
	/**
	 * Errore
	 */
	DocErrorCode errorCode;
	
	public DocException(Throwable cause, DocErrorCode errorCode) {
		super(cause);
		this.errorCode = errorCode;
	}
	
	public DocException(DocErrorCode errorCode) {
		this.errorCode = errorCode;
	}
	
	

	/**
	 * The cause's own message is never used here, and a null errorCode makes this throw
	 * NullPointerException.
	 */
	@Override
	public String getMessage() {
		
		return this.errorCode.getDescription();
	}



	public DocErrorCode getErrorCode() {
		return this.errorCode;
	}

	
}
