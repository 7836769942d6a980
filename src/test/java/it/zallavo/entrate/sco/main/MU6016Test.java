package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * Unico SC 2016 run from its main on a supply of one company declaration (front page, quadro RF
 * and RS fields, one IVA field in a D record), built with the record B layout that ships with the
 * program (U6016_recb.res): numeric fields zero-filled on the left, the others blank-filled.
 */
public class MU6016Test {

	/**
	 * 11 digits padded with blanks to 16, the width of the CF field.
	 */
	static final String CF = "12345678903     ";

	@TempDir
	Path dir;

	/**
	 * Blank-fills on the right and cuts anything past n.
	 */
	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n)
			b.append(' ');
		return b.substring(0, n);
	}

	/**
	 * 1897 characters plus the A and CRLF make records of 1900 bytes.
	 */
	static String rec(String s) {
		return pad(s, 1897) + "A\r\n";
	}

	static List<Integer> righe(String res) throws Exception {
		List<Integer> l = new ArrayList<>();
		try (InputStream is = MU6016Test.class.getResourceAsStream("/it/zallavo/entrate/dic/resources/v4/" + res)) {
			// Splits on any whitespace, so several numbers on one line each count; only the part
			// before the first * is kept.
			for (String r : new String(is.readAllBytes(), StandardCharsets.ISO_8859_1).split("\\s+"))
				if (!r.isEmpty() && !r.startsWith("#"))
					l.add(Integer.parseInt(r.split("\\*")[0]));
		}
		return l;
	}

	public static String fornitura(Map<Integer, String> campiB) throws Exception {
		// The U6016 supply with the default quadro RF and RS fields.
		return fornitura("U6016", campiB, "RF001001", "1000", "RS107001", "1");
	}

	/**
	 * The supply: record A, B (fields as given, the others empty or zero), one C with the fields
	 * given, one D and Z.
	 */
	public static String fornitura(String codice, Map<Integer, String> campiB, String... campiC) throws Exception {
		List<Integer> larghezze = righe(codice + "_recb.res");
		List<Integer> formati = righe(codice + "_controlli_recb.res");
		// Fields 1-3 (type, CF, module) are written here as 1 + 16 + 8 = 25 characters, so the
		// loop starts at field 4.
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		for (int i = 4; i <= larghezze.size(); i++) {
			int w = larghezze.get(i - 1);
			String v = campiB.getOrDefault(i, "");
			// A format of 100 or more zero-fills on the left, any other blank-fills on the right.
			// A null value in the map would fail on length().
			b.append(formati.get(i - 1) >= 100 ? "0".repeat(Math.max(0, w - v.length())) + v : pad(v, w));
		}
		// C fields start at offset 89, each an 8-character code and a value right-aligned in 16.
		StringBuilder c = new StringBuilder(pad("C" + CF + "00000001", 89));
		for (int i = 0; i < campiC.length; i += 2)
			c.append(campiC[i]).append(String.format("%16s", campiC[i + 1]));
		// Record A takes the code at 15, 01 at 20 and the CF at 22. The D record carries one IVA
		// field, and Z closes the supply.
		return rec(pad("A" + pad("", 14) + codice + "01" + CF, 521) + "00000000") + rec(b.toString()) + rec(c.toString())
				+ rec(pad("D" + CF + "00000001", 89) + "VA001001" + String.format("%16s", "12345678903"))
				+ rec(pad("Z", 87) + "000000001" + "000000001" + "000000001" + "0".repeat(45));
	}

	/**
	 * The dgn is read as lines, so the last one is the closing 9 line.
	 */
	List<String> controlla(Map<Integer, String> campiB) throws Throwable {
		Path in = dir.resolve("u6016.txt");
		Files.write(in, fornitura(campiB).getBytes(StandardCharsets.ISO_8859_1));
		MU6016.main(new String[] { in.toString(), dir.resolve("u6016").toString(), dir.resolve("u6016.dcm").toString() });
		return Files.readAllLines(dir.resolve("u6016.dgn"), StandardCharsets.ISO_8859_1);
	}

	public static Map<Integer, String> periodo2015() {
		// A new mutable map on each call, so callers may change it; TreeMap keeps the fields in
		// number order.
		Map<Integer, String> b = new TreeMap<>();
		b.put(62, "01012015");
		b.put(63, "31122015");
		return b;
	}

	/**
	 * A complete company front page: the tax period, the quadri boxes (B9 UNICO, B11 IVA, B113 RF,
	 * B125 RS), statistical codes, canone RAI box, VAT number and IVA modules, the signature and
	 * the legal representative.
	 */
	public static Map<Integer, String> frontespizio() {
		Map<Integer, String> b = periodo2015();
		b.put(9, "1");
		b.put(11, "1");
		b.put(27, "ALFA SRL");
		b.put(28, "12345678903");
		b.put(64, "1");
		b.put(65, "1");
		b.put(66, "1");
		b.put(69, "3");
		b.put(70, "RSSMRA80A01H501U");
		b.put(71, "1");
		b.put(72, "ROSSI");
		b.put(73, "MARIO");
		b.put(74, "M");
		b.put(75, "01011980");
		b.put(76, "ROMA");
		b.put(77, "RM");
		b.put(113, "1");
		b.put(125, "1");
		b.put(157, "1");
		b.put(159, "1");
		return b;
	}

	@Test
	void dichiarazioneCompletaAccettata() throws Throwable {
		List<String> dgn = controlla(frontespizio());
		assertTrue(dgn.get(0).startsWith("0NU601601"), dgn.get(0));
		// Only the first 13 characters of the closing line are compared; what follows is not
		// checked.
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("u6016.dcm")) > 0);
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		Map<Integer, String> b = frontespizio();
		b.put(21, "1");
		b.put(23, "1");
		List<String> dgn = controlla(b);
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		// Field 23 gets its own 1442 besides the 1440 on the front page.
		assertTrue(Fornitura.segnala(dgn, "16", "1442", "XXB23"));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}

	/**
	 * With a VAT number in B28 (read as a number) the RS104 row is mandatory: without it 1016, with
	 * it (listed in U6016_controlli.res) the declaration is accepted.
	 */
	@Test
	void partitaIVAChiedeIlRigoRS104() throws Throwable {
		Map<Integer, String> b = frontespizio();
		// A VAT number other than the front page's own, read as a number, makes RS104 mandatory.
		b.put(28, "01234560017");
		Path in = dir.resolve("u6016.txt");
		Files.write(in, fornitura("U6016", b, "RF001001", "1000", "RS107001", "1").getBytes(StandardCharsets.ISO_8859_1));
		// Two arguments only: no dcm is asked for, and both runs write the same dgn.
		MU6016.main(new String[] { in.toString(), dir.resolve("u6016").toString() });
		List<String> dgn = Files.readAllLines(dir.resolve("u6016.dgn"), StandardCharsets.ISO_8859_1);
		// Without the row: 1016 on RS104001, module 00000001.
		assertTrue(Fornitura.segnala(dgn, "16", "1016", "RS10400100000001"), String.join("\n", dgn));

		// The same input file is rewritten, now with RS104001 among the C fields.
		Files.write(in, fornitura("U6016", b, "RF001001", "1000", "RS104001", "1", "RS107001", "1").getBytes(StandardCharsets.ISO_8859_1));
		MU6016.main(new String[] { in.toString(), dir.resolve("u6016").toString() });
		dgn = Files.readAllLines(dir.resolve("u6016.dgn"), StandardCharsets.ISO_8859_1);
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
	}
}
