package it.mef.talvalix.isa.a2019.dao.client;

/**
 * Gestore base DAO per le operazioni di <i>Transazionalita'</i>
 */
public interface DaoManager {
	
    /**
     * Apertura di una transazione <br>
     * <b>(se supportato)</b>
     */
	public void beginTransaction();

    /**
     * Conferma e chiusura della transazione <br>
     * <b>(se supportato)</b>
     */
	public void commit();

    /**
     * Eliminazione della transazione (rollback) <br>
     * <b>(se supportato)</b>
     */
	public void rollback();

    /**
     * Chiusura di tutte le connessioni al database
     */
	public void close();

}
