package it.zallavo.entrate.sfe.modRedditi2020.compilazione;

/**
 * Costanti per i modelli con dati ISA.
 *
 */
public class CostantiISA {

	/**
	 * Tutti.
	 */
	public static final int ALL_ISA = 0;
	
	/**
	 * Tipi record allegati.
	 */
	public static final char TIPI_RECORD_ALLEGATI[] = new char[] {'P', 'Q', 'R'};
	
	/**
	 * @param tipoRecord
	 * @return int
	 */
	public static int getIndecesForTipoRecord(int tipoRecord) {
		// Any value other than 'P', 'Q' or 'R' returns -1, which callers must not use as an array
		// index.
		int result = -1;
		switch (tipoRecord) {
		case 'P':
			result = 0;
			break;
		case 'Q':
			result = 1;
			break;
		case 'R':
			result = 2;
			break;
		}
		return result;
	}
}
