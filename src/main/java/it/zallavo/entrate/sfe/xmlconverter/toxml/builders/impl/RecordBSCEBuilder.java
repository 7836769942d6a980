package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

/**
 * Record B builder for SCE; it adds nothing to RecordBXmlBuilder and keeps its empty
 * initFrontespizio.
 */
public class RecordBSCEBuilder extends RecordBXmlBuilder
{
	/**
	 * Costruisce builderRecordB per xml buffato, la definizione del converter e l'id delle properties
	 * 
	 * @param frontespizio
	 * @param converter
	 * @param propertiesID
	 * @throws Exception
	 * 
	 */
	public RecordBSCEBuilder(
			XmlObject frontespizio,
			ModelloConverterDefinition converter,
			String propertiesID
	 ) throws Exception 
	{
		super(frontespizio, converter, propertiesID);
	}
	

}
