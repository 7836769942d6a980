/*
 * Runs MU6015 from its main on supplies built by MU6016Test.fornitura with the U6015 layouts and
 * the 2014 tax period, then reads the dgn report it writes. controlla sets the period, writes the
 * supply, runs main with a dcm path and returns the report lines. The listing test instead runs
 * main with two arguments and passes the dgn to VisualOldNoUnico, which writes the wri text it
 * checks.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.applet.VisualOldNoUnico;

/**
 * Unico SC 2015 (the 2016 driver and SC liquidator) run from its main on a supply of one company
 * declaration for the tax period 2014 (layouts U6015_*.res shipped with the program).
 */
class MU6015Test {

	@TempDir
	Path dir;

	/**
	 * Changes the map it is given: B62 and B63 always get the 2014 period, so the 2015 front page
	 * of MU6016Test can be passed as it is.
	 */
	List<String> controlla(Map<Integer, String> b) throws Throwable {
		b.put(62, "01012014");
		b.put(63, "31122014");
		Path in = dir.resolve("u6015.txt");
		Files.write(in, MU6016Test.fornitura("U6015", b, "RF001001", "1000", "RS107001", "1").getBytes(StandardCharsets.ISO_8859_1));
		MU6015.main(new String[] { in.toString(), dir.resolve("u6015").toString(), dir.resolve("u6015.dcm").toString() });
		return Files.readAllLines(dir.resolve("u6015.dgn"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void unaSolaTipologiaDiDichiarazione() throws Throwable {
		List<String> dgn = controlla(MU6016Test.frontespizio());
		assertTrue(dgn.get(0).startsWith("0NU601501"), dgn.get(0));
		// As in the other tests, the closing line reads "9     1     1" for an accepted
		// declaration and "9     1     0" for a rejected one.
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("u6015.dcm")) > 0);
	}

	@Test
	void correttivaEIntegrativaInsiemeSonoSegnalate() throws Throwable {
		Map<Integer, String> b = MU6016Test.frontespizio();
		b.put(21, "1");
		b.put(23, "1");
		List<String> dgn = controlla(b);
		// B21 and B23 both set gives 1440 on the front page, and the declaration is rejected.
		assertTrue(Fornitura.segnala(dgn, "16", "1440", "XXB"), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}

	/** The ControlliU6015 listing: a field code the control table does not list (1024). */
	@Test
	void elencoDescriveIlCampoNonPrevisto() throws Throwable {
		Map<Integer, String> b = MU6016Test.frontespizio();
		b.put(62, "01012014");
		b.put(63, "31122014");
		Path in = dir.resolve("u6015.txt");
		Files.write(in, MU6016Test.fornitura("U6015", b, "RF001001", "1000", "RF002001", "5", "RS107001", "1")
				.getBytes(StandardCharsets.ISO_8859_1));
		// Only two arguments are given here: no dcm path, so the dgn is the only output read.
		MU6015.main(new String[] { in.toString(), dir.resolve("u6015").toString() });
		VisualOldNoUnico.main(new String[] { dir.resolve("u6015.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("u6015.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice campo non previsto"), wri);
		// The listing must use the table's wording for 1024, not the "non previsto!" text.
		assertFalse(wri.contains("non previsto!"), wri);
	}
}
