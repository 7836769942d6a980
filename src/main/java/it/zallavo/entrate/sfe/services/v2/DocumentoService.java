/*
 * Turns a document's XML into a field map through a converter chosen by supply code, then turns
 * that map into a ContenutoDocumento through DocManager. Every conversion obtains its converter
 * from the overridable getConverter, so a subclass returning another converter changes all map-
 * and content-building methods with it. Failures become DocException tagged DOC_ERR for content
 * and MAP_ERR for maps, or ServiceException for the String-XML entry point.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class DocumentoService {

	
	public DocumentoService() {
		

	}

	/**
	 * INSTANZIA IL CONVERTITORE
	 * @return convertitore
	 * @throws Exception
	 */
	protected IConverterDefinitions getConverter(String codiceFornitura) throws Exception {
		// Resolves the converter from the beanutils.caller ConverterFactory on every call, keyed
		// by the supply code.
		return ConverterFactory.getInstance(codiceFornitura);

	}

	/* ----------------------
	 * 
	 * GESTIONE CONTENUTO DOCUMENTO
	 * 
	 * ---------------------
	 */
	/**
	 * @param documento
	 * @param codiceFornitura
	 * @return contenuto documento
	 * @throws DocException
	 */
	public ContenutoDocumento getContenutoDocumento(Documento documento, String codiceFornitura)
			throws DocException {

		// Any exception, including a DocException from the map-to-content step, is wrapped again
		// as DOC_ERR, so the original error code is found in the cause.
		try {
			final byte[] xml = documento.getXmlByteArray();
			final String identificativo = documento.getIdentificativo();
			final Map<String, String> documentoMap = getConverter(codiceFornitura).fromXmlDocumentoToMapDocumento(xml, identificativo);
			return getContenutoDocumento(documentoMap, codiceFornitura);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}

	public ContenutoDocumento getContenutoDocumento(Map<String, String> documentoMap, String codiceFornitura)
			throws DocException {

		try {
			return new DocManager().getContenutoFromMap(documentoMap, codiceFornitura);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}

	@SuppressWarnings("unchecked")
	public Map<String, String> createDocumentoMap( byte[] xml, String codiceFornitura) throws DocException {

		try {
			// The converter always receives the identifier "00001" here, whatever the XML
			// contains.
			final String identificativo="00001";
			return getConverter(codiceFornitura).fromXmlDocumentoToMapDocumento(xml,identificativo);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}
	}

	@SuppressWarnings("unchecked")
	public Map<String, String> createDocumentoP73Map( byte[] xml, String codiceFornitura) throws DocException {

		try {
			final String identificativo="00001";
			// Same as createDocumentoMap, except that it calls the converter's
			// fromXmlToMapDocumento.
			return getConverter(codiceFornitura).fromXmlToMapDocumento(xml,identificativo);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}
	}

	public Map<String, String> createDocumentoMap( String documentoXml, String codiceFornitura) throws DocException {
		
		Map <String,String> retValue;
		
		try {
			// UTF-8 is supported by every Java runtime, so the null return below is not reached in
			// practice; conversion failures come out as DocException with MAP_ERR.
			retValue=createDocumentoMap(documentoXml.getBytes("UTF-8"), codiceFornitura);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			retValue = null;
		}
		return retValue;
	}
	/**
	 * Ottiene il contenuto di un documento a partire dal suo XML in formato stringa.
	 * 
	 * @param documentoXml XML del documento
	 * @param codiceFornitura Codice della fornitura
	 * @param schemaComponents Componenti dello schema da cui si ricava il namespace context
	 * @return Contenuto del documento
	 * @throws ServiceException L'eccezione è lanciata nel caso si verifichi un qualsiasi errore.
	 */
	public ContenutoDocumento getContenutoDocumento(String documentoXml, String codiceFornitura,
			SchemaComponents schemaComponents) throws ServiceException {
		ContenutoDocumento contenutoDocumento = null;
		try {
			// The identifier is the value of the identificativo attribute found by XPath, with
			// namespaces taken from schemaComponents; even a DocException from the delegate ends
			// up wrapped as ServiceException.
			XMLReader reader = XpathReaderFactory.getXMLReader(new StringReader(documentoXml),
					schemaComponents.getNamespaceContext());
			contenutoDocumento = getContenutoDocumento(
					new Documento(reader.getSingleValue("//@identificativo"), documentoXml), codiceFornitura);
		} catch (Exception e) {
			throw new ServiceException(e);
		}

		return contenutoDocumento;
	}

}
