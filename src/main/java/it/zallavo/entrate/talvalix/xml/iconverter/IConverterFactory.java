package it.zallavo.entrate.talvalix.xml.iconverter;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

/**
 * Gives, for a supply type, its converter definition and the converters from XML to the record
 * map and from the record map to XML.
 */
public interface IConverterFactory {

	public GenericConverter getInstanceToMAP(String tipoFornitura) throws Exception;

	/**
	 * As the one-argument form, with the schema components given by the caller.
	 */
	public GenericConverter getInstanceToMAP(String tipoFornitura, SchemaComponents schemaComponents) throws Exception;

	public GenericConverterXML getInstanceToXML(String tipoFornitura) throws Exception;

	public ModelloConverterDefinition getConverterDefinition(String tipoFornitura) throws Exception;

	public void reset(String tipoFornitura);
}
