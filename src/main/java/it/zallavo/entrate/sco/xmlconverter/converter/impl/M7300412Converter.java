/*
 * Converts 730-4 declaration XML into string maps. Two ScoValidator fields are built from the same
 * schema path: one checks declarations and supply streams, the other checks record A. The
 * constructor also reloads the static propertiesM7304 table from /730/conf/. Declarations always
 * reach Dichiarazione73004TelemCreator as serialized text plus the identificativo attribute,
 * whether they arrive as a Node or as a string. Record A is re-read into an XMLReader with
 * ScoNamespaceContex and mapped by RecordATelemBuilder. The validating variants throw
 * ScoValidationException before mapping when the schema reports errors.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.Dichiarazione73004TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.RecordATelemBuilder;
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

public class M7300412Converter implements GenericConverter {

	/**
	 * Public and static, so other code can read the record B length without an instance;
	 * getRecordBLength returns this value.
	 */
	public static final int REC_B_Lenght = 194;
	
	private String tipoFornitura;

	private ScoValidator validator73004;

	private ScoValidator validator73004RecordA;

	/**
	 * Static, so all instances share one table, which each constructor call refills from
	 * M730-4.properties.
	 */
	public   static LinkedProperties propertiesM7304 = new LinkedProperties();

	public M7300412Converter(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
		this.validator73004 = new ScoValidator("/730/xsd/fornitura730-4_12_v1.xsd");
		this.validator73004RecordA = new ScoValidator("/730/xsd/fornitura730-4_12_v1.xsd");
		_initProperties(propertiesM7304, "M730-4.properties");
	}
	
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		//estraggo l'identificativo (è l'id del record)
		String identificativo =  XMLReader.getAttributeValue(n, "identificativo");
		// The node is serialized and passed with its identifier to the same text-based creator
		// that the string overload calls, so both paths map the same way.
		return Dichiarazione73004TelemCreator.composeDichiarazione730(XpathReaderFactory.toXMLString(n),identificativo);
	}

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		//estraggo l'identificativo (è l'id del record)
		String identificativo =  XMLReader.getAttributeValue(n, "identificativo");
		// The text is serialized once and reused for both validation and mapping, so the validated
		// text is exactly what gets converted.
		String xmlnode = XpathReaderFactory.toXMLString(n);
		List<ScoValidationElement> errori = this.validator73004.validate(xmlnode,identificativo);
		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione",errori,identificativo);
		}
		return Dichiarazione73004TelemCreator.composeDichiarazione730(xmlnode,identificativo);
	}

	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordA();
	}

	/**
	 * Unlike the Node version, this has no null check and parses the given text directly with
	 * ScoNamespaceContex.
	 */
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordA();
	}
	
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if(n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// No identifier is passed, so the resulting errors are not tied to any declaration.
		List<ScoValidationElement> errori = this.validator73004RecordA.validate(XpathReaderFactory.toXMLString(n));

		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  ",errori);
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordA();
	}

	

	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
	
		return null;
	}

	
	
	public String getTipoFornitura() {
		return tipoFornitura;
	}

	private void _initProperties(LinkedProperties props, String nomeFile) {
		try {
				props.load(this.getClass().getResourceAsStream("/730/conf/" + nomeFile));
		} catch(IOException e) {
	    }
	
	}

	public void validaFornitura(InputStream fornitura) throws Exception {
		List<ScoValidationElement> errori = this.validator73004.validate(fornitura);
	    if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura ",errori);
	    }
	}
	
	////////////////////////////VALIDAZIONE SCHEMATRON///////////////////////////////////
	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n)throws Exception {
		return null;
	}	
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent,String identificativo) throws Exception {
		// An empty string is rejected just like null; for example, "" throws here. The
		// identificativo is passed on without any check.
		if(nodeContent == null || nodeContent.length() == 0){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
	
		return Dichiarazione73004TelemCreator.composeDichiarazione730(nodeContent,identificativo);
	}
	@Override
	public int getRecordBLength() {
		return REC_B_Lenght; // lunghezza record B
	}

}
