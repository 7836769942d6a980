/*
 * Runs the validate-xml command on a document written to a temporary folder and checks it against
 * an XSD from the test resources. A valid document gives code 200; an invalid one gives 201 and an
 * error report file.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidateXmlCommandTest {

	@TempDir
	Path dir;

	/**
	 * Writes the XML as UTF-8 to ordine.xml, then runs one command that names that file, the
	 * schema and errori.txt as the report path. Each call overwrites the previous ordine.xml in
	 * the same folder.
	 */
	private CarrierRun validate(String xml) throws Exception {
		Path f = dir.resolve("ordine.xml");
		Files.write(f, xml.getBytes(StandardCharsets.UTF_8));
		Path xsd = Paths.get(getClass().getResource("/validate/ordine.xsd").toURI());
		CarrierRun run = CarrierRun.of(dir, "<validate-xml><xml-path>" + f + "</xml-path><schema-path>" + xsd
				+ "</schema-path><err-path>" + dir.resolve("errori.txt") + "</err-path></validate-xml>");
		run.start();
		return run;
	}

	@Test
	void validDocumentGives200() throws Exception {
		assertTrue(validate("<ordine><quantita>3</quantita></ordine>").output().contains("<code>200</code>"));
	}

	@Test
	void invalidDocumentGives201AndReport() throws Exception {
		assertTrue(validate("<ordine><quantita>tre</quantita></ordine>").output().contains("<code>201</code>"));
		assertTrue(new String(Files.readAllBytes(dir.resolve("errori.txt")), StandardCharsets.UTF_8).contains("tre"));
	}
}
