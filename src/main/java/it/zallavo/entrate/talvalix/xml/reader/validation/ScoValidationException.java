/*
 * Checked exception carrying the list of validation errors found, plus an optional identifier. The
 * constructors and setters store the given list itself, not a copy.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.util.ArrayList;
import java.util.List;

public class ScoValidationException extends Exception {

	private static final long serialVersionUID = 1L;
	private String identificativo=null;
	
	public String getIdentificativo() {
		return identificativo;
	}

	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}

	/**
	 * Starts as an empty list, but each constructor replaces it with its argument, which may be
	 * null.
	 */
	List<ScoValidationElement> errori=new ArrayList<ScoValidationElement>();
	
	public List<ScoValidationElement> getErrori() {
		return errori;
	}

	public void setErrori(List<ScoValidationElement> errori) {
		this.errori = errori;
	}

	public ScoValidationException(String message,List<ScoValidationElement> errori) {
		super(message);
		this.errori=errori;
	}
	
	/**
	 * With the two-argument constructor, the identifier stays null.
	 */
	public ScoValidationException(String message, List<ScoValidationElement> errori,String identificativo) {
        super(message);
        this.identificativo=identificativo;
		this.errori=errori;
    }
	
}
