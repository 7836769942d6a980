/*
 * Converts a 2013 succession declaration into a map of string values, given either as a DOM node
 * or as its XML text, and can validate it against XSD schemas first. Validating methods throw
 * ScoValidationException with the full error list before any map is built. The header (record A)
 * is read through an XMLReader bound to NamespaceContextRegistro and composed by
 * RecordATelemBuilder. Declaration maps come from DichiarazioneTelemBuilder. The validating
 * declaration path passes it the node itself, and the plain path passes the serialized text
 * together with the "identificativo" attribute.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem.DichiarazioneTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContextRegistro;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Classe di conversione per la successione 2013.
 */
public class SUC13Converter implements GenericConverter {

	/**
	 * Lunghezza recordB
	 */
	public static final int REC_B_Lenght = 91;

	/**
	 * Tipo di dichiarazione che si sta trasformando.
	 */
	private String tipoFornitura;

	/**
	 * Creator Validator SUC2013.
	 */
	private ScoValidator validatorSuc;

	/**
	 * Creator Validator SUC2013 Record A.
	 */
	private ScoValidator validatorSucRecordA;

	/**
	 * Validator Schematron
	 */
	private ScoSchematronValidator validatorSchematronSUC;

	/**
	 * Costruttore
	 * 
	 * @param tipoFornitura Tipo fornitura
	 */
	public SUC13Converter(final String tipoFornitura) {

		// Each converter builds its two XSD validators once and reuses them on every call:
		// validatorSuc for declarations and whole supplies, validatorSucRecordA for header nodes.
		this.tipoFornitura = tipoFornitura;
		this.validatorSuc = new ScoValidator("/SUC/xsd/dichiarazioneSUC13_v1.xsd");
		this.validatorSucRecordA = new ScoValidator("/SUC/xsd/intestazioneSUC13_v1.xsd");
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(final Node node) throws Exception {

		// The null check runs before serialization, so a null node fails with a named message.
		if (node == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		// The node is serialized and its id read here, so that this entry point and the String
		// overload both end in convertRecordC.
		final String content = XpathReaderFactory.toXMLString(node);
		final String id = XMLReader.getAttributeValue(node, "identificativo");

		return getDichiarazioneMapFromNode(content, id);
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(final Node n) throws Exception {
		if (n == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}

		// The identifier goes both to the validator and into the exception, so errors can be
		// traced to the declaration that failed.
		final String identificativo = XMLReader.getAttributeValue(n, "identificativo");
		final List<ScoValidationElement> errori = this.validatorSuc.validate(XpathReaderFactory.toXMLString(n),
				identificativo);
		// Se esistono errori sollevo una eccezione
		if (errori.size() > 0) {
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della dichiarazione di " + "Successione 2013", errori,
					identificativo);
		}

		// After validation the builder receives the original node, not the serialized text.
		return DichiarazioneTelemBuilder.build(n);

	}

	@Override
	public Map<String, String> getRecordAMapFromNode(final Node n) throws Exception {
		if (n == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}

		// The reader is parsed before validation, but composeRecordA runs only if validation
		// reports no errors.
		final XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),
				new NamespaceContextRegistro()
		);

		// Header validation takes no identifier, so this exception carries only the message and
		// the errors.
		final List<ScoValidationElement> errori = this.validatorSucRecordA.validate(XpathReaderFactory.toXMLString(n));
		// Se esistono errori sollevo una eccezione
		if (errori.size() > 0) {
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della intestazione di " + "Successione 2013", errori);
		}

		final RecordATelemBuilder recordATelemBuilder = new RecordATelemBuilder(reader);

		return recordATelemBuilder.composeRecordA();
	}

	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(final Node n) throws Exception {
		if (n == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}

		// Here validation comes before the reader is built, so invalid headers are never parsed
		// into an XMLReader.
		final List<ScoValidationElement> errori = this.validatorSucRecordA.validate(XpathReaderFactory.toXMLString(n));
		// Se esistono errori sollevo una eccezione
		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd del recordA " + " IRAP 2011", errori);
		}

		final XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),
				new NamespaceContextRegistro()
		);

		return new RecordATelemBuilder(reader).composeRecordA();
	}

	@Override
	public Map<String, String> getRecordZMapFromNode(final Node n) throws Exception {
		// DONOTHING
		return null;
	}

	@Override
	public String getTipoFornitura() {
		// Returns the supply type passed to the constructor, unchanged.
		return this.tipoFornitura;
	}

	@Override
	public void validaFornitura(final InputStream fornitura) throws Exception {
		// Validazione xsd dichiarazione di successione 2013
		final List<ScoValidationElement> errori = this.validatorSuc.validate(fornitura);
		// Se esistono errori sollevo una eccezione
		if (errori.size() > 0) {
			throw new ScoValidationException("Errore durante la validazione Xsd della dichiarazione di "
					+ "Successione 2013", errori);
		}
	}

	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(final Node n) throws Exception {
		// Both Schematron methods apply the same XSLT resource to the serialized node: this one
		// returns liquidation items, the next one a report string.
		return this.validatorSchematronSUC
		    .schematronValidate("/xsdSuc12/tmp.xslt", XpathReaderFactory.toXMLString(n));
	}

	@Override
	public String liquidaDichiarazioneSchematronWithReport(final Node n) throws Exception {
		return this.validatorSchematronSUC
		    .schematronValidationReport("/xsdSuc12/tmp.xslt", XpathReaderFactory.toXMLString(n));
	}

	@Override
	public int getRecordBLength() {
		// Always 91, the fixed record B length for this converter.
		return REC_B_Lenght;
	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(final String nodeContent, final String identificativo)
	    throws Exception {
		// No null or blank check on the identifier here; the node overloads only reject a null
		// node.
		return DichiarazioneTelemBuilder.convertRecordC(nodeContent, identificativo);
	}

	@Override
	public Map<String, String> getRecordAMapFromNode(final String nodeContent) throws Exception {
		// This overload builds record A from raw text without any XSD validation.
		final XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent,
				new NamespaceContextRegistro()
		);
		return new RecordATelemBuilder(reader).composeRecordA();
	}
}
