/*
 * Wraps one file path and manages locked, transactional writes to it: openOutput or lock takes a
 * FileLock2 on the file, data is written through a TempFile, and commit moves the temp file over
 * the target before releasing the lock, while rollback deletes the temp file and releases the
 * lock. commitAndComplete does the same through an intermediate "<name>.completed" file and can
 * stamp a modification date on the result. The lock, temp file, output and reader are created
 * lazily and cached on the instance. getTempFile must have been called before commit,
 * commitAndComplete, rollback or closeOutput, since they all dereference tempFile.
 */
package it.wki.sispac.carrier.io;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.util.CarrierResource;
import it.wki.sispac.carrier.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

public class CarrierFile implements CarrierResource {

	private static final Logger logger = Logger.getLogger(CarrierFile.class.getName());

	/**
	 * Target path; every accessor below delegates to it, and it is fixed by the constructor.
	 */
	File file = null;
	private FileLock2 fileLock = null;
	private TempFile tempFile = null;
	private TempFileOutput output = null;
	private CarrierFileReader reader = null;

	public CarrierFile(String path) {
		file = new File(path);
	}

	public final String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	public final boolean exists() {
		return file.exists();
	}

	public final long length() {
		return file.length();
	}

	/**
	 * Returns null for a missing file instead of the zero timestamp File.lastModified reports in
	 * that case.
	 */
	public final Date getLastModified() {
		if (file.exists()) {
			return new Date(file.lastModified());
		}
		return null;
	}

	/**
	 * Does nothing if the file is missing; date must be non-null otherwise.
	 */
	public final void setLastModified2(Date date) {
		if (file.exists()) {
			file.setLastModified(date.getTime());
		}
	}

	/**
	 * Only the first call locks and builds the output, so later calls return the cached output and
	 * ignore their append argument. The lock is taken first, so if lock() throws, output stays
	 * null and the next call tries again.
	 */
	public final TempFileOutput openOutput(boolean append) throws FileLockException, IOException {
		if (output == null) {
			fileLock = new FileLock2(this);
			fileLock.lock();
			output = new TempFileOutput(this, file, append);
		}
		return output;
	}

	public final CarrierFileReader getReader() throws IOException {
		if (reader == null) {
			reader = new CarrierFileReader(file);
		}
		return reader;
	}

	/**
	 * Idempotent: the existing FileLock2 is reused and locked only when not already held.
	 */
	public final void lock() throws FileLockException {
		if (fileLock == null) {
			fileLock = new FileLock2(this);
		}
		if (!fileLock.isLocked()) {
			fileLock.lock();
		}
	}

	public final void unlock() throws FileLockException {
		if (fileLock != null && fileLock.isLocked()) {
			fileLock.release();
			// Dropping the reference makes the next lock or openOutput create a fresh FileLock2.
			fileLock = null;
		}
	}

	public final TempFile getTempFile() {
		if (tempFile == null) {
			tempFile = new TempFile(this);
		}
		return tempFile;
	}

	/**
	 * Closes the temp output and then moves the temp file onto the target. The lock is released
	 * only when the move succeeds; if closing throws, false is returned and the lock stays held.
	 */
	public final boolean commit() throws FileLockException {
		boolean ok = false;
		logger.info("commit: " + tempFile.getPath());
		try {
			tempFile.getOutput().close();
		} catch (IOException e) {
			return false;
		}
		if (ok = FileUtils2.move(this, new File(tempFile.getPath()), this.file, true)) {
			unlock();
		}

		return ok;

	}

	/**
	 * Like commit, but moves temp to "<name>.completed" and then onto the target, applying dateIn,
	 * when given, to the temp file, the intermediate file and the final file.
	 */
	public final boolean commitAndComplete(Date dateIn) throws FileLockException, CommandFailure {
		boolean ok = false;
		logger.info("commit: " + tempFile.getPath());
		try {
			tempFile.getOutput().close();
			if (dateIn != null) {
				File source = new File(tempFile.getPath());
				source.setLastModified(dateIn.getTime());
			}
		} catch (IOException e) {
			return false;
		}
		// the temp file is first moved to "<name>.completed", then onto the target file
		if (ok = FileUtils2.move(this, new File(tempFile.getPath()), new File(this.file.getAbsolutePath() + ".completed"), true)) {
			if (dateIn != null) {
				new File(this.file.getAbsolutePath() + ".completed").setLastModified(dateIn.getTime());
			}

			// A failed second move throws CommandFailure with code 201; the lock is not released
			// on that path.
			if (!(ok = FileUtils2.move(this, new File(this.file.getAbsolutePath() + ".completed"), this.file, true))) {
				throw new CommandFailure(201L, "Scaricamento terminato completamente! Il controllo sara' aggiornato al prossimo avvio!");
			}
		}
		// ok is true here only when both moves succeeded, so unlock runs only after the target is
		// fully in place.
		if (ok) {
			if (dateIn != null) {
				this.file.setLastModified(dateIn.getTime());
			}
			unlock();
		}

		return ok;

	}

	/**
	 * A failure while closing is ignored so the delete is still tried; the lock is released only
	 * if the delete succeeds.
	 */
	public final boolean rollback() throws FileLockException {
		boolean ok = false;
		logger.info("rollback: " + tempFile.getPath());
		try {
			tempFile.getOutput().close();
		} catch (IOException e) {

		}
		File source = new File(tempFile.getPath());
		if (ok = source.delete()) {
			unlock();
		}

		return ok;

	}

	/**
	 * Closes the temp output without moving it and leaves the lock as it is.
	 */
	public final void closeOutput() {
		try {
			tempFile.getOutput().close();
		} catch (IOException e) {

		}
	}

	@Override
	public final void close2() {

	}
}
