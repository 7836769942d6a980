/*
 * Error codes for building an XML document; each constant's field named code actually holds the
 * Italian message text, which getDescription returns unchanged.
 */
package it.zallavo.entrate.sfe.mod73021.compilazione;

import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

public enum DocXmlErrorCode implements ErrorCode
{
	/**
	 * Errore generico nella creazione del documento XML
	 */
	XML_ERR("Errore nella creazione del documento XML"),
	/**
	 * Errore tecnico
	 */
	SCHEMA_ERR("Si è verificato un errore tecnico, contattare l'assistenza."); 
	
	private final String code;
	
	DocXmlErrorCode(String code) {
		this.code = code;
	}
	
	@Override
	public String getDescription() {
		return code;
	}

}
