/*
 * These tests get the 2021 730 and P73 converters from ConverterFactory by supply code and check
 * that XML turns into a map of field maps and back again. The 730 test reads a shipped supply:
 * each declaration's fields sit under its identifier, and the header fields sit under "#A". It
 * writes the map back and requires that reading the written XML gives the same declaration
 * entries. A further test changes the header supply code and expects writing to fail. Other tests
 * check the field-difference report of ReflectionUtils and that JAXB contexts build from the 2021
 * object factories.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * The 730 and P73 2021 converters, taken from the factory by supply code as the 2021 730 control
 * code asks for them, on a one-declaration supply: XML to field map and back.
 */
class M73021ConverterTest {

	/**
	 * Resources are read from the classpath folder /j7321/. getResourceAsStream returns null for a
	 * missing name, so a missing file shows up as a NullPointerException, not an assertion
	 * failure.
	 */
	private static byte[] risorsa(String nome) throws Exception {
		return M73021ConverterTest.class.getResourceAsStream("/j7321/" + nome).readAllBytes();
	}

	@Test
	void fornitura730SiConverteInMappaEDiNuovoInXml() throws Exception {
		IConverterDefinitions converter = ConverterFactory.getInstance("73021");
		Map<String, Map<String, String>> mappa = converter.fromXmlToMap(risorsa("73021_ok.xml"));
		// Declarations are keyed by their identifier, which is also the identificativo attribute
		// written back as "00001".
		Map<String, String> dich = mappa.get("00001");
		assertEquals("ROSSI", dich.get("#B018"));
		assertEquals("M", dich.get("#B020"));
		assertEquals("H501", dich.get("#B030"));
		assertEquals("1", dich.get("#B140"));
		assertEquals("73021", mappa.get("#A").get("#A003"));
		assertEquals("1", mappa.get("#A").get("#A004"));

		// The copy is taken before writing, so the final comparison uses the fields as first read,
		// whatever fromMapToBytes does to mappa.
		Map<String, String> letta = new TreeMap<>(dich);
		String xml = new String(converter.fromMapToBytes(mappa), StandardCharsets.UTF_8);
		assertTrue(xml.contains("<tm:Contenuto CodiceFornitura=\"73021\">"));
		assertTrue(xml.contains("<m730:Documento730 identificativo=\"00001\">"));
		// Map.equals compares entries only, so the TreeMap copy matches whatever map type the
		// converter returns.
		assertEquals(letta, converter.fromXmlToMap(xml.getBytes(StandardCharsets.UTF_8)).get("00001"));
	}

	@Test
	void mappaDiUnAltraFornituraNonSiScriveCome730() throws Exception {
		IConverterDefinitions converter = ConverterFactory.getInstance("73021");
		Map<String, Map<String, String>> mappa = converter.fromXmlToMap(risorsa("73021_ok.xml"));
		// Only the supply code in the header changes. The 73021 converter must then refuse to
		// write, naming both codes.
		mappa.get("#A").put("#A003", "IRA21");
		Exception e = assertThrows(Exception.class, () -> converter.fromMapToBytes(mappa));
		// String.valueOf turns a null message into "null", so the check fails as an assertion
		// rather than throwing NullPointerException.
		assertTrue(String.valueOf(e.getMessage()).contains("Impossibile scrivere il file IRA21 come 73021"), e.getMessage());
	}

	@Test
	void documentoP73SiConverteInMappaEDiNuovoInXml() throws Exception {
		IConverterDefinitions converter = ConverterFactory.getInstance("P7321");
		Map<String, String> doc = converter.fromXmlToMap(risorsa("P7321_ok.xml")).get("00001");
		assertEquals("MARIA", doc.get("#B019"));
		assertEquals("F205", doc.get("#B030"));

		// fromMapDocumentoToBytes takes one document's field map, not the whole supply map keyed
		// by identifier.
		String xml = new String(converter.fromMapDocumentoToBytes(new TreeMap<>(doc)), StandardCharsets.UTF_8);
		assertTrue(xml.contains("<p73:DocumentoP73"));
		assertEquals(doc, converter.fromXmlToMap(xml.getBytes(StandardCharsets.UTF_8)).get("00001"));
	}

	@Test
	void campoPresenteSoloNellaMappaDiConfrontoESegnalato() throws Exception {
		Map<String, String> originale = new TreeMap<>();
		originale.put("#B018", "ROSSI");
		Map<String, String> confronto = new TreeMap<>(originale);
		confronto.put("#B019", "MARIO");
		// The null fourth argument is passed as it stands. The result is a list of difference
		// texts, and one of them must quote the key that only the comparison map holds.
		List<String> differenze = new ReflectionUtils().equalsContent("73021", originale, confronto, null);
		assertTrue(differenze.stream().anyMatch(d -> d.contains("'#B019'")), differenze.toString());
	}

	@Test
	void leObjectFactory2021FormanoUnContesto() throws Exception {
		// the sco:730 and sce Fornitura elements join the substitution group of the telent:v1 one
		assertNotNull(JAXBContext.newInstance(it.gov.telrelio.specifichetecniche._73021.sco._730.ObjectFactory.class,
				it.gov.telrelio.specifichetecniche._73021.sco.sce.ObjectFactory.class,
				it.gov.telrelio.specifichetecniche._73021.common.ObjectFactory.class,
				it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.ObjectFactory.class));
		// The P73 factory must build a context on its own, and the IRA21 factory only together
		// with the telent factory.
		assertNotNull(JAXBContext.newInstance(it.gov.telrelio.specifichetecniche.p7321.sco.p73.ObjectFactory.class));
		assertNotNull(JAXBContext.newInstance(it.gov.telrelio.specifichetecniche.ira21.sco.ira.ObjectFactory.class,
				it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter.ObjectFactory.class));
	}
}
