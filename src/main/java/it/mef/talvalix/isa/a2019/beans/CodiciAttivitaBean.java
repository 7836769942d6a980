/*
 * Holds a label together with a list of AttivitaBean entries, exposed only through getters,
 * setters and a toString that prints both.
 */
package it.mef.talvalix.isa.a2019.beans;

import java.util.List;

public class CodiciAttivitaBean {
	private String label;
	private List<AttivitaBean> codici;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public List<AttivitaBean> getCodici() {
		return codici;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getCodici.
	 */
	public void setCodici(List<AttivitaBean> codici) {
		this.codici = codici;
	}




	@Override
	public String toString() {
		return "CodiciAttivitaBean [label=" + label + ", codici=" + codici + "]";
	}
	
	
}
