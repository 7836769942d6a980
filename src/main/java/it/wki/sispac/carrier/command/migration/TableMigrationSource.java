package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.xml.carrierinput.MigrationType;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType.Input.Tables.Table;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Classe di sorgente dati presi da file CSV.
 *
 */
public final class TableMigrationSource implements MigrationSource {

    /**
     * Il cursore alla lista di tabelle da leggere.
     */
    private TableCursor tableCursor;

    /**
     * Tabella corrente sotto esecuzione.
     */
    private Table currentTable;

    /**
     * Recordset associato al flusso input/output.
     */
    private CsvResultSet currentResultSet;

    /**
     * Resultset generato da ogni estrazione, la simbologia usate è genreica perchè
     * potrebbe non trattarsi di un recordset come una connesso ad un database, ma ad
     * un formato esterno come per le sorgenti XLS e CSV.
     */
    private ResultSet resultSet;

    /**
     * Separatore.
     */
    private String separator = ";";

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
    public TableMigrationSource(final MigrationType.Input input)
            throws ClassNotFoundException, SQLException {
        // One cursor is used for the whole list of tables; every openResultSet() moves it on by
        // one table.
        this.tableCursor = new TableCursor(input.getTables());

        // Separatore
        if (input.getCsv() != null && input.getCsv().getSeparator() != null) {
            // Uses ';' unless the XML input sets its own CSV separator.
            this.separator = input.getCsv().getSeparator();
        }
    }

    @Override
    public final Integer getCount() {
        return tableCursor.getTableCount();
    }

    @Override
    public final ResultSet openResultSet()
            throws ClassNotFoundException, SQLException, IOException {

        // Both references point to the same object, so the same result set is closed twice; after
        // the first call resultSet is null so it is not closed again.
        if (resultSet != null) {
            resultSet.close();
            resultSet = null;
        }

        if (currentResultSet != null) {
            currentResultSet.close();
            currentResultSet = null;
        }

        // Passa alla tabella successiva e apre il relativo file
        currentTable = tableCursor.nextTable();
        // Opens a CsvResultSet on the table's source path with the chosen separator.
        currentResultSet = new CsvResultSet(currentTable.getSource(), separator);

        resultSet = currentResultSet;

        return resultSet;
    }

    /**
     * Ritorna il nome della tabella letto dai metadati del resultset.
     * 
     * @return il nome della tabella, o "NONE" in caso di errore
     */
    private String getTableName2() {
        // "NONE" is returned when reading the metadata fails.
        String tableName = "NONE";
        try {
            tableName =
                    resultSet.getMetaData().getTableName(1);
        } catch (SQLException s) { }
        return tableName;
    }

    @Override
    public final String getSourceName() {
        String tableName =
                getTableName2();

        if (tableName == null) {
            tableName = "";
        }

        // Drops the text from the last dot on, so "clienti.csv" becomes "clienti".
        if (tableName.lastIndexOf('.') != -1) {
            tableName = tableName.substring(0, tableName.lastIndexOf('.'));
        }

        return tableName;
    }

    @Override
    public final void close() throws SQLException {
        try {
            if (resultSet != null) {
                resultSet.close();
            }

            if (currentResultSet != null) {
                currentResultSet.close();
            }
        } catch (Exception ex) { /* Ignore */ }
    }

}
