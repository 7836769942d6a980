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
 * RecordTesterIRA14 reads a flat IRAP 2014 supply from its fixed Windows path, on Linux a path under
 * the working directory: its main runs in a JVM of its own started in a temporary directory, and
 * writes the supply rebuilt as XML beside the input (the model's field diagnostics in piatto.txt.dgn).
 */
class RecordTesterIRA14Test {

	/**
	 * Relative on Linux: resolved against dir it becomes nested directories, D: and one with
	 * spaces.
	 */
	static final String DIR = "D:/ENG-SCO/Modelli/IRA14/anomalie/record mancanti server/";

	@TempDir
	Path dir;

	/** Runs the main of the tester in a JVM whose working directory is dir. */
	static void main(Path dir, Class<?> tester) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), tester.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		// Only a finish within 120 seconds is checked; results are read from the files written.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
	}

	String run(String da, String a) throws Exception {
		String flat;
		try (InputStream is = getClass().getResourceAsStream("/xconv/piatto.txt")) {
			// The resource is the IRA15 flat supply; relabelling IRA1501 as IRA1401 makes it a
			// supply of this tester's year.
			flat = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1).replace("IRA1501", "IRA1401");
		}
		Path in = dir.resolve(DIR + "piatto.txt");
		Files.createDirectories(in.getParent());
		// da and a make one substitution before writing, in ISO-8859-1, the charset it was read
		// in.
		Files.writeString(in, flat.replace(da, a), StandardCharsets.ISO_8859_1);
		main(dir, RecordTesterIRA14.class);
		// The tester appends converted_converted.xml to the whole input name, .txt included.
		return Files.readString(dir.resolve(DIR + "piatto.txtconverted_converted.xml")).replaceAll("\\s", "");
	}

	@Test
	void recordiConvertitiEImportoNonAllineatoSegnalato() throws Exception {
		String xml = run("", "");
		assertTrue(xml.contains("<ir:Intestazione><ir:CodiceFornitura>IRA14</ir:CodiceFornitura><ir:TipoFornitore>1</ir:TipoFornitore>"
				+ "<ir:CodiceFiscaleFornitore>RSSMRA80A01H501U</ir:CodiceFiscaleFornitore></ir:Intestazione>"), xml);
		assertTrue(xml.contains("<ir:Dichiarazioneidentificativo=\"00001\"><ir:Frontespizio><ir:CodiceFiscale>01234567890</ir:CodiceFiscale>"), xml);
		assertTrue(xml.contains("<ir:PrimoModulo><ir:IQ1>150000</ir:IQ1><ir:IQ2>5000</ir:IQ2></ir:PrimoModulo>"), xml);
		// A clean supply writes no diagnostics file.
		assertFalse(Files.exists(dir.resolve(DIR + "piatto.txt.dgn")));

		// Moves 5000 to the left of its 16-character value: same length, so every later record
		// position is unchanged.
		xml = run("IQ002001            5000", "IQ0020015000            ");
		// 1091: numeric field not right-aligned, severity 16; the field is left out of the supply
		assertTrue(Files.readString(dir.resolve(DIR + "piatto.txt.dgn")).contains("161091IQ002001"));
		assertFalse(xml.contains("<ir:IQ2>"), xml);
	}
}
