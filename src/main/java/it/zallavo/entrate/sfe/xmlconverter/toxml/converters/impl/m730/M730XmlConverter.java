/*
 * Converts an M730 declaration map into a supply element, composing both record B and the rest of
 * the declaration directly on the new declaration element.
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

/**
 * converter per dichiarazioni M730
 *
 */
public class M730XmlConverter extends AbstractDichiarazioniConverterXml {
	
	/**
	 * Costruttore. Richiede una istanza di {@link AbstractConverterModel}.
	 * @param model
	 */
	public M730XmlConverter( final AbstractConverterModel model ) {
		super(model);
	}
	
	/**
	 * No default values are filled.
	 */
	@Override
	public void _fillDefaultValues (XmlObject dich) {
		
	}
	
	/**
	 * There is no front-page child and no accounting-section check here: for any non-null map,
	 * composeDichiarazione always runs on the declaration element, after record B.
	 */
	@Override
	public void processDocumentoFornitura (final Map<String, String> dichiarazione, final XmlObject fornitura) throws Exception {
		if (dichiarazione != null) {
			final GenericCreator creator = this.model.getCreatorXML();	
			
			final XmlObject dichiarazioneXml = newXmlObject(fornitura, this.model.getNodeNameDichiarazione());
			ReflectionUtils.setValueObject("setIdentificativo", dichiarazioneXml, dichiarazione.get("UID"));
			
			creator.composeRecordB(dichiarazione, dichiarazioneXml);
			creator.composeDichiarazione(dichiarazione, dichiarazioneXml);

			_removeEmptyRepeatableSections(dichiarazioneXml);
			_fillDefaultValues(dichiarazioneXml);
			
		}	
			
	}
	
	@Override
	public Document geMessaggioDocumentCryptFromMaps(final Map<String, String> intestazione, final List<Map<String, String>> dichiarazioni) throws Exception {
		return null;
		
	}

}
