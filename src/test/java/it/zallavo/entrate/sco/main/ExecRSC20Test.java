/*
 * Runs the SC 2020 and PF 2019 launchers in this JVM on error supplies copied from test resources,
 * each with output name esito.txt, and reads the esito.wri listing written beside it. user.home is
 * pointed at the temporary folder for each run and restored in finally, so later tests see the
 * original value.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SC 2020 launcher checks the supply with MRSC20 and then lists the diagnostics with the 2020
 * viewer.
 */
class ExecRSC20Test {

	@TempDir
	Path dir;

	@Test
	void controllaEVisualizzaIDiagnostici() throws Exception {
		Path in = dir.resolve("rsc20_err.txt");
		try (InputStream is = getClass().getResourceAsStream("rsc20_err.txt")) {
			Files.copy(is, in);
		}
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		try {
			// Given esito.txt, the launcher leaves esito.dgn and esito.wri, so the output name's
			// extension is replaced by those of the diagnostics and the listing.
			ExecRSC20.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		assertTrue(Files.exists(dir.resolve("esito.dgn")));
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi SC20"), wri);
		// the second declaration carries the mistake
		assertTrue(wri.contains("Dichiarazione relativa a: 09876543217"), wri);
	}

	@Test
	void controllaEVisualizzaIDiagnosticiPF2019() throws Exception {
		Path in = dir.resolve("rpf19_err.txt");
		try (InputStream is = getClass().getResourceAsStream("rpf19_err.txt")) {
			Files.copy(is, in);
		}
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		try {
			ExecRPF19.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi PF19"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: VRDLGU75B12F205B"), wri);
		// The listing must give the message for the correttiva/integrativa error and must hold no
		// "codice errore non previsto" text for any diagnostic.
		assertTrue(wri.contains("Barrata piu' di una casella tra correttiva e integrativa") && !wri.contains("codice errore non previsto"), wri);
	}
}
