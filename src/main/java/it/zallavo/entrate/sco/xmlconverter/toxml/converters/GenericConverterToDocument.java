/*
 * Contract for turning string maps into DOM documents: a single declaration, the A and Z records,
 * a whole supply from a header plus declarations, and a variant for the encrypted message.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public interface GenericConverterToDocument {
	public Document getDichiarazioneDocumentFromMap(Map<String, String> m) throws Exception;

	public Document getRecordADocumentFromMap(Map<String, String> m) throws Exception;

	public Document getRecordZDocumentFromMap(Map<String, String> m) throws Exception;

	public Document geFornituraDocumentFromMaps(Map<String, String> intestazione, List<Map<String, String>> dichiarazioni)
			throws Exception;

	public Document geMessaggioDocumentCryptFromMaps(Map<String, String> intestazione,
			List<Map<String, String>> documenti) throws Exception;

}
