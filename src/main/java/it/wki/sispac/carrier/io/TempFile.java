/*
 * Names a .part sibling of a CarrierFile and opens one FileOutputStream on it, created on the
 * first request and reused by later calls.
 */
package it.wki.sispac.carrier.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File temporaneo ".part" in cui si scrive un {@link CarrierFile} prima del commit.
 */
public class TempFile {

	private final File file;
	private FileOutputStream output = null;

	public TempFile(CarrierFile carrierFile) {
		this.file = new File(carrierFile.getAbsolutePath() + ".part");
	}

	public final String getPath() {
		return file.getPath();
	}

	public final String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	/**
	 * Only the first call's append flag counts; later calls return the already open stream, so
	 * getOutput after openOutput(false) does not reopen it in append mode.
	 */
	public final FileOutputStream openOutput(boolean append) throws IOException {
		if (output == null) {
			output = new FileOutputStream(file, append);
		}
		return output;
	}

	public final FileOutputStream getOutput() throws IOException {
		return openOutput(true);
	}
}
