/*
 * Converts an IRD declaration map into a supply element. It differs from the base flow in two
 * steps: the new element is renamed into the model's namespace, and record B is composed on the
 * declaration element itself instead of on a front-page child. Accounting data is added only when
 * present, and the default-value hook does nothing.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.ird;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

/**
 * converter per dichiarazioni IRD
 *
 */
public class IRDXmlConverter extends AbstractDichiarazioniConverterXml {

	/**
	 * Costruttore. Richiede una istanza di {@link AbstractConverterModel}.
	 * @param model
	 */
	public IRDXmlConverter( final AbstractConverterModel model ) {
		super(model);
	}
	
	@Override
	public void processDocumentoFornitura (final Map<String, String> dichiarazione, final XmlObject fornitura) throws Exception {
		if (dichiarazione != null) {
			final GenericCreator creator = this.model.getCreatorXML();			
			final XmlObject dichiarazioneXml = newXmlObject(fornitura, this.model.getNodeNameDichiarazione());
			// Renames the appended element to a qualified name whose URI is looked up in
			// getNameSpaces() by the model's prefix, keeping the model's node name as the local
			// part.
			dichiarazioneXml.newCursor().setName(new QName(getNameSpaces().get(this.model.getModelloNameSpace()), this.model.getNodeNameDichiarazione()));
			ReflectionUtils.setValueObject("setIdentificativo", dichiarazioneXml, dichiarazione.get("UID"));
			// Record B is written straight into the declaration element, with no getFrontespizio
			// lookup.
			creator.composeRecordB(dichiarazione, dichiarazioneXml);
			
			if (hasDatiContabili(dichiarazioneXml)) {
				final XmlObject datiContabili = getDatiContabili(dichiarazioneXml);
				creator.composeDichiarazione(dichiarazione, datiContabili);	
			}

			_removeEmptyRepeatableSections(dichiarazioneXml);
			_fillDefaultValues(dichiarazioneXml);
			
		}
			
	}
	
	@Override
	public Document geMessaggioDocumentCryptFromMaps(final Map<String, String> intestazione, final List<Map<String, String>> dichiarazioni) throws Exception {
		return null;
	}
	
	@Override
	public void _fillDefaultValues (XmlObject dich) {
	}

}
