/*
 * Builds one declaration node inside a supply document for this 730-family model. It is the
 * plainest variant: no identifier is set and the node is not renamed into the model namespace.
 * Record B and the declaration content are both written straight onto the node, after which empty
 * repeatable sections are pruned.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.m730;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;

import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public class P73XmlConverter extends AbstractDichiarazioniConverterXml {

	public P73XmlConverter(AbstractConverterModel model) 
	{
		super(model);
	}

	@Override
	public void _fillDefaultValues(XmlObject dich){}

	@Override
	public void processDocumentoFornitura( Map<String, String> mapDichiarazione, XmlObject xmlFornitura ) throws Exception 
	{
		// A null map adds nothing to the supply and raises no error.
		if (mapDichiarazione != null) 
		{
			GenericCreator creator = model.getCreatorXML();
			XmlObject xmlDichiarazione = newXmlObject(xmlFornitura, model.getNodeNameDichiarazione());
			
			creator.composeRecordB( mapDichiarazione, xmlDichiarazione );
			// The content is composed without the hasDatiContabili check.
			creator.composeDichiarazione( mapDichiarazione, xmlDichiarazione );
			
			_removeEmptyRepeatableSections( xmlDichiarazione );
			_fillDefaultValues( xmlDichiarazione );
		}
	}
		
	@Override
	public Document geMessaggioDocumentCryptFromMaps(Map<String, String> mapIntestazioneCoperta, List<Map<String, String>> dichiarazioni) throws Exception {
		return null;
	}	

}
