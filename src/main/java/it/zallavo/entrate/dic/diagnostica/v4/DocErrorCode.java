/*
 * Fixed set of document-processing error codes, each holding a description that getDescription
 * returns and DocException falls back on.
 */
package it.zallavo.entrate.dic.diagnostica.v4;

public enum DocErrorCode implements ErrorCode {
	MAP_ERR("Errore creazione map documento"),
	DOC_ERR("Errore nella preparazione del documento per liquidazione"),
	LIQ_ERR("Liquidazione del documento non possibile"),
	DOC_EXCEPTION("Eccezione nella liquidazione del documento"),
	UNSUPPORTED_OP("Operazione non supportata");
	private final String code;
	
	private DocErrorCode(String code) {
		this.code=code;
	}
	
	@Override
	public String getDescription() {
		return code;
	}

}
