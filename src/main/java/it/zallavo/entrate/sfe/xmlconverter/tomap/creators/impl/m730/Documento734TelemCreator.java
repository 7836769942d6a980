/*
 * Converts a 734 document into a key-sorted field map using the inherited builder setup. The whole
 * declaration node is read first as a record B frontespizio. Then, only when the model names a
 * dati contabili node, each builder from initContabiliBuilders fills the same map in list order.
 * Unlike the 730 creator, it keeps no shared builder map and takes no lock.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.m730;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.FrontespizioTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordBTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

/**
 * Creator dei dati telematici del documento 734
 */
public class Documento734TelemCreator extends DichiarazioneTelemCreator {

	/**
	 * Costruttore
	 * 
	 * @param converters
	 * @throws Exception
	 */
	public Documento734TelemCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator#composeDichiarazione(java.lang.String, java.lang.String, javax.xml.namespace.NamespaceContext)
	 */
	@Override
	public Map<String, String> composeDichiarazione(String content, String id, NamespaceContext nsContext) throws Exception {
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		DatiContabiliFiller type = null;
		//transform
		dichiarazione = new TreeMap<String, String>();
		reader =  XpathReaderFactory.getXMLReader(content, nsContext);
		// A null or blank identifier raises the exception; the reader has already been built by
		// then.
		if (id != null && id.trim().length() != 0) {
			// After the UID, the frontespizio is filled by a RecordBTelemBuilder on the inherited
			// document path, not by the FrontespizioTelemBuilder that getFrontespizioBuilder
			// returns.
			dichiarazione.put("UID", id);
			//inizializzo i builders di base
			type = new RecordBTelemBuilder(reader, converter, "Frontespizio", getFullNodeDocumento());
			//compose
			type.fill(dichiarazione);
			type = null;
			// Dati contabili are optional: when the model has no such node name, these builders
			// are skipped entirely.
			if (converter.getNodeNameDatiContabili() != null) {
				List<DatiContabiliFiller> builders = initContabiliBuilders(reader);
				Iterator<DatiContabiliFiller> iterator = builders.iterator();
				while (iterator.hasNext()) 	{
					type =  iterator.next();
					type.fill(dichiarazione);
				}
				builders = null;
			}
			// Nodes are released only after every builder has filled.
			reader.removeNodes();
			reader = null;
		}
		else {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		return dichiarazione;
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator#composeDichiarazione(org.w3c.dom.Node, javax.xml.namespace.NamespaceContext)
	 */
	@Override
	public Map<String, String> composeDichiarazione(Node node, NamespaceContext nsContext) throws Exception {
		String content = XpathReaderFactory.toXMLString(node);
		String id = XMLReader.getAttributeValue(node, "identificativo");
		// The identifier is checked here as well as in the delegate, so a blank value fails before
		// the reader is built. The node has already been serialised at this point.
		if (id != null && id.trim().length() != 0) {
			return composeDichiarazione(content, id, nsContext);
		}
		else {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
	}

	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		return new FrontespizioTelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}

	@Override
	protected String getFullNodeDatiContabili() {
		String prefix = converter.getModelloNameSpace();
		// Unlike the other paths, this one has no leading slash, as in
		// "sped:Dichiarazione/sped:DatiContabili". A null namespace becomes the text "null"
		// through String.valueOf.
		String nodo = new StringBuilder(String.valueOf(prefix))
				.append(":")
				.append(converter.getNodeNameDichiarazione())
				.append("/")
				.append(prefix)
				.append(":")
				.append(converter.getNodeNameDatiContabili()).toString();
		return nodo;
	}

	@Override
	protected String getFullNodeFrontespizio() {
		String ns =  converter.getModelloNameSpace();
		String dich =  converter.getNodeNameDichiarazione();
		String fro =  converter.getNodeNameFrontespizio();
		// This has the same shape as in the 730 creator, as in
		// "/sped:Dichiarazione/sped:Frontespizio".
		return new StringBuilder("/")
		.append(ns)
		.append(":")
		.append(dich)
		.append("/")
		.append(ns)
		.append(":")
		.append(fro).toString();
	}

	@Override
	protected String getFullNodeIntestazione() {
		String ns =  converter.getModelloNameSpace();
		String intest =  converter.getNodeNameIntestazione();
		// This matches the intestazione at any depth and ends with "/", as in
		// "//sped:Intestazione/".
		return new StringBuilder("//")
		.append(ns).
		append(":")
		.append(intest).append("/").toString();
	}
}
