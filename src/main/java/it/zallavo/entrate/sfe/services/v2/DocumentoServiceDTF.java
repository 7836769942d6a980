package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.Map;

/*
 * Versione del servizio di gestione del documento che usa i convertitori DTF
 */
public class DocumentoServiceDTF extends DocumentoService {


	public DocumentoServiceDTF() {
		super();
		

	}

	/**
	 * INSTANZIA IL CONVERTITORE
	 * @return convertitore
	 * @throws Exception
	 */
	@Override
	protected IConverterDefinitions getConverter(String codiceFornitura) throws Exception {
		// Overrides the parent's method, so the inherited map methods also get the DTF converter.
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
	@Override
	public ContenutoDocumento getContenutoDocumento(Documento documento, String codiceFornitura)
			throws DocException {

		// The map comes from the DTF converter, while building the content from the map still uses
		// the inherited DocManager path.
		try {
			final byte[] xml = documento.getXmlByteArray();
			final String identificativo = documento.getIdentificativo();
			final Map<String, String> documentoMap = getConverter(codiceFornitura).fromXmlDocumentoToMapDocumento(xml, identificativo);
			return getContenutoDocumento(documentoMap, codiceFornitura);
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}

}
