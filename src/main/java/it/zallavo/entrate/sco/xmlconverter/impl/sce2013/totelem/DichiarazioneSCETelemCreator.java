/*
 * Builds the output field map for one SCE declaration from its XML string. After checking the id,
 * it stores it as "UID" and lets FrontespizioTelemBuilder fill the remaining fields. It then
 * releases the reader's nodes.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.sce2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

public class DichiarazioneSCETelemCreator {

	
	public static Map<String, String> composeDichiarazioneSCE(final String nodeString, final String id, final NamespaceContext nsContext) throws Exception {
		FrontespizioTelemBuilder fronteBulder = null;
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		
		// TreeMap keeps the result sorted by key.
		dichiarazione = new TreeMap<>();
		// The reader is created before the id check, so invalid XML fails here even when the id is
		// also missing.
		reader = XpathReaderFactory.getXMLReader(nodeString, nsContext);
		
		// A null or whitespace-only id aborts with an exception and no map is returned.
		if (id==null || id.trim().length()==0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		else {
			// Must come before fill, which copies "UID" into "#B006".
			dichiarazione.put("UID", id);
			fronteBulder = new FrontespizioTelemBuilder(reader);
			fronteBulder.fill(dichiarazione);
			fronteBulder = null;
			
			// Called only after fill has finished reading, since it discards the reader's nodes.
			reader.removeNodes();
			reader = null;
		}		
		
		return dichiarazione;
	}
}
