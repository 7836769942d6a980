package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType.Input.Tables.Table;
import it.wki.sispac.carrier.xml.carrierinput.XdbcType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Classe di sorgente dati provenienti da GDS tramite driver XDBC.
 * 
 * <p>I dettagli relativi alle sue caratteristiche sono:<ul>
 *			<li><i>xdbc</i>, è la tag relativa alla connessione GDS tramite
 * 				APIS di tipo XDBC.
 * 			</li>
 * </ul></p>
 * 
 * <p>Per quanto concerne l'implementazione di XDBC si è adottato lo standard
 * 		dei connector Java, con l'utilizzo delle classi java.sql.</p>
 * 
 *
 */
public final class XdbcMigrationSource implements MigrationSource {

    /**
     * Il cursore alla lista di tabelle da leggere.
     */
    private TableCursor tableCursor;

    /**
     * Dettagli connessione XDBC.
     */
    private XdbcType xdbc;

    /**
     * Connessione JDBC.
     */
    private Connection connection;

    /**
     * Statement associato alla connessione.
     */
    private Statement statement;

    /**
     * Recordset associato al flusso input/output.
     */
    private ResultSet resultSet;

    /**
     * Tabella corrente sotto esecuzione.
     */
    private Table currentTable;

    @Override
    public final boolean hasNext() {
        return tableCursor.hasMoreTables();
    }

    /**
     * Costruisce una sorgente di dati definita da una tabella XML.
     * 
     * @param        input  il nodo XML di input
     * @throws        SQLException    
     * @throws        ClassNotFoundException
     */
    public XdbcMigrationSource(final MigrationType.Input input)
            throws ClassNotFoundException, SQLException {
        this.xdbc = input.getXdbc();
        this.tableCursor = new TableCursor(input.getTables());

        // Loads the driver class so DriverManager can find it; this throws ClassNotFoundException
        // if the driver is not on the classpath.
        Class.forName("vortex.sql.vortexDriver");

        // Opzioni GDS
        Properties options = new Properties();
        // The max_column option is passed to the driver as a connection property.
        options.put("max_column", "1000");
        StringBuilder sb = new StringBuilder();
        // Builds the URL from the login, trademark, operator and profile joined by '-', then port
        // and host. Every blank value falls back to a default, e.g. all blank gives
        // ...cfg/def-a-a1-red.cfg@20222:localhost!acuxdbc04.
        sb.append("jdbc:vortex://system/manager/gds10:./cfg/");
        sb.append(
                (xdbc.getLogin() != null && !xdbc.getLogin().isEmpty())
                ? xdbc.getLogin().trim() : "def");
        sb.append("-");
        sb.append(
                (xdbc.getTrademark() != null && !xdbc.getTrademark().isEmpty())
                ? xdbc.getTrademark().trim() : "a");
        sb.append("-");
        sb.append(
                (xdbc.getOperator() != null && !xdbc.getOperator().isEmpty())
                ? xdbc.getOperator().trim() : "a1");
        sb.append("-");
        sb.append(
                (xdbc.getProfile() != null && !xdbc.getProfile().isEmpty())
                ? xdbc.getProfile().trim() : "red");
        sb.append(".cfg@");
        sb.append(
                (xdbc.getPort() != null && !xdbc.getPort().isEmpty())
                ? xdbc.getPort().trim() : "20222");
        sb.append(":");
        sb.append(
                (xdbc.getHost() != null && !xdbc.getHost().isEmpty())
                ? xdbc.getHost().trim() : "localhost");
        sb.append("!acuxdbc04");

        this.connection = DriverManager.getConnection(sb.toString(), options);
    }

    @Override
    public final Integer getCount() {
        return tableCursor.getTableCount();
    }

    @Override
    public final ResultSet openResultSet()
            throws ClassNotFoundException, CommandFailure, SQLException {

        // Chiude il precedente resultset e resetta la sorgente
        currentTable = tableCursor.nextTable();
        if (resultSet != null) {
            resultSet.close();
            resultSet = null;
        }
        if (statement != null) {
            statement.close();
            statement = null;
        }

        statement = connection.createStatement();
        // Default query reads the whole table; when the table sets its own SQL command, that
        // command is used in its place.
        String sqlSelect = "SELECT * FROM " + currentTable.getSource();
        if (currentTable.getSqlCommand() != null) {
            sqlSelect = currentTable.getSqlCommand();
        }

        // Apre il resultSet e legge le definizioni dei campi.
        if (statement.execute(sqlSelect)) {
            resultSet = statement.getResultSet();

        } else {
            // A statement that returns no result set gives null, which callers have to handle.
            resultSet = null;
        }

        return resultSet;
    }

    @Override
    public final String getSourceName() {
        String tableName =
                currentTable.getSource();

        if (tableName == null) {
            tableName = "";
        }

        if (tableName.lastIndexOf('.') != -1) {
            // Keeps the text after the last dot, without the dot itself.
            tableName = tableName.substring(tableName.lastIndexOf('.') + 1);
        }

        return tableName;
    }

    @Override
    public final void close() {
        // Closes result set, statement and connection in that order; the first exception stops the
        // rest and is ignored.
        try {
            if (resultSet != null) {
                resultSet.close();
            }

            if (statement != null) {
                statement.close();
            }

            if (connection != null) {
                connection.close();
            }
        } catch (Exception ex) { /* Ignore */ }
    }

}
