/*
 * Runs the MSCE13 main on msce13.xml and on variants made by plain string edits of it. Each run
 * checks the .dgn header, the closing counts or the codes reported, and whether the .dcm file is
 * created.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SCE 2013 XML program from its main, on a made supply (msce13.xml: a telematic message holding
 * one document with the envelope, the declarant's front page, one 8 per mille and one 5 per mille
 * choice): the /SCE/conf mappings feed record B of ModelloSCE13.
 */
class MSCE13Test {

	@TempDir
	Path dir;

	private String xml;

	@BeforeEach
	void leggi() throws Exception {
		try (InputStream is = getClass().getResourceAsStream("msce13.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private String run(String nome, String supply) throws Throwable {
		Path in = dir.resolve(nome + ".xml");
		Files.write(in, supply.getBytes(StandardCharsets.UTF_8));
		MSCE13.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(),
				dir.resolve(nome + ".dcm").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0USCE1301"), dgn);
		return dgn;
	}

	@Test
	void twoChurchesWithoutAnomalyCodeAreBlockingAndTheCorrectOneGoesToTheDcm() throws Throwable {
		String ok = run("ok", xml);
		assertTrue(ok.contains("\n9     1     1"), ok);
		assertTrue(Files.exists(dir.resolve("ok.dcm")));

		// Adding a ChiesaCattolica element right after Stato gives two churches; the blocking
		// diagnostic follows and no .dcm file is created.
		String ko = run("ko", xml.replace("<sce:Stato>1</sce:Stato>",
				"<sce:Stato>1</sce:Stato><sce:ChiesaCattolica>1</sce:ChiesaCattolica>"));
		assertTrue(ko.contains("\n1RSSMRA80A01H501U161350XXB26"), ko);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
	}

	@Test
	void envelopeWithoutDeclarationMustBeFlaggedEmptyAndBeneficiaryCodeMustBeValid() throws Throwable {
		// a is where the declarant's declaration opens and b is just past its closing tag, so
		// substring(0, a) + substring(b) removes the whole element.
		int a = xml.indexOf("<sce:DichiarazioneDichiarante>");
		int b = xml.indexOf("</sce:DichiarazioneDichiarante>") + "</sce:DichiarazioneDichiarante>".length();
		assertTrue(run("vuota", xml.substring(0, a) + xml.substring(b)).contains("162207XXB08"));
		// Putting a BustaVuota flag where the declaration was makes the same envelope accepted.
		assertTrue(run("segnalata", xml.substring(0, a) + "<sce:BustaVuota>1</sce:BustaVuota>" + xml.substring(b))
				.contains("\n9     1     1"));
		// Changing only the last digit of the beneficiary's tax code must be reported with code
		// 1430 on field XXB42.
		String cf = run("cf", xml.replace("<sce:CodiceFiscale>01234567897</sce:CodiceFiscale>",
				"<sce:CodiceFiscale>01234567890</sce:CodiceFiscale>"));
		assertTrue(cf.contains("161430XXB42"), cf);
	}
}
