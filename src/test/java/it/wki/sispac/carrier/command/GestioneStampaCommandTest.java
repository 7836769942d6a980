/*
 * Writes a two-field layout file and an ISO-8859-1 job file that refers to it, runs gestionestampa
 * in demo mode through CarrierRun, then opens the resulting PDF to check it has one page showing
 * each label with its value.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

class GestioneStampaCommandTest {

	@TempDir
	Path dir;

	@Test
	void printJobBecomesPdfWithMappedFields() throws Exception {
		Path modello = dir.resolve("modello");
		// Each layout row holds a field code, its label and two further values; codes 0010 and
		// 0020 match the data rows of the job.
		Files.write(dir.resolve("modello.tab"), "0010\tNominativo\t1\t1\n0020\tImporto\t1\t1\n".getBytes(StandardCharsets.ISO_8859_1));
		StringBuilder first = new StringBuilder();
		// The job's first line is 61 characters, blank except for T at index 48 and C at index 60.
		for (int i = 0; i < 61; i++) {
			first.append(i == 48 ? 'T' : i == 60 ? 'C' : ' ');
		}
		// The job names the layout by its path without the .tab suffix the file on disk has.
		String job = first + "\n0000\tEC\n5\t0\n0\t00\n*BEWS-CA\t10\n1\t" + modello + "\n0\t00\n0000\tCB\n"
				+ "0010\tROSSI MARIO\n0020\t12345\n0\t01\n\n";
		Path jobFile = dir.resolve("stampa.job");
		Files.write(jobFile, job.getBytes(StandardCharsets.ISO_8859_1));
		Path pdf = dir.resolve("stampa.pdf");
		CarrierRun run = CarrierRun.of(dir, "<gestionestampa><job-file>" + jobFile + "</job-file><pdf-file>" + pdf
				+ "</pdf-file><pdf-demo>true</pdf-demo></gestionestampa>");
		// The reply is read afterwards through output(), after the PDF has been checked.
		run.start();
		PdfReader reader = new PdfReader(pdf.toString());
		assertEquals(1, reader.getNumberOfPages());
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		assertTrue(text.contains("Nominativo: ROSSI MARIO") && text.contains("Importo: 12345"), text);
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}
}
