package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

/**
 * Controllo dell'impronta MD5 del file scaricato rispetto a quella indicata nell'input
 * (remote-file/checksum); senza impronta indicata il file e' sempre valido.
 */
public final class ChecksumVerifier {

	private final String expected;
	private final MessageDigest digest;

	public ChecksumVerifier(CarrierInput input) throws NoSuchAlgorithmException {
		DownloadType download = input.getOperation().getDownload();
		String checksum = download != null && download.getRemoteFile() != null ? download.getRemoteFile().getChecksum() : null;
		// A blank checksum counts as absent; surrounding spaces are dropped and hex case is
		// ignored when comparing.
		this.expected = checksum == null || checksum.trim().isEmpty() ? null : checksum.trim();
		this.digest = MessageDigest.getInstance("MD5");
	}

	public void update(byte[] data, int offset, int length) {
		digest.update(data, offset, length);
	}

	public boolean isValid() {
		// digest() also resets the digest, so a second call compares the hash of no data; call it
		// once per file.
		return expected == null || expected.equalsIgnoreCase(Hex.encodeHexString(digest.digest()));
	}

	/** Calcola l'impronta di tutto il file indicato e la confronta. */
	public boolean verify(String path) throws IOException {
		// Discards bytes already fed through update, so the whole file is always hashed from
		// scratch.
		digest.reset();
		byte[] buffer = new byte[8192];
		try (InputStream in = new FileInputStream(path)) {
			int n;
			while ((n = in.read(buffer)) != -1) {
				digest.update(buffer, 0, n);
			}
		}
		return isValid();
	}
}
