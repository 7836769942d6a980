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

/** MIRD13 on a made supply whose application has a malformed tax code: the schema check reports it in the result. */
class MIRD13Test {

	@TempDir
	Path dir;

	@Test
	void malformedTaxCodeIsReportedInTheSchemaResult() throws Throwable {
		Path in = dir.resolve("ird.xml");
		try (InputStream is = getClass().getResourceAsStream("ird13_err.xml")) {
			Files.copy(is, in);
		}
		MIRD13.main(new String[] { in.toString(), dir.resolve("esito.dgn").toString() });

		EsitoXsdType xsd = EsitoFornituraDocument.Factory.parse(dir.resolve("esito_logSchema.xml").toFile())
				.getEsitoFornitura().getEsitoXsd();
		assertTrue(xsd.getWellFormed());
		assertFalse(xsd.getValid());
		assertEquals(1, xsd.sizeOfEsitoDocumentoArray());
		EsitoDocXsdType doc = xsd.getEsitoDocumentoArray(0);
		assertEquals("1", doc.getIdentificativo());
		assertTrue(doc.getDiagnosticoXsdArray(0).getMessage().contains("RSSMRA80A01H50"));
		assertEquals(24, doc.getDiagnosticoXsdArray(0).getReturnCode());
		String dgn = new String(Files.readAllBytes(dir.resolve("esito.dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.contains("1VALIDAZIONE"), dgn);
	}
}
