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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Unico SP 2014 run from its main on a supply of one partnership declaration (front page, one
 * quadro RF field in a C record, one IVA field in a D record), built with the record B layout
 * that ships with the program (U5014_recb.res): numeric fields zero-filled, the tax period 2013.
 */
class MU5014Test {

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

	static String rec(String s) {
		// 1897 characters plus the A and CRLF make records of 1900 bytes.
		return pad(s, 1897) + "A\r\n";
	}

	/**
	 * One number per non-blank line not starting with #; only the part before the first * counts.
	 */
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
		StringBuilder c = new StringBuilder();
		// The quadro RF and RS fields of MU5016Test, each an 8-character code and a value
		// right-aligned in 16.
		for (int i = 0; i < MU5016Test.QUADRI.length; i += 2)
			c.append(MU5016Test.QUADRI[i]).append(String.format("%16s", MU5016Test.QUADRI[i + 1]));
		// Fields 1-3 (type, CF, module) are written here as 1 + 16 + 8 = 25 characters, so the
		// loop starts at field 4.
		StringBuilder b = new StringBuilder("B" + CF + "00000001");
		for (int i = 4; i <= larghezze.size(); i++) {
			// Field numbers are 1-based and the list 0-based; the formats file must list at least
			// as many fields as the widths file.
			int w = larghezze.get(i - 1);
			String v = campiB.getOrDefault(i, "");
			// A format of 100 or more zero-fills on the left, any other blank-fills on the right.
			// An overlong numeric value is kept whole and shifts what follows; an overlong other
			// value is cut.
			b.append(formati.get(i - 1) >= 100 ? "0".repeat(Math.max(0, w - v.length())) + v : pad(v, w));
		}
		// Record A: the supply code at 15, 01 at 20, the CF at 22, eight zeros at 521.
		return rec(pad("A" + pad("", 14) + "U5014" + "01" + CF, 521) + "00000000") + rec(b.toString())
				+ rec(pad("C" + CF + "00000001", 89) + c)
				+ rec(pad("D" + CF + "00000001", 89) + "VX001001" + String.format("%16s", "100"))
				+ rec(pad("Z", 87) + "000000001" + "000000001" + "000000001" + "0".repeat(45));
	}

	List<String> controlla(Map<Integer, String> campiB) throws Throwable {
		Path in = dir.resolve("u5014.txt");
		Files.write(in, fornitura(campiB).getBytes(StandardCharsets.ISO_8859_1));
		MU5014.main(new String[] { in.toString(), dir.resolve("u5014").toString(), dir.resolve("u5014.dcm").toString() });
		return Files.readAllLines(dir.resolve("u5014.dgn"), StandardCharsets.ISO_8859_1);
	}

	/**
	 * The complete SP front page of MU5016Test, tax period 2013, with the representative at B181-B188;
	 * the IVA box B11 and the IVA module count stay empty (the 2014 IVA field VX001001 is in no quadro the IVA box lists).
	 */
	static Map<Integer, String> frontespizio() {
		Map<Integer, String> b = MU5016Test.frontespizio();
		b.put(62, "01012013");
		b.put(63, "31122013");
		b.remove(11);
		b.remove(157);
		// the legal representative at the 2014 positions (U14_Rappresentante: B181-B188)
		for (int i = 70; i <= 77; i++)
			b.put(i + 111, b.remove(i));
		return b;
	}

	@Test
	void dichiarazioneCompletaAccettata() throws Throwable {
		List<String> dgn = controlla(frontespizio());
		assertTrue(dgn.get(0).startsWith("0NU501401"), dgn.get(0));
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("u5014.dcm")) > 0);
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		Map<Integer, String> b = frontespizio();
		b.put(21, "1");
		b.put(23, "1");
		List<String> dgn = controlla(b);
		// B21 and B23 set together: 1440 on the front page record and 1442 on field 23.
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertTrue(Fornitura.segnala(dgn, "16", "1442", "XXB23"), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}
}
