package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * dc from the Carrier's start: the collector's credential is made with the hidden key (BPCrypt),
 * not available here, so the upload is never tried and the operation ends at its failure.
 */
class DataCollectionCommandTest {

	@TempDir
	Path dir;

	@Test
	void withoutTheHiddenKeyNothingIsSent() throws Exception {
		Path data = dir.resolve("dati.bin");
		// The content is arbitrary; the test only checks that the file survives.
		Files.write(data, new byte[] { 1, 2, 3 });
		// The data file has to exist, so the failure comes from the missing key, not from the
		// input.
		String out = CarrierRun.of(dir, "<dc><usr>mrossi</usr><data-file>" + data + "</data-file></dc>").start();
		assertTrue(out.contains("<code>500</code>") && out.contains("Valori cifrati non disponibili"), out);
		// the data file is deleted only once an upload has been tried
		assertTrue(Files.exists(data));
	}
}
