package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.ArrayList;

/**
 * Interfaccia che generalizza una sorgente dati supportata nella gestione 
 * delle funzionalita' relative alla stampa unione.
 *
 */
public interface DataSource2 
{
	/**
	 * Consente di caricare la sorgente dati da utilizzare per il merge dei campi
	 * 
	 * @param fileName Stringa rappresentante il percorso e nome file contenente le informazioni 
	 * associative da utilizzare nella funzione di MailMerge.
	 * 
	 * @throws CommandFailure
	 */
	public void load(String fileName) throws CommandFailure;
	
	/**
	 * Consente di ottenere l'elenco dei campi presenti nella sorgente dati 
	 * 
	 * @return Elenco dei field presenti nell'elemento record.
	 */
	public ArrayList<String> getFields();
	

	/**
	 * Consente di processare la riga dati successiva contenente i dati trasposti nell'elemento record.
	 * 
	 * @return true : se e' stata caricata una nuova riga, false altrimenti.
	 * 
	 * @throws CommandFailure
	 */
	public boolean next() throws CommandFailure ;

	/**
	 * Consente di verificare se ci sono righe da processare.
	 * 
	 * @return true : se ci sono altre righe da processare, false altrimenti.
	 * 
	 * @throws CommandFailure
	 */
	public boolean hasNext() throws CommandFailure;
	
	/**
	 * Consente di liberare le risorse allocate.
	 * 
	 * @throws CommandFailure
	 */
	public void close() throws CommandFailure;
	
	/**
	 * Restituisce il valore presente nel record corrente per il field richiesto. 
	 * 
	 * @param field Stringa contenente il nome del field di cui recuperare il valore.
	 * @return Stringa contenente ll valore del field di ineteresse oppure null
	 */
	public String getFieldValue(String field);
	
	/**
	 * Restituisce il caricamento dei dati, i.e., se è stato invocato il load(Stringa). 
	 * 
	 * @return true : se è stato invocato il load(String), false altrimenti.

	 */
	public boolean isLoaded();
}
