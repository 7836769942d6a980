package it.wki.sispac.carrier.command.exchange;

/**
 * The kinds of outcome the WebDesk employee connectors write in their result print job and
 * receipt: the description and message of an employee that went through, and of one that did not.
 */
public enum MessageResultType {

	/**
	 * Arguments come in this order: success description, success message, failure description,
	 * failure message.
	 */
	CREATE_EMPLOYEE_TYPE("Creazione dipendente eseguita", "Dipendente creato su webdesk",
			"Creazione dipendente non eseguita", "Errore nella creazione del dipendente su webdesk"),
	SUPPLY_TYPE("Fornitura dati eseguita", "Dati del dipendente forniti correttamente",
			"Fornitura dati non eseguita", "Dati del dipendente non forniti da webdesk"),
	SINCRONIZE_TYPE("Sincronizzazione eseguita", "Dati del dipendente sincronizzati con webdesk",
			"Sincronizzazione non eseguita", "Errore nella sincronizzazione del dipendente con webdesk");

	private final String corretDescription;
	private final String correctMessage;
	private final String errorDescription;
	private final String errorMessage;

	private MessageResultType(String corretDescription, String correctMessage, String errorDescription, String errorMessage) {
		this.corretDescription = corretDescription;
		this.correctMessage = correctMessage;
		this.errorDescription = errorDescription;
		this.errorMessage = errorMessage;
	}

	/**
	 * Pairs with getCorrectMessage; the error getters give the counterpart for a failed employee.
	 */
	public String getCorretDescription() {
		return corretDescription;
	}

	public String getCorrectMessage() {
		return correctMessage;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
