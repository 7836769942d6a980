package zallavo.BQJCB102.utility;

/**
 * Valore ammesso per un dato facoltativo di un tributo (codice ufficio, codice atto,
 * identificativo operazione): obbligatorio, non indicabile o facoltativo.
 * Nelle tabelle di configurazione e' scritto come "SI", "NO" o "FA".
 */
public enum ValoreAmmesso {
	SI("SI"), NO("NO"), Facoltativo("FA");

	private String value = "";

	ValoreAmmesso(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Un valore sconosciuto o assente vale NO (dato non indicabile).
	 */
	public static ValoreAmmesso getFromValue(String value) {
		// Null and surrounding spaces are ignored, so " FA " gives Facoltativo. The match is case
		// sensitive, so "si", null and "" give NO.
		String v = value == null ? "" : value.trim();
		for (ValoreAmmesso va : ValoreAmmesso.values()) {
			if (va.getValue().equals(v)) {
				return va;
			}
		}
		return NO;
	}
}
