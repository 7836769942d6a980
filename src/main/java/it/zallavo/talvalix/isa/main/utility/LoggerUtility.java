/*
 * Configures a shared static logger once, when the class loads: INFO level, a MyHandler, and a
 * file handler formatted with MyFormatter.
 */
package it.zallavo.talvalix.isa.main.utility;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerUtility {
    public static Logger LOG = Logger.getLogger(LoggerUtility.class.getName());

    static {
        try {
            LOG.setLevel(Level.INFO);
            LOG.addHandler(new MyHandler());
            // FileHandler opens its file as it is built; if that fails, the IOException is logged
            // and the logger keeps only the level and MyHandler already set.
            Handler fileHandler = new FileHandler("C:/logs/myLogEsito.log");
            fileHandler.setFormatter(new MyFormatter());
            LOG.addHandler(fileHandler);
        } catch (IOException exception) {
            LOG.log(Level.SEVERE,
                    "Error in loading configuration",
                    exception);
        }
    }
}
