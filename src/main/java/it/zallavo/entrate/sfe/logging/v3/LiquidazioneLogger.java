/*
 * Sets up one shared java.util.logging logger, named by NAME, once when the class is first loaded,
 * and offers static helpers that forward messages to it. The static block takes the level from the
 * levelLogger system property and stops parent handlers, so records are not printed twice. It then
 * adds a console handler with a fixed-width line format, unless the logger already has one.
 */
package it.zallavo.entrate.sfe.logging.v3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Implementa la gestione dei logs.
 */
public class LiquidazioneLogger {

	/**
	 * Logger.
	 */
	private static Logger logger = null;

	/**
	 * Nome.
	 */
	public static final String NAME = "telem";

	static {
		Level LEVEL = null;
		
		// Only the exact values INFO, ALL and OFF are recognized. A missing property means INFO;
		// any other value leaves LEVEL null, and setLevel(null) makes the logger inherit its
		// parent's level.
		final String level = System.getProperty("levelLogger");
		if(level == null) {
			LEVEL = Level.INFO;
		} else if(level.equals("INFO")) {
			LEVEL = Level.INFO;
		} else if(level.equals("ALL")) {
			LEVEL = Level.ALL;
		} else if(level.equals("OFF")) {
			LEVEL = Level.OFF;
		}
		logger = Logger.getLogger(NAME);
		logger.setUseParentHandlers(false);
		logger.setLevel(LEVEL);

		final Formatter formatter = new Formatter() {
			/**
			 * @see java.util.logging.Formatter#format(java.util.logging.LogRecord)
			 */
			@Override
			public String format(final LogRecord record) {
					Level val = record.getLevel();
					// Appends spaces while the length is eight or less, so every level string is
					// at least nine characters; INFO becomes INFO plus five spaces.
					String level = val.toString();
					while(level.length()<=8) level+=" ";
					// The logger name is cut or padded to exactly eight characters, so telem
					// becomes telem plus three spaces and later columns line up.
					String name = record.getLoggerName();
					if(name.length()>8) name = name.substring(0,8);
					else while(name.length()<8) name+=" ";
					return name + " " + level +
							" " + getDate(record.getMillis()) +
							" " + record.getMessage() + "\n";
			}
			/**
			 * @param millis
			 * @return String
			 */
			private String getDate(final long millis) {
				final Date date = new Date(millis);
				// A new SimpleDateFormat is built for every record, so no formatter instance is
				// shared between records.
				final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S");
				return format.format(date);
			}
		};

		// If configuration already gave this logger a ConsoleHandler, nothing is added and the
		// init message below is not written.
		Handler[] arrayHandlers = logger.getHandlers();
		boolean handlerConsole = false;
		for (int i=0;i<arrayHandlers.length;i++) {
			if (arrayHandlers[i] instanceof ConsoleHandler) {
				handlerConsole = true;
			}
		}
		if (!handlerConsole) {
			final ConsoleHandler conHdlr = new ConsoleHandler();
			conHdlr.setFormatter(formatter);
			if (LEVEL != null)
				conHdlr.setLevel(LEVEL);
			logger.addHandler(conHdlr);
			LiquidazioneLogger.info("LOGGER INIT WITH LEVEL " + logger.getLevel());	
		}
	}

	/** 
	 * @param message
	 */
	static public void info(final String message) {
		LiquidazioneLogger.info(message, null);
	}

	/** 
	 * @param message
	 */
	static public void info(final String message, final Throwable e) {
		// A null throwable, as the one-argument helpers pass, logs only the message with no stack
		// trace.
		logger.log(Level.INFO, message, e);	
	}

	/** 
	 * @param message
	 */
	static public void warning(final String message) {
		LiquidazioneLogger.warning(message, null);
	}

	/** 
	 * @param message
	 * @param e
	 */
	static public void warning(final String message, final Throwable e) {
		logger.log(Level.FINER, message, e);	
	}

	/** 
	 * @param message
	 */
	static public void debug(final String message) {
		LiquidazioneLogger.debug(message, null);
	}
	
	/** 
	 * @param message
	 * @param e 
	 */
	static public void debug(final String message, final Throwable e) {
		logger.log(Level.FINEST, message, e);	
	}

	/** 
	 * @param message
	 */
	static public void error(final String message) {
		LiquidazioneLogger.error(message, null);
	}
	
	/** 
	 * @param message
	 * @param e
	 */
	static public void error(final String message, final Throwable e) {
		logger.log(Level.FINE, message, e);
	}

}
