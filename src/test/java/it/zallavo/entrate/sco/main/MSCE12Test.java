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
 * The SCE 2012 XML program from its main, on a made supply (msce12.xml: one document with the
 * envelope, the declarant's front page, one 8 per mille and one 5 per mille choice): the
 * /SCE/conf2012 mappings feed record B of ModelloSCE12.
 */
class MSCE12Test {

	@TempDir
	Path dir;

	private String run(String nome, String supply) throws Throwable {
		Path in = dir.resolve(nome + ".xml");
		Files.write(in, supply.getBytes(StandardCharsets.UTF_8));
		MSCE12.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(),
				dir.resolve(nome + ".dcm").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		// Every run, valid or not, must write a header starting 0USCE1201.
		assertTrue(dgn.startsWith("0USCE1201"), dgn);
		return dgn;
	}

	@Test
	void twoChurchesWithoutAnomalyCodeAreBlockingAndTheCorrectOneGoesToTheDcm() throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("msce12.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		String ok = run("ok", xml);
		assertTrue(ok.contains("\n9     1     1"), ok);
		assertTrue(Files.exists(dir.resolve("ok.dcm")));

		// Adding a Catholic Church choice beside Stato gives two churches. That raises level 16,
		// code 1350 on B25, and no .dcm file is written at all.
		String ko = run("ko", xml.replace("<sce:Stato>1</sce:Stato>",
				"<sce:Stato>1</sce:Stato><sce:ChiesaCattolica>1</sce:ChiesaCattolica>"));
		assertTrue(ko.contains("\n1RSSMRA80A01H501U161350XXB25"), ko);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
	}
}
