package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The CUR/2020 content print on a supply of one sender (record B in the CUR20_recb.res layout)
 * and one certification. Its main ends by opening the PDF and calling System.exit, so it runs in
 * a JVM of its own, headless: the text and the PDF are written before the desktop call.
 */
class ExecContenutoCUR20Test {

	static final String CF = "RSSMRA80A01H501U";
	static final String CF_PERCIPIENTE = "BNCLRA85M41F205C";

	@TempDir
	Path dir;

	/**
	 * Right-pads with spaces and then cuts to n, so a longer value is truncated. For example,
	 * pad("ROSSI", 15) gives ROSSI plus 10 spaces.
	 */
	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n)
			b.append(' ');
		return b.substring(0, n);
	}

	static String rec(String s) {
		// 1897 characters plus the 'A' and CRLF make each record exactly 1900 characters.
		return pad(s, 1897) + "A\r\n";
	}

	static String fornitura(String... campiD) {
		// Record B is the type, the CF and an 8-digit progressive, then fields 4 to 108 at 15
		// characters each; only 12 (surname) and 13 (name) are filled.
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		for (int i = 4; i <= 108; i++)
			b.append(pad(i == 12 ? "ROSSI" : i == 13 ? "MARIO" : "", 15));
		// The D record header takes 89 characters. It is followed by pairs of an 8-character key
		// and a value padded to 16, so campiD must have an even length.
		StringBuilder d = new StringBuilder(pad("D" + CF + "00000001" + CF_PERCIPIENTE + "00001", 89));
		for (int i = 0; i < campiD.length; i += 2)
			d.append(campiD[i]).append(pad(campiD[i + 1], 16));
		return rec("A" + pad("", 14) + "CUR2001" + CF) + rec(b.toString()) + rec(d.toString()) + rec("Z");
	}

	String stampa(String fornitura) throws Exception {
		Path in = dir.resolve("cur20.txt");
		Files.write(in, fornitura.getBytes(StandardCharsets.ISO_8859_1));
		// main calls System.exit, so it runs in a child JVM on the same classpath. Output and
		// errors go to out.log.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				ExecContenutoCUR20.class.getName(), "", in.toString()).redirectErrorStream(true)
				.redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// The outputs are named after the input with .txt and then .pdf appended, giving
		// cur20.txt.txt and cur20.txt.txt.pdf.
		assertTrue(Files.size(dir.resolve("cur20.txt.txt.pdf")) > 0);
		return new String(Files.readAllBytes(dir.resolve("cur20.txt.txt")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void stampaRecordBECertificazione() throws Exception {
		String txt = stampa(fornitura("DA002001", CF_PERCIPIENTE, "DA002002", "BIANCHI"));
		assertTrue(txt.contains("# Campo 002: Codice fiscale del sostituto\n-> Valore = <" + CF + ">"), txt);
		assertTrue(txt.contains("# Campo 012: Cognome\n-> Valore = <ROSSI"), txt);
		assertTrue(txt.contains("** Percipiente  " + CF_PERCIPIENTE + "  progressivo   1"), txt);
		assertTrue(txt.contains("  DA   002    002   00000001   ---------> <BIANCHI>"), txt);
	}

	@Test
	void valoreCheProsegueSiAccodaAlCampo() throws Exception {
		// a value starting with '+' continues the field already read, in the same D record
		String txt = stampa(fornitura("DA002002", "BIANCHI", "DA002002", "+ROSSI"));
		assertTrue(txt.contains("---------> <BIANCHIROSSI>"), txt);
		assertFalse(txt.contains("<+ROSSI>"), txt);
	}
}
