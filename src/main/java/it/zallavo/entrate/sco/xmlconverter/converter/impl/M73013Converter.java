package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.Dichiarazione730TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponents730;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Converter for the 730 declaration model: validates XML against its XSD and turns the declaration
 * and its header (record A) into key/value maps.
 */
public class M73013Converter implements GenericConverter {

	/**
	 * Fixed record B length this converter reports through getRecordBLength.
	 */
	public static final int REC_B_Lenght = 203;

	private String tipoFornitura;

	/**
	 * Validates whole declarations and whole supplies against the supply schema.
	 */
	private ScoValidator validator730;
	
	/**
	 * Validates only the header node, against the header schema.
	 */
	private ScoValidator validator730RecordA;

	/**
	 * Frame Familiari a carico: coniugi
	 */
	public static LinkedProperties propertiesFamiliariCon = new LinkedProperties();
	/**
	 * Frame Familiari a carico: dichiarazione
	 */
	public static LinkedProperties propertiesFamiliariDich = new LinkedProperties();
	/**
	 * Frame Quadro A con
	 */
	public static LinkedProperties propertiesQuadroACon = new LinkedProperties();
	/**
	 * Frame Quadro A dich
	 */
	public static LinkedProperties propertiesQuadroADich = new LinkedProperties();

	/**
	 * Frame Quadro B con
	 */
	public static LinkedProperties propertiesQuadroBCon = new LinkedProperties();
	/**
	 * Frame Quadro B dich
	 */
	public static LinkedProperties propertiesQuadroBDich = new LinkedProperties();

	/**
	 * Frame Quadro C con
	 */
	public static LinkedProperties propertiesQuadroCCon = new LinkedProperties();
	/**
	 * Frame Quadro C dich
	 */
	public static LinkedProperties propertiesQuadroCDich = new LinkedProperties();

	/**
	 * Frame Quadro D con
	 */
	public static LinkedProperties propertiesQuadroDCon = new LinkedProperties();
	/**
	 * Frame Quadro D dich
	 */
	public static LinkedProperties propertiesQuadroDDich = new LinkedProperties();

	/**
	 * Frame Quadro E con
	 */
	public static LinkedProperties propertiesQuadroECon = new LinkedProperties();
	/**
	 * Frame Quadro E dich
	 */
	public static LinkedProperties propertiesQuadroEDich = new LinkedProperties();

	/**
	 * Frame Quadro F con
	 */
	public static LinkedProperties propertiesQuadroFCon = new LinkedProperties();
	/**
	 * Frame Quadro F dich
	 */
	public static LinkedProperties propertiesQuadroFDich = new LinkedProperties();

	/**
	 * Frame Quadro G con
	 */
	public static LinkedProperties propertiesQuadroGCon = new LinkedProperties();
	/**
	 * Frame Quadro G dich
	 */
	public static LinkedProperties propertiesQuadroGDich = new LinkedProperties();
	/**
	 * Frame Quadro I con
	 */
	public static LinkedProperties propertiesQuadroICon = new LinkedProperties();
	/**
	 * Frame Quadro I dich
	 */
	public static LinkedProperties propertiesQuadroIDich = new LinkedProperties();

	/**
	 * Frame Quadro PL con
	 */
	public static LinkedProperties propertiesQuadroPLCon = new LinkedProperties();
	/**
	 * Frame Quadro PL dich
	 */
	public static LinkedProperties propertiesQuadroPLDich = new LinkedProperties();

	/**
	 * Frame Annotazioni con
	 */
	public static LinkedProperties propertiesAnnotazioniCon = new LinkedProperties();
	/**
	 * Frame Annotazioni dich
	 */
	public static LinkedProperties propertiesAnnotazioniDich = new LinkedProperties();

	/**
	 * Frame RecordK dich
	 */
	public static LinkedProperties propertiesRecordKDich = new LinkedProperties();
	/**
	 * Frame RecordK con
	 */
	public static LinkedProperties propertiesRecordKCon = new LinkedProperties();

	/**
	 * Frame Intestazione
	 */
	public static LinkedProperties propertiesIntestazione = new LinkedProperties();

	/**
	 * Frame Frontespizio dich
	 */
	public static LinkedProperties propertiesFrontespizioDich = new LinkedProperties();
	/**
	 * Frame Frontespizio dich extension
	 */
	public static LinkedProperties propertiesFrontespizioDichExt = new LinkedProperties();

