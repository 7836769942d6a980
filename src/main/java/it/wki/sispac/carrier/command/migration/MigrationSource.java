package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interfaccia comune alle classi di sorgente dati
 * 
 * 
 */
public interface MigrationSource {

    /**
     * @return true se esiste una tabella successiva da leggere
     */
    boolean hasNext();

    /**
     * Apre il recordset successivo.
     * 
     * @return        The resultset.
     * @throws        SQLException in case of JDBC exception.
     * @throws        ClassNotFoundException if the driver is not configured on the JVM.
     */
    ResultSet openResultSet()
            throws ClassNotFoundException, CommandFailure,
            SQLException, FileNotFoundException, IOException;

    /**
     * 
     * @return        The name of the current table on processing source.
     */
    String getSourceName();

    /**
     * @throws        SQLException in caso di chiusura fallita.
     */
    void close() throws SQLException;

    /**
     * @return        Number of tables found on the source.
     */
    Integer getCount();

}
