/*
 * Turns one P73 declaration XML into a flat map of field values sorted by key.
 * composeDichiarazione parses the content with an XPath reader, has initBuilders create one filler
 * per quadro definition (anagrafici first, then the others) and lets each filler write into the
 * shared map in registration order. The builders field keeps the fillers across calls, and they
 * all share the reader passed to them. The getFullNode helpers build the absolute XPath prefixes
 * handed to the builders.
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

/**
 * 730 implementation document.
 */
public class Documento730TelemCreator implements TelemCreator {

	/**
	 * Map (propertiesID->builders).
	 */
	protected Map<String, DatiContabiliFiller> builders;

	/**
	 * Definition.
	 */
	protected ModelloConverterDefinition converter;
	
	
	/**
	 * Default constructor.
	 * 
	 * @param converters
	 *            converters.
	 */
	public Documento730TelemCreator(final ModelloConverterDefinition converters) throws Exception {
		// Insertion order makes the fill order equal to the registration order, and a key replaced
		// by a later put keeps its first position.
		builders = new LinkedHashMap<>();
		this.converter 	= converters; 
	}


	@Override
	public Map<String, String> composeDichiarazione(final String content, final String id, final NamespaceContext nsContext) throws Exception {

		// A TreeMap, so the returned entries iterate in key order, with UID sorted among the
		// quadro keys.
		Map<String, String> dichiarazione = new TreeMap<>();
		
		XMLReader reader = XpathReaderFactory.getXMLReader(content, nsContext);
		
		// A null, empty or whitespace-only id such as "  " is rejected, but only after the reader
		// has been built; an accepted id is stored as given, without trimming.
		if (id == null || id.trim().length() == 0) 
		{  
			throw new Exception("Identificativo non trovato per la dichiarazione");	
		} 
		
		else 
		{
			dichiarazione.put("UID", id);
		}
		
		// The constructor always assigns builders, so this condition holds on every call. The
		// builders are rebuilt each time and replace those from an earlier call under the same
		// propertiesID.
		if(this.builders != null ||
		   this.builders.size() > 0)
		{
		// Anagrafici quadri are registered first, so their fillers run before those of the other
		// quadri.
		initBuilders(reader, converter.getQuadriAnagrafici());
		initBuilders(reader, converter.getQuadri());
		}
		
		
		
		Iterator<String> iterator = builders.keySet().iterator();
		
		while(iterator.hasNext())
		{
			String propertiesID = iterator.next();
			DatiContabiliFiller 	type = this.builders.get(propertiesID);
			// Every filler writes into the same map, so a later filler that sets an existing key
			// overwrites it.
			type.fill(dichiarazione);
		}
		
		// Runs only after all fillers are done, since they read through this reader; if a fill
		// throws, this step is skipped.
		reader.removeNodes();
		reader = null;
		
		return dichiarazione;

	}
	
	
	/**
	* Method that initializes the required builders via propertiesID.
	* @param  reader  old xml read/extraction utility.
	* @param  map  quadri definitions.
	* @throws Exception  xml reading and serialization.
	*/
protected void initBuilders(final XMLReader reader, final Map<String, QuadroMappings> map) throws Exception {
		
		Iterator<String> altriDati =  (map.keySet()).iterator();

	
		while(altriDati.hasNext())
		{
			DatiContabiliFiller builder ;
			String propertiesID = altriDati.next();
			QuadroMappings		 mapping= map.get(propertiesID);
			
			// A boolean-mapped quadro gets a BooleanFlagsBuilder rooted at the document path and
			// skips the record checks below.
			if(mapping.hasBooleanMappings())
			{
				
					builder = new BooleanFlagsBuilder(reader,converter,propertiesID,getFullNodeDocumento());
					this.builders.put(propertiesID,builder);

			}
			else
			{
			
				// The quadro's absolute XPath, derived from the document path and the model
				// namespace.
				String nodoXml = mapping.getFullNode(getFullNodeDocumento(),converter.getModelloNameSpace());
			
				if(mapping.hasMappingOnRecordA())
				{
				
					builder = new RecordATelemBuilder(reader, converter,propertiesID, nodoXml);
					this.builders.put(propertiesID, builder);
	
				}
			
				// The three record checks are independent. When more than one applies, each put
				// replaces the previous builder, so the variable-records builder wins over record
				// B, and record B wins over record A.
				if(mapping.hasMappingOnRecordB())
				{
					String nodoPrefix = mapping.getNodoXml(converter.getModelloNameSpace());
					builder =  new RecordBTelemBuilder(reader, converter,propertiesID, nodoXml,null,null,nodoPrefix);
					this.builders.put(propertiesID, builder);
				}
			
				if(mapping.hasMappingRecordVariabili())
				{
					builder = new QuadroTelemBuilder(getFullNodeDocumento(), reader, converter, propertiesID,nodoXml,mapping.getQuadroID());
					this.builders.put(propertiesID, builder);
				}
			}
		
		
		}
		
	}
	
	

	@Override
	public Map<String, String> composeDichiarazione(final Node node, final NamespaceContext nsContext) throws Exception {
		// Serializes the node, reads its identificativo attribute and delegates; if that yields a
		// null or blank id, the string overload throws.
		String content =  XpathReaderFactory.toXMLString(node);
		String id = XMLReader.getAttributeValue(node,  "identificativo");
		return composeDichiarazione(content, id, nsContext);
	}

	
	@Override
	public DatiContabiliFiller getFrontespizioBuilder(final XMLReader reader) throws Exception {
		// The frontespizio builder uses the fixed id "Frontespizio" and is rooted at the
		// frontespizio path.
		return new Frontespizio730TelemBuilder(reader, converter,"Frontespizio",getFullNodeFrontespizio());
	}

	
	@Override
	public DatiContabiliFiller getRecordABuilder(final XMLReader reader) throws Exception {
		return new RecordATelemBuilder(reader, converter,"RecordA",getFullNodeIntestazione());
	}

	
	/**
	 * Ritorna il intero nodo di un documento.
	 * @return nodo
	 */
	protected String getFullNodeDocumento(){
		final String ns   =  converter.getModelloNameSpace();
		final String dich = 	converter.getNodeNameDichiarazione();
		// With namespace m and declaration node D this yields "/m:D".
		return new StringBuilder ("/").append(ns).append(":").append(dich).toString();		
	}
	
	/**
	 * Ritorna il intero nodo di un frontespizio di un documento.
	 * @return nodo
	 */
	protected String getFullNodeFrontespizio(){
		final String ns   =  converter.getModelloNameSpace();
		final String dich = converter.getNodeNameDichiarazione();
		final String fro =    converter.getNodeNameFrontespizio();

		// For example "/m:D/m:F", with the frontespizio a direct child of the declaration root.
		return new StringBuilder ("/").append(ns).append(":").append(dich).append("/").append(ns).append(":").append(fro).toString();		
	}
	
	
	/**
	 * Ritorna il intero nodo di intestazione di un documento.
	 * @return nodo
	 */
	protected String getFullNodeIntestazione(){
		final String ns   =  converter.getModelloNameSpace();
		final String intest =    converter.getNodeNameIntestazione();
		// Uses "//" and a trailing slash, for example "//m:I/", so it matches the intestazione at
		// any depth.
		return new StringBuilder ("//").append(ns).append(":").append(intest).append("/").toString();		
	}
	
}
