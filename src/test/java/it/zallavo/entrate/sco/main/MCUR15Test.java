/*
 * Runs MCUR15 on a supply with code CUR15, built with MCUR16Test's helpers for one sender and one
 * certification, then checks the diagnostics file and the listing that VisualCUR15 makes from it.
 * Every test goes through controlla, which always writes cur15.txt and cur15.dgn in the temporary
 * folder, so the listing test reads the files its own controlla call left there.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The CUR/2015 control program on the supply of MCUR16Test with the 2015 supply code. */
class MCUR15Test {

	@TempDir
	Path dir;

	List<String> controlla(String... campiD) throws Throwable {
		// The given code/value pairs are placed after the base pairs of CERTIFICAZIONE; with no
		// arguments, record D holds only those base pairs.
		String[] certificazione = Arrays.copyOf(MCUR16Test.CERTIFICAZIONE, MCUR16Test.CERTIFICAZIONE.length + campiD.length);
		System.arraycopy(campiD, 0, certificazione, MCUR16Test.CERTIFICAZIONE.length, campiD.length);
		Path in = dir.resolve("cur15.txt");
		Files.write(in, MCUR16Test.fornitura("CUR15", MCUR16Test.frontespizio("1"), " ", certificazione)
				.getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve("cur15.dgn");
		MCUR15.main(new String[] { in.toString(), dgn.toString() });
		return Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
	}

	@Test
	void certificazioneControllata() throws Throwable {
		List<String> dgn = controlla();
		assertTrue(dgn.get(0).startsWith("0UCUR1501"), dgn.get(0));
		assertTrue(dgn.get(dgn.size() - 1).startsWith("9     1     0"), String.join("\n", dgn));
		// with the date and municipality of row DA003 nothing is reported
		dgn = controlla(Arrays.copyOfRange(MCUR16Test.completa(), MCUR16Test.CERTIFICAZIONE.length, MCUR16Test.completa().length));
		// The slice of completa after CERTIFICAZIONE holds only its added pairs, so controlla
		// rebuilds the complete certification; no line may start with 1, so there is no report.
		assertTrue(dgn.stream().noneMatch(l -> l.startsWith("1")), String.join("\n", dgn));
	}

	@Test
	void codiceDelQuadroDCDiLunghezzaErrata() throws Throwable {
		// the code of quadro DC, when given, has 10 characters
		List<String> dgn = controlla("DC001001", "12345");
		assertTrue(MCUR16Test.segnala(dgn, "04", "5062", "DC00100100000001"), String.join("\n", dgn));
	}

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		controlla("DC001001", "12345");
		// The listing is written to cur15.wri, beside the .dgn file that controlla left.
		VisualCUR15.main(new String[] { dir.resolve("cur15.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("cur15.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice DC 001 001  - Codice del quadro DC di lunghezza diversa da 10 caratteri"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
