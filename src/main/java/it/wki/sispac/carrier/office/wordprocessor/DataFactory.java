package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.ArrayList;

import org.odftoolkit.simple.TextDocument;

/**
 * Factory di DataSource2 utili alla generazione del documento.
 * <p>
 * La classe DATAFACTORY permette di gesitre le diverse tipologie di mapping per i task
 * OpenOffice.Writer in quanto, in modo generico, analizza la tipologia del file dati che ivi si 
 * utilizza per ricavare al classe relativa per la gestione del file
 * <li> per i file .csv e .txt verra' utilizzata la classe CsvDataSource.
 * 
 */
public class DataFactory implements DataSource2 {

	// Tipologia di file supportati dal DataFactory
	/**
	 * Enumeratore che identifica l'estensione dei file supportati per la sostituzione dei campi 
	 *
	 */
	public enum SUPPORTED_EXTENCTION { 
		/**
		 * File nel formato Marked Data
		 */
		xml,
		/**
		 * File nel formato Comma Separated Value
		 */
		txt,
		/**
		 * The constant names are the lowercase file extensions, because load() resolves them with
		 * valueOf on the lowercased text after the last dot. An extension missing from this list
		 * makes valueOf throw IllegalArgumentException instead of CommandFailure.
		 */
		csv
		};
	
	/**
	 * These are the defaults for the markers around a field name. With them, the field NOME is
	 * searched in the template as "<%NOME%>".
	 */
	private static final String DEFAULT_START_TAG_FIELD = "<%";
	private static final String DEFAULT_END_TAG_FIELD = "%>";
	
	// Singleton
	private static DataFactory _hinstance = null;
	
	// Astrazioni sul documento di riferimento per il merge; entrambe le classi hanno lo stesso 
	// riferimento a file con differente nome: <nomefile>.<txt|odt>
	private static TextDocument _hinstanceTemplateDocument = null; 
	/**
	 * The template and slave documents are loaded again by every call with a file name, which
	 * replaces the kept document; the calls without a name return the last one loaded.
	 */
	private static TextDocument _hinstanceSlaveDocument = null;
	
	private DataSource2 dataDocument = null;
	
	/**
	 * These are static, so a value set through setStartTag or setEndTag stays in force for every
	 * later merge in the same JVM.
	 */
	private static String startTagField = DEFAULT_START_TAG_FIELD;
	private static String endTagField = DEFAULT_END_TAG_FIELD;
	
	/**
	 * Consente di ottenere un'istanza della classe
	 * 
	 * @return DataFactory - Riferimento ad oggetto di tipo {@link DataFactory}
	 */
	public static DataFactory getInstance()
	{
		// This lazy initialisation has no synchronisation, so two threads could each create an
		// instance.
		if(_hinstance == null)
			_hinstance = new DataFactory();
		
		return _hinstance;
	}

	/**
	 * Consente di ottenere un'istanza di un TextDocument che rappresenta il modello predistribuito su cui astrarre il documento finale
	 * 
	 * @return TextDocument - Riferimento ad oggetto di tipo {@link TextDocument}
	 */
	public static TextDocument getTemplateDocument(String templateFileName) throws Exception
	{
		Integer extensionPointer;
		// This rejects names with no dot. The second test can never be true, because lastIndexOf
		// always returns an index smaller than the length. A trailing dot, as in "a.", therefore
		// passes.
		if((extensionPointer = templateFileName.lastIndexOf('.')) == -1 || (templateFileName.length() <= extensionPointer))
			throw new CommandFailure(500L, "Impossibile identificare l'esetensione del file template " + templateFileName + "!");

		// The given extension is always replaced with ".odt". For example, "modello.txt" loads
		// "modello.odt".
		_hinstanceTemplateDocument = TextDocument.loadDocument( templateFileName.substring(0, extensionPointer) + ".odt");

		return _hinstanceTemplateDocument;
	}

	/**
	 * Consente di ottenere un'istanza di un TextDocument che rappresenta il modello predistribuito su cui astrarre il documento finale
	 *
	 * @param slaveFileName Stringa contenente il nome del file slave.
	 * @return TextDocument - Riferimento ad oggetto di tipo {@link TextDocument}
	 */
	public static TextDocument getSlaveDocument(String slaveFileName) throws Exception
	{
		Integer extensionPointer;
		if((extensionPointer = slaveFileName.lastIndexOf('.')) == -1 || (slaveFileName.length() <= extensionPointer))
			throw new CommandFailure(500L, "Impossibile identificare l'esetensione del file slave " + slaveFileName + "!");
	
		_hinstanceSlaveDocument = TextDocument.loadDocument( slaveFileName.substring(0, extensionPointer) + ".odt");
			
		return _hinstanceSlaveDocument;
	}

	/**
	 * Consente di ottenere un'istanza di un TextDocument che rappresenta il modello predistribuito su cui astrarre il documento finale
	 * 
	 * @return TextDocument - Riferimento ad oggetto di tipo {@link TextDocument}
	 */
	public static TextDocument getSlaveDocument() throws CommandFailure
	{
		// This overload never loads anything. It only succeeds after getSlaveDocument(String) has
		// been called.
		if(_hinstanceSlaveDocument == null)
			throw new CommandFailure(500L, "Richiesto riferimento a file Template non istanziato!");

		return _hinstanceSlaveDocument;
	}

