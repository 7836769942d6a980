package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;

/**
 * M77S14 (770 semplificato 2014 on Modello77S14, the 2015 770 base with the 2014 year) on a made
 * supply in the 77S14 layouts shipped with the program: record A, the front page in record B (quadro SX
 * filled in, signature), one record D with quadro SX, record Z.
 */
class M77S14Test {

	static final String CF = "RSSMRA80A01H501U";

	/**
	 * A folder for each instance, so the ko run here and the one in prospettoDeiDiagnostici do not
	 * meet.
	 */
	@TempDir
	Path dir;

	/** Record B: the taxpayer, then the given field numbers and values, placed by 77S14_recb.res. */
	static String recordB(Object... numVal) throws Exception {
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(M77S14Test.class
				.getResourceAsStream("/it/zallavo/entrate/dic/resources/v4/77S14_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// Unlike FRONTESPIZIO, field 54 is not set here; the caller's fields follow.
		Object[] fr = { 13, "ROSSI", 14, "MARIO", 23, "M", 24, "01011980", 25, "ROMA", 26, "RM", 27, "ROMA", 28, "RM",
				29, "00100", 30, "H501", 31, "VIA ROMA 1" };
		List<Object> posVal = new ArrayList<>(List.of(1, CF, 17, "00000001"));
		// Front page first, then the caller's pairs; each array must hold an even number of items.
		for (Object[] nv : new Object[][] { fr, numVal }) {
			for (int i = 0; i < nv.length; i += 2) {
				// Field n goes at the sum of the first n-1 widths of the res.
				posVal.add(len.subList(0, (Integer) nv[i] - 1).stream().mapToInt(Integer::intValue).sum());
				posVal.add(nv[i + 1]);
			}
		}
		return rec('B', posVal.toArray());
	}

	private String run(String nome, String tipoDichiarazione, String... sx) throws Throwable {
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < sx.length; i += 2) {
			// Each pair is an 8-character code and a value right-aligned in 16; values longer than
			// 16 are not cut.
			d.append(sx[i]).append(String.format("%16s", sx[i + 1]));
		}
		String s = rec('A', 15, "77S14", 20, "01", 22, CF, 521, "00000000")
				+ recordB(75, tipoDichiarazione, 81, "1", 94, "1", 110, "2")
				+ rec('D', 1, CF, 17, "00000001", 89, d.toString()) + rec('Z', 15, "000000001", 24, "000000001");
		Path in = dir.resolve(nome + ".txt");
		Files.write(in, s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		M77S14.main(new String[] { in.toString(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0N77S1401"), dgn);
		return dgn;
	}

	@Test
	void dichiarazioneCorrettaNelDcm() throws Throwable {
		String dgn = run("ok", "1", "SX038001", "100");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void creditoRecuperatoSenzaCertificazioniEQuadroNonAmmesso() throws Throwable {
		// recovered family credit without its certifications: 6479, level 14
		String dgn = run("ko", "1", "SX038001", "100", "SX038002", "100");
		assertTrue(dgn.contains("\n1" + CF + "146479SX03800200000001"), dgn);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
		// declaration type 2 does not admit quadro SX: 6296 on B81
		dgn = run("ko2", "2", "SX038001", "100");
		assertTrue(dgn.contains("\n1" + CF + "166296XXB81"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		run("ko", "2", "SX038001", "100");
		// the listing of the window reads 77S14_descrizioni.res (v4)
		VisualOldNoUnico.main(new String[] { dir.resolve("ko.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("ko.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Casella del quadro barrata non ammessa con tipo di dichiarazione 2"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
