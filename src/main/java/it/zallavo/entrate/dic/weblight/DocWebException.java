/*
 * Reports a failed telematic build from creaMessaggioTelematico: an error code, one "field :
 * message" string per diagnostic, and the produced file as UTF-8 text.
 */
package it.zallavo.entrate.dic.weblight;

import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocWebException extends DocException {
	
	/**
	 * Serial UID
	 */
	private static final long serialVersionUID = -4360338959300678091L;
	private List<String> errors = new ArrayList<String> ();
	private String messaggioTelem;
	
	public DocWebException ( ErrorCode errorCode, List<String> errors, String messaggioTelem ) {
		super ( errorCode );
		// The constructor's list replaces the empty default, so getErrors returns the caller's
		// list itself.
		this.errors = errors;
		this.messaggioTelem = messaggioTelem;
	}
		
	public String getMessaggioTelem () {
		return messaggioTelem;
	}
	
	public void setErrors ( List<String> errors ) {
		this.errors = errors;
	}
	
	public List<String> getErrors () {
		return errors;
	}
	
}
