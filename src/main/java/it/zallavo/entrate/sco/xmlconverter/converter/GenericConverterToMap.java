/*
 * Contract for turning declaration XML into flat string maps. The declaration body, record A and
 * record Z each have a mapping method taking a DOM node, and the declaration and record A also
 * have variants taking raw text. Separate methods run an XSD check before mapping, check a whole
 * supply stream, or run schematron rules that yield items or a text report.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public interface GenericConverterToMap {
	
	public int getRecordBLength(); 
	
	public Map<String, String> getDichiarazioneMapFromNode(Node nodo) throws Exception;
	
	/**
	 * Text variant: takes serialized content plus an identifier in place of a parsed node.
	 */
	public Map<String, String> getDichiarazioneMapFromNode(String contenuto, String identificativo) throws Exception;
	
	public Map<String, String> getRecordAMapFromNode(Node nodo) throws Exception;
	
	public Map<String, String> getRecordAMapFromNode(String contenuto) throws Exception;
	
	public Map<String, String> getRecordZMapFromNode(Node nodo) throws Exception;

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(Node nodo) throws Exception;

	public Map<String, String> getRecordAMapFromNodeWithValidation(Node nodo) throws Exception;

	public void validaFornitura(InputStream fornitura) throws Exception;

	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(Node nodo) throws Exception;
	
	public String liquidaDichiarazioneSchematronWithReport(Node nodo) throws Exception;
	
	

}
