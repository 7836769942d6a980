package it.zallavo.entrate.talvalix.util.logging;

import java.util.logging.Level;

/**
 * Common logging contract; implementations pick the target logger, callers only choose level and
 * message.
 */
public interface ILogger  {

	/**
	 * Log delle proprie operazioni.
	 * 
	 * @param level
	 * 		Livello di log
	 * @param msg
	 * 		Messaggio
	 */
	void log(Level level, String msg);
	
	/**
	 * Log delle proprie operazioni.
	 * 
	 * @param level
	 * 		Livello di log
	 * @param msg
	 * 		Messaggio
	 * @param e
	 * 		Eventuale eccezione
	 */
	void log(Level level, String msg, Throwable e);

	/**
	 * Stampa di debug delle operazioni.
	 * 
	 * @param msg
	 * 		Messaggio
	 */
	void debug(String msg);

	/**
	 * Stampa degli errori delle operazioni.
	 * 
	 * @param msg
	 * 		Messaggio
	 */
	void error(String msg);

	/**
	 * Stampa degli errori delle operazioni.
	 * 
	 * @param msg
	 * 		Messaggio
	 * @param e
	 * 		Eventuale eccezione
	 */
	void error(String msg, Throwable e);

	/**
	 * Stampa di informazioni.
	 * 
	 * @param msg
	 * 		Messaggio
	 */
	void info(String msg);
	
	/**
	 * Stampa di informazioni.
	 * 
	 * @param msg
	 * 		Messaggio
	 */
	void trace(String msg);
	
	
}
