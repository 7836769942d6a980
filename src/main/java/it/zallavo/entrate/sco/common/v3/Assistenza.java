package it.zallavo.entrate.sco.common.v3;

import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Interfaccia che permette di ritornare indici fissi corrispondenti ai campi fiscali
 * restituiti dal parsing dei dati di assistenza
 *
 */
public interface Assistenza {
	/** tipo forntitura (CAF/COMM/PROF) **/
	int INT_TIPOFORN = 0;
	/** codice fiscale dichiarante **/
	int INT_CF = 1;
	/** codice caf **/
	int INT_NCAF = 2;
	/** codice fiscale responsabile **/
	int  INT_CFRESP = 3;
	/** codice fiscale impiegato **/
	int INT_CFIMP = 4;
	/** privacy del contribuente per il ravvedimento presentato **/
	int INT_CF_PRIVACY = 5;
	
	/**
	 * Consente di liquidare i dati dell'assistenza del prodotto in esame
	 * 
	 * @param tipoModello di cui liquidare i dati di assistenza
	 * @param anno di imposta dei dati in esame
	 */
	void liquidaAssistenza(String tipoModello, String anno);
	
	/**
	 * Ripulisce la memoria dai dati dell'assistenza memorizzati
	 * 
	 * @param resourceLoader risorsa che contiene i dati dell'assistenza
	 * @param assistenza dati dell'assistenza da ripulire
	 */
	void resetSezioneIntermediario(RecordParser resourceLoader, String[] assistenza); 
}
