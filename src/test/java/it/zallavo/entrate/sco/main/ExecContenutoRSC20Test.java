package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SC 2020 content print lists record B in the RSC20_recb.res layout and the fields of the C
 * records. Its main ends with System.exit, so it runs in a JVM of its own, headless: the text and
 * the PDF are written before the desktop call.
 */
class ExecContenutoRSC20Test {

	@TempDir
	Path dir;

	int stampa(Path in) throws Exception {
		return stampa(ExecContenutoRSC20.class, in);
	}

	/**
	 * Runs main in a separate JVM because it ends with System.exit, and headless so that no window
	 * opens; output goes to out.log, the exit code is returned, and more than 60 seconds fails.
	 */
	int stampa(Class<?> main, Path in) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				main.getName(), "-", in.toString()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	@Test
	void stampaRecordBECampiDelRecordC() throws Exception {
		Path in = dir.resolve("rsc20.txt");
		try (InputStream is = getClass().getResourceAsStream("rsc20_ok.txt")) {
			// the first declaration only: with several the print asks for the tax code in a window
			String s = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1);
			// Drops every B or C line of the second declarant (09876543217 and a space); any CR
			// before the LF is consumed by [^\n]*.
			Files.write(in, s.replaceAll("[BC]09876543217 [^\\n]*\\n", "").getBytes(StandardCharsets.ISO_8859_1));
		}
		stampa(in);
		// The outputs are named after the whole input name: rsc20.txt gives rsc20.txt.txt and
		// rsc20.txt.txt.pdf.
		assertTrue(Files.size(dir.resolve("rsc20.txt.txt.pdf")) > 0);
		String txt = new String(Files.readAllBytes(dir.resolve("rsc20.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 002: \n-> Valore = <12345678903     >"), txt);
		assertTrue(txt.contains("  RS   107    001   00000001   ---------> <1>"), txt);

		// a file that is not made of 1900-character records is refused
		Path rotto = dir.resolve("rotto.txt");
		// The first 5000 bytes: not a multiple of 1900 (2 × 1900 = 3800, 3 × 1900 = 5700), so the
		// print must exit with 1 and write nothing.
		Files.write(rotto, java.util.Arrays.copyOf(Files.readAllBytes(in), 5000));
		assertEquals(1, stampa(rotto));
		assertFalse(Files.exists(dir.resolve("rotto.txt.txt")));
	}

	@Test
	void stampaCampiDeiRecordDIVA21() throws Exception {
		// IVA 2021 carries its quadri in D records (the MIVA21Test supply): they are listed as C fields are
		Path in = dir.resolve("iva21.txt");
		Files.write(in, new MIVA21Test().fornitura("220", "00743110157").getBytes(StandardCharsets.ISO_8859_1));
		assertEquals(0, stampa(it.zallavo.entrate.sfe.main.ExecContenutoIVA21.class, in));
		String txt = new String(Files.readAllBytes(dir.resolve("iva21.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 015: Partita IVA\n-> Valore = <00743110157>"), txt);
		assertTrue(txt.contains("  VE   023    002   00000001   ---------> <220>"), txt);
		assertTrue(txt.contains("  VX   001    001   00000001   ---------> <220>"), txt);
	}
}
