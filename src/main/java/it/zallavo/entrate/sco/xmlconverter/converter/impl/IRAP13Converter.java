/*
 * Converts IRAP 2013 XML into key/value maps. Declaration nodes go through
 * DichiarazioneIrapTelemCreator and record A nodes through RecordATelemBuilder. Either may first
 * be validated against an XSD, which throws ScoValidationException carrying every collected error.
 * Schemas and the namespace context come from SchemaComponentsIRA, created in the constructor
 * before the two ScoValidators that read from it. Node inputs are serialized to XML strings for
 * validation and for building readers. The constructor also loads per-section property files into
 * static maps shared by all instances.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem.DichiarazioneIrapTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRA;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Converter per la fornitura di dichiarazioni Irap della campagna 2013
 *
 */
public class IRAP13Converter implements GenericConverter {

	/**
	 * Supply type string as passed by the factory, returned by getTipoFornitura.
	 */
	private String tipoFornitura;

	/**
	 * Checks single declarations and whole supplies against the supply schema.
	 */
	private ScoValidator validatorIrap;
	/**
	 * Checks record A nodes against the intestazione schema.
	 */
	private ScoValidator validatorIrapRecordA;
	private ScoSchematronValidator validatorSchematronIrap;

	/**
	 * These static maps, one per quadro plus frontespizio and intestazione, are reloaded each time
	 * an instance is constructed.
	 */
	public static LinkedProperties propertiesQuadroIQ=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIC=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIR=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIS=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIP=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIK=new LinkedProperties();
	public static LinkedProperties propertiesQuadroIE=new LinkedProperties();


	private SchemaComponents schemaComponents;


	public static LinkedProperties propertiesFrontespizio=new LinkedProperties();
	public static LinkedProperties propertiesIntestazione=new LinkedProperties();



	/**
	 * schemaComponents must be assigned first, since both validators take their schemas from it.
	 */
	public IRAP13Converter(String tipoFornitura){

		this.schemaComponents=new SchemaComponentsIRA();

		this.tipoFornitura=tipoFornitura;

		this.validatorIrap=new ScoValidator(schemaComponents.getSchemaFornitura());
		this.validatorIrapRecordA=new ScoValidator(schemaComponents.getSchemaIntestazione());

		//inizializzo le mappe del documento
		_initProperties(propertiesQuadroIQ, "QuadroIQ.properties");
		_initProperties(propertiesQuadroIC, "QuadroIC.properties");
		_initProperties(propertiesQuadroIR, "QuadroIR.properties");
		_initProperties(propertiesQuadroIS, "QuadroIS.properties");
		_initProperties(propertiesQuadroIP, "QuadroIP.properties");
		_initProperties(propertiesQuadroIK, "QuadroIK.properties");
		_initProperties(propertiesQuadroIE, "QuadroIE.properties");
		_initProperties(propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(propertiesIntestazione,"RecordA.properties");



	}

	/**
	 * Conversion without validation; a null node is rejected before any work.
	 */
	public Map<String,String> getDichiarazioneMapFromNode(Node n) throws Exception{
		if(n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n,schemaComponents.getNamespaceContext());
	}


	//Validazione esegue su xml
	public Map<String,String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception{
		if(n==null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}


		// The identificativo attribute labels validation errors and travels in the exception, so
		// callers can report which declaration failed.
		String identificativo=XMLReader.getAttributeValue(n, "identificativo");
		List<ScoValidationElement> errori=
			this.validatorIrap.validate(
					XpathReaderFactory.toXMLString(n), identificativo);

		// Any single error aborts before conversion, so an invalid declaration never yields a map.
		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IRAP 2011",
					errori,identificativo);
		}

		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(n,schemaComponents.getNamespaceContext());
	}


	public Map<String,String> getRecordAMapFromNode(Node n) throws Exception{

		if(n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}

		// Record A is re-parsed from its serialized text into a fresh XMLReader, the form
		// RecordATelemBuilder reads from.
		XMLReader reader=
			XpathReaderFactory.getXMLReader(
					XpathReaderFactory.toXMLString(n), schemaComponents.getNamespaceContext());

		return new RecordATelemBuilder(reader).composeRecordA();
	}

	//Validazione esegue su xml
	public Map<String,String> getRecordAMapFromNodeWithValidation(Node n) throws Exception{

		if(n==null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}

		// Unlike the declaration path, no identificativo is passed to the validator or to the
		// exception.
		List<ScoValidationElement> errori=
			this.validatorIrapRecordA.validate(XpathReaderFactory.toXMLString(n));


		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IRAP 2011",
					errori);
		}

		XMLReader reader=
			XpathReaderFactory.getXMLReader(
					XpathReaderFactory.toXMLString(n), schemaComponents.getNamespaceContext());

		return new RecordATelemBuilder(reader).composeRecordA();
	}


	public Map<String,String> getRecordZMapFromNode(Node n) throws Exception{
		return null;
	}


	public String getTipoFornitura() {
		return tipoFornitura;
	}

	/**
	 * Loads the named file from the classpath folder /IRA/conf/ into props. An IOException is
	 * caught here and not reported to the constructor.
	 */
	private void _initProperties(LinkedProperties props,String nomeFile){
		try {
			props.load(
				this.getClass().
					getResourceAsStream("/"+"IRA"+"/conf/"+nomeFile)
			);
		} catch (IOException e) {
		}
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception{
		List<ScoValidationElement> errori=
			this.validatorIrap.validate(fornitura);

		if(errori.size()>0){
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IRAP 2011",
					errori);
		}
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(
			Node n) throws Exception {
		// Serializes the node and validates it with the schematron stylesheet at
		// /xsdIrap/tmp.xslt, returning the resulting items.
		return this.validatorSchematronIrap.schematronValidate("/xsdIrap/tmp.xslt", XpathReaderFactory.toXMLString(n));
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n)
			throws Exception {
		// Same stylesheet as the item variant, but the result comes back as a single report
		// string.
		return this.validatorSchematronIrap.schematronValidationReport("/xsdIrap/tmp.xslt", XpathReaderFactory.toXMLString(n));
	}

	@Override
	public int getRecordBLength() {
		// Fixed record B length this converter reports to GenericConverter callers.
		return 155;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent,
			String identificativo) throws Exception {

		// String variant: the caller supplies already serialized declaration XML and its
		// identificativo, and no validation runs.
		return DichiarazioneIrapTelemCreator.composeDichiarazioneIrap(
					nodeContent,
					identificativo,
					schemaComponents.getNamespaceContext());
	}



	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent)
			throws Exception {

		// String variant of record A conversion: the text is parsed directly, with no validation.
		XMLReader reader=
			XpathReaderFactory.getXMLReader(
					nodeContent, schemaComponents.getNamespaceContext());

		return new RecordATelemBuilder(reader).composeRecordA();
	}


}
