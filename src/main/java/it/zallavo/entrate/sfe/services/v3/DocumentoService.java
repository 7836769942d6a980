package it.zallavo.entrate.sfe.services.v3;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.dic.diagnostica.v5.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v5.DocException;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.DocManager;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class DocumentoService {
	
	/**
	 * 
	 * @param codiceFornitura
	 * @return
	 * @throws Exception
	 */
	private IConverterDefinitions getConverter(String codiceFornitura) throws Exception {
		// A new converter is looked up on every call from the supply code.
		return ConverterFactory.getInstance(codiceFornitura);
	}
	
	/**
	 * 
	 * @param documento			Documento
	 * @param codiceFornitura	Codice fornitura
	 * @return					Contenuto documento
	 * @throws DocException
	 */
	public ContenutoDocumento getContenutoDocumento(Documento documento, String codiceFornitura) throws DocException {
		try {
			// XML in byte array
			byte[] xml = documento.getXmlByteArray();
			// Identificativo
			String identificativo = documento.getIdentificativo();
			// Creazione map con chiave il path xpath e valore il dato estratto dall'XML
			Map<String, String> documentoMap = getConverter(codiceFornitura).fromXmlDocumentoToMapDocumento(xml, identificativo);
			return getContenutoDocumento(documentoMap, codiceFornitura);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}
	
	/**
	 * 
	 * @param documentoMap		XPath match
	 * @param codiceFornitura	Codice fornitura
	 * @return					Contenuto documento
	 * @throws DocException
	 */
	public ContenutoDocumento getContenutoDocumento(Map<String, String> documentoMap, String codiceFornitura) 
			throws DocException {
		try {	
			// Failures while building the content are wrapped as DOC_ERR, while map creation
			// failures use MAP_ERR.
			return new DocManager().getContenutoFromMap(documentoMap, codiceFornitura);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}
	
	/**
	 * 
	 * @param xml				Contenuto XML
	 * @param codiceFornitura	Codice fornitura
	 * @return					Contenuto XML sotto forma di mappa (XPath, valore)
	 * @throws DocException
	 */
	public Map<String, String> createDocumentoMap(byte[] xml, String codiceFornitura) 
			throws DocException {
		try {
			// A fixed identifier is used because this map is not tied to a document from a
			// message.
			String identificativo = "00001";
			IConverterDefinitions converter = getConverter(codiceFornitura);
			return converter.fromXmlDocumentoToMapDocumento(xml, identificativo);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}
	}
	/**
	 * operazione di trasformazione verso l'interfaccia nel caso che il conversore adotti un altro standard
	 * @param xml
	 * @param codiceFornitura
	 * @return
	 * @throws DocException
	 */
	public Map<String, String> createDocumentoP73Map(byte[] xml, String codiceFornitura)
			throws DocException {
		try {
			String identificativo = "00001";
			IConverterDefinitions converter = getConverter(codiceFornitura);
			// Same as createDocumentoMap but through fromXmlToMapDocumento, for converters built
			// on the other interface.
			return converter.fromXmlToMapDocumento (xml, identificativo);
		} catch (Exception e) {
			throw new DocException (e, DocErrorCode.MAP_ERR);
		}
	}
	
	/**
	 * 
	 * @param documentoXml		Contenuto XML
	 * @param codiceFornitura	Codice fornitura
	 * @return					Mappa (XPath, valore)
	 * @throws DocException
	 */
	public Map<String, String> createDocumentoMap(String documentoXml, String codiceFornitura) throws DocException {
		try {
			// UTF-8 is always supported by the JVM, so the null return below is reached only if
			// that fails; DocException from conversion still propagates.
			return createDocumentoMap(documentoXml.getBytes("UTF-8"), codiceFornitura);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * 
	 * @param documentoXml		Contenuto XML
	 * @param codiceFornitura	Codice fornitura
	 * @param schemaComponents	Componenti dello schema
	 * @return					Contenuto documento
	 * @throws ServiceException
	 */
	public ContenutoDocumento getContenutoDocumento(String documentoXml, String codiceFornitura, SchemaComponents schemaComponents) throws ServiceException {
		try {
			XMLReader reader = XpathReaderFactory.getXMLReader(new StringReader(documentoXml), schemaComponents.getNamespaceContext());
			// The identifier is read from the first identificativo attribute anywhere in the XML;
			// a reader or parsing error is wrapped in ServiceException.
			return getContenutoDocumento(
					new Documento(reader.getSingleValue("//@identificativo"), documentoXml),
					codiceFornitura);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
}
