package it.wki.sispac.carrier.office;

/**
 * Codici dell'operazione office.
 */
public final class BOffice {

	/**
	 * Tipo elaborazione: W documento di testo, E foglio di calcolo dal CSV, X cartella Excel dal
	 * CSV con modello, Y cartella Excel dall'elenco di CSV, Z foglio ODS dal CSV.
	 */
	public enum TIPO_ELABORAZIONE {
		W, E, X, Y, Z
	}

	/**
	 * Formattazione del documento di testo: M stampa unione, MP stampa unione (poi PDF), S unione
	 * del documento secondario nel principale.
	 */
	public enum TIPO_FORMATTAZIONE_WORD {
		M, MP, S
	}

	/**
	 * The class only holds the two code sets and is never instantiated.
	 */
	private BOffice() {
	}
}
