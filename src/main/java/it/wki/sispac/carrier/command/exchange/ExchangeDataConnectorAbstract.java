package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.command.ExchangeDataCommand;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.xml.ReceiptXmlWriter;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataType;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * La classe astratta rappresenta i connettori per il file di input.
 * 
 */
public abstract class ExchangeDataConnectorAbstract implements ExchangeDataConnectorInterface
{
	private final static Logger _logger = Logger.getLogger(ExchangeDataConnectorAbstract.class.getName());
	
	/**
	 * Size of each export batch; with 250 items, flush runs at 100, 200 and at the last item.
	 */
	private final static int N_RECORD_CYCLE = 100;

	private Integer elaborati = 0;
	
	private CarrierFile localFile = null;
	private PrintWriter pw = null;
	private ReceiptXmlWriter receipt = null;

	/**
	 * Costruttore per analizzare il file di input.
	 */
	public ExchangeDataConnectorAbstract() throws CommandFailure
	{
		elaborati = 0;
		
		// With no report file, no lock is taken and no receipt is written; the flush methods then
		// only count.
		if (getReportFileName() == null)
			return;
		
		localFile = new CarrierFile(getReportFileName());

		try
		{
			// The lock is taken before the file is opened for writing; if it fails, the
			// constructor throws 10080 and nothing is written.
			localFile.lock();
			_logger.fine("Completato il lock del file locale.");
		}
		catch (FileLockException e)
		{
			_logger.severe("Non e' stato possibile procedere al lock del file: " + getReportFileName());
			
			throw new CommandFailure(10080L);
		}
			
		try
		{
			pw = new PrintWriter(localFile.getAbsolutePath());
			receipt = new ReceiptXmlWriter(pw);   
			
			//Interrogo la classe Collection Info per recuperare le informazioni utili alla creazione del file di output.
			receipt.writeType(CarrierMessage.Type.dms);
			
			String hashMapSuggestionTitle = CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_SUGGESTION_TITLE");		//Titolo del suggerimento
			String hashMapSuggestionMessage = CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_SUGGESTION_MESSAGE");	//messaggio del suggerimento
			String hashMapSuggestionTimeOut = CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_SUGGESTION_TIMEOUT");	//timeout del suggerimento
			
			// Default suggestion timeout is 3000, which is 3 seconds; a value that is not a number
			// throws NumberFormatException.
			if(hashMapSuggestionTimeOut == null)
				hashMapSuggestionTimeOut = "3000"; //3secondi
			
			if(hashMapSuggestionTitle != null || hashMapSuggestionMessage != null)
				receipt.writeSuggestion(hashMapSuggestionTitle, hashMapSuggestionMessage, new Integer(hashMapSuggestionTimeOut));   
		}
		catch (FileNotFoundException e)
		{
			close();
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (RuntimeException e)
		{
			close();
			throw e;
		}
	}
	
	protected void close()
	{
		try
		{
			// The receipt end is written before the unlock and the close; all errors here are
			// swallowed so that cleanup never hides the operation's own outcome.
			if (receipt != null)
			{
				receipt.writeReceiptEnd();
				receipt = null;
			}
			
			try
			{
				if (localFile != null)
				{
					localFile.unlock();
					_logger.info("Rilasciata la lock sul file di dettaglio degli esisti.");
				}
			}
			catch (FileLockException e)
			{}
			
			if (pw != null)
			{
				pw.close();
				pw = null;
			}
		}
		catch (Throwable e)
		{}
	}
	
	@Override
	public abstract Boolean connect() throws CommandFailure;				

	
	/**
	 * Metodo per l'acquisizione dei dati esterni al connettore ed il suo trasferimento nel B.Point.
	 * Al termine si richiamano i metodi {@link ExchangeDataConnectorAbstract#flushReportList()} e
	 * {@link ExchangeDataConnectorAbstract#close()} per scrivere la ricevuta e chiudere il file di output.
	 * @return l'insieme dei dati acquisti dal connettore

	 */
	@Override
	public Object importData() throws CommandFailure
	{
		try
		{
			return importFromRemote();
		}
		finally
		{
			// Runs even when the import throws, so the outcomes gathered before a fault still
			// reach the receipt.
			flushReportList();											//Verifico se esiste un report da aggiornare
	
			close();													//Prima di tornare la ricevuta al DMS...chiudo il canale
		}
		
	}
	
	
	/**
	 * Metodo per l'esportazione dati dal connettore: in genere al remoto. Questo metodo prevede l'esportazione dei dati al servizio esterno.
	 * @param collection
	 * @throws CommandFailure
	 */
	public abstract void exportToRemote(Object collection) throws CommandFailure;
	
	/**
	 * Metodo per l'importazione dati al connettore proveniente dall'esterno.
	 * @return il risultato dell'operazione sotto forma di oggetto
	 * @throws CommandFailure
	 */
	public abstract Object importFromRemote() throws CommandFailure;
	
	protected abstract Object getElementListExported () throws CommandFailure;

	protected abstract Object getElementListRefused () throws CommandFailure;

	protected abstract CarrierMessage loadMessage(Object element);

	protected ExchangeDataType.Connector getConnectorInfo()
	{
		return ExchangeDataCommand.getExchangeData2().getConnector();
	}
	
	protected String getPJFileName()
	{
		return ExchangeDataCommand.getExchangeData2().getPjFile();
	}
	
	private String getDataType()
	{
		return ExchangeDataCommand.getExchangeData2().getDataType();
	}

	//Ritorna il nome del file di output
	public String getReportFileName()
	{
		return ExchangeDataCommand.getExchangeData2().getReportFile();
	}
	
	/**
	 * Metodo per l'invio di un blocco di dati al connettore.
	 * I dati vengono inviati attraverso {@link ExchangeDataConnectorAbstract#exportToRemote(Object)} ed in seguito si aggiorna la ricevuta con gli esiti.
	 * @param collection
	 * @throws CommandFailure
	 */
	public void flush(Object collection) throws CommandFailure
	{
		exportToRemote(collection);
		
		flushReportList();
	}
	
	/**
	 * Metodo per la scrittura nella ricevuta degli elementi esportati e rifiutati, con il conteggio degli elementi elaborati.
	 * @throws CommandFailure
	 */
	public void flushReportList() throws CommandFailure
	{
		CarrierMessage carrierMessage;
		
		//Elementi correttamente scritti sulla struttura dati
		if (getElementListExported() != null)
		{
			for (Object element: ((ArrayList) getElementListExported()))
			{
				// Only exported elements add to elaborati; rejected ones are written but not
				// counted.
				elaborati = elaborati + 1;
			
				carrierMessage = loadMessage(element);					//Interrogo la classe per i dati del driver...
			
				if (receipt != null)
					receipt.writeReceipt(carrierMessage);
			}
		}
		
		
		
		//Elementi rifiutati
		if (getElementListRefused() != null)
		{
			for (Object element: (ArrayList) getElementListRefused())
			{				
				carrierMessage = loadMessage(element);			//Interrogo la classe per i dati del driver...
			
				if (receipt != null)
					receipt.writeReceipt(carrierMessage);
			}
		}
	}
	
	/**
	 * Metodo per la conversione in una entita che rappresenti un carico
	 * Questo metodo prevedere una conversione delle estrazioni di un'oggetto all'interno del ciclo.
	 * @param object
	 * @return l'oggetto convertito
	 */
	@Override
	public abstract Object convertObject (Object object);
	
	/**
	 * Metodo per la creazione della collezione utile nell'esportazione dati al connettore.
	 * Questo metodo provvede alla creazione della struttura dati d'appoggio al fine d'inserire successivamente un numero limitato di dati.
	 * @return
	 */
	@Override
	public abstract Object createCollection();
	
	/**
	 * Metodo per l'estrazione delle dimensioni della collezione.
	 * @param collection
	 * @return il numero di elementi della collezione
	 */
	public abstract Integer getCollectionSize(Object collection);
	
	/**
	 * Metodo per il recupero dell'istanza della classe presente nella collezione.
	 * @param collection
	 * @param index
	 * @return l'istanza presente all'indice indicato
	 */
	public abstract Object getCollectionObjectIndex(Object collection, Integer index);
	
	/**
	 * Metodo per aggiungere all'interno di una collezione di informazioni l'istanza di un'oggetto.
	 * @param collection
	 * @param element
	 */
	public abstract void addCollectionObject(Object collection, Object element);
	
	/**
	 * Metodo per l'esportazione dei dati dal B.Point SP verso il connettore esterno.
	 * I dati vengono inviati a blocchi di {@link ExchangeDataConnectorAbstract#N_RECORD_CYCLE} elementi.
	 * @param collection
	 * @return il numero di elementi elaborati
	 * @throws CommandFailure
	 */
	@Override
	public Integer exportData(Object collection) throws CommandFailure
	{
		_logger.fine("Avviato trasferimento dati da B.Point SP verso Connettore esterno.");
		
		Object batch = createCollection();

		Object convertedObject;
		
		try
		{
		for (int i = 0; i < ((ArrayList) collection).size(); i++)
		{
			convertedObject = convertObject(((ArrayList) collection).get(i));
			
			addCollectionObject(batch, convertedObject);
			
			// Flushes on every full batch and on the last element; an empty input list never
			// flushes but still closes.
			if ((getCollectionSize(batch) % N_RECORD_CYCLE == 0) || (i == ((ArrayList) collection).size()-1))
			{
				flush(batch);
				
				batch = createCollection();
			}
		}

		}
		finally
		{
			// Close is reached even if a flush throws, so the lock and the file are released.
			close();
		}
		
		return elaborati;
	}

	/**
	 * Metodo per la conferma dell'operazione sul remoto.
	 * @throws CommandFailure
	 */
	@Override
	public void confirm() throws CommandFailure
	{
	}
}
