/*
 * Checks both directions of print-job translation with the ORD configuration. In the
 * print-job-to-XML direction the customer name is upper-cased. In the reverse direction it keeps
 * the case written in the XML, and the 7000 and 7001 records are written even though the XML
 * carries neither.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Print job to XML and back, with the "ORD" configuration of the test resources
 * (external/mef/ORD.properties and tengine/ord).
 */
class TranslateCommandsTest {

	@TempDir
	Path dir;

	@Test
	void printJobTranslatesToValidXml() throws Exception {
		Path pj = dir.resolve("ordine.pj");
		Files.write(pj, "7000\tORD\n7001\tP1\n0001\tRossi\n0002\t3\n".getBytes(StandardCharsets.UTF_8));
		Path xml = dir.resolve("ordine.xml");
		CarrierRun run = CarrierRun.of(dir, "<translate-to-xml><input-path>" + pj + "</input-path><output-path>" + xml
				+ "</output-path></translate-to-xml>");
		run.start();
		String out = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
		assertTrue(out.contains("<Cliente>ROSSI</Cliente>") && out.contains("<Quantita>3</Quantita>"), out);
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void xmlTranslatesToPrintJob() throws Exception {
		Path xml = dir.resolve("ordine.xml");
		Files.write(xml, "<Ordine><Cliente>Bianchi</Cliente><Quantita>7</Quantita></Ordine>".getBytes(StandardCharsets.UTF_8));
		Path pj = dir.resolve("ordine.pj");
		CarrierRun run = CarrierRun.of(dir, "<translate-to-printjob><identifier>ORD</identifier><input-path>" + xml
				+ "</input-path><output-path>" + pj + "</output-path></translate-to-printjob>");
		run.start();
		// Carriage returns are dropped so the comparison holds for either line ending.
		assertEquals("7000\tORD\n7001\tP1\n0001\tBianchi\n0002\t7\n",
				new String(Files.readAllBytes(pj), StandardCharsets.UTF_8).replace("\r", ""));
	}
}
