/*
 * Sets up, once at class load, a single java.util.logging logger named telem that writes formatted
 * lines to System.out, and offers static info, warning, debug and error helpers that pass a
 * message and an optional Throwable to it. Both the logger and its handler use the INFO threshold,
 * so only records at INFO or above are written. debug logs at FINEST, so nothing it logs is
 * written while that threshold stands.
 */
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

/**
 * Utility per la scrittura della LOG o sulla console quando si 
 * utilizza la versione con interfaccia grafica, il tutto basato sull'implementazione
 * delle classi java.util.logging.*.
 *
 */
public class ConverterLogger {
	private static Logger logger = null;
	public static final String NAME = "telem";
	
	static {
		// Levels: SEVERE (highest value) WARNING INFO CONFIG FINE FINER FINEST
		// (lowest value)
		// Usage: logger.fine("")
		Level LEVEL = Level.INFO;

		logger = Logger.getLogger(NAME);
		// Without this, records would also go to the parent handlers and could be printed twice.
		logger.setUseParentHandlers(false);
		logger.setLevel(LEVEL);

		Formatter formatter = new Formatter() {
			@Override
			public String format(LogRecord record) {
				// The level name is padded while its length is at most 8, so it ends up 9
				// characters wide: INFO becomes INFO plus five spaces.
				Level recordLevel = record.getLevel();
				String level = recordLevel.toString();
				while (level.length() <= 8)
					level += " ";

				// The logger name is cut or padded to exactly 8 characters, so telem gets three
				// trailing spaces.
				String name = record.getLoggerName();
				if (name.length() > 8)
					name = name.substring(0, 8);
				else
					while (name.length() < 8)
						name += " ";

				String text = name + " " + level + " " + getDate(record.getMillis()) + " " + record.getMessage() + "\n";
				if (record.getThrown() != null) {
					StringWriter sw = new StringWriter();
					record.getThrown().printStackTrace(new PrintWriter(sw));
					text += sw.toString();
				}
				return text;
			}

			// Each call builds a new SimpleDateFormat, so no date state is shared between threads.
			// The single S prints milliseconds without zero padding.
			private String getDate(long millis) {
				Date date = new Date(millis);
				SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S");
				return format.format(date);
			}
		};

		StreamHandler hdlr = new StreamHandler(System.out, formatter);
		hdlr.setLevel(LEVEL);
		logger.addHandler(hdlr);
		// This runs after the handler is attached, so this first message is already formatted and
		// written.
		info("LOGGER INIT WITH LEVEL " + logger.getLevel());
	}

	public static void info(String message) {
		info(message, null);
	}
	
	public static void info(String message, Throwable thr) {
		logger.log(Level.INFO, message, thr);
	}
	
	public static void warning(String message) {
		warning(message, null);
	}
	
	public static void warning(String message, Throwable thr) {
		logger.log(Level.FINER, message, thr);
	}
	
	public static void debug(String message) {
		debug(message, null);
	}
	
	public static void debug(String message, Throwable thr) {
		logger.log(Level.FINEST, message, thr);
	}
	
	public static void error(String message) {
		error(message, null);
	}
	
	public static void error(String message, Throwable thr) {
		// Written at SEVERE, which sits above the INFO threshold set above.
		logger.log(Level.SEVERE, message, thr);
	}
}
