package it.zallavo.entrate.sfe.xml.converter.tester;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RecordTesterIRA15 reads a flat IRAP 2015 supply (records A, B and I) from a fixed Windows path, on
 * Linux a path under the working directory: its main runs in a JVM of its own started in a temporary
 * directory holding the file, and writes the supply rebuilt as XML beside it (and the field
 * diagnostics of the model in piatto.txt.dgn).
 */
class RecordTesterIRA15Test {

	/**
	 * Relative on Linux, so the supply lies under dir in nested directories, D: and one with
	 * spaces.
	 */
	static final String DIR = "D:/ENG-SCO/Modelli/IRA15/anomalie/record mancanti server/";

	@TempDir
	Path dir;

	String run(String da, String a) throws Exception {
		String flat;
		try (InputStream is = RecordTesterIRA15Test.class.getResourceAsStream("/xconv/piatto.txt")) {
			// Read and written as ISO-8859-1, so the bytes and fixed record positions come out
			// unchanged.
			flat = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		Path in = dir.resolve(DIR + "piatto.txt");
		Files.createDirectories(in.getParent());
		Files.writeString(in, flat.replace(da, a), StandardCharsets.ISO_8859_1);
		// New JVM because only the working directory decides where the fixed path lands; output
		// goes to out.log.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), RecordTesterIRA15.class.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		// The output name is the whole input name, .txt included, plus converted_converted.xml;
		// whitespace is stripped for matching.
		return Files.readString(dir.resolve(DIR + "piatto.txtconverted_converted.xml")).replaceAll("\\s", "");
	}

	@Test
	void recordiConvertitiInXml() throws Exception {
		String xml = run("", "");
		// record A, split by IRA15_reca.res, reaches the header (A003, A005)
		assertTrue(xml.contains("<ir:Intestazione><ir:CodiceFornitura>IRA15</ir:CodiceFornitura>"
				+ "<ir:CodiceFiscaleFornitore>RSSMRA80A01H501U</ir:CodiceFiscaleFornitore></ir:Intestazione>"), xml);
		assertTrue(xml.contains("<tm:CodiceFiscaleFornitore>RSSMRA80A01H501U</tm:CodiceFiscaleFornitore>"), xml);
		// record B (#B002, #B009) and the I record fields
		assertTrue(xml.contains("<ir:Dichiarazioneidentificativo=\"00001\"><ir:Frontespizio><ir:CodiceFiscale>01234567890</ir:CodiceFiscale>"), xml);
		assertTrue(xml.contains("<ir:CodiceRegione>8</ir:CodiceRegione>"), xml);
		assertTrue(xml.contains("<ir:PrimoModulo><ir:IQ1>150000</ir:IQ1><ir:IQ2>5000</ir:IQ2></ir:PrimoModulo>"), xml);
		assertTrue(xml.contains("<ir:BaseImponibile>5070</ir:BaseImponibile>"), xml);
		// No field error, no diagnostics file.
		assertFalse(Files.exists(dir.resolve(DIR + "piatto.txt.dgn")));
	}

	@Test
	void importoNonAllineatoSegnalatoENonConvertito() throws Exception {
		// 12 spaces and 5000 become 5000 and 12 spaces: the 16-character value keeps its length,
		// so the record layout holds.
		String xml = run("IQ002001            5000", "IQ0020015000            ");
		// 1091: numeric field not right-aligned, severity 16; the field is left out of the supply
		String dgn = Files.readString(dir.resolve(DIR + "piatto.txt.dgn"));
		assertTrue(dgn.contains("161091IQ002001"), dgn);
		assertFalse(xml.contains("<ir:IQ2>"), xml);
		// Only the misaligned field is dropped; the rest of the module still converts.
		assertTrue(xml.contains("<ir:IQ1>150000</ir:IQ1>"), xml);
	}
}
