/*
 * Wraps a driver PreparedStatement so that keeping it open also keeps the file lock, inherited
 * from LockGuard, on the sqlite database given to the constructor. The constructor stores the
 * wrapped statement and then takes the lock. The close method closes the wrapped statement and
 * then releases the lock. Every other method passes its arguments and results straight to the
 * wrapped statement, with no checks, copies or extra locking. So the lock lasts from construction
 * until this wrapper's close is called.
 */
package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * <p>PreparedStatement del database sqlite protetto dal lock sul file del database (vedi
 * {@link LockGuard}): il lock e' preso alla creazione e rilasciato alla chiusura, cosi' che un
 * altro processo non scriva sullo stesso database mentre lo statement e' aperto.</p>
 * <p>Tutti gli altri metodi sono delegati allo statement del driver.</p>
 */
final class GuardedStatement extends LockGuard implements PreparedStatement {

    /**
     * The driver statement that receives every delegated call. It is set before lock() runs, so
     * the wrapper is complete by the time the lock is held, and it is never reassigned.
     */
    private final PreparedStatement statement;

    /**
     * The caller hands over a prepared statement and gets back one whose close also releases the
     * lock. If super(db) or lock() throws, no wrapper is returned and the statement passed in is
     * still the caller's to close.
     */
    GuardedStatement(SqliteConnection db, PreparedStatement statement)
            throws FileNotFoundException, URISyntaxException, CommandFailure {
        super(db);
        this.statement = statement;
        // An SQLException from lock() becomes a CommandFailure with code 500 and the driver's
        // message, so the constructor never throws an SQLException. The original exception is not
        // attached as a cause.
        try {
            lock();
        } catch (SQLException sqlExc) {
            throw new CommandFailure(500L, sqlExc.getMessage());
        }
    }

    /**
     * The finally block runs unlock() even when closing the driver statement throws, so a failed
     * close cannot leave the lock held. If unlock() itself throws, its exception replaces any
     * thrown by statement.close(). This is the only place the lock is released, so a statement
     * closed by any other route keeps the lock until this method is called.
     */
    @Override
    public void close() throws SQLException {
        try {
            statement.close();
        } finally {
            unlock();
        }
    }

    /**
     * The driver statement answers, so this returns the driver's own object. Closing that object
     * instead of this wrapper does not reach unlock().
     */
    @Override
    public <T> T unwrap(Class<T> p0) throws SQLException {
        return statement.unwrap(p0);
    }

    /**
     * Runs under the lock taken in the constructor. No lock is taken or checked per call, so the
     * guarantee holds only while this wrapper has not been closed.
     */
    @Override
    public boolean execute() throws SQLException {
        return statement.execute();
    }

    /**
     * The overloads that take SQL text pass it to the driver statement unchanged, and they run
     * under the same lock as the prepared SQL.
     */
    @Override
    public boolean execute(String p0) throws SQLException {
        return statement.execute(p0);
    }

    @Override
    public boolean execute(String p0, int p1) throws SQLException {
        return statement.execute(p0, p1);
    }

    @Override
    public boolean execute(String p0, int[] p1) throws SQLException {
        return statement.execute(p0, p1);
    }

    @Override
    public boolean execute(String p0, String[] p1) throws SQLException {
        return statement.execute(p0, p1);
    }

    /**
     * Moving between results is handled by the driver and does not touch the lock.
     */
    @Override
    public boolean getMoreResults() throws SQLException {
        return statement.getMoreResults();
    }

    @Override
    public boolean getMoreResults(int p0) throws SQLException {
        return statement.getMoreResults(p0);
    }

