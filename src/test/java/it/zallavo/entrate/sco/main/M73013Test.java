/*
 * Runs the 730/2013 XML checker from zallavo.IDTE.main on the m73013.xml resource and on variants
 * of it, made by string replacement or by cutting out the Documento730 text and splicing copies
 * back in. Each run writes the XML into the temporary folder, gives M73013.main the input, dgn and
 * dcm paths, and reads the dgn back as ISO-8859-1. A diagnostic shows up as a line starting with
 * 1, and the dcm exists only when the declarations pass. One test also passes the dgn to VisualXml
 * and reads the .wri listing it writes.
 */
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
 * The 730/2013 XML program through its zallavo.IDTE.main start, on a made supply (m73013.xml: a
 * telematic message holding the declarant's front page and the withholding agent that gave the
 * assistance): the 730/conf2013 mappings feed record B of Modello73013 at the 2013 positions.
 */
class M73013Test {

	/**
	 * Not static, so each test method gets its own folder and output left by one test cannot
	 * satisfy another.
	 */
	@TempDir
	Path dir;

	private String run(String nome, String xml) throws Throwable {
		return run(nome, xml, "01");
	}

	/**
	 * The header check expects 0U73013 followed by the supply's supplier type, 01 by default and
	 * 03 for the CAF supply, so a mismatch fails here before the test's own checks.
	 */
	private String run(String nome, String xml, String tipoFornitore) throws Throwable {
		Path in = dir.resolve(nome + ".xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		zallavo.IDTE.main.M73013.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(),
				dir.resolve(nome + ".dcm").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0U73013" + tipoFornitore), dgn);
		return dgn;
	}

	@Test
	void frontPageWithoutSurnameIsBlockingAndTheCorrectOneGoesToTheDcm() throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("m73013.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		String ok = run("ok", xml);
		assertFalse(ok.contains("\n1"), ok);
		// Record 9 closes the dgn: a passing run shows 1 and 1 here, while the discarded
		// declaration in the other runs shows 1 and 0.
		assertTrue(ok.contains("\n9     1     1"), ok);
		assertTrue(Files.exists(dir.resolve("ok.dcm")));

		String ko = run("ko", xml.replace("<m730:Cognome>ROSSI</m730:Cognome>", ""));
		assertTrue(ko.contains("\n1RSSMRA80A01H501U161016XXB18"), ko);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
	}

	@Test
	void listingDescribesTheDiagnosticOfTheWrongDeclaration() throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("m73013.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		// a second document whose assistance section names another withholding agent (2017)
		int i = xml.indexOf("  <m730:Documento730"), j = xml.indexOf("</m730:Fornitura>");
		// String.replace changes every occurrence, so the copy gets a new number, tax code and
		// names throughout, and its withholding agent code is swapped for another.
		String doc2 = xml.substring(i, j).replace("00001", "00002").replace("RSSMRA80A01H501U", "BNTMXB43E07S033B")
				.replace("ROSSI", "BIANCHI").replace("MARIO", "LUIGI")
				.replace("<m730:CodiceFiscaleSostituto>01234567897", "<m730:CodiceFiscaleSostituto>00743110157");
		// The original document stays and the copy goes in just before the closing Fornitura tag,
		// giving a supply of two declarations.
		run("due", xml.substring(0, j) + doc2 + xml.substring(j));
		// VisualXml takes only the dgn path and writes due.wri in the same folder, which the next
		// line reads.
		it.zallavo.entrate.sco.common2013.VisualXml.main(new String[] { dir.resolve("due.dgn").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("due.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Dichiarazione relativa a: BNTMXB43E07S033B"), wri);
		assertTrue(wri.contains("Codice fiscale del sostituto diverso da quello del dichiarante"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}

	/**
	 * Assistance by a CAF: the choices of the 8 and 5 per mille are checked (73013_CinquePerMille_Dic,
	 * record B 50-62); one declaration with no choice, the other with one choice of the 5 per mille.
	 */
	@Test
	void declarationsAssistedByACafWithTheirChoicesGoToTheDcm() throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("m73013.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Supplier type 03, subject 2, and a CAF code plus its responsible person's code in place
		// of the withholding agent code turn the same declarant into one assisted by a CAF.
		xml = xml.replace("<m730:TipoFornitore>01", "<m730:TipoFornitore>03")
				.replace("<m730:Soggetto>1</m730:Soggetto>", "<m730:Soggetto>2</m730:Soggetto>")
				.replace("<m730:CodiceFiscaleSostituto>01234567897</m730:CodiceFiscaleSostituto>",
						"<m730:CodiceFiscaleCAF>01234567897</m730:CodiceFiscaleCAF>"
								+ "<m730:CodiceFiscaleResponsabile>BNTMXB43E07S033B</m730:CodiceFiscaleResponsabile>");
		int i = xml.indexOf("  <m730:Documento730"), j = xml.indexOf("</m730:Fornitura>");
		String doc1 = xml.substring(i, j).replace("</m730:Frontespizio>", "</m730:Frontespizio><m730:Scelte>"
				+ "<m730:Scelta8PerMille><m730:SceltaNonEffettuata>1</m730:SceltaNonEffettuata></m730:Scelta8PerMille>"
				+ "<m730:Scelta5PerMille><m730:SceltaNonEffettuata>1</m730:SceltaNonEffettuata></m730:Scelta5PerMille>"
				+ "</m730:Scelte>");
		// Built from doc1, so it keeps the 8 per mille non-choice and changes only the 5 per mille
		// to a signed scientific research choice with a beneficiary code.
		String doc2 = doc1.replace("00001", "00002").replace("RSSMRA80A01H501U", "BNTMXB43E07S033B")
				.replace("<m730:Scelta5PerMille><m730:SceltaNonEffettuata>1</m730:SceltaNonEffettuata>",
						"<m730:Scelta5PerMille><m730:RicercaScientifica><m730:Firma>1</m730:Firma>"
								+ "<m730:CodiceFiscale>01234567897</m730:CodiceFiscale></m730:RicercaScientifica>");
		// Here the original document is dropped: the prefix up to i, the two new documents, then
		// everything from j on.
		String dgn = run("caf", xml.substring(0, i) + doc1 + doc2 + xml.substring(j), "03");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     2     2"), dgn);
		assertTrue(Files.exists(dir.resolve("caf.dcm")));
	}
}
