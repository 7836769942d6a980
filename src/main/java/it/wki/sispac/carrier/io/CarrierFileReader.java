package it.wki.sispac.carrier.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Lettura a blocchi di un {@link CarrierFile}, per l'invio ai server remoti.
 */
public class CarrierFileReader extends FileInputStream {

	public CarrierFileReader(File file) throws IOException {
		super(file);
	}

	/**
	 * Returns the number of bytes read, possibly fewer than the buffer length, or -1 at end of
	 * file.
	 */
	public final int readChunk(byte[] buffer) throws IOException {
		return read(buffer);
	}
}
