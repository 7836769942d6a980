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

public class XmlReaderLogger {
	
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
		// Uses the same "telem" name as ConverterLogger, so both classes configure and write to
		// one shared Logger.
		logger = Logger.getLogger(XmlReaderLogger.NAME);
		// Parent handlers are turned off, so records reach only the handler added below.
		logger.setUseParentHandlers(false);
		logger.setLevel(LEVEL);	

		Formatter formatter = new Formatter() {
			public String format(LogRecord arg) {
				Level livello = arg.getLevel();
				String nivel = livello.toString();
				
				// Pads the level name to at least 9 characters; longer names are never cut.
				while(nivel.length() <= 8){
					nivel +=" ";
				}				
				
				String name = arg.getLoggerName();
				// Makes the logger name exactly 8 characters, padding short names and cutting long
				// ones.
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
		        // The "S" pattern prints milliseconds with no zero padding.
		        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S").format(date);
		    }
		};
		
		// StreamHandler buffers its output, so lines may not show until the buffer is flushed.
		StreamHandler conHdlr = new StreamHandler(System.out, formatter);
		conHdlr.setLevel(LEVEL);
		logger.addHandler(conHdlr);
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

		XmlReaderLogger.info(msg, null);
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
		XmlReaderLogger.warning(msg, null);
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
		// Logs at FINER, so at the INFO threshold warnings are dropped.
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
		XmlReaderLogger.debug(msg, null);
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
		XmlReaderLogger.error(msg, null);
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
		// Logs at SEVERE, so errors pass the INFO threshold.
		logger.log(Level.SEVERE, msg, cause);
	}
}
