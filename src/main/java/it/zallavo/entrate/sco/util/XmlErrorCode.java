/*
 * Enumerates two supply-level errors, each carrying a fixed Italian description returned by
 * getDescription.
 */
package it.zallavo.entrate.sco.util;

public enum XmlErrorCode {
	
	NOT_WELL_FORMED("La fornitura non è conforme alle specifiche XML 1.0"),
	NON_ELABORABILE("Fornitura non elaborabile")
	;
	
	/**
	 * Holds the description text, not a numeric code.
	 */
	private final String code;
	
	private XmlErrorCode(final String code) {
		this.code = code;
	}
	
	public String getDescription() {
		return code;
	}

}
