package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.command.ExchangeDataCommand;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * Loads a connector class by name at run time and calls its methods through reflection, so the
 * connector classes need no compile-time link to the caller.
 */
public class ExchangeDataDynClass
{
	/**
	 * The logger and the package are both taken from ExchangeDataConnectorFactory, so connector
	 * classes must sit in that factory's package.
	 */
	private static final Logger _logger = Logger.getLogger(ExchangeDataConnectorFactory.class.getName());
	/**
	 * Prefix used to build the fully qualified name of the connector class.
	 */
	private static final String CONVERT_PACKAGE_DOMAIN = ExchangeDataConnectorFactory.class.getPackage().getName();
	
	// Classe tipata da istanziare per chiamare i metodi richiesti
	private Object clazzInstance = null;
	/**
	 * Class object kept so invokeMethod can search its declared methods.
	 */
	private Class<?> clazz = null;

	
	/**
	 * Returns the connector instance, or null if the constructor failed.
	 */
	public Object getObject() {
		return this.clazzInstance;
	}
	
	/*
	 * Il costruttore deve riprodursi in un istanza locale per fare chiamate a metodi richiesti.
	 * Per istanziare le classi necessarie, occorre che il nome delle classi derivino con
	 * una certa regola di nomemclatura. La classe genitrice di questa e' legata da un parametro in
	 * ingresso dal caller. Questo parametro influenza quindi la costruzione dei nomi anche delle successive classi.
	 * 
	 * Esempio:
	 * 	caller: ExchangeDataPJFactory
	 *  parametro in ingresso: PJEngine
	 *  [parametro in ingresso] + [tipo di dato] = [nome della classe connettore]
	 * 	ExchangeDataDynClass("PJEngine") + "Giornaliera" = "PJEngineGiornaliera"
	 */
	public ExchangeDataDynClass(String objHndlrGuardInterface, String pjType) throws CommandFailure
	{
		// The name is prefix + pjType + data type with its first letter upper-cased. For example
		// "PJEngine" + "" + "giornaliera" gives "PJEngineGiornaliera".
		String className = objHndlrGuardInterface;
		
		// substring(0, 1) throws on an empty data type, so the current command must carry a
		// non-empty one.
		String leadCaracter = getDataType().substring(0, 1).toUpperCase();
		className = className + pjType + leadCaracter;		
		className = className + getDataType().substring(1, getDataType().length());
		
		_logger.info("Avviata istanza della classe connettore '" + className + "'");
		
		String errorMsg = "Grave! Il impossibile istanziare la classe '" + className + "'!";
		
		try {
			// Ricava il tipo di classe anagrafica specifica coordinata
			clazz = Class.forName(CONVERT_PACKAGE_DOMAIN + "." + className);
			
			// Restituita l'istanza della classe di riferimento
			clazzInstance = clazz.newInstance();
		} 
		catch (ClassNotFoundException e){
			// Every reflective failure becomes a CommandFailure with code 500.
			_logger.fine(errorMsg + "\n" + e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (InstantiationException e){
			_logger.fine(errorMsg + "\n" + e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IllegalAccessException e){
			_logger.fine(errorMsg + "\n" + e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	
	/*
	 * Il tipo di dato viene letto dal comando corrente.
	 */
	private String getDataType()
	{
		// Read from the command singleton, so it reflects the command that is running when this is
		// called.
		return ExchangeDataCommand.getExchangeData2().getDataType();
	}
	
    //
    //  Metodi di base...
    //
	
	// Chiama il metodo con nome 'name' restituendo il risultato generico
    protected Object invokeMethod(String name, Object ... args) throws CommandFailure, ClassNotFoundException, NoSuchMethodException
	{
    	String errorMsg = "Grave! Il metodo '" + 
    			name + "' non e' stato trovato o ha avuto problemi ad essere istanziato!";
    	try 
		{
    		// Only methods declared directly on the class are searched, not inherited ones. This
    		// is why every connector redeclares its methods.
    		Method[] allMethods = clazz.getDeclaredMethods();
    		for(Method m: allMethods){
    		    String mname = m.getName();
    		    // The first declared method with this name is invoked, and overloads are not told
    		    // apart.
    		    if(mname.equals(name)){
    		    	// Allows protected or private connector methods to be called.
    		    	m.setAccessible(true);
    		    	return m.invoke(clazzInstance, args);
    		    }
    		}
    		
    		// Se arriva qui c'e' proprio qualcosa che va storto.
    		_logger.fine(errorMsg);
    		throw new NoSuchMethodException(errorMsg);
		} 
		catch (IllegalAccessException e) {
			_logger.fine(errorMsg + "\n" + e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IllegalArgumentException e){
			_logger.fine(errorMsg + "\n" + e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (InvocationTargetException e){
			// A CommandFailure thrown inside the connector reaches the caller unchanged. Any other
			// exception is wrapped with code 500.
			if (e.getTargetException().getClass() == CommandFailure.class)
				throw (CommandFailure)e.getTargetException();
			
			throw new CommandFailure(500L, e.getTargetException().getMessage());
		}
	}
 }
