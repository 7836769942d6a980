/*
 * Extends the record-B builder, and its initFrontespizio hook adds one FirmaDichiarazione element
 * holding five FirmaRevisore elements; filling itself is inherited.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import org.apache.xmlbeans.XmlObject;

public class FrontespizioXmlBuilder extends AbstractRecordBXmlBuilder {

	public FrontespizioXmlBuilder(XmlObject frontespizio, LinkedProperties propertiesFrontespizio) throws Exception {
		super(frontespizio, propertiesFrontespizio);
	}

	@Override
	public void initFrontespizio(XmlObject frontespizio) throws Exception {
		XmlObject firma = newXmlObject(frontespizio, "FirmaDichiarazione");
		// Exactly five empty FirmaRevisore elements are created under the single
		// FirmaDichiarazione.
		for (int i = 0; i < 5; i++) {
			newXmlObject(firma, "FirmaRevisore");
		}		
	}

}
