/*
 * Lists the error codes for XML document creation; each constant carries a readable message that
 * getDescription exposes through ErrorCode.
 */
package it.zallavo.entrate.sfe.mod73020.compilazione;

import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

/**
 * Enumeratore dei messaggi d'errore riferiti all'XML.
 */
public enum DocXmlErrorCode implements ErrorCode {

	XML_ERR("Errore nella creazione del documento XML"),
	SCHEMA_ERR("Si è verificato un errore tecnico, contattare l'assistenza."),
	;

	/**
	 * Holds the message text passed to the constructor, returned unchanged by getDescription.
	 */
	private final String code;
	
	private DocXmlErrorCode(final String code) {
		this.code = code;
	}
	
	@Override
	public String getDescription() {
		return this.code;
	}
}
