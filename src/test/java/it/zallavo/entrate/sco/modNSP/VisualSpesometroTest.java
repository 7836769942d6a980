/*
 * Runs MNSP00 on a supply with one communication whose operation has no amount, then feeds the
 * diagnostics file to VisualSpesometro and checks the .wri report. The second test first splices
 * an extra record with a blank first character after the 106-byte header of the .dgn. Records are
 * built as blank 1898-character lines with values placed at given offsets. Record B takes its
 * offsets from the field widths in the NSP13 layout resource.
 */
package it.zallavo.entrate.sco.modNSP;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.main.MNSP00;

/** The report of the diagnostics MNSP00 writes for a communication with an operation but no amount. */
class VisualSpesometroTest {

	private static final String CF = "RSSMRA80A01H501U";

	@TempDir
	Path dir;

	/**
	 * posVal alternates a 0-based offset and a string. Later pairs overwrite earlier ones where
	 * they overlap, and a value running past 1898 characters throws.
	 */
	private static String rec(char tipo, Object... posVal) {
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		for (int i = 0; i < posVal.length; i += 2) {
			String v = (String) posVal[i + 1];
			v.getChars(0, v.length(), r, (Integer) posVal[i]);
		}
		return new String(r) + "\r\n";
	}

	/** Record B with the given fields (number, value, ...), placed by the shipped NSP13 layout. */
	private static String recordB(Object... numVal) throws Exception {
		// start[k] becomes the 0-based offset of field k. Field 1 is at 0 and each non-comment
		// line adds that field's width, so widths 1 and 16 give start[2] = 1 and start[3] = 17.
		// The array holds at most 58 width lines.
		int[] start = new int[60];
		try (BufferedReader r = new BufferedReader(new InputStreamReader(VisualSpesometroTest.class
				.getResourceAsStream("/it/zallavo/entrate/sco/resources/NSP13_recb.res")))) {
			int n = 1;
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) start[n + 1] = start[n++] + Integer.parseInt(l.trim());
			}
		}
		// The copy pads with nulls to make room for the caller's pairs after the two fixed ones:
		// the code at offset 1 and "00000001" at 17.
		Object[] posVal = Arrays.copyOf(new Object[] { 1, CF, 17, "00000001" }, numVal.length + 4);
		for (int i = 0; i < numVal.length; i += 2) {
			posVal[i + 4] = start[(Integer) numVal[i]];
			posVal[i + 5] = numVal[i + 1];
		}
		return rec('B', posVal);
	}

	/** Checks with MNSP00 a communication with an operation but no amount; returns the base of the files written. */
	private String controllaComunicazioneScartata() throws Throwable {
		// The C record carries two entries from offset 89, each an eight-character code followed
		// by a 16-character value. The code is left-aligned and the "1" right-aligned.
		String supply = rec('A', 15, "NSP00", 20, "01", 22, CF, 521, "00000000")
				+ recordB(8, "1", 27, "00743110157", 28, "383210", 29, "ROSSI", 30, "MARIO", 31, "M", 32, "01011980",
						33, "ROMA", 34, "RM", 39, "2013")
				+ rec('C', 1, CF, 17, "00000001", 89, String.format("FA001002%-16sFA001004%16s", CF, "1"))
				+ rec('Z', 15, "000000001", 24, "000000001");
		Path in = dir.resolve("in.txt");
		Files.write(in, supply.getBytes(StandardCharsets.ISO_8859_1));
		// MNSP00 gets a base name, and the files read below are that base plus ".dgn" and ".wri".
		String base = dir.resolve("NSP").toString();
		MNSP00.main(new String[] { in.toString(), base });
		return base;
	}

	@Test
	void prospettoDiUnaComunicazioneScartata() throws Throwable {
		String base = controllaComunicazioneScartata();

		VisualSpesometro.main(new String[] { base + ".dgn" });

		String wri = new String(Files.readAllBytes(dir.resolve("NSP.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Modello di Comunicazione Polivalente - Procedura di Controllo"), wri);
		assertTrue(wri.contains("Codice FA 001 007  - Operazione indicata nel campo 4 senza importi"), wri);
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}

	@Test
	void unRecordDiTipoDiversoDa019VieneSaltato() throws Throwable {
		String base = controllaComunicazioneScartata();
		// after the header, a record whose first character is a blank
		byte[] dgn = Files.readAllBytes(Path.of(base + ".dgn"));
		// The first 106 bytes of the .dgn are taken as the header, and a copy of them with a blank
		// first byte becomes the extra record.
		byte[] extra = Arrays.copyOfRange(dgn, 0, 106);
		extra[0] = ' ';
		// The resulting layout is header, altered copy, then the rest of the original from byte
		// 106, so the file grows by 106 bytes.
		byte[] out = new byte[dgn.length + 106];
		System.arraycopy(dgn, 0, out, 0, 106);
		System.arraycopy(extra, 0, out, 106, 106);
		System.arraycopy(dgn, 106, out, 212, dgn.length - 106);
		Files.write(Path.of(base + ".dgn"), out);

		// The timeout fails the test if the viewer keeps looping on the extra record instead of
		// moving past it.
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> VisualSpesometro.main(new String[] { base + ".dgn" }));

		String wri = new String(Files.readAllBytes(dir.resolve("NSP.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice FA 001 007  - Operazione indicata nel campo 4 senza importi"), wri);
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}
}
