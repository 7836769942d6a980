/*
 * Shuts down the embedded Derby engine by opening a connection with the shutdown attribute. It
 * reports the outcome through the supplied logger, or on standard output or standard error when no
 * logger is given.
 */
package it.mef.talvalix.isa.a2019.lib.util;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DerbyDbUtil {

    public void dbShutdown() {
        dbShutdown(null, null);
    }

    public void dbShutdown(Logger logger, Level level) {
        try {
            // Derby signals a completed engine-wide shutdown by throwing SQLException with state
            // XJ015 and code 50000, so the catch branch, not a normal return, is the expected
            // path.
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
        } catch (SQLException se) {
            String sqlState = se.getSQLState();
            int sqlCode = se.getErrorCode();
            if (("XJ015".equals(sqlState)) && (sqlCode == 50000)) {
                String msg = "Shutdown del db regolare.";
                if (logger != null) {
                    logger.log(level, msg);
                } else {
                    System.out.println(msg);
                }
            } else {
                String msg = "Possibile shutdown del db irregolare; stato = " + sqlState + ", codice = " + sqlCode;
                if (logger != null) {
                    logger.log(level, msg);
                } else {
                    System.err.println(msg);
                }
            }
        }
    }

}
