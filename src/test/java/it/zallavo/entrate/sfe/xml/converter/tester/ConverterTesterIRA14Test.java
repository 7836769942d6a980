package it.zallavo.entrate.sfe.xml.converter.tester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sfe.main.MIRA14;

/**
 * ConverterTesterIRA14 and ConverterMappingGeneratorIRA14, each run from its main in a JVM of its own
 * whose working directory holds their fixed Windows paths: the tester converts the supply to maps
 * and back to XML (IRA14XmlConverter gives a regional rate without code the code XX); the generator
 * writes the mappings of the IRA14 schema types merged with the IRA/m2014 properties. A natural
 * person's front page (residence, region, signature) and the supplier type come back whole, and
 * MIRA14 accepts the rebuilt supply.
 */
class ConverterTesterIRA14Test {

	@TempDir
	Path dir;

	@Test
	void andataERitornoDellaFornitura() throws Exception {
		// Reuses the IRA15 supply relabelled IRA14; the tester reads only its fixed file, so the
		// supply is moved there.
		Path in = ConverterTesterIRA15Test.fornitura(dir, "IRA14", "", "");
		// Forward slashes make D: and the folders, one of them with spaces, real directories under
		// dir.
		Path fisso = dir.resolve("D:/ENG-SCO/Modelli/IRA14/anomalie/sindaco unico/14071719360219419_prefixes.xml");
		Files.createDirectories(fisso.getParent());
		Files.move(in, fisso);
		RecordTesterIRA14Test.main(dir, ConverterTesterIRA14.class);

		// Outputs sit beside the input: base_maps, base_converted.xml and base_converted_maps.
		String base = fisso.toString().replace(".xml", "");
		assertTrue(Files.readString(Path.of(base + "_maps/00001.map")).contains("IR00100500000001=5070"));
		// Whitespace is dropped, so attributes join their element names, as the next assertion
		// expects.
		String xml = Files.readString(Path.of(base + "_converted.xml")).replaceAll("\\s", "");
		assertTrue(xml.contains("<tm:ContenutoCodiceFornitura=\"IRA14\">"), xml);
		assertTrue(xml.contains("<ir:CodiceAliquota>XX</ir:CodiceAliquota><ir:Aliquota>3,90</ir:Aliquota>"), xml);
		// The further IQ module survives the round trip as module 2 of the converted maps.
		assertTrue(Files.readString(Path.of(base + "_converted_maps/00002.map")).contains("IQ00100100000002=5000"));
	}

	private static Set<Object> campi(Path map) throws Exception {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(map, StandardCharsets.ISO_8859_1)) {
			p.load(r);
		}
		return p.keySet();
	}

	@Test
	void personaFisicaRicostruitaPerIntieroEAccettataDaMIRA14() throws Throwable {
		Path fisso = dir.resolve("D:/ENG-SCO/Modelli/IRA14/anomalie/sindaco unico/14071719360219419_prefixes.xml");
		Files.createDirectories(fisso.getParent());
		Files.write(fisso, getClass().getResourceAsStream("/sfe/ira14/IRA14_ok.xml").readAllBytes());
		RecordTesterIRA14Test.main(dir, ConverterTesterIRA14.class);

		String base = fisso.toString().replace(".xml", "");
		Set<Object> campi = campi(Path.of(base + "_maps/00001.map"));
		// These front-page keys must be in the input map, or the equality below would hold without
		// them.
		assertTrue(campi.containsAll(List.of("#B010", "#B030", "#B031", "#B032", "#B064")), campi.toString());
		// Same key set after the round trip: no front-page field is lost.
		assertEquals(campi, campi(Path.of(base + "_converted_maps/00001.map")));
		assertTrue(Files.readString(Path.of(base + "_converted.xml")).contains("<ir:TipoFornitore>1</ir:TipoFornitore>"));

		Path dgn = dir.resolve("IRA14.dgn");
		// Arguments: rebuilt supply, diagnostics file, then the conforming output.
		MIRA14.main(new String[] { base + "_converted.xml", dgn.toString(), dir.resolve("IRA14_conforme.xml").toString() });
		List<String> righe = Files.readAllLines(dgn, StandardCharsets.ISO_8859_1);
		// 1 documento elaborato, 1 corretto
		assertTrue(righe.get(righe.size() - 1).startsWith("9     1     1     0"), righe.toString());
	}

	@Test
	void mappingDelloSchemaUnitiAQuelliDelleProperties() throws Exception {
		RecordTesterIRA14Test.main(dir, ConverterMappingGeneratorIRA14.class);

		// The merged file carries schema paths with the declaration index [0]; the .old file is
		// checked on its own for a quadro IQ entry.
		String merged = Files.readString(dir.resolve("D:/Mappings/IRA14/IRA14.mapping.merged"));
		assertTrue(merged.contains("ir:Dichiarazione[0]/ir:DatiContabili/ir:QuadroIC/ir:PrimoModulo/ir:IC1=IC001001"), merged);
		assertTrue(Files.readString(dir.resolve("D:/Mappings/IRA14/IRA14.mapping.old")).contains("ir:QuadroIQ/ir:IQ1=IQ001001"));
	}
}
