/*
 * Error codes for document preparation and settlement failures, each holding a fixed Italian
 * description that getDescription returns to satisfy ErrorCode.
 */
package it.zallavo.entrate.dic.diagnostica.v5;

public enum DocErrorCode implements ErrorCode {

	MAP_ERR("Errore creazione map documento"),
	DOC_ERR("Errore nella preparazione del documento per liquidazione"),
	LIQ_ERR("Liquidazione del documento non possibile"),
	DOC_EXCEPTION("Eccezione nella liquidazione del documento"), 
	UNSUPPORTED_OP("Operazione non supportata"); ; 


	// enum attribute //

	private final String code;

	// constructor //

	private DocErrorCode (final String code) {
		this.code = code;
	}

	// interface methods implementation

	public String getDescription() {
		// DocException falls back to this text when it was built without a message.
		return this.code;
	}


}
