package it.wki.sispac.carrier.util;

/**
 * Hidden strings of the program (passwords, keys, addresses written in encoded form in the code
 * and in the settings). This build holds no way to read them: every call fails, so a command that
 * needs a hidden string stops with its own error, and a setting in plain text is used where the
 * code reads one.
 */
public final class BPCrypt {

	private BPCrypt() {
	}

	private static UnsupportedOperationException hidden() {
		return new UnsupportedOperationException("Hidden strings are not readable in this build");
	}

	public static String decrypt(String value) {
		throw hidden();
	}

	public static byte[] decryptBytes(String value) {
		throw hidden();
	}

	public static byte[] decode(String value) {
		throw hidden();
	}

	public static String encrypt(String value) {
		throw hidden();
	}

	public static String crypt(String value) {
		throw hidden();
	}

	public static String digest(String value) {
		throw hidden();
	}
}
