/*
 * Converts IVF declaration XML into string maps, using one ScoValidator built from IVF12.xsd for
 * every schema check: single declarations, the record A sections and whole supply streams. The
 * constructor reloads three static LinkedProperties tables from /IVF/conf/, which all instances
 * share. Declarations are mapped by DichiarazioneIvfTelemCreator straight from the node. Record A
 * is serialized, re-read into an XMLReader and mapped by RecordATelemBuilder. Record Z, the
 * schematron methods, the string overload and getRecordBLength give null or 0, so callers must
 * treat those results as absent.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericValidator;
import it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem.DichiarazioneIvfTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class IVF12Converter implements GenericConverter {

	private String tipoFornitura;
	private GenericValidator validatorIvf;

	public static LinkedProperties propertiesQuadroAF = new LinkedProperties();
	
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();

	public static LinkedProperties propertiesIntestazione = new LinkedProperties();


	public IVF12Converter(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
		this.validatorIvf = new ScoValidator("/IVF/xsd/IVF12.xsd");
		_initProperties(propertiesQuadroAF, "QuadroAF.properties");
		_initProperties(propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(propertiesIntestazione, "RecordA.properties");

	}

	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		Map<String, String> map = new DichiarazioneIvfTelemCreator(n).composeDichiarazioneIvf();
		return map;
	}

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		// Validation here passes no identifier, so the ScoValidationException carries only the
		// error list. The errors are also printed to standard output before the throw.
		List<ScoValidationElement> errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(n));
		if (errori.size() > 0) {
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IVF2011",errori);
		}
		Map<String, String> map = new DichiarazioneIvfTelemCreator(n).composeDichiarazioneIvf();
		return map;
	}

	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		Map<String, String> map = new RecordATelemBuilder(reader).composeRecordAIvf();
		return map;
	}

	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		return null;
	}
	
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// This reader is built with a null namespace context, unlike getRecordAMapFromNode, which
		// uses ScoNamespaceContex. The same reader feeds the builder at the end, so the two record
		// A paths do not read the XML through the same namespace setup.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),null);
		List<ScoValidationElement> errori = null;
		Node identificativi = reader.getNode("//Identificativi"); //necessario per non abilitare la validazione di tutto il nodo
		Node telematico = reader.getNode("//SpazioServizioTelematico");
		// Identificativi is required and is checked first. Without it the method throws a plain
		// Exception, and any schema errors in it abort before SpazioServizioTelematico is looked
		// at. SpazioServizioTelematico is optional and is validated only when present and after
		// Identificativi has passed.
		if(identificativi != null){
			errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(identificativi));
			if (errori.size() > 0) {
				String toReturn = "Errore durante la validazione Xsd del recordA  IVF 2011";
				throw new ScoValidationException(toReturn,errori);
			}
			if(telematico != null){
				errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(telematico));
				if (errori.size() > 0) {
					String toReturn = "Errore durante la validazione Xsd del recordA  IVF 2011";
					throw new ScoValidationException(toReturn,errori);		
				}
			}
		}else{
			throw new Exception("Record A non presente");
		}
		
		Map<String, String> map = new RecordATelemBuilder(reader).composeRecordAIvf();
		return map;
	}

	
	
	public String getTipoFornitura() {
		return tipoFornitura;
	}


	private void _initProperties(LinkedProperties props, String nomeFile) {
		try {
			props.load(this.getClass().getResourceAsStream("/IVF/conf/" + nomeFile));	
		} catch(IOException e) {
	    }
	
	}

	/**
	 * A whole supply stream is checked against the same IVF12 schema. Any error is printed and
	 * then raised as ScoValidationException.
	 */
	public void validaFornitura(InputStream fornitura) throws Exception {
		List<ScoValidationElement> errori = this.validatorIvf.validate(fornitura);
	    if (errori.size() > 0) {
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IVF",errori);
	    }
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n)
			throws Exception {
		return null;
	}

	@Override
	public int getRecordBLength() {
		return 0;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent,String identificativo) throws Exception {
		return null;
	}
	
}
