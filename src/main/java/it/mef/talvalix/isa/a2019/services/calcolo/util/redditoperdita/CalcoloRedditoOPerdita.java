package it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Interfaccia per i calcoli Isa relativi al reddito o perdita a seconda del mod. dichiarazione 
 *
 *	Il Calcolo di reddito o perdita si ha in maniera differente a seconda del tipo modello dichiarazione
 */
public interface CalcoloRedditoOPerdita {
	
	/**
	 * Esegue il calcolo relativo al RedditoOPerdita, per mezzo dei dati di input (campi appartenenti al modello iser/isa)
	 * 
	 * @param dati valori dei campi indicizzati per codice campo
	 * 
	 * @return il calcolo del RedditoOPerdita 
	 */
	public BigDecimal calcola(Map<String, Object> dati);
	
	/**
	 * Restituisce il codice relativo al campo RedditoOPerdita, a seconda del mod. dichiarazione
	 * 
	 * PROF 	: G0101301
	 * 
	 * @return il codice campo del RedditoOPerdita
	 */
	public String getCodiceCampoRedditoOPerdita();
	
	/**
	 * Restituisce la tolleranza per il calcolo del RedditoOPerdita
	 * 
	 * @return la tolleranza
	 */
	public BigDecimal getTolleranza();
	
}
