/*
 * Lists the failure kinds a DAO can report, each carrying an Italian description that DAOException
 * uses as its message.
 */
package it.zallavo.entrate.sco.dao.v1;

public enum DAOErrorCode {
	NOT_WELL_FORMED("La fornitura non è conforme alle specifiche XML 1.0"),
	NOT_VALID("La fornitura non è conforme al relativo Schema"),
	NOT_FOUND("Impossibile trovare la fornitura indicata"),
	NON_ACCESSIBILE("Impossibile accedere alla fornitura indicata"),
	NON_ELABORABILE("Fornitura non elaborabile"),
	NAME_SPACE_ERROR("La fornitura non è conforme ai namespaces previsti nelle specifiche"),
	UNSUPPORTED_OP("Operazione non supportata");
	
	/**
	 * Holds the description text, not a separate code.
	 */
	private final String code;

	DAOErrorCode(String code) {
		this.code = code;
	}
	
	public String getDescription() {
		return this.code;
	}
}
