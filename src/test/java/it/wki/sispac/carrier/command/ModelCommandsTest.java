/*
 * Runs the Carrier on one request string per data model and checks both the reply and the files
 * the command writes. Print jobs are lines of a four-digit record code, a tab and a value. Each
 * test writes its input into dir, puts the file paths straight into the request, calls
 * CarrierRun.of(dir, ...).start() and searches the returned reply for a code or outcome element.
 * The UNIEMENS test chains two commands: the XML written by the first is the input of the second.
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
 * The data models through the commands that use them, from the Carrier's start, with the
 * configurations shipped in the main resources (external/mef/*.properties, tengine/*).
 */
class ModelCommandsTest {

	/**
	 * JUnit gives each test method a new directory, so files left by one test never reach another.
	 */
	@TempDir
	Path dir;

	private String read(Path p) throws Exception {
		return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
	}

	/**
	 * Files.write creates or truncates, so writing the same name twice replaces the earlier text;
	 * the invoice loop relies on this.
	 */
	private Path write(String name, String text) throws Exception {
		Path p = dir.resolve(name);
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
		return p;
	}

	/**
	 * Unlike translate-to-printjob, this request names no identifier, only the input and output
	 * paths.
	 */
	private String translateToXml(Path pj, Path xml) throws Exception {
		return CarrierRun.of(dir, "<translate-to-xml><input-path>" + pj + "</input-path><output-path>" + xml
				+ "</output-path></translate-to-xml>").start();
	}

	@Test
	void uniemensPrintJobBecomesDenunciaIndividualeAndBack() throws Exception {
		// The names are in mixed case and the 0004 record is present; the next test leaves 0004
		// out.
		Path pj = write("uniemens.pj", "7000\tUNIEMENS\n7001\t1\n0001\tRSSMRA70A01H501U\n0002\tRossi\n0003\tMario\n0004\tP\n");
		Path xml = dir.resolve("uniemens.xml");
		String out = translateToXml(pj, xml);
		// The second argument prints the whole reply if the assertion fails.
		assertTrue(out.contains("<code>200</code>"), out);
		String doc = read(xml);
		// The surname comes out upper-cased, so the print job written back below holds the
		// upper-case form, not the original text.
		assertTrue(doc.contains("<CFLavoratore>RSSMRA70A01H501U</CFLavoratore>") && doc.contains("<Cognome>ROSSI</Cognome>")
				&& doc.contains("<Qualifica1>P</Qualifica1>"), doc);

		Path back = dir.resolve("back.pj");
		out = CarrierRun.of(dir, "<translate-to-printjob><identifier>UNIEMENS</identifier><input-path>" + xml
				+ "</input-path><output-path>" + back + "</output-path></translate-to-printjob>").start();
		assertTrue(out.contains("<code>200</code>"), out);
		// Carriage returns are dropped so the comparison holds whether lines end in \n or \r\n;
		// note 0003 also comes back upper-cased.
		assertEquals("7000\tUNIEMENS\n7001\t1\n0001\tRSSMRA70A01H501U\n0002\tROSSI\n0003\tMARIO\n0004\tP\n",
				read(back).replace("\r", ""));
	}

	@Test
	void uniemensWithoutRequiredQualificaGives201AndErrorFile() throws Exception {
		// The same print job without the 0004 record gives code 201, not a failure, plus an error
		// file named after the input with the .err extension in the same directory.
		Path pj = write("uniemens.pj", "7000\tUNIEMENS\n7001\t1\n0001\tRSSMRA70A01H501U\n0002\tRossi\n0003\tMario\n");
		String out = translateToXml(pj, dir.resolve("uniemens.xml"));
		assertTrue(out.contains("<code>201</code>"), out);
		String err = read(dir.resolve("uniemens.err"));
		// One error counted, for the single missing record.
		assertTrue(err.contains("N. errori: 1"), err);
	}

	@Test
	void invoiceValidatesAgainstImportatoreSchemaCode() throws Exception {
		// The %s placeholder takes the invoice date, filled by String.format in the loop.
		String invoice = "<FatturaElettronica><FatturaElettronicaHeader><CessionarioCommittente><DatiAnagrafici>"
				+ "<CodiceFiscale>RSSMRA70A01H501U</CodiceFiscale></DatiAnagrafici></CessionarioCommittente>"
				+ "</FatturaElettronicaHeader><FatturaElettronicaBody><DatiGenerali><DatiGeneraliDocumento>"
				+ "<Data>%s</Data></DatiGeneraliDocumento></DatiGenerali><DatiBeniServizi><DettaglioLinee>"
				+ "<AliquotaIVA>0.00</AliquotaIVA><Natura>N2</Natura></DettaglioLinee></DatiBeniServizi>"
				+ "</FatturaElettronicaBody></FatturaElettronica>";
		// Each pair is a date and the expected code: the ISO date passes the IMPORTATORE schema,
		// the slashed one gives 201. The passing case runs first because fattura.err is never
		// deleted, and an error file left by a 201 run would fail the existence check of a later
		// 200 run.
		for (String[] c : new String[][] { { "2020-05-17", "200" }, { "17/05/2020", "201" } }) {
			Path xml = write("fattura.xml", String.format(invoice, c[0]));
			Path err = dir.resolve("fattura.err");
			String out = CarrierRun.of(dir, "<validate-xml><xml-path>" + xml + "</xml-path><schema-code>IMPORTATORE"
					+ "</schema-code><err-path>" + err + "</err-path></validate-xml>").start();
			assertTrue(out.contains("<code>" + c[1] + "</code>"), out);
			// The error file exists exactly when the code is 201.
			assertEquals(c[1].equals("201"), Files.exists(err));
		}
	}

