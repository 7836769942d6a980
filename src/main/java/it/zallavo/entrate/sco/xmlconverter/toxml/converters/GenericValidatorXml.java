/*
 * Declares two validate entry points, one for an XML string and one for a stream, each returning a
 * list of ScoValidationElementToXml; the type is marked deprecated.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElementToXml;

import java.io.InputStream;
import java.util.List;

@Deprecated
public interface GenericValidatorXml {

	public List<ScoValidationElementToXml> validate(String xml) throws Exception;
		
	public List<ScoValidationElementToXml> validate(InputStream xmlStream) throws Exception;

}
