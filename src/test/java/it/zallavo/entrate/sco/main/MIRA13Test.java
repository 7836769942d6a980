package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MIRA13 on made IRAP 2013 messages: a complete front page is accepted and copied to the dcm; a quadro IR
 * row whose rate is not the one of its region and relief code in the 2013 table is reported (4726) with
 * the table's rate, and the declaration is rejected; residents of Rome and Milan declaring their region in
 * the code's numbering (Lazio 08, Lombardia 10) with IR rows at its rate are accepted, another region gets
 * 4608, which the listings of the 2013 and 2014 windows describe; an IR row tax (column 8) other than base
 * times rate gets 1018.
 */
class MIRA13Test {

	@TempDir
	Path dir;

	private String run(String nome, String quadroIR, String... sostituzioni) throws Throwable {
		String xml;
		try (InputStream is = getClass().getResourceAsStream("ira13.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		// null leaves the front page alone. Otherwise IR is marked as filled in before Firma and
		// the row is inserted in a QuadroIR after the Frontespizio.
		if (quadroIR != null) {
			xml = xml.replace("<ir:Firma>", "<ir:QuadriCompilati><ir:IR>1</ir:IR></ir:QuadriCompilati><ir:Firma>").replace(
					"</ir:Frontespizio>", "</ir:Frontespizio><ir:DatiContabili><ir:QuadroIR><ir:PrimoModulo>" + quadroIR
							+ "</ir:PrimoModulo></ir:QuadroIR></ir:DatiContabili>");
		}
		// The replacements run after the quadro IR insertion, so they can match text the insertion
		// added.
		for (int i = 0; i < sostituzioni.length; i += 2)
			xml = xml.replace(sostituzioni[i], sostituzioni[i + 1]);
		Path in = dir.resolve(nome + ".xml");
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		// A dcm path is always given; a rejected declaration leaves no dcm file.
		MIRA13.main(new String[] { in.toString(), dir.resolve(nome + ".dgn").toString(), dir.resolve(nome + ".dcm").toString() });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void completeFrontPageIsAcceptedAndWrittenToTheDcm() throws Throwable {
		String[] dgn = run("ok", null).split("\\R");
		assertTrue(dgn[0].startsWith("0UIRA13"), dgn[0]);
		// No diagnostic line: only the header, one more line and the closing line.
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
		// Invoked through the sfe.main name and with a base without extension; the program adds
		// ".dgn".
		Class.forName("it.zallavo.entrate.sfe.main.MIRA13").getMethod("main", String[].class)
				.invoke(null, (Object) new String[] { in.toString(), dir.resolve("win").toString() });
		String dgn = new String(Files.readAllBytes(dir.resolve("win.dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0UIRA13") && dgn.contains("\n9     1     1"), dgn);
	}

	@Test
	void rateOtherThanTheRegionsIsReportedWithTheTableRate() throws Throwable {
		String dgn = run("ko", rigoIR("8", "3,90", "702"));
		// Field IR001007 module 1, then the given 3,90 and the table's 4,82 for region 8; severity
		// 16 rejects.
		assertTrue(dgn.matches("(?s).*1RSSMRA80A01H501U164726IR00100700000001 +3,90 +4,82 .*"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(Files.exists(dir.resolve("ko.dcm")));
	}

	/** An IR row on a production of 18000 (the IQ below), with its region, rate and tax (gross and net). */
	private static String rigoIR(String regione, String aliquota, String imposta) {
		// Base and production are fixed at 18000. The tax fills gross tax, net tax, IR21 and IR26.
		return "<ir:IR1><ir:CodiceRegione>" + regione + "</ir:CodiceRegione><ir:ValoreProduzione>18000</ir:ValoreProduzione>"
				+ "<ir:BaseImponibile>18000</ir:BaseImponibile><ir:Imposta>" + imposta + "</ir:Imposta><ir:Agevolazione>OR</ir:Agevolazione>"
				+ "<ir:Aliquota>" + aliquota + "</ir:Aliquota><ir:ImpostaNetta>" + imposta + "</ir:ImpostaNetta></ir:IR1><ir:IR21>" + imposta
				+ "</ir:IR21><ir:IR26>" + imposta + "</ir:IR26>";
	}

	/** A declaration with quadro IQ (production 18000) and the IR row, the region B9 and the residence given. */
	private String dichiarazione(String nome, String rigoIR, String regione, String... residenza) throws Throwable {
		// "<ir:CodiceRegione>08<" matches B9 and also an IR row given as 08, so both take regione.
		// IQ is put in by matching "<ir:QuadroIR>", which exists only after run() has inserted the
		// row.
		String[] s = Stream.concat(Stream.of("<ir:CodiceRegione>08<", "<ir:CodiceRegione>" + regione + "<", "<ir:PersonaFisica>",
				"<ir:TipoDichiarazione>1</ir:TipoDichiarazione><ir:PersonaFisica>", "<ir:QuadroIR>",
				"<ir:QuadroIQ><ir:PrimoModulo><ir:IQ1>15000</ir:IQ1><ir:IQ2>3000</ir:IQ2><ir:IQ4>18000</ir:IQ4><ir:IQ12>18000</ir:IQ12>"
						+ "<ir:IQ54><ir:Totale>18000</ir:Totale><ir:Italia>18000</ir:Italia></ir:IQ54><ir:IQ60><ir:Totale>18000</ir:Totale>"
						+ "<ir:Italia>18000</ir:Italia></ir:IQ60><ir:IQ65><ir:AltreAliquote>18000</ir:AltreAliquote><ir:Totale>18000</ir:Totale>"
						+ "</ir:IQ65></ir:PrimoModulo></ir:QuadroIQ><ir:QuadroIR>", "<ir:IR>1</ir:IR>", "<ir:IQ>1</ir:IQ><ir:IR>1</ir:IR>"),
				Stream.of(residenza)).toArray(String[]::new);
		return run(nome, rigoIR, s);
	}

	@Test
	void residentsDeclaringTheirRegionWithIRRowsAtItsRateAreAcceptedAnotherRegionGets4608() throws Throwable {
		// Rome, Lazio 08 at 4,82: 18000 * 4,82% = 868
		String rm = dichiarazione("rm", rigoIR("08", "4,82", "868"), "08");
		// Exactly the header and one more line, then the closing line: no report, one accepted,
		// none rejected.
		assertTrue(rm.matches("(?s)[^\\n]*\\n[^\\n]*\\n9 +1 +1 +0 .*"), rm);
		assertTrue(Files.exists(dir.resolve("rm.dcm")));
		// Milan, Lombardia 10 at 3,90: 18000 * 3,90% = 702
		String mi = dichiarazione("mi", rigoIR("10", "3,90", "702"), "10", "<ir:ComuneResidenza>ROMA", "<ir:ComuneResidenza>MILANO",
				"<ir:ProvinciaResidenza>RM", "<ir:ProvinciaResidenza>MI", "<ir:CodiceComuneResidenza>H501", "<ir:CodiceComuneResidenza>F205");
		assertTrue(mi.matches("(?s)[^\\n]*\\n[^\\n]*\\n9 +1 +1 +0 .*"), mi);
		// a Rome resident declaring Lombardia
		String rm10 = dichiarazione("rm10", rigoIR("10", "3,90", "702"), "10");
		// Severity 16, code 4608 on B29; the closing line shows the declaration rejected.
		assertTrue(rm10.contains("\n1RSSMRA80A01H501U164608XXB29"), rm10);
		assertTrue(rm10.contains("\n9     1     0"), rm10);
		// the listings of the 2013 window and of the 2014 window (IRA13 supplies run there too) describe it
		it.zallavo.entrate.sco.common2013.VisualXml.main(new String[] { dir.resolve("rm10.dgn").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("rm10.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Provincia di residenza non appartenente alla regione indicata") && !wri.contains("non previsto"), wri);
		// The 2014 window's listing reads the same dgn and must describe 4608 too.
		it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml.main(new String[] { dir.resolve("rm10.dgn").toString() });
		wri = new String(Files.readAllBytes(dir.resolve("rm10.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Provincia di residenza non appartenente alla regione indicata") && !wri.contains("non previsto"), wri);
	}

	@Test
	void irRowTaxOtherThanBaseTimesRateIsReportedWithTheCalculatedTax() throws Throwable {
		String dgn = dichiarazione("imposta", rigoIR("08", "4,82", "900"), "08");
		// 18000 * 4,82% = 867.6, rounded to 868. Field IR001008 then shows the given 900 and the
		// calculated 868.
		assertTrue(dgn.matches("(?s).*\\n1RSSMRA80A01H501U141018IR00100800000001 +900 +868 .*"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(Files.exists(dir.resolve("imposta.dcm")));
	}
}
