/*
 * Each test prints a supply to PDF with a launcher run in a child JVM and expects exit code 0. It
 * then reads the PDF text back with the com.lowagie reader to find the header, front page fields
 * and quadro fields. Inputs come from test resources cut to one declaration by copia, or are built
 * by MIVB18Test and MIVA21Test. The last test gives an EnC supply to the SC launcher and expects
 * exit 1, a message in out.log and no PDF.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * The PDF print of a flat supply (ExecStampaPiatto with the Redditi SC/EnC 2020 and IVB 2018
 * print classes), on the check programs' test supplies. The main ends by opening the PDF and
 * calling System.exit, so it runs in a JVM of its own, headless.
 */
class ExecStampaRSC20Test {

	@TempDir
	Path dir;

	private Path copia(String risorsa) throws Exception {
		Path in = dir.resolve(risorsa);
		try (InputStream is = getClass().getResourceAsStream(risorsa)) {
			// the first declaration only: with several the print asks for the tax code in a window
			String s = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1);
			// The pattern removes every B or C line whose tax code field starts with either code,
			// newline included. A line starting "B09876543217     " therefore vanishes with the C
			// lines of the same code, and one declaration is left.
			Files.write(in, s.replaceAll("[BC](09876543217     |VRDLGU75B12F205B)[^\\n]*\\n", "").getBytes(StandardCharsets.ISO_8859_1));
		}
		return in;
	}

	private int stampa(Class<?> main, Path in) throws Exception {
		// Same child JVM set-up as the content tests; the return value is the launcher's exit
		// code, read only after waitFor confirms the process ended within 60 seconds.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), main.getName(), "-",
				in.toString()).redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	private String testo(Path in) throws Exception {
		// The PDF sits beside the input with .pdf appended, e.g. rsc20_ok.txt.pdf; PdfReader
		// counts pages from 1.
		PdfReader r = new PdfReader(in + ".pdf");
		StringBuilder b = new StringBuilder();
		for (int i = 1; i <= r.getNumberOfPages(); i++)
			b.append(new PdfTextExtractor(r).getTextFromPage(i)).append('\n');
		// Runs of spaces collapse to one, so assertions such as "B63 31122019" do not depend on
		// column padding in the PDF.
		return b.toString().replaceAll(" +", " ");
	}

	@Test
	void stampaDichiarazioneSC() throws Exception {
		Path in = copia("rsc20_ok.txt");
		assertEquals(0, stampa(ExecStampaRSC20.class, in));
		String pdf = testo(in);
		assertTrue(pdf.contains("Dichiarazione Modello Redditi SC 2020 - fornitura RSC20"), pdf);
		assertTrue(pdf.contains("B63 31122019"), pdf);
		assertTrue(pdf.contains("QUADRO RS\nRS107001 mod.1 1"), pdf);
		// numeric fields of record B left at zero are not printed
		assertTrue(!pdf.contains("B04 "), pdf);
	}

	@Test
	void stampaDichiarazioneEnC() throws Exception {
		Path in = copia("rnc20_ok.txt");
		assertEquals(0, stampa(ExecStampaRNC20.class, in));
		assertTrue(testo(in).contains("Dichiarazione Modello Redditi EnC 2020 - fornitura RNC20"));
	}

	@Test
	void stampaDichiarazioniPFeSP2019() throws Exception {
		Path in = copia("rpf19_ok.txt");
		assertEquals(0, stampa(ExecStampaRPF19.class, in));
		String pdf = testo(in);
		assertTrue(pdf.contains("Dichiarazione Modello Redditi PF 2019 - fornitura RPF19"), pdf);
		assertTrue(pdf.contains("B181 BNCGPP70C03H501N"), pdf);
		in = copia("rsp19_ok.txt");
		assertEquals(0, stampa(ExecStampaRSP19.class, in));
		assertTrue(testo(in).contains("Dichiarazione Modello Redditi SP 2019 - fornitura RSP19"));
	}

	@Test
	void stampaIstanzaIVB() throws Exception {
		Path in = dir.resolve("IVB18.txt");
		// The value 600 given to the instance must reappear as AF026001 in module 1 of the print.
		Files.write(in, MIVB18Test.istanza("600").testo('C').getBytes(StandardCharsets.ISO_8859_1));
		assertEquals(0, stampa(ExecStampaIVB18.class, in));
		String pdf = testo(in);
		assertTrue(pdf.contains("Istanza IVB 2018 - fornitura IVB18"), pdf);
		assertTrue(pdf.contains("QUADRO AF"), pdf);
		assertTrue(pdf.contains("AF026001 mod.1 600"), pdf);
	}

	@Test
	void stampaDichiarazioneIVA21() throws Exception {
		// the MIVA21Test supply: front page and the quadri of its D records
		Path in = dir.resolve("iva21.txt");
		Files.write(in, new MIVA21Test().fornitura("220", "00743110157").getBytes(StandardCharsets.ISO_8859_1));
		assertEquals(0, stampa(it.zallavo.entrate.sfe.main.ExecStampaIVA21.class, in));
		String pdf = testo(in);
		assertTrue(pdf.contains("Dichiarazione Modello IVA 2021 - fornitura IVA21"), pdf);
		assertTrue(pdf.contains("B15 Partita IVA 00743110157"), pdf);
		assertTrue(pdf.contains("QUADRO VE\nVE023001 mod.1 1000"), pdf);
		assertTrue(pdf.contains("QUADRO VX\nVX001001 mod.1 220"), pdf);
	}

	@Test
	void fornituraDiAltroCodiceRifiutata() throws Exception {
		Path in = copia("rnc20_ok.txt");
		// An RNC20 supply given to the RSC20 launcher: the supply code check makes it exit 1.
		assertEquals(1, stampa(ExecStampaRSC20.class, in));
		String log = new String(Files.readAllBytes(dir.resolve("out.log")), StandardCharsets.ISO_8859_1);
		assertTrue(log.contains("e' una fornitura RNC20, non RSC20"), log);
		assertTrue(Files.notExists(dir.resolve("rnc20_ok.txt.pdf")));
	}
}
