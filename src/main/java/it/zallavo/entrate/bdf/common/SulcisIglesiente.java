package it.zallavo.entrate.bdf.common;

import java.util.Arrays;

/**
 * Regole temporali per la gestione delle province di codice "SU" e "CI": dalla data {@link #DATA_INIZIO} la
 * provincia "CI" non è più valida e i suoi comuni vengono ricercati e restituiti come "SU".
 */
final class SulcisIglesiente {

	/**
	 * Data di inizio della modifica delle province "SU" e "CI", 1 giugno 2025.
	 */
	static final long DATA_INIZIO = 20250601L;

	private SulcisIglesiente() {
		// Utility class.
	}

	/**
	 * @param provincia Provincia informata da mappare.
	 * @param data Data da verificare.
	 * @return Vero in caso la provincia sia "CI" e la data non sia anteriore a {@link #DATA_INIZIO}.
	 */
	static boolean ciNonValida(final String provincia, final long data) {
		// The check is on or after the date inclusive. On 20250601, CI is already invalid.
		return "CI".equals(provincia) && data >= DATA_INIZIO;
	}

	/**
	 * @param provincia Provincia informata da mappare.
	 * @param data Data da verificare.
	 * @return Codice della provincia da usare internamente: "CI" al posto di "SU" dalla data {@link #DATA_INIZIO}.
	 */
	static String provinciaPerRicerca(final String provincia, final long data) {
		// From DATA_INIZIO the rows for SU are those stored under the CI key in the data, so
		// lookups are redirected there.
		return "SU".equals(provincia) && data >= DATA_INIZIO ? "CI" : provincia;

	}

	/**
	 * @param provinciaInterna Codice provincia che si può trovare sui dati già caricati.
	 * @param data Data da verificare.
	 * @return Codice provincia da usare in output in base alla data di verifica, "SU" invece di "CI" dalla data {@link #DATA_INIZIO}.
	 */
	static String provinciaPerRisultato(final String provinciaInterna, final long data) {
		// This is the inverse mapping for output, so callers never see CI from DATA_INIZIO onward.
		return "CI".equals(provinciaInterna) && data >= DATA_INIZIO ? "SU" : provinciaInterna;
	}

	/**
	 * @param bloccoCI Vero se il relativo blocco comuni si riferisce alla provincia di codice "CI" nei dati.
	 * @param dataComune Data di riferimento per la verifica.
	 * @return Vero se il blocco non è "CI" oppure la data non è anteriore a {@link #DATA_INIZIO}.
	 */
	static boolean voceValidaPerSU(final boolean bloccoCI, final long dataComune) {
		return !bloccoCI || dataComune >= DATA_INIZIO;
	}

	private static String[] comuniIndicizzati;
	private static int[] indiciStorici;
	
	/**
	 * 
	 * @param dati	Contenitore dei dati di Province e comuni con date di validità.
	 * @param primoSU Primo indice dei comuni della provincia "SU"
	 * @param ultimoSU Ultimo indice dei comuni della provincia "SU"
	 * @param primoCI Primo indice dei comuni della provincia "CI"
	 * @param ultimoCI Ultimo indice dei comuni della provincia "CI"
	 * @return	Indici dei comuni che storicamente possono far parte della provincia "SU".
	 */
	static int[] indiciStoriciSU (final DatiBean dati, final int primoSU, final int ultimoSU, final int primoCI, final int ultimoCI)
	{			
		synchronized(ComuniProvincia.lock)
		{
			// ricalcolo solo se i dati caricati sono cambiati
			if (comuniIndicizzati != dati.comuni)
			{	
				// The array is sized for the worst case, where every CI row qualifies, and trimmed
				// below to the rows actually taken.
				final int[] indici = new int[(ultimoSU-primoSU+1)+(ultimoCI-primoCI+1)];
				int numero = 0;
				// tutti i comuni del blocco "SU"
				for (int i = primoSU; i <= ultimoSU; i++)
				{
					indici[numero++] = i;
				}
						
				// i comuni del blocco "CI" ancora validi dalla data di inizio
				for (int i = primoCI; i <= ultimoCI; i++)
				{
					// A CI row is included when its end date reaches at least DATA_INIZIO. For
					// example, an end of 99991231 qualifies and an end of 20160101 does not.
					if (dati.dataFineComune[i] >= DATA_INIZIO)
						indici[numero++] = i;
				}
				indiciStorici = Arrays.copyOf(indici, numero);
				comuniIndicizzati = dati.comuni;
			}
			return indiciStorici;
		}
	}
}
