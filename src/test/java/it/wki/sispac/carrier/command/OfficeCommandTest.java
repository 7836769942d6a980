/*
 * Runs the office command in two modes and reads the written documents back to check them. Mode Z
 * with output F turns a semicolon-separated file of tagged lines into an ODS spreadsheet. Mode W
 * with output M fills a text template from a data file, twice over the same template.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.odftoolkit.simple.TextDocument;

class OfficeCommandTest {

	@TempDir
	Path dir;

	@Test
	void taggedCsvBecomesOdsSpreadsheet() throws Exception {
		Path csv = dir.resolve("clienti.csv");
		// The <FOGLIO> line's value becomes the table name checked below; the <NOMI_COLONNE> line
		// gives the heading cells and the <RIGA> line a data row.
		Files.write(csv, "<FOGLIO>;Clienti\n<NOMI_COLONNE>;Nome;Citta\n<FORMATO_COLONNE>;1;1\n<RIGA>;Rossi;Roma\n"
				.getBytes(StandardCharsets.UTF_8));
		Path ods = dir.resolve("clienti.ods");
		CarrierRun run = CarrierRun.of(dir, "<office><tipo-elaborazione>Z</tipo-elaborazione><tipo-file-da-generare>F</tipo-file-da-generare>"
				+ "<carattere-separatore>;</carattere-separatore><csv-file>" + csv + "</csv-file><result-file>" + ods + "</result-file></office>");
		run.start();
		String content;
		// An ODS file is a zip archive, and its content.xml entry holds the table and cell values.
		try (ZipFile zip = new ZipFile(ods.toFile())) {
			content = new String(zip.getInputStream(zip.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(content.contains("table:name=\"Clienti\""), content);
		int header = content.indexOf("office:string-value=\"Citta\"");
		// The heading cell must appear before the data cell, so the heading row is written first.
		assertTrue(header > 0 && header < content.indexOf("office:string-value=\"Rossi\""), content);
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void secondMergeWithTheSameTemplateIsMergedAgain() throws Exception {
		Path template = dir.resolve("lettera.odt");
		TextDocument document = TextDocument.newTextDocument();
		document.addParagraph("Gentile <%NOME%>");
		document.save(template.toString());
		document.close();
		Path data = dir.resolve("dati.csv");
		// Both runs reuse one template and rewrite the same data file, so the second run only
		// passes if the template still holds the <%NOME%> placeholder after the first merge.
		for (String nome : new String[] { "Rossi", "Bianchi" }) {
			Files.write(data, ("NOME\n" + nome + "\n").getBytes(StandardCharsets.UTF_8));
			Path odt = dir.resolve(nome + ".odt");
			CarrierRun run = CarrierRun.of(dir, "<office><tipo-elaborazione>W</tipo-elaborazione><tipo-file-da-generare>M</tipo-file-da-generare>"
					+ "<result-file>" + odt + "</result-file><word-processor><template-file>" + template + "</template-file><data-file>" + data
					+ "</data-file></word-processor></office>");
			run.start();
			assertTrue(run.output().contains("<code>200</code>"), run.output());
			TextDocument result = TextDocument.loadDocument(odt.toString());
			String text = result.getContentRoot().getTextContent();
			result.close();
			assertTrue(text.contains("Gentile " + nome), text);
		}
	}
}
