/*
 * Builds the record B frontispiece. The constructor passes its arguments unchanged to the record B
 * base builder. The initFrontespizio override adds a FirmaDichiarazione element under the given
 * frontispiece, through newXmlObject, and then adds empty FirmaRevisore entries beneath it.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

/**
 * Xml builder per il frontespizio (record B)
 *
 */
public class FrontespizioXmlBuilder extends AbstractRecordBXmlBuilder {
 
	public FrontespizioXmlBuilder(XmlObject frontespizio, ModelloConverterDefinition converter, String propertiesID) throws Exception 
	{
		super(frontespizio, converter, propertiesID);
	}

	/**
	 * @throws Exception 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder#initFrontespizio(org.apache.xmlbeans.XmlObject)
	 */
	@Override
	public void initFrontespizio(XmlObject frontespizio) throws Exception {
		XmlObject firma = newXmlObject(frontespizio, "FirmaDichiarazione");
		// The count is fixed at five entries, whatever the input, and all of them go under the
		// same FirmaDichiarazione object.
		for(int i=0;i<5;i++) //voglio 5 facsimili vuoti
		{
			newXmlObject(firma, "FirmaRevisore");
		}		
	}

	
	
}
