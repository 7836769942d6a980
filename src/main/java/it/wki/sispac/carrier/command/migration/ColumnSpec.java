package it.wki.sispac.carrier.command.migration;

/**
 * Describes one target column, telling where its value comes from and where it sits in the INSERT.
 */
final class ColumnSpec {

	/**
	 * True for columns added from a customization input field: they write no column of their own
	 * but still take a parameter index.
	 */
	public boolean literal = false;
	public String columnName = null;
	public Integer sourceIndex = null;
	public String loadScript = null;
	public String typeName = null;
	
	// L'indice del parametro parte da 1, quindi un paramIndex con valore
	// nullo indica un parametro che non deve essere utilizzato
	public Integer paramIndex = null;
	
}
