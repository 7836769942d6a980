/*
 * Compiles one XSD schema in the constructor and validates XML text or streams against it. The
 * schema is looked up first as a classpath resource and then as a file path.
 * validateWithoutHandler gives only a pass or fail answer. The two validate overloads wrap their
 * input in an InputSource and send it through a namespace-aware SAX reader into a
 * ValidatorHandler, which passes content and errors to a new ScoHandler and returns that handler's
 * error list. The compiled Schema is the only shared state, and each call builds its own
 * validator.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.validation.ValidatorHandler;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Validatore XSD: lo schema e' cercato nel classpath (es. "/ira/2021/fornituraIra_2021_v1.xsd"),
 * altrimenti nel file system.
 */
public class ScoValidator implements GenericValidator {

	private final Schema schema;

	public ScoValidator(String xsdLocation) throws IOException {
		URL url = ScoValidator.class.getResource(xsdLocation);
		// The file system is tried only when the classpath lookup finds nothing; isFile rejects
		// directories and missing paths.
		if (url == null && new File(xsdLocation).isFile())
			url = new File(xsdLocation).toURI().toURL();
		if (url == null)
			throw new IOException("Schema non trovato: " + xsdLocation);
		try {
			schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
		} catch (SAXException e) {
			// Schema compile errors become IOException, so the constructor throws only one checked
			// type.
			throw new IOException(e);
		}
	}

	/**
	 * @return true se il contenuto e' valido rispetto allo schema
	 */
	public boolean validateWithoutHandler(String contenuto) throws IOException {
		Validator validator = schema.newValidator();
		try {
			validator.validate(new StreamSource(new StringReader(contenuto)));
			return true;
		} catch (SAXException e) {
			// Any SAXException, including the first validity error, gives false, while read errors
			// still escape as IOException.
			return false;
		}
	}

	/**
	 * @param contenuto testo XML da validare
	 */
	@Override
	public List<ScoValidationElement> validate(String contenuto) throws Exception {
		return validate(new InputSource(new StringReader(contenuto)));
	}

	@Override
	public List<ScoValidationElement> validate(InputStream xmlSource) throws Exception {
		return validate(new InputSource(xmlSource));
	}

	private List<ScoValidationElement> validate(InputSource source) throws Exception {
		ScoHandler handler = new ScoHandler();
		ValidatorHandler vh = schema.newValidatorHandler();
		vh.setContentHandler(handler);
		vh.setErrorHandler(handler);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// The validator matches elements by namespace URI, so the reader must report namespaces.
		spf.setNamespaceAware(true);
		// Reading of external entities and of an external DTD is turned off, so parsing reads only
		// the given input.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader reader = spf.newSAXParser().getXMLReader();
		reader.setContentHandler(vh);
		reader.parse(source);
		return handler.getListaErrori();
	}
}
