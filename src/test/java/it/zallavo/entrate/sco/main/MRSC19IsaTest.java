package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A Redditi SC 2019 declaration with an ISA record: MRSC19 hands it to the ISA 2019 check
 * (zallavo.IDTE.isa2019.telem.ModIsa, loaded by name) and writes its outcome in the .dgn. The
 * ISA reference database is not in the project, so the check ends in its own 8000 on the tuple.
 */
class MRSC19IsaTest {

	@TempDir
	Path dir;

	@Test
	void ilRecordIsaPassaPerModIsa() throws Throwable {
		String rsc19;
		try (InputStream is = getClass().getResourceAsStream("rsc19.txt")) {
			rsc19 = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		// This keeps record A and the first record B and drops the rest of rsc19.txt, so only one
		// declaration is read.
		String a = rsc19.substring(0, 1900), b = rsc19.substring(1900, 3800);
		// record P: declarant, module 1, then the ISA key: activity, year, progressive, model, ISA code
		String p = String.format("%-1898s\r\n", String.format("P%-16s00000001", b.substring(1, 17)) + " ".repeat(64)
				+ "471100" + "2019" + "01" + "03" + "AG72U");
		String z = String.format("%-1898s\r\n", String.format("%-87s%09d%09d%09d%09d%09d", "Z", 1, 0, 1, 0, 0));
		Path in = dir.resolve("isa19.txt");
		Files.write(in, (a + b + p + z).getBytes(StandardCharsets.ISO_8859_1));
		MRSC19.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		List<String> dgn = Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
		// The diagnostic is level 16, code 8000, and carries the ISA code followed by the
		// activity.
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("112345678903     168000") && r.contains("AG72U471100")),
				String.join("\n", dgn));
		// One declaration read and none accepted after the 8000.
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}
}
