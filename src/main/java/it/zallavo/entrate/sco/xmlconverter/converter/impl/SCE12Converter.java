/*
 * Converts SCE declaration XML into field maps through the sce2012 builders, as a GenericConverter
 * for the tipoFornitura it is built with. The constructor creates three XSD validators from schema
 * files for the whole fornitura, for the intestazione and for a single documento. It also loads
 * two property files from /SCE/conf2012/ into static tables shared by all instances. Node or
 * string inputs are optionally validated and then passed to DichiarazioneSCETelemCreator for
 * declarations, without a namespace context, or to RecordATelemBuilder for record A. Any XSD error
 * aborts with ScoValidationException.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.sce2012.totelem.DichiarazioneSCETelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.sce2012.totelem.RecordATelemBuilder;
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

public class SCE12Converter implements GenericConverter {

	public final static int REC_B_Lenght = 81; //TODO - Lunghezza da modificare in base alle specifiche. Se il tracciato resta invariato lasciare invariata la costante
	
	private String tipoFornitura;

	/**
	 * Checks both a whole fornitura stream and a single serialized declaration node.
	 */
	private ScoValidator validatorSCE; 
	/**
	 * Used only to check record A nodes.
	 */
	private ScoValidator validatorIntestazioneSCE;
	/**
	 * Used only by the string form of the declaration check with validation.
	 */
	private ScoValidator validatorDocumentoSCE;
	private ScoSchematronValidator validatorSchematronIrap;
		
	
	/**
	 * Static, so every construction reloads the same two tables that all instances share.
	 */
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();
	public static LinkedProperties propertiesIntestazione = new LinkedProperties();
	

	/**
	 * Each file name is appended to /SCE/conf2012/, so RecordA.properties is read from
	 * /SCE/conf2012/RecordA.properties into propertiesIntestazione.
	 */
	public SCE12Converter(String tipoFornitura) {
	
		this.tipoFornitura = tipoFornitura;
		
		validatorSCE 							= new ScoValidator("/SCE/xsd/fornituraSCE12_v1.xsd");
		validatorIntestazioneSCE 		= new ScoValidator("/SCE/xsd/intestazioneSCE_v1.xsd");
		validatorDocumentoSCE 			= new ScoValidator("/SCE/xsd/documentoSCE_v1.xsd");

		_initProperties(propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(propertiesIntestazione, "RecordA.properties");
	
	}

	/**
	 * Only null is rejected here; empty text goes on to the composer, and no schema check is made.
	 */
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent, String identificativo) throws Exception {
		
		if (nodeContent == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE(nodeContent, identificativo);
	}
	
	/**
	 * The string form is checked against the documento schema, while the Node form below uses the
	 * fornitura schema.
	 */
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(String nodeContent, String identificativo) throws Exception {
		
		if (nodeContent == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
	
		// The identificativo given by the caller labels the errors; it is not read from the XML
		// text.
		List<ScoValidationElement> errori = validatorDocumentoSCE.validate(nodeContent, identificativo);
		if (errori.size() >0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione SCE 2012", errori, identificativo);
		}
	
	return DichiarazioneSCETelemCreator.composeDichiarazioneSCE(nodeContent,identificativo);
}	

	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		return null;
	}
	
	@Override
	public String getTipoFornitura() {
		return this.tipoFornitura;
	}


	/**
	 * Shared by both load calls of the constructor; props is filled in place, so the static tables
	 * need no reassignment.
	 */
	private void _initProperties(LinkedProperties props, String nomeFile){
		try {
			// Resources are read from "/SCE/conf2012/" (the 2013 converter reads "/SCE/conf/"). IOException is ignored, so a file that cannot
			// be read leaves its table as it was.
			props.load( this.getClass().getResourceAsStream("/SCE/conf2012/" + nomeFile) );
		} catch (IOException e) {
			//nn fare nulla
		}
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		// Validates the whole stream against the fornitura schema and returns normally only if no
		// error is reported.
		List<ScoValidationElement> errori = validatorSCE.validate(fornitura);
		if (errori.size() >0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura SCE 2012", errori);
		}		
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		return null;
	}
	
	/**
	 * Builds an XPath reader over the serialized node and lets the sce2012 RecordATelemBuilder
	 * compose the record A map, with no schema check.
	 */
	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {

		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		XMLReader reader = XpathReaderFactory.getXMLReader(
				XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());

		return new RecordATelemBuilder(reader).composeRecordA();
	}

	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		// Validated without an identificativo; on success the node is serialized a second time for
		// the reader.
		List<ScoValidationElement> errori = validatorIntestazioneSCE.validate(XpathReaderFactory.toXMLString(n));
		
		if (errori.size() >0) {
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IRAP 2011", errori);
		}
		
		XMLReader reader = XpathReaderFactory.getXMLReader(
				XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());

		return new RecordATelemBuilder(reader).composeRecordA();
	}

	@Override
	public int getRecordBLength() {
		return REC_B_Lenght;
	}
	
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		// The identificativo comes from the node's own attribute, unlike the string overload where
		// the caller supplies it.
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE(XpathReaderFactory.toXMLString(n), identificativo);
		
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
				
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		// Serialized once and reused, so the validated text is exactly the text that is converted.
		String xmlnode = XpathReaderFactory.toXMLString(n);
		// The Node form is checked against the fornitura schema, not the documento schema used by
		// the string form.
		List<ScoValidationElement> errori = validatorSCE.validate(xmlnode, identificativo);
		
		if (errori.size() >0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione", errori, identificativo);
		}
		
		return DichiarazioneSCETelemCreator.composeDichiarazioneSCE(xmlnode,identificativo);
		
	}

	/**
	 * No null check of its own; nodeContent goes straight to the reader factory.
	 */
	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordA();
	}

}