	/**
	 * Frame Frontespizio con
	 */
	public static LinkedProperties propertiesFrontespizioCon = new LinkedProperties();
	/**
	 * Frame Frontespizio con extension
	 */
	public static LinkedProperties propertiesFrontespizioConExt = new LinkedProperties();
	/**
	 * Scelte dichiarante
	 */
	public static LinkedProperties propertiesFrontespizioDichScelte = new LinkedProperties();
	/**
	 * Scelte altri documenti
	 */
	public static LinkedProperties propertiesFrontespizioAltri = new LinkedProperties();
	
	/**
	 * Scelte di sostituto
	 */
	public static LinkedProperties propertiesFrontespizioSostituto = new LinkedProperties();
	
	/**
	 * Scelte di Soggetto Ass Fiscale
	 */
	public static LinkedProperties propertiesFrontespizioSoggettoAssFiscale = new LinkedProperties();
	/**
	 * Scelte coniuge
	 */
	public static LinkedProperties propertiesFrontespizioConScelte = new LinkedProperties();
	/**
	 * riquadro conguaglio familiare
	 */
	public static LinkedProperties propertiesConguaglio = new LinkedProperties();
	/**
	 * riquadro 730/4
	 */
	public static LinkedProperties propertiesM7304 = new LinkedProperties();

	/**
	 * Gives the supply and header schemas and the namespace context used by every XPath read in
	 * this class.
	 */
	private SchemaComponents schemaComponents = new SchemaComponents730();

	/**
	 * Costruttore
	 * 
	 * @param tf
	 *            tipo fornitura
	 */
	public M73013Converter(String tf) {
		// Both validators are built from the schemas before any properties file is loaded.
		this.tipoFornitura = tf;
		this.validator730 = new ScoValidator(schemaComponents.getSchemaFornitura());
		this.validator730RecordA = new ScoValidator(schemaComponents.getSchemaIntestazione());
		
		// The property fields are static, so every new instance loads into the same shared
		// objects; the last loaded content is what all instances see.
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
		// These four files sit directly under the base folder, not under the declarant (Dich) or
		// spouse (Coniuge) subfolders.
		_initProperties(propertiesFrontespizioAltri, "Frontespizio.properties");
		_initProperties(propertiesFrontespizioSostituto, "Sostituto.properties");
		_initProperties(propertiesFrontespizioSoggettoAssFiscale, "SoggettoAssFiscale.properties");
		_initProperties(propertiesFrontespizioDich, "Dich/Frontespizio.properties");
		_initProperties(propertiesFrontespizioDichScelte, "Dich/Scelte.properties");
		_initProperties(propertiesFrontespizioCon, "Coniuge/Frontespizio.properties");
		_initProperties(propertiesFrontespizioConScelte, "Coniuge/Scelte.properties");
		_initProperties(propertiesFrontespizioDichExt, "Dich/FrontespizioExt.properties");
		_initProperties(propertiesFrontespizioConExt, "Coniuge/FrontespizioExt.properties");
		_initProperties(propertiesRecordKDich, "Dich/RecordK.properties");
		_initProperties(propertiesRecordKCon, "Coniuge/RecordK.properties");
		_initProperties(propertiesIntestazione, "RecordA.properties");
		_initProperties(propertiesConguaglio, "Conguaglio.properties");
		_initProperties(propertiesM7304, "M730-4.properties");

	}

