/*
 * Lists the kinds of document failure, each paired with a fixed description that DocException
 * reports as its message.
 */
package it.zallavo.entrate.sfe.services;

/**
 * Enum per il codice di errore
 *
 */
public enum DocErrorCode {

	MAP_ERR("Errore creazione map documento"),
	DOC_ERR("Errore nella preparazione del documento per liquidazione"),
	LIQ_ERR("Liquidazione del documento non possibile"),
	UNSUPPORTED_OP("Operazione non supportata");
	
	private final String code;
	
	private DocErrorCode(String code){
		this.code = code;
	}
	
	/**
	 * Returns the stored description text unchanged.
	 */
	public String getDescription(){
		return this.code;
	}
}
