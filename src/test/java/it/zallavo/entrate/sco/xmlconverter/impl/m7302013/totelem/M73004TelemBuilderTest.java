/*
 * Builds an M73004TelemBuilder over a 730-4 supply of two documents and checks that fill with
 * index 1 reads the first document's substitute tax code through a temporarily registered XPath
 * mapping.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.M7300413Converter;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContext730;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class M73004TelemBuilderTest {

	/**
	 * Wraps one tax code in a minimal 730-4 document; the two documents differ only in that code,
	 * so the test can tell which one fill read.
	 */
	private static String documento(String cfSostituto) {
		return "<m730:Documento_730-4><m730:Sostituto><m730:CodiceFiscale>" + cfSostituto
				+ "</m730:CodiceFiscale></m730:Sostituto></m730:Documento_730-4>";
	}

	@Test
	void fillAfterGetDatiDicReadsTheRequestedDocument() throws Exception {
		String xml = "<m730:Fornitura730-4 xmlns:m730=\"urn:www.telrelio.gov.it:specificheTecniche:sco:730:v2\">"
				+ documento("AAAAAA00A00A000A") + documento("BBBBBB00B00B000B") + "</m730:Fornitura730-4>";
		// The mapping goes into a static property set shared with the converter, so the finally
		// block removes it to keep other tests unaffected.
		M7300413Converter.propertiesM7304.setProperty("m730:Sostituto/m730:CodiceFiscale", "#TEST001");
		try {
			M73004TelemBuilder builder = new M73004TelemBuilder(
					XpathReaderFactory.getXMLReader(xml, new NamespaceContext730()));
			assertEquals(2, builder.getDatiDic().size());

			Map<String, String> values = new HashMap<String, String>();
			builder.fill(values, 1);
			// Index 1 yields the first document, and the output key is #TEST001 followed by the
			// suffix 00000001.
			assertEquals("AAAAAA00A00A000A", values.get("#TEST00100000001"));
		} finally {
			M7300413Converter.propertiesM7304.remove("m730:Sostituto/m730:CodiceFiscale");
		}
	}
}
