/*
 * Copies the message, element path, row and column of a ScoValidationElement into a Diagnostico
 * for XSD errors. It has no message key and always reports return code 0, because
 * EsitoFornituraEditor writes RC_SCARTO_FORN itself.
 */
package it.zallavo.entrate.sco.util;

import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

/**
 * Classe che rappresenta un diagnostico di validazione XML.
 *       
 *
 */
public class DgnSchema implements Diagnostico {
	
private String message;
private String path;
private int line;
private int col;
	
	
	public DgnSchema(final ScoValidationElement element) {
		
		this.message = element.getMessage();
		this.path = element.getElementPath();
		this.line = element.getRiga();
		this.col = element.getColonna();

	}

	public int getLine() {
		return line;
	}

	public int getCol() {
		return col;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageKey() {
		return null;
	}

	public int getReturnCode() {
		return 0;
	}

	public String getPath() {
		
		return path;
	}

}
