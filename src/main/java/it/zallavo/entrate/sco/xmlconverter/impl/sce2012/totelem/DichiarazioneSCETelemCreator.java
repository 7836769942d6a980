/*
 * Builds a sorted map of telematic record fields for one declaration from an XML string and an
 * identifier. It wraps the string in an XPath reader with the SCO namespace context and rejects a
 * null or blank id. The frontispiece builder then fills the remaining fields, and the reader's
 * nodes are removed afterwards.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.util.Map;
import java.util.TreeMap;

public class DichiarazioneSCETelemCreator {
	public static Map<String, String> composeDichiarazioneSCE(
			String nodeString, String id) throws Exception {
		FrontespizioTelemBuilder fronteBulder = null;
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;

		dichiarazione = new TreeMap<String, String>();
		reader = XpathReaderFactory.getXMLReader(nodeString, new ScoNamespaceContex());
		if(id != null && id.trim().length() != 0);
		else throw new Exception("Identificativo non trovato per la dichiarazione");
		// UID must be in the map before fill runs, because fill copies it into #B006.
		dichiarazione.put("UID", id);
		fronteBulder = new FrontespizioTelemBuilder(reader);
		fronteBulder.fill(dichiarazione);
		fronteBulder = null;
		reader.removeNodes();
		reader = null;
		return dichiarazione;
	}
}
