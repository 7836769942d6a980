package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.ResourceLoaderLight;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Classe utilizzata per la lettura degli elementi di una risorsa
 * Gli elementi sono letti nell'ordine in cui sono inseriti nella risorsa avendo la garanzia
 * che i doppioni siano scartati.
 */
public class UtilizzaRisorsaLinkedHashSet {
	private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();
	
	private class RisorsaDescrizioni extends ResourceLoaderLight {
		
		private static final long serialVersionUID = 6711624707191644035L;

		public RisorsaDescrizioni() {
			// A LinkedHashSet keeps first-seen order and drops later duplicates.
			super(new LinkedHashSet<>());
		}
	}
	
	/**
	 * Costruttore: carica la risorsa indicata aggiungendo l'estensione ".res".
	 * Eventuali errori di caricamento vengono registrati nel log.
	 * @param nomeRisorsa il nome della risorsa
	 */
	public UtilizzaRisorsaLinkedHashSet(String nomeRisorsa) {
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
	 * Il controllo di superamento dei limiti e' a carico del codice utilizzatore che puo' inspezionare il valore tornato come null.
	 * @param pos posizione dell'elemento.
	 * @return l'elemento oppure null se l'indice e' al di fuori dell'insieme.
	 */
	public String element(int pos) {
		// Walks the set from the start on every call, so cost grows with pos.
		Iterator<String> x = risorsa.elements();
		int i = 0;
		while (x.hasNext()) {
			String s = x.next();
			if (i == pos) {
				return s;
			} else {
				i++;
			}
		}
		// Reached for a negative pos or pos >= size; no exception is thrown.
		return null;
	}
	
	/**
	 * Restituisce il numero dei codici della risorsa
	 * @return il numero degli elementi
	 */
	public int size() {
		return risorsa.size();
	}
}
