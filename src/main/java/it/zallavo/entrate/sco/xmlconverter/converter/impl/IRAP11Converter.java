/*
 * Converts IRAP declarations and record A headers from DOM nodes or XML text into string maps,
 * validating against XSD resources when asked. The constructor builds two XSD validators and loads
 * nine mapping files from /confIrap into static LinkedProperties shared by every instance.
 * DichiarazioneIrapTelemCreator builds the map for declarations and RecordATelemBuilder builds it
 * for record A. ConverterFactory keeps one instance per supply type, so the loading normally runs
 * once. Record Z and schematron results are not produced and come back as null.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem.DichiarazioneIrapTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2011.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * converter per le forniture IRAP 2011
 * 
 */
public class IRAP11Converter implements GenericConverter {

	private String tipoFornitura;
	
	/**
	 * Used for single declarations and also for whole supplies in validaFornitura.
	 */
	private ScoValidator validatorIrap;
	
	/**
	 * Used only for record A nodes, against the intestazione schema.
	 */
	private ScoValidator validatorIrapRecordA;
	
	/**
	 * Public and static: one set of mappings for the whole class, filled again by each new
	 * instance.
	 */
	public static LinkedProperties propertiesQuadroIQ = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIC = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIR = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIS = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIP = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIK = new LinkedProperties();
	public static LinkedProperties propertiesQuadroIE = new LinkedProperties();
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();
	public static LinkedProperties propertiesIntestazione = new LinkedProperties();
	
	
	public IRAP11Converter(String tipoFornitura)
	{
		this.tipoFornitura=tipoFornitura;
		
		// inizializzazione validatori xsd
		validatorIrap=new ScoValidator("/irapXsd/dichiarazioneIRAP11_v1.xsd");
		validatorIrapRecordA=new ScoValidator("/irapXsd/intestazione_v1.xsd");
		
		//inizializzazione mapping
		_initProperties(IRAP11Converter.propertiesQuadroIQ,"QuadroIQ.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIC,"QuadroIC.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIR,"QuadroIR.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIS,"QuadroIS.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIP,"QuadroIP.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIK,"QuadroIK.properties");
		_initProperties(IRAP11Converter.propertiesQuadroIE,"QuadroIE.properties");
		_initProperties(IRAP11Converter.propertiesFrontespizio,"Frontespizio.properties");
		_initProperties(IRAP11Converter.propertiesIntestazione,"RecordA.properties");

	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n)
			throws Exception {
		if(n==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		
		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
	}

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n)
			throws Exception {
		if(n==null) throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		// Read before validation so that a failing declaration can be reported by its
		// identificativo, as ConverterThread prints it.
		String identificativo=XMLReader.getAttributeValue(n, "identificativo");
		List<ScoValidationElement> errori=validatorIrap.validate(XpathReaderFactory.toXMLString(n),identificativo);
		// Any XSD error aborts before a map is built, and the exception carries all the errors.
		if(errori.size()>0)
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IRAP 2011",errori,identificativo);
		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
	}
	
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if(n==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		// The node is serialized and reparsed, so the builder works on a standalone document with
		// the project namespace context.
		XMLReader reader=XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordAIrap();
	}

	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n)
			throws Exception {
		if(n==null) throw new Exception("getRecordAMapFromNode: nodo nullo");
		// Record A is checked against the intestazione schema only; unlike declarations, no
		// identificativo is attached to the exception.
		List<ScoValidationElement> errori=validatorIrapRecordA.validate(XpathReaderFactory.toXMLString(n));
		if(errori.size()>0)
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IRAP 2011",errori);
		XMLReader reader=XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordAIrap();
	}

	public Map<String,String> getRecordZMapFromNode(Node genericDichiarazioneNode)
			throws Exception {
		// Record Z is not produced, so callers always get null.
		return null;
	}

	
	public String getTipoFornitura(){return tipoFornitura;}
	
	/**
	 * inizializza la properties passata come parametro.
	 * La properties dovrà contenere una mappa xpath = campo
	 * @param nomeFile
	 */
	private void _initProperties(LinkedProperties props,String nomeFile)
	{
		try
		{
			
			// Mappings are read as xpath = field pairs from the classpath under /confIrap; an
			// IOException is ignored, which leaves that mapping as it was.
			props.load(this.getClass().getResourceAsStream("/confIrap/"+nomeFile));
		
		}catch(IOException ioex){}
	}

	public void validaFornitura(InputStream fornitura) throws Exception {
		// The whole supply is validated with the declaration validator, and nothing is converted.
		List<ScoValidationElement> errori=validatorIrap.validate(fornitura);
		if(errori.size()>0)
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IRAP 2011",errori);
	}
	

	public int getRecordBLength() {
		// Record B length of the IRAP supplies, as in the 2012 and 2013 converters.
		return 155;
	}

	public Map<String, String> getDichiarazioneMapFromNode(String contenuto, String identificativo) throws Exception {
		// Takes the declaration text and identifier directly, with no null check and no
		// validation.
		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(contenuto, identificativo);
	}

	public Map<String, String> getRecordAMapFromNode(String contenuto) throws Exception {
		// Same as the node version, but it parses the given text and skips serialization.
		XMLReader reader=XpathReaderFactory.getXMLReader(contenuto,new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordAIrap();
	}

	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		// The 2011 supply has no schematron rules: nothing to check.
		return null;
	}

	/**
	 * No schematron report either: always null.
	 */
	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		return null;
	}
}
