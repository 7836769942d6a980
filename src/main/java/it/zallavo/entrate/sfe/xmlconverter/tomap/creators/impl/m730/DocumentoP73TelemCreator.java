/*
 * Turns one P73 declaration XML into a flat map of field values sorted by key. The id argument is
 * never read, so the result has no UID entry. composeDichiarazione parses the content with an
 * XPath reader, has initBuilders register one filler per quadro definition (anagrafici before the
 * others) and then runs every filler against the same map in registration order. The fillers stay
 * in the builders field between calls and share one reader; the getFullNode helpers give them
 * their absolute XPath roots.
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
public class DocumentoP73TelemCreator implements TelemCreator {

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
	public DocumentoP73TelemCreator(final ModelloConverterDefinition converters) throws Exception {
		// A LinkedHashMap keeps registration order for filling; replacing a builder under an
		// existing key does not move it.
		builders = new LinkedHashMap<>();
		this.converter 	= converters; 
	}


	@Override
	public Map<String, String> composeDichiarazione(final String content, final String id, final NamespaceContext nsContext) throws Exception {

		// Sorted by key, so callers iterate the fields in key order.
		Map<String, String> dichiarazione = new TreeMap<>();
		
		XMLReader reader = XpathReaderFactory.getXMLReader(content, nsContext);
		
		// builders is never null after construction, so initialization runs on every call and
		// overwrites builders left from an earlier call under the same key.
		if(this.builders != null ||
		   this.builders.size() > 0)
		{
		// Anagrafici quadri are registered, and therefore filled, before the other quadri.
		initBuilders(reader, converter.getQuadriAnagrafici());
		initBuilders(reader, converter.getQuadri());
		}
		
		
		
		Iterator<String> iterator = builders.keySet().iterator();
		
		while(iterator.hasNext())
		{
			String propertiesID = iterator.next();
			DatiContabiliFiller 	type = this.builders.get(propertiesID);
			// All fillers share the map, so the last one to write a key decides its value.
			type.fill(dichiarazione);
		}
		
		// Must follow the whole fill loop because every filler reads through this reader; an
		// exception in a fill skips it.
		reader.removeNodes();
		reader = null;
		
		return dichiarazione;

	}
	
	
	/**
	* Method that initializes the required builders via propertiesID.
	* @param  reader
	* 			old xml read/extraction utility.
	* @param  map
	* 			quadri definitions.
	* @throws Exception
	* 			xml reading and serialization.
	*/
protected void initBuilders(final XMLReader reader, final Map<String, QuadroMappings> map) throws Exception {
		
		Iterator<String> altriDati =  (map.keySet()).iterator();

	
		while(altriDati.hasNext())
		{
			DatiContabiliFiller builder ;
			String propertiesID = altriDati.next();
			QuadroMappings		 mapping = map.get(propertiesID);
			
			// A boolean-mapped quadro gets only a BooleanFlagsBuilder on the document path; the
			// record checks are skipped.
			if(mapping.hasBooleanMappings())
			{
				
					builder = new BooleanFlagsBuilder(reader,converter,propertiesID,getFullNodeDocumento());
					this.builders.put(propertiesID,builder);

			}
			else
			{
			
				// The quadro's absolute XPath, built from the document path and the model
				// namespace.
				String nodoXml = mapping.getFullNode(getFullNodeDocumento(),converter.getModelloNameSpace());
			
				if(mapping.hasMappingOnRecordA())
				{
				
					builder = new RecordATelemBuilder(reader, converter,propertiesID, nodoXml);
					this.builders.put(propertiesID, builder);
	
				}
			
				// These checks are not exclusive, so a quadro matching several of them ends with
				// the last builder put: variable records over record B, and record B over record
				// A.
				if(mapping.hasMappingOnRecordB())
				{
				 String nodoPrefix = mapping.getNodoXml(converter.getModelloNameSpace() );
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
		// Serializes the node and reads its identificativo attribute before delegating, but the
		// string overload ignores the id.
		String content =  XpathReaderFactory.toXMLString(node);
		String id = XMLReader.getAttributeValue(node,  "identificativo");
		return composeDichiarazione(content, id, nsContext);
	}

	
	@Override
	public DatiContabiliFiller getFrontespizioBuilder(final XMLReader reader) throws Exception {
		// The frontespizio filler is registered under the fixed id "Frontespizio".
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
		// With namespace m and declaration node D the result is "/m:D".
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

		// For example "/m:D/m:F": the frontespizio directly under the declaration root.
		return new StringBuilder ("/").append(ns).append(":").append(dich).append("/").append(ns).append(":").append(fro).toString();		
	}
	
	
	/**
	 * Ritorna il intero nodo di intestazione di un documento.
	 * @return nodo
	 */
	protected String getFullNodeIntestazione(){
		final String ns   =  converter.getModelloNameSpace();
		final String intest =    converter.getNodeNameIntestazione();
		// For example "//m:I/": the leading "//" matches the intestazione at any depth, and the
		// trailing slash is part of the result.
		return new StringBuilder ("//").append(ns).append(":").append(intest).append("/").toString();		
	}
	
}
