/*
 * Turns declaration and record A XML into string maps, given either as DOM nodes or as strings, by
 * delegating to the creator held by the model. Some entry points first check the XML against the
 * model's supply or header schema. Both validators are built once in the constructor and reused by
 * every call. Schema errors are collected into a ScoValidationException whose message names the
 * model and year derived from the supply type. A null node is rejected with a plain Exception
 * before any work is done.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.converters;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class AbstractTelemConverter implements GenericConverter {
	
    /**
     * Shared by all instances; only the string-based declaration conversion writes to it, logging
     * the elapsed milliseconds at debug level.
     */
    protected static ILogger logger = Logger.getInstance(ConverterLogger.class);
	
	/**
	 * Checks against the supply schema; it is used both for a single declaration and for a whole
	 * supply stream.
	 */
	private ScoValidator validator;
	private ScoValidator validatorRecordA;
	private AbstractConverterModel model;
	
	/**
	 * The model must already hold its schema components, because both validators are built from
	 * them here.
	 */
	public AbstractTelemConverter(final AbstractConverterModel model) {
		this.model=model;
		validator =  new ScoValidator(model.getSchemaComponents().getSchemaFornitura());
		validatorRecordA =  new ScoValidator(model.getSchemaComponents().getSchemaIntestazione());
	}
    
	public Map<String,String> getDichiarazioneMapFromNode(Node dichiarazione) throws Exception {
		if (dichiarazione==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		return model.getCreatorMAP().composeDichiarazione(dichiarazione,model.getSchemaComponents().getNamespaceContext());
	}
	
	
	private Document fromNodeToDocument(final Node dichiarazione) throws Exception {
		Node node = dichiarazione;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();  
        Document newDocument = builder.newDocument();
        Node importedNode = newDocument.importNode(node, true); 
        newDocument.appendChild(importedNode);
        return newDocument;
	}	
	
	/**
	 * Validates the serialized node before converting it, so nothing is converted when any schema
	 * error is found. The identificativo attribute is passed to the validator and carried in the
	 * exception, which identifies the failing declaration.
	 */
	public Map<String,String> getDichiarazioneMapFromNodeWithValidation(final Node dichiarazione) throws Exception {
		if (dichiarazione==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		String identificativo = XMLReader.getAttributeValue(dichiarazione, "identificativo");
		List<ScoValidationElement> errori = validator.validate(XpathReaderFactory.toXMLString(dichiarazione),identificativo);
		if (errori.size()>0) {
			throw new ScoValidationException(new StringBuilder("Errore durante la validazione Xsd della dichiarazione ").append(getNomeModelloAnno()).toString(),errori,identificativo);
		}
		return model.getCreatorMAP().composeDichiarazione(dichiarazione,model.getSchemaComponents().getNamespaceContext());
	}
	
	/**
	 * Serializes the node to text and reparses it through an XMLReader with the model's namespace
	 * context, then fills a fresh map through the record A builder.
	 */
	@Override
	public Map<String,String> getRecordAMapFromNode(final Node recordA) throws Exception {
		if (recordA==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(recordA),model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}
	
	/**
	 * Like getRecordAMapFromNode, but validates against the header schema first; no identificativo
	 * is passed here.
	 */
	public Map<String,String> getRecordAMapFromNodeWithValidation(final Node recordA) throws Exception {
		if (recordA==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		List<ScoValidationElement> errori = validatorRecordA.validate(XpathReaderFactory.toXMLString(recordA));
		if (errori.size()>0) {
			throw new ScoValidationException(new StringBuilder("Errore durante la validazione Xsd del recordA ").append(getNomeModelloAnno()).toString(),errori);
		}		
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(recordA),model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}

	/**
	 * Always returns null; no record Z map is produced.
	 */
	public Map<String,String> getRecordZMapFromNode(final Node recordZ) throws Exception {
		return null;
	}	
	
	public String getTipoFornitura() {
		return model.getTipoFornitura();
	}
	
	/**
	 * Returns normally only when the whole stream passes the supply schema; otherwise it throws
	 * with every collected error.
	 */
	public void validaFornitura(final InputStream fornitura) throws Exception
	{
		List<ScoValidationElement> errori = validator.validate(fornitura);
		
		if (errori.size()>0) {
			throw new ScoValidationException(new StringBuilder("Errore durante la validazione Xsd della fornitura ").append(getNomeModelloAnno()).toString(),errori);
		}
	}

	public int getRecordBLength() {
		return model.getRecordBLength();
	}

	/**
	 * No schematron rules for these models: both return null, as the sco converters without them.
	 */
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(final Node nodo) throws Exception {
		return null;
	}

	public String liquidaDichiarazioneSchematronWithReport(final Node nodo) throws Exception {
		return null;
	}
	
	
	/**
	 * Converts a declaration given as XML text, with its identificativo passed separately, and
	 * logs the wall-clock duration in milliseconds.
	 */
	@Override
	public Map<String,String> getDichiarazioneMapFromNode(final String dichiarazione, final String identificativo) throws Exception {
		
		long start=System.currentTimeMillis();
		Map<String ,String> map=model.getCreatorMAP().composeDichiarazione(dichiarazione,identificativo, model.getSchemaComponents().getNamespaceContext());
		long end=System.currentTimeMillis()-start;
		logger.debug(new StringBuilder("Documento: ").append(identificativo).append(" - tempo di conversione: ").append(end).toString());
		
		return map;
		
	}	
	
	
	
	private Document fromStringToDocument(final String xmlString) throws Exception {
		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			return db.parse(new ByteArrayInputStream(xmlString.getBytes()));
		} catch (Exception e) {
			throw e;
		}
		
	}
	
	
	/**
	 * Each call gets a new HashMap, so record A values never mix with a previous result.
	 */
	private Map<String,String> getRecordA(final XMLReader reader) throws Exception {
		final Map<String,String> values=new HashMap<String,String>();
		model.getCreatorMAP().getRecordABuilder(reader).fill(values);
		return values;
	}
	
	/**
	 * String variant of the record A conversion; unlike the node variant, it does no null check
	 * before building the reader.
	 */
	public Map<String,String> getRecordAMapFromNode(final String recordA) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(recordA,model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}
	
	/**
	 * Builds the label used in validation messages. For example, supply type IRA13 gives IRAP and
	 * 2013, so the label is IRAP 2013.
	 */
	private String getNomeModelloAnno() {
		String nome = getNome(false);
		String anno = getAnno();
		return new StringBuilder(nome).append(" ").append(anno).toString();
		
	}
	
	/**
	 * Keeps everything after the first three characters of the supply type and prefixes it with
	 * 20. The type must therefore be at least three characters long, or substring throws.
	 */
	private String getAnno() {
		return new StringBuilder("20").append(model.getTipoFornitura().substring(3)).toString();
	}
	
	
	/**
	 * Uses the first three characters of the supply type and widens IRA to IRAP; with camelcase
	 * true, IRAP becomes Irap.
	 */
	private String getNome(final boolean camelcase) {
		String nome = model.getTipoFornitura().substring(0,3);
		if (nome.equals("IRA")) {
			nome = "IRAP";
		}
		if (camelcase) {
			String inizio =   nome.substring(0,1).toUpperCase();
			String fine   =   nome.toLowerCase().substring(1);
			nome = new StringBuilder(inizio).append(fine).toString();
		}
		return  nome;
	}
}
