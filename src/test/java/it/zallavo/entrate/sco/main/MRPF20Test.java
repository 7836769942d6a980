/*
 * Runs the MRPF20 main on two supplies copied from test resources into a fresh folder, then reads
 * the .dgn diagnostics it writes beside out.txt and checks the header, the closing counts and
 * whether code 1440 is reported.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Redditi PF 2020 run from its main on a supply of two declarations with a representative (record layouts and
 * frontispiece tables made for the test, under dic/resources/v4).
 */
class MRPF20Test {

	@TempDir
	Path dir;

	private List<String> run(String resource) throws Throwable {
		Path in = dir.resolve(resource);
		try (InputStream is = getClass().getResourceAsStream(resource)) {
			Files.copy(is, in);
		}
		MRPF20.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	private static boolean segnala(List<String> dgn, String codice) {
		// A line counts as a diagnostic only when it starts with "1"; its four-character code sits
		// at characters 19 to 22, for example "1440".
		return dgn.stream().anyMatch(r -> r.startsWith("1") && r.substring(19, 23).equals(codice));
	}

	@Test
	void controllaLaDichiarazione() throws Throwable {
		List<String> dgn = run("rpf20_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRPF20"), dgn.get(0));
		// The first 13 characters of the closing line hold the two counts: here two declarations
		// read and two accepted.
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13));
		assertFalse(segnala(dgn, "1440"));
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoBloccanti() throws Throwable {
		List<String> dgn = run("rpf20_err.txt");
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("1") && r.substring(17).startsWith("161440XXB")),
				String.join("\n", dgn));
	}
}