	/**
	 * Consente di ottenere un'istanza di un TextDocument che rappresenta il modello predistribuito su cui astrarre il documento finale
	 * 
	 * @return TextDocument - Riferimento ad oggetto di tipo {@link TextDocument}
	 */
	public static TextDocument getTemplateDocument() throws CommandFailure
	{
		// This overload never loads anything. It only succeeds after getTemplateDocument(String)
		// has been called.
		if(_hinstanceTemplateDocument == null)
			throw new CommandFailure(500L, "Richiesto riferimento a file Template non istanziato!");

		return _hinstanceTemplateDocument;
	}

	private DataFactory() 
	{

	}

	/**
	 * Carica i dati desunti dal file indicato dal nome di file passato.
	 * 
	 * @param fileName Stringa contenente il nome del file dati da cui desumere le informazioni di mapping.
	 * @throws CommandFailure
	 */
	@Override
	public void load(String fileName) throws CommandFailure 
	{
		Integer extensionPointer;
		// This applies the same extension check as the template loader. An empty extension
		// ("dati.") then reaches valueOf("") and throws IllegalArgumentException.
		if((extensionPointer = fileName.lastIndexOf('.')) == -1 || (fileName.length() <= extensionPointer))
			throw new CommandFailure(500L, "Impossibile identificare l''esetensione del file dati utilizzato nella funzione di MailMerge!!");

		// Determina il DataSource in funzione dell'estenzione del file
		switch(SUPPORTED_EXTENCTION.valueOf( fileName.toLowerCase().substring(extensionPointer+1)) )
		{
		// Se csv o txt
		case csv:
		case txt:
			// Each call to load replaces the previous source without closing it.
			dataDocument = new CsvDataSource();
			// Carica il fileName nel dataDocument
			dataDocument.load(fileName);
			break;
		default:
			// Estensione non gestita
			throw new CommandFailure(500L, "Estensione del file dati di MailMerge non supportata!");
		}
		
		return;
	}

	@Override
	public ArrayList<String> getFields() 
	{
		// Until load succeeds, this delegate and the ones below behave as an empty source: no
		// fields, no rows, a null value and not loaded.
		if(dataDocument == null)
		{
			// Ritorna un elenco vuoto se sorgente dati non inizializzata
			return new ArrayList<String>();
		} else {
			return dataDocument.getFields();
		}
	}

	@Override
	public boolean next() throws CommandFailure
	{
		if(dataDocument == null)
		{
			return false;
		} else {
			return dataDocument.next();
		}
	}

	@Override
	public boolean hasNext() throws CommandFailure
	{
		if(dataDocument == null)
		{
			return false;
		} else {
			return dataDocument.hasNext();
		}
	}

	@Override
	public void close() throws CommandFailure 
	{
		if(dataDocument != null)
		{
			dataDocument.close();
		}
	}

	@Override
	public String getFieldValue(String fieldName) 
	{
		if(dataDocument == null)
		{
			return null;
		} else {
			return dataDocument.getFieldValue(fieldName);
		}
	}

	@Override
	public boolean isLoaded()
	{
		if(dataDocument == null)
		{
			return false;
		} else {
			return dataDocument.isLoaded();
		}
	}

	/**
	 * Restituuisce il Tag di default utilizzato nelle richieste di sostituzione di 
	 * un campo. Se non viene modificato tramite il setStartTag(String), verra' utilizzato il valore 
	 * "<%" (default).
	 * 
	 * @return Stringa rappresentante il token di start.
	 */
	public static String getStartTag() 
	{
		return startTagField;
	}

	/**
	 * Consente di modificare il Tag di default utilizzato nelle richieste di sostituzione di 
	 * un campo. Se non viene invocato il metodo setStartTag(String), verra' utilizzato il valore
	 * "<%".
	 * 
	 * @param startTagField Stringa contenente il token di inizio da utilizzare.
	 */
	public static void setStartTag(String startTagField) 
	{
		// This affects only searches made after the call. Selections already gathered keep the tag
		// that was in force when they were found.
		DataFactory.startTagField = startTagField;
	}
	
	/**
	 * Restituuisce il Tag di default utilizzato nelle richieste di sostituzione di 
	 * un campo. Se non viene modificato tramite il setEndTag(String), verra' utilizzato il valore 
	 * "%>" (default).
	 * 
	 * @return Stringa rappresentante il token di fine.
	 */
	public static String getEndTag() 
	{
		return endTagField;
	}

	/**
	 * Consente di modificare il Tag di default utilizzato nelle richieste di sostituzione di 
	 * un campo. Se non viene invocato il metodo setEndTag(String), verra' utilizzato il valore
	 * "%>".
	 * 
	 * @param endTagField Stringa contenente il token di fine da utilizzare.
	 */
	public static void setEndTag(String endTagField) 
	{
		DataFactory.endTagField = endTagField;
	}
}
