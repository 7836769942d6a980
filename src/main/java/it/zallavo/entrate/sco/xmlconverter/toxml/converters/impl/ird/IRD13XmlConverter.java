package it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.ird;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;

import velneDor.gov.telrelio.DocumentoType;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

/**
 * Builds one RecordB document per declaration map inside the fornitura node.
 */
public class IRD13XmlConverter extends AbstractDichiarazioniConverterXml {
	
	public IRD13XmlConverter(final AbstractConverterModel model) {
		super(model);
	}
	
	@Override
	public void processDocumentoFornitura(final Map<String, String> dichiarazione, final XmlObject fornitura) throws Exception {
		// A null map adds no node to the fornitura.
		if (dichiarazione != null) {
			final GenericCreator creator = model.getCreatorXML();
			/**
			 * Creazione nodo RecordB
			 */
			final DocumentoType dichiarazioneXml = (DocumentoType)newXmlObject(fornitura, model.getNodeNameDichiarazione());
			//Imposto il namespace
			dichiarazioneXml.newCursor().setName(new QName(getNameSpaces().get(model.getModelloNameSpace()),model.getNodeNameDichiarazione()));
			//Imposto l'identificativo
			dichiarazioneXml.setIdentificativo(dichiarazione.get("UID"));
			
			//Riempimento record B
			creator.composeRecordB(dichiarazione, dichiarazioneXml);		
			
			// Se l'oggetto XML contabile NON ESISTE allora esso NON verrà restituito
			if(hasDatiContabili(dichiarazioneXml)) {
				XmlObject datiContabili = getDatiContabili(dichiarazioneXml);
				//Riempimento nodo dei dati quadro (con la mappa uid)
				creator.composeDichiarazione(dichiarazione, datiContabili);
			}
								
			//Per i contenitori che non risultano valorizzati viene eliminato il contenitore stesso
			_removeEmptyRepeatableSections(dichiarazioneXml);

			//Eventuali valori di default presenti nel flusso
			_fillDefaultValues(dichiarazioneXml);
		}
	}
	
	/**
	 * Metodo su cui far overriding nel caso di imposizione di valori di default.
	 * 
	 * @param dich
	 */
	public void _fillDefaultValues(final XmlObject dich) {
	}

	/**
	 * Always returns null for this model.
	 */
	@Override
	public Document geMessaggioDocumentCryptFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni) throws Exception {
		/**
		 * Questo metodo non fa NULLA
		 */
		return null;
	}
}
