package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

/**
 * Xml builder per il record B 
 */
public class RecordBXmlBuilder extends AbstractRecordBXmlBuilder 
{

	/**
	 * Costruisce builderRecordB con xml buffato, la definizione del converter e l'id delle properties
	 * 
	 * @param frontespizio
	 */
	public RecordBXmlBuilder(
			XmlObject frontespizio,
			ModelloConverterDefinition converter,
			String propertiesID
	 ) throws Exception 
	{
		// The propertiesID selects the properties mapping used to fill record B.
		super(frontespizio,converter,propertiesID);
	}

	/**
	 * @throws Exception 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder#initFrontespizio(org.apache.xmlbeans.XmlObject)
	 */
	@Override
	public void initFrontespizio(XmlObject frontespizio) throws Exception {
				
	}
	
	


}
