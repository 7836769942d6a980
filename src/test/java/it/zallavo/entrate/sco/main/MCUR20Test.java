package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the CUR/2020 control program on supplies of one sender and one certification (built as in
 * MCUR16Test, the 2020 record B has the same layout) and reads the diagnostics file it writes.
 */
class MCUR20Test {

	@TempDir
	Path dir;

	/** With conDcm the accepted certifications go to cur20.dcm (HashCodeManagerAltri2 keeps its
	 * work file's folder in a static, so only one run per JVM writes a .dcm). */
	List<String> controlla(String fornitura, boolean conDcm) throws Throwable {
		// Fixed file names; the per-test dir keeps the tests apart.
		Path in = dir.resolve("cur20.txt");
		Files.write(in, fornitura.getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve("cur20.dgn");
		// The dcm path is passed only when conDcm is set; see the note above on one .dcm per JVM.
		MCUR20.main(conDcm ? new String[] { in.toString(), dgn.toString(), dir.resolve("cur20.dcm").toString() }
				: new String[] { in.toString(), dgn.toString() });
		return Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
	}

	@Test
	void certificazioneAccettata() throws Throwable {
		List<String> dgn = controlla(MCUR16Test.fornitura("CUR20", MCUR16Test.frontespizio("1"), " ",
				MCUR16Test.completa()), true);
		assertTrue(dgn.get(0).startsWith("0UCUR2001"), dgn.get(0));
		String chiusura = dgn.get(dgn.size() - 1);
		// one document, without any report, and the accepted certification is written to the .dcm
		assertTrue(chiusura.startsWith("9     1     1"), chiusura);
		assertTrue(dgn.stream().noneMatch(l -> l.startsWith("1")), String.join("\n", dgn));
		// More than 3800 bytes means more than two 1900-byte records, so the certification got
		// past A and Z.
		assertTrue(Files.size(dir.resolve("cur20.dcm")) > 3800L);
	}

	@Test
	void codiceFiscaleIncongruenteConCognomeENome() throws Throwable {
		java.util.Map<Integer, String> b = MCUR16Test.frontespizio("1");
		// The names change while CF_SOSTITUTO stays, so the tax code no longer fits them.
		b.put(12, "VERDI");
		b.put(13, "GIUSEPPE");
		List<String> dgn = controlla(MCUR16Test.fornitura("CUR20", b, " ", MCUR16Test.CERTIFICAZIONE), false);
		assertTrue(MCUR16Test.segnala(dgn, "04", "5001", "XXB02"), String.join("\n", dgn));
	}

	@Test
	void dataDiNascitaNonNumericaNonInterrompeIlControllo() throws Throwable {
		String[] c = MCUR16Test.completa();
		// Replaces the value that follows the code DA002005 in the pair array.
		c[java.util.Arrays.asList(c).indexOf("DA002005") + 1] = "1/8/1985";
		List<String> dgn = controlla(MCUR16Test.fornitura("CUR20", MCUR16Test.frontespizio("1"), " ", c), false);
		// the certification is checked to the end and the supply is closed
		assertTrue(dgn.get(dgn.size() - 1).startsWith("9     1"), String.join("\n", dgn));
	}
}
