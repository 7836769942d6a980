/*
 * Converts SCE declarations and their record A header from XML into string-keyed maps, with
 * optional XSD validation first. The constructor builds three validators from the
 * SchemaComponentsSCE schemas (supply, header and document) and loads two static property sets
 * from the classpath under /SCE/conf/. Node inputs are serialized with
 * XpathReaderFactory.toXMLString. Declarations go with their identificativo attribute to
 * DichiarazioneSCETelemCreator. Headers go to RecordATelemBuilder through an XMLReader bound to
 * the schema namespace context. Every validating variant throws ScoValidationException as soon as
 * its validator reports one or more errors, so no map is built from invalid input.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.sce2013.totelem.DichiarazioneSCETelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.sce2013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsSCE;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class SCE13Converter implements GenericConverter {

	/**
	 * Returned by getRecordBLength as this converter's record B length.
	 */
	public static final int REC_B_Lenght = 81;
	
	private String tipoFornitura;

	private ScoValidator validatorSCE;
	
	private ScoValidator validatorIntestazioneSCE;
	
	private ScoValidator validatorDocumentoSCE;
	
	/**
	 * Frame Frontespizio
	 */
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();

	/**
	 * Frame RecordA
	 */
	public static LinkedProperties propertiesIntestazione = new LinkedProperties();

	/**
	 * The field initializer runs before the constructor body, so the schemas are available when
	 * the constructor creates the validators.
	 */
	private SchemaComponents schemaComponents = new SchemaComponentsSCE();

	/**
	 * Costruttore
	 * 
	 * @param tf
	 *            tipo fornitura
	 */
	public SCE13Converter(String tf) {
		this.tipoFornitura = tf;
		// Each validator is bound to one schema: validatorSCE to the whole supply,
		// validatorIntestazioneSCE to the header and validatorDocumentoSCE to a single
		// declaration.
		this.validatorSCE = new ScoValidator(schemaComponents.getSchemaFornitura());
		this.validatorIntestazioneSCE = new ScoValidator(schemaComponents.getSchemaIntestazione());
		this.validatorDocumentoSCE = new ScoValidator(schemaComponents.getSchemaDocumento());
		// The targets are static, so every new converter loads into the same objects that all
		// instances share.
		_initProperties(propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(propertiesIntestazione, "RecordA.properties");
	}

	/**
	 * Restituisce la mappa della dichiarazione partendo dal nodo in input
	 * dichContent: nodo contenente la dichiarazione
	 * 
	 * @param dichContent dichiarazione
	 * @param identificativo identificativo della dichiarazione
	 * @return mappa della dichiarazione
	 * @throws Exception
	 *             eccezione generica
	 */
	public Map<String, String > getDichiarazioneMapFromNode(final String dichContent, final String identificativo) throws Exception {
		
		// Only null is rejected; an empty string is passed on to the creator.
		if (dichContent == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE
			(dichContent, identificativo, schemaComponents.getNamespaceContext());
	}
	
	/**
	 * Unlike the Node variant, which uses validatorSCE, this string variant checks the text
	 * against the document schema. It passes identificativo so that reported errors can carry it.
	 */
	public Map<String, String > getDichiarazioneMapFromNodeWithValidation(final String dichContent, final String identificativo) throws Exception {
		
		if (dichContent == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		//Validazione Xsd
		List<ScoValidationElement> errori = validatorDocumentoSCE.validate(dichContent, identificativo);
				
		// An empty error list means the declaration is valid, and conversion goes ahead on the
		// same text that was validated.
		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della dichiarazione SCE 2012", errori, identificativo);
		}
		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE
			(dichContent, identificativo, schemaComponents.getNamespaceContext());
	}

	/**
	 * Record Z non gestito: restituisce sempre null
	 */
	public Map<String, String> getRecordZMapFromNode(final Node rz) throws Exception {
		return null;
	}

	/**
	 * Restituisce il tipo di fornitura del convertitore
	 * 
	 * @return tipo fornitura
	 */
	public String getTipoFornitura() {
		return tipoFornitura;
	}

	/**
	 * Resolves nomeFile under /SCE/conf/ on the classpath. Only IOException is caught, so a read
	 * failure leaves props as they were and construction still completes.
	 */
	private void _initProperties (LinkedProperties props, String nomeFile) {

		try {
			props.load(this.getClass().getResourceAsStream("/SCE/conf/" + nomeFile));

		} catch (IOException e) {
			// errore di lettura ignorato: le proprieta' restano vuote
		}
	}

	/**
	 * Validates the whole supply stream against the supply schema. It returns normally when no
	 * errors are found.
	 */
	@Override
	public void validaFornitura(InputStream fornituraFile) throws Exception {
		List<ScoValidationElement> errori = validatorSCE.validate(fornituraFile);

		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura SCE 2012", errori);
		}
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node dichContent) throws Exception {
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node dichContent) throws Exception {
		return null;
	}
	
	
	/**
	 * Header conversion without validation: the node is turned into XML text and reparsed by an
	 * XMLReader that uses the SCE namespace context, so prefixed XPath lookups in the builder
	 * resolve.
	 */
	public Map<String, String> getRecordAMapFromNode(final Node atto) throws Exception {
		if (atto == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		XMLReader reader = XpathReaderFactory.getXMLReader
			(XpathReaderFactory.toXMLString(atto), schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();

	}

	/**
	 * The node is serialized twice, first for header-schema validation and again for the reader.
	 * Validation must succeed before the builder runs.
	 */
	public Map<String, String> getRecordAMapFromNodeWithValidation(final Node atto) throws Exception {
		if (atto == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		List<ScoValidationElement> errori = validatorIntestazioneSCE.validate(XpathReaderFactory.toXMLString(atto));
		
		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException(
					"Errore durante la validazione Xsd del recordA  IRAP 2011", errori);
		}
		
		XMLReader reader = XpathReaderFactory.getXMLReader
			(XpathReaderFactory.toXMLString(atto), schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();

	}

	@Override
	public int getRecordBLength() {
		return REC_B_Lenght;
	}

	/**
	 * The identificativo is read from the node's own attribute, not supplied by the caller as in
	 * the string overload.
	 */
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		if (n == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE
			(XpathReaderFactory.toXMLString(n), identificativo, schemaComponents.getNamespaceContext());
	}

	/**
	 * The serialized text is kept in xmlnode so the validator and the creator both see the same
	 * string. Validation here uses the supply schema.
	 */
	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if (n == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		
		String xmlnode = XpathReaderFactory.toXMLString(n);
		
		//Validazione Xsd
		List<ScoValidationElement> errori = validatorSCE.validate(xmlnode, identificativo);
				
		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della dichiarazione", errori, identificativo);
		}

		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE
			(xmlnode, identificativo, schemaComponents.getNamespaceContext());
	}

	/**
	 * The string is handed straight to getXMLReader with no null or empty check, so any such input
	 * is left to the reader and builder.
	 */
	@Override
	public Map<String, String> getRecordAMapFromNode(String atto) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(atto, schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();
	}
}
