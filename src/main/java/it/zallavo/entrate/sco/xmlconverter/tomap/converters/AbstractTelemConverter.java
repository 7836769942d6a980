/*
 * Turns a single declaration node or a record A header node into a string map by handing it to the
 * model's creator. The "WithValidation" variants first check the node's serialized XML against an
 * XSD, and throw ScoValidationException carrying every collected error before any map is built.
 * Both validators are built once in the constructor from the model's supply schema and header
 * schema. The model's tipo fornitura code is parsed into the name and year used in error messages
 * and in the schematron stylesheet path. Record B length defaults to 155, and subclasses such as
 * IRD13TelemConverter return their own value.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.converters;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;
import it.zallavo.entrate.sco.xmlconverter.util.ScoSchematronValidator;
import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public abstract class AbstractTelemConverter implements GenericConverter {

	/**
	 * Checks against the supply schema, both for whole streams in validaFornitura and for single
	 * declarations tagged with their identificativo.
	 */
	private ScoValidator validator;
	/**
	 * Checks record A header nodes against the intestazione schema.
	 */
	private ScoValidator validatorRecordA;
	private ScoSchematronValidator validatorSchematron;

	/**
	 * Source of the schemas, the namespace context, the creator and the tipo fornitura code that
	 * every method here reads.
	 */
	private AbstractConverterModel model;

	/**
	 * The validators are created eagerly, so the model must already expose its schema components;
	 * a null model fails here with a NullPointerException.
	 */
	public AbstractTelemConverter(AbstractConverterModel model) {
		this.model = model;
		validator =
				new ScoValidator(model.getSchemaComponents().getSchemaFornitura());
		validatorRecordA = 
				new ScoValidator(model.getSchemaComponents().getSchemaIntestazione());


	}

	@Override
	public Map<String, String> getDichiarazioneMapFromNode(Node n) throws Exception {
		// Fails early with a message naming the method rather than deeper inside the creator.
		if (n == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(n, 
				model.getSchemaComponents().getNamespaceContext());
		return map;
	}
	
	@Override
	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node n) throws Exception {
		if (n == null) {
			throw new Exception("getDichiarazioneMapFromNode: nodo nullo");
		}
		// The identificativo attribute goes to both the validator and the exception, so the errors
		// can be traced to this declaration.
		String identificativo = XMLReader.getAttributeValue(n,"identificativo");
		List<ScoValidationElement> errori = validator.validate(XpathReaderFactory.toXMLString(n), identificativo);
		// A single XSD error is enough to abort; the map is composed only when the error list is
		// empty.
		if(errori.size() > 0) {
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della dichiarazione " + getNomeModelloAnno(),
					errori, identificativo
					);
		}

		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(n, 
				model.getSchemaComponents().getNamespaceContext());
		return map;
	}

	@Override
	public Map<String, String> getRecordAMapFromNode(Node n) throws Exception {
		if (n == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// The node is serialized and re-parsed with the model's namespace context, so the prefixed
		// xpaths of the record A builder resolve.
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),
				model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}
	
	@Override
	public Map<String, String> getRecordAMapFromNodeWithValidation(Node n) throws Exception {
		if (n == null) {
			throw new Exception("getRecordAMapFromNode: nodo nullo");
		}
		// Unlike declarations, record A errors carry no identificativo.
		List<ScoValidationElement> errori = validatorRecordA.validate(XpathReaderFactory.toXMLString(n));
		if(errori.size() > 0) {
			throw new ScoValidationException(
					"Errore durante la validazione Xsd del recordA " + getNomeModelloAnno(),
					errori
					);
		}
		XMLReader reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(n),
				model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}

	@Override
	public Map<String, String> getRecordZMapFromNode(Node n) throws Exception {
		return null;
	}

	@Override
	public String getTipoFornitura() {
		return model.getTipoFornitura();
	}

	@Override
	public void validaFornitura(InputStream fornitura) throws Exception {
		// Reads the stream directly, with no node serialization.
		List<ScoValidationElement> errori = validator.validate(fornitura);
		if(errori.size() > 0) {
			throw new ScoValidationException(
					"Errore durante la validazione Xsd della fornitura " + getNomeModelloAnno(),
					errori
					);
		}
	}
	
	@Override
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node n) throws Exception {
		
		// Gives the camel case name, e.g. "IRA13" becomes "Irap", so the stylesheet path is
		// "/xsdIrap/tmp.xslt".
		String mod = getNome(true);
		return validatorSchematron.schematronValidate("/xsd"+mod+"/tmp.xslt",XpathReaderFactory.toXMLString(n));
	
	}
	@Override
	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception {
		
		String mod = getNome(true);
		return validatorSchematron.schematronValidationReport("/xsd"+mod+"/tmp.xslt",XpathReaderFactory.toXMLString(n));
	
	}


	@Override
	public int getRecordBLength() {
		return 155;
	}

	/**
	 * Unvalidated string variant: the caller supplies the identificativo instead of it being read
	 * from a node attribute.
	 */
	public Map<String, String> getDichiarazioneMapFromNode(String nodeContent, String identificativo) throws Exception {
		Map<String, String> map = model.getCreatorMAP().composeDichiarazione(nodeContent, identificativo,
				model.getSchemaComponents().getNamespaceContext());
		return map;
	}

	private Map<String, String> getRecordA(XMLReader reader) throws Exception {
		// A fresh map for each call, filled by the record A builder that the creator binds to this
		// reader.
		Map<String, String> values = new HashMap<String, String>();

		DatiContabiliFiller filler = model.getCreatorMAP().getRecordABuilder(reader);
		filler.fill(values);
		return values;
	}

	@Override
	public Map<String, String> getRecordAMapFromNode(String nodeContent) throws Exception {
		XMLReader reader = XpathReaderFactory.getXMLReader(nodeContent, model.getSchemaComponents().getNamespaceContext());
		return getRecordA(reader);
	}

	private String getNomeModelloAnno() {
		// Produces labels such as "IRAP 2013" for validation messages.
		String nome = getNome(false);
		String anno = getAnno();
		return nome + " " + anno;


	}

	private String getAnno() {
		// The year comes from everything after the first three characters, so "IRA13" gives
		// "2013".
		return "20"+model.getTipoFornitura().substring(3);
	}

	private String getNome(boolean camelcase) {
		// Takes the first three characters; a code shorter than three throws
		// StringIndexOutOfBoundsException. Only "IRA" is widened to four letters.
		String nome = model.getTipoFornitura().substring(0,3);
		if (nome.equals("IRA")) {
			nome = "IRAP";
		}
		if(camelcase) {

			// Upper-cases the first letter and lower-cases the rest, so "IRAP" becomes "Irap".
			String inizio = nome.substring(0,1).toUpperCase();
			String fine = nome.toLowerCase().substring(1);
			nome = inizio+fine;
		}
		return nome;
	}

}
