/*
 * Builds the flat map of telematic field values for a 2013 IRAP declaration, from either XML text
 * plus an id or a DOM node that carries its id in "identificativo". Each overload parses the XML
 * once into one XMLReader. That reader is shared by a FrontespizioTelemBuilder and seven quadro
 * builders, and each of them fills the same TreeMap. The id is stored under "UID" before any
 * builder runs, because the frontespizio builder copies it into "#B006". The builders run
 * frontespizio first and then IQ, IR, IP, IE, IC, IK and IS. The reader's nodes are then released
 * and the map is returned.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

/**
 * Classe che si occupa dell'intera conversione di una dichiarazione da formato
 * xml a telem.
 */
public class DichiarazioneIrapTelemCreator {

	public static Map<String, String> composeDichiarazioneIrap(final String content, final String id,
	    final NamespaceContext nsContext) throws Exception {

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

		// A TreeMap keeps the keys in natural string order, for example "#B001" before "#B003"
		// before "#B006".
		dichiarazione = new TreeMap<String, String>();
		reader = XpathReaderFactory.getXMLReader(content, nsContext);

		// A null, empty or whitespace-only id such as "  " is rejected, though only after the
		// reader has already been built from the content.
		if (id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		} else {
			dichiarazione.put("UID", id);
		}

		qiQ = new QuadroIQTelemBuilder(reader);
		qiR = new QuadroIRTelemBuilder(reader);
		qiP = new QuadroIPTelemBuilder(reader);
		qiE = new QuadroIETelemBuilder(reader);
		qiC = new QuadroICTelemBuilder(reader);
		qiK = new QuadroIKTelemBuilder(reader);
		qiS = new QuadroISTelemBuilder(reader);
		fronteBulder = new FrontespizioTelemBuilder(reader);

		// Frontespizio must run after "UID" is set, or "#B006" would receive null.
		fronteBulder.fill(dichiarazione);
		qiQ.fill(dichiarazione);
		qiR.fill(dichiarazione);
		qiP.fill(dichiarazione);
		qiE.fill(dichiarazione);
		qiC.fill(dichiarazione);
		qiK.fill(dichiarazione);
		qiS.fill(dichiarazione);

		// Libero memoria
		qiQ = null;
		qiR = null;
		qiP = null;
		qiE = null;
		qiC = null;
		qiK = null;
		qiS = null;

		fronteBulder = null;

		// removeNodes is reached only when every fill completes; an exception from any builder
		// propagates before this point.
		reader.removeNodes();
		reader = null;

		return dichiarazione;
	}

	/**
	 * @param dichiarazioneNode   node
	 * @param namespaceContextReg Namespace
	 * @return Mappa dei valori della dichiarazione
	 * @throws Exception Eccezione generata
	 */
	public static Map<String, String> composeDichiarazioneIrap(final Node dichiarazioneNode,
	    final NamespaceContext namespaceContextReg) throws Exception {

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
		// The node is serialized and parsed again, so the builders' absolute XPaths such as
		// "/ir:Dichiarazione/ir:Frontespizio" resolve against a document whose root is this
		// declaration.
		reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(dichiarazioneNode),
				namespaceContextReg);

		// The id is read from the original node rather than through the reader, with the same
		// blank check as the String overload.
		final String id = XMLReader.getAttributeValue(dichiarazioneNode, "identificativo");
		if (id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		} else {
			dichiarazione.put("UID", id);
		}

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

		// Libero memoria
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
