package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.ResourceLoaderArrayList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Classe utilizzata per la lettura degli elementi di una risorsa conservandone tutti gli elementi
 * quindi anche i doppioni. Gli elementi sono letti nell'ordine in cui sono inseriti nella risorsa.
 */
public class UtilizzaRisorsaArrayList {
	/**
	 * The field is initialised before the constructor body runs, so the list exists (possibly
	 * empty) even when loading fails; callers then see size 0 rather than a null.
	 */
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	private class RisorsaDescrizioni extends ResourceLoaderArrayList {
		
		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni() {
			// Backing the loader with a list keeps duplicates and file order, so positions
			// returned by element match the order of entries in the resource.
			super(new ArrayList<>());
		}
	}
	
	/**
	 * Costruttore: carica la risorsa indicata aggiungendo l'estensione ".res".
	 * Eventuali errori di caricamento vengono registrati nel log.
	 * @param nomeRisorsa il nome della risorsa
	 */
	public UtilizzaRisorsaArrayList(String nomeRisorsa) {
		// Load failures are only logged, never rethrown; an unreadable resource yields an empty
		// but usable object.
		try {
			//	metodo del super
			risorsa.load(nomeRisorsa+".res");
		} catch (IOException e) {
			//Esco con un messaggio
			LiquidazioneLogger.error("Non sono riuscito a caricare la risorsa:" + nomeRisorsa
						+ "con la classe UtilizzaRisorsa", e);
		} catch (RuntimeException e) {
			//Esco con un messaggio
			LiquidazioneLogger.error("RuntimeException con la classe UtilizzaRisorsa"
						+ nomeRisorsa, e);
		}
		return;
    }
	
	/**
	 * verifica se dato codice esiste sulla risorsa
	 * @param codice il codice da cercare
	 * @return true se il codice esiste altrimenti false
	 */
	public boolean esisteCodice(String codice) {
		return risorsa.existValue(codice);
	}
	
	/**
	 * ritorna l'iteratore ai codici della risorsa
	 * @return Iterator<String>
	 */
	public Iterator<String> keys() {
		return risorsa.elements();
	}
	
	/**
	 * Restituisce l'elemento individuato tramite posizione.
	 * @param pos posizione dell'elemento.
	 * @return l'elemento nella posizione indicata.
	 */
	public String element(int pos) {
		// No bounds check here; an out-of-range pos fails in the underlying get.
		return risorsa.get(pos);
	}
	
	/**
	 * Restituisce il numero dei codici della risorsa
	 * @return il numero degli elementi
	 */
	public int size() {
		return risorsa.size();
	}
}
