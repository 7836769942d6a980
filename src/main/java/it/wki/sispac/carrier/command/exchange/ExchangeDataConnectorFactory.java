package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.command.ExchangeDataCommand;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataType;

import java.lang.reflect.Field;

/**
 * La classe rappresenta la parte di invocazione a runtime del metodo di comunicazione con il connettore 
 * interessato dall'operazione.
 * 
 */
public class ExchangeDataConnectorFactory extends ExchangeDataDynClass
{
	private static final String PREFIX_CLASS_NAME = "Connector";
	
	private static final String OBJECT_IMPORT_DATA = "importData";
	
	private static final String OBJECT_CONNECT = "connect";
	
	private static final String OBJECT_EXPORT_DATA = "exportData";
	
	
	/**
	 * Costruttore della classe factory per il connettore configurato.
	 * @throws CommandFailure
	 */
	public ExchangeDataConnectorFactory() throws CommandFailure
	{
		super(PREFIX_CLASS_NAME, getConnectorType());
	}
	
	
	/**
	 * Metodo per estrarre il nome del connettore interessato all'operazione sotto forma di stringa
	 * così da poter completare correttamente il nome della classe da invocare a runtime ({@link ExchangeDataConnectorAbstract}).
	 * @return il nome della classe
	 * @throws CommandFailure se nessun connettore è valorizzato
	 */
	private static String getConnectorType() throws CommandFailure
	{
		ExchangeDataType.Connector exchangeDataConnector = ExchangeDataCommand.getExchangeData2().getConnector();
		
		// The first non-null field of the connector block picks the class: a field named webDesk
		// gives "WebDesk", so the class loaded is ConnectorWebDesk plus that name. Field order
		// follows reflection, so setting more than one connector gives no fixed choice.
		Field[] declaredFields = exchangeDataConnector.getClass().getDeclaredFields();		//estraggo la lista dei campi
	    
	    for(int i = 0; i < declaredFields.length; i++)
	    {
	    	Field field = declaredFields[i];
	    
	    	// The fields are private in the bound class, so access must be opened before they are
	    	// read; fields that cannot be read are skipped.
	    	if(!field.isAccessible())	//Setting accessibile
	    		field.setAccessible(true);
	    	
	    	try
	    	{
	    		//Controllo se il campo è stato valorizzato o meno...
	    		if(field.get(exchangeDataConnector) != null)		//Prelevo l'elemento disponibile
	    		{	
	    			String firstName = field.getName().substring(0,1).toUpperCase();		//Recupero il nome dell'attributo
	    			return firstName + field.getName().substring(1, field.getName().length());
	    		}
	    	}
	    	catch (IllegalArgumentException | IllegalAccessException e)
	    	{}
	    }
	    
	    // Raised when no connector field is set.
	    throw new CommandFailure (500L, "Definizione errata dei connettori!");
	}
	

	/**
	 * Metodo per l'avvio del connettore in cui portarsi fuori dall'ambiente B.Point al fine di prelevare
	 * o aggiornare i dati sul remoto. 
	 * @return la ricevuta circa l'operazione
	 * @throws CommandFailure
	 */
	public Boolean connect() throws CommandFailure
	{
		try
		{
			// A missing connector class or method becomes CommandFailure 500 with the reflection
			// message.
			return (Boolean)invokeMethod(OBJECT_CONNECT);
		}
		catch (ClassNotFoundException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
		catch (NoSuchMethodException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
		
	}
	
	
	/**
	 * Metodo per l'importazione dati dal connettore.
	 * Tale metodo invoca il metodo importData del connettore interessato.
	 * @return in caso di successo si ottiene un oggetto
	 * @throws CommandFailure
	 */
	public Object importData() throws CommandFailure
	{
		try
		{
			return invokeMethod(OBJECT_IMPORT_DATA);
		}
		catch (ClassNotFoundException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
		catch (NoSuchMethodException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
		
	}
	
	
	/**
	 * Metodo per l'esportazione dati al connettore. 
	 * Tale metodo invoca il metodo exportData del connettore interessato.
	 * @param collection
	 * @return il numero di elementi elaborati
	 * @throws CommandFailure
	 */
	public Integer exportData(Object collection) throws CommandFailure
	{
		try
		{
			return (Integer)invokeMethod(OBJECT_EXPORT_DATA, collection);
		}
		catch (ClassNotFoundException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
		catch (NoSuchMethodException e)
		{
			throw new CommandFailure (500L, e.getMessage());
		}
	}
}
