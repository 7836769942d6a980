/*
 * Builds one declaration node inside a supply document for the SCP model, in the same order as the
 * IRD converter. The node is renamed into the model namespace, given its "UID" identifier, and
 * receives record B directly. Accounting data is written only when hasDatiContabili allows, then
 * empty repeatable sections are pruned. Default filling is overridden to do nothing.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.scp;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public class SCPXmlConverter extends AbstractDichiarazioniConverterXml {

	public SCPXmlConverter(AbstractConverterModel model) {
		super(model);
	}

	@Override
	public void processDocumentoFornitura(	Map<String, String> mapDichiarazione, XmlObject xmlFornitura) throws Exception {
		
		if (mapDichiarazione != null) {
					
			GenericCreator creator = model.getCreatorXML();
			
			// The node is created under the supply using the model's declaration node name, and
			// the renaming below reuses that same local name.
			XmlObject xmlDichiarazione = newXmlObject(xmlFornitura, model.getNodeNameDichiarazione());
			
			// qualifica il nodo dichiarazione con il namespace del modello
			xmlDichiarazione.newCursor().setName( new QName( (String) getNameSpaces().get(model.getModelloNameSpace()), model.getNodeNameDichiarazione() ) );
            
            ReflectionUtils reflectionUtils = new ReflectionUtils();
            reflectionUtils.setValueObject("setIdentificativo", xmlDichiarazione, mapDichiarazione.get("UID") );
            
			// Record B is written on the declaration node itself, not on a frontispiece child as
			// in the base class.
			creator.composeRecordB(mapDichiarazione, xmlDichiarazione);
			
			// When the model names no accounting node, or the lookup throws, this block is skipped
			// and the declaration keeps only the record B data.
			if (hasDatiContabili(xmlDichiarazione)) {
				XmlObject datiContabili = getDatiContabili(xmlDichiarazione);
				creator.composeDichiarazione(mapDichiarazione, datiContabili);			
			}
			
			_removeEmptyRepeatableSections(xmlDichiarazione);
			_fillDefaultValues(xmlDichiarazione);
		
		}
		
	
	}
	
	/**
	 * With this empty override, the final call in processDocumentoFornitura only completes the
	 * shared sequence.
	 */
	@Override
	public void _fillDefaultValues(XmlObject dich){}
	
	@Override
	public Document geMessaggioDocumentCryptFromMaps(Map<String, String> mapIntestazioneCoperta, List<Map<String, String>> dichiarazioni) throws Exception {
		return null;
	}	

}
