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
 * Redditi SP 2020 run from its main on a supply of two declarations with a representative (record layouts and control
 * tables made for the test, under dic/resources/v4).
 */
class MRSP20Test {

	@TempDir
	Path dir;

	private List<String> run(String resource) throws Throwable {
		Path in = dir.resolve(resource);
		try (InputStream is = getClass().getResourceAsStream(resource)) {
			Files.copy(is, in);
		}
		MRSP20.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	private static boolean segnala(List<String> dgn, String codice, String campo) {
		// Chars 19-22 hold the code, after the '1', the 16-char tax code and the 2-digit level.
		// The field starts at 23. Any level matches.
		return dgn.stream().anyMatch(r -> r.startsWith("1") && r.substring(19, 23).equals(codice)
				&& r.substring(23).startsWith(campo));
	}

	@Test
	void controllaLaDichiarazioneEScriveIDiagnostici() throws Throwable {
		List<String> dgn = run("rsp20_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRSP20"), dgn.get(0));
		// closing record: both declarations with their representative read and accepted
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13));
		// On the valid supply, no 1367 on B63 may appear at any level.
		assertFalse(segnala(dgn, "1367", "XXB63"));
	}

	@Test
	void fineperiodoOltreLAnnoDelModelloEBloccante() throws Throwable {
		List<String> dgn = run("rsp20_err.txt");
		assertTrue(segnala(dgn, "1367", "XXB63"), String.join("\n", dgn));
	}

	@Test
	void fornituraDiLunghezzaErrataVieneRespinta() throws Throwable {
		Path in = dir.resolve("corto.txt");
		// Two bytes is not a multiple of 1900, so the whole supply is refused. The diagnostic
		// carries FORNITURA where a tax code would go.
		Files.write(in, "A\n".getBytes(StandardCharsets.ISO_8859_1));
		MRSP20.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		List<String> dgn = Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
		// supply rejected by the filter: level 24, code 1000 (length not a multiple of 1900)
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("1FORNITURA") && r.contains("241000")), String.join("\n", dgn));
	}
}
