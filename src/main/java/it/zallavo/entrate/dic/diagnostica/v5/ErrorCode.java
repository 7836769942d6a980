package it.zallavo.entrate.dic.diagnostica.v5;

/**
 * Lets DocException carry codes from any enum or class that can describe itself.
 */
public interface ErrorCode {

	/**
	 * @return la descrizione del codice di errore
	 */
	public String getDescription();

}
