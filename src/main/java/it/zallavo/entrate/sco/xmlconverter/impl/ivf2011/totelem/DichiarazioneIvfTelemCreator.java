/*
 * Serializes the given node to XML text, opens one reader over it and shares that reader with a
 * frontispiece builder and a QuadroAF builder, which write their mapped fields into one sorted
 * map. Each builder walks a key enumeration made in its constructor, so a second compose call adds
 * nothing and returns the same map.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;

 /**
 * DichiarazioneIvfTelemCreator.
 * 
 * 
 */
public class DichiarazioneIvfTelemCreator {

	private QuadroIvfTelemBuilder qAF;
	private FrontespizioTelemBuilder fronteBulder;

	private Map<String, String> dichiarazione = new TreeMap<String, String>();

	/**
	 * Nodo xml.
	 */
	Node node;
	
	public DichiarazioneIvfTelemCreator(Node node) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(node), null);
		
		qAF = new QuadroAFTelemBuilder(reader);
		fronteBulder = new FrontespizioTelemBuilder(reader);

	}
	
	/**
	 * composeDichiarazioneIvf.
	 * 
	 * @return Map<String,String>
	 * @throws Exception
	 *             Exception
	 */
	public Map<String, String> composeDichiarazioneIvf() throws Exception {

		fronteBulder.fill(dichiarazione);

		// Runs after the frontispiece fill, so on an equal map key the QuadroAF value replaces the
		// earlier one.
		qAF.fill(dichiarazione);


		return dichiarazione;
	}
}
