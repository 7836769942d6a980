package it.wki.sispac.carrier.command.migration;

import com.microsoft.sqlserver.jdbc.SQLServerBulkCopy;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.MSSQL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

/**
 * La classe che implementa un migrator di tipo origine jdbc, per la
 * scrittura di tabelle su database SQL Server Microsoft.
 * 
 * <p>L'implementazione avviene sfruttando l'interfaccia per il
 * BULK COPY messa a diposizione di MS SQL Server. Ogni tabella,
 * identificata dalla sorgente jdbc viene riprodotta nel database di
 * destinazione. La logica del mapping deriva direttamente
 * dall'interfaccia jdbc.</p>
 * 
 */
public class SqlServerMigrationWriter implements MigrationWriter {

    private static final Logger LOGGER =
            Logger.getLogger(SqlServerMigrationWriter.class.getName());

    /**
     * La stringa com il path JDBC per la connessione a SQL Server.
     */
    private String connectionUrl; 

    /**
     * La connessione JDBC per SQL Server.
     */
    private Connection connection;


    /**
     * Costruttore generale.
     * 
     * @throws ClassNotFoundException Se non esiste il driver.
     */
    public SqlServerMigrationWriter(final MSSQL mssql)
            throws ClassNotFoundException, SQLException {

        LOGGER.info("Avviata instanza SQL Server per migrazione dati.");

        // Loads the SQL Server driver; this throws ClassNotFoundException if it is not on the
        // classpath.
        Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");

        StringBuilder sb = new StringBuilder();
        // Login and password are put into the URL, which is also used by the bulk copy to open its
        // own connection.
        sb .append("jdbc:sqlserver://")
           .append(mssql.getHost()).append(":")
           .append(mssql.getPort()).append(";")
           .append("databaseName=").append(mssql.getDatabase()).append(";")
           .append("user=").append(mssql.getLogin()).append(";")
           .append("password=").append(mssql.getPassword());
        connectionUrl = sb.toString();

        this.connection = DriverManager.getConnection(connectionUrl);

        LOGGER.info("Connessione con SQL Server avvenuta.");
    }


    @Override
    public final void writeTable(final MigrationSource source)
            throws SQLException, IOException, ClassNotFoundException, CommandFailure {

        ResultSet resultSet = source.openResultSet();

        // Crea nuova tabella
        String tableName =
                source.getSourceName();

        // Logging
        LOGGER.info("Avviata procedura di duplicazione tabella '"
                + tableName + "'");

        // Statement di creazione tabella
        String sqlSentence = "create table " + quoteIdentifier(tableName) + " (";

        // The bulk copy uses its own connection from the URL, while the CREATE runs on
        // this.connection.
        try (SQLServerBulkCopy bulkCopy = new SQLServerBulkCopy(connectionUrl)) {
            // Impostazione tabella di destinazione
            bulkCopy.setDestinationTableName(quoteIdentifier(tableName));
            
            // Impostazioni prese da metadati
            for (int colIndex = 1; colIndex <= resultSet.getMetaData().getColumnCount(); colIndex++) {

            	if (colIndex > 1) {
            		sqlSentence += ", ";
            	}
            	// The target column types come from the source metadata type names; CHAR and VARCHAR
            	// get a length, taken from the display size ("max" when the source gives none, as CSV
            	// and Excel sources do, or more than 8000), DECIMAL and NUMERIC get precision and scale.
            	sqlSentence += quoteIdentifier(resultSet.getMetaData().getColumnName(colIndex));
            	
                // Columns are mapped by name, with the same name on both sides.
                bulkCopy.addColumnMapping(resultSet.getMetaData().getColumnName(colIndex),
                		resultSet.getMetaData().getColumnName(colIndex));

	            final String typeName = resultSet.getMetaData().getColumnTypeName(colIndex);
	            sqlSentence += " "+typeName;
	            if (typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("VARCHAR")){
	            	final int size = resultSet.getMetaData().getColumnDisplaySize(colIndex);
	            	sqlSentence += "("+(size > 0 && size <= 8000 ? String.valueOf(size) : "max")+")";
	            } else if (typeName.equalsIgnoreCase("DECIMAL") || typeName.equalsIgnoreCase("NUMERIC")){
	            	sqlSentence += "("+resultSet.getMetaData().getPrecision(colIndex)
	            			+","+resultSet.getMetaData().getScale(colIndex)+")";
	            }
            }

            sqlSentence += ")";

            // Lanciata la create...
            try (Statement stmt = this.connection.createStatement()) {
            	// The table must be created before the bulk copy; if the table already exists,
            	// this throws and no data is copied.
            	stmt.executeUpdate(sqlSentence);
            }

            LOGGER.info("Creazione tabella '" + tableName + "' eseguita.");

            bulkCopy.writeToServer(resultSet);

            LOGGER.info("Duplicazione dati tabella '" + tableName + "' eseguita.");
        }
    }


    /**
     * Racchiude un identificatore tra parentesi quadre per SQL Server.
     */
    private static String quoteIdentifier(final String identifier) {
        // A closing bracket is doubled so the name cannot close the quoting early, e.g. a]b
        // becomes [a]]b]; null becomes [null].
        return "[" + String.valueOf(identifier).replace("]", "]]") + "]";
    }


    /**
     * Effettua la chiusura della connessione JDBC SQL Server.
     */
    @Override
    public final void close() throws IOException {
        try {
			if (connection != null) {
				connection.close();    
			}
		} catch (SQLException ex) { /* ignore */ }
    }
}
