package it.zallavo.entrate.sfe.xml.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sfe.main.M73014;

/**
 * ConverterTester73014 and ConverterMappingGenerator73014, each run from its main in a JVM of its own
 * whose working directory holds their fixed Windows paths (on Linux the tester's
 * {@code F:\Archivi\2014\730\00048.xml} is one file name): the tester converts the 730/2014 supply to
 * one map per declaration and the maps back to XML; the generator writes the mappings of the 730 2014 types merged with the
 * /730/m2014 properties. The rebuilt supply (supplier type as the converter writes it, 1; the zero
 * number of modules left out) keeps the other fields, and M73014 accepts it.
 */
class ConverterTester73014Test {

	@TempDir
	Path dir;

	/**
	 * Runs the tester's main in a new JVM whose working directory is dir, so its fixed paths land
	 * in the temporary directory; all output goes to out.log.
	 */
	private void main(Class<?> tester) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), tester.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		// Only checks that the process ends within 120 seconds; the exit code is not read, so
		// failures show up in the file assertions below.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
	}

	@Test
	void fornituraConvertitaInMappeEInXml() throws Throwable {
		// On Linux the backslashed path is a single file name inside dir, so no directories need
		// creating.
		Files.write(dir.resolve("F:\\Archivi\\2014\\730\\00048.xml"),
				getClass().getResourceAsStream("/sfe/m73014/73014_ok.xml").readAllBytes());
		main(ConverterTester73014.class);

		// front page, withholding agent and assistance subject at their record B positions
		String map = Files.readString(dir.resolve("F:\\Archivi\\2014\\730\\00048_maps/00001.map"));
		// Maps are Properties files, which escape '#' in keys, hence \#B002 in the raw text.
		assertTrue(map.contains("\\#B002=RSSMRA80A01H501U") && map.contains("\\#B024=1") && map.contains("\\#B063=01234567897")
				&& map.contains("\\#B172=01234567897"), map);
		// and the maps back to XML, which keeps every field but the zero number of modules
		assertTrue(Files.readString(dir.resolve("F:\\Archivi\\2014\\730\\00048_converted.xml"))
				.contains(">RSSMRA80A01H501U<"));
		// Loaded keys are unescaped (#B015, not \#B015); remove also asserts that the zero number
		// of modules was in the input map.
		Set<Object> campi = campi(dir.resolve("F:\\Archivi\\2014\\730\\00048_maps/00001.map"));
		assertTrue(campi.remove("#B015"));
		assertEquals(campi, campi(dir.resolve("F:\\Archivi\\2014\\730\\00048_converted_maps/00001.map")));
		// and the tester counts the indented rebuilt XML's lines as the input's: no loss reported
		assertTrue(Files.readString(dir.resolve("out.log")).contains("senza perdita di dati"));

		// M73014 accepts the rebuilt supply
		Path dgn = dir.resolve("73014.dgn");
		// Arguments: supply to check, diagnostics output, then the dcm file.
		M73014.main(new String[] { dir.resolve("F:\\Archivi\\2014\\730\\00048_converted.xml").toString(), dgn.toString(),
				dir.resolve("73014.dcm").toString() });
		assertTrue(Files.readAllLines(dgn, StandardCharsets.ISO_8859_1).get(0).startsWith("0U7301401"));
		assertTrue(Files.readString(dir.resolve("73014.dcm")).contains("identificativo=\"00001\""));
	}

	/**
	 * Key set of a map file, read as ISO-8859-1, so two maps compare field by field whatever the
	 * values or line order.
	 */
	private static Set<Object> campi(Path map) throws Exception {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(map, StandardCharsets.ISO_8859_1)) {
			p.load(r);
		}
		return p.keySet();
	}

	@Test
	void mappingDeiTipiUnitiAQuelliDelleProperties() throws Exception {
		main(ConverterMappingGenerator73014.class);

		// On Linux the forward-slash path becomes nested directories D: and Mappings under dir.
		assertTrue(Files.readString(dir.resolve("D:/Mappings/73014/73014.mapping.old"))
				.contains("m730:SoggettoAssFiscaleDoc/m730:SostitutoCF=#B172"));
	}
}
