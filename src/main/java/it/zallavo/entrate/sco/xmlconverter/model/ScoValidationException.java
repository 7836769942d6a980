package it.zallavo.entrate.sco.xmlconverter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Errore di validazione XSD di una fornitura o di una dichiarazione: porta gli errori trovati e,
 * se noto, l'identificativo della dichiarazione.
 */
public class ScoValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the two-argument constructor is used; setIdentificativo can add it later.
	 */
	private String identificativo = null;

	private List<ScoValidationElement> errori = new ArrayList<ScoValidationElement>();

	public ScoValidationException(String message, List<ScoValidationElement> errori) {
		super(message);
		// The caller's list itself is stored, not a copy, so later changes to it show through
		// getErrori.
		this.errori = errori;
	}

	public ScoValidationException(String message, List<ScoValidationElement> errori, String identificativo) {
		super(message);
		this.errori = errori;
		this.identificativo = identificativo;
	}

	public String getIdentificativo() {
		return identificativo;
	}

	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}

	public List<ScoValidationElement> getErrori() {
		return errori;
	}

	public void setErrori(List<ScoValidationElement> errori) {
		this.errori = errori;
	}
}
