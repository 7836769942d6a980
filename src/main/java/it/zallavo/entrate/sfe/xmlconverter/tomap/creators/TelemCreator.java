/*
 * Contract for turning one declaration into a flat string-to-string map, with the declaration
 * given either as XML text with its identificativo or as a DOM node. It also supplies the fillers
 * that read the frontespizio and record A through an XMLReader.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

public interface TelemCreator {


	public Map<String,String> composeDichiarazione(final String dichiarazione, final String identificativo, final NamespaceContext namespace) throws Exception;
	
	public Map<String,String> composeDichiarazione(final Node dichiarazione, final NamespaceContext namespace) throws Exception;
	
	public DatiContabiliFiller getFrontespizioBuilder(final XMLReader reader) throws Exception;
	
	public DatiContabiliFiller getRecordABuilder(final XMLReader reader) throws Exception;

}
