/*
 * Sets up, when the class loads, a java.util.logging logger named telem that prints one padded
 * line per record through a console handler, and exposes static info, warning, debug and error
 * methods that forward to it. The static block picks the level from the levelLogger system
 * property and turns off parent handlers, so records are not printed a second time by the root
 * logger. It adds the console handler only when the shared logger has none yet.
 */
package it.zallavo.entrate.dic.logging.v4;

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
		// Only the exact upper-case values INFO, ALL and OFF are recognised; a missing value or
		// any other value, such as info or FINE, falls back to INFO.
		Level LEVEL = null;
		String level = System.getProperty("levelLogger");
		if(level==null) {
			LEVEL = Level.INFO;
		} else if(level.equals("INFO")) {
			LEVEL = Level.INFO;
		} else if(level.equals("ALL")) {
			LEVEL = Level.ALL;
		} else if(level.equals("OFF") ) {
	      LEVEL = Level.OFF;
	    } else {
	      LEVEL = Level.INFO;
	    }
		
	    // NAME is a compile-time constant, so it can be used here although it is declared below;
	    // asking for the same name always returns the same shared Logger instance.
	    logger = Logger.getLogger(LiquidazioneLogger.NAME);
	    logger.setUseParentHandlers(false);
	    logger.setLevel(LEVEL);

	    Formatter formatter = new Formatter() {
	        @Override
	        public String format(LogRecord record) {
	            Level val = record.getLevel();
	            String level = val.toString();
	            // Pads the level name to at least nine characters, so INFO becomes INFO followed
	            // by five spaces and the date column stays aligned.
	            while (level.length() <= 8) {
	                level += " ";
	            }
	            // The logger name is cut or padded to exactly eight characters, so telem becomes
	            // telem plus three spaces.
	            String name = record.getLoggerName();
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
        // Looking for an existing ConsoleHandler keeps a later setup of the shared telem logger
        // from printing every line twice.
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

    public final static String NAME = "telem";

}
