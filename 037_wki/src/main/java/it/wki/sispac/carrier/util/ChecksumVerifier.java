package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.HashType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Verifica il checksum di un file scaricato con l'hash indicato nel remote-file del download;
 * senza hash indicato il file e' sempre valido.
 */
public final class ChecksumVerifier {

	private final String expected;

	private final MessageDigest digest;

	public ChecksumVerifier(CarrierInput input) throws NoSuchAlgorithmException {
		HashType hash = null;
		if (input.getOperation().getDownload() != null
				&& input.getOperation().getDownload().getRemoteFile() != null) {
			hash = input.getOperation().getDownload().getRemoteFile().getHash();
		}
		if (hash == null || hash.getValue() == null || hash.getValue().trim().isEmpty()) {
			expected = null;
			digest = null;
		} else {
			expected = hash.getValue().trim();
			digest = MessageDigest.getInstance(hash.getAlgorithm() != null ? hash.getAlgorithm() : "MD5");
		}
	}

	public void update(byte[] buffer, int offset, int length) {
		if (digest != null) {
			digest.update(buffer, offset, length);
		}
	}

	public boolean isValid() {
		if (digest == null) {
			return true;
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return expected.equalsIgnoreCase(hex.toString());
	}

	/** Legge il file indicato e ne verifica il checksum. */
	public boolean verify(String path) throws IOException {
		if (digest != null) {
			byte[] buffer = new byte[51200];
			int read;
			try (InputStream in = new FileInputStream(path)) {
				while ((read = in.read(buffer)) != -1) {
					update(buffer, 0, read);
				}
			}
		}
		return isValid();
	}
}
