/*
 * Copies the message, element path, row and column from a ScoValidationElement once, at
 * construction. It has no message key, so getMessageKey returns null, and its return code is
 * always 0.
 */
package it.zallavo.entrate.sco.util;

import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

public class DgnSchema implements Diagnostico {
	private String message;
	private String path;
	private int line;
	private int col;
	public DgnSchema(ScoValidationElement svElement) {
		message=svElement.getMessage();
		path=svElement.getElementPath();
		line=svElement.getRiga();
		col=svElement.getColonna();
	}
	public int getCol() {
		return col;
	}
	public int getLine() {
		return line;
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
