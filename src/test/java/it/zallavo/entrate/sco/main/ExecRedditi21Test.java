/*
 * Runs ExecRSC21 and ExecRNC21 in this JVM on error supplies fetched by MRSC21Test.copia, with
 * user.home pointed at the temporary folder and restored, and reads esito.wri. The content and PDF
 * launchers run in a child JVM through lancia on una.txt, a cut-down supply, and must exit 0. The
 * content launcher writes una.txt.txt and the print launcher una.txt.pdf beside it. Each call to
 * unaDichiarazione rewrites una.txt.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * The Redditi SC and ENC 2021 launchers: the check with its listing (.wri), and the content and
 * PDF prints, which end with System.exit and so run in a JVM of their own, headless, on a supply
 * of one declaration (the first of the two-declaration test supply).
 */
class ExecRedditi21Test {

	@TempDir
	Path dir;

	@Test
	void controllaEScriveIlListato() throws Exception {
		Path in = MRSC21Test.copia(dir, "rsc21_err.txt");
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		try {
			ExecRSC21.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi SC21"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: 01234567897"), wri);
	}

	/** A, the first declaration (B and its records), Z. */
	private Path unaDichiarazione(String resource, int recordDichiarazione) throws Exception {
		byte[] b = Files.readAllBytes(MRSC21Test.copia(dir, resource));
		Path in = dir.resolve("una.txt");
		// Keeps record A, the recordDichiarazione records after it, and one more slot that the
		// supply's last record (Z) then overwrites. With 2 this is 4 × 1900 = 7600 bytes: A, B,
		// the next record, Z. The supply must be at least that long.
		byte[] una = Arrays.copyOf(b, (recordDichiarazione + 2) * 1900);
		System.arraycopy(b, b.length - 1900, una, una.length - 1900, 1900);
		Files.write(in, una);
		return in;
	}

	private int lancia(Class<?> main, Path in) throws Exception {
		// A child JVM with this JVM's java executable and class path, headless, given "-" and the
		// input path. Output and errors go to out.log, and a run over 60 seconds fails the test
		// before exitValue is read.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), main.getName(), "-",
				in.toString()).redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	@Test
	void stampaContenutoEPdf() throws Exception {
		Path in = unaDichiarazione("rsc21_ok.txt", 2);
		assertEquals(0, lancia(ExecContenutoRSC21.class, in));
		String txt = new String(Files.readAllBytes(dir.resolve("una.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 181: \n-> Valore = <RSSMRA80A01H501U>"), txt);
		assertTrue(txt.contains("# Campo 187: \n-> Valore = <01011980>"), txt);
		assertEquals(0, lancia(ExecStampaRSC21.class, in));
		assertTrue(Files.size(dir.resolve("una.txt.pdf")) > 0);
	}

	@Test
	void enteNonCommerciale() throws Exception {
		Path in = MRSC21Test.copia(dir, "rnc21_err.txt");
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		try {
			ExecRNC21.main(new String[] { in.toString(), dir.resolve("esito.txt").toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi EnC"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: 01234567897"), wri);

		in = unaDichiarazione("rnc21_ok.txt", 1);
		assertEquals(0, lancia(ExecContenutoRNC21.class, in));
		String txt = new String(Files.readAllBytes(dir.resolve("una.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 027: \n-> Valore = <ASSOCIAZIONE ALFA"), txt);
		assertEquals(0, lancia(ExecStampaRNC21.class, in));
		assertTrue(Files.size(dir.resolve("una.txt.pdf")) > 0);
	}
}
