/*
 * Validates XML given as a string or a stream, returning the problems found as validation
 * elements.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;

import java.io.InputStream;
import java.util.List;

public interface GenericValidator {
	
	public List<ScoValidationElement> validate(String contenuto) throws Exception;
	public List<ScoValidationElement> validate(InputStream contenuto) throws Exception;
	
}
