package it.zallavo.entrate.sco.generale2012;

/**
 * Tipo degli elementi delle tabelle dei controlli di record (A, B, Z) caricate senza chiave: il
 * testo di una riga di configurazione. Le tabelle lo usano solo come tipo degli elementi.
 */
public class StringWithAttributes {

	private final String value;

	public StringWithAttributes(String value) {
		this.value = value;
	}

	/**
	 * Returns the stored line, which may be null. Without equals or hashCode, elements compare by
	 * identity.
	 */
	public String toString() {
		return value;
	}
}