	@Test
	void precompiled730SupplyBecomesPrintJob() throws Exception {
		Path xml = write("p73.xml", "<Fornitura xmlns=\"urn:www.telrelio.gov.it:specificheTecniche:sco:p73\"><Intestazione>"
				+ "<CodiceFornitura>P73</CodiceFornitura><TotaleDocRichiesti>2</TotaleDocRichiesti><TotaleDocForniti>1"
				+ "</TotaleDocForniti></Intestazione><EsitoRichiesta><CodiceFiscaleRichiesta>RSSMRA70A01H501U"
				+ "</CodiceFiscaleRichiesta><AnagraficaContribuente><CodiceFiscale>RSSMRA70A01H501U</CodiceFiscale>"
				+ "<Cognome>ROSSI</Cognome></AnagraficaContribuente><Stato>1</Stato></EsitoRichiesta><EsitoRichiesta>"
				+ "<CodiceFiscaleRichiesta>VRDLGU80A01F205X</CodiceFiscaleRichiesta><Stato>3</Stato></EsitoRichiesta></Fornitura>");
		Path pj = dir.resolve("p73.pj");
		String out = CarrierRun.of(dir, "<translate-to-printjob><identifier>MODP732020</identifier><input-path>" + xml
				+ "</input-path><output-path>" + pj + "</output-path></translate-to-printjob>").start();
		assertTrue(out.contains("<code>200</code>"), out);
		// The three Intestazione values become 0001 to 0003, then each EsitoRichiesta opens with
		// an empty 7100 record. The second request has no AnagraficaContribuente and yields only
		// its 0013 line, with no 0010 or 0011, so those two come from that block; its
		// CodiceFiscaleRichiesta produces no line.
		assertEquals("7000\tMODP732020\n7001\t1\n0001\tP73\n0002\t2\n0003\t1\n7100\t\n0010\tRSSMRA70A01H501U\n0011\tROSSI\n"
				+ "0013\t1\n7100\t\n0013\t3\n", read(pj).replace("\r", ""));
	}

	/**
	 * A Number becomes a double cell and a String a text cell; a null leaves the cell out so later
	 * values keep their column index. Any other type fails on the String cast.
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
	void balanceWorkbookImportsThroughBilancioMapping() throws Exception {
		// The rules workbook has a header row, a settings row and one mapping row per data column:
		// column index, column heading and target tag.
		Path rules = dir.resolve("regole.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(rules.toFile())) {
			Sheet s = wb.createSheet("Rules");
			row(s, 0, "Colonna", "Intestazione colonna", "Tag XML", "Nome foglio", "Presenza intestazione",
					"Numero righe intestazione", "Split codice descrizione conto", "Inversione segno dare avere");
			// Three nulls shift the settings under the last five headings, starting at sheet name.
			row(s, 1, null, null, null, "Saldi", "no", "1", "si", "no");
			row(s, 2, 0, "Conto", "Bilancio.CodiceContoEsterno");
			row(s, 3, 1, "Saldo", "Bilancio.ImportoSaldoFinale");
			wb.write(out);
		}
		// The data sheet name must match the sheet name given in the rules settings row.
		Path saldi = dir.resolve("saldi.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(saldi.toFile())) {
			Sheet s = wb.createSheet("Saldi");
			row(s, 0, "Conto", "Saldo");
			// The cell text is account code, a space, then the description; the split setting is
			// si, and the expected CSV splits it into 1010 and Cassa.
			row(s, 1, "1010 Cassa", -1250.5);
			row(s, 2, "2020 Banca", 300);
			wb.write(out);
		}
		Path csv = dir.resolve("bilancio.csv");
		String out = CarrierRun.of(dir, "<importfatture><tipo-elaborazione>B</tipo-elaborazione><excel-file>" + saldi
				+ "</excel-file><result-file>" + csv + "</result-file><directory-template>" + rules
				+ "</directory-template></importfatture>").start();
		assertTrue(out.contains("<esito-elaborazione>OK</esito-elaborazione>"), out);
		String[] lines = read(csv).split("\n");
		assertTrue(lines[0].startsWith("CFAzienda;PartitaIvaAzienda;RagioneSocialeAzienda;EsercizioIvaAzienda;EsercizioCoGe;"
				+ "CodiceContoEsterno;DescrizioneContoEsterno;ImportoSaldoFinale;DASaldoFinale;"), lines[0]);
		// The five company fields are empty because the workbook gives none. The amount uses a
		// decimal comma with two places (-1250.5 becomes -1250,50), and the negative balance is
		// marked A while the positive 300 below is marked D.
		assertTrue(lines[1].startsWith(";;;;;1010;Cassa;-1250,50;A;"), lines[1]);
		assertTrue(lines[2].startsWith(";;;;;2020;Banca;300,00;D;"), lines[2]);
	}
}
