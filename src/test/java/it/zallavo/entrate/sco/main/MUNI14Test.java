package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.applet.VisualOldNoUnico;

/**
 * Unico PF 2014 run from its main on a supply of one personal declaration (front page only), built
 * with the record B layout that ships with the program (UNI14_recb.res): numeric fields zero-filled,
 * the others blank-filled.
 */
class MUNI14Test {

	static final String CF = "RSSMRA80A01H501U";

	/**
	 * A fresh folder for each test.
	 */
	@TempDir
	Path dir;

	/**
	 * Reads the first number of each line of a layout, up to any "*"; blank lines and "#" lines
	 * are skipped.
	 */
	static List<Integer> righe(String res) throws Exception {
		List<Integer> l = new ArrayList<>();
		try (InputStream is = MUNI14Test.class.getResourceAsStream("/it/zallavo/entrate/dic/resources/v4/" + res)) {
			for (String r : new String(is.readAllBytes(), StandardCharsets.ISO_8859_1).split("\\R"))
				if (!r.isBlank() && !r.startsWith("#"))
					l.add(Integer.parseInt(r.trim().split("\\*")[0]));
		}
		return l;
	}

	static String fornitura(Map<Integer, String> campiB) throws Exception {
		List<Integer> larghezze = righe("UNI14_recb.res");
		// The format of each field: 100 or more means numeric, zero-filled on the left; any other
		// is blank-padded.
		List<Integer> formati = righe("UNI14_controlli_recb.res");
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		// Fields 1 to 3 ("B", the 16-character code, "00000001": 25 characters) are written above,
		// so the loop starts at 4; lists count from 0, hence i - 1.
		for (int i = 4; i <= larghezze.size(); i++) {
			int w = larghezze.get(i - 1);
			String v = campiB.getOrDefault(i, "");
			// Math.max keeps repeat from getting a negative count when a value is wider than its
			// field.
			b.append(formati.get(i - 1) >= 100 ? "0".repeat(Math.max(0, w - v.length())) + v : Fornitura.pad(v, w));
		}
		// "A" and 14 blanks put the model at 15; record A is padded to 521 before its last eight
		// zeros, and Z to 87 before its counts.
		return Fornitura.rec(Fornitura.pad("A" + Fornitura.pad("", 14) + "UNI14" + "01" + CF, 521) + "00000000")
				+ Fornitura.rec(b.toString())
				+ Fornitura.rec(Fornitura.pad("Z", 87) + "000000001" + "0".repeat(63));
	}

	List<String> controlla(Map<Integer, String> campiB) throws Throwable {
		Path in = dir.resolve("uni14.txt");
		Files.write(in, fornitura(campiB).getBytes(StandardCharsets.ISO_8859_1));
		MUNI14.main(new String[] { in.toString(), dir.resolve("uni14").toString(), dir.resolve("uni14.dcm").toString() });
		return Files.readAllLines(dir.resolve("uni14.dgn"), StandardCharsets.ISO_8859_1);
	}

	/**
	 * A complete front page: marital status (B36), one signed 8 per mille choice (B83), no 5 per
	 * mille choice (B155), the signature (B159), the taxpayer (B94-B99) and the municipality for
	 * the additional tax at 1 January and 31 December 2013 and 1 January 2014 (Rome, B117-B125).
	 */
	static Map<Integer, String> frontespizio() {
		Map<Integer, String> b = new TreeMap<>();
		b.put(36, "1");
		b.put(83, "1");
		b.put(155, "1");
		b.put(159, "1");
		b.put(94, "ROSSI");
		b.put(95, "MARIO");
		b.put(96, "M");
		b.put(97, "01011980");
		b.put(98, "ROMA");
		b.put(99, "RM");
		// Three (name, province, code) triples at B117, B120 and B123, one for each date.
		for (int i : new int[] { 117, 120, 123 }) {
			b.put(i, "ROMA");
			b.put(i + 1, "RM");
			b.put(i + 2, "H501");
		}
		return b;
	}

	@Test
	void dichiarazioneCompletaAccettata() throws Throwable {
		List<String> dgn = controlla(frontespizio());
		assertTrue(dgn.get(0).startsWith("0NUNI1401"), dgn.get(0));
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("uni14.dcm")) > 0);
	}

	@Test
	void comuneSenzaAliquotaAddizionaleSegnalato() throws Throwable {
		Map<Integer, String> b = frontespizio();
		// A municipality code that gets error 1012 on B119, the code of the first date.
		b.put(119, "Z999");
		List<String> dgn = controlla(b);
		assertTrue(Fornitura.segnala(dgn, "16", "1012", "XXB119"), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}

	/** The listing of the ControlliUnico14 window reads U14_descrizioni.res (front-page codes). */
	@Test
	void elencoDescriveCorrettivaEIntegrativa() throws Throwable {
		Map<Integer, String> b = frontespizio();
		// Two front-page boxes marked together, for a listing line that names the correttiva.
		b.put(21, "1");
		b.put(23, "1");
		controlla(b);
		// Writes uni14.wri next to the dgn, read back below.
		VisualOldNoUnico.main(new String[] { dir.resolve("uni14.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("uni14.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Barrata piu' di una casella tra correttiva"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
