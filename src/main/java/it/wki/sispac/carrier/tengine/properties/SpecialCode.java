package it.wki.sispac.carrier.tengine.properties;

/**
 * Codici del job di stampa con un significato proprio.
 */
public final class SpecialCode {

	/** Identificativo dell'adempimento. */
	public static final String ADEMPIMENTO = "7000";
	/** Identificativo di pagina (modello) a cui si riferiscono i campi che seguono. */
	public static final String PAGE = "7001";

	private SpecialCode() {
	}

	/**
	 * Exact, case-sensitive match; a null code returns false without throwing.
	 */
	public static boolean isPageCode(String code) {
		return PAGE.equals(code);
	}
}
