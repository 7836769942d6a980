package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Unico SP 2016 (the 2016 driver with the SP 2014 liquidator) run from its main on a supply of one
 * partnership declaration for the tax period 2015 (layouts U5016_*.res shipped with the program).
 */
class MU5016Test {

	@TempDir
	Path dir;

	/**
	 * The complete front page of MU6016Test with the registered office and tax domicile the SP
	 * checks ask for (B44-B48, B50-B54 in Rome).
	 */
	static Map<Integer, String> frontespizio() {
		Map<Integer, String> b = MU6016Test.frontespizio();
		// 44 and 50 open the two address blocks: the city there, the province at +1, the postcode
		// at +4.
		for (int i : new int[] { 44, 50 }) {
			b.put(i, "ROMA");
			b.put(i + 1, "RM");
			b.put(i + 4, "00100");
		}
		b.put(46, "VIA ROMA 1");
		b.put(47, "H501");
		b.put(52, "H501");
		b.put(53, "VIA ROMA 1");
		return b;
	}

	/** Quadro RF (studi exclusion code 6) and RS (non-operating exclusion cause, ricavi box). */
	static final String[] QUADRI = { "RF001001", "1000", "RF001002", "6", "RS011001", "1", "RS107001", "1" };

	/**
	 * Changes the caller's map. The containsKey check lets a map already moved pass again without
	 * storing nulls.
	 */
	List<String> controlla(Map<Integer, String> b) throws Throwable {
		// the SP 2014 liquidator reads the legal representative at the 2014 positions (U14_Rappresentante: B181-B188)
		for (int i = 70; i <= 77; i++)
			if (b.containsKey(i))
				b.put(i + 111, b.remove(i));
		// Set after the move, so the 2015 period replaces any the map held.
		b.put(62, "01012015");
		b.put(63, "31122015");
		Path in = dir.resolve("u5016.txt");
		Files.write(in, MU6016Test.fornitura("U5016", b, QUADRI).getBytes(StandardCharsets.ISO_8859_1));
		MU5016.main(new String[] { in.toString(), dir.resolve("u5016").toString(), dir.resolve("u5016.dcm").toString() });
		return Files.readAllLines(dir.resolve("u5016.dgn"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void unaSolaTipologiaDiDichiarazione() throws Throwable {
		List<String> dgn = controlla(frontespizio());
		assertTrue(dgn.get(0).startsWith("0NU501601"), dgn.get(0));
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("u5016.dcm")) > 0);
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		// B21 and B23 set together must give 1440 on the front page and a rejection.
		Map<Integer, String> b = frontespizio();
		b.put(21, "1");
		b.put(23, "1");
		List<String> dgn = controlla(b);
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}
}
