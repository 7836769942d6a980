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
 * The IVF 2012 XML program from its main, on a made supply (mivf12.xml: one document with the
 * front page and quadro AF): a correct one is accepted and goes to the .dcm; a taxpayer's tax code
 * with a wrong check character is reported on record B field 2 (1013) and leaves no .dcm; with
 * both documents in one supply, only the correct one goes to the .dcm.
 */
class MIVF12Test {

	@TempDir
	Path dir;

	private String run(String nome, String supply) throws Throwable {
		Path in = dir.resolve(nome + ".xml");
		// The XML is written in UTF-8, while the .dgn is read as ISO-8859-1.
		Files.write(in, supply.getBytes(StandardCharsets.UTF_8));
		MIVF12.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(),
				dir.resolve(nome + ".dcm").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0UIVF1201"), dgn);
		return dgn;
	}

	@Test
	void wrongTaxCodeIsReportedAndOnlyTheCorrectDocumentGoesToTheDcm() throws Throwable {
		String xml;
		// The resource is looked up relative to this class's package.
		try (InputStream is = getClass().getResourceAsStream("mivf12.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		String ok = run("ok", xml);
		assertTrue(ok.contains("\n9     1     1"), ok);
		assertTrue(Files.exists(dir.resolve("ok.dcm")));

		// Only the check character changes, from U to X, and only inside a CodiceFiscale element.
		String bad = xml.replace("RSSMRA80A01H501U</CodiceFiscale>", "RSSMRA80A01H501X</CodiceFiscale>");
		String ko = run("ko", bad);
		assertTrue(ko.contains("\n1RSSMRA80A01H501X161013XXB02"), ko);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));

		// The search relies on the exact two-space indentation in mivf12.xml. If either string is
		// missing, indexOf gives -1 and substring throws.
		int a = bad.indexOf("  <sc:Comunicazione");
		int b = bad.indexOf("</sc:Fornitura>");
		// The wrong document is renumbered 00002 and put after the correct 00001. Every "00001"
		// inside the copied block is replaced.
		String due = xml.replace("</sc:Fornitura>", bad.substring(a, b).replace("00001", "00002") + "</sc:Fornitura>");
		run("due", due);
		String dcm = new String(Files.readAllBytes(dir.resolve("due.dcm")), StandardCharsets.UTF_8);
		// The .dcm must hold the correct document only.
		assertTrue(dcm.contains("identificativo=\"00001\"") && !dcm.contains("00002"), dcm);
	}
}
