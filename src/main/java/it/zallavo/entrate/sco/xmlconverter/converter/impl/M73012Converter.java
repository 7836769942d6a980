/*
 * Converts 730 declaration XML into field maps through the telematic builders of the m7302013
 * package, acting as a GenericConverter for the tipoFornitura it is built with. The constructor
 * creates two XSD validators and loads 36 property files from the classpath into static tables.
 * All but one of those tables start as the same objects M73013Converter holds, so creating an
 * instance fills tables shared by both classes. Node inputs are serialized to XML text, checked
 * against the XSD in the WithValidation variants, and then passed to Dichiarazione730TelemCreator
 * for declarations or RecordATelemBuilder for record A. Any XSD error aborts with a
 * ScoValidationException that carries the error list.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.Dichiarazione730TelemCreator;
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

public class M73012Converter implements GenericConverter 
{
	/**
	 * Returned as is by getRecordBLength; this converter reports 194 where SCE12Converter reports
	 * 81.
	 */
	public final static int REC_B_Lenght = 194; //TODO - Lunghezza da modificare in base alle specifiche. Se il tracciato resta invariato lasciare invariata la costante
	
	
	private String tipoFornitura;
	
	/**
	 * Used only by getRecordAMapFromNodeWithValidation.
	 */
	private ScoValidator validator730ral;
	
	/**
	 * Used by the declaration check with validation and by validaFornitura on a whole stream.
	 */
	private ScoValidator validator730;
	
	
	/*Properties personalizzati: the ones the 2013 telem builders it uses read*/
	public static LinkedProperties propertiesFamiliariCon = M73013Converter.propertiesFamiliariCon;
	/**
	 * Java copies the reference, not the table, so each of these static fields is bound at class
	 * initialization to the same LinkedProperties object as the like-named field of
	 * M73013Converter, and the constructor's loads land in tables that class also reads.
	 */
	public static LinkedProperties propertiesFamiliariDich = M73013Converter.propertiesFamiliariDich;
	
	public static LinkedProperties propertiesQuadroACon = M73013Converter.propertiesQuadroACon;
	public static LinkedProperties propertiesQuadroADich = M73013Converter.propertiesQuadroADich;
	
	public static LinkedProperties propertiesQuadroBCon = M73013Converter.propertiesQuadroBCon;
	public static LinkedProperties propertiesQuadroBDich = M73013Converter.propertiesQuadroBDich;
	
	public static LinkedProperties propertiesQuadroCCon = M73013Converter.propertiesQuadroCCon;
	public static LinkedProperties propertiesQuadroCDich = M73013Converter.propertiesQuadroCDich;
	
	public static LinkedProperties propertiesQuadroDCon = M73013Converter.propertiesQuadroDCon;
	public static LinkedProperties propertiesQuadroDDich = M73013Converter.propertiesQuadroDDich;
	
	public static LinkedProperties propertiesQuadroECon = M73013Converter.propertiesQuadroECon;
	public static LinkedProperties propertiesQuadroEDich = M73013Converter.propertiesQuadroEDich;
	
	public static LinkedProperties propertiesQuadroFCon = M73013Converter.propertiesQuadroFCon;
	public static LinkedProperties propertiesQuadroFDich = M73013Converter.propertiesQuadroFDich;
	
	public static LinkedProperties propertiesQuadroGCon = M73013Converter.propertiesQuadroGCon;
	public static LinkedProperties propertiesQuadroGDich = M73013Converter.propertiesQuadroGDich;
	
	public static LinkedProperties propertiesQuadroICon = M73013Converter.propertiesQuadroICon;
	public static LinkedProperties propertiesQuadroIDich = M73013Converter.propertiesQuadroIDich;
	
	public static LinkedProperties propertiesQuadroPLCon = M73013Converter.propertiesQuadroPLCon;
	public static LinkedProperties propertiesQuadroPLDich = M73013Converter.propertiesQuadroPLDich;
	
	public static LinkedProperties propertiesAnnotazioniCon = M73013Converter.propertiesAnnotazioniCon;
	public static LinkedProperties propertiesAnnotazioniDich = M73013Converter.propertiesAnnotazioniDich;
	
	public static LinkedProperties propertiesRecordKDich = M73013Converter.propertiesRecordKDich;
	public static LinkedProperties propertiesRecordKCon = M73013Converter.propertiesRecordKCon;
	
	public static LinkedProperties propertiesIntestazione = M73013Converter.propertiesIntestazione;
	public static LinkedProperties propertiesFrontespizioDich = M73013Converter.propertiesFrontespizioDich;
	/**
	 * Unlike its neighbours, this table is a new object owned by this class alone and is not
	 * shared with M73013Converter.
	 */
	public static LinkedProperties propertiesFrontespizioDichExt= new LinkedProperties();
	public static LinkedProperties propertiesFrontespizioCon = M73013Converter.propertiesFrontespizioCon;
	public static LinkedProperties propertiesFrontespizioConExt = M73013Converter.propertiesFrontespizioConExt;
	public static LinkedProperties propertiesFrontespizioDichScelte = M73013Converter.propertiesFrontespizioDichScelte;
	public static LinkedProperties propertiesFrontespizioAltri = M73013Converter.propertiesFrontespizioAltri;
	public static LinkedProperties propertiesFrontespizioSostituto = M73013Converter.propertiesFrontespizioSostituto;
	public static LinkedProperties propertiesFrontespizioSoggettoAssFiscale = M73013Converter.propertiesFrontespizioSoggettoAssFiscale;
	public static LinkedProperties propertiesFrontespizioConScelte = M73013Converter.propertiesFrontespizioConScelte;
	public static LinkedProperties propertiesConguaglio = M73013Converter.propertiesConguaglio;
	public static LinkedProperties propertiesM7304 = M73013Converter.propertiesM7304;
	
	/**
	 * Every construction loads the files again into the same static tables, so all instances, and
	 * M73013Converter, see whatever the latest constructor loaded.
	 */
	public M73012Converter(String tipoFornitura) {
		
		this.tipoFornitura = tipoFornitura;
		// Both validators are built from the same fornitura73012_v1.xsd schema; only the record A
		// path uses validator730ral.
		validator730ral = new ScoValidator("/730/xsd/fornitura73012_v1.xsd"); 
		validator730 = new ScoValidator("/730/xsd/fornitura73012_v1.xsd");
		
		// Each name is relative to /730/conf/, so this reads /730/conf/Dich/Familiari.properties;
		// the Dich/ and Coniuge/ copies of each file go into the paired Dich and Con tables.
		_initProperties(propertiesFamiliariDich, "Dich/Familiari.properties");			
		
		
		_initProperties(propertiesFamiliariCon, "Coniuge/Familiari.properties");
		
		_initProperties(propertiesQuadroADich, "Dich/QuadroA.properties");
		
		_initProperties(propertiesQuadroACon, "Coniuge/QuadroA.properties");
		
		_initProperties(propertiesQuadroBDich, "Dich/QuadroB.properties");
		
		_initProperties(propertiesQuadroBCon, "Coniuge/QuadroB.properties");
			
		_initProperties(propertiesQuadroCDich, "Dich/QuadroC.properties");
		
		_initProperties(propertiesQuadroCCon, "Coniuge/QuadroC.properties");
		
		_initProperties(propertiesQuadroDDich, "Dich/QuadroD.properties");
		
		_initProperties(propertiesQuadroDCon, "Coniuge/QuadroD.properties");
			
		_initProperties(propertiesQuadroEDich, "Dich/QuadroE.properties");
		
		_initProperties(propertiesQuadroECon, "Coniuge/QuadroE.properties");
			
		_initProperties(propertiesQuadroFDich, "Dich/QuadroF.properties");
		
		_initProperties(propertiesQuadroFCon, "Coniuge/QuadroF.properties");
					    
		_initProperties(propertiesQuadroGDich, "Dich/QuadroG.properties");
		
		_initProperties(propertiesQuadroGCon, "Coniuge/QuadroG.properties");
					    
		_initProperties(propertiesQuadroIDich, "Dich/QuadroI.properties");  
		
		_initProperties(propertiesQuadroICon, "Coniuge/QuadroI.properties");
				    
		_initProperties(propertiesQuadroPLDich, "Dich/QuadroPL.properties");
		
		_initProperties(propertiesQuadroPLCon, "Coniuge/QuadroPL.properties");		
		
		_initProperties(propertiesAnnotazioniDich, "Dich/Annotazioni.properties");		
		
		_initProperties(propertiesAnnotazioniCon, "Coniuge/Annotazioni.properties");	
		
		// These three files sit at the root of /730/conf/ rather than under Dich/ or Coniuge/,
		// because they have no Dich and Con pair.
		_initProperties(propertiesFrontespizioAltri, "Frontespizio.properties");
		
		_initProperties(propertiesFrontespizioSostituto, "Sostituto.properties");	
		
		_initProperties(propertiesFrontespizioSoggettoAssFiscale, "SoggettoAssFiscale.properties");
		
		_initProperties(propertiesFrontespizioDich, "Dich/Frontespizio.properties");	
		
		_initProperties(propertiesFrontespizioDichScelte, "Dich/Scelte.properties");		

		_initProperties(propertiesFrontespizioCon, "Coniuge/Frontespizio.properties");	
		
		_initProperties(propertiesFrontespizioConScelte, "Coniuge/Scelte.properties");		

		// The Dich extension goes into this class's own table, while the Coniuge extension on the
		// next load goes into the table shared with M73013Converter.
		_initProperties(propertiesFrontespizioDichExt, "Dich/FrontespizioExt.properties");	

		_initProperties(propertiesFrontespizioConExt, "Coniuge/FrontespizioExt.properties");	
		
		_initProperties(propertiesRecordKDich, "Dich/RecordK.properties");
		
		_initProperties(propertiesRecordKCon, "Coniuge/RecordK.properties");
		
		_initProperties(propertiesIntestazione, "RecordA.properties");	
		
		_initProperties(propertiesConguaglio, "Conguaglio.properties");	
		
		_initProperties(propertiesM7304, "M730-4.properties");		
	    
	}
	
	
	
	/**
	 * Reads the identificativo attribute from the node itself, serializes the node and composes
	 * the map with a fresh namespace context, with no schema check.
	 */
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		
		// A null node is rejected with a plain Exception before anything is read.
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		return Dichiarazione730TelemCreator.composeDichiarazione730(XpathReaderFactory.toXMLString(n), identificativo, new ScoNamespaceContex());
		
	}
	
	/**
	 * The node is serialized once, and the same string feeds both the XSD check and the composer,
	 * so what is validated is exactly what is converted.
	 */
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
			
		if (n == null){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
	}
		
	String identificativo = XMLReader.getAttributeValue(n, "identificativo");
	String xmlnode = XpathReaderFactory.toXMLString(n);
	// The identificativo is passed to the validator and to the exception so errors can be tied to
	// this declaration.
	List<ScoValidationElement> errori = validator730.validate(xmlnode, identificativo);
	
	// Any error at all, even a single one, stops the conversion; composition runs only on an empty
	// error list.
	if (errori.size() >0) {
	throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione", errori, identificativo);
	}
	
	return Dichiarazione730TelemCreator.composeDichiarazione730(xmlnode, identificativo, new ScoNamespaceContex());
	
}
	
	
	/**
	 * Builds an XPath reader over the serialized node and lets the 2013 RecordATelemBuilder
	 * compose the record A map, with no schema check.
	 */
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
		
		// Validated without an identificativo, so the exception below carries only the message and
		// the errors.
		List<ScoValidationElement> errori = validator730ral.validate(XpathReaderFactory.toXMLString(n));
		
		if (errori.size() >0) {
		throw new ScoValidationException("Errore durante la validazione Xsd del recordA  ", errori);
	}
		
		// The node is serialized a second time here; the validated string is not reused for the
		// reader.
		XMLReader reader = XpathReaderFactory.getXMLReader(
				XpathReaderFactory.toXMLString(n), new ScoNamespaceContex());
		 
		
		return new RecordATelemBuilder(reader).composeRecordA();
	}
	
	
	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		
		return null;
		
	}
	
	
	@Override
	public String getTipoFornitura() {
		return this.tipoFornitura;
	}
	
	
	/**
	 * Fills props in place from a classpath resource: for example, nomeFile "RecordA.properties"
	 * becomes the absolute path /730/conf/RecordA.properties, where the leading slash makes
	 * Class.getResourceAsStream resolve it from the classpath root.
	 */
	private void _initProperties(LinkedProperties props, String nomeFile){
		
		try {
			props.load( this.getClass().getResourceAsStream("/730/conf/"+nomeFile) );
		} catch (IOException e) {			
			// errore di lettura ignorato: le properties restano vuote
		}
	}

	
	
	/**
	 * Validates a whole fornitura stream with validator730 and returns normally only when the
	 * error list is empty.
	 */
	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		List<ScoValidationElement> errori = validator730.validate(fornitura);
		if (errori.size() >0) {
		throw new ScoValidationException("Errore durante la validazione Xsd della fornitura ", errori);
	}
	}



	
	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(
			Node n) throws Exception {
		
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n)
			throws Exception {
		return null;
	}
	
	/**
	 * Takes the XML text and identificativo as given, so the identificativo is not read from the
	 * content; it rejects both null and empty text and does no schema check.
	 */
	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent, String identificativo) throws Exception {
		if (nodeContent == null || nodeContent.length() ==0 ){
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		return Dichiarazione730TelemCreator.composeDichiarazione730(nodeContent, identificativo, new ScoNamespaceContex());
	}
	
	/**
	 * Unlike the Node overload, this one has no null or empty check of its own; nodeContent goes
	 * straight to the reader factory.
	 */
	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(
				nodeContent, new ScoNamespaceContex());
		return new RecordATelemBuilder(reader).composeRecordA();
	}

	@Override
	public int getRecordBLength() {
		return REC_B_Lenght;
	}
	
}
