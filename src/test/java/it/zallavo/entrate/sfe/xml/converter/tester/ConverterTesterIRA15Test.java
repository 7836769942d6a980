package it.zallavo.entrate.sfe.xml.converter.tester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IRAP 2015 converter round trip, run by the tester its main creates: the supply is converted to one
 * map per declaration (written to <supply>_maps), the maps back to XML (<supply>_converted.xml) and
 * that XML to maps again.
 */
class ConverterTesterIRA15Test {

	@TempDir
	Path dir;

	/**
	 * Writes the fornitura.xml resource as dir/testall.xml, with the supply code IRA replaced by
	 * codice in attribute and text, then every da replaced by a, e.g. identificativo="00001"
	 * blanked. The tester names its outputs after testall.
	 */
	static Path fornitura(Path dir, String codice, String da, String a) throws Exception {
		String xml;
		try (InputStream is = ConverterTesterIRA15Test.class.getResourceAsStream("/iraconv/fornitura.xml")) {
			xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		xml = xml.replace("\"IRA\"", "\"" + codice + "\"").replace(">IRA<", ">" + codice + "<").replace(da, a);
		Path in = dir.resolve("testall.xml");
		Files.writeString(in, xml);
		return in;
	}

	/**
	 * File names in folder; the stream is closed because Files.list holds the directory open.
	 */
	static Set<String> mappe(Path folder) throws Exception {
		try (Stream<Path> files = Files.list(folder)) {
			return files.map(p -> p.getFileName().toString()).collect(Collectors.toSet());
		}
	}

	@Test
	void andataERitornoConservaICampi() throws Exception {
		// Runs in this JVM: this tester takes the supply path and needs no fixed path.
		new ConverterTesterIRA15(fornitura(dir, "IRA15", "", "").toString()).execute();

		String map1 = Files.readString(dir.resolve("testall_maps/00001.map"));
		assertTrue(map1.contains("\\#B002=01234567890"));
		assertTrue(map1.contains("IQ00100100000001=150000"));
		assertTrue(map1.contains("IR00100500000001=5070"));
		// the further module of quadro IQ is module 2
		assertTrue(Files.readString(dir.resolve("testall_maps/00002.map")).contains("IQ00100100000002=5000"));

		String xml = Files.readString(dir.resolve("testall_converted.xml"));
		assertTrue(xml.contains("<tm:Contenuto CodiceFornitura=\"IRA15\">"));
		assertTrue(xml.contains("<ir:Dichiarazione identificativo=\"00002\">"));
		assertTrue(xml.replaceAll("\\s", "").contains("<ir:Modulo><ir:IQ1>5000</ir:IQ1></ir:Modulo>"));
		// IRA15XmlConverter: a regional rate without rate code gets code XX, a given code is kept
		assertTrue(map1.contains("IR02600400000001=3,90") && !map1.contains("IR02600300000001"));
		assertTrue(xml.replaceAll("\\s", "").contains("<ir:CodiceAliquota>XX</ir:CodiceAliquota><ir:Aliquota>3,90</ir:Aliquota>"));
		assertTrue(xml.replaceAll("\\s", "").contains("<ir:CodiceAliquota>AB</ir:CodiceAliquota><ir:Aliquota>4,82</ir:Aliquota>"));
		assertTrue(Files.readString(dir.resolve("testall_converted_maps/00001.map")).contains("IR02600300000001=XX"));
		// the converted supply gives back the same maps (dates of the files apart)
		assertEquals(Files.readAllLines(dir.resolve("testall_maps/00002.map")).subList(1, 10),
				Files.readAllLines(dir.resolve("testall_converted_maps/00002.map")).subList(1, 10));
	}

	@Test
	void dichiarazioneSenzaIdentificativoNonConvertita() throws Exception {
		// Blanks the first declaration's identifier, which the converter cannot convert.
		new ConverterTesterIRA15(fornitura(dir, "IRA15", "identificativo=\"00001\"", "identificativo=\"\"").toString())
				.execute();

		// "Identificativo non trovato per la dichiarazione": the conversion stops at the first
		// declaration, only the header is converted
		assertEquals(Set.of("#A.map"), mappe(dir.resolve("testall_maps")));
		// The rebuilt XML has the header and no declaration at all.
		assertFalse(Files.readString(dir.resolve("testall_converted.xml")).contains("ir:Dichiarazione"));
	}
}
