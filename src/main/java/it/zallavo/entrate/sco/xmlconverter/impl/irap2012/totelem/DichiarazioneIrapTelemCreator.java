/*
 * Builds a flat, key-sorted map of one IRAP declaration from its XML, given either as text plus an
 * identifier or as a DOM node that carries an identificativo attribute. Both paths parse the XML
 * into one XMLReader and store the identifier under UID. The frontespizio builder and the seven
 * quadro builders then each read from that shared reader and add their entries to the same map.
 * UID must be stored before the frontespizio builder runs, because that builder copies it, and the
 * reader is released with removeNodes after all builders have finished.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;

public class DichiarazioneIrapTelemCreator {
	
	/**
	 * Takes the declaration as XML text; the reader is created before id is checked, so the text
	 * is handed to the factory even when id turns out to be blank.
	 */
	public static Map<String, String> composeDichiarazioneIrap(String content, String id) throws Exception{
		
		QuadroIrapTelemBuilder qiQ = null;
		QuadroIrapTelemBuilder qiR = null;
		QuadroIrapTelemBuilder qiP = null;
		QuadroIrapTelemBuilder qiE = null;
		QuadroIrapTelemBuilder qiC = null;
		QuadroIrapTelemBuilder qiK = null;
		QuadroIrapTelemBuilder qiS = null;
		FrontespizioTelemBuilder fronteBulder = null;
		
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		// A TreeMap keeps keys in natural string order, so the returned map iterates sorted, e.g.
		// "#B001" comes before "UID".
		dichiarazione = new TreeMap<String, String>();
		
		reader = XpathReaderFactory.getXMLReader(content, new ScoNamespaceContex());
		
		/*
		 * Inzio del crreamnete degli oggetti tracciati e riempimento con l'obj Map di transito delle
		 * informazioni
		 */
		
		if(id == null || id.trim().length() == 0){
			// A null, empty or whitespace-only id such as "  " ends the conversion here, with no
			// map returned.
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		
		/* IDENTIFICATIVO */
		dichiarazione.put("UID",id);
		
		qiQ = new QuadroIQTelemBuilder(reader);
		qiR = new QuadroIRTelemBuilder(reader);
		qiP = new QuadroIPTelemBuilder(reader);
		qiE = new QuadroIETelemBuilder(reader);
		qiC = new QuadroICTelemBuilder(reader);
		qiK = new QuadroIKTelemBuilder(reader);
		qiS = new QuadroISTelemBuilder(reader);
		fronteBulder = new FrontespizioTelemBuilder(reader);
		
		// Every builder writes into the same map, so if two of them produce the same key, the one
		// called later replaces the earlier value.
		fronteBulder.fill(dichiarazione);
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
		// Reached only when every fill returns normally; an exception from any builder skips this
		// call.
		reader.removeNodes();
		reader = null;
		
		return dichiarazione;
	}
	
	/**
	 * Same flow as the text overload, but the XML comes from serializing node, and the id is read
	 * from its identificativo attribute.
	 */
	public static Map<String, String> composeDichiarazioneIrap(Node node) throws Exception{
		
		QuadroIrapTelemBuilder qiQ = null;
		QuadroIrapTelemBuilder qiR = null;
		QuadroIrapTelemBuilder qiP = null;
		QuadroIrapTelemBuilder qiE = null;
		QuadroIrapTelemBuilder qiC = null;
		QuadroIrapTelemBuilder qiK = null;
		QuadroIrapTelemBuilder qiS = null;
		FrontespizioTelemBuilder fronteBulder = null;
		
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		
		dichiarazione = new TreeMap<String, String>();
		
		// The node is serialized and parsed again, so the reader queries a DOM of its own rather
		// than the caller's node.
		reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(node), new ScoNamespaceContex());
		
		/*
		 * Inzio del crreamnete degli oggetti tracciati e riempimento con l'obj Map di transito delle
		 * informazioni
		 */
		String id = XMLReader.getAttributeValue(node, "identificativo");
		
		if(id == null || id.trim().length() == 0){
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		
		/* IDENTIFICATIVO */
		dichiarazione.put("UID",id);
		
		qiQ = new QuadroIQTelemBuilder(reader);
		qiR = new QuadroIRTelemBuilder(reader);
		qiP = new QuadroIPTelemBuilder(reader);
		qiE = new QuadroIETelemBuilder(reader);
		qiC = new QuadroICTelemBuilder(reader);
		qiK = new QuadroIKTelemBuilder(reader);
		qiS = new QuadroISTelemBuilder(reader);
		fronteBulder = new FrontespizioTelemBuilder(reader);
		
		fronteBulder.fill(dichiarazione);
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

}
