/*
 * Runs MIRD13 on IRD 2013 applications copied from test resources into the temporary folder, and
 * checks the schema log, the diagnostics file, the output file and the listing made by
 * common2013.VisualXml. The schema log is read from esito_logSchema.xml, beside esito.dgn, as an
 * XML result giving well-formedness, validity and one entry per document with its diagnostics and
 * return code. Accepted applications are written out when a third path is passed.
 */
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

import taldaRo.gov.telrelio.EsitoDocXsdType;
import taldaRo.gov.telrelio.EsitoFornituraDocument;
import taldaRo.gov.telrelio.EsitoXsdType;

/**
 * MIRD13 on made supplies: one whose application has a malformed tax code, which the schema check reports in the result,
 * and one whose application passes the schema and the IRD 2013 content checks.
 */
class MIRD13Test {

	@TempDir
	Path dir;

	@Test
	void malformedTaxCodeIsReportedInTheSchemaResult() throws Throwable {
		Path in = dir.resolve("ird.xml");
		try (InputStream is = getClass().getResourceAsStream("ird13_err.xml")) {
			Files.copy(is, in);
		}
		// Only two arguments are passed, so no output file is named.
		MIRD13.main(new String[] { in.toString(), dir.resolve("esito.dgn").toString() });

		EsitoXsdType xsd = EsitoFornituraDocument.Factory.parse(dir.resolve("esito_logSchema.xml").toFile())
				.getEsitoFornitura().getEsitoXsd();
		assertTrue(xsd.getWellFormed());
		assertFalse(xsd.getValid());
		// There is exactly one document entry, identified as 1, and its first diagnostic carries
		// the malformed code with return code 24.
		assertEquals(1, xsd.sizeOfEsitoDocumentoArray());
		EsitoDocXsdType doc = xsd.getEsitoDocumentoArray(0);
		assertEquals("1", doc.getIdentificativo());
		assertTrue(doc.getDiagnosticoXsdArray(0).getMessage().contains("RSSMRA80A01H50"));
		assertEquals(24, doc.getDiagnosticoXsdArray(0).getReturnCode());
		String dgn = new String(Files.readAllBytes(dir.resolve("esito.dgn")), StandardCharsets.ISO_8859_1);
		// The same failure appears in the diagnostics file as a line containing 1VALIDAZIONE.
		assertTrue(dgn.contains("1VALIDAZIONE"), dgn);
	}

	@Test
	void validApplicationPassesTheChecksAndIsWrittenOut() throws Throwable {
		Path in = dir.resolve("ird.xml");
		try (InputStream is = getClass().getResourceAsStream("ird13_ok.xml")) {
			Files.copy(is, in);
		}
		// The third path names the file that receives the accepted application; it is read back
		// below as UTF-8.
		MIRD13.main(new String[] { in.toString(), dir.resolve("esito.dgn").toString(), dir.resolve("out.dcm").toString() });

		String[] dgn = new String(Files.readAllBytes(dir.resolve("esito.dgn")), StandardCharsets.ISO_8859_1).split("\\R");
		assertEquals(3, dgn.length, String.join("\n", dgn));
		assertTrue(dgn[0].startsWith("0UIRD13"), dgn[0]);
		// Trailer: one document, one accepted, none rejected.
		assertTrue(dgn[2].matches("9 +1 +1 +0 +0 +0 +0 +0 .*"), dgn[2]);
		String dcm = new String(Files.readAllBytes(dir.resolve("out.dcm")), StandardCharsets.UTF_8);
		assertTrue(dcm.contains("<ird:Istanza identificativo=\"1\">"), dcm);
	}

	/** The listing of the IRD 2013 window (common2013.VisualXml) describes the application's own codes. */
	@Test
	void paymentBeforeMay2012IsDescribedInTheListing() throws Throwable {
		Path in = dir.resolve("ird.xml");
		try (InputStream is = getClass().getResourceAsStream("ird13_ok.xml")) {
			// Changing the date 15052013 into 15042012 moves the payment before 01/05/2012, and
			// the diagnostic carries severity 16, code 3502 and field XXB23.
			Files.write(in, new String(is.readAllBytes(), StandardCharsets.UTF_8).replace("15052013", "15042012")
					.getBytes(StandardCharsets.UTF_8));
		}
		Path dgn = dir.resolve("esito.dgn");
		MIRD13.main(new String[] { in.toString(), dgn.toString() });
		assertTrue(new String(Files.readAllBytes(dgn), StandardCharsets.ISO_8859_1).contains("163502XXB23"));

		// The listing is written to esito.wri, beside esito.dgn, and must describe that code
		// without any "non previsto" text.
		it.zallavo.entrate.sco.common2013.VisualXml.main(new String[] { dgn.toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains(" - Data del versamento precedente al 01/05/2012"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