    /**
     * Reports the driver's setting; closeOnCompletion below explains how it affects the lock.
     */
    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        return statement.isCloseOnCompletion();
    }

    /**
     * Reflects only the driver statement. After close it reports true even if unlock() then threw.
     */
    @Override
    public boolean isClosed() throws SQLException {
        return statement.isClosed();
    }

    @Override
    public boolean isPoolable() throws SQLException {
        return statement.isPoolable();
    }

    /**
     * The driver statement answers, so the result describes the driver's classes and not this
     * wrapper.
     */
    @Override
    public boolean isWrapperFor(Class<?> p0) throws SQLException {
        return statement.isWrapperFor(p0);
    }

    /**
     * Returns the driver's row count unchanged, for example 0 when an UPDATE matches no row.
     */
    @Override
    public int executeUpdate() throws SQLException {
        return statement.executeUpdate();
    }

    @Override
    public int executeUpdate(String p0) throws SQLException {
        return statement.executeUpdate(p0);
    }

    @Override
    public int executeUpdate(String p0, int p1) throws SQLException {
        return statement.executeUpdate(p0, p1);
    }

    @Override
    public int executeUpdate(String p0, int[] p1) throws SQLException {
        return statement.executeUpdate(p0, p1);
    }

    @Override
    public int executeUpdate(String p0, String[] p1) throws SQLException {
        return statement.executeUpdate(p0, p1);
    }

    /**
     * These getters report the driver statement's settings as they stand. The wrapper keeps no
     * copy, so a setter called through the wrapper shows up here at once.
     */
    @Override
    public int getFetchDirection() throws SQLException {
        return statement.getFetchDirection();
    }

    @Override
    public int getFetchSize() throws SQLException {
        return statement.getFetchSize();
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        return statement.getMaxFieldSize();
    }

    @Override
    public int getMaxRows() throws SQLException {
        return statement.getMaxRows();
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        return statement.getQueryTimeout();
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        return statement.getResultSetConcurrency();
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        return statement.getResultSetHoldability();
    }

    @Override
    public int getResultSetType() throws SQLException {
        return statement.getResultSetType();
    }

    @Override
    public int getUpdateCount() throws SQLException {
        return statement.getUpdateCount();
    }

    /**
     * Runs every command queued with addBatch in the driver, under the single lock held since
     * construction. The array of counts comes back from the driver unchanged.
     */
    @Override
    public int[] executeBatch() throws SQLException {
        return statement.executeBatch();
    }

    /**
     * Returns the connection the driver statement reports; no wrapping is added here.
     */
    @Override
    public Connection getConnection() throws SQLException {
        return statement.getConnection();
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        return statement.getParameterMetaData();
    }

    /**
     * The ResultSet is the driver's own. Under JDBC, closing a statement also closes its current
     * ResultSet, so closing this wrapper ends access to the rows; read them before close.
     */
    @Override
    public ResultSet executeQuery() throws SQLException {
        return statement.executeQuery();
    }

    @Override
    public ResultSet executeQuery(String p0) throws SQLException {
        return statement.executeQuery(p0);
    }

    /**
     * The keys come straight from the driver's result.
     */
    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        return statement.getGeneratedKeys();
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        return statement.getResultSet();
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        return statement.getMetaData();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return statement.getWarnings();
    }

    /**
     * Only queues the bound parameters; nothing is written until executeBatch runs.
     */
    @Override
    public void addBatch() throws SQLException {
        statement.addBatch();
    }

    @Override
    public void addBatch(String p0) throws SQLException {
        statement.addBatch(p0);
    }

    /**
     * Stops a running execution in the driver but leaves the lock held; only close releases it.
     */
    @Override
    public void cancel() throws SQLException {
        statement.cancel();
    }

    @Override
    public void clearBatch() throws SQLException {
        statement.clearBatch();
    }

    /**
     * Resets the bound values so the statement can be reused under the same lock without taking it
     * again.
     */
    @Override
    public void clearParameters() throws SQLException {
        statement.clearParameters();
    }

    @Override
    public void clearWarnings() throws SQLException {
        statement.clearWarnings();
    }

    /**
     * If the driver later closes the statement when its results close, that close does not go
     * through this wrapper. The lock then stays held until close is called here.
     */
    @Override
    public void closeOnCompletion() throws SQLException {
        statement.closeOnCompletion();
    }

    /**
     * Parameter setters bind values on the driver statement. Indexes are 1-based as in JDBC and
     * only the driver checks them.
     */
    @Override
    public void setArray(int p0, Array p1) throws SQLException {
        statement.setArray(p0, p1);
    }

    @Override
    public void setAsciiStream(int p0, InputStream p1) throws SQLException {
        statement.setAsciiStream(p0, p1);
    }

    @Override
    public void setAsciiStream(int p0, InputStream p1, int p2) throws SQLException {
        statement.setAsciiStream(p0, p1, p2);
    }

    @Override
    public void setAsciiStream(int p0, InputStream p1, long p2) throws SQLException {
        statement.setAsciiStream(p0, p1, p2);
    }

    @Override
    public void setBigDecimal(int p0, java.math.BigDecimal p1) throws SQLException {
        statement.setBigDecimal(p0, p1);
    }

    @Override
    public void setBinaryStream(int p0, InputStream p1) throws SQLException {
        statement.setBinaryStream(p0, p1);
    }

    @Override
    public void setBinaryStream(int p0, InputStream p1, int p2) throws SQLException {
        statement.setBinaryStream(p0, p1, p2);
    }

    @Override
    public void setBinaryStream(int p0, InputStream p1, long p2) throws SQLException {
        statement.setBinaryStream(p0, p1, p2);
    }

    @Override
    public void setBlob(int p0, InputStream p1) throws SQLException {
        statement.setBlob(p0, p1);
    }

    @Override
    public void setBlob(int p0, InputStream p1, long p2) throws SQLException {
        statement.setBlob(p0, p1, p2);
    }

    @Override
    public void setBlob(int p0, Blob p1) throws SQLException {
        statement.setBlob(p0, p1);
    }

    @Override
    public void setBoolean(int p0, boolean p1) throws SQLException {
        statement.setBoolean(p0, p1);
    }

    @Override
    public void setByte(int p0, byte p1) throws SQLException {
        statement.setByte(p0, p1);
    }

    @Override
    public void setBytes(int p0, byte[] p1) throws SQLException {
        statement.setBytes(p0, p1);
    }

    @Override
    public void setCharacterStream(int p0, Reader p1) throws SQLException {
        statement.setCharacterStream(p0, p1);
    }

    @Override
    public void setCharacterStream(int p0, Reader p1, int p2) throws SQLException {
        statement.setCharacterStream(p0, p1, p2);
    }

    @Override
    public void setCharacterStream(int p0, Reader p1, long p2) throws SQLException {
        statement.setCharacterStream(p0, p1, p2);
    }

    @Override
    public void setClob(int p0, Reader p1) throws SQLException {
        statement.setClob(p0, p1);
    }

    @Override
    public void setClob(int p0, Reader p1, long p2) throws SQLException {
        statement.setClob(p0, p1, p2);
    }

    @Override
    public void setClob(int p0, Clob p1) throws SQLException {
        statement.setClob(p0, p1);
    }

    @Override
    public void setCursorName(String p0) throws SQLException {
        statement.setCursorName(p0);
    }

    @Override
    public void setDate(int p0, Date p1) throws SQLException {
        statement.setDate(p0, p1);
    }

    @Override
    public void setDate(int p0, Date p1, Calendar p2) throws SQLException {
        statement.setDate(p0, p1, p2);
    }

    @Override
    public void setDouble(int p0, double p1) throws SQLException {
        statement.setDouble(p0, p1);
    }

    @Override
    public void setEscapeProcessing(boolean p0) throws SQLException {
        statement.setEscapeProcessing(p0);
    }

    @Override
    public void setFetchDirection(int p0) throws SQLException {
        statement.setFetchDirection(p0);
    }

    @Override
    public void setFetchSize(int p0) throws SQLException {
        statement.setFetchSize(p0);
    }

    @Override
    public void setFloat(int p0, float p1) throws SQLException {
        statement.setFloat(p0, p1);
    }

    @Override
    public void setInt(int p0, int p1) throws SQLException {
        statement.setInt(p0, p1);
    }

    @Override
    public void setLong(int p0, long p1) throws SQLException {
        statement.setLong(p0, p1);
    }

    @Override
    public void setMaxFieldSize(int p0) throws SQLException {
        statement.setMaxFieldSize(p0);
    }

    @Override
    public void setMaxRows(int p0) throws SQLException {
        statement.setMaxRows(p0);
    }

    @Override
    public void setNCharacterStream(int p0, Reader p1) throws SQLException {
        statement.setNCharacterStream(p0, p1);
    }

    @Override
    public void setNCharacterStream(int p0, Reader p1, long p2) throws SQLException {
        statement.setNCharacterStream(p0, p1, p2);
    }

    @Override
    public void setNClob(int p0, Reader p1) throws SQLException {
        statement.setNClob(p0, p1);
    }

    @Override
    public void setNClob(int p0, Reader p1, long p2) throws SQLException {
        statement.setNClob(p0, p1, p2);
    }

    @Override
    public void setNClob(int p0, NClob p1) throws SQLException {
        statement.setNClob(p0, p1);
    }

    @Override
    public void setNString(int p0, String p1) throws SQLException {
        statement.setNString(p0, p1);
    }

    /**
     * Binds SQL NULL. The int argument is a java.sql.Types code, passed to the driver as it is.
     */
    @Override
    public void setNull(int p0, int p1) throws SQLException {
        statement.setNull(p0, p1);
    }

    @Override
    public void setNull(int p0, int p1, String p2) throws SQLException {
        statement.setNull(p0, p1, p2);
    }

    /**
     * Any conversion of the Java object to an SQL type is done by the driver.
     */
    @Override
    public void setObject(int p0, Object p1) throws SQLException {
        statement.setObject(p0, p1);
    }

    @Override
    public void setObject(int p0, Object p1, int p2) throws SQLException {
        statement.setObject(p0, p1, p2);
    }

    @Override
    public void setObject(int p0, Object p1, int p2, int p3) throws SQLException {
        statement.setObject(p0, p1, p2, p3);
    }

    @Override
    public void setPoolable(boolean p0) throws SQLException {
        statement.setPoolable(p0);
    }

    /**
     * Limits only statement execution in the driver. Waiting for the lock happens in the
     * constructor and is not covered by this timeout.
     */
    @Override
    public void setQueryTimeout(int p0) throws SQLException {
        statement.setQueryTimeout(p0);
    }

    @Override
    public void setRef(int p0, Ref p1) throws SQLException {
        statement.setRef(p0, p1);
    }

    @Override
    public void setRowId(int p0, RowId p1) throws SQLException {
        statement.setRowId(p0, p1);
    }

    @Override
    public void setSQLXML(int p0, SQLXML p1) throws SQLException {
        statement.setSQLXML(p0, p1);
    }

    @Override
    public void setShort(int p0, short p1) throws SQLException {
        statement.setShort(p0, p1);
    }

    @Override
    public void setString(int p0, String p1) throws SQLException {
        statement.setString(p0, p1);
    }

    @Override
    public void setTime(int p0, Time p1) throws SQLException {
        statement.setTime(p0, p1);
    }

    @Override
    public void setTime(int p0, Time p1, Calendar p2) throws SQLException {
        statement.setTime(p0, p1, p2);
    }

    @Override
    public void setTimestamp(int p0, Timestamp p1) throws SQLException {
        statement.setTimestamp(p0, p1);
    }

    @Override
    public void setTimestamp(int p0, Timestamp p1, Calendar p2) throws SQLException {
        statement.setTimestamp(p0, p1, p2);
    }

    @Override
    public void setURL(int p0, URL p1) throws SQLException {
        statement.setURL(p0, p1);
    }

    /**
     * This setter is deprecated in JDBC and is delegated as it is; whether it is supported depends
     * on the driver.
     */
    @Override
    public void setUnicodeStream(int p0, InputStream p1, int p2) throws SQLException {
        statement.setUnicodeStream(p0, p1, p2);
    }
}
