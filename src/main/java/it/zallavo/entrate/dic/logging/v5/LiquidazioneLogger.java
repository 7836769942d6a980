/*
 * Configures, when the class loads, a java.util.logging logger named telem that prints one padded
 * line per record through a console handler. Its static info, warning, debug and error methods log
 * at INFO, WARNING, FINEST and SEVERE. The level from getConfiguredLevel is set on both the logger
 * and the handler, so debug lines appear only at FINEST or lower, such as ALL. Parent handlers are
 * turned off so the root logger does not repeat each line.
 */
package it.zallavo.entrate.dic.logging.v5;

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
	
	static {
		Level LEVEL = getConfiguredLevel();

	    // The v4 logger uses the same telem name and therefore the same instance: whichever class
	    // loads first adds the console handler, and the other only resets the level, because the
	    // check below finds the existing handler.
	    logger = Logger.getLogger(LiquidazioneLogger.NAME);
	    logger.setUseParentHandlers(false);
	    logger.setLevel(LEVEL);

	    Formatter formatter = new Formatter() {
	        @Override
	        public String format(LogRecord record) {
	            Level val = record.getLevel();
	            String level = val.toString();
	            // Pads the level to at least nine characters; WARNING, for example, gains two
	            // spaces.
	            while (level.length() <= 8) {
	                level += " ";
	            }
	            String name = record.getLoggerName();
	            // The logger name is cut or padded to exactly eight characters.
	            if (name.length() > 8)
	                name = name.substring(0, 8);
	            
	            else while (name.length() < 8)
	                name += " ";
	            return "" + name + " " + level + " " + getDate(record.getMillis()) + " " + record.getMessage() + "\n";
	        }

	        private String getDate(long millis) {
	            Date date = new Date(millis);
	            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S");
	            return format.format(date);
	        }
	    };
        Handler[] arrayHandlers = logger.getHandlers();
        int i;
        boolean handlerConsole = false;
        for (i = 0; i < arrayHandlers.length; i++) {
          if (arrayHandlers[i] instanceof ConsoleHandler) {
        	handlerConsole = true;
          }
        }
        
        if(!handlerConsole) {
		    ConsoleHandler conHdlr = new ConsoleHandler();
		    conHdlr.setFormatter(formatter);
		    conHdlr.setLevel(LEVEL);
		    logger.addHandler(conHdlr);
		    
		    LiquidazioneLogger.info("LOGGER INIT WITH LEVEL "+logger.getLevel());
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
    	logger.log(Level.WARNING, message, e);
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
    	logger.log(Level.SEVERE, message, e);
    }


    /**
     * Trims and upper-cases the levelLogger property before Level.parse, so fine, all or a number
     * such as 500 are accepted; an empty value or one that cannot be parsed gives INFO.
     */
    private static Level getConfiguredLevel() {
        String level = System.getProperty("levelLogger");
        if (level == null || level.trim().length() == 0) {
            level = "INFO";
        }
        try {
            return Level.parse(level.trim().toUpperCase());
        } catch (IllegalArgumentException e) {
            return Level.INFO;
        }
    }

    public final static String NAME = "telem";

}
