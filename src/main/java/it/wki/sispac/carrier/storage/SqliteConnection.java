/*
 * Wraps a JDBC connection to a SQLite database file and implements java.sql.Connection, forwarding
 * most calls unchanged to the driver's connection. Either constructor runs connect, which loads
 * the SQLite driver and builds the file path under the application directory from an optional name
 * suffix. connect then creates the folder if needed and opens the connection with auto-commit on.
 * Each prepareStatement overload lets the driver prepare the SQL, then wraps the result in a
 * GuardedStatement built with this object. LockGuard reads databasePath to name its lock file and
 * the two retry constants to pace its attempts.
 */
package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.util.AppPath;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * <p>classe rappresentate il database.
 *    - si utilizza separazione fisica dei database attraverso la specializzazione sia della cartella (com/acm/db)
 *        che del nome del database (globaldb<i>nomeDatabase</i>.sqlite)</p>
 * <p>i metodi della classi sono::
 *     - costruttori di default, assume nome globaldb.sqlite; altrimenti qualificato. es.: globaldbSubscription.sqlite
 *     - connect, metodo privato che si occupa di controllare la presenza della cartella e di effettuare la connessione.
 *     - implementazione di tutti i metodi di Connection.
 *     - vedi prepareStatement, metodi per la creazione di un preparedStatement.
 * </p>
 *
 */

public final class SqliteConnection implements Connection {
    /**
     * Pause in milliseconds between failed attempts in LockGuard.lock; with RETRY_COUNT also 100,
     * a guard sleeps about 100 × 100 ms = 10 seconds before giving up.
     */
    static final Integer RETRY_DELAY_MS = 100;
    static final Integer RETRY_COUNT = 100;

    /**
     * The file path without the "jdbc:sqlite:" prefix, set by connect; LockGuard appends ".lock",
     * so a path ending in globaldb.sqlite gives a lock file ending in globaldb.sqlite.lock.
     */
    String databasePath = null;
    /**
     * The driver's connection behind every forwarding method; if connect throws, the constructor
     * throws too, so no instance is left with this unset.
     */
    private Connection connection = null;

    /**
     * An empty suffix gives the default file globaldb.sqlite.
     */
    public SqliteConnection() throws CommandFailure {
        connect("");
    }

    /**
     * The suffix goes between "globaldb" and ".sqlite", so each distinct suffix gets its own file
     * in the same folder; JourneyArchive passes its schema argument here.
     */
    public SqliteConnection(String db_qualify) throws CommandFailure {
        connect(db_qualify);
    }

    /**
     * <p>Metodo per instaurare la connessione con l'instanza del database sqlite.</p>
     * <p>Il parametro in ingresso viene aggiunto al nome del database per ottenere
     * un database con un nome 'qualificato'
     * </p>
     * @param databaseSuffix stringa vuota o parte del nome del database.
     * @throws CommandFailure
     */
    private void connect(String databaseSuffix) throws CommandFailure {
        try {
            // Loads the SQLite driver class so DriverManager can resolve the jdbc:sqlite: URL; a
            // missing driver becomes a CommandFailure below.
            Class.forName("org.sqlite.JDBC");

            StringBuilder sb = new StringBuilder();
            sb.append("jdbc:sqlite:");

            // Backslashes become forward slashes, and "com/acm/db/" is appended with nothing in
            // between, so the application directory string must end with a separator.
            String fileserver = AppPath.getAppDirectory().replace("\\", "/") + "com/acm/db/";

            File dir;
            // Creates the whole folder chain on first use, so SQLite can create the database file
            // inside it.
            if (!(dir = new File(fileserver)).exists()) {
                dir.mkdirs();
            }
            // With suffix "Subscription" the path ends in com/acm/db/globaldbSubscription.sqlite,
            // and the URL is "jdbc:sqlite:" followed by that path.
            databasePath = fileserver + "globaldb" + databaseSuffix + ".sqlite";
            sb.append(databasePath);
            this.connection = DriverManager.getConnection(sb.toString());
            // With auto-commit on, each executed statement commits on its own, so JourneyArchive
            // never calls commit.
            this.connection.setAutoCommit(true);

        } catch (SQLException sqlEx) {
            // Each failure becomes a CommandFailure with code 500 that carries only the original
            // message, not the exception itself.
            throw new CommandFailure(500L, sqlEx.getMessage());
        } catch (URISyntaxException urisEx) {
            // URISyntaxException and FileNotFoundException can come only from
            // AppPath.getAppDirectory, the one call in this block that may declare them.
            throw new CommandFailure(500L, urisEx.getMessage());
        } catch (ClassNotFoundException cnfEx) {
            throw new CommandFailure(500L, cnfEx.getMessage());
        } catch (FileNotFoundException fnfEx) {
            throw new CommandFailure(500L, fnfEx.getMessage());
        }
    }

