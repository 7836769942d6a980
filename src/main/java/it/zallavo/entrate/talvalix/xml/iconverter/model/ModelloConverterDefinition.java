package it.zallavo.entrate.talvalix.xml.iconverter.model;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.util.Map;

/**
 * Definition of one supply type for the converters: its quadri with their mappings, the record A
 * and front-page mappings, the node names of the XML, its schemas and the converters that go from
 * XML to the record map and back.
 */
public interface ModelloConverterDefinition {

	public String getTipoFornitura();

	/** The field mappings of a quadro or record ("RecordA", "Frontespizio", quadro code). */
	public LinkedProperties getProperties(String propertiesID);

	/** The quadri of the accounting data, keyed by code, in the order they are written. */
	public Map<String, QuadroMappings> getQuadri();

	/** The records outside the accounting data (record A, front page). */
	public Map<String, QuadroMappings> getQuadriAnagrafici();

	public QuadroMappings getQuadroMappings(String propertiesID);

	/** The quadri that have a single module. */
	public String[] getQuadriMonomodulo();

	public String getModelloNameSpace();

	/** A prefix bound to namespaceURI other than providedPrefix (providedPrefix if none). */
	public String getNameSpacePrefixAlt(String namespaceURI, String providedPrefix);

	/**
	 * Element names of the XML levels; a QuadroMappings node sits under the accounting data node
	 * unless it is a root node.
	 */
	public String getNodeNameDatiContabili();

	public String getNodeNameDichiarazione();

	public String getNodeNameFrontespizio();

	public String getNodeNameIntestazione();

	public String getNodeNameFornitura();

	public int getRecordBLength();

	public GenericConverter getConverterMAP();

	public GenericConverterXML getConverterXML();

	public SchemaComponents getSchemaComponents();

	public void setSchemaComponents(SchemaComponents schemaComponents);
}
