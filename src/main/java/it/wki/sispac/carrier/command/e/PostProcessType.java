package it.wki.sispac.carrier.command.e;

/**
 * Rappresenta i possibili post processing del file in post command.
 *
 */
public enum PostProcessType {
	/** nessuno, quindi file rinominato. */
	NONE	("NONE"),
	/** Netup, come da regolamentazione NetUP. */
	NETUP	("NETUP"),
	/**
	 * Completato, il file viene rinominato aggiungendo la data.
	 */
	COMPLETED("COMPLETED");

	/** stringa rappresentante il tipo. */
	private final String string_name;
	
	private PostProcessType(String name) {
		string_name = name;
	}

	/**
	 * Metodo che fornisce la stringa a partire del tipo.
	 *
	 * @return La stringa rappresentante il tipo
	 */
	@Override
	public final String toString() {
		return string_name;
	}

	/**
	 * Metodo statico di costruzione del tipo partendo da una stringa.
	 *
	 * @param value il valore da cui si desume il tipo
	 * @return il tipo richiesto
	 */
	public static PostProcessType parse(String value) {
		// The match ignores case. Any other text, including null or "none", falls back to NONE.
		if (NETUP.toString().equalsIgnoreCase(value)) {
			return NETUP;
		}
		else
		if (COMPLETED.toString().equalsIgnoreCase(value)) {
			return COMPLETED;
		}
		return NONE;
	}

}
