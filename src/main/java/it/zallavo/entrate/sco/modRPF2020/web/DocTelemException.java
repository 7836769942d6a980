/*
 * An exception that pairs an error code with a list of diagnostic check results and a message,
 * both set at construction and read back through getters.
 */
package it.zallavo.entrate.sco.modRPF2020.web;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocTelemException extends DocException {

	private static final long serialVersionUID = -4360338959300678091L;
	private List<DgnControllo> telemErrors = new ArrayList<DgnControllo>();
	/**
	 * Only the constructor assigns this, so the message stays fixed once the exception is built.
	 */
	private String messaggioTelem;
	/**
	 * The list passed in is stored as given, replacing the empty default; a null argument leaves
	 * telemErrors null.
	 */
	public DocTelemException(ErrorCode code, List<DgnControllo> errors, String messaggio) {
		super(code);
		this.telemErrors = errors;
		this.messaggioTelem= messaggio;
	}
	public List<DgnControllo> getTelemErrors() {
		return telemErrors;
	}
	/**
	 * Swaps the stored list reference, which getTelemErrors then returns.
	 */
	public void setTelemErrors(List<DgnControllo> telemErrors) {
		this.telemErrors = telemErrors;
	}
	public String getMessaggioTelem() {
		return messaggioTelem;
	}
	
	
}
