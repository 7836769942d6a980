/*
 * Keeps one row per sending process in a table named pid, holding the process id, the argument to
 * relaunch with, the last status and a started flag. The table lives in the sqlite database that
 * SqliteConnection opens for a guid. The constructor loads the driver, opens the connection and
 * creates the table if it is absent. Each method then prepares, runs and closes its own statement
 * on that shared connection, so close belongs last.
 */
package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CommandFailure;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Stato di un archivio ripristinabile, nel database sqlite qualificato con il suo guid (vedi
 * SqliteConnection): il processo che invia, l'argomento per rilanciarlo e l'ultimo stato.</p>
 * <p>- insert, registra il processo corrente all'avvio dell'invio;
 *    - updateStatus, registra lo stato (202 in corso, 200 concluso);
 *    - findAll / deleteByPid, letti da ArkonStatusCommand.</p>
 */
public final class SqliteStore {

    private final SqliteConnection connection;

    public SqliteStore(String guid) throws ClassNotFoundException, SQLException, CommandFailure {
        // Loads the sqlite JDBC driver class before any connection is opened. This throws
        // ClassNotFoundException when the library is not on the classpath.
        Class.forName("org.sqlite.JDBC");
        this.connection = new SqliteConnection(guid);
        // IF NOT EXISTS lets each new store on the same guid reuse the existing table and its
        // rows.
        try (PreparedStatement create = connection.prepareStatement(
                "CREATE TABLE IF NOT EXISTS pid (pid TEXT, content TEXT, copies INTEGER, printed INTEGER)")) {
            create.execute();
        }
    }

    public void insert(String content, int copies) throws SQLException {
        try (PreparedStatement insert = connection.prepareStatement(
                "INSERT INTO pid (pid, content, copies, printed) VALUES (?, ?, ?, 0)")) {
            // Stores the current JVM's process id as text; printed always starts at 0 in the SQL.
            insert.setString(1, String.valueOf(ProcessHandle.current().pid()));
            insert.setString(2, content);
            insert.setInt(3, copies);
            insert.executeUpdate();
        }
    }

    public void updateStatus(int status) throws SQLException {
        // There is no WHERE clause, so every row gets this status and printed = 1. For example,
        // after insert("x", 202), updateStatus(200) leaves that row with copies 200 and printed 1.
        try (PreparedStatement update = connection.prepareStatement("UPDATE pid SET copies = ?, printed = 1")) {
            update.setInt(1, status);
            update.executeUpdate();
        }
    }

    public List<PidRecord> findAll() throws SQLException {
        List<PidRecord> records = new ArrayList<PidRecord>();
        // Rows come back in ascending rowid order. getInt on a NULL printed value returns 0, which
        // becomes false.
        try (PreparedStatement select = connection.prepareStatement("SELECT pid, content, copies, printed FROM pid ORDER BY rowid");
                ResultSet rs = select.executeQuery()) {
            while (rs.next()) {
                records.add(new PidRecord(rs.getString(1), rs.getString(2), rs.getInt(3), rs.getInt(4) != 0));
            }
        }
        return records;
    }

    public void deleteByPid(String pid) throws SQLException {
        // IS instead of = also matches a null pid against NULL rows. Every row with that pid is
        // removed.
        try (PreparedStatement delete = connection.prepareStatement("DELETE FROM pid WHERE pid IS ?")) {
            delete.setString(1, pid);
            delete.executeUpdate();
        }
    }

    public void close() throws SQLException {
        // Each method's statement is already closed by its try block, so only the connection is
        // left to close.
        connection.close();
    }
}
