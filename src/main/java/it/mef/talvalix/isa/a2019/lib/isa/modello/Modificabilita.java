/*
 * Enumerates three modifiability settings, each paired with a lowercase text form returned by
 * getModificabilita.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public enum Modificabilita {
	TRUE("true"),
	FALSE("false"),
	NOT_NULL("notnull");
	
	private String modificabilita;

	Modificabilita(String modificabilita) {
		this.modificabilita = modificabilita;
	}

	public String getModificabilita() {
		return modificabilita;
	}
}
