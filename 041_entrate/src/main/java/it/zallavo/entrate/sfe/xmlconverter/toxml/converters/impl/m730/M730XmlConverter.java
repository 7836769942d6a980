/*
 * Builds one declaration node inside a supply document for the 730 model. The node gets its
 * identifier by reflection from the map's "UID" value. The creator then writes both record B and
 * the declaration content straight onto that node, after which empty repeatable sections are
 * pruned. Default filling is overridden to do nothing.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.m730;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public class M730XmlConverter extends AbstractDichiarazioniConverterXml {

	public M730XmlConverter(AbstractConverterModel model) {
		super(model);
	}

	@Override
	public void _fillDefaultValues(XmlObject dich){}

	@Override
	public void processDocumentoFornitura( Map<String, String> mapDichiarazione, XmlObject xmlFornitura ) throws Exception {
		
		if ( mapDichiarazione != null ) {
					
			GenericCreator creator = model.getCreatorXML();
			XmlObject xmlDichiarazione = newXmlObject( xmlFornitura, model.getNodeNameDichiarazione() );
			
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			// Unlike IRD and SCP, the node is not renamed into the model namespace, so it keeps
			// whatever name newXmlObject gives it.
			reflectionUtils.setValueObject("setIdentificativo", xmlDichiarazione, mapDichiarazione.get("UID"));
			
			creator.composeRecordB( mapDichiarazione, xmlDichiarazione );
			// Declaration content is always composed on the declaration node itself.
			// hasDatiContabili and the model's accounting node name play no part here.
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
