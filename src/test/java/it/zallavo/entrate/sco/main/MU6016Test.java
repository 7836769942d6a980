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
 * Unico SC 2016 run from its main on a supply of one company declaration (front page, one quadro
 * RF field, one IVA field in a D record), built with the record B layout that ships with the
 * program (U6016_recb.res): numeric fields zero-filled, the tax period 2015.
 */
public class MU6016Test {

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
		try (InputStream is = MU6016Test.class.getResourceAsStream("/it/zallavo/entrate/dic/resources/v4/" + res)) {
			for (String r : new String(is.readAllBytes(), StandardCharsets.ISO_8859_1).split("\\s+"))
				if (!r.isEmpty() && !r.startsWith("#"))
					l.add(Integer.parseInt(r.split("\\*")[0]));
		}
		return l;
	}

	public static String fornitura(Map<Integer, String> campiB) throws Exception {
		return fornitura("U6016", campiB, "RF001001", "1000");
	}

	/**
	 * The supply: record A, B (fields as given, the others empty or zero), one C with the fields
	 * given, one D and Z.
	 */
	public static String fornitura(String codice, Map<Integer, String> campiB, String... campiC) throws Exception {
		List<Integer> larghezze = righe(codice + "_recb.res");
		List<Integer> formati = righe(codice + "_controlli_recb.res");
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		for (int i = 4; i <= larghezze.size(); i++) {
			int w = larghezze.get(i - 1);
			b.append(pad(campiB.getOrDefault(i, formati.get(i - 1) >= 100 ? "0".repeat(w) : ""), w));
		}
		StringBuilder c = new StringBuilder(pad("C" + CF + "00000001", 89));
		for (int i = 0; i < campiC.length; i += 2)
			c.append(campiC[i]).append(String.format("%16s", campiC[i + 1]));
		return rec(pad("A" + pad("", 14) + codice + "01" + CF, 521) + "00000000") + rec(b.toString()) + rec(c.toString())
				+ rec(pad("D" + CF + "00000001", 89) + "VA001001" + String.format("%16s", "12345678903"))
				+ rec(pad("Z", 87) + "000000001" + "000000001" + "000000001" + "0".repeat(45));
	}

	List<String> controlla(Map<Integer, String> campiB) throws Throwable {
		Path in = dir.resolve("u6016.txt");
		Files.write(in, fornitura(campiB).getBytes(StandardCharsets.ISO_8859_1));
		MU6016.main(new String[] { in.toString(), dir.resolve("u6016").toString() });
		return Files.readAllLines(dir.resolve("u6016.dgn"), StandardCharsets.ISO_8859_1);
	}

	public static Map<Integer, String> periodo2015() {
		Map<Integer, String> b = new TreeMap<>();
		b.put(62, "01012015");
		b.put(63, "31122015");
		return b;
	}

	@Test
	void unaSolaTipologiaDiDichiarazione() throws Throwable {
		List<String> dgn = controlla(periodo2015());
		assertTrue(dgn.get(0).startsWith("0NU601601"), dgn.get(0));
		assertEquals("9     1", dgn.get(dgn.size() - 1).substring(0, 7));
		assertFalse(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertFalse(dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(19, 23).equals("1024")));
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		Map<Integer, String> b = periodo2015();
		b.put(21, "0000001");
		b.put(23, "0000001");
		List<String> dgn = controlla(b);
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertTrue(Fornitura.segnala(dgn, "16", "1442", "XXB23"));
	}
}
