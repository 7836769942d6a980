/*
 * Builds small Excel workbooks with Apache POI and runs import770 and importfatture through
 * CarrierRun on them. For import770 the workbook is a layout of field positions, widths and types,
 * a CSV row supplies the values in field order, and the test compares the exact fixed-width record
 * written. For importfatture the workbook's first row holds column headings, which the C mode must
 * list. The row helper writes each layout or data row.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * import770 and importfatture on small workbooks written by the test.
 */
class ImportCommandsTest {

	@TempDir
	Path dir;

	/**
	 * Numbers become numeric cells and strings text cells; null leaves the cell absent, as in the
	 * layout's two unused columns, and any other type fails the cast.
	 */
	private static void row(Sheet sheet, int n, Object... cells) {
		Row r = sheet.createRow(n);
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] instanceof Number) {
				r.createCell(i).setCellValue(((Number) cells[i]).doubleValue());
			} else if (cells[i] != null) {
				r.createCell(i).setCellValue((String) cells[i]);
			}
		}
	}

	@Test
	void import770WritesPositionalRecord() throws Exception {
		Path layout = dir.resolve("tracciato.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(layout.toFile())) {
			Sheet s = wb.createSheet("Quadro A");
			// The heading row: columns 2 to 4 give the start position, end position and width,
			// column 6 the type AN or NU.
			row(s, 0, "Campo", "-", "Da", "A", "Lunghezza", "-", "Tipo", "Descrizione");
			// The data rows describe four consecutive fields, whose positions cover 1 to 18.
			row(s, 1, 1, null, 1, 1, 1, null, "AN", "Quadro");
			row(s, 2, 2, null, 2, 11, 10, null, "AN", "Cognome");
			row(s, 3, 3, null, 12, 16, 5, null, "NU", "Importo");
			row(s, 4, 4, null, 17, 18, 2, null, "AN", "Filler");
			wb.write(out);
		}
		Path csv = dir.resolve("dati.csv");
		Files.write(csv, "A;Rossi;12\n".getBytes(StandardCharsets.UTF_8));
		Path result = dir.resolve("770.txt");
		CarrierRun run = CarrierRun.of(dir, "<import770><tipo-elaborazione>I</tipo-elaborazione><csv-file>" + csv
				+ "</csv-file><excel-file>" + layout + "</excel-file><result-file>" + result + "</result-file></import770>");
		run.start();
		// The value A fills width 1, the text value is padded with spaces to width 10 and 12
		// becomes 00012 at width 5; the fourth field has no CSV value and adds nothing, and the
		// line ends with CRLF.
		assertEquals("ARossi     00012\r\n", new String(Files.readAllBytes(result), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<esito-elaborazione>OK</esito-elaborazione>"), run.output());
	}

	@Test
	void import770NumericFieldWithThousandsDotKeepsItsWidth() throws Exception {
		Path layout = dir.resolve("tracciato.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(layout.toFile())) {
			Sheet s = wb.createSheet("Quadro A");
			row(s, 0, "Campo", "-", "Da", "A", "Lunghezza", "-", "Tipo", "Descrizione");
			row(s, 1, 1, null, 1, 1, 1, null, "AN", "Quadro");
			// The numeric field now comes second, with width 6.
			row(s, 2, 2, null, 2, 7, 6, null, "NU", "Importo");
			row(s, 3, 3, null, 8, 9, 2, null, "AN", "Cognome");
			row(s, 4, 4, null, 10, 11, 2, null, "AN", "Filler");
			wb.write(out);
		}
		Path csv = dir.resolve("dati.csv");
		// The numeric value contains a thousands dot, which must not take up one of the six
		// positions.
		Files.write(csv, "A;1.234;RO\n".getBytes(StandardCharsets.UTF_8));
		Path result = dir.resolve("770.txt");
		CarrierRun.of(dir, "<import770><tipo-elaborazione>I</tipo-elaborazione><csv-file>" + csv
				+ "</csv-file><excel-file>" + layout + "</excel-file><result-file>" + result + "</result-file></import770>").start();
		// 1.234 loses its dot and is zero-padded to 001234, so the record is still 9 characters
		// before the fourth, empty field.
		assertEquals("A001234RO\r\n", new String(Files.readAllBytes(result), StandardCharsets.UTF_8));
	}

	@Test
	void importFattureListsColumnHeadings() throws Exception {
		Path fatture = dir.resolve("fatture.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(fatture.toFile())) {
			Sheet s = wb.createSheet("Vendite");
			row(s, 0, "Numero", "Data", "Cliente");
			row(s, 1, 1, "01/02/2024", "Rossi");
			wb.write(out);
		}
		Path result = dir.resolve("intestazioni.txt");
		// Mode C reads only the headings, so the data row's values must not appear in the result.
		CarrierRun run = CarrierRun.of(dir, "<importfatture><tipo-elaborazione>C</tipo-elaborazione><excel-file>" + fatture
				+ "</excel-file><result-file>" + result + "</result-file></importfatture>");
		run.start();
		// Every heading, the last one included, is followed by a tab, and the line ends with LF
		// only, unlike the CRLF of import770.
		assertEquals("Numero\tData\tCliente\t\n", new String(Files.readAllBytes(result), StandardCharsets.UTF_8));
	}
}
