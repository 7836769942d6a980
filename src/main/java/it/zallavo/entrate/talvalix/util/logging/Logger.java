package it.zallavo.entrate.talvalix.util.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Classe principale per l'instaziamento delle classi di tipo
 * {@link Logger}. <br>
 * In particolare, i metodi {@link Logger#getInstance()} e
 * {@link Logger#getInstance(Class)} implementano il pattern
 * Factory secondo il quale viene utilizzato lo stesso oggetto
 * per ciacuna classe, in modo da evitare l'instanziazione di 
 * nuovi oggetti per ogni istanza di classe.
 * <br>
 * Attualmente è possibile instanziare due tipi di logger:
 * <ul>
 * <li>Default</li>
 * <li>Redirect di System.out</li>
 * </ul>
 * 
 */
public abstract class Logger implements ILogger {

	/**
	 * Mappa di logger.
	 */
	private static Map<String, ILogger> loggerMap = new HashMap<String, ILogger>();
	
	public static java.util.logging.Logger getLogger(String loggerName){
		return LoggerExecutor.getLogger(loggerName);
	}
	
	/**
	 * Istanza del logger predefinito.
	 * 
	 * @return
	 * 		Factory Logger
	 */
	public static ILogger getInstance(){
		return getInstance(null);
	}
	
	/**
	 * Factory Pattern.
	 * 
	 * @param cls
	 * 		Classe di riferimento
	 * @return
	 * 		Istanza da restituire
	 */
	@SuppressWarnings("unchecked")
	public static ILogger getInstance(Class<? extends Logger> cls) {
		// A null class falls back to BaseLogger, so getInstance() and getInstance(null) share one
		// cached instance.
		if(cls == null){
			cls = BaseLogger.class;
		}
		String loggerName = cls.getName();
		// One instance per class name; the map is not synchronized, so concurrent first calls may
		// create two instances and keep the last one put.
		ILogger ret = loggerMap.get(loggerName);
        try {
			// If instantiation fails the error is printed and null is returned, and the next call
			// tries again.
			if(ret==null){
				ret = cls.newInstance();
				loggerMap.put(loggerName, ret);
			}
		} catch (InstantiationException e) {
			System.err.println(e.getMessage());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
		return ret;
	}
	
	
	/**
	 * Accesso al logger.
	 * 
	 * @return
	 * 		Logger name
	 */
	protected abstract String getLoggerName();

	

	@Override
	public void log(Level level, String msg) {
		log(level, msg, null);
	}

	@Override
	public void log(Level level, String msg, Throwable t) {
		LoggerExecutor.log(getLoggerName(), level, msg, t);
	}
	
	@Override
	public void debug(String msg){
		LoggerExecutor.debug(getLoggerName(), msg);
	}
	
	@Override
	public void error(String msg){
		LoggerExecutor.error(getLoggerName(), msg);
	}
	
	@Override
	public void error(String msg, Throwable t){
		LoggerExecutor.error(getLoggerName(), msg, t);
	}
	
	@Override
	public void info(String msg){
		LoggerExecutor.info(getLoggerName(), msg);
	}
	
	/**
	 * Trace is sent at INFO level, the same as info().
	 */
	@Override
	public void trace(String msg){
		LoggerExecutor.info(getLoggerName(), msg);
	}
	
	/**
	 * Returns null unless a file handler was attached for this logger name.
	 */
	public String getLogFile(){
		return LoggerExecutor.getLogFilePath(getLoggerName());
	}
	
}
