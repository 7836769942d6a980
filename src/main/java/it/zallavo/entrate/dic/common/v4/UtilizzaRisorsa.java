package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Gestisce le risorse disponibli (descrizioni, indici, etc)
 * di un modello Telematico (file .telem) elnecate nel corrispodente file .res.
 */

public class UtilizzaRisorsa {

	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();

	private class RisorsaDescrizioni extends ResourceLoader {

		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni() {
			// Values are stored as plain strings; createValue keeps them unconverted.
			super(new Hashtable<>());
		}

		@Override
		protected String createValue(String value) {
			return value;
		}

		public String getDescrizione(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			return retDescrizione == null ? "" : retDescrizione;
		}

		/**
		 * restituisce l'indice associato al codice richiesto
		 */
		public int getIndice(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			// A value that is not an integer throws NumberFormatException; a missing code gives 0.
			return retDescrizione == null ? 0 : Integer.parseInt(retDescrizione);
		}

	}

	public UtilizzaRisorsa(String nomeRisorsa) {
		try {
			// ".res" is added to the name; load failures are only logged, leaving an empty
			// resource where every lookup gives "" or 0.
			risorsa.load(nomeRisorsa + ".res");
		} catch (IOException e1) {
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa
					+ "con la classe UtilizzaRisorsa", e1);

		} catch (java.lang.RuntimeException e2) {
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa, nome risorsa: " + nomeRisorsa, e2);
		}

	}

	/**
	 * estrai la descrizione associata al codice di errore.
	 *
	 * @param codice
	 *            il codice errore del quale si vuole la descrizione
	 * @return restituisci la descrizione del codice o, se non trovata, una stringa
	 *         nulla ("").
	 */
	public String getDescrizione(String codice) {
		return risorsa.getDescrizione(codice);
	}

	/**
	 * estrai l'indice associato al codice
	 *
	 * Un indice per un codice e' un numero che identifica il relativo messaggio nel
	 * file delle descrizioni .res. Se il codice non esiste viene restituito 0
	 * (zero).
	 *
	 * @param codice
	 *            il codice errore del quale si vuole l'indice
	 * @return restituisci l'indice associato al codice
	 */
	public int getIndice(String codice) {
		return risorsa.getIndice(codice);
	}

	public boolean esisteCodice(String codice) {
		// A code whose description is only whitespace counts as missing.
		return risorsa.getDescrizione(codice).trim().length() != 0;
	}

	public Enumeration<?> keys() {
		return risorsa.keys();
	}

	public Map<?, ?> getMap() {
		return risorsa.getMapData();
	}
}
