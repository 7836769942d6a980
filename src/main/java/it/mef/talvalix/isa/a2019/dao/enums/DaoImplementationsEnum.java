package it.mef.talvalix.isa.a2019.dao.enums;

/**
 * Insieme delle tipologie di DAO disponibili
 * <p>
 * IMPORTANTE: le enumerazioni NON possono avere un costruttore con
 * visibilita' pubblica!
 * </p>
 */
public enum DaoImplementationsEnum {
	
	/**
	 * Constant name becomes part of class names; renaming breaks every implementation lookup.
	 */
	JPA;

	/**
	 * Returns name(), so it matches the string used in class names.
	 */
	public String value() {
		return name();
	}
}
