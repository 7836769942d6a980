/*
 * Copies sample XML supplies into a temporary directory and runs a print main in a child java
 * process with the current classpath, passing "-" and the input path as arguments. The exit code
 * tells success (0) from refusal (1). On success, the PDF named after the input plus .pdf is read
 * back as text and searched. The refusal cases check out.log for the message and, where given,
 * that no PDF was written.
 */
package it.zallavo.entrate.sfe.main;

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
 * The PDF print of an XML supply (ExecStampaXml with the IRAP 2019 and IVP 2018 print classes).
 * The main ends by opening the PDF and calling System.exit, so it runs in a JVM of its own,
 * headless.
 */
class ExecStampaIRA19Test {

	@TempDir
	Path dir;

	private Path copia(String risorsa) throws Exception {
		// Only the part after the last slash becomes the file name, so "/sfe/ivp18/IVP18_ok.xml"
		// gives IVP18_ok.xml.
		Path in = dir.resolve(risorsa.substring(risorsa.lastIndexOf('/') + 1));
		try (InputStream is = getClass().getResourceAsStream(risorsa)) {
			// Files.copy without options fails if the target exists, which cannot happen in the
			// fresh directory each test gets.
			Files.copy(is, in);
		}
		return in;
	}

	private int stampa(Class<?> main, Path in) throws Exception {
		// Standard error is merged into out.log, so refusal messages written to either stream can
		// be checked.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), main.getName(), "-",
				in.toString()).redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		// waitFor returns false if the child is still running after 60 seconds, failing the test
		// instead of hanging it.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	static String testo(Path pdf) throws Exception {
		PdfReader r = new PdfReader(pdf.toString());
		StringBuilder b = new StringBuilder();
		// PDF pages are numbered from 1, so the loop runs from 1 up to getNumberOfPages inclusive.
		for (int i = 1; i <= r.getNumberOfPages(); i++)
			b.append(new PdfTextExtractor(r).getTextFromPage(i)).append('\n');
		// Runs of spaces collapse to one, so layout gaps between a field code, its label and its
		// value do not break the contains checks.
		return b.toString().replaceAll(" +", " ");
	}

	@Test
	void stampaFrontespizioIRAP() throws Exception {
		Path in = copia("/sfe/ira19/IRA19_ok.xml");
		assertEquals(0, stampa(ExecStampaIRA19.class, in));
		String pdf = testo(dir.resolve("IRA19_ok.xml.pdf"));
		assertTrue(pdf.contains("Dichiarazione Modello IRAP 2019 - fornitura IRA19"), pdf);
		assertTrue(pdf.contains("B17 Denominazione ESEMPIO SRL"), pdf);
		assertTrue(pdf.contains("B50 Data di fine del periodo d'imposta 31122018"), pdf);
	}

	@Test
	void stampaComunicazioneIVPConQuadroVP() throws Exception {
		Path in = copia("/sfe/ivp18/IVP18_ok.xml");
		assertEquals(0, stampa(ExecStampaIVP18.class, in));
		String pdf = testo(dir.resolve("IVP18_ok.xml.pdf"));
		assertTrue(pdf.contains("B04 Anno d'imposta 2018"), pdf);
		assertTrue(pdf.contains("QUADRO VP"), pdf);
		assertTrue(pdf.contains("VP004001 mod.1 220,00"), pdf);
	}

	@Test
	void fornituraDiAltroCodiceRifiutata() throws Exception {
		Path in = copia("/sfe/ivp18/IVP18_ok.xml");
		// An IVP18 supply given to the IRAP printer must end with exit code 1 and write no PDF.
		assertEquals(1, stampa(ExecStampaIRA19.class, in));
		String log = new String(Files.readAllBytes(dir.resolve("out.log")), StandardCharsets.ISO_8859_1);
		assertTrue(log.contains("e' una fornitura IVP18, non IRA19"), log);
		assertTrue(Files.notExists(dir.resolve("IVP18_ok.xml.pdf")));
	}

	@Test
	void fileMancante() throws Exception {
		// This path is never created, so the printer must refuse it with exit code 1.
		assertEquals(1, stampa(ExecStampaIRA19.class, dir.resolve("manca.xml")));
		String log = new String(Files.readAllBytes(dir.resolve("out.log")), StandardCharsets.ISO_8859_1);
		assertTrue(log.contains("non leggibile come fornitura IRA19"), log);
	}
}
