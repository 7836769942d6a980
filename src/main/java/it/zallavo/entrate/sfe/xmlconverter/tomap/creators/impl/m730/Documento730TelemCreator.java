/*
 * Turns one 730 declaration, given as XML text or as a DOM node, into a key-sorted map of string
 * values. For each quadro in the model's anagrafici and quadri lists, initBuilders picks a builder
 * into a static ordered map. composeDichiarazione then runs fill on every builder against the same
 * result map. The map is shared by all instances, so clearing, building and filling run together
 * under the class lock.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.m730;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.BooleanFlagsBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.QuadroTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordBTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.m730.Frontespizio730TelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

public class Documento730TelemCreator implements TelemCreator {

	/**
	 * builders dei quadri, per identificativo
	 */
	protected static Map<String, DatiContabiliFiller> builders = new LinkedHashMap<String, DatiContabiliFiller>();

	/**
	 * converter
	 */
	protected ModelloConverterDefinition converter;

	/**
	 * 
	 * Costruttore
	 * 
	 * @param converters definizione del modello
	 * @throws Exception
	 */
	public Documento730TelemCreator(ModelloConverterDefinition converters) throws Exception {
		converter = converters;
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator#composeDichiarazione(java.lang.String, java.lang.String, javax.xml.namespace.NamespaceContext)
	 */
	@Override
	public Map<String, String> composeDichiarazione(String content, String id, NamespaceContext nsContext) throws Exception {
		// A TreeMap keeps the result sorted by key, so the output order does not follow the order
		// in which the builders ran.
		Map<String, String> dichiarazione = new TreeMap<String, String>();
		DatiContabiliFiller type = null;
		String propertiesID;
		Iterator<String> iterator;
		XMLReader reader =  XpathReaderFactory.getXMLReader(content, nsContext);
		// A null, empty or whitespace-only identifier such as "  " raises the exception in the
		// else branch. Any other value is stored under "UID" exactly as given, without trimming.
		if ( id != null && id.trim().length() != 0) {
			dichiarazione.put("UID", id);
			synchronized (Documento730TelemCreator.class) {
				// builders is static and shared, so it is emptied at the start of each call under the
				// class lock; anagrafici go first so their entries precede the quadri, and a key put
				// again keeps its first position.
				builders.clear();
				//quadri anagrafici
				initBuilders(reader, converter.getQuadriAnagrafici());
				//quadri
				initBuilders(reader, converter.getQuadri());
				iterator = builders.keySet().iterator();
				while (iterator.hasNext()) {
					propertiesID = iterator.next();
					type = builders.get(propertiesID);
					type.fill(dichiarazione);
				}
				// The reader's nodes are released while the lock is still held, after the last
				// builder has filled.
				reader.removeNodes();
				reader = null;
			}
		}
		else {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		return dichiarazione;

	}
	
	/**
	 * Inizializza i quadri
	 * @param reader xml reader
	 * @param map mappature dei quadri
	 * @throws Exception
	 */
	protected void initBuilders(XMLReader reader, Map<String, QuadroMappings> map) throws Exception {
		// Chooses at most one builder per quadro identifier and stores it in the shared static
		// map. In this class it is only called inside the synchronized block.
		DatiContabiliFiller builder = null;
		Iterator<String> altriDati = map.keySet().iterator();
		String propertiesID = null;
		String nodoXml = null;
		String nodoPrefix = null;
		QuadroMappings mapping = null;
		while (altriDati.hasNext()) {
			propertiesID = altriDati.next();
			// A quadro with boolean mappings gets only a BooleanFlagsBuilder on the whole
			// declaration node. Its record A, record B and variable-record mappings are then not
			// checked.
			mapping =  map.get(propertiesID);
			//quadro indicatori
			if (mapping.hasBooleanMappings()) {
				builder = new BooleanFlagsBuilder(reader, converter, propertiesID, getFullNodeDocumento());
				builders.put(propertiesID, builder);
			}
			else {
				// The quadro path is built from the declaration path and the namespace. It is
				// shared by the record A, record B and variable-record builders.
				nodoXml = mapping.getFullNode(getFullNodeDocumento(), converter.getModelloNameSpace());
				// The three checks are independent and all store under the same key, so a later
				// match replaces an earlier builder. For example, with both record A and
				// variable-record mappings only the QuadroTelemBuilder is kept. An identifier
				// present in both anagrafici and quadri keeps the quadri builder.
				if (mapping.hasMappingOnRecordA()) {
					builder = new RecordATelemBuilder(reader, converter, propertiesID, nodoXml);
					builders.put(propertiesID, builder);
				}
				if (mapping.hasMappingOnRecordB()) {
					// Record B also receives the quadro's own node name with its namespace, passed
					// as the last argument, with null for the two arguments before it.
					nodoPrefix = mapping.getNodoXml(converter.getModelloNameSpace());
					builder = new RecordBTelemBuilder(reader, converter, propertiesID, nodoXml, null, null, nodoPrefix);
					builders.put(propertiesID, builder);
				}
				if (mapping.hasMappingRecordVariabili()) {
					builder = new QuadroTelemBuilder(getFullNodeDocumento(),reader, converter, propertiesID, nodoXml, mapping.getQuadroID());
					builders.put(propertiesID, builder);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator#composeDichiarazione(org.w3c.dom.Node, javax.xml.namespace.NamespaceContext)
	 */
	@Override
	public Map<String, String> composeDichiarazione(Node node, NamespaceContext nsContext) throws Exception {
		// Serialises the node and reads its "identificativo" attribute. The identifier check is
		// left to the delegate.
		String content = XpathReaderFactory.toXMLString(node);
		String id = XMLReader.getAttributeValue(node, "identificativo");
		return composeDichiarazione(content, id, nsContext);
	}

	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		return new Frontespizio730TelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}
	
	@Override
	public DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception {
		return new RecordATelemBuilder(reader, converter, "RecordA", getFullNodeIntestazione());
	}


	/*
	  <sped:Dichiarazione>
	    <sped:Frontespizio></sped:Frontespizio>
	    <sped:RecordAltriDati></sped:RecordAltriDati>
	    <sped:IndicatoriQuadriX></sped:IndicatoriQuadriX>
	    <sped:QuadroX></sped:QuadroX>
	  */
	/**
	 * Percorso del nodo della dichiarazione
	 * @return percorso del nodo
	 */
	protected String getFullNodeDocumento() {
		// With namespace "sped" and declaration "Dichiarazione" this gives "/sped:Dichiarazione",
		// the root passed into every quadro path.
		String ns =  converter.getModelloNameSpace();
		String dich =  converter.getNodeNameDichiarazione();
		return new StringBuilder("/")
		.append(ns)
		.append(":")
		.append(dich).toString();
	}

	/**
	 * 	<sped:Dichiarazione>
	 * 	<sped:Frontespizio></sped:Frontespizio>
	 * @return percorso del nodo
	 */
	protected  String getFullNodeFrontespizio() {
		String ns =  converter.getModelloNameSpace();
		String dich =  converter.getNodeNameDichiarazione();
		String fro =  converter.getNodeNameFrontespizio();
		// With frontespizio "Frontespizio" the result is "/sped:Dichiarazione/sped:Frontespizio".
		return new StringBuilder("/")
			.append(ns)
			.append(":")
			.append(dich)
			.append("/")
			.append(ns)
			.append(":")
			.append(fro).toString();
	}

	/**
	 * Percorso del nodo di intestazione
	 * @return percorso del nodo
	 */
	protected String getFullNodeIntestazione() {
		String ns =  converter.getModelloNameSpace();
		String intest =  converter.getNodeNameIntestazione();
		// The leading "//" matches the intestazione node at any depth, and the path ends with "/",
		// as in "//sped:Intestazione/".
		return new StringBuilder("//")
				.append(ns).
				append(":")
				.append(intest).append("/").toString();
	}
}
