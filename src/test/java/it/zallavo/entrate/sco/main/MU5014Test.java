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

/**
 * Unico SP 2014 run from its main on a supply of one partnership declaration (front page, one
 * quadro RF field in a C record, one IVA field in a D record), built with the record B layout
 * that ships with the program (U5014_recb.res): numeric fields zero-filled, the tax period 2013.
 */
class MU5014Test {

	static final String CF = "12345678903     ";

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

	static List<Integer> righe(String res) throws Exception {
		List<Integer> l = new ArrayList<>();
		try (InputStream is = MU5014Test.class.getResourceAsStream("/it/zallavo/entrate/dic/resources/v4/" + res)) {
			for (String r : new String(is.readAllBytes(), StandardCharsets.ISO_8859_1).split("\\R"))
				if (!r.isBlank() && !r.startsWith("#"))
					l.add(Integer.parseInt(r.trim().split("\\*")[0]));
		}
		return l;
	}

	static String fornitura(Map<Integer, String> campiB) throws Exception {
		List<Integer> larghezze = righe("U5014_recb.res");
		List<Integer> formati = righe("U5014_controlli_recb.res");
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		for (int i = 4; i <= larghezze.size(); i++) {
			int w = larghezze.get(i - 1);
			b.append(pad(campiB.getOrDefault(i, formati.get(i - 1) >= 100 ? "0".repeat(w) : ""), w));
		}
		return rec(pad("A" + pad("", 14) + "U5014" + "01" + CF, 521) + "00000000") + rec(b.toString())
				+ rec(pad("C" + CF + "00000001", 89) + "RF001001" + String.format("%16s", "1000"))
				+ rec(pad("D" + CF + "00000001", 89) + "VX001001" + String.format("%16s", "100"))
				+ rec(pad("Z", 87) + "000000001" + "000000001" + "000000001" + "0".repeat(45));
	}

	List<String> controlla(Map<Integer, String> campiB) throws Throwable {
		Path in = dir.resolve("u5014.txt");
		Files.write(in, fornitura(campiB).getBytes(StandardCharsets.ISO_8859_1));
		MU5014.main(new String[] { in.toString(), dir.resolve("u5014").toString() });
		return Files.readAllLines(dir.resolve("u5014.dgn"), StandardCharsets.ISO_8859_1);
	}

	static Map<Integer, String> periodo2013() {
		Map<Integer, String> b = new TreeMap<>();
		b.put(62, "01012013");
		b.put(63, "31122013");
		return b;
	}

	static boolean campoNonPrevisto(List<String> dgn) {
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(19, 23).equals("1024"));
	}

	@Test
	void dichiarazioneControllataFinoAllaChiusura() throws Throwable {
		List<String> dgn = controlla(periodo2013());
		assertTrue(dgn.get(0).startsWith("0NU501401"), dgn.get(0));
		assertEquals("9     1", dgn.get(dgn.size() - 1).substring(0, 7));
		// the RF and IVA fields are known to their tables, and only one declaration type is ticked
		assertFalse(campoNonPrevisto(dgn), String.join("\n", dgn));
		assertFalse(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		Map<Integer, String> b = periodo2013();
		b.put(21, "0000001");
		b.put(23, "0000001");
		List<String> dgn = controlla(b);
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertTrue(Fornitura.segnala(dgn, "16", "1442", "XXB23"), String.join("\n", dgn));
	}
}
