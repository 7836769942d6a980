/*
 * Converts one declaration's XML into a flat, key-sorted map of strings. The Node overload
 * serializes the node, reads its identificativo attribute and hands off to the String overload.
 * The String overload builds one XPath reader over the whole content, stores the identifier under
 * "UID", and lets the frontespizio builder and then each dati contabili builder write their keys
 * into that same map. The path getters assemble XPath expressions from the converter's namespace
 * prefix and node names.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.sce;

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

public class DocumentoSCETelemCreator extends DichiarazioneTelemCreator {

	public DocumentoSCETelemCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}
	
	@Override
	public Map<String, String> composeDichiarazione(String content, String id, NamespaceContext nsContext) throws Exception {
		Map<String, String> dichiarazione = null;
		XMLReader reader = null;
		
	   // Crea la struttura contenente la dichiarazione formato xml
	   dichiarazione = new TreeMap<String, String>();
	   // The reader is built over the complete XML, and every builder below queries through it.
	   reader = XpathReaderFactory.getXMLReader(content, nsContext); // xml complessivo
	   // A null, empty or whitespace-only identifier aborts the conversion before any builder
	   // runs.
	   if(id == null || id.trim().length() == 0)
		   throw new Exception("Identificativo non trovato per la dichiarazione");

       dichiarazione.put("UID", id);
	   
       // Carica il Frontespizio
       DatiContabiliFiller rootBuilder = new RecordBTelemBuilder(reader, converter, "Frontespizio", getFullNodeDocumento());

		// Frontespizio
		rootBuilder.fill(dichiarazione);
		rootBuilder = null;
		
		// Dati Contabili
		if(converter.getNodeNameDatiContabili() != null) {
		   // Runs only when the converter names a dati contabili node; the builders come from the
		   // superclass and fill the shared map in list order.
		   List<DatiContabiliFiller> builders = initContabiliBuilders(reader);
		   Iterator<DatiContabiliFiller> iterator = builders.iterator();
		   while(iterator.hasNext()) {
			   DatiContabiliFiller type = iterator.next();
			   type.fill(dichiarazione);
		   }
		   builders = null;
		}
		
		// Cancella tutti i nodi presenti nel documento xml.
		reader.removeNodes();
		
		reader = null;

		return dichiarazione;
	}

	@Override
	public Map<String, String> composeDichiarazione(Node node, NamespaceContext nsContext) throws Exception {
		
	   // The node is turned back into text so the String overload can be reused unchanged.
	   String content = XpathReaderFactory.toXMLString(node);
	   String id = XMLReader.getAttributeValue(node, "identificativo");
	   
	   if(id == null || id.trim().length() == 0)
		   throw new Exception("Identificativo non trovato per la dichiarazione");
	   
	   return composeDichiarazione(content, id, nsContext);
	}

	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		return  new FrontespizioTelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}
	
	@Override
	protected String getFullNodeDatiContabili() {
		String prefix = converter.getModelloNameSpace();
		// With prefix "ns", dichiarazione "Dich" and dati contabili "DC" this gives
		// "ns:Dich/ns:DC", a relative path with no leading slash.
		String nodo = prefix + ":" + converter.getNodeNameDichiarazione() 
		+ "/" + prefix + ":" +converter.getNodeNameDatiContabili();
		return nodo;
	}
		
	@Override
	protected String getFullNodeFrontespizio() {
		String ns = converter.getModelloNameSpace();
		String dich = converter.getNodeNameDichiarazione();
		String fro = converter.getNodeNameFrontespizio();
		// Same example with frontespizio "Fro": "/ns:Dich/ns:Fro", absolute from the document
		// root.
		return "/" + ns + ":" + dich + "/" + ns + ":" + fro;
	}
	
	@Override
	protected String getFullNodeIntestazione() {
		String ns = converter.getModelloNameSpace();
		String intest = converter.getNodeNameIntestazione();
		// Intestazione "Int" gives "//ns:Int/", matching at any depth, with a trailing slash so a
		// child name can be appended.
		return "//" + ns + ":" + intest + "/";
	}
}
