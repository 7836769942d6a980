/*
 * Builds a W3C DOM Document from a string-keyed map, with one method each for a declaration, a
 * record A and a record Z.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

import java.util.Map;

import org.w3c.dom.Document;

public interface GenericConverterToDocument {
	
	
	public Document getDichiarazioneDocumentFromMap(Map<String, String> mappa) throws Exception;
	
	public Document getRecordADocumentFromMap(Map<String, String> mappa) throws Exception;
	
	public Document getRecordZDocumentFromMap(Map<String, String> mappa) throws Exception;
	
}
