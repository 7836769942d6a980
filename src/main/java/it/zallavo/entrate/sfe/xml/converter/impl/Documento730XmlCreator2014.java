/*
 * Extends the 730 XML creator so that any quadro whose key contains CredImpEstero is written by a
 * dedicated builder that fills the root object from the collected properties. Every other key
 * follows the inherited composition unchanged, so this class mirrors the map-side creator for the
 * reverse direction.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sfe.xml.converter.impl.builders.CredImpEsteroXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.m730.Documento730XmlCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class Documento730XmlCreator2014 extends Documento730XmlCreator {
	

	public Documento730XmlCreator2014(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	@Override
	protected void composeNodeFromProperties(String propertiesID, QuadroMappings quadroMappings, XmlObject rootObj, Map<String, String> mapFilledProperties) throws Exception {
		// quadroMappings is not used on this path; the builder only needs the root object, the
		// converter and the key.
		if (propertiesID.contains("CredImpEstero")) {
			CredImpEsteroXmlBuilder credImpEsteroTelem = new CredImpEsteroXmlBuilder(rootObj, converter, propertiesID);
			credImpEsteroTelem.fill(mapFilledProperties);
		} else 
			super.composeNodeFromProperties(propertiesID, quadroMappings, rootObj, mapFilledProperties);
	}
}
