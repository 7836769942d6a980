/*
 * Holds an exclusive lock on a companion file named after the database path plus ".lock". The
 * constructor opens that file for writing and keeps its channel. Subclasses call lock, do their
 * work, then unlock. lock retries failed attempts using the retry constants of SqliteConnection.
 * unlock releases the lock and closes the channel, so a second lock on the same instance cannot
 * succeed.
 */
package it.wki.sispac.carrier.storage;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.sql.SQLException;

/**
 * <p>
 * Classe astratta che gestisce un lock sul file <i>databasePath</i>.lock
 * associato al database.
 * </p>
 * <p>
 * Il lock viene ritentato a intervalli fino a un numero massimo di tentativi.
 * </p>
 *
 */
public abstract class LockGuard implements AutoCloseable {

    private FileOutputStream stream;
    private FileChannel channel;
    private FileLock fileLock;
    private SqliteConnection db;

    /**
     *
     * @param db SqliteConnection del database
     * @throws CommandFailure
     */
    public LockGuard(SqliteConnection db) throws CommandFailure {
        this.db = db;
        this.stream = null;
        this.channel = null;
        this.fileLock = null;
        try {
            // Write mode creates the lock file or empties it; only the lock on it is used, not its
            // content.
            this.stream = new FileOutputStream(this.db.databasePath + ".lock");
        } catch (FileNotFoundException e) {
            throw new CommandFailure(500L, "Impossibile eseguire la lock!");
        }
        this.channel = this.stream.getChannel();
    }

    protected final void lock() throws SQLException {
        Integer iterations;
        iterations = SqliteConnection.RETRY_COUNT;

        while ((iterations > 0)) {
            try {
                // FileChannel.lock waits until the whole file is free, so the retry branch runs
                // only when it throws, for example OverlappingFileLockException when this JVM
                // already holds the lock.
                this.fileLock = this.channel.lock();
            } catch (Throwable e) {
                try {
                    // An interrupt is swallowed and the countdown goes on.
                    Thread.sleep(SqliteConnection.RETRY_DELAY_MS);
                } catch (InterruptedException e1) {
                }
                iterations--;
                continue;
            }
            break;
        }

        if (this.fileLock == null) {
            throw new SQLException("Impossibile eseguire la lock!");
        }
    }

    private void closeChannel() throws SQLException {
        if (this.channel != null) {
            try {
                this.channel.close();
                this.channel = null;
            } catch (IOException ioExc) {
                throw new SQLException(ioExc.getMessage());
            }
        }
    }

    protected final void unlock() throws SQLException {
        if (this.fileLock != null) {
            try {
                // The finally closes the channel even if release fails; the later closeChannel
                // covers the case where no lock was held.
                this.fileLock.release();
                this.fileLock.close();
                this.fileLock = null;
            } catch (IOException ioExc) {
                throw new SQLException(ioExc.getMessage());
            } finally {
                closeChannel();
            }
        }
        closeChannel();
    }

    @Override
    protected void finalize() {
        try {
            // The output stream is closed only here, when the object is finalized; errors are
            // ignored.
            unlock();
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (SQLException sqlExc) {
        } catch (IOException e) {
        }
    }
}
