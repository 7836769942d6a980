package it.wki.sispac.carrier.command.migration;

import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.util.ImportUtil;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * La classe che implementa un migrator di tipo origine jdbc, per la
 * scrittura di tabelle in un database MS Access, questa crea una
 * tabella per ogni sorgente.
 * 
 */
public class AccessMigrationWriter implements MigrationWriter {

    private static final Logger LOGGER =
            Logger.getLogger(AccessMigrationWriter.class.getName());

    private Database database;
    
    /**
     * Construttore per la generazione di un elemento di scrittura dati.
     * 
     * @throws IOException se il database non può essere creato.
     */
    public AccessMigrationWriter(final String fileName) throws IOException {

        LOGGER.info("Avviata procedura di migrazione dati verso MS Access.");

        // Always creates a new Access 2000 database file.
        this.database = DatabaseBuilder.create(
        		Database.FileFormat.V2000,
        		new File(fileName));
        LOGGER.info("Creazione del db access '"
            + fileName + "' eseguita.");
    }


    @Override
    public final void writeTable(final MigrationSource source)
            throws SQLException, IOException,
            ClassNotFoundException, CommandFailure {

        // The result set is opened before the name is read, because the source name refers to the
        // table just opened.
        ResultSet resultSet = source.openResultSet();

        // Nome della tabella da creare
        String sheetName =
        		source.getSourceName();
        
        try {
        	// importa la tabella dal resultSet
        	new ImportUtil.Builder(database, sheetName).importResultSet(resultSet);        	
        	LOGGER.info("Creazione tabella '"
                    + sheetName + "' eseguita.");
        }
        catch (Exception e) {
            // Import errors are only logged, so one failing table does not stop the migration of
            // the others.
            LOGGER.info("Creazione tabella '"
                    + sheetName + "' non riuscita.\n"+e.getMessage());
        }

    }


    /**
     * Chiude il database Access.
     * 
     * @throws IOException in caso di errore di scrittura.
     */
    @Override
    public final void close() throws IOException {
    	// Closing writes the database to disk; no more tables can be written after this.
    	database.close();
    }

}
