package it.talvalix.isa.calcolo.util;

/**
 * Nomi delle variabili dei calcoli trasversali.
 */
public class CalcoliTrasversaliParser {

	/** Numero di anni, sui sette del periodo, per cui ci sono dati. */
	public static final String NUMERO_ANNI_7 = "NUMERO_ANNI_7";
}