	/**
	 * Restituisce la mappa della dichiarazione partendo dal nodo in input
	 * dichContent: nodo contenente la dichiarazione
	 * 
	 * @param dichContent
	 *            dichiarazione
	 * @return mappa della dichiarazione
	 * @throws Exception
	 *             eccezione generica
	 */
	public Map<String, String > getDichiarazioneMapFromNode(final Node dichContent) throws Exception {
		
		// A null node is rejected at once instead of failing later inside the serialisation.
		if (dichContent == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		// The identificativo attribute is read before serialising, so it can be passed alongside
		// the XML text.
		String identificativo = XMLReader.getAttributeValue(dichContent, "identificativo");

		// No validation here: malformed input reaches the map builder as it is.
		return Dichiarazione730TelemCreator.composeDichiarazione730
			(XpathReaderFactory.toXMLString(dichContent), identificativo, schemaComponents.getNamespaceContext());

	}
	
	/**
	 * Same as getDichiarazioneMapFromNode, but the node is first checked against the supply schema
	 * and nothing is built if any error is found.
	 */
	public Map<String, String > getDichiarazioneMapFromNodeWithValidation(final Node dichContent) throws Exception {
		
		if (dichContent == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		String identificativo = XMLReader.getAttributeValue(dichContent, "identificativo");
		
		// Serialised once and reused for both validation and map building, so both see the same
		// text.
		String xmlnode = XpathReaderFactory.toXMLString(dichContent);
		
		//Validazione Xsd
		List<ScoValidationElement> errori = validator730.validate(xmlnode, identificativo);
				
		// Any single XSD error stops conversion; the exception carries every error found and the
		// declaration's identifier.
		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della dichiarazione", errori, identificativo);
		}

		
		return Dichiarazione730TelemCreator.composeDichiarazione730
			(xmlnode, identificativo, schemaComponents.getNamespaceContext());

	}

	/**
	 * Restituisce la mappa del record A partendo dal nodo di intestazione
	 * in input
	 * 
	 * @param atto
	 *            nodo di intestazione
	 * @return mappa del record A
	 * @throws Exception
	 *             eccezione generica
	 */
	public Map<String, String> getRecordAMapFromNode(final Node atto) throws Exception {
		if (atto == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		// The header is serialised and read back through an XPath reader bound to this model's
		// namespaces.
		XMLReader reader = XpathReaderFactory.getXMLReader
			(XpathReaderFactory.toXMLString(atto), schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();

	}
	
	/**
	 * Header conversion preceded by validation against the header schema; a header with errors
	 * never reaches the builder.
	 */
	public Map<String, String> getRecordAMapFromNodeWithValidation(final Node atto) throws Exception {
		if (atto == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		
		// Validated without an identifier, so the errors are reported without one.
		List<ScoValidationElement> errori = validator730RecordA.validate(XpathReaderFactory.toXMLString(atto));
		
		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException(
					"Errore durante la validazione Xsd del recordA  ", errori);
		}
		
		// The node is serialised a second time here; the validated text is not reused.
		XMLReader reader = XpathReaderFactory.getXMLReader
			(XpathReaderFactory.toXMLString(atto), schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();

	}

	/**
	 * Record Z non gestito: restituisce sempre null
	 */
	public Map<String, String> getRecordZMapFromNode(final Node rz) throws Exception {
		// Callers must handle a null map for record Z.
		return null;
	}

	/**
	 * Restituisce il tipo di fornitura del convertitore
	 * 
	 * @return tipo fornitura
	 */
	public String getTipoFornitura() {
		return tipoFornitura;
	}

	/**
	 * Loads a properties file from the classpath under /730/conf2013/. A read error is swallowed, so
	 * the properties keep whatever they held before.
	 */
	private void _initProperties (LinkedProperties props, String nomeFile) {

		try {
			props.load(this.getClass().getResourceAsStream("/730/conf2013/" + nomeFile));

		} catch (IOException e) {
			// errore di lettura ignorato: le proprieta' restano vuote
		}
	}

	@Override
	public void validaFornitura(InputStream fornituraFile) throws Exception {
		// Validates the full supply stream against the supply schema; any error aborts with all
		// errors attached.
		List<ScoValidationElement> errori = validator730.validate(fornituraFile);

		if (errori.size() > 0) {
			// c'e' qualche errore di validazione, lancio l'eccezione
			throw new ScoValidationException("Errore durante la validazione Xsd della fornitura ", errori);
		}
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node dichContent) throws Exception {
		// Schematron checks are not provided by this converter; callers get null.
		return null;
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node dichContent) throws Exception {
		return null;
	}

	@Override
	public int getRecordBLength() {
		return REC_B_Lenght;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(String dichContent, String identificativo) throws Exception {
		// Unlike the node version, an empty string is rejected as well as null.
		if (dichContent == null || dichContent.length() == 0) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		
		return Dichiarazione730TelemCreator.composeDichiarazione730(dichContent, identificativo, schemaComponents.getNamespaceContext());
	}

	/**
	 * No null check and no validation: the string goes straight to the XPath reader.
	 */
	@Override
	public Map<String, String> getRecordAMapFromNode(String atto) throws Exception {
		
		XMLReader reader = XpathReaderFactory.getXMLReader(atto, schemaComponents.getNamespaceContext());
		RecordATelemBuilder attoTB = new RecordATelemBuilder(reader);

		return attoTB.composeRecordA();
	}

}
