/*
 * Frontispiece builder variant whose initFrontespizio replaces the parent's signature setup. It
 * creates a single Firma element under the frontispiece, so it adds no FirmaDichiarazione or
 * FirmaRevisore entries.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.m730;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.FrontespizioXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

public class Frontespizio730XmlBuilder extends FrontespizioXmlBuilder
{

	public Frontespizio730XmlBuilder(XmlObject frontespizio,
			ModelloConverterDefinition converter, String propertiesID)
			throws Exception {
		super(frontespizio, converter, propertiesID);
	}

	/**
	 * @throws Exception 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder#initFrontespizio(org.apache.xmlbeans.XmlObject)
	 */
	@Override
	public void initFrontespizio(XmlObject frontespizio) throws Exception {
		newXmlObject(frontespizio, "Firma");
	}
}
