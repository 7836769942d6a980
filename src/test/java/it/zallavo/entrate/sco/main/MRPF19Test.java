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
 * Redditi PF 2019 (the 2020 PF liquidator on the 2019 model) run from its main on supplies of two
 * declarations with a representative.
 */
class MRPF19Test {

	@TempDir
	Path dir;

	private List<String> run(String resource) throws Throwable {
		Path in = dir.resolve(resource);
		try (InputStream is = getClass().getResourceAsStream(resource)) {
			Files.copy(is, in);
		}
		// the names without extension, as the windows hand them, in a folder whose name has a dot
		String base = Files.createDirectories(dir.resolve("run.1")).resolve("out").toString();
		// The same base goes as both outputs, so the program must add .dgn and .dcm itself. A cut
		// at the last dot would land in run.1.
		MRPF19.main(new String[] { in.toString(), base, base });
		return Files.readAllLines(dir.resolve("run.1/out.dgn"), StandardCharsets.ISO_8859_1);
	}

	private long dichiarazioniNelDcm() throws Exception {
		// The lines starting with B count the declarations in the .dcm: 2 when both pass, 1 when
		// the second is discarded.
		return Files.readAllLines(dir.resolve("run.1/out.dcm"), StandardCharsets.ISO_8859_1).stream().filter(r -> r.startsWith("B")).count();
	}

	@Test
	void accettaLeDueDichiarazioni() throws Throwable {
		List<String> dgn = run("rpf19_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRPF19"), dgn.get(0));
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertEquals(2, dichiarazioniNelDcm());
	}

	@Test
	void correttivaEIntegrativaInsiemeScartanoLaSeconda() throws Throwable {
		List<String> dgn = run("rpf19_err.txt");
		// The full 16-char tax code, then level 16 and code 1440 on a B field.
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("1VRDLGU75B12F205B161440XXB")), String.join("\n", dgn));
		assertEquals(1, dichiarazioniNelDcm());
	}
}
