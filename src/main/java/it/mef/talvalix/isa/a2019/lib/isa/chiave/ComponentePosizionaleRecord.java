/*
 * Immutable description of a named field's span within a record, given by start and end positions;
 * no check ties inizio to fine.
 */
package it.mef.talvalix.isa.a2019.lib.isa.chiave;

public class ComponentePosizionaleRecord {
	private final String identificativo;
	private final int inizio;
	private final int fine;

	public ComponentePosizionaleRecord(String identificativo, int inizio, int fine) {
		this.identificativo = identificativo;
		this.inizio = inizio;
		this.fine = fine;
	}

	public String getIdentificativo() {
		return identificativo;
	}

	public int getInizio() {
		return inizio;
	}

	public int getFine() {
		return fine;
	}

}
