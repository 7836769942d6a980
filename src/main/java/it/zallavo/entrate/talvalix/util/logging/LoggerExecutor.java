package it.zallavo.entrate.talvalix.util.logging;

import it.zallavo.entrate.talvalix.util.logging.syso.CustomConsoleHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;

/**
 * 
 * Logger di sistema.
 *
 */
public class LoggerExecutor {

	private final static String UNDEFINED = "Telem";

	private final static String FILE_PROPERTY = "logger.TeLogging.file";

	/**
	 * Lista logger instanziati per esecuzione.
	 */
	private static Map<String, java.util.logging.Logger> loggerMap = new HashMap<String, java.util.logging.Logger>();

	/**
	 * Lista file di log corrispondenti a ogni {@link Logger} istanziato per
	 * esecuzione.
	 */
	private static Map<String, String> logFiles = new HashMap<String, String>();

	/**
	 * Logger debug.
	 */
	private static boolean debug = false;

	/**
	 * Flag check override debug.
	 */
	private static boolean debugOverrideChecked = false;

	/**
	 * Istanzia un logger sulla base di nome configurato in propriety.
	 * 
	 * @param loggerName nome del logger
	 * @return Logger
	 */
	static synchronized java.util.logging.Logger getLogger(String loggerName) {
		
		// A null name maps to the shared "Telem" logger, so unnamed calls all share one entry.
		String name_logger = loggerName;
		if(loggerName==null){
			name_logger = UNDEFINED;
		}

		java.util.logging.Logger ret = loggerMap.get(name_logger);

		if (ret == null) {
			InputStream fis = null;
			try {
				ret = java.util.logging.Logger.getLogger(name_logger);
				// The configuration is read only when the first logger is created; later loggers
				// reuse the already loaded LogManager settings.
				if (loggerMap.size() == 0) {
					fis = getPropertiesInputStream();
					// If no properties stream is found, fis is null and the exception is caught
					// below, so no logger is cached and the next call retries the whole setup.
					LogManager.getLogManager().readConfiguration(fis);
				}
				
				addConsoleHandler(ret);

				// File logging is enabled only when the property is exactly "true".
				if (LogManager.getLogManager().getProperty("TeLogging.logToFile") != null
						&& LogManager.getLogManager().getProperty("TeLogging.logToFile").equals("true")) {
					addFileHandler(ret, name_logger);
				}

				// Forcing debug runs after the handlers are added, so the FINE level also reaches
				// the console and file handlers.
				if (forceDebugLevel()) {
					Level debugLevel = Level.FINE;
					levelOverride(ret, debugLevel);
				}
								
				// The logger is cached before the debug message is written, because debug() calls
				// back into getLogger and would otherwise recurse.
				loggerMap.put(name_logger, ret);
				
				debug(name_logger, "Logger '" + name_logger + "' created...");

			} catch (Exception e) {
				System.out.println("Cannot create logger '" + name_logger + "'! " + e.getMessage());
				e.printStackTrace();
			} finally {
				if(fis!=null){
					try {
						fis.close();
					} catch (IOException ignored) {
					}
				}
			}
		}

		return ret;
	}

