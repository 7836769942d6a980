package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MIRA12 on a made IRAP 2012 supply: a complete declaration is accepted; an IQ total (IQ4) other
 * than IQ1 + IQ2 is reported (1018) with the recalculated value.
 */
class MIRA12Test {

	@TempDir
	Path dir;

	private String run(String iq4) throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("ira12.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path in = dir.resolve("ira" + iq4 + ".xml");
		Files.write(in, xml.replace("<ir:IQ4>18000</ir:IQ4>", "<ir:IQ4>" + iq4 + "</ir:IQ4>").getBytes(StandardCharsets.UTF_8));
		Path dgn = dir.resolve("esito" + iq4 + ".dgn");
		MIRA12.main(new String[] { in.toString(), dgn.toString() });
		return new String(Files.readAllBytes(dgn), StandardCharsets.ISO_8859_1);
	}

	@Test
	void wrongIrapTotalIsReportedWithTheRecalculatedValue() throws Throwable {
		String ok = run("18000");
		assertTrue(ok.startsWith("0UIRA1201"), ok);
		// complete front page, IQ and IR: no diagnostic, the declaration counted as correct
		assertFalse(ok.contains("\n1RSSMRA80A01H501U"), ok);
		assertTrue(ok.contains("\n9     1     1"), ok);

		String err = run("17000");
		assertTrue(err.matches("(?s).*1018IQ00400200000001 +17000 +18000.*"), err);
	}
}
