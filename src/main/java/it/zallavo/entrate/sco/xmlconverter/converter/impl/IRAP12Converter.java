package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.DichiarazioneIrapTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Implementa un converter generico; permette di convertire fornituire di tipo 
 * multiquadro da xml a telematico
 *
 */
public class IRAP12Converter implements GenericConverter {

// Attributi
	
	/**
	 * Tipo della fornitura
	 */
	private String tipoFornitura;
	
	/**
	 *  Validator per la validazione della dichiarazioni Irap
	 */
	private ScoValidator validatorIrap;
	
	/**
	 * Validator per la validazione del record A IRAP
	 */
	private ScoValidator validatorIrapRecordA;
	
	/**
	 * Validator per la validazione schematron
	 */
	private ScoSchematronValidator validatorSchematronIrap;
	
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IQ
	 */
	public static LinkedProperties propertiesQuadroIQ = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IC
	 */
	public static LinkedProperties propertiesQuadroIC = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IR
	 */
	public static LinkedProperties propertiesQuadroIR = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IS
	 */
	public static LinkedProperties propertiesQuadroIS = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IP
	 */
	public static LinkedProperties propertiesQuadroIP = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IK
	 */
	public static LinkedProperties propertiesQuadroIK = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro IE
	 */
	public static LinkedProperties propertiesQuadroIE = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del rigo frontespizio
	 */
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del record A
	 */
	public static LinkedProperties propertiesIntestazione= new LinkedProperties();

// Costruttori
	/**
	 * Crea un oggetto IRAP12Converter, costruito in base al tipo di Fornitura di cui deve occuparsi
	 * @param tipoFornitura
	 */
	public IRAP12Converter(String tipoFornitura) { 
		// Converter for IRAP supplies, mapping declarations and record A to field maps.
		this.tipoFornitura = tipoFornitura;
		
		// Schema paths are classpath resources; the declaration and record A are checked against
		// different XSDs.
		this.validatorIrap = new ScoValidator("/IRA/xsd/dichiarazioneIRAP_v2.xsd");	
		this.validatorIrapRecordA = new ScoValidator("/IRA/xsd/intestazioneIRAP_v2.xsd");
		
		// The property tables are static, so each new converter loads them again into the same
		// shared objects.
		_initProperties(IRAP12Converter.propertiesQuadroIQ, "QuadroIQ.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIC, "QuadroIC.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIR, "QuadroIR.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIS, "QuadroIS.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIP, "QuadroIP.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIK, "QuadroIK.properties");
		_initProperties(IRAP12Converter.propertiesQuadroIE, "QuadroIE.properties");
		_initProperties(IRAP12Converter.propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(IRAP12Converter.propertiesIntestazione, "RecordA.properties");
		
	}
	
	
// Metodi
	
	
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception{
		
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		Map<String, String> map;
		
		map=DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
		return map;	
	}

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
	
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		String identificativo=XMLReader.getAttributeValue(n, "identificativo");
		// The identificativo attribute is passed to the validator so the errors are tied to the
		// declaration.
		List <ScoValidationElement> errori = this.validatorIrap.validate( XpathReaderFactory.toXMLString(n),identificativo);
		if (errori.size()>0){
			// Any single XSD error aborts the conversion; no map is built for a declaration that
			// fails.
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IRAP 2011", errori,identificativo);
		}
	
		Map<String, String> map;
		
		map=DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
		return map;
		
}

	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
			
		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		Map<String, String> map;
		// The node is serialised to text and parsed again with the namespace context before record
		// A is built.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		RecordATelemBuilder rb = new RecordATelemBuilder(reader);
		map=rb.composeRecordA();

		return map;	
	}
	
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
			
		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Record A is validated against its own XSD, not the declaration one.
		List <ScoValidationElement> errori = this.validatorIrapRecordA.validate( XpathReaderFactory.toXMLString(n));
		if (errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IRAP 2011", errori);
		}
		Map<String, String> map;
		// The node is serialised a second time here, after validation, for the reader.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		RecordATelemBuilder rb = new RecordATelemBuilder(reader);
		map=rb.composeRecordA();

		return map;	
	}
	
	@Override
	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		// Record Z is not produced by this converter; callers get null.
		return null;
	}

	
	public String getTipoFornitura() {
		return tipoFornitura;
	}
	
	/**
	 * Inizializza i linkedproperties
	 */
	private void _initProperties(LinkedProperties props, String nomeFile){
		try {
			// Properties are read from /IRA/conf/ on the classpath; an IOException while loading
			// is ignored, leaving the table as it was.
			props.load(this.getClass().getResourceAsStream("/IRA/conf/"+nomeFile));
		} catch (IOException e) {
		}
		
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		// Uses the declaration schema for the whole supply stream.
		List <ScoValidationElement> errori = this.validatorIrap.validate(fornitura);
		if (errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IRAP 2011", errori);
		}
			
	}

	
	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		 		
		// validatorSchematronIrap is only declared here and the constructor does not set it.
		return this.validatorSchematronIrap.schematronValidate("/xsdIrap/tmp.xslt", XpathReaderFactory.toXMLString(n));

	}
	
	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		 		
		return this.validatorSchematronIrap.schematronValidationReport("/xsdIrap/tmp.xslt", XpathReaderFactory.toXMLString(n));

	}

	@Override
	public int getRecordBLength() {
		// Fixed record B length used by this supply type.
		return 155;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent, String identificativo) throws Exception {
		Map<String, String> map;
		// Text variant: the identifier is passed along explicitly since there is no node to read
		// it from.
		map=DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(nodeContent, identificativo);
		return map;	

	}

	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		// Unlike the node variants, a null string is not checked here before parsing.
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, new ScoNamespaceContex());
		RecordATelemBuilder rb = new RecordATelemBuilder(reader);
		Map<String, String> map;
		map=rb.composeRecordA();

		return map;	
	}


	
}
