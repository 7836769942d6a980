package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MIRA13 on made IRAP 2013 messages: a complete front page is accepted and copied to the dcm; a quadro IR
 * row whose rate is not the one of its region and relief code in the 2013 table is reported (4726) with
 * the table's rate, and the declaration is rejected.
 */
class MIRA13Test {

	@TempDir
	Path dir;

	private String run(String nome, String quadroIR) throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("ira13.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		if (quadroIR != null) {
			xml = xml.replace("<ir:Firma>", "<ir:QuadriCompilati><ir:IR>1</ir:IR></ir:QuadriCompilati><ir:Firma>").replace(
					"</ir:Frontespizio>", "</ir:Frontespizio><ir:DatiContabili><ir:QuadroIR><ir:PrimoModulo>" + quadroIR
							+ "</ir:PrimoModulo></ir:QuadroIR></ir:DatiContabili>");
		}
		Path in = dir.resolve(nome + ".xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		MIRA13.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(), dir.resolve(nome + ".dcm").toString() });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void completeFrontPageIsAcceptedAndWrittenToTheDcm() throws Throwable {
		String[] dgn = run("ok", null).split("\\R");
		assertTrue(dgn[0].startsWith("0UIRA13"), dgn[0]);
		assertEquals(3, dgn.length, String.join("\n", dgn));
		assertTrue(dgn[2].matches("9 +1 +1 +0 .*"), dgn[2]);
		String dcm = new String(Files.readAllBytes(dir.resolve("ok.dcm")), StandardCharsets.UTF_8);
		assertTrue(dcm.contains("<ir:Dichiarazione identificativo=\"00001\">"), dcm);
	}

	@Test
	void theNameControlliIRA14StartsRunsIt() throws Throwable {
		// the window starts it.zallavo.entrate.sfe.main.M<supply code> by reflection
		Path in = dir.resolve("win.xml");
		try (InputStream is = getClass().getResourceAsStream("ira13.xml")) {
			Files.copy(is, in);
		}
		Class.forName("it.zallavo.entrate.sfe.main.MIRA13").getMethod("main", String[].class)
				.invoke(null, (Object) new String[] { in.toString(), dir.resolve("win").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve("win.dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0UIRA13") && dgn.contains("\n9     1     1"), dgn);
	}

	@Test
	void rateOtherThanTheRegionsIsReportedWithTheTableRate() throws Throwable {
		String dgn = run("ko", "<ir:IR1><ir:CodiceRegione>8</ir:CodiceRegione><ir:BaseImponibile>12000</ir:BaseImponibile>"
				+ "<ir:Imposta>12000</ir:Imposta><ir:Agevolazione>OR</ir:Agevolazione><ir:Aliquota>3,90</ir:Aliquota></ir:IR1>");
		assertTrue(dgn.matches("(?s).*1RSSMRA80A01H501U164726IR00100700000001 +3,90 +4,82 .*"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
	}
}
