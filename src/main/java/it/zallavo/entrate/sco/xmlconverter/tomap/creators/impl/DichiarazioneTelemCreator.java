/*
 * Builds a declaration map from XML. It stores the identificativo under "UID", runs the
 * frontespizio builder, then runs one QuadroTelemBuilder for each quadro listed by the
 * ModelloConverterDefinition, all filling the same sorted map. Both composeDichiarazione variants
 * parse into an XMLReader with the given namespace context and call removeNodes once every filler
 * has run. The builders field is instance state rebuilt on each call, so concurrent calls on one
 * instance share it.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl;

import it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl.FrontespizioTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl.QuadroTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

public class DichiarazioneTelemCreator  implements TelemCreator {
	/**
	 * Supplies the quadri list, the properties for each section, the namespace prefix and the node
	 * names used to build paths.
	 */
	protected ModelloConverterDefinition converter;
	protected List<DatiContabiliFiller> builders = new ArrayList<DatiContabiliFiller>();

	/**
	 * Costruttore 
	 */
	public DichiarazioneTelemCreator(ModelloConverterDefinition converter) throws Exception {
		this.converter = converter;
	}

	/**
	 * Popolamento builders, uno per ogni quadro
	 */
	public void initContabiliBuilders(XMLReader reader) throws Exception {
		// A new list on every call, so no filler bound to a previous declaration's reader is
		// reused.
		builders = new ArrayList<DatiContabiliFiller>();

		String[] quadri = converter.getQuadri();
		QuadroTelemBuilder builder;
		LinkedProperties propertiesQuadro;
		String quadroID;

		// Fillers run in the order given by getQuadri.
		for (int i = 0 ; i<quadri.length;i++) {
			quadroID = quadri[i];
			propertiesQuadro = converter.getProperties(quadroID);
			builder = new QuadroTelemBuilder(reader, propertiesQuadro, quadroID);
			builders.add(builder);
		}
	}

	/**
	 * Calcolo per stringa
	 */
	public Map<String,String> composeDichiarazione(String nodeContainer, String id, NamespaceContext nsContext) throws Exception {

		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		// A TreeMap keeps the output keys sorted.
		dichiarazione = new TreeMap<String, String>();
		// The XML is parsed before the id check, so malformed content fails before a missing
		// identificativo is reported.
		reader = XpathReaderFactory.getXMLReader(nodeContainer, nsContext);

		// A null or whitespace-only identificativo counts as missing.
		if (id == null || id.trim().length() == 0){
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		dichiarazione.put("UID",id);
		// The frontespizio is filled before any quadro.
		DatiContabiliFiller fronteBulder = getFrontespizioBuilder(reader);
		fronteBulder.fill(dichiarazione);
		fronteBulder = null;

		initContabiliBuilders(reader);

		Iterator<DatiContabiliFiller> iterator = builders.iterator();
		while(iterator.hasNext()) {
			DatiContabiliFiller type=iterator.next();
			type.fill(dichiarazione);
		}			
		// Cleared after use; the next call rebuilds it through initContabiliBuilders.
		builders = null;
		// Called only after every filler has run, since they all read through this reader.
		reader.removeNodes();
		reader = null;

		return dichiarazione;
	}

	/**
	 * Calcolo per nodo
	 */
	@Override
	public Map<String,String> composeDichiarazione(Node node, NamespaceContext nsContext) throws Exception {

		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		dichiarazione = new TreeMap<String, String>();
		reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(node), nsContext);

		// Here the identificativo comes from the node's own attribute instead of a parameter.
		String id = XMLReader.getAttributeValue(node, "identificativo");
		if (id == null || id.trim().length() == 0){
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		dichiarazione.put("UID",id);
		DatiContabiliFiller fronteBulder = getFrontespizioBuilder(reader);
		fronteBulder.fill(dichiarazione);
		fronteBulder = null;

		initContabiliBuilders(reader);
		Iterator<DatiContabiliFiller> iterator = builders.iterator();
		while(iterator.hasNext()) {
			DatiContabiliFiller type=iterator.next();
			type.fill(dichiarazione);
		}		

		reader.removeNodes();		
		reader = null;

		return dichiarazione;
	}

	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		return new FrontespizioTelemBuilder(reader,converter.getProperties("Frontespizio"), getFullNodeFrontespizio());
	}

	@Override
	public DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception {
		return new RecordATelemBuilder(reader,converter.getProperties("RecordA"), getFullNodeIntestazione());
	}

	/**
	 * Ottiene il nodo del frontespizio
	 */
	protected String getFullNodeFrontespizio(){
		// With ns "x", dich "Dich" and fro "Front" this gives "/x:Dich/x:Front", anchored at the
		// root of the re-parsed declaration.
		String ns = converter.getModelloNameSpace();
		String dich = converter.getNodeNameDichiarazione();
		String fro = converter.getNodeNameFrontespizio();
		return "/"+ ns + ":" + dich + "/" + ns + ":" + fro;
	} 

	/**
	 * Ottiene il nodo Intestazione
	 */
	protected String getFullNodeIntestazione(){
		String ns = converter.getModelloNameSpace();
		String intest = converter.getNodeNameIntestazione();
		// With ns "x" and intest "Int" this gives "//x:Int/", matching the header at any depth and
		// ending with a slash.
		return "//"+ ns + ":" + intest + "/" ;
	}
}
