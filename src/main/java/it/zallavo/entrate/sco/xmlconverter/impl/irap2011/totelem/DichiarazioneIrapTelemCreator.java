/*
 * Converts one IRAP declaration, given as a DOM node or as XML text, into a flat map from record
 * field codes to values. Both entry points build one XMLReader over the declaration and store the
 * identifier under "UID". They then run the frontespizio builder and the seven quadro builders in
 * turn, each writing its own keys into the same map. "UID" must already be in the map when the
 * frontespizio builder runs, because that builder copies it into "#B006". The reader's nodes are
 * released with removeNodes once all builders have finished.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;

public class DichiarazioneIrapTelemCreator {

	public static Map<String, String> composeDichiarazioneIrap(Node dichiarazioneNode) throws Exception {
		QuadroIrapTelemBuilder qiQ = null, qiR = null, qiP = null, qiE = null, qiC = null, qiK = null, qiS = null;

		FrontespizioTelemBuilder fronteBulder = null;
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;

		// A TreeMap keeps the keys sorted, so the result's order follows the key codes and not the
		// order in which the builders fill it.
		dichiarazione = new TreeMap<String, String>();
		// The node is turned back into XML text for the reader, so the builders' absolute paths
		// starting at /ir:DichiarazioneIRAP are evaluated on the text built from this node.
		reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(dichiarazioneNode), new ScoNamespaceContex());

		String id = XMLReader.getAttributeValue(dichiarazioneNode, "identificativo");

		// A missing or blank identifier stops the conversion before any builder touches the map.
		if(id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		dichiarazione.put("UID", id);

		qiQ = new QuadroIQTelemBuilder(reader);
		qiR = new QuadroIRTelemBuilder(reader);
		qiP = new QuadroIPTelemBuilder(reader);
		qiE = new QuadroIETelemBuilder(reader);
		qiC = new QuadroICTelemBuilder(reader);
		qiK = new QuadroIKTelemBuilder(reader);
		qiS = new QuadroISTelemBuilder(reader);

		fronteBulder = new FrontespizioTelemBuilder(reader);

		fronteBulder.fill(dichiarazione);

		// All builders write into the same map, so if two of them produce the same key, the one
		// that runs later overwrites the earlier value.
		qiQ.fill(dichiarazione);
		qiR.fill(dichiarazione);
		qiP.fill(dichiarazione);
		qiE.fill(dichiarazione);
		qiC.fill(dichiarazione);
		qiK.fill(dichiarazione);
		qiS.fill(dichiarazione);

		qiQ = null;
		qiR = null;
		qiP = null;
		qiE = null;
		qiC = null;
		qiK = null;
		qiS = null;
		fronteBulder = null;

		reader.removeNodes();
		reader = null;

		return dichiarazione;

	}

	/**
	 * Same as the node form, on the declaration's XML text; the caller gives the identifier.
	 */
	public static Map<String, String> composeDichiarazioneIrap(String content, String id) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(content, new ScoNamespaceContex());

		if(id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		Map<String, String> dichiarazione = new TreeMap<String, String>();
		dichiarazione.put("UID", id);

		new FrontespizioTelemBuilder(reader).fill(dichiarazione);
		new QuadroIQTelemBuilder(reader).fill(dichiarazione);
		new QuadroIRTelemBuilder(reader).fill(dichiarazione);
		new QuadroIPTelemBuilder(reader).fill(dichiarazione);
		new QuadroIETelemBuilder(reader).fill(dichiarazione);
		new QuadroICTelemBuilder(reader).fill(dichiarazione);
		new QuadroIKTelemBuilder(reader).fill(dichiarazione);
		new QuadroISTelemBuilder(reader).fill(dichiarazione);

		reader.removeNodes();
		return dichiarazione;
	}

}
