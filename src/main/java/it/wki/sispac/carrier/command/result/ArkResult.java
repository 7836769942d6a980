package it.wki.sispac.carrier.command.result;

/**
 * Esito di una chiamata al servizio di archiviazione: codice e descrizione dell'errore (codice 0
 * se la chiamata e' riuscita).
 */
public interface ArkResult {

	int getCode();

	String getDescription();

	/**
	 * Both defaults return the plain values, so zero still means success.
	 */
	default int getErrorCode() {
		return getCode();
	}

	default String getErrorDescription() {
		return getDescription();
	}
}
