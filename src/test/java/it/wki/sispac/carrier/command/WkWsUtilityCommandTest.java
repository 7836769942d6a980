package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import stubs.wkutility.WkUtilityServer;

/**
 * wk-ws-utility from the Carrier's start against the conversion stand-in (stubs/wkutility) on this
 * machine's port 443 (the TEST environment is https://localhost), its certificate trusted by the
 * trust-store setting, read once per JVM.
 */
class WkWsUtilityCommandTest {

	@TempDir
	static Path settings;
	private static WkUtilityServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("javax.net.ssl.trustStore", new File(d, "wkutility.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "wkutility");
		// the account the command logs in with
		server = WkUtilityServer.start(d, "YOUR_APP_ID:YOUR_PASSWORD");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private String convert(Path in, Path pdf) throws Exception {
		// Each conversion is its own Carrier run, and the returned string is that run's output.
		return CarrierRun.of(dir, "<wk-ws-utility environment=\"TEST\" timeout=\"20000\"><xls-to-pdf><input-file-xls>" + in
				+ "</input-file-xls><output-file-pdf>" + pdf + "</output-file-pdf></xls-to-pdf></wk-ws-utility>").start();
	}

	@Test
	void aSpreadsheetComesBackAsPdf() throws Exception {
		Path xls = dir.resolve("saldi.xls");
		// A real .xls written with POI, so the service gets a spreadsheet it can convert.
		try (HSSFWorkbook wb = new HSSFWorkbook(); OutputStream os = Files.newOutputStream(xls)) {
			Sheet s = wb.createSheet("Saldi");
			Row r = s.createRow(0);
			r.createCell(0).setCellValue("Rossi");
			r.createCell(1).setCellValue(1250);
			wb.write(os);
		}
		Path pdf = dir.resolve("saldi.pdf");
		String out = convert(xls, pdf);
		assertTrue(out.contains("<code>200</code>"), out);
		// Page 1 must show the sheet name, the cell text and the number, which was set as a
		// numeric cell and is printed as 1250.
		String text = new PdfTextExtractor(new PdfReader(pdf.toString())).getTextFromPage(1);
		assertTrue(text.contains("Saldi") && text.contains("Rossi") && text.contains("1250"), text);

		// a file type the service does not convert gets no token, and nothing is sent
		Path csv = dir.resolve("saldi.csv");
		Files.write(csv, "Rossi;1250\n".getBytes());
		out = convert(csv, dir.resolve("csv.pdf"));
		assertTrue(out.contains("<code>500</code>") && out.contains("Impossibile accedere al servizio di conversione file!"), out);
		assertEquals(1, server.converted.size());
	}
}
