package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The IVP 2018 content print of a flat supply (record B in the IVP18_recb.res layout, one C record
 * of quadro VP). Its main ends by opening the PDF and calling System.exit, so it runs in a JVM of
 * its own, headless.
 */
class ExecContenutoIVP18Test {

	/**
	 * The 11-character CF is padded to 16 wherever a record needs it.
	 */
	static final String CF = "01234560017";

	@TempDir
	Path dir;

	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n)
			b.append(' ');
		return b.substring(0, n);
	}

	static String rec(String s) {
		return pad(s, 1897) + "A\r\n";
	}

	private int stampa(String fornitura) throws Exception {
		Path in = dir.resolve("ivp18.txt");
		Files.write(in, fornitura.getBytes(StandardCharsets.ISO_8859_1));
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				ExecContenutoIVP18.class.getName(), "-", in.toString()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// exitValue is read only after waitFor confirmed the process ended; otherwise it would
		// throw.
		return p.exitValue();
	}

	@Test
	void stampaRecordBEQuadroVP() throws Exception {
		// record B: tipo, codice fiscale (16), progressivo (8), anno d'imposta (16), partita IVA (16)
		String b = "B" + pad(CF, 16) + "00000001" + pad("2018", 16) + pad(CF, 16);
		// The C record is an 89-character header, then key VP004001 and its value left-padded into
		// 16 characters.
		String c = pad("C" + pad(CF, 16) + "00000001", 89) + "VP004001" + pad("220,00", 16);
		// Exit code 0 means the supply was accepted and both the text and the PDF were written.
		assertEquals(0, stampa(rec("A" + pad("", 14) + "IVP18") + rec(b) + rec(c) + rec("Z")));
		String txt = new String(Files.readAllBytes(dir.resolve("ivp18.txt.txt")), StandardCharsets.ISO_8859_1);
		assertTrue(txt.contains("# Campo 004: Anno d'imposta\n-> Valore = <2018"), txt);
		assertTrue(txt.contains("  VP   004    001   00000001   ---------> <220,00>"), txt);
		assertTrue(Files.size(dir.resolve("ivp18.txt.txt.pdf")) > 0);
	}

	@Test
	void fileNonFattoDiRecordDi1900CaratteriRifiutato() throws Exception {
		// A single 19-character line is not made of 1900-character records, so the program exits
		// with 1.
		assertEquals(1, stampa("B" + CF + "\r\n"));
	}
}
