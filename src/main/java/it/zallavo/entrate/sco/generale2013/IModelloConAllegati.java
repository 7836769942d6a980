package it.zallavo.entrate.sco.generale2013;

/**
 * Modello che puo' contenere allegati
 */
public interface IModelloConAllegati {

	/**
	 * Largest number of attachments allowed.
	 */
	public int getAllegatiMax();
	/**
	 * Indica se pu' contenere allegati
	 * @return true se puo' contenere allegati, false altrimenti
	 */
	public boolean puoContenereAllegati();
	/**
	 * Restituisce il nodo XPath degli allegati
	 */
	public String getAllegatiXpathNode();
}
