/*
 * Describes one declaration model for conversion: its supply type, per-table properties, section
 * lists, namespace, the node names of the document's parts, the map and XML converters, and its
 * schema components.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

public interface ModelloConverterDefinition {

	public String getTipoFornitura();
	
	public LinkedProperties getProperties(String nTabella);
	
	public String[] getQuadri();
	public String[] getQuadriMonomodulo();

	public String getModelloNameSpace();	
	
	public String getNodeNameDatiContabili();
	public String getNodeNameDichiarazione();
	public String getNodeNameFrontespizio();
	public String getNodeNameIntestazione();
	public String getNodeNameFornitura();	
	
	public GenericConverter getConverterMAP();
	public GenericConverterXML getConverterXML();
	
	public SchemaComponents getSchemaComponents();
	
	
	
}
