package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CommandFailure;

/**
 * L'interfaccia rappresenta i metodi di un connettore per lo scambio dati.  
 *  
 */
public interface ExchangeDataConnectorInterface 
{
	/**
	 * Metodo per l'ottenimento della connessione all'esterno per prelevare o 
	 * aggiornare i dati al connettore.
	 * @return ricevuta di avvenuta connessione
	 * @throws CommandFailure
	 */
	public Boolean connect() throws CommandFailure;

	
	/**
	 * Metodo per l'importazione dati dall'esterno al connettore.
	 * @return oggetto contenente i dati importati
	 * @throws CommandFailure
	 */
	public Object importData() throws CommandFailure;
	
	
	/**
	 * Metodo per l'esportazione dati dal connettore: in genere al remoto.
	 * @param collection
	 * @return il numero di elementi elaborati
	 * @throws CommandFailure
	 */
	public Integer exportData (Object collection) throws CommandFailure;
	
	
	/**
	 * Metodo per la conversione in una entita che rappresenti un carico
	 * @param object
	 * @return l'oggetto convertito
	 */
	public Object convertObject (Object object);
	
	/**
	 * Metodo per la creazione della collezione.
	 * @return la collezione vuota dei dati
	 */
	public Object createCollection();
	

	/**
	 * Metodo per la conferma dell'operazione sul remoto.
	 * @throws CommandFailure
	 */
	public void confirm () throws CommandFailure;
}
