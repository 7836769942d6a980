package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The IRAP 2019 content print on a flat supply: record B split in the v5 IRA19_recb.res layout
 * of ModelloIRA19, with the v5 descriptions, and the C record fields. Its main ends with
 * System.exit, so it runs in a JVM of its own, headless.
 */
class ExecContenutoIRA19Test {

	/**
	 * 11 digits and 5 spaces make 16 characters, so the CF fills its field without padding.
	 */
	static final String CF = "01234567897     ";

	@TempDir
	Path dir;

	static String rec(String s) {
		StringBuilder b = new StringBuilder(s);
		// Unlike pad in the other tests this never truncates, so a longer string gives a record
		// over 1900 characters.
		while (b.length() < 1897)
			b.append(' ');
		return b + "A\r\n";
	}

	/** Record B: B, CF (B2), 6 fields of 16, the region code (B9, 2) and the region (B10, 16). */
	static String fornitura() {
		String b = "B" + CF + " ".repeat(6 * 16) + "08" + "LAZIO           ";
		// The C record header is left-aligned to 89 characters, then comes key IQ001001 with its
		// value right-aligned in 16 characters.
		String c = String.format("%-89s", "C" + CF + "00000001") + "IQ001001" + String.format("%16s", "50000");
		return rec("A" + " ".repeat(14) + "IRA1901") + rec(b) + rec(c) + rec("Z");
	}

	int stampa(Path in) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				ExecContenutoIRA19.class.getName(), "-", in.toString()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	@Test
	void stampaRecordBNelTracciatoV5ECampiDelRecordC() throws Exception {
		Path in = dir.resolve("ira19.txt");
		Files.write(in, fornitura().getBytes(StandardCharsets.ISO_8859_1));
		stampa(in);
		assertTrue(Files.size(dir.resolve("ira19.txt.txt.pdf")) > 0);
		String txt = new String(Files.readAllBytes(dir.resolve("ira19.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 002: Codice fiscale del contribuente\n-> Valore = <" + CF + ">"), txt);
		// The region is printed with its trailing spaces, exactly as the 16-character field holds
		// it.
		assertTrue(txt.contains("# Campo 010: Regione\n-> Valore = <LAZIO           >"), txt);
		assertTrue(txt.contains("# Campo 109: Codice fiscale del rappresentante\n"), txt);
		assertTrue(txt.contains("  IQ   001    001   00000001   ---------> <50000>"), txt);

		// a file that is not made of 1900-character records is refused
		Path rotto = dir.resolve("rotto.txt");
		// Four records are 7600 bytes. Cutting to 5000 leaves two full records and 1200 stray
		// bytes, so the length is not a multiple of 1900.
		Files.write(rotto, Arrays.copyOf(Files.readAllBytes(in), 5000));
		assertEquals(1, stampa(rotto));
		// The refusal happens before any output, so no .txt is left behind.
		assertFalse(Files.exists(dir.resolve("rotto.txt.txt")));
	}
}
