package it.wki.sispac.carrier.util;

import java.util.Base64;

/**
 * Codifica Base64 (RFC 2045, senza a capo) dei byte dati, come vuole l'header HTTP Basic.
 */
public final class Base64Encoder {

	private Base64Encoder() {
	}

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
