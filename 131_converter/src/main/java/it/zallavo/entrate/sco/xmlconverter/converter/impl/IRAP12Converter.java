/*
 * Converts IRAP declaration XML into string maps, optionally after XSD checks. Each constructor
 * call creates two ScoValidator objects, one for a declaration schema and one for the record A
 * schema, and reloads nine static LinkedProperties tables from /IRA/conf/, which all instances
 * share. Declaration nodes go straight to DichiarazioneIrapTelemCreator. Record A nodes are
 * serialized, re-parsed into an XMLReader bound to ScoNamespaceContex and mapped by
 * RecordATelemBuilder. The WithValidation variants run the matching schema first and throw
 * ScoValidationException before any mapping when errors are reported.
 */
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

public class IRAP12Converter implements GenericConverter {

	private String tipoFornitura;

	private ScoValidator validatorIrap;

	private ScoValidator validatorIrapRecordA;

	private ScoSchematronValidator validatorSchematronIrap;

	/**
	 * These tables are public and static, so every instance shares them. Within this class they
	 * are filled only by the constructor, and each call loads its file again.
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

	public IRAP12Converter(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
		// The declaration schema also checks whole supply streams in validaFornitura, so changing
		// this path affects both checks.
		this.validatorIrap = new ScoValidator("/IRA/xsd/dichiarazioneIRAP_v2.xsd");
		this.validatorIrapRecordA = new ScoValidator("/IRA/xsd/intestazioneIRAP_v2.xsd");
		_initProperties(propertiesQuadroIQ, "QuadroIQ.properties");
		_initProperties(propertiesQuadroIC, "QuadroIC.properties");
		_initProperties(propertiesQuadroIR, "QuadroIR.properties");
		_initProperties(propertiesQuadroIS, "QuadroIS.properties");
		_initProperties(propertiesQuadroIP, "QuadroIP.properties");
		_initProperties(propertiesQuadroIK, "QuadroIK.properties");
		_initProperties(propertiesQuadroIE, "QuadroIE.properties");
		_initProperties(propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(propertiesIntestazione, "RecordA.properties");

	}


	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		Map<String, String> map = DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
		return map;
	}

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		//estraggo l'identificativo (è l'id del record)
		String identificativo =  XMLReader.getAttributeValue(n, "identificativo");
		// The validator works on the serialized XML. The map is composed only when the error list
		// comes back empty.
		List<ScoValidationElement> errori = this.validatorIrap.validate(XpathReaderFactory.toXMLString(n),identificativo);
		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IRAP 2011",errori,identificativo);
		}
		Map<String, String> map = DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n);
		return map;
	}

	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Re-parsing the serialized node gives an XMLReader bound to ScoNamespaceContex, which
		// RecordATelemBuilder then queries.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		Map<String, String> map = new RecordATelemBuilder(reader).composeRecordA();
		return map;
	}

	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Record A validation passes no identifier, so the exception below holds only the errors.
		// The node is serialized a second time afterwards to build the reader.
		List<ScoValidationElement> errori = this.validatorIrapRecordA.validate(XpathReaderFactory.toXMLString(n));

		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IRAP 2011",errori);
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		Map<String, String> map = new RecordATelemBuilder(reader).composeRecordA();
		return map;
	}
	
	
	/**
	 * Callers receive null rather than an empty map, so they must check the result before reading
	 * it.
	 */
	public Map<String, String> getRecordZMapFromNode (Node n) throws Exception {
		// tipo Irap non ha il record Z
		return null;
	}

	public String getTipoFornitura() {
		return tipoFornitura;
	}


	private void _initProperties(LinkedProperties props, String nomeFile) {
		try {
			// The resource path is /IRA/conf/ plus the file name; for example, QuadroIQ.properties
			// becomes /IRA/conf/QuadroIQ.properties on the classpath.
			props.load(this.getClass().getResourceAsStream("/IRA/conf/" + nomeFile));
		} catch(IOException e) {
	    }
	
	}


	public void validaFornitura(InputStream fornitura) throws Exception {
		// Any non-empty error list from the declaration schema aborts with a
		// ScoValidationException carrying all the errors.
		List<ScoValidationElement> errori = this.validatorIrap.validate(fornitura);
	    if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IRAP 2011",errori);
	    }
	}
	
	
	////////////////////////////VALIDAZIONE SCHEMATRON///////////////////////////////////

	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception{
		return this.validatorSchematronIrap.schematronValidate("/xsdIrap/tmp.xslt",XpathReaderFactory.toXMLString(n));
	}

	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception{
		return this.validatorSchematronIrap.schematronValidationReport("/xsdIrap/tmp.xslt",XpathReaderFactory.toXMLString(n));
	}

	@Override
	public int getRecordBLength() {
		return 155;
	}



	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent,String identificativo) throws Exception {
		Map<String, String> map = DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(nodeContent,identificativo);
		return map;

	}


}
