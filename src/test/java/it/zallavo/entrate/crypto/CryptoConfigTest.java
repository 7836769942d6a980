/*
 * Checks that the properties file named through setFileName is the one getInstance loads, and how
 * the typed lookups fall back to their defaults.
 */
package it.zallavo.entrate.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CryptoConfigTest {

	@Test
	void readsTheSettingsFileNamedBeforeFirstUse(@TempDir Path dir) throws Exception {
		Path f = Files.writeString(dir.resolve("crypto.properties"), "SIGNATURE_ALGO=SHA256withRSA\nRSA_KEY_SIZE=2048\n");
		CryptoConfig.setFileName(f.toString());
		CryptoConfig c = CryptoConfig.getInstance();
		assertEquals("SHA256withRSA", c.getStringValue(CryptoConfig.SIGNATURE_ALGO, null));
		// The stored text 2048 is parsed and wins over the default 1024. An absent key such as
		// ALTRO returns the default unchanged.
		assertEquals(2048, c.getIntValue(CryptoConfig.RSA_KEY_SIZE, 1024));
		assertEquals(1024, c.getIntValue("ALTRO", 1024));
	}
}
