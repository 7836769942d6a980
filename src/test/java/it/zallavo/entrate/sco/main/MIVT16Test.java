/*
 * Builds IVT 2016 supplies with Fornitura and runs MIVT16.main on them, with the TC and TD rows in
 * the C records. controlla returns the .dgn lines, and the last test turns that .dgn into a .wri
 * listing through Visual.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.chiusura;
import static it.zallavo.entrate.sco.main.Fornitura.segnala;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import it.zallavo.entrate.dic.common.v4.Visual;

/**
 * The IVT/2016 control program (group VAT transfer), which ControlliIVT16 starts, on supplies
 * built for IVT16_*.res.
 */
class MIVT16Test {

	@TempDir
	Path dir;

	static Fornitura dichiarazione(String credito) {
		// There are 126 widths, 14 by default. Entry 28 is 11 wide for the 11-digit B28, and entry
		// 32 is 6 wide for the activity code 471100 in B32.
		int[] larghezze = new int[126];
		Arrays.fill(larghezze, 14);
		larghezze[28] = 11;
		larghezze[32] = 6;
		return new Fornitura("IVT16", larghezze)
				.b(25, "ROSSI").b(26, "MARIO").b(28, "01234560017").b(32, "471100").b(36, "1").b(37, "1")
				.b(38, "M").b(39, "01011980").b(40, "ROMA").b(41, "RM").b(120, "1")
				// amounts right-aligned in their 16 characters
				.campo("TC005002", importo(credito)).campo("TC006002", importo(credito)).campo("TC007002", importo(credito))
				.campo("TD001001", "1").campo("TD006001", importo("1"));
	}

	/**
	 * Pads on the left to 16 characters, so 3000 becomes 12 spaces followed by 3000.
	 */
	static String importo(String valore) {
		return String.format("%16s", valore);
	}

	List<String> controlla(Fornitura f) throws Throwable {
		return f.controlla(dir, 'C', MIVT16::main);
	}

	@Test
	void dichiarazioneCorretta() throws Throwable {
		List<String> dgn = controlla(dichiarazione("3000"));
		assertTrue(dgn.get(0).startsWith("0UIVT1601"), dgn.get(0));
		assertTrue(chiusura(dgn).startsWith("9     1     1"), String.join("\n", dgn));
	}

	@Test
	void creditoSottoIlMinimoRimborsabile() throws Throwable {
		// the minimum is 2582,28
		List<String> dgn = controlla(dichiarazione("2000"));
		// The value 2000 goes into TC005002 to TC007002 alike and falls below the minimum; the
		// report is expected on TC007002.
		assertTrue(segnala(dgn, "16", "4007", "TC00700200000001"), String.join("\n", dgn));
	}

	@Test
	void codiceAttivitaInesistente() throws Throwable {
		// 999999 fits the six-character width of B32, so 1024 reports the code itself, not its
		// length.
		List<String> dgn = controlla(dichiarazione("3000").b(32, "999999"));
		assertTrue(segnala(dgn, "16", "1024", "XXB32"), String.join("\n", dgn));
	}

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		// controlla leaves IVT16.dgn in dir, named after the supply code, and Visual writes
		// IVT16.wri beside it.
		controlla(dichiarazione("2000"));
		// the listing of ControlliIVT16 reads IVT16_descrizioni.res (v4)
		Visual.main(new String[] { dir.resolve("IVT16.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("IVT16.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice TC 007 002  - Campo TC007002 inferiore a 2582,28"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