    /*
     *
     * Implementazione dell'interfaccia java.sql.Connection
     *
     */

    @Override
    public final boolean isWrapperFor(Class<?> iface) throws SQLException {
        return this.connection.isWrapperFor(iface);
    }

    @Override
    public final <T> T unwrap(Class<T> iface) throws SQLException {
        return this.connection.unwrap(iface);
    }

    @Override
    public final void abort(Executor executor) throws SQLException {
        this.connection.abort(executor);
    }

    @Override
    public final void clearWarnings() throws SQLException {
        this.connection.clearWarnings();
    }

    @Override
    public final void close() throws SQLException {
        // JourneyArchive.shutdown calls this and then drops its reference, so later calls on this
        // object reach a closed driver connection.
        this.connection.close();
    }

    @Override
    public final void commit() throws SQLException {
        // Has an effect only after auto-commit has been turned off with setAutoCommit(false).
        this.connection.commit();
    }

    @Override
    public final Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
        return this.connection.createArrayOf(arg0, arg1);
    }

    @Override
    public final Blob createBlob() throws SQLException {
        return this.connection.createBlob();
    }

    @Override
    public final Clob createClob() throws SQLException {
        return this.connection.createClob();
    }

    @Override
    public final NClob createNClob() throws SQLException {
        return this.connection.createNClob();
    }

    @Override
    public final SQLXML createSQLXML() throws SQLException {
        return this.connection.createSQLXML();
    }

    /**
     * <p>non supportato: restituisce sempre null</p>
     * @return Statement
     * @throws SQLException
     */
    @SuppressWarnings("Duplicates")
    @Override
    public final Statement createStatement() throws SQLException {
        return null;
    }

    @Override
    public final Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        // The statement returned here is the driver's own, not wrapped in a GuardedStatement as
        // prepareStatement results are.
        return this.connection.createStatement(resultSetType, resultSetConcurrency);
    }

    /**
     * <p>non supportato: restituisce sempre null</p>
     * @return Statement
     * @throws SQLException
     */
    @SuppressWarnings("Duplicates")
    @Override
    public final Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return null;
    }

    @Override
    public final Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return null;
    }

    @Override
    public final boolean getAutoCommit() throws SQLException {
        // Reports true unless a caller has switched it off, since connect turns it on.
        return this.connection.getAutoCommit();
    }

    @Override
    public final String getCatalog() throws SQLException {
        return this.connection.getCatalog();
    }

    @Override
    public final Properties getClientInfo() throws SQLException {
        return this.connection.getClientInfo();
    }

    @Override
    public final String getClientInfo(String name) throws SQLException {
        return this.connection.getClientInfo(name);
    }

    @Override
    public final int getHoldability() throws SQLException {
        return this.connection.getHoldability();
    }

    @Override
    public final DatabaseMetaData getMetaData() throws SQLException {
        return this.connection.getMetaData();
    }

    @Override
    public final int getNetworkTimeout() throws SQLException {
        return this.connection.getNetworkTimeout();
    }

    @Override
    public final String getSchema() throws SQLException {
        return this.connection.getSchema();
    }

    @Override
    public final int getTransactionIsolation() throws SQLException {
        return this.connection.getTransactionIsolation();
    }

    @Override
    public final Map<String, Class<?>> getTypeMap() throws SQLException {
        return this.connection.getTypeMap();
    }

    @Override
    public final SQLWarning getWarnings() throws SQLException {
        return this.connection.getWarnings();
    }

    @Override
    public final boolean isClosed() throws SQLException {
        return this.connection.isClosed();
    }

    @Override
    public final boolean isReadOnly() throws SQLException {
        return this.connection.isReadOnly();
    }

    @Override
    public final boolean isValid(int timeout) throws SQLException {
        // Per JDBC the timeout is in seconds and zero means no limit.
        return this.connection.isValid(timeout);
    }

    @Override
    public final String nativeSQL(String sql) throws SQLException {
        return this.connection.nativeSQL(sql);
    }

    @Override
    public final CallableStatement prepareCall(String sql) throws SQLException {
        return null;
    }

    @Override
    public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return null;
    }

    @Override
    public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return null;
    }

    /**
     * <p>creo un oggetto PreparedStatement racchiuso in un {@link GuardedStatement}.</p>
     * @return PreparedStatement
     * @throws SQLException
     */
    @Override
    public final PreparedStatement prepareStatement(String sql) throws SQLException {
        // The driver prepares the SQL first, so an SQL error arrives as the driver's SQLException
        // before any wrapper exists; FileNotFoundException, URISyntaxException and CommandFailure
        // from building the GuardedStatement are then rethrown as SQLException with only their
        // message.
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        // Same steps as prepareStatement(String): the extra arguments reach only the driver, and
        // wrapper failures become SQLException; the following overloads repeat this pattern.
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql, autoGeneratedKeys));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }

    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql, columnIndexes));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }

    }

    @Override
    public final PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql, columnNames));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql, resultSetType, resultSetConcurrency));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        try {
            return new GuardedStatement(this, this.connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability));
        } catch (FileNotFoundException iExc) {
            throw new SQLException(iExc.getMessage());
        } catch (URISyntaxException uriExc) {
            throw new SQLException(uriExc.getMessage());
        } catch (CommandFailure cmdFail) {
            throw new SQLException(cmdFail.getMessage());
        }
    }

    @Override
    public final void releaseSavepoint(Savepoint savepoint) throws SQLException {
        this.connection.releaseSavepoint(savepoint);
    }

    @Override
    public final void rollback() throws SQLException {
        // Undoes work only when auto-commit has been turned off, since otherwise each statement is
        // already committed.
        this.connection.rollback();
    }

    @Override
    public final void rollback(Savepoint savepoint) throws SQLException {
        this.connection.rollback(savepoint);
    }

    @Override
    public final void setAutoCommit(boolean autoCommit) throws SQLException {
        // connect turns auto-commit on and nothing in this class turns it back, so a caller that
        // switches it off must commit or roll back itself.
        this.connection.setAutoCommit(autoCommit);
    }

    @Override
    public final void setCatalog(String catalog) throws SQLException {
        this.connection.setCatalog(catalog);
    }

    @Override
    public final void setClientInfo(Properties properties) throws SQLClientInfoException {
        // The interface lets this setter throw only SQLClientInfoException, so driver failures
        // arrive in that subtype.
        this.connection.setClientInfo(properties);
    }

    @Override
    public final void setClientInfo(String name, String value) throws SQLClientInfoException {
        this.connection.setClientInfo(name, value);
    }

    @Override
    public final void setHoldability(int holdability) throws SQLException {
        this.connection.setHoldability(holdability);
    }

    @Override
    public final void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        this.connection.setNetworkTimeout(executor, milliseconds);
    }

    @Override
    public final void setReadOnly(boolean readOnly) throws SQLException {
        this.connection.setReadOnly(readOnly);
    }

    @Override
    public final Savepoint setSavepoint() throws SQLException {
        // Like rollback, a savepoint only marks a point inside a transaction opened by turning
        // auto-commit off.
        return this.connection.setSavepoint();
    }

    @Override
    public final Savepoint setSavepoint(String name) throws SQLException {
        return this.connection.setSavepoint(name);
    }

    @Override
    public final void setSchema(String schema) throws SQLException {
        // databasePath does not change here, so the lock file that LockGuard uses stays the one
        // derived in connect.
        this.connection.setSchema(schema);
    }

    @Override
    public final void setTransactionIsolation(int level) throws SQLException {
        this.connection.setTransactionIsolation(level);
    }

    @Override
    public final void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        this.connection.setTypeMap(map);
    }
}
