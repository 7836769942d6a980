/*
 * Parses a minimal SUC supply with the namespace context of SchemaComponentsSUC and checks that
 * its document path matches only the single Dichiarazione element, not the header.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import org.junit.jupiter.api.Test;

class SchemaComponentsSUCTest {

	@Test
	void pathDocumentoFindsTheDeclarationsOfASupply() throws Exception {
		SchemaComponentsSUC components = new SchemaComponentsSUC();
		String xml = "<suc:Fornitura xmlns:suc=\"urn:www.telrelio.gov.it:specificheTecniche:sco:suc:v1\">"
				+ "<suc:Intestazione/>"
				+ "<suc:Dichiarazione identificativo=\"00001\"><suc:Frontespizio/></suc:Dichiarazione>"
				+ "</suc:Fornitura>";
		// The reader gets the components' own namespace context, so the suc prefix in the path
		// maps to the supply's namespace.
		XMLReader reader = XpathReaderFactory.getXMLReader(xml, components.getNamespaceContext());

		assertEquals(1, reader.getNodeList(components.getPathDocumento()).getLength());
	}
}
