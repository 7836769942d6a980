/*
 * Writes a one-column CSV with a heading and two rows, runs jasper-reports through CarrierRun with
 * a report definition from the test resources, and checks the CSV report holds just the two data
 * values.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JasperReportCommandTest {

	@TempDir
	Path dir;

	@Test
	void csvDataIsPrintedToCsvReport() throws Exception {
		Path csv = dir.resolve("clienti.csv");
		Files.write(csv, "nome\nRossi\nBianchi\n".getBytes(StandardCharsets.UTF_8));
		// The resource is turned into a file path, which works only while test resources sit on
		// the file system rather than inside an archive.
		Path jrxml = Paths.get(getClass().getResource("/jasper/clienti.jrxml").toURI());
		Path out = dir.resolve("report.csv");
		CarrierRun run = CarrierRun.of(dir, "<jasper-reports><csv-report-output>" + out + "</csv-report-output><reports><report><jasper-file>"
				+ jrxml + "</jasper-file><csv-file>" + csv + "</csv-file></report></reports></jasper-reports>");
		run.start();
		// The heading row is taken as the column name, so only the two data values appear, each
		// ending with LF.
		assertEquals("Rossi\nBianchi\n", new String(Files.readAllBytes(out), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<code>200</code>"));
	}
}
