package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Redditi SC 2021 run from its main on supplies of two declarations with a representative (record
 * B in the RSC21_recb.res layout, representative B181-B189).
 */
class MRSC21Test {

	/** One folder for the class: the .dcm signing keeps the folder of its first run in a static. */
	@TempDir
	static Path dir;

	/**
	 * The 2021 tests of this package share this. REPLACE_EXISTING is needed because their static
	 * folders get the same names on every run. MRSC21Test.class resolves the resource in this
	 * package for every caller.
	 */
	static Path copia(Path dir, String resource) throws Exception {
		Path in = dir.resolve(resource);
		try (InputStream is = MRSC21Test.class.getResourceAsStream(resource)) {
			Files.copy(is, in, StandardCopyOption.REPLACE_EXISTING);
		}
		return in;
	}

	private List<String> run(String resource) throws Throwable {
		MRSC21.main(new String[] { copia(dir, resource).toString(), dir.resolve("out.txt").toString(),
				dir.resolve("out.dcm").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	/** The first 17 characters of each record of the .dcm. */
	private List<String> dcm() throws Exception {
		// The file is read in 1900-byte steps, dropping any short tail. A and Z keep only their
		// letter; the others keep the letter plus the tax code, trimmed of the padding of an
		// 11-digit code.
		byte[] b = Files.readAllBytes(dir.resolve("out.dcm"));
		List<String> r = new ArrayList<>();
		for (int i = 0; i + 1900 <= b.length; i += 1900)
			r.add(b[i] == 'A' || b[i] == 'Z' ? String.valueOf((char) b[i]) : new String(b, i, 17, StandardCharsets.ISO_8859_1).trim());
		return r;
	}

	@Test
	void accettaLeDueDichiarazioniConIlRappresentante() throws Throwable {
		List<String> dgn = run("rsc21_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRSC21"), dgn.get(0));
		assertEquals(4, dgn.size(), String.join("\n", dgn));
		// Each accepted declaration writes its B then its C record, in supply order.
		assertEquals(List.of("A", "B12345678903", "C12345678903", "B01234567897", "C01234567897", "Z"), dcm());
	}

	@Test
	void rappresentanteSenzaCodiceCaricaScartaLaSeconda() throws Throwable {
		List<String> dgn = run("rsc21_err.txt");
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("101234567897     161016XXX82")), String.join("\n", dgn));
		assertFalse(dgn.stream().anyMatch(r -> r.startsWith("112345678903")), String.join("\n", dgn));
		// The discarded second declaration leaves neither its B nor its C record.
		assertEquals(List.of("A", "B12345678903", "C12345678903", "Z"), dcm());
	}
}
