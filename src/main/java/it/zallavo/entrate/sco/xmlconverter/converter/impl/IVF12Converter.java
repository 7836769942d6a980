/*
 * Converts IVF12 declaration XML into maps of telematic fields. The constructor keeps the supply
 * type, builds one XSD validator and loads three static property sets from the /IVF/conf
 * resources. Declarations are mapped by DichiarazioneIvfTelemCreator. Record A is mapped by
 * RecordATelemBuilder, working through an XMLReader over the node's serialized text. The
 * WithValidation variants and validaFornitura run the same validator first and throw
 * ScoValidationException on any error. Record Z and the two schematron methods return null.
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

/**
 * Implementa un converter generico; permette di convertire fornituire di tipo 
 * multiquadro da xml a telematico
 *
 */
public class IVF12Converter implements GenericConverter {

// Attributi
	
	/**
	 * Tipo della fornitura
	 */
	private String tipoFornitura;
	
	/**
	 * Validator per la validazione della fornitura
	 */
	private GenericValidator validatorIvf;
	
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del quadro AF
	 */
	public static LinkedProperties propertiesQuadroAF = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del frontespizio
	 */
	public static LinkedProperties propertiesFrontespizio = new LinkedProperties();
	/**
	 * Un oggetto linkedProperties per la gestione dei campi del record A
	 */
	public static LinkedProperties propertiesIntestazione = new LinkedProperties();

// Costruttori
	/**
	 * Crea un oggetto IVF12Converter, costruito in base al tipo di Fornitura di cui deve occuparsi
	 * @param tipoFornitura
	 */
	public  IVF12Converter(String tipoFornitura) { 
		this.tipoFornitura = tipoFornitura;
				
		// This single validator over the IVF12 schema checks whole declarations, record A sections
		// and entire supply streams alike.
		this.validatorIvf = new ScoValidator("/IVF/xsd/IVF12.xsd");
		
		// The property sets are static, so every construction loads its files again into the same
		// objects shared by all instances.
		_initProperties(IVF12Converter.propertiesQuadroAF, "QuadroAF.properties");
		_initProperties(IVF12Converter.propertiesFrontespizio, "Frontespizio.properties");
		_initProperties(IVF12Converter.propertiesIntestazione, "RecordA.properties");
		
	}
	
	
// Metodi
	
	
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception{
	
		// A null node is rejected up front with a plain Exception before any creator is built.
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		// A fresh creator is built from the node on each call; its result is returned as is.
		DichiarazioneIvfTelemCreator dc = new DichiarazioneIvfTelemCreator(n);
		return dc.composeDichiarazioneIvf();	

	}
	
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception{
		
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		// The node is serialized and checked against the IVF12 schema; a single error is enough to
		// stop before any mapping happens.
		List <ScoValidationElement> errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(n));
		if (errori.size()>0){
			// The error list is printed to standard output before the exception carries it to the
			// caller.
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione IVF2011", errori);
		}
		DichiarazioneIvfTelemCreator dc = new DichiarazioneIvfTelemCreator(n);
		return dc.composeDichiarazioneIvf();	

	}


	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
			
		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Record A is read through a reader over the node's serialized text, using the namespace
		// context.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		RecordATelemBuilder rb = new RecordATelemBuilder(reader);
		return rb.composeRecordAIvf();	
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
			
		if (n == null){
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Unlike the unvalidated variant, this reader gets a null namespace context; the same
		// reader later feeds the builder.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n), null);
		List <ScoValidationElement> errori =null;
		// Both sections are searched anywhere in the fragment; Identificativi is required, while
		// SpazioServizioTelematico is checked only when found.
		Node identificativi=reader.getNode("//Identificativi");
		Node telematico=reader.getNode("//SpazioServizioTelematico");
		if (identificativi!=null){
			errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(identificativi));
			if (errori.size()>0){
				throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IVF 2011", errori);
			} else if (telematico!=null){
				errori = this.validatorIvf.validate(XpathReaderFactory.toXMLString(telematico));
				if (errori.size()>0){
					throw new ScoValidationException("Errore durante la validazione Xsd del recordA  IVF 2011", errori);
				}
			}
			RecordATelemBuilder rb = new RecordATelemBuilder(reader);
			return rb.composeRecordAIvf();	
		}else {
			// A fragment without Identificativi ends here with a plain Exception, not an empty
			// map.
			throw new Exception("Record A non presente");
		}
	}
	
	@Override
	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		// No record Z map is built here; callers get null, not an empty map.
		return null;
	}

	
	public String getTipoFornitura() {
		return tipoFornitura;
	}
	
	/**
	 * Inizializza i linkedproperties
	 */
	private void _initProperties(LinkedProperties props, String nomeFile){
		// An IOException while reading is dropped, so construction still completes.
		try {
			props.load(this.getClass().getResourceAsStream("/IVF/conf/"+nomeFile));
		} catch (IOException e) {
		}
		
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		// The stream is validated directly, with no parsing into a node; errors are printed and
		// then thrown together.
		List <ScoValidationElement> errori = this.validatorIvf.validate(fornitura);
		if (errori.size()>0){
			System.out.println(errori);
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura IVF", errori);
		}
		
	}


	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		// No schematron rules run for this form, so callers get null for the items.
		return null;
	}


	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		// The report variant likewise returns null.
		return null;

	}


	@Override
	public int getRecordBLength() {
		// Fixed record B length of this form (IVF12_recb.res).
		return 42;
	}
	
	/**
	 * Parsing happens here, so malformed text fails while the reader is built, before the node
	 * variant's null check.
	 */
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String n, String id) throws Exception {
		// Text variant, as ControlloService calls it: the document is parsed and handed to the
		// node variant.
		return getDichiarazioneMapFromNode(XpathReaderFactory.getXMLReader(n, null).getDocument().getDocumentElement());
	}


	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		// Same path as the node variant, starting from text, with no null check of its own.
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, new ScoNamespaceContex());
		RecordATelemBuilder rb = new RecordATelemBuilder(reader);
		return rb.composeRecordAIvf();	
	}


	
}
