package it.zallavo.entrate.sfe.xml.converter.tester;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ConverterTesterIRA14 and ConverterMappingGeneratorIRA14, each run from its main in a JVM of its own
 * whose working directory holds their fixed Windows paths: the tester converts the supply to maps
 * and back to XML (IRA14XmlConverter gives a regional rate without code the code XX); the generator
 * writes the mappings of the IRA14 schema types merged with the IRA/m2014 properties.
 */
class ConverterTesterIRA14Test {

	@TempDir
	Path dir;

	@Test
	void andataERitornoDellaFornitura() throws Exception {
		Path in = ConverterTesterIRA15Test.fornitura(dir, "IRA14", "", "");
		Path fisso = dir.resolve("D:/ENG-SCO/Modelli/IRA14/anomalie/sindaco unico/14071719360219419_prefixes.xml");
		Files.createDirectories(fisso.getParent());
		Files.move(in, fisso);
		RecordTesterIRA14Test.main(dir, ConverterTesterIRA14.class);

		String base = fisso.toString().replace(".xml", "");
		assertTrue(Files.readString(Path.of(base + "_maps/00001.map")).contains("IR00100500000001=5070"));
		String xml = Files.readString(Path.of(base + "_converted.xml")).replaceAll("\\s", "");
		assertTrue(xml.contains("<tm:ContenutoCodiceFornitura=\"IRA14\">"), xml);
		assertTrue(xml.contains("<ir:CodiceAliquota>XX</ir:CodiceAliquota><ir:Aliquota>3,90</ir:Aliquota>"), xml);
		assertTrue(Files.readString(Path.of(base + "_converted_maps/00002.map")).contains("IQ00100100000002=5000"));
	}

	@Test
	void mappingDelloSchemaUnitiAQuelliDelleProperties() throws Exception {
		RecordTesterIRA14Test.main(dir, ConverterMappingGeneratorIRA14.class);

		String merged = Files.readString(dir.resolve("D:/Mappings/IRA14/IRA14.mapping.merged"));
		assertTrue(merged.contains("ir:Dichiarazione[0]/ir:DatiContabili/ir:QuadroIC/ir:PrimoModulo/ir:IC1=IC001001"), merged);
		assertTrue(Files.readString(dir.resolve("D:/Mappings/IRA14/IRA14.mapping.old")).contains("ir:QuadroIQ/ir:IQ1=IQ001001"));
	}
}
