package it.wki.sispac.carrier.command;

/**
 * Chiavi con cui un cedolino spedito nella bolla si ritrova: il nome della chiave e' il nome della
 * costante.
 */
enum DocumentKey {
	/**
	 * Renaming a constant renames the key it stands for.
	 */
	CODFISC, COGNOME, NOME, MATR, MECC, MESE, E_MAIL, INVIO, TIPODOC
}
