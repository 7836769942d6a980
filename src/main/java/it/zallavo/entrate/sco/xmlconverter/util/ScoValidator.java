/*
 * Validates XML text or a stream against one XSD schema loaded once from the classpath. Each error
 * and fatal error is collected as a ScoValidationElement with line, column and message, plus the
 * identificativo when one is given. validateWithoutHandler gives only a yes or no.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericValidator;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Valida un contenuto XML con lo schema XSD indicato (risorsa del classpath, es.
 * "/IRA/xsd/dichiarazioneIRAP_v2.xsd"; gli include relativi sono risolti accanto ad esso).
 * Ogni errore diventa uno ScoValidationElement con riga, colonna e messaggio.
 */
public class ScoValidator implements GenericValidator {

	/**
	 * Compiled once and shared; each validation asks it for a new Validator, since a JAXP
	 * Validator must not be used by two threads at once.
	 */
	private final Schema schema;

	public ScoValidator(String xsdLocation) {
		URL url = ScoValidator.class.getResource(xsdLocation);
		if (url == null) {
			throw new IllegalArgumentException("Schema non trovato: " + xsdLocation);
		}
		try {
			// Loading from the URL lets the parser resolve relative includes and imports against
			// the schema's own location.
			schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
		} catch (SAXException e) {
			throw new IllegalArgumentException("Schema non valido: " + xsdLocation + ": " + e.getMessage(), e);
		}
	}

	public List<ScoValidationElement> validate(String xml) throws Exception {
		return validate(new StreamSource(new StringReader(xml)), null);
	}

	public List<ScoValidationElement> validate(String xml, String identificativo) throws Exception {
		return validate(new StreamSource(new StringReader(xml)), identificativo);
	}

	public List<ScoValidationElement> validate(InputStream xml) throws Exception {
		return validate(new StreamSource(xml), null);
	}

	/** true se il contenuto rispetta lo schema, senza raccogliere gli errori. */
	public boolean validateWithoutHandler(String xml) throws IOException {
		try {
			schema.newValidator().validate(new StreamSource(new StringReader(xml)));
			return true;
		} catch (SAXException e) {
			// With no error handler set, the first schema error is thrown, so any error gives
			// false; an IOException still propagates.
			return false;
		}
	}

	private List<ScoValidationElement> validate(Source source, final String identificativo) throws Exception {
		final List<ScoValidationElement> errori = new ArrayList<ScoValidationElement>();
		final List<Exception> failures = new ArrayList<Exception>();
		Validator validator = schema.newValidator();
		validator.setErrorHandler(new ErrorHandler() {
			// Warnings are ignored and never reach the list.
			public void warning(SAXParseException e) {
			}

			public void error(SAXParseException e) {
				add(e);
			}

			public void fatalError(SAXParseException e) {
				add(e);
			}

			private void add(SAXParseException e) {
				try {
					errori.add(identificativo == null
							? new ScoValidationElement(e.getLineNumber(), e.getColumnNumber(), e.getMessage())
							: new ScoValidationElement(e.getLineNumber(), e.getColumnNumber(), e.getMessage(), identificativo));
				} catch (Exception ex) {
					// A failure building an element is kept and rethrown after validation, since
					// the handler methods cannot throw a general Exception.
					failures.add(ex);
				}
			}
		});
		try {
			validator.validate(source);
		} catch (SAXParseException e) {
			// fatal error already collected by the handler: the document is not well formed
		}
		if (!failures.isEmpty()) {
			// Only the first failure is rethrown; the others are dropped.
			throw failures.get(0);
		}
		return errori;
	}
}
