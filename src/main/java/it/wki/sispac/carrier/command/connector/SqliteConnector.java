/*
 * Backs the connector contract with two stores opened on the same path. A SqliteStore holds status
 * codes and a JourneyArchive holds records. update and flush mark status 202, and close shuts the
 * archive, marks 200 and closes the store. Failures in those three methods are logged and printed,
 * not thrown.
 */
package it.wki.sispac.carrier.command.connector;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.config.InstallPathLocator;
import it.wki.sispac.carrier.storage.CacheEntry;
import it.wki.sispac.carrier.storage.JourneyArchive;
import it.wki.sispac.carrier.storage.SqliteStore;

import java.util.logging.Logger;

public class SqliteConnector implements Connector {

	/**
	 * Milliseconds that pause() sleeps.
	 */
	private int waitTime = 100;
	private JourneyArchive cache = null;
	private SqliteStore connection = null;
	private static final Logger logger = Logger.getLogger(SqliteConnector.class.getName());

	public SqliteConnector(String pPathName, int pMessageId) throws CommandFailure {
		try {
			this.connection = new SqliteStore(pPathName);
			// Records the path from InstallPathLocator with the message id before the archive is
			// opened, so a failure here leaves no archive.
			this.connection.insert(InstallPathLocator.getInstance().getPath2(), pMessageId);
			this.cache = new JourneyArchive(pPathName);
		}  catch (CommandFailure e) {
			// A CommandFailure from the stores passes through unchanged. Any other throwable is
			// logged and replaced by a CommandFailure with code 500.
			throw e;
		} catch (Throwable e) {
			logger.fine("Impossibile instanziare la classe Connect2Sqlite!!" + e.getMessage());
			throw new CommandFailure(500L, "Impossibile avviare il gestore del restore archiviazione!");
		}
	}



	@Override
	public final void update(Object pExport, Object pStatus, Object pTrace, Object pMessageId) {

		try {
			// Status 202 is written before the record, so a failed insert still leaves the status
			// set.
			this.connection.updateStatus(202);
			this.cache.insertRecord(pExport, pStatus, pTrace, pMessageId);
		} catch (Throwable e1) {
			logger.fine("Impossibile eseguire l'update sulla classe Connect2Sqlite!!" + e1.getMessage());
			e1.printStackTrace();
		}

	}



	@Override
	public final void flush() {

		try {
			this.connection.updateStatus(202);
		} catch (Throwable e1) {
			logger.fine("Impossibile eseguire l'update sulla classe Connect2Sqlite!!" + e1.getMessage());
			e1.printStackTrace();
		}

	}

	@Override
	public final void close() {
		try {
			// Order matters: the archive is shut down before the final status 200 is written and
			// the store closed. If one step throws, the remaining steps are skipped.
			this.cache.shutdown();
			this.connection.updateStatus(200);
			this.connection.close();
		} catch (Throwable e) {
			logger.fine("Impossibile eseguire la chiusura della classe Connect2Sqlite!!" + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public final void pause() {
		try {
			// An interrupt ends the sleep early and is swallowed, so the thread's interrupt flag
			// stays cleared.
			Thread.sleep(this.waitTime);
		} catch (InterruptedException e) {
		}

	}

	@Override
	public final CacheEntry fetch(String pId) {
		
		// Unlike the other methods, failures from the archive lookup are not caught here.
		return this.cache.findById(pId);
	}
	

}
