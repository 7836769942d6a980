/*
 * Configures, when the class loads, the shared JDK logger named by NAME with its own console
 * handler and a fixed-width one-line format. Every static method then logs through it. The
 * threshold comes from the levelLogger system property and defaults to INFO.
 */
package it.zallavo.entrate.bdf.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LiquidazioneLogger {
	private static Logger logger = null;
	public final static String NAME = "telem";

	static {
		String level = System.getProperty("levelLogger");
		Level LEVEL = null;
		// Any value other than INFO, ALL or OFF leaves LEVEL null, so the logger inherits its
		// parent's level and the handler keeps its default level.
		if (level == null)
			LEVEL = Level.INFO;
		else if (level.equals("INFO"))
			LEVEL = Level.INFO;
		else if (level.equals("ALL"))
			LEVEL = Level.ALL;
		else if (level.equals("OFF"))
			LEVEL = Level.OFF;

		logger = Logger.getLogger(NAME);
		// Without this, records would also reach the root console handler in the default format.
		logger.setUseParentHandlers(false);
		logger.setLevel(LEVEL);

		Formatter formatter = new Formatter() {
			@Override
			public String format(LogRecord record) {
				Level val = record.getLevel();
				String level = val.toString();
				// Pads the level name to at least nine characters, for example "INFO" plus five
				// spaces.
				while (level.length() <= 8) {
					level += " ";
				}
				String name = record.getLoggerName();
				// Cuts or pads the logger name to exactly eight characters, so "telem" gets three
				// spaces.
				if (name.length() > 8) {
					name = name.substring(0, 8);
				} else {
					while (name.length() < 8) {
						name = name + " ";
					}
				}

				return name + " " + level + " " + getDate(record.getMillis()) + " " + record.getMessage() + "\n";
			}

			private String getDate(long millis) {
				Date date = new Date(millis);
				// "S" prints milliseconds unpadded, so 7 ms ends in ":7".
				SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S");
				return format.format(date);
			}
		};
		Handler[] arrayHandlers = logger.getHandlers();
		boolean handlerConsole = false;
		// The same named logger is returned on every lookup, so this check stops a second console
		// handler being attached.
		for (int i = 0; i < arrayHandlers.length; i++) {
			if (arrayHandlers[i] instanceof ConsoleHandler)
				handlerConsole = true;
		}
		if (!handlerConsole) {
			ConsoleHandler conHdlr = new ConsoleHandler();
			conHdlr.setFormatter(formatter);
			if (LEVEL != null)
				conHdlr.setLevel(LEVEL);
			logger.addHandler(conHdlr);
			info("LOGGER INIT WITH LEVEL " + logger.getLevel());

		}
	}

	public static void info(String message) {
		info(message, null);
	}

	public static void info(String message, Throwable e) {
		logger.log(Level.INFO, message, e);
	}

	public static void warning(String message) {
		warning(message, null);
	}

	public static void warning(String message, Throwable e) {
		logger.log(Level.FINER, message, e);
	}

	public static void debug(String message) {
		debug(message, null);
	}

	public static void debug(String message, Throwable e) {
		logger.log(Level.FINEST, message, e);
	}

	public static void error(String message) {
		error(message, null);
	}

	public static void error(String message, Throwable e) {
		logger.log(Level.FINE, message, e);
	}
}
