/*
 * Turns one declaration XML node into a key-sorted map of output fields. build serializes the node
 * and reads its identificativo attribute, then convertRecordC parses that string into an XPath
 * reader, stores the identifier under UID, writes the frontespizio record and runs the quadro
 * builders in a fixed sequence. All builders share one reader and write into one TreeMap. A
 * builder that puts a key already written by an earlier one replaces its value, and the map
 * iterates in key order whatever the insertion order.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContextRegistro;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;

public class DichiarazioneTelemBuilder {

	public static Map<String, String> build(Node inputNode) throws Exception {
		String dichiarazioneXMLString = XpathReaderFactory.toXMLString(inputNode);
		String identificativo = XMLReader.getAttributeValue(inputNode, "identificativo");

		return convertRecordC(dichiarazioneXMLString, identificativo);
	}
	
	public static Map<String, String> convertRecordC(String inputRecordCXMLString, String uid) throws Exception {
		Map<String, String> dichiarazione = new TreeMap<String, String>();
		
		// The reader is built before the identifier check, so malformed XML fails here even when
		// uid is also missing.
		XMLReader reader = XpathReaderFactory.getXMLReader(inputRecordCXMLString, new NamespaceContextRegistro());
		
		// A null, empty or whitespace-only identifier, such as "  ", rejects the whole declaration
		// with an exception, and no map is returned.
		if (uid == null || uid.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		
		dichiarazione.put("UID", uid);
		initFrontespizio(reader, dichiarazione);
		initQuadri(reader, dichiarazione);
		
		return dichiarazione;
	}
	

	private static void initFrontespizio(XMLReader reader, Map<String, String> dichiarazione) throws Exception {
		// These fixed values go in before composeRecordB runs, so any value it writes for the same
		// keys takes precedence.
		dichiarazione.put("#B001", "B");
		dichiarazione.put("#B003", "00000001");
		
		RecordBTelemBuilder.composeRecordB(reader, dichiarazione);
	}
	
	/**
	 * The sequence ends with EE after ES; a key written by more than one builder keeps the value
	 * from the last one to write it.
	 */
	private static void initQuadri(XMLReader reader, Map<String, String> dichiarazione) throws Exception {
		QuadroSucTelemBuilder qEA = new QuadroEATelemBuilder(reader);
		qEA.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEB = new QuadroEBTelemBuilder(reader);
		qEB.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEC = new QuadroECTelemBuilder(reader);
		qEC.fill(dichiarazione);
		
		QuadroSucTelemBuilder qED = new QuadroEDTelemBuilder(reader);
		qED.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEF = new QuadroEFTelemBuilder(reader);
		qEF.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEG = new QuadroEGTelemBuilder(reader);
		qEG.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEH = new QuadroEHTelemBuilder(reader);
		qEH.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEI = new QuadroEITelemBuilder(reader);
		qEI.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEL = new QuadroELTelemBuilder(reader);
		qEL.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEM = new QuadroEMTelemBuilder(reader);
		qEM.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEN = new QuadroENTelemBuilder(reader);
		qEN.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEO = new QuadroEOTelemBuilder(reader);
		qEO.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEP = new QuadroEPTelemBuilder(reader);
		qEP.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEQ = new QuadroEQTelemBuilder(reader);
		qEQ.fill(dichiarazione);
		
		QuadroSucTelemBuilder qER = new QuadroERTelemBuilder(reader);
		qER.fill(dichiarazione);
		
		QuadroSucTelemBuilder qES = new QuadroESTelemBuilder(reader);
		qES.fill(dichiarazione);
		
		QuadroSucTelemBuilder qEE = new QuadroEETelemBuilder(reader);
		qEE.fill(dichiarazione);
	}
}
