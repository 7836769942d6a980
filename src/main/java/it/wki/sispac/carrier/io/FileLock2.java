package it.wki.sispac.carrier.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Lock esclusivo di un {@link CarrierFile}, tenuto su un file ".lock" accanto al file stesso
 * per tutta la durata dell'operazione.
 */
public class FileLock2 {

	private final File lockFile;
	private RandomAccessFile raf = null;
	private FileLock lock = null;

	public FileLock2(CarrierFile carrierFile) {
		this.lockFile = new File(carrierFile.getAbsolutePath() + ".lock");
	}

	public final boolean isLocked() {
		return lock != null && lock.isValid();
	}

	public final void lock() throws FileLockException {
		try {
			raf = new RandomAccessFile(lockFile, "rw");
			// tryLock returns null when another process holds the lock.
			// OverlappingFileLockException means this JVM already holds it. Both end in
			// FileLockException.
			lock = raf.getChannel().tryLock();
		} catch (IOException | OverlappingFileLockException e) {
			lock = null;
		}
		if (lock == null) {
			// Closes the file so a failed attempt leaves no open handle.
			closeChannel();
			throw new FileLockException("File gia' bloccato: " + lockFile.getAbsolutePath());
		}
	}

	public final void release() throws FileLockException {
		try {
			if (lock != null) {
				lock.release();
			}
		} catch (IOException e) {
			throw new FileLockException("Impossibile rilasciare il lock: " + lockFile.getAbsolutePath(), e);
		} finally {
			lock = null;
			closeChannel();
			lockFile.delete();
		}
	}

	private void closeChannel() {
		if (raf != null) {
			try {
				raf.close();
			} catch (IOException e) {
				// il lock e' comunque rilasciato con il canale
			}
			raf = null;
		}
	}
}
