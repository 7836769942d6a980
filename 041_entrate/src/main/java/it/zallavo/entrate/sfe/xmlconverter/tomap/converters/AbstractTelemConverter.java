/*
 * Converts telematic declaration XML into field maps, handing the work to the model given at
 * construction. Declaration maps come from composeDichiarazione on the model's creator. Record A
 * maps come from the record-A builder, which fills an XMLReader built over the node's serialized
 * text. The WithValidation methods first check the node's XML text against the supply schema or
 * the header schema. They throw ScoValidationException with the error list before any conversion.
 * Error messages name the model and year derived from getTipoFornitura.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.converters;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationException;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidator;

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

	protected static ILogger logger = Logger.getInstance(ConverterLogger.class);
	
	/**
	 * Checks against the supply schema; used for whole supplies and for single declarations.
	 */
	private ScoValidator validator;
	/**
	 * Checks against the header schema; used only for record A.
	 */
	private ScoValidator validatorRecordA;
	private AbstractConverterModel model;
	
	public AbstractTelemConverter(AbstractConverterModel model) {
		super();
		this.model = model;
		validator = new ScoValidator(model.getSchemaComponents().getSchemaFornitura());	
		validatorRecordA = new ScoValidator(model.getSchemaComponents().getSchemaIntestazione());
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		// A null node is rejected before it reaches the model.
		if (n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(n, model.getSchemaComponents().getNamespaceContext());
		return map;
	}

	@SuppressWarnings("unused")
	private Document fromNodeToDocument(Node n) throws Exception {
		Node node = n;  
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();                   
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document newDocument = builder.newDocument(); 
		Node importedNode =  newDocument.importNode(node, true);
		newDocument.appendChild(importedNode);
		return newDocument;
	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if (n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		// The identificativo attribute is passed with the text, so the validation errors point to
		// the declaration they came from.
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		List<ScoValidationElement> errori = validator.validate(XpathReaderFactory.toXMLString(n), identificativo);
		
		// A single error is enough to abort; the map is built only for a node that passed the
		// schema check.
		if (errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione "+getNomeModelloAnno(), errori, identificativo);
		}
		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(n, model.getSchemaComponents().getNamespaceContext());
		return map;
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if (n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// The node is serialized and parsed again, so the reader's XPath queries run on a
		// standalone copy with the schema's namespace context.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if (n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Validation runs on the serialized text, before the reader parses it.
		List<ScoValidationElement> errori = validatorRecordA.validate(XpathReaderFactory.toXMLString(n));
		if (errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA "+getNomeModelloAnno(), errori);
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}
	
	@Override
	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		return null;
	}

	@Override
	public String getTipoFornitura(){
		return model.getTipoFornitura();
	}
	
	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		// The whole supply stream is checked against the supply schema; no map is produced here.
		List<ScoValidationElement> errori = validator.validate(fornitura);
		if (errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura "+getNomeModelloAnno(), errori);
		}
	}

	@Override
	public int getRecordBLength() {
		return model.getRecordBLength();
	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent, String identificativo) throws Exception {
		String dichArchiviata = identificativo;
		// The elapsed conversion time in milliseconds is printed to standard output, together with
		// the identifier.
		long start = System.currentTimeMillis();
		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(nodeContent, dichArchiviata, model.getSchemaComponents().getNamespaceContext());
		long end = System.currentTimeMillis()-start;
		System.out.println("Documento: "+identificativo+" - tempo di conversione: "+end);
		return map;
	}
	
	@SuppressWarnings("unused")
	private Document fromStringToDocument(String xmlString) throws Exception{
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);                     
			// nessuna DTD: evita la risoluzione di entità esterne
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(new ByteArrayInputStream(xmlString.getBytes()));
		    return document;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Creates an empty map on each call and lets the record-A builder for this reader fill it.
	 */
	private Map<String, String> getRecordA(XMLReader reader) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		model.getCreatorMAP().getRecordABuilder(reader).fill(values);
		return values;
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}

	/**
	 * Traced example: tipo fornitura IRA08 gives getNome "IRAP" and getAnno "2008", so the label
	 * is "IRAP 2008".
	 */
	private String getNomeModelloAnno() {
		String nome = getNome(false);
		String anno = getAnno();
		return nome+" "+anno;
	}

	private String getAnno() {
		// Everything after the first three characters is read as a two-digit year, so UNI09 gives
		// 2009. A code shorter than three characters throws StringIndexOutOfBoundsException.
		return "20"+model.getTipoFornitura().substring(3);
	}

	private String getNome(final boolean camelcase) {
		// Only the first three characters are kept, and IRA in any case becomes IRAP. With
		// camelcase true, IRAP would become Irap, but getNomeModelloAnno passes false.
		String nome = model.getTipoFornitura().substring(0,3);
		if (nome.equalsIgnoreCase("IRA"))
			nome = "IRAP";
		String inizio, fine;
		if (camelcase) {
			inizio = nome.substring(0,1).toUpperCase();
			fine = nome.toLowerCase().substring(1);
			nome = inizio+fine;
		}
		return nome;
	}
	

}
