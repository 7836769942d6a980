/*
 * Plain record-B builder: it hands the XML object and properties to the abstract base and leaves
 * the initFrontespizio hook empty, so no child elements are created in advance.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.AbstractRecordBXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import org.apache.xmlbeans.XmlObject;

public class RecordBXmlBuilder extends AbstractRecordBXmlBuilder {

	public RecordBXmlBuilder(XmlObject frontespizio, LinkedProperties propertiesFrontespizio) throws Exception {
		super(frontespizio, propertiesFrontespizio);
	}

	@Override
	public void initFrontespizio(XmlObject frontespizio) throws Exception {
		
	}

}
