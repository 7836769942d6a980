package it.zallavo.entrate.sco.dao;

import it.zallavo.entrate.sco.model.Esito;

/**
 * Gestisce i metodi di creazione, scrittura e lettura dei dati per l'esito Xml
 * 
 */
public interface EsitoDAO {

	/**
	 * @param reference identificativo dell'esito restituito dal ws
	 * @param contenuto xml che rappresenta l'esito da scrivere
	 * @return oggeto esito con tutta  la struttura interna
	 * @throws DAOException
	 */
	public Esito createEsito(String reference, String contenuto) throws DAOException;
	
	/**
	 * @param reference identificativo dell'esito restituito dal ws
	 * @param contenuto xml che rappresenta l'esito da modificare
	 * @throws DAOException
	 */
	public void updateEsito(String reference, String contenuto) throws DAOException;
	
	/**
	 * Legge il file dal disco/database e lo ritorna sotto forma di un oggetto Esito
	 * @param reference identificativo dell'esito richiesto
	 * @return un oggetto Esito che rappresenta l'esito nella sua struttura interna
	 * @throws DAOException
	 */
	public Esito getEsito(String reference) throws DAOException;

	/**
	 * Elimina una reference sul database o dal disco
	 * @param reference reference da eliminare
	 * @return boolean true se la cancellazione ha avuto successo.
	 */
	public boolean deleteEsito(String reference);
}
