package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import java.nio.charset.StandardCharsets;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;

/**
 * Runs the IVA/2014 control program on a supply of one declaration (record B and one D record of
 * quadro VX), with the IVA14 tables of the program, and reads the diagnostics it writes.
 */
class MIVA14Test {

	/**
	 * Not static: each test gets its own folder. That is why the listing test makes its own .dgn
	 * first.
	 */
	@TempDir
	Path dir;

	List<String> controlla(String vx001001) throws Throwable {
		// The value must already fill the 16 characters of a field: 13 spaces plus 3 digits.
		return new Fornitura("IVA14", new int[4]).campo("VX001001", vx001001)
				.controlla(dir, 'D', MIVA14::main);
	}

	@Test
	void dichiarazioneAccolta() throws Throwable {
		List<String> dgn = controlla("             100");
		assertTrue(dgn.get(0).startsWith("0NIVA1401"), dgn.get(0));
		// one declaration, accepted
		assertTrue(Fornitura.chiusura(dgn).startsWith("9     1     1"), String.join("\n", dgn));
	}

	@Test
	void importoNonNumericoScartaLaDichiarazione() throws Throwable {
		List<String> dgn = controlla("             1A0");
		assertTrue(Fornitura.segnala(dgn, "16", "1011", "VX00100100000001"), String.join("\n", dgn));
		assertTrue(Fornitura.chiusura(dgn).startsWith("9     1     0"), String.join("\n", dgn));
	}

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		controlla("             1A0");
		// the listing of the window reads IVA14_descrizioni.res (v4)
		VisualOldNoUnico.main(new String[] { dir.resolve("IVA14.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("IVA14.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice VX 001 001  - Valore non numerico"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
