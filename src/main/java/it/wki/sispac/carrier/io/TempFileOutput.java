package it.wki.sispac.carrier.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Flusso di scrittura di un {@link CarrierFile}, aperto dopo averne acquisito il lock.
 */
public class TempFileOutput extends FileOutputStream {

	private final CarrierFile carrierFile;

	/**
	 * Opens the given file directly; with append false it is truncated. The CarrierFile is kept
	 * only for getCarrierFile.
	 */
	public TempFileOutput(CarrierFile carrierFile, File file, boolean append) throws IOException {
		super(file, append);
		this.carrierFile = carrierFile;
	}

	public final CarrierFile getCarrierFile() {
		return carrierFile;
	}
}