	private static InputStream getPropertiesInputStream() {
		InputStream fis = null;
		try {
			String loggerProp = System.getProperty(FILE_PROPERTY);
			if(loggerProp==null){
				// Default path; it is tried as a filesystem path first and then as a classpath
				// resource.
				loggerProp = "/logger.properties";
			}
            if (loggerProp != null && new File(loggerProp).exists()) {
            	fis =  new FileInputStream(loggerProp);
            } else {
                InputStream is = LoggerExecutor.class.getResourceAsStream(loggerProp);
                fis = is;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return fis;
	}
	
	/**
	 * Override delle validità del logger.
	 * 
	 * @param ret
	 * @param debugLevel
	 */
	private static void levelOverride(java.util.logging.Logger ret, Level debugLevel) {
		
		ret.setLevel(debugLevel);
		Handler[] handlers = ret.getHandlers();
		for (int i = 0; i < handlers.length; i++) {
			handlers[i].setLevel(debugLevel);
		}
		
	}

	/**
	 * 
	 * @return true se debug
	 */
	private static boolean forceDebugLevel() {
		// The flag is never set to true, so the file check is repeated on every call.
		if (debugOverrideChecked == false) {
			try { 
				debug = new File(
						"C:/UnicoOnLine/debug.txt")
						.exists();
			} catch (Exception ignored) {
			}
		}
		return debug;
	}

	/**
	 * Aggiunge un Handler di Console.
	 * 
	 * @param logger
	 */
	private static void addConsoleHandler(java.util.logging.Logger logger) {
		try {
			boolean hasHandler = false;
			Handler[] handlers = logger.getHandlers();
			for (int i = 0; i < handlers.length; i++) {
				if (handlers[i] instanceof FileHandler) {
					hasHandler = true;
					break;
				}
			}
			// A console handler is added unless a FileHandler is already attached.
			if (!hasHandler || handlers.length == 0) {
				Handler handler = new CustomConsoleHandler(System.out);
				logger.addHandler(handler);
			}
		} catch (Exception ex) {
			System.err.println(ex.getMessage());
			ex.printStackTrace();
		}

	}

	/**
	 * Aggiunge file-Handler a Logger.
	 * 
	 * @param logger
	 */
	private static void addFileHandler(java.util.logging.Logger logger, String loggerName) {
		try {
			boolean hasHandler = false;
			Handler[] handlers = logger.getHandlers();
			for (int i = 0; i < handlers.length; i++) {
				if (handlers[i] instanceof FileHandler) {
					hasHandler = true;
					break;
				}
			}
			if (!hasHandler || handlers.length == 0) {

				String path = generateLogFilePath(loggerName);

				// The file rotates at about 1 MB over 10 files and appends to existing logs.
				FileHandler handler = new FileHandler(path, 1024000, 10, true);

				handler.setFormatter(new LoggingLineFormatter());
				logger.addHandler(handler);

				logFiles.put(loggerName, path);

			}
		} catch (Exception ex) {
			System.err.println(ex.getMessage());
			ex.printStackTrace();
		}

	}

	/**
	 * Restituisce il percorso del file associato al logger.
	 * 
	 * @param loggerName logger name
	 * @return path del loggerName
	 */
	public static String getLogFilePath(String loggerName) {
		return logFiles.get(loggerName);
	}

	/**
	 * Genera un percorso univoco per file di log relativo a logger associato.
	 * 
	 * @param loggerName logger name
	 * @return path loggerName
	 */
	private static String generateLogFilePath(String loggerName) {
		String OS = (System.getProperty("os.name")).toLowerCase();

		boolean win = (OS.indexOf("win") >= 0);
		boolean unixLike = (OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0 || OS.indexOf("aix") >= 0);
		boolean mac = (OS.indexOf("mac") >= 0);
		boolean solaris = (OS.indexOf("sunos") >= 0);

		String path = null;

		if (win) {
			path = "C:\\UnicoOnline\\";
		} else if (mac || (unixLike)|| (solaris)) {
			path = System.getProperty("user.home") + File.separator + "UnicoOnLine" + File.separator;
		}

		if (path != null && new File(path).exists()) {
			path = path + "log" + File.separator;
			// check creazione di log/
			new File(path).mkdirs();
			// The %u token lets FileHandler pick a unique number when the file is locked by
			// another process.
			path = path + "UnicoOnline_" + loggerName + "%u" + ".log";
		} else {
			path = System.getProperty("java.io.tmpdir");
			// The temp-directory fallback has no %u, so a second process contends for the same
			// file name.
			path = path + File.separatorChar + "UnicoOnline_" + loggerName + ".log";
		}

		return path;
	}

	/**
	 * 
	 * @param loggerName
	 * @param level
	 * @param msg
	 * @param e
	 */
	public static void log(String loggerName, Level level, String msg, Throwable e) {
		
		try {
			java.util.logging.Logger logger = getLogger(loggerName);

			if (logger != null) {
				if (e != null) {
					logger.log(level, msg, e);
				} else {
					logger.log(level, msg);
				}
			} else {// il logger ancora non esiste per una eccezione...
				// If the logger could not be created, only SEVERE and WARNING messages reach
				// stdout; lower levels are dropped.
				if ((level.equals(Level.SEVERE)) || (level.equals(Level.WARNING))) {
					System.out.println(msg);
				}
				if (e != null)
					e.printStackTrace();
			}
		} catch (Exception logEx) {
			System.out.println(msg);//rifaccio la stampa per essere sicuro di averla
			if (e != null)
				e.printStackTrace();
			System.err.println(logEx.getMessage());
			logEx.printStackTrace();
		}

	}
	
	/**
	 * Log attivo sull'executor.
	 * 
	 * @param level
	 * @param msg
	 * @param e
	 */
	public static void log(Level level, String msg, Exception e) {
		log(null, level, msg, e);
	}
	

	/**
	 * 
	 * @param loggerName
	 * @param msg
	 * @param e
	 */
	public static void error(String loggerName, String msg, Throwable e) {
		// Errors are logged at WARNING, not SEVERE.
		log(loggerName, Level.WARNING, msg, e);
	}

	/**
	 * 
	 * @param loggerName
	 * @param msg
	 */
	public static void error(String loggerName, String msg) {
		error(loggerName, msg, null);
	}

	/**
	 * Logger error executor.
	 * 
	 * @param msg
	 * @param e
	 */
	public static void error(String msg, Exception e) {
		log(Level.WARNING, msg, e);
	}
	
	/**
	 * Logger error executor.
	 * @param msg
	 */
	public static void error(String msg) {
		error(null, msg, null);
	}

	/**
	 * 
	 * @param name_logger
	 * @param msg
	 */
	public static void trace(String name_logger, String msg) {
		// Trace here is logged at SEVERE, unlike Logger.trace, which uses INFO.
		log(name_logger, Level.SEVERE, msg, null);
	}


	/**
	 * Logger trace executor.
	 * 
	 * @param msg
	 */
	public static void trace(String msg) {
		LoggerExecutor.log(Level.SEVERE, msg, null);
	}	
	/**
	 * 
	 * @param name_logger
	 * @param message
	 */
	public static void debug(String name_logger, String message) {
		log(name_logger, Level.FINE, message, null);
	}
	
	/**
	 * Logger debug executor.
	 * 
	 * @param msg
	 */
	public static void debug(String msg) {
		log(Level.FINE, msg, null);
	}

	/**
	 * 
	 * @param name_logger
	 * @param msg
	 */
	public static void info(String name_logger, String msg) {
		log(name_logger, Level.INFO, msg, null);
	}
	
	/**
	 * 
	 * @param msg
	 */
	public static void info(String msg) {
		log(Level.INFO, msg, null);
	}

}
