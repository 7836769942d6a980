/*
 * Enumerates the failure kinds a DAO can report, each carrying the Italian message text that
 * getDescription returns and DAOException uses as its message.
 */
package it.zallavo.entrate.sco.dao;

public enum DAOErrorCode {
	NOT_WELL_FORMED("La fornitura non è conforme alle specifiche XML 1.0"),
	NOT_FOUND("Impossibile trovare la fornitura indicata"),
	NON_ACCESSIBILE("Impossibile accedere alla fornitura indicata"),
	NON_ELABORABILE("Fornitura non elaborabile"),
	NAME_SPACE_ERROR("La fornitura non è conforme ai namespaces previsti nelle specifiche");
	
	private final String code;
	private DAOErrorCode(String code) {
		this.code = code;
	}
	
	public String getDescription() {
		return code;
	}
}
