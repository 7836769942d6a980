package it.zallavo.entrate.sfe.logging.v2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

public class ConverterLogger {
	
	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * Name
	 */
	public static final String NAME = "telem";
	
	/**
	 * Inizializzazione statica del logger.
	 */
	static{
		/* Livello predefinito per il logger. */
		Level LEVEL = Level.INFO;
		// Both ConverterLogger and XmlReaderLogger use the name "telem", so they get the same
		// Logger instance; each static block adds its own handler, and once both classes load
		// every record is printed twice.
		logger = Logger.getLogger(ConverterLogger.NAME);
		// Parent handlers are turned off, so records reach only the handler added below and are
		// not also printed by the root console handler.
		logger.setUseParentHandlers(false);
		logger.setLevel(LEVEL);	

		Formatter formatter = new Formatter() {
			public String format(LogRecord arg) {
				Level livello = arg.getLevel();
				String nivel = livello.toString();
				
				// Pads the level name to at least 9 characters, so "INFO" becomes "INFO" plus 5
				// spaces; longer names such as "WARNING" get padded and never cut.
				while(nivel.length() <= 8){
					nivel +=" ";
				}				
				
				String name = arg.getLoggerName();
				// Makes the logger name exactly 8 characters: "telem" gets 3 trailing spaces,
				// longer names are cut to their first 8 characters.
				if(name.length() <= 8){
					while(name.length() < 8){
						name +=" ";
					}
				}else{
					name = name.substring(0, 8);
				}
				
				String text = name + " " + nivel + " " + getDate(arg.getMillis()) + " " + arg.getMessage() + "\n";
				if(arg.getThrown() != null){
					StringWriter sw = new StringWriter();
					arg.getThrown().printStackTrace(new PrintWriter(sw));
					text += sw.toString();
				}
				return text;
			} 
			
			private String getDate(long milliseconds) {
		        Date date = new Date(milliseconds);
		        // The "S" pattern prints milliseconds with no zero padding, so 5 ms shows as ":5"
		        // and not ":005".
		        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S").format(date);
		    }
		};
		
		// StreamHandler buffers its output, so lines may not show on System.out until the buffer
		// is flushed.
		StreamHandler conHdlr = new StreamHandler(System.out, formatter);
		conHdlr.setLevel(LEVEL);
		logger.addHandler(conHdlr);
		// The logger and handler must both exist before this call runs, or info would fail on a
		// null logger.
		info("LOGGER INIT WITH LEVEL " + logger.getLevel());
	}

	/**
	 * Logger di tipo INFO
	 * con un messaggio.
	 *
	 * @param msg
	 *            The message to log.
	 */
	public static void info(String msg) {

		ConverterLogger.info(msg, null);
	}

	/**
	 * Logger di tipo INFO
	 * con un messaggio e un componente.
	 *
	 * @param msg
	 *            The message to log.
	 * @param cause
	 *            The arbitrary cause object for additional information.
	 */
	public static void info(String msg, Throwable cause) {
		logger.log(Level.INFO, msg, cause);
	}

	/**
	 * Logger di tipo WARNING
	 * con un messaggio.
	 *
	 * @param msg
	 *            The message to log.
	 */
	public static void warning(String msg) {
		ConverterLogger.warning(msg, null);
	}

	/**
	 * Logger di tipo WARNING
	 * con un messaggio e un componente.
	 *
	 * @param msg
	 *            The message to log.
	 * @param cause
	 *            The arbitrary cause object for additional information.
	 */
	public static void warning(String msg, Throwable cause) {
		// Logs at FINER, which is below the INFO threshold, so warning calls produce no output.
		logger.log(Level.FINER, msg, cause);
	}

	/**
	 * Logger di tipo DEBUG
	 * con un messaggio.
	 *
	 * @param msg
	 *            The message to log.
	 */
	public static void debug(String msg) {
		ConverterLogger.debug(msg, null);
	}

	/**
	 * Logger di tipo DEBUG
	 * con un messaggio e un componente.
	 *
	 * @param msg
	 *            The message to log.
	 * @param cause
	 *            The arbitrary cause object for additional information.
	 */
	public static void debug(String msg, Throwable cause) {
		// FINEST is below INFO, so debug calls produce no output.
		logger.log(Level.FINEST, msg, cause);
	}

	/**
	 * Logger di tipo ERROR
	 * con un messaggio.
	 *
	 * @param msg
	 *            The message to log.
	 */
	public static void error(String msg) {
		ConverterLogger.error(msg, null);
	}

	/**
	 * Logger di tipo ERROR
	 * con un messaggio e un componente.
	 *
	 * @param msg
	 *            The message to log.
	 * @param cause
	 *            The arbitrary cause object for additional information.
	 */
	public static void error(String msg, Throwable cause) {
		// Logs at SEVERE, which is above INFO, so error calls are written at the default level.
		logger.log(Level.SEVERE, msg, cause);
	}
}
