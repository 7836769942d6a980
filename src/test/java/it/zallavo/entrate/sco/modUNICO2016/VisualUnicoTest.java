/*
 * Builds a Unico SC 2016 supply from the 2015 period fixture of MU6016Test and runs MU6016 with
 * the base u6016 to write u6016.dgn. It then runs VisualUnico on that file and checks the title,
 * the declarant and one diagnostic in the u6016.wri listing.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.main.MU6016;
import it.zallavo.entrate.sco.main.MU6016Test;

/** The Unico SC 2016 diagnostics of a checked supply turned into the readable listing (.wri). */
class VisualUnicoTest {

	@TempDir
	Path dir;

	@Test
	void elencoDeiDiagnostici() throws Throwable {
		Map<Integer, String> b = MU6016Test.periodo2015();
		// Fields 21 and 23 of record B are both set to 1, the setup under which the message about
		// more than one box ticked is expected.
		b.put(21, "1");
		b.put(23, "1");
		Path in = dir.resolve("u6016.txt");
		Files.write(in, MU6016Test.fornitura(b).getBytes(StandardCharsets.ISO_8859_1));
		MU6016.main(new String[] { in.toString(), dir.resolve("u6016").toString() });

		VisualUnico.main(new String[] { dir.resolve("u6016.dgn").toString() });

		String wri = new String(Files.readAllBytes(dir.resolve("u6016.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. U60 2016"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: 12345678903"), wri);
		assertTrue(wri.contains("Barrata piu' di una casella tra correttiva"), wri);
	}
}
