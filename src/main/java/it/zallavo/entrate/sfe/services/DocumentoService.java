package it.zallavo.entrate.sfe.services;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.RiempiRecBeDic;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe DocumentoService che opera sul documento mettendo a disposizione getter che ritornano Mappe e ContenutoDocumento (RecordB/dichiarazione)
 *
 */
public class DocumentoService {
	
	private GenericConverter getConverter (String codiceDocumento, SchemaComponents schemaComponents) throws Exception {
		
		return ConverterFactory.getInstanceToMAP(codiceDocumento, schemaComponents);
		
	}
	
	/**
	 * Crea un oggetto ContenutoDocumento formato da RecordB e dichiarazione
	 * 
	 * @param documento
	 * @param codiceDocumento
	 * @return ContenutoDocumento
	 * @throws DocException
	 */
	public ContenutoDocumento getContenutoDocumento(Documento documento, String codiceDocumento, SchemaComponents schemaComponents) throws DocException{

		try {
			
			// The map is built from the document XML keyed by its identifier; any failure is
			// reported as DOC_ERR.
			Map<String, String> documentoMap = getConverter(codiceDocumento, schemaComponents)
				.getDichiarazioneMapFromNode(documento.getXmlString(), documento.getIdentificativo());
			
			return getContenutoFromMap(documentoMap, codiceDocumento);

		}catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}

	}
	
	/**
	 * Dato in ingresso un documentoXml, ritorna l'oggetto Map&lt;String, String&gt;
	 * 
	 * @param documentoXml
	 * @param codiceDocumento
	 * @return Map&lt;String, String&gt;
	 * @throws DocException
	 */
	public Map<String, String> createDocumentoMap(String documentoXml, String codiceDocumento, SchemaComponents schemaComponents) throws DocException{

			
		try {			
			// The identifier is read from the first identificativo attribute anywhere in the XML,
			// resolved with the schema namespaces.
			XMLReader reader = XpathReaderFactory.getXMLReader(new StringReader(documentoXml), schemaComponents.getNamespaceContext());
			
			return getConverter(codiceDocumento, schemaComponents)
					.getDichiarazioneMapFromNode(documentoXml, reader.getSingleValue("//@identificativo"));
		}catch (Exception e) {
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}

	}
	
	/**
	 * Dato in ingresso un documentoXml, ritorna l'oggetto ContenutoDocumento
	 * 
	 * @param documentoXml
	 * @param codiceDocumento
	 * @return ContenutoDocumento
	 * @throws ServiceException
	 */
	public ContenutoDocumento getContenutoDocumento(String documentoXml, String codiceDocumento, SchemaComponents schemaComponents) throws ServiceException {
		try {
			XMLReader reader = XpathReaderFactory.getXMLReader(new StringReader(documentoXml), schemaComponents.getNamespaceContext());
			return getContenutoDocumento(new Documento(reader.getSingleValue("//@identificativo"), documentoXml), codiceDocumento, schemaComponents);
		}catch (Exception e) {
			throw new ServiceException(e);
		}		
	}
	
	/**
	 * Crea un oggetto ContenutoDocumento formato da RecordB e dichiarazione
	 * 
	 * @param documentoMap
	 * @param codiceDocumento
	 * @return ContenutoDocumento
	 * @throws DocException
	 */
	public ContenutoDocumento getContenutoFromMap(Map<String, String> documentoMap, String codiceDocumento) throws DocException {

		// The code is split after its third character into two parts, so it must have at least 3
		// characters or substring throws outside the try.
		RiempiRecBeDic rd = new RiempiRecBeDic(codiceDocumento.substring(0,3), codiceDocumento.substring(3));
		try {
			return new ContenutoDocumento(new RecordParser(rd.caricaRecB(documentoMap)), rd.caricaDich(documentoMap));
		}catch (Exception e) { 
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}
	

	/**
	 *  Crea una mappa dato in ingresso un oggetto ContenutoDocumento
	 *
	 * @param contenuto
	 * @return Mappa
	 */
	public Map<String, String> getMapFromContenuto(ContenutoDocumento contenuto) {
		HashMap<String, String> retMap = new HashMap<>();
		// B record values are keyed "#B1", "#B2"... in enumeration order; declaration fields use
		// their own codes and overwrite equal keys.
		@SuppressWarnings("unchecked")
		Enumeration<String> recBElements = (Enumeration<String>) contenuto.getRecB().elements();
		int index = 1;
		while(recBElements.hasMoreElements()) {
			retMap.put("#B" + index, recBElements.nextElement());
			index ++;
		}
		@SuppressWarnings("unchecked")
		Enumeration<Campo> dicElements = (Enumeration<Campo>) contenuto.getDich().elements();

		while(dicElements.hasMoreElements()) {
			Campo currCampo = dicElements.nextElement();
			retMap.put(currCampo.getCodice(), currCampo.getValore());
		}
		
		return retMap;
	}
	

}
