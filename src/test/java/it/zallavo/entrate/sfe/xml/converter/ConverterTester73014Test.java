package it.zallavo.entrate.sfe.xml.converter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ConverterTester73014 and ConverterMappingGenerator73014, each run from its main in a JVM of its own
 * whose working directory holds their fixed Windows paths (on Linux the tester's
 * {@code F:\Archivi\2014\730\00048.xml} is one file name): the tester converts the 730/2014 supply to
 * one map per declaration and the maps back to XML; the generator writes the mappings of the 730 2014 types merged with the
 * /730/m2014 properties.
 */
class ConverterTester73014Test {

	@TempDir
	Path dir;

	private void main(Class<?> tester) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), tester.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
	}

	@Test
	void fornituraConvertitaInMappeEInXml() throws Exception {
		Files.write(dir.resolve("F:\\Archivi\\2014\\730\\00048.xml"),
				getClass().getResourceAsStream("/sfe/m73014/73014_ok.xml").readAllBytes());
		main(ConverterTester73014.class);

		// front page, withholding agent and assistance subject at their record B positions
		String map = Files.readString(dir.resolve("F:\\Archivi\\2014\\730\\00048_maps/00001.map"));
		assertTrue(map.contains("\\#B002=RSSMRA80A01H501U") && map.contains("\\#B024=1") && map.contains("\\#B063=01234567897")
				&& map.contains("\\#B172=01234567897"), map);
		// and the maps back to XML
		assertTrue(Files.readString(dir.resolve("F:\\Archivi\\2014\\730\\00048_converted.xml"))
				.contains(">RSSMRA80A01H501U<"));
	}

	@Test
	void mappingDeiTipiUnitiAQuelliDelleProperties() throws Exception {
		main(ConverterMappingGenerator73014.class);

		assertTrue(Files.readString(dir.resolve("D:/Mappings/73014/73014.mapping.old"))
				.contains("m730:SoggettoAssFiscaleDoc/m730:SostitutoCF=#B172"));
	}
}
