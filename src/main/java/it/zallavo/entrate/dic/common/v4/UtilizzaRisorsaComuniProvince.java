package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.bdf.resources.ResourceLoader;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Classe per la lettura dei comuni e province memorizzando la risorsa su un Hashtable;
 * estende la classe ResourceLoader adattandola alla struttura relativa ai comuni e province
 */
public class UtilizzaRisorsaComuniProvince {
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();

	private class RisorsaDescrizioni extends ResourceLoader {

		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni() {
			// A Hashtable keeps no order and rejects null keys and values, so keys() enumerates
			// codes in no defined sequence.
			super(new Hashtable<>());
		}

		@Override
		protected String createValue(String value) {
			return value;
		}
		/**
		 *	se ho trovato la coppia <hashKey, Value> ritorno il "Value"
		 *	altrimenti stringa vuota
		 */
		public String getDescrizione(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			// A missing code maps to an empty string, never null, so callers can call trim or
			// length directly.
			return retDescrizione == null ? "" : retDescrizione;
		}
		
		/**
		 *	se ho trovato la coppia <hashKey, Value> ritorno il "Value"
		 *	convertito in intero altrimenti 0 (indice)
		 */
		public int getIndice(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			// A missing code gives 0, which cannot be told apart from a code whose stored value is
			// "0"; a non-numeric value throws NumberFormatException.
			return retDescrizione == null ? 0 : Integer
					.parseInt(retDescrizione);
		}		
	}

	/**
	 * Costruttore: carica la risorsa indicata aggiungendo l'estensione ".res".
	 * Eventuali errori di caricamento vengono registrati nel log.
	 * 
	 * @param nomeRisorsa
	 *            il nome della risorsa
	 */
	public UtilizzaRisorsaComuniProvince(String nomeRisorsa) {
		// Errors are logged and swallowed, leaving an empty map; lookups then return "" and 0.
		try {
			// metodo del super
			risorsa.load(nomeRisorsa + ".res");
		} catch (IOException e) {
			// Esco con un messaggio
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:"
					+ nomeRisorsa + "con la classe UtilizzaRisorsa", e);
		} catch (RuntimeException e) {
			// Esco con un messaggio
			LiquidazioneLogger.error(
					"RuntimeException con la classe UtilizzaRisorsa, nome risorsa: "
							+ nomeRisorsa, e);
		}
	}
	/**
	 * verifica se dato codice esiste sulla risorsa
	 * se si torna la descrizione altrimenti stringa vuota
	 * @param codice il codice da cercare che deve essere univoco
	 * @return descrizione trovata associata al codice 
	 */
	public String getDescrizione(String codice) {
		return risorsa.getDescrizione(codice);
	}
	/**
	 * verifica se dato codice esiste sulla risorsa
	 * se si torna l'indice altrimenti 0
	 * @param codice il codice da cercare che deve essere univoco
	 * @return indice trovato associato al codice 
	 */
	public int getIndice(String codice) {
		return risorsa.getIndice(codice);
	}
	/**
	 * verifica se dato codice esiste sulla risorsa
	 * @param codice il codice da cercare che deve essere univoco
	 * @return true se il codice esiste altrimenti false
	 */
	public boolean esisteCodice(String codice) {
		// A code whose description is blank or only spaces counts as absent, even if the key is
		// present.
		return risorsa.getDescrizione(codice).trim().length() != 0;
	}
	/**
	 * restituisce i codici della risorsa
	 * @return Enumeration dei codici
	 */
	public Enumeration<?> keys() {
		return risorsa.keys();
	}
	/**
	 * Restituisce l'elemento Mappa della risorsa
	 * @return Map<?, ?>
	 */
	public Map<?,?> getMap() {
		return risorsa.getMapData();
	}
}
